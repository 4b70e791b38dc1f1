/*
 * Gathers three unrelated behaviours in one class: a crash-report upload in the companion object,
 * a sample reader that never yields data, and a QR code encoder. encode runs a fixed pipeline. It
 * chooses a data mode, writes the header and data bits, then picks or checks a version. Next it
 * pads to capacity, splits the bytes into Reed-Solomon blocks and interleaves them. Finally it
 * tries all eight masks and scales the best matrix into a PixelMatrix. The private helpers serve
 * only that pipeline and keep no state between calls.
 */
package app.diagnostics

import com.facebook.internal.l0_2
import com.facebook.internal.n0
import com.google.android.gms.internal.ads.i_2
import com.google.android.gms.internal.ads_identifier.zzh
import com.google.android.gms.internal.base.zaq
import com.google.android.gms.internal.common.zzd
import com.google.android.gms.internal.gtm.w2_2
import com.google.android.gms.internal.location.zzbg

import java.io.File
import java.io.UnsupportedEncodingException
import java.util.EnumMap

import app.core.SortComparator
import app.util4.ObjectHolder
import barcode.BarcodeWriter
import barcode.EncodeException
import barcode.EncodeHint
import bits.BitBuffer
import bits.CharsetEci
import bits.PixelMatrix
import buffers.InputBuffer
import callbacks.ReportsCallback
import codec.reedsolomon.GenericGF
import common.Component
import enums.EnumUnboxing
import formats.BarcodeFormats
import grid.ByteGrid
import instrument.ReportFiles
import media.SampleReader
import qrencode.DataBlock
import qrencode.QrEncoding
import qrspec.DataMode
import qrspec.SymbolVersion

import org.json.JSONArray

// Facebook's crash-report upload, an empty media sample stream and ZXing's QR encoder, copied into DiagnosticsCollector; apart, as they cannot compile.
class DiagnosticsCollectorLibraryCopy() : Component, zzh, BarcodeWriter, SampleReader, zaq, zzd, zzbg {

    /**
     * The type argument is ignored; this constructor only delegates to the no-argument one.
     */
    constructor(type: Int) : this()

    companion object {
        @JvmStatic
        fun uploadCrashReports() {
            // When n0.A() returns true, the upload ends before any file is read.
            if (n0.A()) {
                return
            }
            // A missing directory or failed listing yields no reports instead of null.
            val reportFiles = ReportFiles.getReportDirectory()?.listFiles(l0_2(2)) ?: emptyArray<File>()
            // Each file passes through w2_2.v and only results whose isValid is true are kept, so
            // invalid files never count toward the five that are sent.
            val validReports = reportFiles.map { file -> w2_2.v(file) }
                .filter { it.isValid() }
            // SortComparator(11) fixes the order, which decides which five reports are sent.
            val sortedReports = validReports.sortedWith(SortComparator(11))

            val reportsArray = JSONArray()
            // At most five reports are sent, taken from the front of the sorted list; the callback
            // still receives the full sorted list.
            val minimumCount = minOf(sortedReports.size, 5)
            for (i in 0..<minimumCount) {
                reportsArray.put(sortedReports[i])
            }
            ReportFiles.sendReports("crash_reports", reportsArray, ReportsCallback(1, sortedReports))
        }

    }

    override fun isSupported(): Boolean {
        return true
    }

    override fun readData(preBufferError: ObjectHolder, buffer: InputBuffer, readFlags: Int): Int {
        // Nothing is copied into buffer, so every call gives the same answer whatever readFlags or
        // preBufferError hold.
        buffer.flags = 4
        return -4
    }

    /**
     * Skipping moves nothing and always reports 0.
     */
    override fun skipData(position: Long): Int {
        return 0
    }

    /**
     * There is no position or buffered data, so there is nothing to reset.
     */
    override fun reset() {
    }

    /**
     * Returns 6 only for 7; every other value, including out-of-range ones, gives 3.
     */
    fun getModeBits(version: Int): Int {
        return if (version == 7) 6 else 3
    }

