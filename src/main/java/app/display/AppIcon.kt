package app.display

/** The icon of a result entry: the app's own drawable, or a vector image when it has none. */
sealed class AppIcon
