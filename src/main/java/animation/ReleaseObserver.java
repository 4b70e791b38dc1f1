package animation;

/**
 * Disposal callback that calls {@code j()} on the owner and then on its
 * {@code a} member.
 */
public final class ReleaseObserver implements androidx.compose.runtime.DisposableEffectResult {

    public final int kind;
    public final y1_2 owner;

    public ReleaseObserver(y1_2 owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void dispose() {
        // Both kinds act the same. owner.j() runs before owner.a.j(), and if the first call
        // throws, the second is skipped.
        switch (kind) {
            case 0: {
                y1_2 service = owner;
                service.j();
                service.a.j();
            } break;
            default: {
                y1_2 service = owner;
                service.j();
                service.a.j();
            } break;
        }
    }
}
