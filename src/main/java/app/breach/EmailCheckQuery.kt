package app.breach

import app.breach.data.DispatchTask
import app.breach.data.EmailCheckDaoImpl
import app.util5.b

internal suspend fun EmailCheckQuery(
    viewModel: BreachCheckViewModel,
    email: String,
) {
    // The cast only works on the concrete DAO; any other EmailCheckDao implementation throws
    // ClassCastException.
    val dao = viewModel.localRepository.database as EmailCheckDaoImpl
    b.r(dao.database, DispatchTask(dao, 0, email))
}
