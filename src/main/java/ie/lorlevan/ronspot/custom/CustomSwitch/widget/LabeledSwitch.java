/*
 * Draws a toggle as a custom View. onMeasure asks for 48 by 26 dp plus padding, and onDraw paints
 * a pill-shaped track in the brand or grey colour with a white circle at its left or right end.
 * The state lives in isOn. setOn changes it quietly and redraws, while a tap goes through
 * performClick, which flips the state, notifies the listener and then runs the base click
 * handling.
 */
package ie.lorlevan.ronspot.custom.CustomSwitch.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import ie.lorlevan.ronspot.R;

/**
 * An on/off switch: a rounded track with a round thumb at its right end when on. A tap toggles it
 * and tells the OnToggledListener; a disabled switch ignores taps and is drawn faded.
 */
public class LabeledSwitch extends View {

    private static final int DEFAULT_WIDTH_DP = 48;
    private static final int DEFAULT_HEIGHT_DP = 26;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF trackRect = new RectF();
    /**
     * The brand colour is resolved once in the constructor, so the track colour does not follow
     * later resource changes without a new view.
     */
    private final int onColor;
    private final int offColor = Color.parseColor("#BDBDBD");

    private boolean isOn;
    private OnToggledListener onToggledListener;

    public LabeledSwitch(Context context) {
        this(context, null);
    }

    public LabeledSwitch(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LabeledSwitch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        onColor = ContextCompat.getColor(context, R.color.brandPrimaryColor);
        thumbPaint.setColor(Color.WHITE);
        setClickable(true);
        setFocusable(true);
    }

    public boolean isOn() {
        return isOn;
    }

    /**
     * Setting the current value again skips the redraw. No listener is called here, so code can
     * set the state without producing a toggle callback.
     */
    public void setOn(boolean on) {
        if (isOn != on) {
            isOn = on;
            invalidate();
        }
    }

    public void setOnToggledListener(OnToggledListener listener) {
        this.onToggledListener = listener;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        invalidate();
    }

    @Override
    public boolean performClick() {
        // A disabled switch returns false without toggling or notifying anyone.
        if (!isEnabled()) return false;
        setOn(!isOn);
        if (onToggledListener != null) onToggledListener.onSwitched(this, isOn);
        // The base call plays the click sound, sends the accessibility event and runs any
        // OnClickListener, all after the state has already flipped.
        return super.performClick();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // resolveSize keeps the wished size unless the parent imposes a limit. For example, at
        // density 2 with no padding the wish is 96 by 52 px.
        int width = resolveSize((int) (DEFAULT_WIDTH_DP * density) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize((int) (DEFAULT_HEIGHT_DP * density) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = getWidth() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();
        // Nothing is drawn when the padding leaves no room for the track.
        if (right <= left || bottom <= top) return;

        // A disabled switch fades both the track and the thumb to 110 of 255, about 43% opacity.
        int alpha = isEnabled() ? 255 : 110;
        float radius = (bottom - top) / 2f;
        trackRect.set(left, top, right, bottom);
        trackPaint.setColor(isOn ? onColor : offColor);
        trackPaint.setAlpha(alpha);
        canvas.drawRoundRect(trackRect, radius, radius, trackPaint);

        // The thumb sits inside the track, inset by 18% of the half-height. For example, a track
        // 52 px tall gives radius 26, inset 4.68 and thumb radius 21.32, centred 26 px in from the
        // chosen end.
        float inset = radius * 0.18f;
        float thumbRadius = radius - inset;
        float cx = isOn ? right - radius : left + radius;
        thumbPaint.setAlpha(alpha);
        canvas.drawCircle(cx, top + radius, thumbRadius, thumbPaint);
    }

    public interface OnToggledListener {
        void onSwitched(LabeledSwitch labeledSwitch, boolean isOn);
    }
}
