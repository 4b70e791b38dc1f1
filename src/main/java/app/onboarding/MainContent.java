/*
 * Composable lambda that emits r0.d0_2.b with two wrapped lambdas: a LevelIcon built from level
 * and a ConsentDialogFactory built from style and title, each wrapped by b1.j_2.d.
 */
package app.onboarding;

import no.d0_2;

public final class MainContent implements kotlin.jvm.functions.Function2 {
    public final int level;
    public final t1.f_2 style;
    public final String title;

    public MainContent(int level, t1.f_2 style, String title) {
        this.level = level;
        this.style = style;
        this.title = title;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        androidx.compose.runtime.s_2 composerImpl;
        // Skip recomposition when nothing changed
        if ((((Number) changedArg).intValue() & 3) == 2 && (composerImpl = (androidx.compose.runtime.s_2) composer).x()) {
            composerImpl.N();
        } else {
            r0.d0_2.b(b1.j_2.d(-1777204084, new LevelIcon(this.level, 0), composer), null, b1.j_2.d(-796453302, new ConsentDialogFactory(this.style, 0, this.title), composer), composer, 390);
        }
        return d0_2.a;
    }
}
