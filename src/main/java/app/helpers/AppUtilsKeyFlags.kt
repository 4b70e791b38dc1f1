/*
 * For each key in keys, in list order, calls o0.b.r once with the store's context and a
 * SetKeyFlagBlock carrying the store, the flag and that key.
 */
package app.helpers

import flags.KeyFlagStore
import flags.KeyFlagStoreImpl
import flags.SetKeyFlagBlock

// Suspend helper over the missing flags store (flags.*), moved verbatim out of AppUtils' companion so its other helpers can compile; no caller names it.
object AppUtilsKeyFlags {

        @JvmStatic
        suspend fun setFlagForKeys(store: KeyFlagStore, keys: ArrayList<*>, flag: Boolean) {
            val iterator = keys.iterator()
            while (iterator.hasNext()) {
                // Every element must be a String and store must be a KeyFlagStoreImpl. Otherwise
                // the cast throws ClassCastException, and the keys after that element are not
                // handled.
                val key = iterator.next() as String
                val storeImpl = store as KeyFlagStoreImpl
                o0.b.r(storeImpl.context, SetKeyFlagBlock(storeImpl, flag, key))
            }
        }
}
