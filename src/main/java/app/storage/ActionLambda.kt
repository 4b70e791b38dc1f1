/*
 * Bundles twelve numbered one-argument callbacks, plus a fallback, into one Function1 class, with
 * the body picked by the kind given at construction. Each branch casts its argument to the type it
 * expects, so pairing a kind with the wrong value throws ClassCastException. Branches draw, build
 * a view, log, or change the passed object, and return Unit unless they produce a value.
 */
package app.storage

import android.content.Context
import android.util.Log
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp
import com.revenuecat.purchases.PurchasesError
import n2.t_2
import n2.v_2
import app.theme2.ColorTokens

class ActionLambda(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> {
            val drawScope = value as DrawScope
            val color = ColorTokens.colorTertiary
            val size = drawScope.size
            // Converts 12 dp to pixels with the scope's density, e.g. 36 px at density 3, and uses
            // it for both corner axes.
            val radius = with(drawScope) { 12.dp.toPx() }
            drawScope.drawRoundRect(color = color, size = size, cornerRadius = CornerRadius(radius, radius))
        }

        1 -> {
            val context = value as Context
            val view = WebView(context)
            // A plain WebViewClient keeps link navigation inside this WebView instead of handing
            // it to another app.
            view.webViewClient = WebViewClient()
            view.loadUrl("file:///android_asset/privacy_policy.html")
            // The created WebView is the branch's result.
            view
        }

        2 -> {
            val error = value as PurchasesError
            // Only logs the error and returns Unit; kinds 3 and 10 do the same with different
            // messages.
            Log.e("SubscriptionManager", "Failed to refresh customer info: $error")
            Unit
        }

        3 -> {
            val error = value as PurchasesError
            Log.e("SubscriptionManager", "Failed to get initial customer info: $error")
            Unit
        }

        4 -> i.f_2.d.invoke()

        // Returns a Boolean that is true only for a null argument.
        5 -> value == null

        6 -> {
            val navArgument = value as m7.h_2
            val type = m7.r0_2.i
            // Only field c of the argument's a is set here; unlike kinds 7 and 9, b and d are left
            // as they were.
            navArgument.a.c = type
        }

        7 -> {
            val navArgument = value as m7.h_2
            val type = m7.r0_2.a
            val builder = navArgument.a
            builder.c = type
            // Kind 7 stores an Int 0 in d, while kind 9 stores 0L, and the two also use different
            // r0_2 members.
            builder.d = 0
            builder.b = true
        }

        8 -> {
            val navArgument = value as m7.h_2
            val type = m7.r0_2.c
            navArgument.a.c = type
        }

        9 -> {
            val navArgument = value as m7.h_2
            val type = m7.r0_2.c
            val builder = navArgument.a
            builder.c = type
            builder.d = 0L
            builder.b = true
        }

        10 -> {
            val s = value as String
            Log.e("AdManager", "Failed to get customer info: $s")
            Unit
        }

        11 -> {
            val semantics = value as v_2
            // Passes the argument and a fixed tag string to t_2.d and returns whatever that call
            // returns.
            t_2.d(semantics, "av-consent-checkbox")
        }

        else -> value as z8.e_2
    }
}
