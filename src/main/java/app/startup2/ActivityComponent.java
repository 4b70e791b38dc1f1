/*
 * Marker interface extending Hilt's activity component, with no members of its own.
 */
package app.startup2;

public interface ActivityComponent extends dagger.hilt.android.components.ActivityComponent {
}
