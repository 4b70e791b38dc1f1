/*
 * Hands back one shared banner view for each new AndroidView.
 */
package views

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.google.android.gms.ads.AdView

/**
 * AndroidView factory for a cached banner: the same AdView is handed to each new composition, so
 * it is first taken out of the parent an earlier one gave it.
 */
class AdViewFactory(val kind: Int, val view: AdView) : (Context) -> View {
    /**
     * Android throws IllegalStateException when a view that still has a parent is added again, so
     * the view is detached first.
     */
    override fun invoke(context: Context): View {
        (view.parent as? ViewGroup)?.removeView(view)
        return view
    }
}
