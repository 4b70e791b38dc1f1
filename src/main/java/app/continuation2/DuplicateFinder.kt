/*
 * Groups alike images by walking hashToFileMap entries in dateTaken order and comparing each with
 * every later entry inside the comparison timeframe. A pair matches when its hash keys differ in
 * at most hashThreshold characters and, unless color matching is Off, each RGB channel of the
 * average colors is within the sensitivity threshold. Matches are merged into sets in groups,
 * while comparedPairs and progressPercent track progress as compareAll runs.
 */
package app.continuation2

import android.content.Context
import android.graphics.Color
import grouping.GroupRegistry
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.abs
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.isActive
import media.metadata.ImageMetadata
import app.preferences.LocationPrecision as ColorMatchSensitivity
import app.preferences.CacheInfo as ComparisonTimeframe
import app.preferences.AccuracyLevel as MatchPrecision

class DuplicateFinder(
    val context: Context,
    private val hashToFileMap: ConcurrentHashMap<String, ImageMetadata>,
    private val colorMatchSensitivity: ColorMatchSensitivity,
    val comparisonTimeframe: ComparisonTimeframe,
    matchPrecision: MatchPrecision
) {
    val groups = GroupRegistry()
    var comparedPairs = 0
    var totalEntries = 0
    /**
     * Turns the precision ratio into the most differing hash characters allowed out of 512, e.g. a
     * ratio of 0.9 gives (0.1 * 512).toInt() = 51.
     */
    private val hashThreshold = ((1 - matchPrecision.ratio) * 512).toInt()
    var progressPercent = 0f

    suspend fun compareAndCount() {
        compareAll()
        groups.sets.size
    }

    suspend fun compareAll() = coroutineScope {
        // compareBy puts entries with a null dateTaken first; date order lets the inner loop stop
        // at the first entry past the timeframe.
        val sortedImages = hashToFileMap.entries.sortedWith(compareBy { it.value.dateTaken }).toList()
        totalEntries = sortedImages.size // for updating progressPercent
        val timeframeMs = comparisonTimeframe.durationMs
        val colorDisabled = colorMatchSensitivity == ColorMatchSensitivity.Off
        val threshold = colorMatchSensitivity.threshold
        comparedPairs = 0
        val totalPairs = sortedImages.size
        val timeUnit = timeframeMs / 1000 // milliseconds to seconds

        sortedImages.forEachIndexed { i, (keyA, fileA) ->
            if (comparisonTimeframe == ComparisonTimeframe.AllTime) {
                // With AllTime every pair is compared, so progress is measured against n(n-1)/2
                // pairs, e.g. 5 entries give 10; other timeframes break early, so the row index is
                // used instead.
                val tp = (totalEntries - 1) * totalEntries / 2 // totalPairs
                progressPercent = comparedPairs.toFloat() / tp * 100f
            } else {
                progressPercent = i.toFloat() / totalEntries * 100f
            }
            var hit = 0
            val dateTaken = fileA.dateTaken
            val n = sortedImages.lastIndex

            for (j in i + 1..n) {

                val (keyB, fileB) = sortedImages[j]

                // When either date is missing the window check is skipped and the pair is still
                // compared.
                if (dateTaken != null && fileB.dateTaken != null) {
                    val diff = fileB.dateTaken - dateTaken
                    if (diff > timeframeMs)
                        break
                }
                if (fileA.uri == fileB.uri)
                    continue
                if (fileA.averageColor == null || fileB.averageColor == null)
                    continue

                val colA = fileA.averageColor ?: continue
                val colB = fileB.averageColor ?: continue
                val length = keyA.length
                val limit = 32
                var ham = 0
                var ok = true
                // Hamming distance over 16-character blocks of both hashes, stopping once past the threshold
                for (i in 0 until limit) {
                    val pos = i * 16
                    // Only full 16-character blocks are compared, at most 32 of them, so trailing
                    // characters past the last full block are ignored.
                    if (pos + 16 > length || pos + 16 > keyB.length) {
                        break
                    }
                    var diff = 0
                    for (k in 0 until 16) {
                        if (keyA[pos + k] != keyB[pos + k]) diff++
                    }
                    ham += diff

                    if (ham > hashThreshold) {
                        ok = false
                        break
                    }
                }

                if (!ok)
                    continue

                if (!colorDisabled) {

                    val r1 = Color.red(colA)
                    val g1 = Color.green(colA)
                    val b1 = Color.blue(colA)
                    val r2 = Color.red(colB)
                    val g2 = Color.green(colB)
                    val b2 = Color.blue(colB)

                    // Every channel must be within the threshold; with threshold 10, colors (100,
                    // 50, 20) and (108, 45, 31) are rejected because blue differs by 11.
                    if (abs(r1 - r2) > threshold
                        || abs(g1 - g2) > threshold
                        || abs(b1 - b2) > threshold
                    ) {
                        continue
                    }
                }

                hit++
                fileA.uri.toString()
                fileB.uri.toString()
                synchronized(groups) {
                    var added = false
                    // The pair joins the first set holding either file, and register runs only for
                    // a file that add reports as newly inserted.
                    for (group in groups.sets) {
                        if (group.contains(fileA) || group.contains(fileB)) {
                            if (group.add(fileA)) groups.register(fileA)
                            if (group.add(fileB)) groups.register(fileB)
                            added = true
                            break
                        }
                    }
                    if (!added) {
                        val newGroup = mutableSetOf(fileA, fileB)
                        groups.sets.add(newGroup)
                        groups.register(fileA)
                        groups.register(fileB)
                    }
                }
            }
            // Row i covers the n - i pairs with later entries, counted even when the timeframe
            // break skipped some.
            comparedPairs += n - i

            // Cancellation is checked only between rows, so the current row finishes first.
            if (!isActive) return@coroutineScope

        }
    }

}
