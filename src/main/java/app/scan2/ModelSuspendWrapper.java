/*
 * A continuation that stores the value it is resumed with, sets the top bit of labelBits and calls
 * ScanViewModel.refreshAvPromotion again with itself.
 */
package app.scan2;

public final class ModelSuspendWrapper extends uo.c_2 {
    public final ScanViewModel viewModel;

    public int labelBits;

    public Object result;

    public ScanViewModel model;

    public ModelSuspendWrapper(ScanViewModel viewModel, uo.c_2 completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object k(Object value) {
        this.result = value;

        labelBits |= Integer.MIN_VALUE;

        return ScanViewModel.refreshAvPromotion(viewModel, this);
    }
}
