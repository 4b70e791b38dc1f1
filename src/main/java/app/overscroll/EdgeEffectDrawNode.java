/*
 * Draws the EdgeEffect instances held in effects for the four sides of the node, in one of two
 * ways fixed at construction. Kind 0 calls parentScope.b() first and then draws each active effect
 * straight onto the platform canvas with a rotation and a translation. Kind 1 records the effects,
 * followed by the output of parentScope.b(), into a cached RenderNode that gets extra room on an
 * axis with no active effect, and then draws that node back shifted so the recorded offset
 * cancels. Both kinds pass the size to overscrollState.l() first and call overscrollState.g() when
 * an EdgeEffect.draw call returned true.
 */
package app.overscroll;

import android.graphics.Canvas;
import android.graphics.RecordingCanvas;
import android.graphics.RenderNode;
import android.os.Build;
import android.widget.EdgeEffect;

import androidx.appcompat.widget.i2_2;
import androidx.compose.runtime.MutableState;

import g2.u0_2;

import app.overscroll.f0_2;
import app.overscroll.m1_2;
import app.overscroll.n_2;
import app.overscroll.o_2;
import app.overscroll.y_2;

public final class EdgeEffectDrawNode extends u0_2 implements k1.f_2 {
    /**
     * Selects the branch in c: 0 from the first constructor and 1 from the second; it never
     * changes after construction.
     */
    public final int kind;
    public final n_2 overscrollState;
    public final f0_2 effects;
    // Holds the padding layer for kind 0 and the lazily created RenderNode for kind 1
    public Object renderNode;
    
    /**
     * Kind 0: c later reads this m1_2 back from renderNode, and its b field is the c0.n1_2 whose
     * values offset each edge.
     */
    public EdgeEffectDrawNode(n_2 overscrollState, f0_2 effects, m1_2 layer) {
        super();

        this.kind = 0;
        this.overscrollState = overscrollState;
        this.effects = effects;
        this.renderNode = layer;
    }
    
    /**
     * Kind 1: renderNode starts null, and getRenderNode creates the node on first use.
     */
    public EdgeEffectDrawNode(n_2 overscrollState, f0_2 effects) {
        super();
        
        this.kind = 1;
        this.overscrollState = overscrollState;
        this.effects = effects;
    }

