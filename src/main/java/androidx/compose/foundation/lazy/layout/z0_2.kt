/*
 * Packs one composable call with its arguments so that invoke can run it again later with a new
 * Composer. Each constructor stores the call target in e, its arguments in f and h, the incoming
 * flags in g and a selector in d. invoke casts those fields back to the types its branch needs.
 * Selector 1 calls the content lambda directly. Selectors 2 to 4 go to a subcompose layout, a
 * keyed effect and a surface layout, 5 and 6 go to an indication or interaction layout, and 0
 * calls e on the a1_2 held in h.
 */
package androidx.compose.foundation.lazy.layout

import androidx.compose.runtime.Composer
import androidx.compose.runtime.b
import composable.ComposableContent
import effect.KeyedEffect
import indication.IndicationLayouts
import interaction.InteractionGroup
import interaction.InteractionLayouts
import interaction.InteractionState
import kotlin.jvm.internal.Lambda
import layout.SubcomposeLayouts
import layout.SubcomposeState
import modifier.ContentAlignment
import modifier.EmptyModifier
import modifier.UiModifier
import surface.SurfaceLayouts
import surface.SurfaceState

// Restart lambda whose target call is selected by [d].
class z0_2 : Lambda<Any?>, Function2<Any?, Any?, Any?> {
	
	/**
	 * The first constructor sets this to 1 and the InteractionState and InteractionGroup
	 * constructors set 5 and 6. The second constructor stores whatever switchId it receives, and
	 * any value not matched in invoke takes the else branch.
	 */
	@JvmField
	val d: Int
	
	/**
	 * Call target whose expected type depends on d: composable content, a measure policy, an
	 * effect body or y0_2 content.
	 */
	@JvmField
	val e: Function<*>
	
	/**
	 * First argument slot; selector 3 requires an Array here, 4 a ContentAlignment, and 5 and 6 a
	 * no-argument action.
	 */
	@JvmField
	val f: Any?
	
	@JvmField
	val h: Any?
	
	@JvmField
	val g: Int
	
	constructor(content: ComposableContent, arg1: Any?, arg2: Any?, flags: Int) : super(2) {
		d = 1
		e = content
		f = arg1
		h = arg2
		g = flags
	}
	
	/**
	 * Parameter order differs from field order: arg2 goes to h and arg1 to f, so the receiver or
	 * state that invoke later casts from h must come first.
	 */
	constructor(arg2: Any?, arg1: Any?, content: Function<*>, flags: Int, switchId: Int) : super(2) {
		d = switchId
		h = arg2
		f = arg1
		e = content
		g = flags
	}
	
	constructor(group: InteractionGroup, action: Function0<*>, content: y0_2, flags: Int) : super(2) {
		d = 6
		h = group
		f = action
		e = content
		g = flags
	}
	
	constructor(state: InteractionState, action: Function0<*>, content: y0_2, flags: Int) : super(2) {
		d = 5
		h = state
		f = action
		e = content
		g = flags
	}
	
	@Suppress("UNCHECKED_CAST")
	override operator fun invoke(p1: Any?, p2: Any?): Any? {
		when (d) {
			
			0 -> {
				val composer = p1 as Composer
				(p2 as Number).toInt()
				
				val changed = b.v(g or 1)
				val content = e as ComposableContent
				(h as a1_2).e(f, content, composer, changed)
				return Unit
			}
			1 -> {
				val composer = p1 as Composer
				(p2 as Number).toInt()
				
				// Here 1 is or-ed onto the result of b.v instead of onto g before the call, unlike
				// the other branches.
				val changed = b.v(g) or 1
				val arg1 = f
				val arg2 = h
				(e as ComposableContent).invoke(arg1, arg2, composer, changed)
				return Unit
			}
			2 -> {
				val composer = p1 as Composer
				(p2 as Number).toInt()
				
				val changed = b.v(g or 1)
				val measurePolicy = e as Function2<Any?, Any?, Any?>
				SubcomposeLayouts.subcomposeLayout(
					h as SubcomposeState, f as UiModifier, measurePolicy, composer, changed
				)
				return Unit
			}
			3 -> {
				val composer = p1 as Composer
				(p2 as Number).toInt()
				
				val array = f as Array<Any?>
				// A fresh copy of the key array is passed, so the effect never receives the array
				// object stored in f.
				val keys = array.copyOf()
				val changed = b.v(g or 1)
				(h as KeyedEffect).run(keys, e as Function1<Any?, Any?>, composer, changed)
				return Unit
			}
			4 -> {
				val composer = p1 as Composer
				(p2 as Number).toInt()
				
				val changed = b.v(g or 1)
				val alignment = f as ContentAlignment
				val content = e as ComposableContent
				SurfaceLayouts.surfaceLayout(
					h as SurfaceState, alignment, content, composer, changed
				)
				return Unit
			}
			5 -> {
				val composer = p1 as Composer
				(p2 as Number).toInt()
				
				val changed = b.v(g or 1)
				// Selector 5 uses the empty modifier because this class stores no modifier for it.
				val modifier = EmptyModifier.INSTANCE
				val content = e as y0_2
				IndicationLayouts.indicationLayout(
					h as InteractionState, f as () -> Unit, modifier, content, composer, changed
				)
				return Unit
			}
			else -> {
				// Reached for 6 and for any selector not matched above, so h must then hold an
				// InteractionGroup.
				val composer = p1 as Composer
				(p2 as Number).toInt()
				
				val changed = b.v(g or 1)
				val content = e as y0_2
				InteractionLayouts.interactionLayout(
					h as InteractionGroup, f as () -> Unit, content, composer, changed
				)
				return Unit
			}
		}
	}
}
