// Stands in for it.sephiroth.android.library.xtooltip (not served here): a text tooltip shown next to its anchor.
package it.sephiroth.android.library.xtooltip;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

/**
 * A PopupWindow holding a text bubble (with an optional arrow) above or below its anchor. It closes
 * on the touches its ClosePolicy names once its activate delay has passed, and when the anchor leaves
 * the window.
 */
public class Tooltip {

    /**
     * This stub has only TOP and BOTTOM, whereas the library's Gravity also offers LEFT, RIGHT and
     * CENTER. Here TOP can fall back only to BOTTOM.
     */
    public enum Gravity {
        TOP, BOTTOM
    }

    private static final int DEFAULT_BUBBLE_COLOR = 0xEE333333;

    private final Context context;
    private final View anchor;
    private final int xOffset;
    private final int yOffset;
    private final ClosePolicy closePolicy;
    private final long activateDelay;
    private final Integer styleId;
    private final CharSequence text;
    private final int maxWidth;
    private final boolean showArrow;
    private final Animation floatingAnimation;

    private PopupWindow popupWindow;
    private ObjectAnimator floatAnimator;
    private long activeAt;

    private Tooltip(Builder builder) {
        context = builder.context;
        anchor = builder.anchor;
        xOffset = builder.xOffset;
        yOffset = builder.yOffset;
        closePolicy = builder.closePolicy;
        activateDelay = builder.activateDelay;
        styleId = builder.styleId;
        text = builder.text;
        maxWidth = builder.maxWidth;
        showArrow = builder.arrow;
        floatingAnimation = builder.floatingAnimation;
    }