    /**
     * When m1.e_2.e(size) is true, both branches only call parentScope.b() and return.
     * EdgeEffect.draw returns true while its animation needs more frames, and that result decides
     * whether overscrollState.g() runs.
     */
    @Override
    public final void c(final f2.i0_2 parentScope) {
        switch(this.kind) {
            case 0: {
                final p1.b drawContext = parentScope.a;
                this.overscrollState.l(drawContext.j());
                if (!m1.e_2.e(drawContext.j())) {
                    // Kind 0 calls parentScope.b() before drawing any effect, so the effects are
                    // drawn after its output.
                    parentScope.b();
                    ((MutableState) this.overscrollState.c).getValue();
                    
                    // The MutableState value read just above is discarded; in Compose, a state
                    // read made while drawing is recorded, so a later write can trigger another
                    // draw.
                    final Canvas globalCanvas = n1.c_2.a(drawContext.b.v());
                    boolean overscrolled = false;
                    final var effects = this.effects;
                    final c0.n1_2 contentPadding = ((m1_2) this.renderNode).b;
                    
                    // A side is drawn only when f0_2.f is true for its field. The left side uses
                    // rotation 270 and offset (-b, P), where b is m1.e_2.b(size) and P is the
                    // start padding. A translate after a rotation acts in the rotated frame, so
                    // with b = 800 and P = 16 the effect's origin lands at screen point (16, 800)
                    // and its x axis points up.
                    if(f0_2.f(effects.f)) {
                        final EdgeEffect left = effects.c();
                        overscrolled = EdgeEffectDrawNode.drawEdgeOffset(270.0f, androidx.compose.ui.geometry.OffsetKt.Offset(-m1.e_2.b(drawContext.j()), parentScope.a0(contentPadding.b(parentScope.getLayoutDirection()))), left, globalCanvas);
                    }
                    if(f0_2.f(effects.d)) {
                        final EdgeEffect top = effects.e();
                        // The draw call comes before "|| overscrolled" so that it always runs; in
                        // the other order, drawing would be skipped for this edge once an earlier
                        // edge returned true.
                        overscrolled = EdgeEffectDrawNode.drawEdgeOffset(0.0f, androidx.compose.ui.geometry.OffsetKt.Offset(0.0f, parentScope.a0(contentPadding.b)), top, globalCanvas) || overscrolled;
                    }
                    if(f0_2.f(effects.g)) {
                        final EdgeEffect right = effects.d();
                        // Rotation 90 maps a translate (tx, ty) to screen (-ty, tx). With D =
                        // m1.e_2.d(size) = 400 and an end padding of 16, the offset (0, 16 - 400)
                        // puts the origin at (384, 0), with the x axis pointing down.
                        overscrolled = EdgeEffectDrawNode.drawEdgeOffset(90.0f, androidx.compose.ui.geometry.OffsetKt.Offset(0.0f, (parentScope.a0(contentPadding.d(parentScope.getLayoutDirection())) - kotlin.math.MathKt.roundToInt(m1.e_2.d(drawContext.j())))), right, globalCanvas) || overscrolled;
                    }
                    if(f0_2.f(effects.e)) {
                        final EdgeEffect bottom = effects.b();
                        // Rotation 180 negates both axes, so the offset (-D, P - b) puts the
                        // origin at (D, b - P): for D = 400, b = 800 and P = 16 that is (400,
                        // 784), with the x axis pointing left.
                        overscrolled = EdgeEffectDrawNode.drawEdgeOffset(180.0f, androidx.compose.ui.geometry.OffsetKt.Offset(-m1.e_2.d(drawContext.j()), (parentScope.a0(contentPadding.d) - m1.e_2.b(drawContext.j()))), bottom, globalCanvas) || overscrolled;
                    }
                    // overscrolled is true when any of the four draw calls returned true.
                    if(overscrolled) {
                        this.overscrollState.g();
                        return;
                    }
                    return;
                }
                parentScope.b();
                return;
            }
            default: {
                final p1.b drawContext = parentScope.a;
                this.overscrollState.l(drawContext.j());
                if (!m1.e_2.e(drawContext.j())) {
                    ((MutableState) this.overscrollState.c).getValue();
                    // targetWidth is the a0 value of y_2.a. It sets both the extra room given to
                    // the RenderNode and the shift pair applied while recording.
                    final float targetWidth = parentScope.a0(y_2.a);
                    final Canvas nativeCanvas = n1.c_2.a(drawContext.b.v());
                    var effects = this.effects;

                    // An axis counts as active when its main field passes f0_2.f or its second
                    // field passes f0_2.g. hasVertical covers fields d, h, e and i; hasHorizontal
                    // covers f, j, g and k.
                    boolean hasVertical = f0_2.f(effects.d) || f0_2.g(effects.h)|| f0_2.f(effects.e) || f0_2.g(effects.i);
                    boolean hasHorizontal = f0_2.f(effects.f) || f0_2.g(effects.j)|| f0_2.f(effects.g) || f0_2.g(effects.k);
                    
                    // q1.f_2.g gets the node with the canvas size. The width grows by twice the
                    // rounded targetWidth when only hasVertical holds, and the height grows by the
                    // same amount when only hasHorizontal holds; for example, targetWidth 10.4 on
                    // a 1080-wide canvas gives 1080 + 2 * 10 = 1100.
                    if (hasVertical && hasHorizontal) {
                       q1.f_2.g(this.getRenderNode(), nativeCanvas.getWidth(), nativeCanvas.getHeight());
                    } else if (hasVertical) {
                        q1.f_2.g(this.getRenderNode(), (kotlin.math.MathKt.roundToInt(targetWidth) * 2) + nativeCanvas.getWidth(), nativeCanvas.getHeight());
                    } else if (hasHorizontal){
                        q1.f_2.g(this.getRenderNode(), nativeCanvas.getWidth(), nativeCanvas.getHeight() + (2 * kotlin.math.MathKt.roundToInt(targetWidth)));
                    } else {
                        // With no active effect on either axis, nothing is recorded and only
                        // parentScope.b() runs.
                        parentScope.b();
                        return;
                    }
                    
                    // Recording begins before any effect is drawn, so the effects are recorded
                    // under whatever parentScope.b() writes later through recordingCanvas.
                    final RecordingCanvas softwareCanvas = this.getRenderNode().beginRecording();
                    boolean isInvalidated = false;
                    // For each side, the second effect is drawn when f0_2.g holds and then
                    // finished. It is drawn at a rotation 180 degrees away from that side's main
                    // effect. The fields j, h, k and i are filled from effects.a() on first use
                    // and reused after that.
                    if(f0_2.g(effects.j)) {
                        final EdgeEffect leftRetracting = ((effects.j != null) ? effects.j : (effects.j = effects.a()));
                        EdgeEffectDrawNode.drawEdge(90.0f, leftRetracting, softwareCanvas);
                        leftRetracting.finish();
                    }

                    final o_2 pullApi = o_2.a;
                    
                    // Only the main effects' draw results set isInvalidated; the results from
                    // drawing the finished second effects are ignored.
                    if(f0_2.f(effects.f)) {
                        final EdgeEffect left = effects.c();
                        if(EdgeEffectDrawNode.drawEdge(270.0f, left, 
                                softwareCanvas)) {
                            isInvalidated = true;
                        }
                        
                        // When f0_2.g also holds for the main field, the second effect is pulled.
                        // On API 31 and up, the distance is what pullApi.b(left) returns; below
                        // 31, the distance is 0.
                        if(f0_2.g(effects.f)) {
                            final float pullFromStart = m1.b.f(this.overscrollState.f());
                            final EdgeEffect leftUpper = ((effects.j != null) ? effects.j : (effects.j = effects.a()));
                            final int sdk = Build.VERSION.SDK_INT;
                            final float distance = sdk >= 31 ? pullApi.b(left) : 0.0f;
                            // Left and bottom pass 1 minus their value, while top and right pass
                            // their value unchanged; a value of 0.25 becomes 0.75 here.
                            final float delta = 1 - pullFromStart;
                            // pullApi.c is used only from API 31 on. Older releases fall back to
                            // EdgeEffect.onPull with the same two arguments.
                            if (sdk >= 31) {
                                pullApi.c(leftUpper, distance, delta);
                            } else {
                                leftUpper.onPull(distance, delta);
                            }
                        }
                    }
                    
                    if(f0_2.g(effects.h)) {
                        final EdgeEffect topRetracting = ((effects.h != null) ? effects.h : (effects.h = effects.a()));
                        EdgeEffectDrawNode.drawEdge(180.0f, topRetracting, softwareCanvas);
                        topRetracting.finish();
                    }

                    if(f0_2.f(effects.d)) {
                        final EdgeEffect top = effects.e();
                        if(EdgeEffectDrawNode.drawEdge(0.0f, top, 
                                softwareCanvas)){
                            isInvalidated = true;
                        }

                        if(f0_2.g(effects.d)) {
                            // Same pull step as the left side, but the value from m1.b.e is passed
                            // unchanged instead of as 1 minus it.
                            final float pullFromTop = m1.b.e(this.overscrollState.f());
                            final EdgeEffect topUpper = ((effects.h != null) ? effects.h : (effects.h = effects.a()));
                            final int sdk = Build.VERSION.SDK_INT;
                            final float distance = sdk >= 31 ? pullApi.b(top) : 0.0f;
                            if (sdk >= 31) {
                                pullApi.c(topUpper, distance, pullFromTop);
                            } else {
                                topUpper.onPull(distance, pullFromTop);
                            }
                        }
                    }
                    
                    if(f0_2.g(effects.k)) {
                        final EdgeEffect rightRetracting = ((effects.k != null) ? effects.k : (effects.k = effects.a()));
                        EdgeEffectDrawNode.drawEdge(270.0f, rightRetracting, softwareCanvas);
                        rightRetracting.finish();
                    }

                    if(f0_2.f(effects.g)) {
                        final EdgeEffect right = effects.d();
                        if(EdgeEffectDrawNode.drawEdge(90.0f, right, softwareCanvas)) {
                            isInvalidated = true;
                        }

                        if(f0_2.g(effects.g)) {
                            // Right reads m1.b.f as left does, yet passes the value unchanged.
                            final float pullFromRight = m1.b.f(this.overscrollState.f());
                            final EdgeEffect rightUpper = ((effects.k != null) ? effects.k : (effects.k = effects.a()));
                            final int sdk = Build.VERSION.SDK_INT;
                            final float distance = sdk >= 31 ? pullApi.b(right) : 0.0f;
                            if (sdk >= 31) {
                                pullApi.c(rightUpper, distance, pullFromRight);
                            } else {
                                rightUpper.onPull(distance, pullFromRight);
                            }
                        }
                    }
                    
                    if(f0_2.g(effects.i)) {
                        final EdgeEffect bottomRetracting = ((effects.i != null) ? effects.i : (effects.i = effects.a()));
                        EdgeEffectDrawNode.drawEdge(0.0f, bottomRetracting, softwareCanvas);
                        bottomRetracting.finish();
                    }

                    if(f0_2.f(effects.e)) {
                        final EdgeEffect bottom = effects.b();
                        if(EdgeEffectDrawNode.drawEdge(180.0f, bottom, 
                                softwareCanvas)) {
                            isInvalidated = true;
                        }

                        if(f0_2.g(effects.e)) {
                            // Bottom reads m1.b.e as top does, but passes 1 minus it, as left
                            // does.
                            final float pullFromBottom = m1.b.e(this.overscrollState.f());
                            final EdgeEffect bottomUpper = ((effects.i != null) ? effects.i : (effects.i = effects.a()));
                            final int sdk = Build.VERSION.SDK_INT;
                            final float distance = sdk >= 31 ? pullApi.b(bottom) : 0.0f;
                            final float delta = 1 - pullFromBottom;
                            if (sdk >= 31) {
                                pullApi.c(bottomUpper, distance, delta);
                            } else {
                                bottomUpper.onPull(distance, delta);
                            }
                        }
                    }

                    // overscrollState.g() runs at most once per draw, however many effects
                    // returned true.
                    if(isInvalidated){
                        this.overscrollState.g();
                    }
                    // The shift is 0 on an active axis and targetWidth on the other, matching the
                    // room added to the node. With only hasVertical true, the pair is
                    // (targetWidth, 0).
                    final float ceilVertical = hasVertical ? 0.0f : targetWidth;
                    final float ceilHorizontal = hasHorizontal ? 0.0f : targetWidth;

                    // Draw the content into the render node, using the recording canvas as the draw target
                    final c3.n_2 layoutDirection = parentScope.getLayoutDirection();
                    final n1.b recordingCanvas = new n1.b();
                    recordingCanvas.a = softwareCanvas;
                    final long size = drawContext.j();
                    // The density, layout direction, canvas, size and layer held by drawContext.b
                    // are saved into the previous* locals and replaced while parentScope.b() runs.
                    // All five are written back in the finally block, so drawContext is left as it
                    // was found even if drawing throws.
                    final c3.c_2 previousDensity = drawContext.b.A();
                    final c3.n_2 previousLayoutDirection = drawContext.b.E();
                    final n1.o_2 previousCanvas = drawContext.b.v();
                    final long previousSize = drawContext.b.I();
                    final i2_2 context = drawContext.b;
                    final q1.b previousLayer = (q1.b) context.c;
                    context.a0(parentScope);
                    context.c0(layoutDirection);
                    context.Z(recordingCanvas);
                    context.d0(size);
                    context.c = null;
                    recordingCanvas.e();
                    try {
                        ((ig.u_2) drawContext.b.b).I(ceilHorizontal, ceilVertical);
                        try {
                            parentScope.b();
                        } catch (Throwable t) {
                            ((ig.u_2) drawContext.b.b).I(-ceilHorizontal, -ceilVertical);
                            throw t;
                        }
                        ((ig.u_2) drawContext.b.b).I(-ceilHorizontal, -ceilVertical);
                    } finally {
                        recordingCanvas.q();
                        final i2_2 restored = drawContext.b;
                        restored.a0(previousDensity);
                        restored.c0(previousLayoutDirection);
                        restored.Z(previousCanvas);
                        restored.d0(previousSize);
                        restored.c = previousLayer;
                    }

                    // endRecording comes after the finally block, once the output of
                    // parentScope.b() is fully recorded and drawContext is restored.
                    this.getRenderNode().endRecording();

                    final int restoreCount = nativeCanvas.save();
                    nativeCanvas.translate(-ceilHorizontal, -ceilVertical);
                    nativeCanvas.drawRenderNode(this.getRenderNode());
                    nativeCanvas.restoreToCount(restoreCount);
                    return;
                }

                parentScope.b();
                return;
            }
        }
    }

