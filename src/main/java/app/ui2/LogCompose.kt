/*
 * Writes a debug log line tagged LogCompose after each composition of the given name is applied.
 * SideEffect runs only once a composition is applied, so an abandoned composition logs nothing.
 */
package app.ui2

import android.util.Log
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect

/**
 * Logs each composition of the named screen.
 */
@Composable
fun LogCompose(name: String) {
    SideEffect { Log.d("LogCompose", "Composed $name") }
}
