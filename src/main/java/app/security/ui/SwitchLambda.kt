/*
 * Provides one-argument functions chosen by kind: WebView factories, map entry and byte
 * formatters, navigation pop options, draw steps and a bit-string encoder. The argument is cast to
 * the type the branch expects, so a mismatched kind and argument throws ClassCastException.
 */
package app.security.ui

import android.content.Context
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import app.cleaner.GroupEntry
import app.theme2.ColorTokens
import com.revenuecat.purchases.Offerings
import com.revenuecat.purchases.PurchasesError

class SwitchLambda(val kind: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                p1 as Int
                // Returns 0 for any Int.
                return 0
            }

            1 -> return (p1 as GroupEntry).groupId
            2 -> {
                val context = p1 as Context
                return WebView(context).apply {
                    webViewClient = WebViewClient()
                    // Shows the privacy policy page bundled in the app assets.
                    loadUrl("file:///android_asset/privacy_policy.html")
                }
            }

            3 -> {
                val entry = p1 as Map.Entry<*, *>;
                // Formats an entry as "key : value", so a key "a" with value 1 gives "a : 1".
                return ("${entry.key} : ${entry.value}")
            }

            4 -> {
                val entry = p1 as Map.Entry<*, *>;
                return ("${entry.key} : ${entry.value}")
            }

            5 -> {
                // Gives a DisposableEffect a disposal step that does nothing.
                return (p1 as DisposableEffectScope).onDispose { }
            }

            6 -> {
                val exception = (p1 as PurchasesError?).toString()
                return Unit
            }

            7 -> {
                val offering = p1 as Offerings?
                return Unit
            }

            8 -> return p1 as String
            9 -> {
                val opts = p1 as NavOptionsBuilder
                // Clears the back stack up to and including the "breaches" destination.
                opts.popUpTo("breaches") { inclusive = true };
                return Unit
            }

            10 -> {
                p1 as String
                // Returns a new empty list on each call and ignores the string.
                return ArrayList<Any?>()
            }

            11 -> {
                p1 as String
                return ArrayList<Any?>()
            }

            12 -> {
                val scope = p1 as DrawScope
                scope.drawCircle(Color(ColorTokens.colorScrim.toULong()))
                return Unit
            }

            13 -> {
                val context = p1 as Context
                return WebView(context).apply {
                    webViewClient = WebViewClient()
                    loadUrl("file:///android_asset/privacy_policy.html")
                }
            }

            14 -> {
                p1 as Byte
                // The formatter adds 256 to negative bytes, so byte -1 gives "ff", the same result
                // kind 15 gets by masking.
                return "%02x".format(p1)
            }

            15 -> {
                // Masking first keeps the value between 0 and 255, so -1 becomes 255 and then
                // "ff".
                return "%02x".format((p1 as Byte).toInt() and 0xff)
            }

            16 -> {
                p1 as PopUpToBuilder
                p1.inclusive = true
                return Unit
            }

            17 -> {
                p1 as PopUpToBuilder
                p1.inclusive = true
                return Unit
            }

            18 -> {
                p1 as PopUpToBuilder
                p1.inclusive = true
                return Unit
            }

            19 -> {
                p1 as PopUpToBuilder;
                p1.inclusive = true;
                return Unit
            }

            else -> {
                // Encodes each radial intensity as one character relative to the mean.
                return (p1 as List<Double>).let { radialIntensities ->
                    val average = radialIntensities.average()
                    // For [1.0, 2.0, 6.0] the mean is 3.0, so the result is "001"; values equal to
                    // the mean give "0", and an empty list gives an empty string.
                    radialIntensities.joinToString("") { if (it > average) "1" else "0" }
                }
            }
        }
    }
}
