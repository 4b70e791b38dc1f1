/*
 * One process-wide slot; @Volatile makes a write on one thread visible to readers on others.
 */
package app.state

/**
 * The breach check a data-breach notification was opened for (its requestId), waiting until the
 * breaches screen has found the stored result; null when none is waiting.
 */
object BreachCheckState {
    @Volatile
    var pendingCheck: String? = null
}
