package app.cleaner

import app.images.ImageDaoImpl

suspend fun saveGroupsTask(
    viewModel: ScanReviewViewModel,
    duplicates: List<GroupEntry>
) {
    // The cast fails unless the DAO is an ImageDaoImpl.
    val imageDao = viewModel.imageDao as ImageDaoImpl
    // Runs the DAO's database block for the given groups
    androidx.room.CoroutinesRoom.execute(imageDao.db, true, app.breach.data.DispatchTask(imageDao, 7, duplicates))
}
