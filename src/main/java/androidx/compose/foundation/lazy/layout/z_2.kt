/*
 * Captures the arguments of one of two composable calls so that invoke can repeat the call with a
 * fresh Composer. The constructor that takes an a0_2 owner sets d to 0, and invoke then calls
 * p_2.f. The one that takes an m0_2 owner sets d to 1, and invoke calls p_2.d. Both pass the
 * stored key, index and content back unchanged.
 */
package androidx.compose.foundation.lazy.layout

import androidx.compose.runtime.Composer
import androidx.compose.runtime.b
import composable.ComposableContent
import kotlin.jvm.internal.Lambda

class z_2 : Lambda<Any?>, Function2<Any?, Any?, Any?> {
	
	/**
	 * Any value other than 0 reaches the second branch, which casts h to m0_2.
	 */
	@JvmField
	val d: Int
	
	@JvmField
	val h: Any?
	
	@JvmField
	val e: Any?
	
	@JvmField
	val f: Int
	
	@JvmField
	val i: Any?
	
	@JvmField
	val g: Int
	
	constructor(owner: a0_2, key: Any?, index: Int, content: Any?, flags: Int) : super(2) {
		d = 0
		h = owner
		e = key
		f = index
		i = content
		g = flags
	}
	
	constructor(key: Any?, index: Int, owner: m0_2, content: ComposableContent, flags: Int) : super(2) {
		d = 1
		e = key
		f = index
		h = owner
		i = content
		g = flags
	}
	
	override operator fun invoke(p1: Any?, p2: Any?): Any? {
		when (d) {
			
			0 -> {
				val composer = p1 as Composer
				(p2 as Number).toInt()
				
				val changed = b.v(g or 1)
				val index = this.f
				val content = this.i
				p_2.f(h as a0_2, e, index, content, composer, changed)
				return Unit
			}
			else -> {
				val composer = p1 as Composer
				(p2 as Number).toInt()
				
				val changed = b.v(g or 1)
				val content = this.i as ComposableContent
				p_2.d(e, this.f, h as m0_2, content, composer, changed)
				return Unit
			}
		}
	}
}