    /**
     * Bad input and bad hints throw IllegalArgumentException or NumberFormatException, while data
     * that can't be encoded or doesn't fit throws EncodeException, the only exception declared.
     */
    @Throws(EncodeException::class)
    override fun encode(
        contents: String,
        format: Int,
        hints: EnumMap<EncodeHint, *>
    ): PixelMatrix {
        // Empty content is refused here, so later steps always have at least one character.
        if (contents.isEmpty()) {
            throw IllegalArgumentException("Found empty contents")
        }
        // 12 is the only format accepted; the message names the rejected format through
        // BarcodeFormats.
        if (format != 12) {
            throw IllegalArgumentException("Can only encode QR_CODE, but got ${BarcodeFormats.nameOf(format)}")
        }

        // Error correction levels L, M, Q and H are held as 1 to 4
        var errorCorrectionLevel = 1
        if (hints.containsKey(EncodeHint.ERROR_CORRECTION)) {
            // Any value whose text is not L, M, Q or H throws IllegalArgumentException.
            val levelName = hints[EncodeHint.ERROR_CORRECTION]!!.toString()
            errorCorrectionLevel = when (levelName) {
                "L" -> 1
                "M" -> 2
                "Q" -> 3
                "H" -> 4
                else -> throw IllegalArgumentException(
                    "No enum constant com.google.zxing.qrcode.decoder.ErrorCorrectionLevel.$levelName"
                )
            }
        }
        // The margin counts cells on each side, so with the default 4 a 21-cell version 1 symbol
        // grows to 29 cells across.
        val quietZone = if (hints.containsKey(EncodeHint.MARGIN)) {
            // The margin text must parse as an Int, else NumberFormatException is thrown.
            hints[EncodeHint.MARGIN]!!.toString().toInt()
        } else {
            4
        }
        val hasEncodingHint = hints.containsKey(EncodeHint.CHARACTER_SET)
        // Without this hint, byte mode uses ISO-8859-1 and no ECI header is written, because that
        // header also requires hasEncodingHint.
        val encoding = if (hasEncodingHint) {
            hints[EncodeHint.CHARACTER_SET]!!.toString()
        } else {
            "ISO-8859-1"
        }

        // The mode depends on both text and encoding: "12345" gives NUMERIC, and any character at
        // or above code 96, such as a lower-case letter, forces BYTE.
        val mode = chooseMode(contents, encoding)

        // This buffer ends up holding only the header fields (ECI, GS1 indicator, mode); the count
        // is added later and the data goes to its own buffer.
        val headerAndDataBits = BitBuffer()
        // Write the ECI designator for byte mode when a character set was requested
        if (mode == DataMode.BYTE && hasEncodingHint) {
            // An ECI header is written only for byte mode with an explicit, known character set.
            // An unknown name gets none.
            val eci = CharsetEci.BY_NAME[encoding] as CharsetEci?
            if (eci != null) {
                // The ECI designator goes before the mode bits, so a reader learns the charset
                // before it meets the data.
                headerAndDataBits.appendBits(0x07, 4)
                headerAndDataBits.appendBits(eci.values[0], 8)
            }
        }
        // These optional indicators must precede the mode bits.
        if (hints.containsKey(EncodeHint.GS1_FORMAT)
            && hints[EncodeHint.GS1_FORMAT]!!.toString().toBoolean()
        ) {
            // Only the text "true", in any case, turns this on, because toBoolean gives false for
            // anything else.
            headerAndDataBits.appendBits(0x05, 4)
        }
        // The 4-bit mode indicator is always the last field in this buffer.
        headerAndDataBits.appendBits(mode.bits, 4)

        // Keeping data apart lets its size count toward bitsNeeded and, in byte mode, give the
        // byte count written later.
        val dataBits = BitBuffer()
        when (mode) {
            // Each branch appends only data bits; none of them writes a count, which needs the
            // version first.
            DataMode.NUMERIC -> appendNumericBits(contents, dataBits)
            DataMode.ALPHANUMERIC -> appendAlphanumericBits(contents, dataBits)
            DataMode.BYTE -> append8BitBytes(contents, dataBits, encoding)
            DataMode.KANJI -> appendKanjiBytes(contents, dataBits)
            else -> throw EncodeException("Invalid mode: $mode")
        }

        // version is assigned once on either path, and both paths decide fit through the same
        // willFit rule.
        val version: SymbolVersion
        if (hints.containsKey(EncodeHint.QR_VERSION)) {
            // bitsNeeded uses this version's count width, so the fit check already includes the
            // length field.
            val versionNumber = hints[EncodeHint.QR_VERSION]!!.toString().toInt()
            version = SymbolVersion.forNumber(versionNumber)
            val bitsNeeded = bitsNeeded(mode, headerAndDataBits, dataBits, version)
            // A requested version is checked but never enlarged, so data that is too large fails.
            if (!willFit(version, errorCorrectionLevel, bitsNeeded)) {
                throw EncodeException("Data too big for requested version")
            }
        } else {
            version = recommendVersion(
                errorCorrectionLevel,
                mode,
                headerAndDataBits,
                dataBits
            )
        }

        // The final stream is built in this buffer: the header bits, then the count, then the
        // data.
        val header = BitBuffer()
        val headerSize = headerAndDataBits.size
        header.ensureCapacity(headerSize)
        for (i in 0 until headerSize) {
            header.appendBit(headerAndDataBits.get(i))
        }
        // Byte mode counts encoded bytes, so a multi-byte character counts more than once; the
        // other modes count characters.
        val length = if (mode == DataMode.BYTE) {
            // For "é" in UTF-8 the count is 2 bytes, although the text has one character.
            dataBits.sizeInBytes()
        } else {
            contents.length
        }
        val characterCountBits = characterCountBits(mode, version)
        // A count field of n bits holds at most 2^n - 1, so with 8 bits a length of 256 is
        // rejected.
        val totalCapacity = 1 shl characterCountBits
        if (length >= totalCapacity) {
            throw EncodeException("$length is bigger than ${totalCapacity - 1}")
        }
        // The count is written only now, once the version is fixed, because its width depends on
        // that version.
        header.appendBits(length, characterCountBits)
        val dataSize = dataBits.size
        header.ensureCapacity(header.size + dataSize)
        for (i in 0 until dataSize) {
            header.appendBit(dataBits.get(i))
        }

        // Error correction blocks of the chosen version and level
        val ecBlocks = version.ecBlocks[EnumUnboxing.ordinal(errorCorrectionLevel)]
        // The block count of each group times the EC codewords per block gives all EC codewords.
        val totalEcBytes = (ecBlocks.c as Array<i_2>).sumOf { it.a }
        // With a sum of 4 and a b_3 of 18, the product is 72 EC codewords.
        val totalEcCodeWords = totalEcBytes * ecBlocks.b_3
        val codeWordsInVersion = version.totalCodewords
        // 134 codewords minus 72 leaves 62 data bytes, so totalDataBits is 496.
        val numDataBytes = codeWordsInVersion - totalEcCodeWords
        val totalDataBits = numDataBytes shl 3

        // Terminator and padding
        if (header.size > totalDataBits) {
            throw EncodeException("data bits cannot fit in the QR Code${header.size} > $totalDataBits")
        }
        // Writes up to four zero terminator bits, stopping early once capacity is reached.
        for (i in 0..3) {
            if (header.size < totalDataBits) {
                header.appendBit(false)
            }
        }
        // Then zeros to the next byte boundary. totalDataBits is a multiple of 8, so this never
        // passes capacity.
        val numBitsInLastByte = header.size and 7
        if (numBitsInLastByte > 0) {
            for (i in numBitsInLastByte..7) {
                header.appendBit(false)
            }
        }

        // The remaining data bytes alternate 0xEC and 0x11, starting with 0xEC.
        val numPaddingBytes = numDataBytes - header.sizeInBytes()
        for (i in 0..<numPaddingBytes) {
            header.appendBits(if ((i and 1) == 0) 0xec else 0x11, 8)
        }

        if (header.size != totalDataBits) {
            throw EncodeException("Bits size does not equal capacity")
        }
        // Split the data into Reed-Solomon blocks and compute their error correction bytes
        val numRsBlocks: Int = (ecBlocks.c as Array<i_2>).sumOf { it.a }
        if (header.sizeInBytes() != numDataBytes) {
            throw EncodeException("Number of bits and data bytes does not match")
        }

        // Capacity is set to the block count, so adding the blocks never resizes the list.
        val dataBlocks = ArrayList<DataBlock>(numRsBlocks)
        var dataOffset = 0
        var maxDataBlockSize = 0
        var maxEcBlockSize = 0

        for (blockId in 0..<numRsBlocks) {
            // One-element arrays hold the sizes chosen for this block; the branch below sets them
            // and they are read right after.
            val localNumDataBytes = intArrayOf(0)
            val localNumEcBytes = intArrayOf(0)

            if (blockId >= numRsBlocks) throw EncodeException("Block ID too large")
            // Blocks fall into two groups that differ by one data byte. With 134 codewords, 4
            // blocks and 62 data bytes this gives 2 blocks of 15+18 and 2 of 16+18, which add up
            // to 134.
            val group2BlockCount = codeWordsInVersion % numRsBlocks
            val group1BlockCount = numRsBlocks - group2BlockCount
            val group1TotalBytes = codeWordsInVersion / numRsBlocks
            val group1DataBytes = numDataBytes / numRsBlocks
            val group2DataBytes = group1DataBytes + 1
            val group1EcBytes = group1TotalBytes - group1DataBytes
            val group2EcBytes = group1TotalBytes + 1 - group2DataBytes
            // These checks recompute the whole split on every iteration, and they throw if the
            // capacity does not divide into two groups with equal EC bytes per block.
            if (group1EcBytes != group2EcBytes) {
                throw EncodeException("EC bytes mismatch")
            }
            if (numRsBlocks != group1BlockCount + group2BlockCount) throw EncodeException("RS blocks mismatch")
            if (codeWordsInVersion
                != (group2DataBytes + group2EcBytes) * group2BlockCount
                + (group1DataBytes + group1EcBytes) * group1BlockCount
            ) {
                throw EncodeException("Total bytes mismatch")
            }

            // The first group holds the shorter blocks, so the lower block ids get one data byte
            // less.
            if (blockId < group1BlockCount) {
                localNumDataBytes[0] = group1DataBytes
                localNumEcBytes[0] = group1EcBytes
            } else {
                localNumDataBytes[0] = group2DataBytes
                localNumEcBytes[0] = group2EcBytes
            }

            val blockSize = localNumDataBytes[0]
            val dataBlock = ByteArray(blockSize)
            // Bits are read most significant first, starting at this block's byte offset in the
            // data stream.
            var bitOffset = dataOffset shl 3
            // Bit j of byte i sits at bitOffset 8 * (dataOffset + i) + j, so bits 1,0,0,0,0,0,0,1
            // become 129, or 0x81.
            for (i in 0 until blockSize) {
                var byteVal = 0
                for (bitIndex in 0 until 8) {
                    if (header.get(bitOffset)) {
                        byteVal = (1 shl (7 - bitIndex)) or byteVal
                    }
                    bitOffset++
                }
                // Values from 128 to 255 become negative bytes here; the mask in the next loop
                // turns them back into 0..255.
                dataBlock[i] = byteVal.toByte()
            }

            // Compute ec bytes
            val numEcBytes = localNumEcBytes[0]
            val ecBuffer = IntArray(blockSize + numEcBytes)
            for (i in 0 until blockSize) {
                // Masks to 0..255 so negative bytes enter the Reed-Solomon step as unsigned
                // values.
                ecBuffer[i] = dataBlock[i].toInt() and 0xff
            }
            ObjectHolder(GenericGF.QR_CODE_FIELD_256).encode(ecBuffer, numEcBytes)
            // The encode call leaves the EC bytes after the data in ecBuffer; they are read back
            // from offset blockSize.
            val ecBytes = ByteArray(numEcBytes)
            for (j in 0..<numEcBytes) {
                ecBytes[j] = ecBuffer[blockSize + j].toByte()
            }

            // Each block keeps its data and EC bytes together, so the interleaving can walk all
            // blocks by position.
            dataBlocks.add(DataBlock(dataBlock, ecBytes))

            // These maxima bound the interleaving loops, so the longest block decides how many
            // columns are read.
            maxDataBlockSize = maxOf(maxDataBlockSize, blockSize)
            maxEcBlockSize = maxOf(maxEcBlockSize, numEcBytes)
            // Offsets add up block by block; the check after the loop requires them to cover
            // exactly numDataBytes.
            dataOffset += localNumDataBytes[0]
        }
        if (numDataBytes != dataOffset) {
            throw EncodeException("Data bytes does not match offset")
        }

        // Interleaving
        val result = BitBuffer()
        // Interleaves by position: byte i of every block, then byte i+1. Blocks one byte shorter
        // are skipped in the last column.
        var i = 0
        // With the 15, 15, 16, 16 split, column 15 takes bytes only from the last two blocks.
        while (i < maxDataBlockSize) {
            for (block in dataBlocks) {
                if (i < block.dataBytes.size) {
                    result.appendBits(block.dataBytes[i].toInt(), 8)
                }
            }
            i++
        }
        // EC bytes are interleaved the same way after all data bytes; every block has the same EC
        // count, because the split checks forced it.
        i = 0
        while (i < maxEcBlockSize) {
            for (block in dataBlocks) {
                if (i < block.ecBytes.size) {
                    result.appendBits(block.ecBytes[i].toInt(), 8)
                }
            }
            i++
        }
        // Data and EC columns together must give back exactly the version's codeword count, 134 in
        // the example split.
        if (codeWordsInVersion != result.sizeInBytes()) {
            throw EncodeException(
                "Interleaving error: " + codeWordsInVersion + " and " + result.sizeInBytes() + " differ."
            )
        }
        // Choosing the best mask
        val dimension = version.number * 4 + 17
        // The grid side is 4 * version + 17, so version 1 is 21 modules.
        val matrix = ByteGrid(dimension, dimension)
        // Starting at Int.MAX_VALUE makes the first mask the best so far, so bestMaskPattern is
        // never left at -1.
        var minPenalty = Int.MAX_VALUE
        var bestMaskPattern = -1
        // Strict less-than keeps the lowest-numbered mask on a tie.
        for (maskPattern in 0 until 8) {
            // Each pass writes the same matrix with another mask pattern and scores the result;
            // only the lowest score matters.
            QrEncoding.buildMatrix(result, errorCorrectionLevel, version, maskPattern, matrix)
            val penalty = maskPenalty(matrix)
            if (penalty < minPenalty) {
                minPenalty = penalty
                bestMaskPattern = maskPattern
            }
        }
        // The grid still holds the last mask tried, so the chosen one is built again.
        QrEncoding.buildMatrix(result, errorCorrectionLevel, version, bestMaskPattern, matrix)

        // Writing the result
        val quiteZoneReal = quietZone shl 1
        // The margin is added on both sides.
        val paddedMatrixWidth = matrix.width + quiteZoneReal
        val paddedMatrixHeight = matrix.height + quiteZoneReal
        // The output is at least 200 pixels in each direction, and the scale is an integer.
        // Version 1 with margin 4 spans 29 cells, giving scale 200 / 29 = 6 and left padding (200
        // - 126) / 2 = 37.
        val outputWidth = maxOf(200, paddedMatrixWidth)
        val outputHeight = maxOf(200, paddedMatrixHeight)
        val scaleX = outputWidth / paddedMatrixWidth
        val scaleY = outputHeight / paddedMatrixHeight
        // The smaller scale keeps cells square; the padded matrix is square here, so both scales
        // are equal.
        val cellScale = minOf(scaleX, scaleY)
        // Padding is measured against the symbol without margin, so centering leaves at least the
        // requested quiet zone.
        val padLeft = (outputWidth - matrix.width * cellScale) / 2
        val padTop = (outputHeight - matrix.height * cellScale) / 2
        val output = PixelMatrix(outputWidth, outputHeight)
        var row = 0
        // Each cell's top-left pixel is padTop plus row times cellScale, so with scale 6 and
        // padding 37, row 2 starts at pixel 49.
        var y = padTop
        while (row < matrix.height) {
            var column = 0
            var x = padLeft
            while (column < matrix.width) {
                // Only cells equal to 1 paint a scaled square; no other cell writes to the output.
                if (matrix.get(column, row).toInt() == 1) {
                    output.setRegion(x, y, cellScale, cellScale)
                }
                column++
                x += cellScale
            }
            row++
            y += cellScale
        }
        return output
    }

