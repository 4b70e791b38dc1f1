/*
 * Holds a type code and a productType string that serves as the separator in appendJoined, the
 * value build requires, and the text toString returns for some types.
 */
package app.query

import com.android.billingclient.api.d0_2
import java.io.IOException
import java.util.Objects
import unnamed.MiscUtils

class QueryBuilder(val type: Int) : QueryPart {

    @JvmField
    var productType: String? = null

    constructor(type: Int, query: String?, flag: Boolean) : this(type) {
        productType = query
    }

    constructor(query: String, type: Int) : this(type) {
        productType = query
    }

    override fun accept(visitor: QueryVisitor) {}
    override fun getProductType(): String? = productType

    // Appends the iterator's items, separated by productType.
    fun appendJoined(builder: java.lang.StringBuilder, iterator: MutableIterator<*>) {
        try {
            if (iterator.hasNext()) {
                val next = iterator.next()
                // A null item throws NullPointerException; CharSequence items are appended as they
                // are, other items through toString.
                Objects.requireNonNull(next)
                builder.append(if (next is CharSequence) next else next.toString())
                while (iterator.hasNext()) {
                    // productType goes between items, so a, b and c with ", " give "a, b, c"; a
                    // null productType is appended as the text null.
                    builder.append(productType as CharSequence?)
                    val next2 = iterator.next()
                    Objects.requireNonNull(next2)
                    builder.append(if (next2 is CharSequence) next2 else next2.toString())
                }
            }
        } catch (e: IOException) {
            throw AssertionError(e)
        }
    }

    fun build(): d0_2 {
        // build refuses to create a d0_2 until productType is set, throwing
        // IllegalArgumentException instead.
        if (productType == null) {
            throw IllegalArgumentException("Product type must be set")
        } else {
            return d0_2(this)
        }
    }

    override fun toString(): String {
        return when (this.type) {
            // Type 1 returns productType as text, or "null" when unset; type 8 passes a builder
            // holding "<", productType and '>' to MiscUtils.appendStringChar.
            1 -> productType.toString()
            8 -> MiscUtils.appendStringChar(java.lang.StringBuilder("<"), productType, '>')
            else -> super.toString()

        }
    }
}
