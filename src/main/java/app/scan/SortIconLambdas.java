/*
 * Six stateless composable bodies are selected by kind. Kinds 0 and 1 pass a vector, a localized
 * description and the constant n1.q_2.e to c2_2.b. Kinds 2 to 4 pass the size, date and alphabet
 * sort strings to b7_2.b, and kind 5 builds a FavoriteButton. Each branch first lets the composer
 * skip when nothing changed. The sort vector is built on first use and kept in a static AppUtils
 * field, so later compositions reuse it.
 */
package app.scan;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.StaticProvidableCompositionLocal;

import app.helpers.AppUtils;
import app.icons.AppIcons;
import app.util.SharedHelpers;
import app.util5.FavoriteButtonKt;

import com.android.billingclient.api.t_2;

import ee.evralor.security.R;

import n1.p0;

import no.d0_2;

import r0.b7_2;
import r0.c1_2;
import r0.c2_2;
import r0.e1_2;

import t1.e_2;
import t1.f_2;
import t1.h0_2;

public final class SortIconLambdas implements kotlin.jvm.functions.Function2 {
    public static final SortIconLambdas sortByIconLambda = new SortIconLambdas(0);
    public static final SortIconLambdas sortIconLambda = new SortIconLambdas(1);
    public static final SortIconLambdas sortBySizeLambda = new SortIconLambdas(2);
    public static final SortIconLambdas sortByDateLambda = new SortIconLambdas(3);
    public static final SortIconLambdas sortByAlphabetLambda = new SortIconLambdas(4);
    public static final SortIconLambdas favoriteIconLambda = new SortIconLambdas(5);
    /**
     * Values 0 to 4 match their own cases; anything else, including 5, runs the FavoriteButton
     * branch.
     */
    public final int kind;

    public SortIconLambdas(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        kotlin.Unit unit = d0_2.a;
        Composer composer;
        switch (this.kind) {
            case 0:
                composer = (Composer) obj;
                // Nothing changed and the composer may skip this group
                if ((((Number) obj2).intValue() & 3) == 2 && ((ComposerImpl) composer).getSkipping()) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                } else {
                    // Kind 1 below uses the same tint constant and flags; the two branches differ
                    // only in the vector and the string.
                    c2_2.b(AppIcons.getFavoriteIcon(), SharedHelpers.stringResource(R.string.add_to_favorites, composer), null, n1.q_2.e, composer, 3072, 4);
                }
                return unit;
            case 1:
                composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && ((ComposerImpl) composer).getSkipping()) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                } else {
                    // The cached sort vector lives in AppUtils.pictureAsPdfIcon, which stays null
                    // until this branch first fills it.
                    f_2 sortIcon = AppUtils.pictureAsPdfIcon;
                    // Builds the sort vector once and caches it
                    if (sortIcon == null) {
                        e_2 builder = new e_2("AutoMirrored.Filled.Sort", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96);
                        int defaultFill = h0_2.a;
                        p0 fill = new p0(n1.q_2.b);
                        // Three groups of commands, each finished with g(), are recorded before
                        // the list is handed to the builder.
                        t_2 t_2Var = new t_2(4);
                        t_2Var.o(3.0f, 18.0f);
                        t_2Var.l(6.0f);
                        t_2Var.t(-2.0f);
                        t_2Var.m(3.0f, 16.0f);
                        t_2Var.t(2.0f);
                        t_2Var.g();
                        t_2Var.o(3.0f, 6.0f);
                        t_2Var.t(2.0f);
                        t_2Var.l(18.0f);
                        t_2Var.m(21.0f, 6.0f);
                        t_2Var.m(3.0f, 6.0f);
                        t_2Var.g();
                        t_2Var.o(3.0f, 13.0f);
                        t_2Var.l(12.0f);
                        t_2Var.t(-2.0f);
                        t_2Var.m(3.0f, 11.0f);
                        t_2Var.t(2.0f);
                        t_2Var.g();
                        // Attaches the recorded commands with the fill; builder.b() must come
                        // after this, or the vector would be built without the path.
                        e_2.a(builder, t_2Var.a_4, fill, 1.0f, 2, 1.0f);
                        sortIcon = builder.b();
                        // Writing the vector back makes the null check fail from the next
                        // composition on.
                        AppUtils.pictureAsPdfIcon = sortIcon;
                    }
                    // The description is looked up on every composition, even when the vector is
                    // cached.
                    c2_2.b(sortIcon, SharedHelpers.stringResource(R.string.sort, composer), null, n1.q_2.e, composer, 3072, 4);
                }
                return unit;
            case 2:
                composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && ((ComposerImpl) composer).getSkipping()) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                } else {
                    // Kinds 2, 3 and 4 differ only in the string resource; all other arguments,
                    // including the final mask 131070, are the same. Unlike the breach title, no
                    // style is read from a composition local here.
                    b7_2.b(SharedHelpers.stringResource(R.string.sort_by_size, composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                }
                return unit;
            case 3:
                composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && ((ComposerImpl) composer).getSkipping()) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                } else {
                    b7_2.b(SharedHelpers.stringResource(R.string.sort_by_date, composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                }
                return unit;
            case 4:
                composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && ((ComposerImpl) composer).getSkipping()) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                } else {
                    b7_2.b(SharedHelpers.stringResource(R.string.sort_by_alphabet, composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                }
                return unit;
            default:
                composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && ((ComposerImpl) composer).getSkipping()) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                } else {
                    f_2 favoriteIcon = AppIcons.getFavoriteIcon();
                    String strStringResource = SharedHelpers.stringResource(R.string.add_to_favorites, composer);
                    StaticProvidableCompositionLocal colorsLocal = e1_2.a;
                    // Reads field a of the value provided through e1_2.a and uses it as the button
                    // tint, so the tint follows whatever an ancestor supplies.
                    long tint = ((c1_2) ((ComposerImpl) composer).consume(colorsLocal)).a;
                    // Passes the icon, description, the constant n1.q_2.e and the consumed tint,
                    // with fixed flags 384 and 48.
                    FavoriteButtonKt.FavoriteButton(favoriteIcon, strStringResource, n1.q_2.e, tint, 0, 0, composer, 384, 48);
                }
                return unit;
        }
    }
}
