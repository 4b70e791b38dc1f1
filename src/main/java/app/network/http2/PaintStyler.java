/*
 * Plays two roles depending on which constructor and methods are used, casting its untyped fields
 * to whatever that role needs. In the paint role, target is an android Paint and the setters push
 * style values into it, caching the blend mode, shader and color filter in mode, delegate and
 * state. For flow control, target is a StreamRegistry, delegate the FrameSink and state the
 * connection-wide FlowWindow. onReadableBytes sends or queues a stream's data, applyWindow reacts
 * to window increases, and flushWindows splits the connection window among streams. For matching,
 * delegate maps MatchKey to MatchEntry and state is a set of listeners.
 */
package app.network.http2;

import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import bytes.Buffer2;
import callables.CoroutineFunction;
import core.Checks;
import kotlin.coroutines.CoroutineContext;
import events.Listener;
import graphics.ColorFilterHolder;
import graphics.ColorSet;
import graphics.PaintSink;
import graphics.PaintSwitchMaps;
import ops.Options;
import task.MatchEntry;
import task.MatchKey;
import task.MatchResult;
import task.Matcher2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public final class PaintStyler implements PaintSink {
    public static HandlerThread handlerThread;
    public static Handler handler;
    public Object target;
    /**
     * Last blend mode applied to the paint. setBlendModeValue compares against it to skip repeated
     * updates, and the Paint constructor starts it at 3.
     */
    public int mode;
    public Object delegate;
    public Object state;

    public PaintStyler(Paint paint) {
        this.target = paint;
        this.mode = 3;
    }

    public PaintStyler(int mode, Options delegate, CoroutineFunction target, CoroutineContext state) {
        this.target = target;
        this.mode = mode;
        this.delegate = delegate;
        this.state = state;
    }

    public void onReadableBytes(boolean endStream, FlowWindow streamState, Buffer2 source, boolean flush) {
        Checks.checkNotNull(source, "source");
        // Data may go out now only up to the smaller of the stream window and the connection
        // window.
        int toWrite = Math.min(streamState.window, ((FlowWindow) streamState.connection.state).window);
        Buffer2 streamBuffer = streamState.buffer;
        boolean hasPending = streamBuffer.size > 0L;
        int sourceSize = (int) source.size;
        // With nothing queued and a window covering the whole source, everything is sent at once
        // with the caller's endStream flag. With a window of 100 and a source of 250, 100 bytes
        // are sent and what is left in the source is queued.
        if (!hasPending && toWrite >= sourceSize) {
            streamState.writeData(sourceSize, source, endStream);
        } else {
            // Send what the window allows now and queue the rest behind earlier data.
            if (!hasPending && toWrite > 0) {
                streamState.writeData(toWrite, source, false);
            }
            streamBuffer.write(source, (int) source.size);
            // endStream is ORed in, so a later call with false never clears an earlier true.
            streamState.endStream = endStream | streamState.endStream;
        }
        // The sink is flushed only when flush is true; an IOException is rethrown unchecked.
        if (flush) {
            try {
                ((FrameSink) this.delegate).flush();
            } catch (IOException ex) {
                throw new RuntimeException(ex);
            }
        }
    }

    public int getStrokeCapValue() {
        Paint.Cap strokeCap = ((Paint) target).getStrokeCap();
        int index;
        if (strokeCap == null) {
            index = -1;
        } else {
            // BUTT, ROUND and SQUARE become index 1, 2 and 3, which map to 0, 1 and 2. A null or
            // any other cap gives 0.
            index = strokeCap == Paint.Cap.BUTT ? 1 : strokeCap == Paint.Cap.ROUND ? 2 : strokeCap == Paint.Cap.SQUARE ? 3 : -1;
        }
        int cap = 0;
        if (index != 1) {
            if (index != 2) {
                if (index == 3) {
                    cap = 2;
                }
            } else {
                cap = 1;
            }
        }
        return cap;
    }

    public int getStrokeJoinValue() {
        Paint.Join strokeJoin = ((Paint) target).getStrokeJoin();
        int index;
        if (strokeJoin == null) {
            index = -1;
        } else {
            // The index comes from PaintSwitchMaps. Indices 1, 2 and 3 yield 0, 2 and 1, and a
            // null join or any other index yields 0.
            index = PaintSwitchMaps.$SwitchMap$android$graphics$Paint$Join[strokeJoin.ordinal()];
        }
        int join = 0;
        if (index != 1) {
            if (index != 2) {
                if (index == 3) {
                    join = 1;
                }
            } else {
                join = 2;
            }
        }
        return join;
    }

    public void onMatches(List list) {
        boolean done = false;
        for (MatchResult match : (List<MatchResult>) list) {
            MatchKey key = match.key;
            // Matches whose key has no entry are skipped.
            MatchEntry entry = (MatchEntry) ((HashMap) delegate).get(key);
            if (entry != null) {
                for (Matcher2 matcher : (ArrayList<Matcher2>) entry.matchers) {
                    // Every matcher is tried with no early exit. The entry records this match as
                    // its last even when none matched.
                    if (matcher.matches(match)) {
                        done = true;
                    }
                }
                entry.last = match;
            }
        }
        // Listeners are notified at most once per call, however many matchers succeeded.
        if (done) {
            notifyListeners();
        }
    }

    public void notifyListeners() {
        for (Listener listener : (HashSet<Listener>) state) {
            // Each listener receives onEvent with two null arguments.
            listener.onEvent(null, null);
        }
    }

    public void setAlphaValue(float alpha) {
        // Alpha from 0 to 1 scales to 0 to 255 with round-half-even; e.g. 0.5 gives 127.5, which
        // becomes 128.
        int intAlphaVal = (int) (float) Math.rint(alpha * 255.0f);
        ((Paint) target).setAlpha(intAlphaVal);
    }

    public void setBlendModeValue(int blendModeVal) {
        // Nothing changes when ColorSet.sameBlendMode reports the new mode equal to the cached
        // one.
        if (!ColorSet.sameBlendMode(this.mode, blendModeVal)) {
            this.mode = blendModeVal;
            Paint paint = (Paint) this.target;
            // API 29 and later take a BlendMode; older versions use a PorterDuffXfermode.
            if (Build.VERSION.SDK_INT >= 29) {
                paint.setBlendMode(ColorSet.toBlendMode(blendModeVal));
            } else {
                paint.setXfermode(new PorterDuffXfermode(ColorSet.toPorterDuffMode(blendModeVal)));
            }
        }
    }

    public void setColorValue(long colorVal) {
        int argb = ColorSet.toArgb(colorVal);
        ((Paint) target).setColor(argb);
    }

    public void setColorFilterValue(ColorFilterHolder colorFilter) {
        // The holder is kept in state, and a null holder clears the paint's filter.
        this.state = colorFilter;
        ColorFilter filter = colorFilter != null ? colorFilter.colorFilter : null;
        ((Paint) target).setColorFilter(filter);
    }

    public void setFilterBitmapValue(int bitmapVal) {
        // Bitmap filtering is turned on exactly when ColorSet.hasFlag(bitmapVal, 0) is false.
        boolean boolVal = !ColorSet.hasFlag(bitmapVal, 0);
        ((Paint) target).setFilterBitmap(boolVal);
    }

    public void setShaderValue(Shader shaderVal) {
        this.delegate = shaderVal;
        ((Paint) target).setShader(shaderVal);
    }

    public void setStrokeCapValue(int capVal) {
        Paint.Cap cap;
        // Flags are tested in the order 2, 1, 0, and a value that matches none still gives BUTT.
        if (ColorSet.hasCapFlag(capVal, 2)) {
            cap = Paint.Cap.SQUARE;
        } else if (ColorSet.hasCapFlag(capVal, 1)) {
            cap = Paint.Cap.ROUND;
        } else {
            cap = ColorSet.hasCapFlag(capVal, 0) ? Paint.Cap.BUTT : Paint.Cap.BUTT;
        }
        ((Paint) target).setStrokeCap(cap);
    }

    public void setStrokeJoinValue(int joinVal) {
        Paint.Join join;
        // Flags are tested in the order 0, 2, 1, giving MITER, BEVEL or ROUND, with MITER when
        // none match.
        if (ColorSet.hasJoinFlag(joinVal, 0)) {
            join = Paint.Join.MITER;
        } else if (ColorSet.hasJoinFlag(joinVal, 2)) {
            join = Paint.Join.BEVEL;
        } else {
            join = ColorSet.hasJoinFlag(joinVal, 1) ? Paint.Join.ROUND : Paint.Join.MITER;
        }
        ((Paint) target).setStrokeJoin(join);
    }

    public void setStrokeWidthValue(float arg1) {
        ((Paint) target).setStrokeWidth(arg1);
    }

    public void setStyleValue(int styleVal) {
        Paint.Style style;
        // Only 1 selects STROKE; every other value, including out-of-range ones, means FILL.
        if (styleVal == 1) {
            style = Paint.Style.STROKE;
        } else {
            style = Paint.Style.FILL;
        }
        ((Paint) target).setStyle(style);
    }

    public void applyWindow(FlowWindow stream, int window) {
        // A null stream means the connection window grew, so every stream with queued data gets a
        // share through flushWindows.
        if (stream == null) {
            ((FlowWindow) state).increaseWindow(window);
            flushWindows();
            return;
        }
        stream.increaseWindow(window);
        IdGenerator diffs = new IdGenerator();
        // The stream then writes what both windows now allow, and the sink is flushed only if at
        // least one write happened.
        stream.writeAvailable(Math.min(stream.window, ((FlowWindow) stream.connection.state).window), diffs);
        if (diffs.nextId > 0) {
            try {
                ((FrameSink) this.delegate).flush();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }

    public void flushWindows() {
        StreamRegistry registry = (StreamRegistry) this.target;
        FlowWindow[] windows = registry.activeWindows();
        // Arrays.asList is backed by the array, so this shuffles windows in place and varies which
        // stream is served first.
        Collections.shuffle(Arrays.asList(windows));
        int left = ((FlowWindow) this.state).window;
        int pending = windows.length;
        // Share the connection window between the streams that still have queued data.
        while (pending > 0 && left > 0) {
            // Each round offers every waiting stream an equal share, rounded up; e.g. 100 bytes
            // among 3 streams gives 34 each.
            int portion = (int) Math.ceil((float) left / pending);
            int filled = 0;
            for (int i = 0; i < pending && left > 0; i++) {
                FlowWindow stream = windows[i];
                Buffer2 streamBuffer = stream.buffer;
                // A stream takes the least of three amounts: what is left, its share, and its
                // sendable bytes minus what it already reserved in unwritten. Sendable bytes are
                // its queue size capped by its window, with a floor of 0. With 100 left, a stream
                // holding 10 takes 10 and two larger ones take 34 each, leaving 22 for the next
                // round.
                int maxDataLength = Math.min(left, Math.min(Math.max(0, Math.min(stream.window, (int) streamBuffer.size)) - stream.unwritten, portion));
                if (maxDataLength > 0) {
                    stream.unwritten += maxDataLength;
                    left -= maxDataLength;
                }
                // Streams that still have sendable bytes beyond their reservation are compacted to
                // the front and the others drop out. The loop ends when none remain or the window
                // is spent.
                if (Math.max(0, Math.min(stream.window, (int) streamBuffer.size)) - stream.unwritten > 0) {
                    windows[filled] = stream;
                    filled++;
                }
            }
            pending = filled;
        }
        IdGenerator diffs = new IdGenerator();
        for (FlowWindow stream2 : registry.activeWindows()) {
            // Reservations become real writes here and are then reset, so the next call starts
            // from zero unwritten bytes.
            stream2.writeAvailable(stream2.unwritten, diffs);
            stream2.unwritten = 0;
        }
        if (diffs.nextId > 0) {
            try {
                ((FrameSink) this.delegate).flush();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }

    public PaintStyler() {
    }
}
