package app.scan;

import b1.d_2;

/**
 * Each holder wraps one of the six shared instances with its own fixed integer. No two holders
 * here share an integer.
 */
public abstract class SortLambdaHolder {
    public static final d_2 sortByIconHolder = new d_2(1833928479, SortIconLambdas.sortByIconLambda, false);
    public static final d_2 sortIconHolder = new d_2(971624318, SortIconLambdas.sortIconLambda, false);
    public static final d_2 sortBySizeHolder = new d_2(337665884, SortIconLambdas.sortBySizeLambda, false);
    public static final d_2 sortByDateHolder = new d_2(-2119729645, SortIconLambdas.sortByDateLambda, false);
    public static final d_2 sortByAlphabetHolder = new d_2(1617253588, SortIconLambdas.sortByAlphabetLambda, false);
    public static final d_2 favoriteIconHolder = new d_2(-1775485791, SortIconLambdas.favoriteIconLambda, false);
}
