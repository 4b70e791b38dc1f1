/*
 * Static helpers: three methods each return a new RenderNode with a fixed debug name, and
 * checkUsageStatsOp queries the usage-stats app op through AppOpsManager.
 */
package app.overscroll;

import android.app.AppOpsManager;
import android.graphics.RenderNode;

public abstract class RenderNodes {
    public static int checkUsageStatsOp(final AppOpsManager manager, final int uid, final String packageName) {
        // The NoThrow variant returns a mode value instead of throwing when the check fails.
        return manager.unsafeCheckOpNoThrow("android:get_usage_stats", uid, packageName);
    }

    public static RenderNode createOverscrollNode() {
        return new RenderNode("AndroidEdgeEffectOverscrollEffect");
    }
    
    public static RenderNode createOffscreenLayer() {
        return new RenderNode("OffscreenLayer.main");
    }

    public static RenderNode createOffscreenShadowLayer() {
        return new RenderNode("OffscreenLayer.shadow");
    }
}
