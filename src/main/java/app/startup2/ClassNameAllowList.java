package app.startup2;

import com.google.common.collect.ImmutableMap;

import qf.y1_2;

public final class ClassNameAllowList implements dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint, dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, dagger.hilt.internal.GeneratedComponent, MainActivityComponent, ActivityComponent {

    public final AppComponent appComponent;

    public final ComponentProvider2 componentHolder;
    public final f.l registry;

    public final dagger.internal.Provider lazyFirst;
    public final dagger.internal.Provider lazySecond;

    public ClassNameAllowList(AppComponent appComponent, ComponentProvider2 componentHolder, f.l registry) {
        this.appComponent = appComponent;
        this.componentHolder = componentHolder;
        this.registry = registry;
        // Two lazy providers over this component, distinguished only by index 0 or 1.
        this.lazyFirst = dagger.internal.DoubleCheck.provider(new ComponentProvider(appComponent, this, 0, 0));
        this.lazySecond = dagger.internal.DoubleCheck.provider(new ComponentProvider(appComponent, this, 1, 0));
    }

    /**
     * Maps each listed class-name key to true.
     */
    public final java.util.Map<Class<?>, Boolean> getViewModelKeys() {
        // The expected size 27 equals the number of entries added below. Keep the two in step when
        // the list changes.
        y1_2.p(27, "expectedSize");
        ImmutableMap.Builder<String, Boolean> builder = ImmutableMap.builderWithExpectedSize(27);

        builder.put("xj.f", true);
        builder.put("wm.a0", true);
        builder.put("cn.f", true);
        builder.put("kk.h", true);
        builder.put("mk.z", true);
        builder.put("dk.f", true);
        builder.put("pk.l0", true);
        builder.put("rk.l", true);
        builder.put("il.b", true);
        builder.put("jl.i", true);
        builder.put("ll.m", true);
        builder.put("kl.f", true);
        builder.put("nn.p", true);
        builder.put("in.e", true);
        builder.put("bl.s", true);
        builder.put("jn.z", true);
        builder.put("on.u", true);
        builder.put("pn.p", true);
        builder.put("ml.l", true);
        builder.put("sn.n", true);
        builder.put("mm.c0", true);
        builder.put("ul.k0", true);
        builder.put("bl.x0", true);
        builder.put("sk.q", true);
        builder.put("cm.i0", true);
        builder.put("dn.h", true);
        builder.put("im.j", true);
        // Every listed key maps to true. A key not listed is absent from the map rather than
        // mapped to false.
        ImmutableMap<String, Boolean> map = builder.buildOrThrow();

        return dagger.internal.LazyClassKeyMap.of(map);
    }
}
