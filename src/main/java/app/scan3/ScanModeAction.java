/*
 * Action that passes a fixed scan mode to the onSelected callback and returns Unit. Kinds 0 and 1
 * pick QUICK; kind 2 and any other value pick COMPREHENSIVE, so kind 7, for example, selects
 * COMPREHENSIVE.
 */
package app.scan3;

public final class ScanModeAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final kotlin.jvm.functions.Function1 onSelected;

    public ScanModeAction(int kind, kotlin.jvm.functions.Function1 onSelected) {
        this.kind = kind;
        this.onSelected = onSelected;
    }

    @Override
    public final Object invoke() {
        // The callback receives only the mode; the kind is never passed on, so two kinds that map
        // to the same mode cannot be told apart by the receiver.
        switch (kind) {
            case 0:
                {
                    ScanMode mode = ScanMode.QUICK;
                    onSelected.invoke(mode);
                    return no.d0_2.a;
                }
            case 1:
                {
                    ScanMode mode = ScanMode.QUICK;
                    onSelected.invoke(mode);
                    return no.d0_2.a;
                }
            case 2:
                {
                    ScanMode mode = ScanMode.COMPREHENSIVE;
                    onSelected.invoke(mode);
                    return no.d0_2.a;
                }
            default:
                {
                    ScanMode mode = ScanMode.COMPREHENSIVE;
                    onSelected.invoke(mode);
                    return no.d0_2.a;
                }
        }
    }
}
