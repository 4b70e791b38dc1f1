/*
 * Loads resource fonts for a held context, either by suspending until a font callback resumes the
 * coroutine or synchronously under the loading strategy FontLoading reports, then applies the
 * font's variation settings. It also starts metadata loading on a single background thread. It
 * assembles a TransportComponent by wiring factories and providers derived from the same context.
 * The context field stays null after the no-argument constructor until assigned; while it is null,
 * loadTypeface fails with a NullPointerException and buildComponent with an IllegalStateException.
 */
package app.font

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import cache.CachingProvider
import compat.FontCallback
import compat.LoaderCallback
import compat.TypefaceVariations
import factory.IndexedFactory
import factory.PairFactory
import font.FontSpec
import font.ResourceFontSpec
import font.ResumingFontCallback
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.suspendCancellableCoroutine
import res.FontResources
import scheduling.SchedulerFactory
import support.FontLoading
import support.MetadataLoader
import support.NamedThreadFactory
import transport.ClockFactory
import transport.CompositeFactory
import transport.ExecutorFactory
import transport.TransportComponent
import upload.UploaderFactory
import upload.WorkInitializerFactory

class FontLoader : ValueSource, MetadataLoader {
    @JvmField
    var context: Context? = null

    // Kinds 1 and 3 keep the application context, every other kind keeps the given context.
    constructor(context: Context, kind: Int) {
        this.context = when (kind) {
            1, 3 -> context.applicationContext
            else -> context
        }
    }

    constructor()

    override fun initialize(callback: LoaderCallback) {
        val threadFactory = NamedThreadFactory("EmojiCompatInitializer")
        // At most one thread with an unbounded queue, so queued tasks run one after another; the
        // worker ends after 15 idle seconds, leaving no thread once loading is done.
        val executor = ThreadPoolExecutor(
            0 /* corePoolSize */,
            1 /* maxPoolSize */,
            15L /* keepAliveTime */,
            TimeUnit.SECONDS,
            LinkedBlockingDeque(),
            threadFactory
        )
        executor.allowCoreThreadTimeOut(true)
        executor.execute(com.google.firebase.messaging.f_2(this, callback, executor, 7))
    }

    suspend fun loadTypeface(font: FontSpec): Typeface {
        if (font !is ResourceFontSpec) {
            throw IllegalArgumentException("Unknown font type: $font")
        }
        // Suspends until ResumingFontCallback resumes the continuation with the loaded font or its
        // failure; a restricted context skips loading and reports failure code -4 right away.
        val typeface = suspendCancellableCoroutine<Typeface> { continuation ->
            val callback: FontCallback = ResumingFontCallback(continuation, font)
            val appContext = context
            if (appContext!!.isRestricted) {
                callback.onFailure(-4)
            } else {
                FontResources.loadFont(appContext, font.resId, TypedValue(), 0, callback, false, false)
            }
        }
        // Variation settings are applied after the suspended load returns, so they see the
        // finished typeface.
        return TypefaceVariations.applyVariationSettings(typeface, font.variationSettings, this.context)
    }

    override fun getValue(): Any? {
        return this.context
    }

    fun buildComponent(): TransportComponent {
        val context = context
            ?: throw IllegalStateException(Context::class.java.canonicalName + " must be set")
        // Order matters: later steps read contextFactory and nameFactory back from the component,
        // so they must be assigned first. contextFactory wraps the context and is the root that
        // the creation, name, package and config factories build on.
        val appCoroutineScopeModule = TransportComponent()
        appCoroutineScopeModule.executorProvider = CachingProvider.of(ExecutorFactory.INSTANCE)
        val contextFactory = IndexedFactory(3, context)
        appCoroutineScopeModule.contextFactory = contextFactory
        val creationFactory = IndexedFactory(0, contextFactory)
        appCoroutineScopeModule.creationProvider = CachingProvider.of(PairFactory(contextFactory, creationFactory, 0))
        val baseFactory = appCoroutineScopeModule.contextFactory
        appCoroutineScopeModule.nameFactory = IndexedFactory(2, baseFactory)
        val packageProvider = CachingProvider.of(IndexedFactory(1, baseFactory))
        val nameFactory = appCoroutineScopeModule.nameFactory
        // The same storeProvider instance is passed to several parameters of the scheduler,
        // uploader and initializer factories, so they all receive one store provider.
        val storeProvider = CachingProvider.of(PairFactory(nameFactory, packageProvider, 1))
        appCoroutineScopeModule.storeProvider = storeProvider
        val clockFactory = ClockFactory(1)
        val currentContextFactory = appCoroutineScopeModule.contextFactory
        val configFactory = CompositeFactory(currentContextFactory, storeProvider, clockFactory, 1)
        val executorProvider = appCoroutineScopeModule.executorProvider
        val creationProvider = appCoroutineScopeModule.creationProvider
        val schedulerFactory = SchedulerFactory(executorProvider, creationProvider, configFactory, storeProvider, storeProvider)
        val uploaderFactory = UploaderFactory(
            currentContextFactory, creationProvider, storeProvider, configFactory,
            executorProvider, storeProvider, storeProvider
        )
        val initializerFactory = WorkInitializerFactory(executorProvider, storeProvider, configFactory, storeProvider)
        // The scheduler, uploader and initializer factories are combined into the runtime
        // provider, the last field set before the component is returned.
        appCoroutineScopeModule.runtimeProvider =
            CachingProvider.of(CompositeFactory(schedulerFactory, uploaderFactory, initializerFactory, 0))
        return appCoroutineScopeModule
    }

    fun loadTypefaceSync(font: FontSpec): Typeface? {
        if (font !is ResourceFontSpec) {
            return null
        } else {
            val context = context
            // Strategy 0 lets a missing font or load error throw; strategy 1 turns any failure
            // into a null typeface; strategy 2 and unknown strategies throw.
            val typeface: Typeface? = if (FontLoading.isStrategy(0)) {
                FontResources.getFont(context, font.resId)!!
            } else if (FontLoading.isStrategy(1)) {
                runCatching { FontResources.getFont(context, font.resId)!! }.getOrNull()
            } else {
                if (!FontLoading.isStrategy(2)) {
                    throw IllegalArgumentException("Unknown loading type " + FontLoading.describeStrategy())
                }

                throw UnsupportedOperationException("Unsupported Async font load path")
            }

            return TypefaceVariations.applyVariationSettings(typeface, font.variationSettings, context)
        }
    }
}
