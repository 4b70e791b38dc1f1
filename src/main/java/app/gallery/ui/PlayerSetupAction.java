package app.gallery.ui;

import android.net.Uri;

import androidx.media3.exoplayer.ExoPlayer;

import kotlin.jvm.functions.Function2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import je.i0_2;
import je.l1_2;

import kotlinx.coroutines.CoroutineScope;

import m5.a1_2;
import m5.t0_2;
import m5.v0_2;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import v5.x0_2;

public final class PlayerSetupAction extends uo.i_2 implements Function2<Object, Object, Object> {
    public final ExoPlayer player;
    public final androidx.media3.ui.PlayerView playerView;
    public final Uri uri;

    public PlayerSetupAction(ExoPlayer exoPlayer, Uri uri, androidx.media3.ui.PlayerView playerView, Continuation continuation) {
        super(2, continuation);
        this.player = exoPlayer;
        this.uri = uri;
        this.playerView = playerView;
    }

    @Override
    public final Continuation i(Object obj, Continuation continuation) {
        return new PlayerSetupAction(this.player, this.uri, this.playerView, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PlayerSetupAction) i((CoroutineScope) obj, (Continuation) obj2)).k(Unit.INSTANCE);
    }

    @Override
    public final Object k(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Nothing below suspends, so the whole setup happens in one call to k.
        ResultKt.throwOnFailure(obj);
        int itemFlag = f5.u_2.g;
        c6.s_2 clipping = new c6.s_2();
        je.e0_2 emptyIterator = i0_2.b_3;
        l1_2 emptyImmutable = l1_2.e;
        List emptyList = Collections.emptyList();
        l1_2 emptyImmutable2 = l1_2.e;
        f5.p_2 liveBuilder = new f5.p_2();
        f5.s_2 requestMetadata = f5.s_2.a;
        Uri uri = this.uri;
        f5.r_2 localConfig = new f5.r_2(uri, null, null, emptyList, emptyImmutable2, -9223372036854775807L);
        f5.u_2 mediaItem = new f5.u_2("", new f5.o_2(clipping), localConfig, new f5.q_2(liveBuilder), f5.w_2.B, requestMetadata);
        ExoPlayer player = this.player;
        cb.e_2 basePlayer = (cb.e_2) player;
        l1_2 mediaItems = i0_2.D(mediaItem);
        androidx.media3.exoplayer.b impl = (androidx.media3.exoplayer.b) basePlayer;
        impl.V();
        ArrayList mediaSources = new ArrayList<>();
        for (int index = 0; index < mediaItems.d; index++) {
            f5.u_2 item = (f5.u_2) mediaItems.get(index);
            mediaSources.add(impl.r.c(item));
        }
        impl.V();
        impl.z(impl.h0);
        impl.v();
        impl.I++;
        ArrayList holders = impl.p;
        if (!holders.isEmpty()) {
            int size = holders.size();
            // Removing from the end keeps the remaining indices valid, and the loop leaves holders
            // empty.
            for (int index = size - 1; index >= 0; index--) {
                holders.remove(index);
            }
            // Drop the removed entries from the shuffle order and shift the rest down.
            x0_2 shuffleOrder = impl.M;
            int[] shuffled = shuffleOrder.b;
            int[] newShuffled = new int[shuffled.length - size];
            int removed = 0;
            for (int index = 0; index < shuffled.length; index++) {
                int value = shuffled[index];
                // Indices below size belonged to removed entries and are dropped; larger ones
                // shift down by size. E.g. {3,0,4,1} with size 2 becomes {1,2}.
                if (value >= 0 && value < size) {
                    removed++;
                } else {
                    int target = index - removed;
                    if (value >= 0) {
                        value -= size;
                    }
                    newShuffled[target] = value;
                }
            }
            // The replacement order gets a new Random seeded from shuffleOrder.a.nextLong().
            impl.M = new x0_2(newShuffled, new Random(shuffleOrder.a.nextLong()));
        }
        ArrayList newHolders = new ArrayList<>();
        for (int index = 0; index < mediaSources.size(); index++) {
            t0_2 holder = new t0_2((v5.y_2) mediaSources.get(index), impl.q);
            newHolders.add(holder);
            // Each holder's b and a go into holders at the same index, so holders and newHolders
            // keep the same order.
            holders.add(index, new m5.z_2(holder.b, holder.a));
        }
        impl.M = impl.M.a(newHolders.size());
        a1_2 timeline = new a1_2(holders, impl.M);
        boolean empty = timeline.p();
        int windowCount = timeline.d;
        if (!empty && -1 >= windowCount) {
            throw new f5.l();
        }
        int startWindow = timeline.a(impl.H);
        v0_2 playbackInfo = impl.F(impl.h0, timeline, impl.G(timeline, startWindow, -9223372036854775807L));
        int state = playbackInfo.e;
        // If a start window exists and the state is not 1, the state becomes 2 when the timeline
        // is non-empty and the window is in range, and 4 otherwise; e.g. window 0, count 1 and
        // state 3 give 2. In every other case the state is kept.
        if (startWindow != -1 && state != 1) {
            if (!timeline.p() && startWindow < windowCount) {
                state = 2;
            } else {
                state = 4;
            }
        }
        v0_2 newPlaybackInfo = playbackInfo.g(state);
        long startPosition = i5.z_2.E(-9223372036854775807L);
        x0_2 currentOrder = impl.M;
        // The new holders, order, start window and position are posted here before T updates
        // impl.h0 below.
        impl.l_2.i.a(17, new m5.c0_2(newHolders, currentOrder, startWindow, startPosition)).b();
        // The third argument is true only when the new info's b.a differs from the current one and
        // impl.h0.a.p() returns false.
        impl.T(newPlaybackInfo, 0, !impl.h0.b.a.equals(newPlaybackInfo.b.a) && !impl.h0.a.p(), 4, impl.w(newPlaybackInfo), -1, false);
        androidx.media3.exoplayer.b playerImpl = (androidx.media3.exoplayer.b) player;
        playerImpl.I();
        playerImpl.N(true);
        // The view receives the player last, after the media list is in place and N(true) has been
        // called.
        this.playerView.setPlayer(player);
        return Unit.INSTANCE;
    }
}
