/*
 * Builds a tooltip through Builder, whose build hands itself whole to the private constructor.
 * show either skips the tooltip when its showOnce tag is already true in the preferences file, or
 * records the tag at once and adds the view over the activity's content after the delay. Layout
 * takes the focus from the fixed centre and size when a width was set, otherwise from the focused
 * view's window position relative to this view, then sets the title above or below it. A tap or
 * hideCurrent removes the tooltip, tells the dismiss listener, then runs the queue callback that
 * shows the next one.
 */
package me.toptas.fancyshowcase;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import me.toptas.fancyshowcase.listener.DismissListener;

/**
 * Stand-in for the FancyShowCaseView library (not served). A tooltip: a dimmed layer over the
 * activity's content with a bordered highlight around the focused view and a title; a tap closes
 * it. A tooltip with a showOnce tag is remembered (in this app's preferences) when shown and is
 * skipped afterwards.
 */
@SuppressLint("ViewConstructor")
public class FancyShowCaseView extends FrameLayout {
    private static final String PREFERENCES = "fancy_show_case";

    private final Activity _activity;
    private final Builder _builder;
    private final Paint _paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF _focus = new RectF();
    private DismissListener _dismissListener;
    private Runnable _queueListener;

    private FancyShowCaseView(Builder builder) {
        super(builder._activity);
        _activity = builder._activity;
        _builder = builder;
        setWillNotDraw(false);
        setClickable(true);
        setOnClickListener(v -> hide());

        TextView title = new TextView(_activity);
        if (builder._titleStyle != 0)
            title.setTextAppearance(builder._titleStyle);
        title.setGravity(builder._titleGravity);
        title.setText(builder._title);
        addView(title, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public static boolean isShownBefore(Context context, String id) {
        return preferences(context).getBoolean(id, false);
    }

    public static boolean isVisible(Activity activity) {
        return findCurrent(activity) != null;
    }

    public static void hideCurrent(Activity activity) {
        FancyShowCaseView current = findCurrent(activity);
        if (current != null)
            current.hide();
    }

    private static FancyShowCaseView findCurrent(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        for (int i = 0; content != null && i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof FancyShowCaseView)
                return (FancyShowCaseView) content.getChildAt(i);
        }
        return null;
    }

    private static android.content.SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public void setDismissListener(DismissListener listener) {
        _dismissListener = listener;
    }

    void setQueueListener(Runnable listener) {
        _queueListener = listener;
    }

    /**
     * Shows the tooltip after its delay, or skips it when its showOnce tag was shown before.
     */
    public void show() {
        final String id = _builder._showOnceId;
        if (id != null && isShownBefore(_activity, id)) {
            if (_dismissListener != null)
                _dismissListener.onSkipped(id);
            finished();
            return;
        }
        if (id != null)
            preferences(_activity).edit().putBoolean(id, true).apply();

        final ViewGroup content = _activity.findViewById(android.R.id.content);
        content.postDelayed(() -> content.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)), _builder._delay);
    }

    /**
     * Closes the tooltip and tells the dismiss listener; a tooltip not on screen only closes.
     */
    public void hide() {
        ViewGroup parent = (ViewGroup) getParent();
        if (parent == null)
            return;
        parent.removeView(this);
        if (_dismissListener != null)
            _dismissListener.onDismiss(_builder._showOnceId);
        finished();
    }

    private void finished() {
        if (_queueListener != null)
            _queueListener.run();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        locateFocus();
        // The title stands in the half of the screen away from the highlight.
        View title = getChildAt(0);
        int y = _builder._autoTextPosition && _focus.centerY() < getHeight() / 2f
                ? Math.min((int) _focus.bottom, getHeight() - title.getHeight())
                : Math.max(0, (int) _focus.top - title.getHeight());
        title.layout(0, y, getWidth(), y + title.getHeight());
    }

    private void locateFocus() {
        Builder b = _builder;
        if (b._focusWidth > 0) {
            _focus.set(b._focusX - b._focusWidth / 2f, b._focusY - b._focusHeight / 2f,
                    b._focusX + b._focusWidth / 2f, b._focusY + b._focusHeight / 2f);
        } else if (b._focusView != null) {
            int[] own = new int[2];
            int[] view = new int[2];
            getLocationInWindow(own);
            b._focusView.getLocationInWindow(view);
            Rect rect = new Rect(view[0] - own[0], view[1] - own[1], 0, 0);
            rect.right = rect.left + b._focusView.getWidth();
            rect.bottom = rect.top + b._focusView.getHeight();
            _focus.set(rect);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The whole layer is dimmed, the highlight included, and only a border is drawn around the
        // focus; the library instead clears the focus area so the view beneath shows through.
        canvas.drawColor(Color.argb(0xB0, 0, 0, 0));
        _paint.setStyle(Paint.Style.STROKE);
        _paint.setColor(_builder._borderColor);
        _paint.setStrokeWidth(_builder._borderSize);
        if (_builder._shape == FocusShape.CIRCLE) {
            float radius = _builder._focusRadius > 0 ? _builder._focusRadius
                    : (float) (Math.max(_focus.width(), _focus.height()) / 2 * _builder._radiusFactor);
            canvas.drawCircle(_focus.centerX(), _focus.centerY(), radius, _paint);
        } else {
            canvas.drawRoundRect(_focus, _builder._roundRectRadius, _builder._roundRectRadius, _paint);
        }
    }

    /**
     * Collects a tooltip's focus, shape, title and showOnce tag.
     */
    public static class Builder {
        private final Activity _activity;
        private View _focusView;
        private FocusShape _shape = FocusShape.CIRCLE;
        private String _title;
        private int _titleStyle;
        private int _titleGravity = Gravity.CENTER;
        private int _borderColor = Color.WHITE;
        private int _borderSize;
        private boolean _autoTextPosition;
        private String _showOnceId;
        private long _delay;
        private double _radiusFactor = 1;
        private int _roundRectRadius;
        private int _focusX;
        private int _focusY;
        private int _focusWidth;
        private int _focusHeight;
        private int _focusRadius;

        public Builder(Activity activity) {
            _activity = activity;
        }

        public Builder focusOn(View view) {
            _focusView = view;
            return this;
        }

        public Builder focusShape(FocusShape shape) {
            _shape = shape;
            return this;
        }

        public Builder title(String title) {
            _title = title;
            return this;
        }

        public Builder titleStyle(int style, int gravity) {
            _titleStyle = style;
            _titleGravity = gravity;
            return this;
        }

        public Builder focusBorderColor(int color) {
            _borderColor = color;
            return this;
        }

        public Builder focusBorderSize(int size) {
            _borderSize = size;
            return this;
        }

        public Builder enableAutoTextPosition() {
            _autoTextPosition = true;
            return this;
        }

        public Builder showOnce(String id) {
            _showOnceId = id;
            return this;
        }

        public Builder delay(int millis) {
            _delay = millis;
            return this;
        }

        public Builder focusCircleRadiusFactor(double factor) {
            _radiusFactor = factor;
            return this;
        }

        public Builder roundRectRadius(int radius) {
            _roundRectRadius = radius;
            return this;
        }

        /**
         * A circle at this centre and radius, in place of the focused view's bounds.
         */
        public Builder focusCircleAtPosition(int x, int y, int radius) {
            return focusRectAtPosition(x, y, radius * 2, radius * 2).radius(radius);
        }

        /**
         * A rectangle at this centre and size, in place of the focused view's bounds.
         */
        public Builder focusRectAtPosition(int x, int y, int width, int height) {
            _focusX = x;
            _focusY = y;
            _focusWidth = width;
            _focusHeight = height;
            return this;
        }

        private Builder radius(int radius) {
            _focusRadius = radius;
            return this;
        }

        public FancyShowCaseView build() {
            return new FancyShowCaseView(this);
        }
    }
}
