/*
 * Groups shared helpers behind a companion object: coroutine bridging for Play services tasks,
 * null and close checks, Hilt view-model factory lookup, a Unicode punctuation test and two
 * Compose elements. The button composable logs a click to analytics before it runs the caller's
 * handler. The banner composable reads the ad manager and subscription from composition locals,
 * draws nothing for premium users, and shows a banner only when the configured format is BANNER.
 * The only mutable shared state is the static cachedIcon field.
 */
package app.util5

import app.analytics.LocalAnalyticsUtil
import android.content.Context
import android.content.ContextWrapper
import app.ads.AdPurpose
import app.ads.AdSharedState
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import ads.AdBanner
import com.google.android.gms.ads.AdFormat
import com.google.android.gms.ads.AdSize
import com.google.android.gms.tasks.Task
import app.device.AdConfig
import java.io.Closeable
import java.util.concurrent.CancellationException
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.tasks.await
import app.ads.LocalAdManager
import app.billing.LocalSubscription

abstract class CommonUtils {

    /**
     * Implementations decide how query and type select the returned items; neither list is typed.
     */
    abstract fun findItems(query: String, type: List<*>): List<*>

    companion object {

        const val DEFAULT_FLAGS = 0

        // The field is static, mutable and nullable, so every caller reads and writes the same
        // value.
        @JvmField
        var cachedIcon: ImageVector? = null

        @JvmStatic
        fun isSameValue(a: Int, b: Int): Boolean = a == b

        @JvmStatic
        suspend fun <T> awaitTask(task: Task<T>): T {
            if (task.isComplete) {
                val e = task.exception
                return if (e == null) {
                    // Cancellation is checked only when the task holds no exception, so a
                    // cancelled task that failed rethrows its own error.
                    if (task.isCanceled) {
                        throw CancellationException("Task $task was cancelled normally.")
                    } else {
                        task.result
                    }
                } else {
                    throw e
                }
            }

            return task.await()
        }

        @JvmStatic
        fun tvValue(value: Any?, message: String) {
            if (value == null) {
                throw NullPointerException(message)
            }
        }

        @JvmStatic
        fun closeWithSuppressed(closeable: Closeable?, thrown: Throwable?) {
            if (closeable != null) {
                if (thrown == null) {
                    closeable.close()
                } else {
                    try {
                        closeable.close()
                    } catch (t1: Throwable) {
                        thrown.addSuppressed(t1)
                    }
                }
            }
        }

        @JvmStatic
        @Composable
        fun createHiltViewModelFactory(owner: ViewModelStoreOwner?): androidx.lifecycle.ViewModelProvider.Factory? {
            // Owners without a default factory get null, and the context is never read.
            if (owner is HasDefaultViewModelProviderFactory) {
                var context: Context = LocalContext.current
                val delegateFactory = owner.defaultViewModelProviderFactory
                // Walks the base-context chain until it finds a ComponentActivity. Hitting a context that is
                // not a wrapper first is an error.
                while (context is ContextWrapper) {
                    if (context is androidx.activity.ComponentActivity) {
                        return dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.createInternal(context, delegateFactory)
                    }
                    context = context.baseContext
                }
                error("Expected an activity context for creating a HiltViewModelFactory but instead found: $context")
            }
            return null
        }

        @JvmStatic
        @Composable
        fun TextAdButton(
            text: String,
            onClick: () -> Unit,
            modifier: Modifier = Modifier,
            textColor: Color? = null,
            backgroundColor: Color? = null,
            enabled: Boolean = true,
            scanning: Boolean = false,
            icon: ImageVector? = null,
            iconOnLeft: Boolean = false,
            minHeight: Int? = null,
            gaTag: String
        ) {
            val analytics = LocalAnalyticsUtil.current
            val actuallyEnabled = enabled && !scanning

            Button(
                onClick = remember(analytics, gaTag, onClick) {
                    {
                        analytics.logClick(gaTag)
                        onClick()
                    }
                },
                modifier = Modifier.heightIn(min = (minHeight ?: 48).dp).then(modifier),
                enabled = actuallyEnabled,
                colors = ButtonDefaults.buttonColors(containerColor = backgroundColor ?: MaterialTheme.colorScheme.primary),
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // While scanning, the icon is drawn before the text without a spacer, and
                    // iconOnLeft is ignored.
                    if (icon != null && scanning) {
                        Icon(icon, contentDescription = text, tint = textColor ?: Color.White)
                    }
                    if (icon != null && !scanning && iconOnLeft) {
                        Icon(icon, contentDescription = text, tint = textColor ?: Color.White)
                        Spacer(modifier = Modifier.width(8.dp))
                    }

                    Text(text = text, color = textColor ?: Color.White, textAlign = TextAlign.Center)

                    // Example: icon set, scanning=false and iconOnLeft=false gives text, an 8 dp
                    // gap, then the icon.
                    if (icon != null && !scanning && !iconOnLeft) {
                        Spacer(modifier = Modifier.width(8.dp))
                        Icon(icon, contentDescription = text, tint = textColor ?: Color.White)
                    }
                }
            }
        }

        @JvmStatic
        fun isPunctuation(c: Int): Boolean {
            val type = Character.getType(c)
            // The Character category constants are bytes, so each one is widened to match the Int
            // that getType returns.
            return (type == Character.CONNECTOR_PUNCTUATION.toInt() ||
                    type == Character.DASH_PUNCTUATION.toInt() ||
                    type == Character.START_PUNCTUATION.toInt() ||
                    type == Character.END_PUNCTUATION.toInt() ||
                    type == Character.INITIAL_QUOTE_PUNCTUATION.toInt() ||
                    type == Character.FINAL_QUOTE_PUNCTUATION.toInt() ||
                    type == Character.OTHER_PUNCTUATION.toInt())
        }

        @JvmStatic
        @Composable
        fun BannerAd(
            labelResId: Int,
            adTag: AdPurpose,
            formatKey: String?,
            sizeKey: String?,
            modifier: Modifier = Modifier,
            adUnitId: String = adTag.id
        ) {
            val adCache = LocalAdManager.current
            // These remember blocks have no keys, so format and size are read once. A later change
            // to formatKey or sizeKey is not picked up. A null key is looked up as an empty
            // string.
            val format: AdFormat? = remember { AdConfig.getAdFormat(formatKey.orEmpty()) }
            val adSize: AdSize = remember { util.AdSizeUtils.toAdSize(AdConfig.getStringValue(sizeKey.orEmpty())) }
            val subscription = LocalSubscription.current
            // collectAsState subscribes to premium state, so the composable recomposes and draws
            // nothing once that state becomes true.
            if (subscription.premiumState.collectAsState().value) return

            // A null format or any format other than BANNER renders nothing.
            if (format == AdFormat.BANNER) {
                AdBanner(
                    modifier,
                    labelResId,
                    adUnitId,
                    adSize,
                    remember(adCache) { { adCache.onAdClicked(labelResId, adTag) } }
                )
            }
        }
    }

}
