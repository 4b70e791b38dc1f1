/*
 * Supplies the terms button's row content by rendering ReadTermsText.
 */
package app.ui.style

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

val TermsTextContent: @Composable RowScope.() -> Unit = {
    ReadTermsText()
}