    /**
     * Only the kind 1 branch calls this. The node is created once and cached in renderNode, so
     * every call returns the same instance. For kind 0 the field holds an m1_2, which the
     * RenderNode cast would reject.
     */
    public RenderNode getRenderNode() {
        RenderNode renderNode = ((RenderNode)this.renderNode);
        if(renderNode == null) {
            renderNode = RenderNodes.createOverscrollNode();
            this.renderNode = renderNode;
        }
        return renderNode;
    }

    /**
     * Rotates about the canvas origin without translating. Rotation 0 skips the save and restore,
     * and in either case the EdgeEffect.draw result is returned.
     */
    public static boolean drawEdge(final float rotationDegrees, final EdgeEffect effect, final Canvas softwareCanvas) {
        if(rotationDegrees == 0.0f) {
            return effect.draw(softwareCanvas);
        }
        final int count = softwareCanvas.save();
        softwareCanvas.rotate(rotationDegrees);
        final boolean draw = effect.draw(softwareCanvas);
        softwareCanvas.restoreToCount(count);
        return draw;
    }

    /**
     * Saves, rotates, then translates by the offset's m1.b.e and m1.b.f parts in the rotated
     * frame. It restores to the saved count so neither transform reaches later drawing.
     */
    public static boolean drawEdgeOffset(final float rotation, final long offset, final EdgeEffect effect, final Canvas nativeCanvas) {
        final int save = nativeCanvas.save();
        nativeCanvas.rotate(rotation);
        nativeCanvas.translate(m1.b.e(offset), m1.b.f(offset));
        final boolean draw = effect.draw(nativeCanvas);
        nativeCanvas.restoreToCount(save);
        return draw;
    }
}
