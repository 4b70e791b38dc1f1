/*
 * Wraps a MainActivity call as a no-argument function that picks the call by id: 0 calls b, 1
 * calls e, and any other id calls c.
 */
package app.startup2

import ee.evralor.security.MainActivity
import kotlin.jvm.functions.Function0

class ActivityFunctionRef(private val activity: MainActivity, private val id: Int) : Function0<Any?> {
    override fun invoke(
    ): Any? {
        return when (id){
            0 -> activity.b()
            1 -> activity.e()
            else -> activity.c()
        }
    }
}
