package app.breach

import app.breach.data.DispatchTask
import app.breach.data.BreachDao as EmailCheckDaoImpl
import androidx.room.CoroutinesRoom

internal suspend fun EmailCheckQuery(
    viewModel: BreachCheckViewModel,
    email: String,
) {
    // The cast only works on the concrete DAO; any other EmailCheckDao implementation throws
    // ClassCastException.
    val dao = viewModel.localRepository.database as EmailCheckDaoImpl
    CoroutinesRoom.execute(dao.__db, true, DispatchTask(dao, 0, email))
}