    // Penalty of a masked matrix: runs, 2x2 blocks, finder-like patterns and dark/light balance
    private fun maskPenalty(matrix: ByteGrid): Int {
        val width = matrix.width
        val height = matrix.height
        // Run penalties for rows and columns come from QrEncoding; the other terms are computed
        // here and added to them.
        val horizontalRunScore = QrEncoding.runPenalty(matrix, true)
        val runScore = QrEncoding.runPenalty(matrix, false) + horizontalRunScore

        val matrixData = matrix.cells as Array<ByteArray>
        var blockCount = 0
        // Both loops stop one short of the edge, so the 2x2 window at (x, y) never reaches past
        // the grid.
        for (y in 0 until height - 1) {
            val row = matrixData[y]
            for (x in 0 until width - 1) {
                val value = row[x]
                if (value == row[x + 1]) {
                    val nextRow = matrixData[y + 1]
                    if (value == nextRow[x] && value == nextRow[x + 1]) {
                        // Every uniform 2x2 window counts, overlapping ones included, so a uniform
                        // 3x3 area holds four windows and adds 12.
                        blockCount++
                    }
                }
            }
        }
        // The scores are chained: blockScore includes the run score, finderScore includes
        // blockScore, and the return adds the balance term to give the total.
        val blockScore = blockCount * 3 + runScore

        var finderCount = 0
        for (y in 0 until height) {
            for (x in 0 until width) {
                val row = matrixData[y]
                // The pattern 1011101 needs four light cells before or after it, and the light
                // test is clipped to the grid, so a pattern that starts at x = 0 finds its left
                // side light.
                if (x + 6 < width &&
                    row[x].toInt() == 1 && row[x + 1].toInt() == 0 && row[x + 2].toInt() == 1 &&
                    row[x + 3].toInt() == 1 && row[x + 4].toInt() == 1 && row[x + 5].toInt() == 0 &&
                    row[x + 6].toInt() == 1 &&
                    (isWhiteHorizontal(row, x - 4, x) || isWhiteHorizontal(row, x + 7, x + 11))
                ) {
                    finderCount++
                }
                // The same pattern is counted down each column; a match in either direction adds
                // 40.
                if (y + 6 < height &&
                    matrixData[y][x].toInt() == 1 && matrixData[y + 1][x].toInt() == 0 &&
                    matrixData[y + 2][x].toInt() == 1 && matrixData[y + 3][x].toInt() == 1 &&
                    matrixData[y + 4][x].toInt() == 1 && matrixData[y + 5][x].toInt() == 0 &&
                    matrixData[y + 6][x].toInt() == 1 &&
                    (isWhiteVertical(matrixData, x, y - 4, y) || isWhiteVertical(matrixData, x, y + 7, y + 11))
                ) {
                    finderCount++
                }
            }
        }
        val finderScore = finderCount * 40 + blockScore

        // Cells equal to 1 count as dark for the balance term.
        var darkCells = 0
        for (y in 0 until height) {
            val row = matrixData[y]
            for (x in 0 until width) {
                if (row[x].toInt() == 1) {
                    darkCells++
                }
            }
        }
        val totalCells = height * width
        // Balance term: each full 5% that dark cells stray from half adds 10. A 21x21 grid with
        // 250 dark cells gives |500 - 441| * 10 / 441 = 1, times 10 = 10.
        return Math.abs((darkCells shl 1) - totalCells) * 10 / totalCells * 10 + finderScore
    }

