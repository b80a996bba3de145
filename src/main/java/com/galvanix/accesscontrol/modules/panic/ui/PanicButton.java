/*
 * Draws a round panic button with a faint outer disc, a shadowed gradient inner disc, a bell icon
 * and a progress arc, and reports presses through TriggerListener. onMeasure picks a square side,
 * adds 16dp of padding on every edge and lays out the circles and icon. A press (onDown) redoes
 * that layout with a 9% inner margin and a reversed gradient, and a release or cancel in
 * onTouchEvent restores the 7% layout. In immediate mode onDown calls onTrigger at once; in
 * long-press mode it starts an arc animation and a Timer of equal length that calls onTrigger
 * unless a release cancels both first.
 */
package com.galvanix.accesscontrol.modules.panic.ui;

import android.animation.Animator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.core.content.res.ResourcesCompat;

import com.galvanix.accesscontrol.R;

import java.util.Timer;
import java.util.TimerTask;

public class PanicButton extends View
{
    private static final String TAG = "CustomPanicButton";
    private static final String PROPERTY_START_ANGLE = "startAngle";
    private static final String PROPERTY_SWEEP_ANGLE = "sweepAngle";
    private float progress = 0.0f;

    /**
     * Arc stroke width in pixels; the top-left of progressCircle is also pulled outward by half of
     * it.
     */
    private float strokeWidth = 15f;
    private int min = 0;
    private int max = 0;
    private int startAngle = -90;
    private int color = Color.parseColor("#FF7474");
    /**
     * In milliseconds, used both as the arc animation length and as the timer delay, so the arc
     * reaches 360 degrees just as onTrigger fires.
     */
    private int duration = 3000;
    /**
     * While false, the first touch triggers immediately with no arc or timer.
     */
    private boolean doTriggerOnLongPress = false;
    /**
     * Current sweep of the progress arc in degrees (0 to 360), read by onDraw and reset to 0 on
     * release.
     */
    private int angle = 0;
    /**
     * Square side chosen in onMeasure, without padding; the press and release handlers reuse it,
     * so their geometry depends on a measure pass having run.
     */
    private int calculatedSize;
    private Drawable ic;
    private TriggerListener onTriggerListener;
    private ValueAnimator arcAnimator;
    /**
     * Holds only -90, so the arc's start never moves and only the sweep animates.
     */
    PropertyValuesHolder propertyStartAngle = PropertyValuesHolder.ofInt("startAngle", -90);
    PropertyValuesHolder propertySweepAngle = PropertyValuesHolder.ofInt("sweepAngle", 0, 360);
    /**
     * Set when a long press begins and cleared on release; it stays set after firing, so a release
     * after the trigger still calls onReset.
     */
    private Timer triggerTimer;
    /**
     * Field initializers run after super(...), so getContext() already holds the view's context
     * here.
     */
    private GestureDetector detector = new GestureDetector(getContext(), new PanicButtonPressListener());
    private LinearGradient innerCircleGradient;
    public void setOnPanicListener(TriggerListener onTriggerListener) {
        this.onTriggerListener = onTriggerListener;
    }

    class PanicButtonPressListener extends GestureDetector.SimpleOnGestureListener
    {

        /**
         * Returning true claims the gesture so later events keep arriving. With a 400px side and
         * 32px padding, the 9% margin (36) moves the inner disc from 60..404 to 68..396, so it
         * visibly shrinks while pressed.
         */
        @Override
        public boolean onDown(MotionEvent e) {

                int side = calculatedSize;

                int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                        getResources().getDisplayMetrics());
                setMeasuredDimension(side + (padding * 2), side + (padding * 2));

                double marginPercentage = 0.09; // 9% margin
                int innerCircleMargin = (int) (side * marginPercentage); // inner circle margin is 9% of the width
                int innerCircleDiameter = (int) Math.floor((side-innerCircleMargin));

                OuterCircle.set(padding, padding, side + padding, side + padding); // outer circle spans the min area
                InnerCircle.set(innerCircleMargin + padding, innerCircleMargin + padding, innerCircleDiameter + padding, innerCircleDiameter + padding);
                progressCircle.set(innerCircleMargin - strokeWidth/2 + padding, innerCircleMargin - strokeWidth/2 + padding, innerCircleDiameter + padding, innerCircleDiameter + padding);
                // pressed state: gradient colours reversed
                innerCircleGradient = new LinearGradient(0, 0, 0, innerCircleDiameter, (Color.parseColor("#A54B4B")), (Color.parseColor("#FF7474")),  Shader.TileMode.MIRROR);

