/*
 * Pairs each category with its lowercase extension, written without a leading dot, and gives scans
 * ALL to iterate. Constants whose extension starts with a digit, THREE_GP and SEVEN_ZIP, spell
 * their number out.
 */
package cleaner

/**
 * The file kinds the duplicate scan keeps apart: files are only compared with files of the same
 * extension; anything not listed is OTHER.
 */
enum class FileCategory(val extension: String) {
    JPG("jpg"), JPEG("jpeg"), PNG("png"), GIF("gif"), BMP("bmp"), WEBP("webp"), HEIC("heic"),
    MP4("mp4"), MKV("mkv"), AVI("avi"), MOV("mov"), WMV("wmv"), FLV("flv"), THREE_GP("3gp"),
    MP3("mp3"), WAV("wav"), AAC("aac"), FLAC("flac"), OGG("ogg"), M4A("m4a"),
    PDF("pdf"), DOC("doc"), DOCX("docx"), XLS("xls"), XLSX("xlsx"), PPT("ppt"), PPTX("pptx"), TXT("txt"),
    ZIP("zip"), RAR("rar"), SEVEN_ZIP("7z"), APK("apk"), AAB("aab"),
    OTHER("");

    companion object {
        /** Every category with an extension, OTHER left out. */
        val ALL: List<FileCategory> = entries.filter { it != OTHER }
    }
}
