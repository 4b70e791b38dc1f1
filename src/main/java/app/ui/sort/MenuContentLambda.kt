/*
 * Supplies three kinds of composable content through one Function3 class, chosen by kind: a
 * two-item dropdown menu whose clicks go to an AppInfoActionHandler, a text row taken by index
 * from a list of strings, and a 16dp icon labelled with a subscription option's id. Each branch
 * casts its arguments and payload to the types that kind expects.
 */
package app.ui.sort

import androidx.compose.runtime.l
import androidx.compose.runtime.m_2
import androidx.compose.runtime.p1_2
import androidx.compose.runtime.s_2
import androidx.compose.runtime.u3_2
import c0.b0_2
import com.revenuecat.purchases.models.SubscriptionOption
import g1.o_2
import r0.b7_2
import r0.c2_2
import r0.r_2
import r0.v7_2
import r0.w7_2
import unnamed.AppInfoActionHandler
import v.u_2

class MenuContentLambda(
    @JvmField val kind: Int,
    @JvmField val payload: Any?
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                // $this$DropdownMenu
                p1 as b0_2
                val composer = p2 as m_2
                val changed = (p3 as Number).toInt()

                // When the flags masked by 0x11 equal exactly 16 and x() returns true, only N()
                // runs and neither menu item is emitted.
                if ((changed and 0x11) == 16 && (composer as s_2).x()) {
                    composer.N()
                } else {
                    val firstText: b1.d_2 = MenuComposables.firstItemText
                    val composerImpl = composer as s_2
                    composerImpl.T(434020691)
                    val handler = payload as AppInfoActionHandler
                    val firstChanged = composerImpl.g(handler)
                    var firstAction = composerImpl.H()
                    val empty: p1_2 = l.a
                    // A new FunctionActionHandler of kind 0 is built and passed to e0 only when
                    // g(handler) is true or H() returned the l.a value; otherwise the object from
                    // H() is reused as the click action.
                    if (firstChanged || firstAction === empty) {
                        firstAction = FunctionActionHandler(handler, 0)
                        composerImpl.e0(firstAction)
                    }
                    val firstClick = firstAction as () -> Unit
                    composerImpl.p(false)
                    r_2.b(firstText, firstClick, null, false, null, null, composerImpl, 6)
                    zd.a_2.b(null, 0.0f, 0L, composerImpl, 0, 7)
                    val secondText: b1.d_2 = MenuComposables.secondItemText
                    composerImpl.T(434027604)
                    val secondChanged = composerImpl.g(handler)
                    var secondAction = composerImpl.H()
                    if (secondChanged || secondAction === empty) {
                        // Same lookup-or-create step as the first item, but building a
                        // FunctionActionHandler of kind 1.
                        secondAction = FunctionActionHandler(handler, 1)
                        composerImpl.e0(secondAction)
                    }
                    val secondClick = secondAction as () -> Unit
                    composerImpl.p(false)
                    r_2.b(secondText, secondClick, null, false, null, null, composerImpl, 6)
                }

                return Unit
            }
            1 -> {
                val index = (p1 as Number).toInt()
                val composer = p2 as m_2
                val changed = (p3 as Number).toInt()

                // When none of the bits in mask 6 are set, e(index) true adds 4 and false adds 2.
                // Example: changed 0x10 with e false gives 0x12, which is 18 under mask 0x13, so
                // x() decides whether only N() runs; with e true it becomes 0x14 and the text is
                // drawn.
                val dirty = if ((changed and 6) == 0) {
                    changed or (if ((composer as s_2).e(index)) 4 else 2)
                } else {
                    changed
                }
                if ((dirty and 0x13) == 18 && (composer as s_2).x()) {
                    composer.N()
                } else {
                    // An index beyond the list throws IndexOutOfBoundsException, and a non-String
                    // element fails the cast.
                    val text = (payload as ArrayList<*>)[index] as String
                    val typography: u3_2 = w7_2.a
                    b7_2.b(
                        text, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                        ((composer as s_2).k(typography) as v7_2).l, composer, 0, 0, 65534
                    )
                }

                return Unit
            }
            else -> {
                // $this$AnimatedVisibility
                p1 as u_2
                val composer = p2 as m_2
                (p3 as Number).toInt()

                val icon = ea.i_2.y()
                // Any kind other than 0 or 1 lands here; the payload must be a SubscriptionOption,
                // whose id forms the icon's description.
                val description = "Subscription Option " + (payload as SubscriptionOption).id
                val tint = n1.q_2.e
                c2_2.b(icon, description, androidx.compose.foundation.layout.c_2.i(o_2.a, 16f), tint, composer, 3456, 0)

                return Unit
            }
        }
    }
}
