/*
 * Function0 that shows the UiState's message as a short Toast in the captured context and returns
 * Unit. The message is read when invoked, not at construction.
 */
package app.media2;

import android.content.Context;
import android.widget.Toast;

import app.files.categories.UiState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShowToastAction implements Function0 {
    public final int kind;
    public final Context context;
    public final UiState state;

    public ShowToastAction(UiState state, Context context, int kind) {
        this.kind = kind;
        this.state = state;
        this.context = context;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(this.context, this.state.message, 0).show();
        return Unit.INSTANCE;
    }
}
