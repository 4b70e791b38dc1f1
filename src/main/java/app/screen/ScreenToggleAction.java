/*
 * Zero-argument callback that updates a CleanerResultsViewModel according to kind. Kinds 0 and 1
 * pass false to onNotificationPermissionResult and give FALSE to the rate dialog state. Kind 2
 * passes true and gives FALSE to the permission-denied state, and any other kind only gives FALSE
 * to that state.
 */
package app.screen;

import kotlin.jvm.functions.Function0;

import no.d0_2;

public final class ScreenToggleAction implements Function0 {

    public final int kind;
    public final CleanerResultsViewModel owner;

    public ScreenToggleAction(CleanerResultsViewModel viewModel, int kind) {
        this.kind = kind;
        this.owner = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                CleanerResultsViewModel viewModel = this.owner;
                viewModel.onNotificationPermissionResult(false);
                viewModel.mutableRateDialogState.h(Boolean.FALSE);
                return d0_2.a;
            }
            case 1: {
                CleanerResultsViewModel viewModel = this.owner;
                viewModel.onNotificationPermissionResult(false);
                viewModel.mutableRateDialogState.h(Boolean.FALSE);
                return d0_2.a;
            }
            case 2: {
                CleanerResultsViewModel viewModel = this.owner;
                viewModel.onNotificationPermissionResult(true);
                viewModel.mutablePermissionDenied.h(Boolean.FALSE);
                return d0_2.a;
            }
            default:
                // Unlike case 2, this branch does not call onNotificationPermissionResult.
                this.owner.mutablePermissionDenied.h(Boolean.FALSE);
                return d0_2.a;
        }
    }
}
