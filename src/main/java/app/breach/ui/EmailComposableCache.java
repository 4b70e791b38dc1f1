/*
 * Holds two static composable lambdas wrapping the EmailFieldComposables singletons, one per kind.
 * Both are built once, when the class initializes, so every caller shares the same instances.
 */
package app.breach.ui;

/** Cached composables for the email field. */
public abstract class EmailComposableCache {

	public final static androidx.compose.runtime.internal.ComposableLambdaImpl enterEmailContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(1998099973, false, EmailFieldComposables.enterEmail);

	public final static androidx.compose.runtime.internal.ComposableLambdaImpl deleteEmailContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(169155554, false, EmailFieldComposables.deleteEmail);
}
