/*
 * Maps RevenueCat Period.Unit ordinals to case numbers 1 to 5, in the order MONTH, YEAR, DAY,
 * WEEK, UNKNOWN. Each write ignores NoSuchFieldError, so a constant missing from the library
 * leaves its slot at 0 and the class still loads.
 */
package app.paywall2;

import com.revenuecat.purchases.models.Period;

public abstract class PeriodUnitMapping {
    public static final int[] $SwitchMap$com$revenuecat$purchases$models$Period$Unit;

    static {
        int[] iArr = new int[Period.Unit.values().length];
        try {
            // Indexed by ordinal() rather than a fixed position, so the table stays right if the
            // library reorders its constants; YEAR always maps to 2.
            iArr[Period.Unit.MONTH.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[Period.Unit.YEAR.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[Period.Unit.DAY.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            iArr[Period.Unit.WEEK.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            iArr[Period.Unit.UNKNOWN.ordinal()] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        $SwitchMap$com$revenuecat$purchases$models$Period$Unit = iArr;
    }
}