    /**
     * Checks cells from from, inclusive, to to, exclusive; a range that lies wholly outside the
     * row is empty and returns true.
     */
    private fun isWhiteHorizontal(row: ByteArray, from: Int, to: Int): Boolean {
        val start = maxOf(from, 0)
        val end = minOf(to, row.size)
        for (i in start until end) {
            if (row[i].toInt() == 1) {
                return false
            }
        }
        return true
    }

    /**
     * The same test down one column, with the range clipped to the number of rows.
     */
    private fun isWhiteVertical(matrixData: Array<ByteArray>, column: Int, from: Int, to: Int): Boolean {
        val start = maxOf(from, 0)
        val end = minOf(to, matrixData.size)
        for (i in start until end) {
            if (matrixData[i][column].toInt() == 1) {
                return false
            }
        }
        return true
    }

    private fun chooseMode(contents: String, encoding: String): DataMode {
        // Kanji mode is only chosen when Shift_JIS was requested explicitly.
        if ("Shift_JIS" == encoding && isOnlyDoubleByteKanji(contents)) {
            return DataMode.KANJI
        }
        var hasNumeric = false
        var hasAlphanumeric = false
        for (char in contents) {
            // A single character outside both sets makes the whole content byte mode. Digits alone
            // give NUMERIC, and any non-digit alphanumeric character gives ALPHANUMERIC.
            if (char in '0'..'9') {
                hasNumeric = true
            } else if (getAlphanumericCode(char) != -1) {
                hasAlphanumeric = true
            } else {
                return DataMode.BYTE
            }
        }
        // Once any non-digit with an alphanumeric code is seen, the digits are encoded in that
        // mode too; only all-digit content gets NUMERIC.
        if (hasAlphanumeric) {
            return DataMode.ALPHANUMERIC
        }
        if (hasNumeric) {
            return DataMode.NUMERIC
        }
        return DataMode.BYTE
    }

