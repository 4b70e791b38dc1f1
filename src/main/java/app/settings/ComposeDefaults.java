/*
 * Holds one composable lambda, created once when the class loads, that wraps the value of
 * CloseButtonContentKt.getCloseButtonContent().
 */
package app.settings;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposeDefaults {
    public static final ComposableLambdaImpl defaultStyle = new ComposableLambdaImpl(1419916858, false, app.ui.style.CloseButtonContentKt.getCloseButtonContent());
}
