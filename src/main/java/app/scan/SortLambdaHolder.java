/*
 * Wraps each of the six SortIconLambdas instances in a ComposableLambdaImpl with its own fixed key
 * and tracking off. The holders are created once, when the class initialises, so every caller
 * shares them.
 */
package app.scan;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class SortLambdaHolder {
    public static final ComposableLambdaImpl sortByIconHolder = new ComposableLambdaImpl(1833928479, false, SortIconLambdas.sortByIconLambda);
    public static final ComposableLambdaImpl sortIconHolder = new ComposableLambdaImpl(971624318, false, SortIconLambdas.sortIconLambda);
    public static final ComposableLambdaImpl sortBySizeHolder = new ComposableLambdaImpl(337665884, false, SortIconLambdas.sortBySizeLambda);
    public static final ComposableLambdaImpl sortByDateHolder = new ComposableLambdaImpl(-2119729645, false, SortIconLambdas.sortByDateLambda);
    public static final ComposableLambdaImpl sortByAlphabetHolder = new ComposableLambdaImpl(1617253588, false, SortIconLambdas.sortByAlphabetLambda);
    /**
     * Wraps kind 5, the FavoriteButton body, which is distinct from the kind 0 holder at the top.
     */
    public static final ComposableLambdaImpl favoriteIconHolder = new ComposableLambdaImpl(-1775485791, false, SortIconLambdas.favoriteIconLambda);
}
