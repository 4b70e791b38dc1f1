/*
 * Marker interface with no members; MainActivityInjector casts the activity's component to it.
 */
package app.startup2;

public interface MainActivityComponent {
}
