package company.km.syncosmo.android.ui.custom.styling;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;

import company.km.syncosmo.android.help_classes.DeviceUtils;

/**
 * Replaces each part of a text written in square brackets by the same words drawn on a rounded
 * background, for example "Get [PRO]" shows "Get PRO" with "PRO" as a badge.
 */
public class SpanRoundedBackgroundReplacer {
    private SpanRoundedBackgroundReplacer() {
    }

    /**
     * The radius and paddings are in dp. Text without brackets comes back unchanged; an opening
     * bracket without its closing one is kept as it is.
     */
    public static CharSequence parseToSpannable(String text, int textColor, int backgroundColor, int radius, int paddingVertical, int paddingHorizontal) {
        SpannableStringBuilder result = new SpannableStringBuilder();
        int index = 0;
        while (index < text.length()) {
            int open = text.indexOf('[', index);
            int close = open < 0 ? -1 : text.indexOf(']', open);
            if (close < 0) {
                result.append(text.substring(index));
                break;
            }
            result.append(text, index, open);
            int start = result.length();
            result.append(text, open + 1, close);
            result.setSpan(new RoundedBackgroundSpan(textColor, backgroundColor,
                            DeviceUtils.convertDpToPx(radius), DeviceUtils.convertDpToPx(paddingVertical), DeviceUtils.convertDpToPx(paddingHorizontal)),
                    start, result.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            index = close + 1;
        }
        return result;
    }

    /**
     * Draws its text in textColor over a rounded rectangle of backgroundColor, widened by the
     * horizontal padding on both sides.
     */
    private static class RoundedBackgroundSpan extends ReplacementSpan {
        private final int _textColor;
        private final int _backgroundColor;
        private final float _radius;
        private final float _paddingVertical;
        private final float _paddingHorizontal;

        RoundedBackgroundSpan(int textColor, int backgroundColor, float radius, float paddingVertical, float paddingHorizontal) {
            _textColor = textColor;
            _backgroundColor = backgroundColor;
            _radius = radius;
            _paddingVertical = paddingVertical;
            _paddingHorizontal = paddingHorizontal;
        }

        @Override
        public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            return Math.round(paint.measureText(text, start, end) + 2 * _paddingHorizontal);
        }

        @Override
        public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
            float width = paint.measureText(text, start, end) + 2 * _paddingHorizontal;
            RectF rect = new RectF(x, y + paint.ascent() - _paddingVertical, x + width, y + paint.descent() + _paddingVertical);
            int color = paint.getColor();
            paint.setColor(_backgroundColor);
            canvas.drawRoundRect(rect, _radius, _radius, paint);
            paint.setColor(_textColor);
            canvas.drawText(text, start, end, x + _paddingHorizontal, y, paint);
            paint.setColor(color);
        }
    }
}
