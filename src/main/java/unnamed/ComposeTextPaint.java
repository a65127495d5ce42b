/*
 * Extends TextPaint with cached copies of the last colour, brush, shadow, decoration and draw
 * style, so most setters change the real paint only when the new value differs from the cached
 * one. Colour and brush share state: setting a colour clears the brush and shader, and applying a
 * shader brush clears the cached colour, so the most recent of the two wins. Some updates go
 * through a lazily created PaintWrapper bound to this paint, and others call the inherited Paint
 * setters directly.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Shader;
import android.text.TextPaint;

import kotlin.NoWhenBranchMatchedException;

public final class ComposeTextPaint extends TextPaint {
    /**
     * The last colour passed to setArgbColor; it starts at 0, so a first call with 0 is ignored.
     */
    public int argbColor;
    public ColorValue composeColor;
    public LazyValue shaderState;
    /**
     * Size the current shader was built for; null means no shader brush has been built yet.
     */
    public SizeValue brushSize;
    public BrushSpec brush;
    public ShadowSpec shadow;
    public DecorationFlags textDecoration;
    public PaintStyle drawStyle;
    public PaintWrapper delegate;

    public ComposeTextPaint(int flags) {
        super(flags);
    }

    /**
     * Creates the wrapper on first use and caches it, so every later call shares one PaintWrapper
     * bound to this paint.
     */
    public final PaintWrapper getDelegate() {
        PaintWrapper delegate = this.delegate;
        return delegate != null ? delegate : (this.delegate = new PaintWrapper(this));
    }

    public final void setArgbColor(int color) {
        if (color != this.argbColor) {
            this.getDelegate().applyArgbColor(color);
            this.argbColor = color;
        }
    }

    /**
     * A null brush clears all shader state. A solid brush becomes a plain color. A shader brush's
     * shader is rebuilt only when the brush or its size differs. Any other brush type throws
     * NoWhenBranchMatchedException.
     */
    public final void setBrush(BrushSpec newBrush, long size, float alpha) {
        if (newBrush == null) {
            this.shaderState = null;
            this.brush = null;
            this.brushSize = null;
            this.setShader((Shader)null);
        } else {
            if (newBrush instanceof SolidBrush) {
                // Alpha is multiplied into the solid colour, and the early return leaves shader
                // fields to setComposeColor, which clears them only when the colour actually
                // changes.
                long newColor = ColorMath.multiplyAlpha(alpha, ((SolidBrush)newBrush).color);
                this.setComposeColor(newColor);
                return;
            }

            if (!(newBrush instanceof ShaderBrush)) {
                throw new NoWhenBranchMatchedException();
            } else {
                sameBrush: {
                    if (PaintStyle.areEqual(this.brush, newBrush)) {
                        SizeValue currentSize = this.brushSize;
                        // A null size never matches, so the first shader brush always goes on to
                        // the rebuild check below.
                        if (currentSize == null ? false : SizeValue.equalsPacked(currentSize.packed, size)) {
                            break sameBrush;
                        }
                    }

                    // the shader is only rebuilt for a specified size
                    if (size != FeedPartsKt.UNSPECIFIED_SIZE) {
                        this.brush = newBrush;
                        this.brushSize = new SizeValue(size);
                        this.shaderState = LazyFactory.create(new ShaderFactory(newBrush, size));
                    }
                }

                // The shader is pushed from shaderState even when nothing was rebuilt. Clearing
                // composeColor makes a later setComposeColor with the old colour count as a change
                // and restore the plain colour.
                PaintWrapper paintWrapper = this.getDelegate();
                LazyValue shaderHolder = this.shaderState;
                paintWrapper.setShader(shaderHolder != null ? (Shader)shaderHolder.getValue() : null);
                this.composeColor = null;
                ModifierKt.applyAlpha(this, alpha);
            }
        }
    }

    public final void setComposeColor(long color) {
        ColorValue current = this.composeColor;
        boolean changed;
        if (current == null) {
            changed = true;
        } else {
            // A colour equal to the cached one does nothing, which avoids resetting the shader on
            // repeated calls.
            changed = !ColorValue.equalsValue(current.value, color);
        }

        if (changed) {
            // 16 marks an unspecified color
            if (color != 16L) {
                ColorValue newValue = new ColorValue(color);
                this.composeColor = newValue;
                // A real colour replaces any brush, so the shader and its cached brush and size
                // are dropped together.
                this.setColor(DrawingHelpers.toArgb(color));
                this.shaderState = null;
                this.brush = null;
                this.brushSize = null;
                this.setShader((Shader)null);
            }
        }

    }

    public final void setDrawStyle(PaintStyle newStyle) {
        // A null style or one equal to the cached style is ignored, so the paint is touched only
        // on a real change.
        if (newStyle != null && !PaintStyle.areEqual(this.drawStyle, newStyle)) {
            this.drawStyle = newStyle;
            if (newStyle.equals(FillStyle.INSTANCE)) {
                this.setStyle(Paint.Style.FILL);
            } else if (newStyle instanceof StrokeStyle) {
                this.getDelegate().setStyleMode(1);
                this.getDelegate().setStrokeWidth(((StrokeStyle)newStyle).strokeWidth);
                this.getDelegate().paint.setStrokeMiter(((StrokeStyle)newStyle).strokeMiter);
                this.getDelegate().setStrokeJoin(((StrokeStyle)newStyle).strokeJoin);
                this.getDelegate().setStrokeCap(((StrokeStyle)newStyle).strokeCap);
                // The path effect is cleared on every switch to stroke, so no earlier effect
                // carries over.
                this.getDelegate().paint.setPathEffect(null);
            } else {
                throw new NoWhenBranchMatchedException();
            }

        }
    }

    public final void setShadow(ShadowSpec newShadow) {
        // A null shadow is ignored, and an equal one skips the Android call.
        if (newShadow != null && !PaintStyle.areEqual(this.shadow, newShadow)) {
            this.shadow = newShadow;
            if (newShadow.equals(ShadowSpec.NONE)) {
                this.clearShadowLayer();
            } else {
                float blur = this.shadow.blurRadius;
                // Android's setShadowLayer removes the shadow when the radius is 0, so a zero blur
                // is raised to the smallest positive float to keep a sharp shadow.
                float radius = blur == 0.0F ? Float.MIN_VALUE : blur;
                // The offset packs x as float bits in the high 32 bits and y in the low 32. For
                // example, 0x3F800000_40000000 gives dx 1.0 and dy 2.0.
                float dx = Float.intBitsToFloat((int)(this.shadow.offset >> 32));
                float dy = Float.intBitsToFloat((int)(this.shadow.offset & 4294967295L));
                this.setShadowLayer(radius, dx, dy, DrawingHelpers.toArgb(this.shadow.color));
            }

        }
    }

    public final void setTextDecoration(DecorationFlags newTextDecoration) {
        if (newTextDecoration != null && !PaintStyle.areEqual(this.textDecoration, newTextDecoration)) {
            this.textDecoration = newTextDecoration;
            // bit 1 is underline, bit 2 is line-through
            int mask = newTextDecoration.mask;
            // (mask | 1) == mask holds only when that bit is already set. A mask of 3 turns on
            // both underline and strike-through, and a mask of 2 turns on strike-through only.
            this.setUnderlineText((mask | 1) == mask);
            int currentMask = this.textDecoration.mask;
            this.setStrikeThruText((currentMask | 2) == currentMask);
        }
    }
}
