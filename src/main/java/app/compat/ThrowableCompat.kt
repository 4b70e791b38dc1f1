package app.compat

import java.lang.reflect.Method

internal object ThrowableCompat {
  /**
   * Null when the runtime's Throwable lacks addSuppressed(Throwable), so callers must check before
   * invoking.
   */
  @JvmField
  val addSuppressedMethod: Method? =
    Throwable::class.java.methods.firstOrNull { it.name == "addSuppressed" && it.parameterTypes.size == 1 && it.parameterTypes[0] == Throwable::class.java }

  init {
    // The result of this lookup is not kept
    Throwable::class.java.methods.firstOrNull { it.name == "getSuppressed" }
  }
}