    /**
     * This stub ignores fitToScreen. It always clamps x inside the screen margins and opens a TOP
     * tooltip below when y would be negative. In the library, the flag decides whether the tooltip
     * is adjusted to fit the screen.
     */
    public void show(View parent, Gravity gravity, boolean fitToScreen) {
        View anchorView = anchor != null ? anchor : parent;
        if (parent == null || anchorView == null || parent.getWindowToken() == null) return;

        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        float density = metrics.density;
        int margin = (int) (8 * density);
        int arrowSize = showArrow ? (int) (8 * density) : 0;

        int bubbleColor = DEFAULT_BUBBLE_COLOR;
        TextView textView = new TextView(context);
        textView.setTextColor(Color.WHITE);
        if (styleId != null && styleId != 0) {
            TextViewCompat.setTextAppearance(textView, styleId);
            TypedArray a = context.obtainStyledAttributes(styleId, new int[]{android.R.attr.colorBackground});
            bubbleColor = a.getColor(0, DEFAULT_BUBBLE_COLOR);
            a.recycle();
        }
        int pad = (int) (10 * density);
        textView.setPadding(pad, pad, pad, pad);
        textView.setText(text);
        int widthLimit = metrics.widthPixels - 2 * margin;
        textView.setMaxWidth(maxWidth > 0 ? Math.min(maxWidth, widthLimit) : widthLimit);
        GradientDrawable bubble = new GradientDrawable();
        bubble.setColor(bubbleColor);
        bubble.setCornerRadius(6 * density);
        textView.setBackground(bubble);

        int[] anchorLocation = new int[2];
        anchorView.getLocationOnScreen(anchorLocation);
        int anchorCenterX = anchorLocation[0] + anchorView.getWidth() / 2 + xOffset;

        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        textView.measure(unspecified, unspecified);
        int contentWidth = textView.getMeasuredWidth();
        int contentHeight = textView.getMeasuredHeight() + arrowSize;

        Gravity side = gravity == null ? Gravity.TOP : gravity;
        int y = side == Gravity.TOP
                ? anchorLocation[1] - contentHeight + yOffset
                : anchorLocation[1] + anchorView.getHeight() + yOffset;
        if (side == Gravity.TOP && y < 0) {
            // no room above: open below
            side = Gravity.BOTTOM;
            y = anchorLocation[1] + anchorView.getHeight() + yOffset;
        }
        int x = anchorCenterX - contentWidth / 2;
        x = Math.max(margin, Math.min(x, metrics.widthPixels - contentWidth - margin));

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        ArrowView arrowView = null;
        if (showArrow) {
            arrowView = new ArrowView(context, bubbleColor, side == Gravity.TOP);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(2 * arrowSize, arrowSize);
            lp.leftMargin = Math.max(0, Math.min(anchorCenterX - x - arrowSize, contentWidth - 2 * arrowSize));
            arrowView.setLayoutParams(lp);
        }
        if (arrowView != null && side == Gravity.BOTTOM) content.addView(arrowView);
        content.addView(textView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        if (arrowView != null && side == Gravity.TOP) content.addView(arrowView);

        popupWindow = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setClippingEnabled(false);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchInterceptor(this::onTouch);
        popupWindow.setOnDismissListener(this::stopAnimation);

        activeAt = SystemClock.uptimeMillis() + activateDelay;
        parent.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                hide();
            }
        });
        popupWindow.showAtLocation(parent, android.view.Gravity.NO_GRAVITY, x, y);
        startAnimation(content, side);
    }

    private boolean onTouch(View view, MotionEvent event) {
        int action = event.getActionMasked();
        boolean outside = action == MotionEvent.ACTION_OUTSIDE;
        if (action != MotionEvent.ACTION_DOWN && !outside) return true;
        if (SystemClock.uptimeMillis() < activeAt) return true;
        if (closePolicy == null || (outside ? closePolicy.outside() : closePolicy.inside())) {
            hide();
        }
        return true;
    }

    private void hide() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        stopAnimation();
    }

    private void startAnimation(View content, Gravity side) {
        if (floatingAnimation == null || floatingAnimation.radius == 0) return;
        float distance = floatingAnimation.radius * context.getResources().getDisplayMetrics().density;
        floatAnimator = ObjectAnimator.ofFloat(content, View.TRANSLATION_Y, 0f, side == Gravity.TOP ? -distance : distance);
        floatAnimator.setDuration(floatingAnimation.duration);
        floatAnimator.setRepeatMode(ValueAnimator.REVERSE);
        floatAnimator.setRepeatCount(7);
        floatAnimator.start();
    }

    private void stopAnimation() {
        if (floatAnimator != null) {
            floatAnimator.cancel();
            floatAnimator = null;
        }
    }

    public static class Builder {
        private final Context context;
        private View anchor;
        private int xOffset;
        private int yOffset;
        private ClosePolicy closePolicy = ClosePolicy.Companion.getTOUCH_ANYWHERE_NO_CONSUME();
        private long activateDelay;
        private Integer styleId;
        private CharSequence text = "";
        private int maxWidth;
        private boolean arrow = true;
        private Animation floatingAnimation;

        public Builder(Context context) {
            this.context = context;
        }

        // follow (keep tracking the anchor as it moves) is not supported: the tooltip stays where it opened
        public Builder anchor(View view, int xoff, int yoff, boolean follow) {
            this.anchor = view;
            this.xOffset = xoff;
            this.yOffset = yoff;
            return this;
        }

        public Builder closePolicy(ClosePolicy policy) {
            this.closePolicy = policy;
            return this;
        }

        public Builder activateDelay(long delayMillis) {
            this.activateDelay = delayMillis;
            return this;
        }

        // a style whose android:textColor/textSize apply to the text and android:colorBackground to the bubble
        public Builder styleId(Integer styleId) {
            this.styleId = styleId;
            return this;
        }

        public Builder text(CharSequence text) {
            this.text = text;
            return this;
        }

        public Builder maxWidth(int maxWidth) {
            this.maxWidth = maxWidth;
            return this;
        }

        public Builder arrow(boolean arrow) {
            this.arrow = arrow;
            return this;
        }

        // the overlay highlight on the anchor is not drawn
        public Builder overlay(boolean overlay) {
            return this;
        }

        public Builder floatingAnimation(Animation animation) {
            this.floatingAnimation = animation;
            return this;
        }

        public Tooltip create() {
            return new Tooltip(this);
        }
    }

    /** A gentle up-and-down float: radius in dp, duration of one sweep in ms. */
    public static final class Animation {

        public static final CompanionObject Companion = new CompanionObject();

        final int radius;
        final long duration;

        Animation(int radius, long duration) {
            this.radius = radius;
            this.duration = duration;
        }

        public static final class CompanionObject {
            private static final Animation DEFAULT = new Animation(4, 400);

            private CompanionObject() {
            }

            public Animation getDEFAULT() {
                return DEFAULT;
            }
        }
    }

    private static final class ArrowView extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();
        private final boolean pointsDown;

        ArrowView(Context context, int color, boolean pointsDown) {
            super(context);
            this.pointsDown = pointsDown;
            paint.setColor(color);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float w = getWidth(), h = getHeight();
            path.reset();
            if (pointsDown) {
                path.moveTo(0, 0);
                path.lineTo(w, 0);
                path.lineTo(w / 2f, h);
            } else {
                path.moveTo(0, h);
                path.lineTo(w, h);
                path.lineTo(w / 2f, 0);
            }
            path.close();
            canvas.drawPath(path, paint);
        }
    }
}