    /**
     * Encodes the text as Shift_JIS and checks only the lead bytes at even offsets; trail bytes
     * are not checked here.
     */
    private fun isOnlyDoubleByteKanji(contents: String): Boolean {
        val bytes: ByteArray
        try {
            bytes = getBytes(contents, "Shift_JIS")
        } catch (uee: UnsupportedEncodingException) {
            // A missing Shift_JIS charset rules Kanji out instead of failing, so chooseMode moves
            // on to the other modes.
            return false
        }
        val length = bytes.size
        // Every character must be two bytes, so an odd byte count rules Kanji mode out.
        if (length % 2 != 0) {
            return false
        }
        var i = 0
        while (i < length) {
            val byteValue = bytes[i].toInt() and 0xFF
            // Lead bytes at even offsets must fall in 0x81-0x9F or 0xE0-0xEB.
            if ((byteValue < 0x81 || byteValue > 0x9F) && (byteValue < 0xE0 || byteValue > 0xEB)) {
                return false
            }
            i += 2
        }
        return true
    }

    @Throws(UnsupportedEncodingException::class)
    private fun getBytes(contents: String, charsetName: String): ByteArray {
        // The java.lang.String overload takes a charset name and throws the checked
        // UnsupportedEncodingException for an unknown one.
        return (contents as java.lang.String).getBytes(charsetName)
    }

