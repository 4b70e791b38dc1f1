/*
 * Function0 that passes the UiState's getUri() result, read at call time, to a one-argument
 * callback and returns Unit, discarding the callback's own result.
 */
package app.media2;

import app.files.categories.UiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class UriCallbackAction implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final UiState uiState;

    public UriCallbackAction(Function1 function1, UiState uiState, int i) {
        this.kind = i;
        this.callback = function1;
        this.uiState = uiState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // All four branches make the same call, so the outcome does not depend on kind.
        switch (this.kind) {
            case 0:
                this.callback.invoke(this.uiState.getUri());
                return Unit.INSTANCE;
            case 1:
                this.callback.invoke(this.uiState.getUri());
                return Unit.INSTANCE;
            case 2:
                this.callback.invoke(this.uiState.getUri());
                return Unit.INSTANCE;
            default:
                this.callback.invoke(this.uiState.getUri());
                return Unit.INSTANCE;
        }
    }
}
