/*
 * Finds groups of regular files with identical content and totals their size. scanDuplicates
 * collects files over 8 bytes that no excludePatterns entry matches and buckets them by lowercase
 * extension into a FileCategory. findDuplicateGroups then splits each category by length and
 * compares contents pairwise within each length bucket. Each group it finds is appended to groups,
 * its members' lengths are added to totalSize, and the running total is posted to scanStatus on
 * the Main dispatcher.
 */
package app.files

import android.util.Log
import app.base.ScanBase
import app.scan6.FileScanner
import app.util.FileComparison
import app.util.FileNames
import cleaner.CacheAction
import cleaner.FileCategory
import java.io.File
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DuplicateFilesScanner(
    private val repository: FileScanner
) : ScanBase(3) {
    override val category = CacheAction.DUPLICATE_FILES
    var totalSize: Long = 0
    val groups = ArrayList<List<File>>()

    suspend fun scanDuplicates(scanCtx: CoroutineContext) {
        totalSize = 0
        groups.clear()
        
        try {
            // 收集符合条件的文件（大于 8 字节且不在排除规则内）
            val allFiles = repository.collectFromDirectories(null, true) { file ->
                file.isFile && file.length() > 8 && excludePatterns.none { 
                    it.matches(file.absolutePath) 
                }
            }

            // 按类别组织文件
            val filesByCategory = groupByCategory(allFiles)

            // 在每个类别文件组内查找重复项
            findDuplicateGroups(filesByCategory)

        } catch (e: CancellationException) {
            // Cancellation anywhere in the scan is absorbed here and recorded in the repository's
            // cancelled flag, and groups already added remain in groups.
            repository.cancelled.set(true)
        }
    }

    private fun groupByCategory(files: List<File>): Map<FileCategory, List<File>> {
        return files.groupBy { file ->
            val ext = FileNames.extensionOf(file).lowercase()
            // An extension that no FileCategory lists falls into OTHER, so such files are still
            // compared with each other.
            FileCategory.ALL.find { it.extension == ext } ?: FileCategory.OTHER
        }
    }

    suspend fun findDuplicateGroups(filesByCategory: Map<FileCategory, List<File>>) {
        filesByCategory.forEach { (_, categoryFiles) ->
            val fileGroups = mutableListOf<MutableList<File>>()
            
            // 按文件大小分组
            val filesBySize = categoryFiles.groupBy { it.length() }

            // 对每个大小组内的文件进行内容比较
            filesBySize.forEach { (size, filesOfSameSize) ->
                if (filesOfSameSize.size > 1) {
                    // 对每组同样大小的文件进行内容比较
                    val duplicatesInGroup = mutableListOf<File>()
                    
                    // Each unordered pair is compared once, so a bucket of n files costs n(n-1)/2
                    // content comparisons.
                    for (i in filesOfSameSize.indices) {
                        val file1 = filesOfSameSize[i]
                        for (j in i + 1 until filesOfSameSize.size) {
                            val file2 = filesOfSameSize[j]
                            
                            try {
                                if (FileComparison.contentEquals(file1, file2)) {
                                    // file1 is added only while the list is empty, and every
                                    // matching file2 is appended. Three identical files A, B, C
                                    // give [A, B, C, C], because C matches both A and B.
                                    if (duplicatesInGroup.isEmpty()) {
                                        duplicatesInGroup.add(file1)
                                    }
                                    duplicatesInGroup.add(file2)
                                }
                            } catch (e: IOException) {
                                // A pair that fails to read is logged and counted as not matching,
                                // and the comparisons go on.
                                Log.e("AcFileUtils", "Error comparing files: $file1 and $file2", e)
                            }
                        }
                    }

                    if (duplicatesInGroup.size > 1) {
                        // toSet removes repeats such as the second C in the example above, leaving
                        // [A, B, C].
                        val uniqueFiles = duplicatesInGroup.toSet().toList()
                        val existingGroup = fileGroups.find { group ->
                            group.any { uniqueFiles.contains(it) }
                        }
                        
                        if (existingGroup != null) {
                            uniqueFiles.forEach { file ->
                                if (!existingGroup.contains(file)) {
                                    existingGroup.add(file)
                                }
                            }
                        } else {
                            fileGroups.add(uniqueFiles.toMutableList())
                        }
                    }
                }
            }

            for (it in fileGroups) {
                it.map { "${it.path}${it.length()}" }.toString()
            }

            // 将找到的重复文件添加到总结果中
            fileGroups.forEach { group ->
                if (group.isNotEmpty()) {
                    // The sum covers every member of the group, so two identical 5 MB files add 10
                    // MB.
                    totalSize += group.sumOf { it.length() }
                    withContext(Dispatchers.Main) {
                        scanStatus?.add(totalSize)
                    }
                    groups.add(group)
                }
            }
        }
    }
}