    private fun appendKanjiBytes(contents: String, bits: BitBuffer) {
        val bytes: ByteArray
        try {
            bytes = getBytes(contents, "Shift_JIS")
        } catch (uee: UnsupportedEncodingException) {
            // An unknown charset comes out as EncodeException, the exception encode declares.
            throw EncodeException(uee)
        }

        val length = bytes.size
        // Stepping by 2 relies on an even byte count, which isOnlyDoubleByteKanji checks before
        // KANJI is chosen.
        for (i in 0 until length step 2) {
            val byte1 = bytes[i].toInt() and 0xFF
            val byte2 = bytes[i + 1].toInt() and 0xFF
            val code = (byte1 shl 8) or byte2
            var subtracted = -1
            // The two lead ranges map onto one continuous 13-bit space: the first subtracts
            // 0x8140, the second 0xC140.
            if (code >= 0x8140 && code <= 0x9ffc) {
                subtracted = code - 0x8140
            } else if (code >= 0xe040 && code <= 0xebbf) {
                subtracted = code - 0xc140
            }
            // Codes outside both ranges cannot be packed into 13 bits.
            if (subtracted == -1) {
                throw EncodeException("Invalid byte sequence")
            }
            // Packs the offset into 13 bits. 0x935F minus 0x8140 is 0x121F, and 0x12 * 0xC0 + 0x1F
            // = 3487. The highest accepted code, 0xEBBF, gives 8191, the 13-bit maximum.
            val encoded = ((subtracted shr 8) * 0xc0) + (subtracted and 0xff)
            bits.appendBits(encoded, 13)
        }
    }

