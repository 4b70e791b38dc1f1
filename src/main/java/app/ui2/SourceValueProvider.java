/*
 * Supplies a value from an IssuesUiState lazily through Function0. Kind 0 reads value and any
 * other kind reads details, in both cases only when the state is a SuccessResult.
 */
package app.ui2;

import app.scan.flow.IssuesUiState;
import app.scan.flow.SuccessResult;

import kotlin.jvm.functions.Function0;

import app.collections.readonly.x_2;

public final class SourceValueProvider implements Function0 {

    public final int kind;
    public final IssuesUiState source;

    public SourceValueProvider(IssuesUiState source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                IssuesUiState issues = source;
                // Any state that is not a SuccessResult, including null because instanceof is
                // false for null, yields x_2.a.
                return issues instanceof SuccessResult ? ((SuccessResult) issues).value : x_2.a;
            default:
                IssuesUiState scan = source;
                return scan instanceof SuccessResult ? ((SuccessResult) scan).details : x_2.a;
        }
    }
}
