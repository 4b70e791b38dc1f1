package app.screen;

public abstract class CleanerConstants {

    public static final b1.d_2 cleanerState;

    static {
        CleanerResultsComposableSingletons content = CleanerResultsComposableSingletons.INSTANCE;
        // Created once when the class loads and shared by every reader.
        cleanerState = new b1.d_2(-1439745310, content, false);
    }
}
