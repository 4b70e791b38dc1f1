/*
 * Function that takes a JunkResultResolver and returns a version where some cache items get a new
 * size. The field timestamp holds the package name to match, and name holds the size to set.
 * Inputs that are not a CacheItemsTask are returned unchanged.
 */
package app.cache;

import app.files.size.CacheItem;

import app.files.size.CacheItemsTask;

import app.files.size.JunkResultResolver;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public final class UpdateItemLambda implements Function1 {
    public final long name;
    public final String timestamp;

    public UpdateItemLambda(String timestamp, long name) {
        this.timestamp = timestamp;
        this.name = name;
    }

    @Override
    public final Object invoke(Object obj) {
        JunkResultResolver cacheItemsTask;
        JunkResultResolver junkResultResolver = (JunkResultResolver) obj;
        if (junkResultResolver instanceof CacheItemsTask) {
            Iterable<CacheItem> $this$map$iv = ((CacheItemsTask) junkResultResolver).getCacheItems();
            // Presizes the list to the source's size, or 10 when the source is not a Collection.
            ArrayList<CacheItem> destination$iv$iv = new ArrayList<>(CollectionsKt.collectionSizeOrDefault($this$map$iv, 10));
            for (CacheItem item$iv$iv : $this$map$iv) {
                CacheItem it = item$iv$iv;
                // Every item whose package name equals timestamp is updated, not just the first.
                // For example, items a:100 and b:200 with timestamp "b" and name 50 become a:100
                // and b:50.
                if (it.getPackageName().equals(this.timestamp)) {
                    it = it.withCacheSize(this.name);
                }
                destination$iv$iv.add(it);
            }
            // The result is a new list wrapped in a new CacheItemsTask; the input task's list is
            // never written to.
            cacheItemsTask = new CacheItemsTask(destination$iv$iv);
        } else {
            cacheItemsTask = junkResultResolver;
        }
        return cacheItemsTask;
    }
}
