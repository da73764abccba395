package app.typeface;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

import g.m.c.f_2;

public final class FontSpan extends MetricAffectingSpan {
    public final Typeface typeface;

    @Override
    public void updateDrawState(TextPaint textPaint) {
        if (textPaint == null) {
            f_2.e("paint");
            throw null;
        }
        textPaint.setTypeface(this.typeface);
    }

    @Override
    public void updateMeasureState(TextPaint textPaint) {
        if (textPaint == null) {
            f_2.e("paint");
            throw null;
        }
        textPaint.setTypeface(this.typeface);
    }

    public FontSpan(Typeface typeface) {
        this.typeface = typeface;
    }
}
