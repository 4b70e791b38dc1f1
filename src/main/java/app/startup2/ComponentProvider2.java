package app.startup2;

public final class ComponentProvider2 implements ij.a_2, ij.e_2, kj.a_2 {

    public final ComponentProvider2 self = this;
    public final AppComponent appComponent;
    public final lj.c_2 lazyServices;

    public ComponentProvider2(AppComponent appComponent) {
        this.appComponent = appComponent;
        // The `eh.a_2` instance is created here at construction and passed to `lj.a_2.a`.
        lazyServices = lj.a_2.a(new eh.a_2());
    }

}
