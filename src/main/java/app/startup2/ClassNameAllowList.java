package app.startup2;

import je.q1_2;

import qf.y1_2;

public final class ClassNameAllowList implements hj.a_2, hj.g_2, kj.a_2, MainActivityComponent, ActivityComponent {

    public final AppComponent appComponent;

    public final ComponentProvider2 componentHolder;
    public final f.l registry;

    public final lj.c_2 lazyFirst;
    public final lj.c_2 lazySecond;

    public ClassNameAllowList(AppComponent appComponent, ComponentProvider2 componentHolder, f.l registry) {
        this.appComponent = appComponent;
        this.componentHolder = componentHolder;
        this.registry = registry;
        // Two lazy providers over this component, distinguished only by index 0 or 1.
        this.lazyFirst = lj.a_2.a(new ComponentProvider(appComponent, this, 0, 0));
        this.lazySecond = lj.a_2.a(new ComponentProvider(appComponent, this, 1, 0));
    }

    /**
     * Maps each listed class-name key to true.
     */
    public final lj.b buildAllowList() {
        // The expected size 27 equals the number of entries added below. Keep the two in step when
        // the list changes.
        y1_2.p(27, "expectedSize");
        androidx.appcompat.widget.b0_2 builder = new androidx.appcompat.widget.b0_2(27);

        builder.l("xj.f", true);
        builder.l("wm.a0", true);
        builder.l("cn.f", true);
        builder.l("kk.h", true);
        builder.l("mk.z", true);
        builder.l("dk.f", true);
        builder.l("pk.l0", true);
        builder.l("rk.l", true);
        builder.l("il.b", true);
        builder.l("jl.i", true);
        builder.l("ll.m", true);
        builder.l("kl.f", true);
        builder.l("nn.p", true);
        builder.l("in.e", true);
        builder.l("bl.s", true);
        builder.l("jn.z", true);
        builder.l("on.u", true);
        builder.l("pn.p", true);
        builder.l("ml.l", true);
        builder.l("sn.n", true);
        builder.l("mm.c0", true);
        builder.l("ul.k0", true);
        builder.l("bl.x0", true);
        builder.l("sk.q", true);
        builder.l("cm.i0", true);
        builder.l("dn.h", true);
        builder.l("im.j", true);
        // Every listed key maps to true. A key not listed is absent from the map rather than
        // mapped to false.
        q1_2 map = builder.f();

        return new lj.b(map);
    }
}
