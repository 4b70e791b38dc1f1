package app.settings;

import composables.KeyedComposable;

public abstract class ComposeDefaults {
    /**
     * Built once at class load, with a fixed key and content.
     */
    public static final KeyedComposable defaultStyle = new KeyedComposable(1419916858, CloseButtonContent.instance, false);
}