    /**
     * Writes the charset's bytes in order, 8 bits each, which is why the count field later counts
     * bytes, not characters.
     */
    private fun append8BitBytes(contents: String, bits: BitBuffer, encoding: String) {
        val bytes: ByteArray
        try {
            bytes = getBytes(contents, encoding)
        } catch (uee: UnsupportedEncodingException) {
            throw EncodeException(uee)
        }
        for (b in bytes) {
            bits.appendBits(b.toInt(), 8)
        }
    }

    private fun appendAlphanumericBits(contents: String, bits: BitBuffer) {
        val length = contents.length
        var i = 0
        while (i < length) {
            val code1 = getAlphanumericCode(contents[i])
            if (code1 == -1) {
                // A character without an alphanumeric code stops encoding with an EncodeException
                // that carries no message.
                throw EncodeException()
            }
            i++
            if (i < length) {
                val code2 = getAlphanumericCode(contents[i])
                if (code2 == -1) {
                    throw EncodeException()
                }
                // Pairs fit in 11 bits, since the largest, 44 * 45 + 44 = 2024, is below 2048. A
                // trailing single character takes 6 bits.
                bits.appendBits(code1 * 45 + code2, 11)
                i++
            } else {
                bits.appendBits(code1, 6)
                i++
            }
        }
    }