                foregroundPaint.setShader(innerCircleGradient);

                // The icon spans side-dy to dy, a centered square 30% of the side: for side 400,
                // dy is 260 and the bounds are 140..260, plus padding 172..292.
                int dy = (int) (side * 0.65);
                ic.setBounds(side - dy + padding, side - dy + padding, dy + padding, dy + padding);

                if (!doTriggerOnLongPress && onTriggerListener != null) {
                    onTriggerListener.onTrigger();
                } else if (doTriggerOnLongPress) {
                    // A fresh animator is built on every press; the release handler cancels it and
                    // drops the reference.
                    arcAnimator = new ValueAnimator();
                    arcAnimator.setValues(propertyStartAngle, propertySweepAngle);
                    arcAnimator.setDuration(duration);
                    arcAnimator.setInterpolator(new LinearInterpolator());
                    arcAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            angle = (int) animation.getAnimatedValue(PROPERTY_SWEEP_ANGLE);
                            invalidate();
                        }
                    });

                    arcAnimator.addPauseListener(new Animator.AnimatorPauseListener() {
                        @Override
                        public void onAnimationPause(Animator animation) {
                            angle = 0;
                            invalidate();
                        }

                        @Override
                        public void onAnimationResume(Animator animation) {

                        }
                    });
                    arcAnimator.start();

                    // java.util.Timer runs its task on its own background thread, so onTrigger is
                    // invoked from there rather than on the UI thread.
                    triggerTimer = new Timer();
                    triggerTimer.schedule(new TimerTask() {
                        public void run() {
                            if (onTriggerListener != null) {
                                onTriggerListener.onTrigger();
                            }
                        }
                    }, duration);
                }
                invalidate();
                return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {

        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // Not reporting a plain tap's ACTION_UP as handled lets it reach the reset branch in
            // onTouchEvent.
            return false;
        }
    };

    /**
     * View-coordinate bounds for the three ovals, rewritten by onMeasure and both touch handlers
     * and read by onDraw.
     */
    private RectF OuterCircle = new RectF();
    private RectF InnerCircle = new RectF();
    private RectF progressCircle = new RectF();
    private Paint backgroundPaint;
    private Paint foregroundPaint;
    private Paint progressPaint;
    private Paint paddingPaint;

    public PanicButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Keeps the base colour but scales its alpha by 0.3: 255 × 0.3 = 76.5, rounded to 77.
        backgroundPaint.setColor(adjustAlpha(color, 0.3f));
        backgroundPaint.setStyle(Paint.Style.FILL);

        foregroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        foregroundPaint.setDither(true);
        foregroundPaint.setShadowLayer(45, 0, 0, Color.BLACK);
        // Renders the view in a software layer so the shadow layer on the filled oval is drawn.
        setLayerType(LAYER_TYPE_SOFTWARE,foregroundPaint);

        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setColor(Color.parseColor("#64FFFFFF"));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);
        // Round caps give both ends of the progress arc rounded tips.
        progressPaint.setStrokeCap(Paint.Cap.ROUND);

        // Loaded once; its bounds are set later by onMeasure and the touch handlers.
        ic = ResourcesCompat.getDrawable(getResources(), R.drawable.bell_solid, null);

    }

    /**
     * Only alpha changes, via Math.round: an alpha of 200 with factor 0.5 gives 100, and red,
     * green and blue are kept.
     */
    private int adjustAlpha(int color, float factor) {
        int alpha = Math.round(Color.alpha(color) * factor);
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        return Color.argb(alpha, red, green, blue);
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Log.d(TAG, "On Measure");
        int chosenHeight = getDefaultSize(getSuggestedMinimumHeight(),
                heightMeasureSpec);
        int chosenWidth = getDefaultSize(getSuggestedMinimumWidth(),
                widthMeasureSpec);

        int chosenDimension = Math.min(chosenWidth, chosenHeight);
        calculatedSize = chosenDimension;
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                getResources().getDisplayMetrics());
        setMeasuredDimension(chosenDimension + (padding * 2), chosenDimension + (padding * 2));

        double marginPercentage = 0.07; // 7% margin
        int innerCircleMargin = (int) (chosenDimension * marginPercentage); // inner circle margin is 7% of the width
        int innerCircleDiameter = (int) Math.floor((chosenDimension-innerCircleMargin));

        OuterCircle.set(padding, padding, chosenDimension + padding, chosenDimension + padding); // outer circle spans the min area
        InnerCircle.set(innerCircleMargin + padding, innerCircleMargin + padding, innerCircleDiameter + padding, innerCircleDiameter + padding);
        progressCircle.set(innerCircleMargin - strokeWidth/2 + padding, innerCircleMargin - strokeWidth/2 + padding, innerCircleDiameter + padding, innerCircleDiameter + padding);
        // The gradient runs from y 0 to innerCircleDiameter in canvas coordinates and is mirrored
        // beyond that range.
        innerCircleGradient = new LinearGradient(0, 0, 0, innerCircleDiameter, (Color.parseColor("#FF7474")), (Color.parseColor("#A54B4B")),  Shader.TileMode.MIRROR);

        foregroundPaint.setShader(innerCircleGradient);

        int dy = (int) (chosenDimension * 0.65);
        ic.setBounds(chosenDimension - dy + padding, chosenDimension - dy + padding, dy + padding, dy + padding);
    }

    /**
     * Read at the next press, so changing it mid-press leaves the running animator and timer
     * untouched.
     */
    public void setTriggerDuration(int milliSeconds) {
        duration = milliSeconds;
    }

    public void doTriggerOnLongPress(boolean value) {
        doTriggerOnLongPress = value;
    }
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The reset below runs only for events the gesture detector did not report as handled.
        boolean result = detector.onTouchEvent(event);
        if(!result) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    result = true;

                    // Rebuilds the unpressed 7% layout and normal gradient, matching onMeasure, to
                    // undo the pressed look from onDown.
                    int side = calculatedSize;
                    int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                            getResources().getDisplayMetrics());
                    setMeasuredDimension(side + (padding * 2), side + (padding * 2));

                    double marginPercentage = 0.07; // 7% margin
                    int innerCircleMargin = (int) (side * marginPercentage); // inner circle margin is 7% of the width
                    int innerCircleDiameter = (int) Math.floor((side-innerCircleMargin));

                    OuterCircle.set(padding, padding, side + padding, side + padding); // outer circle spans the min area
                    InnerCircle.set(innerCircleMargin + padding, innerCircleMargin + padding, innerCircleDiameter + padding, innerCircleDiameter + padding);
                    progressCircle.set(innerCircleMargin - strokeWidth/2 + padding, innerCircleMargin - strokeWidth/2 + padding, innerCircleDiameter + padding, innerCircleDiameter + padding);
                    innerCircleGradient = new LinearGradient(0, 0, 0, innerCircleDiameter, (Color.parseColor("#FF7474")), (Color.parseColor("#A54B4B")),  Shader.TileMode.MIRROR);

                    foregroundPaint.setShader(innerCircleGradient);

                    int dy = (int) (side * 0.65);
                    ic.setBounds(side - dy + padding, side - dy + padding, dy + padding, dy + padding);

                    // Cancelling stops further updates, and zeroing angle makes the arc vanish on
                    // the next draw.
                    if(arcAnimator != null) {
                        arcAnimator.cancel();
                        arcAnimator = null;
                        angle = 0;
                    }
                    // A timer exists only in long-press mode, so onReset is reported only there;
                    // purge then removes the cancelled task from the timer's queue.
                    if(triggerTimer != null) {
                        Log.d(TAG, "Trigger Timer: " + triggerTimer.toString());
                        if(onTriggerListener != null) {
                            onTriggerListener.onReset();
                        }
                        triggerTimer.cancel();
                        triggerTimer.purge();
                        triggerTimer = null;
                    }
                    invalidate();
                    break;
            }
        }
        return result;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Paint order sets the stacking: outer disc, inner disc, icon, then the arc on top.
        canvas.drawOval(OuterCircle, backgroundPaint);
        canvas.drawOval(InnerCircle, foregroundPaint);
        ic.draw(canvas);
        // Starting at -90 degrees puts the arc's origin at twelve o'clock, and a positive angle
        // sweeps it clockwise.
        canvas.drawArc(progressCircle, -90, angle, false, progressPaint);
    }

    /**
     * onTrigger fires on a tap in immediate mode or when the hold timer elapses; onReset fires
     * when a long-press touch is released or cancelled.
     */
    public interface TriggerListener {
        void onReset();
        void onTrigger();
    }
}
