/*
 * Text span that sets one fixed Typeface on the paint both when text is measured and when it is
 * drawn, so layout widths match the drawn glyphs; a null paint throws.
 */
package app.typeface;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

import kotlin.jvm.internal.Intrinsics;

public final class FontSpan extends MetricAffectingSpan {
    public final Typeface typeface;

    @Override
    public void updateDrawState(TextPaint textPaint) {
        Intrinsics.checkNotNullParameter(textPaint, "paint");
        textPaint.setTypeface(this.typeface);
    }

    @Override
    public void updateMeasureState(TextPaint textPaint) {
        Intrinsics.checkNotNullParameter(textPaint, "paint");
        textPaint.setTypeface(this.typeface);
    }

    public FontSpan(Typeface typeface) {
        this.typeface = typeface;
    }
}