    /**
     * The group widths of 10, 7 and 4 bits hold at most 999, 99 and 9.
     */
    private fun appendNumericBits(contents: String, bits: BitBuffer) {
        val length = contents.length
        var i = 0
        while (i < length) {
            // Each digit becomes a value from 0 to 9 by subtracting the code of '0'.
            val num1 = contents[i].code - '0'.code
            // "12345" becomes 123 in 10 bits and 45 in 7 bits, 17 bits in all. chooseMode only
            // picks NUMERIC when every character is a digit.
            if (i + 2 < length) {
                // Encode three numeric letters in ten bits.
                val num2 = contents[i + 1].code - '0'.code
                val num3 = contents[i + 2].code - '0'.code
                bits.appendBits(num1 * 100 + num2 * 10 + num3, 10)
                i += 3
            } else if (i + 1 < length) {
                // Encode two numeric letters in seven bits.
                val num2 = contents[i + 1].code - '0'.code
                bits.appendBits(num1 * 10 + num2, 7)
                i += 2
            } else {
                // Encode one numeric letter in four bits.
                bits.appendBits(num1, 4)
                i++
            }
        }
    }

    private fun getAlphanumericCode(code: Char): Int {
        // Characters at or above code 96 have no alphanumeric code. Lower ones are looked up, with
        // -1 meaning none.
        return if (code.code < 96) QrEncoding.ALPHANUMERIC_TABLE[code.code] else -1
    }

    private fun characterCountBits(mode: DataMode, version: SymbolVersion): Int {
        val number = version.number
        // The count field width comes from three version ranges: 1 to 9, 10 to 26 and 27 to 40.
        return mode.characterCountBits[if (number <= 9) 0 else if (number <= 26) 1 else 2]
    }

    /**
     * Gives the total bits the stream needs at a version: header, count field and data, with no
     * terminator or padding.
     */
    private fun bitsNeeded(
        mode: DataMode,
        headerBits: BitBuffer,
        dataBits: BitBuffer,
        version: SymbolVersion
    ): Int {
        return characterCountBits(mode, version) + headerBits.size + dataBits.size
    }

    /**
     * Decides the smallest version of QR code that will contain all of the provided data.
     *
     * @throws EncodeException if the data cannot fit in any version
     */
    private fun recommendVersion(
        ecLevel: Int,
        mode: DataMode,
        headerBits: BitBuffer,
        dataBits: BitBuffer
    ): SymbolVersion {
        // The length field depends on the version and the version on the length,
        // so the bits are first counted for version 1:
        val provisionalBitsNeeded: Int = bitsNeeded(mode, headerBits, dataBits, SymbolVersion.forNumber(1))
        // The count field widens at versions 10 and 27, so a guess made with version 1 widths may
        // land on a version whose longer field no longer fits. The second pass recounts with the
        // guessed version.
        val provisionalVersion: SymbolVersion = chooseVersion(ecLevel, provisionalBitsNeeded)

        // Use that guess to calculate the right version.
        val bitsNeeded: Int = bitsNeeded(mode, headerBits, dataBits, provisionalVersion)
        // The result can differ from the provisional version when the recounted count width
        // changes the bits needed.
        return chooseVersion(ecLevel, bitsNeeded)
    }

    /**
     * Tries versions 1 to 40 in order and returns the first that fits, so the result is the
     * smallest fitting version.
     */
    private fun chooseVersion(
        ecLevel: Int,
        bitsNeeded: Int
    ): SymbolVersion {
        for (versionNum in 1..40) {
            val version = SymbolVersion.forNumber(versionNum)
            if (willFit(version, ecLevel, bitsNeeded)) {
                return version
            }
        }
        throw EncodeException("Data too big")
    }

    /**
     * Compares against data codewords only; EC codewords are taken from the version total before
     * the check.
     */
    private fun willFit(version: SymbolVersion, ecLevel: Int, bitsNeeded: Int): Boolean {
        val ecBlocks = version.ecBlocks[EnumUnboxing.ordinal(ecLevel)]
        val numCodewords = version.totalCodewords
        // This is the same product as in encode, so willFit and the padding step agree on how many
        // data codewords a version has.
        val numEcCodewords = (ecBlocks.c as Array<i_2>).sumOf { it.a } * ecBlocks.b_3
        val numDataCodewords = numCodewords - numEcCodewords
        // Rounds bits up to whole codewords: 100 bits need 13.
        return numDataCodewords >= (bitsNeeded + 7) / 8
    }
}
