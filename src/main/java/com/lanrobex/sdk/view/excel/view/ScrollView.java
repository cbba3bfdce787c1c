/*
 * Abstract scrolling view that keeps its own scroll position in scrollX and scrollY.
 * validateScroll clamps that position between 0 and one less than the maxima that subclasses
 * supply. A one-finger drag scrolls by the movement delta, and releasing fast enough starts a
 * Scroller fling that computeScroll advances on each redraw. On platforms newer than Donut, a
 * two-finger pinch calls the subclass's setZoom with a scale relative to the zoom captured when
 * the second finger went down. Every position change goes through scrollTo, which redraws and
 * notifies the listener only when the clamped position actually moves.
 */
package com.lanrobex.sdk.view.excel.view;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.content.res.Configuration;
import android.graphics.PointF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import com.lanrobex.office.view.ViewScrollListener;
import com.lanrobex.office.word.compat.SoftLayerView;

/**
 * 可以滚动的视图
 */
public abstract class ScrollView extends SoftLayerView {

    /** 最小的距离.*/
    private static final float MIN_DIST = 10;

    /**
     * The scroll listener of this view.
     */
    private ViewScrollListener scrollListener;
    /**
     * The scroller used for flinging the scroll view.
     */
    private Scroller scroller;
    /**
     * A boolean flag indicating whether this view has a touch screen or not.
     */
    public boolean hasTouchScreen;
    /**
     * The Last X motion event position.
     */
    private float lastMotionX;
    /**
     * The Last Y motion event position.
     */
    private float lastMotionY;

    /**
     * The scroll position in horizontal direction.
     */
    public int scrollX;
    /**
     * The scroll position in vertical direction.
     */
    public int scrollY;

    /**
     * Extra scroll positions what can be achieved using keyboard.
     */
    public int KEY_SCROLL_X;
    /**
     * Extra scroll positions what can be achieved using keyboard.
     */
    public int KEY_SCROLL_Y;

    /**
     * Current zoom; the pinch handler reads it as the starting point for a new pinch, so
     * subclasses must keep it current.
     */
    protected int _zoomPercent = 75;
    /**
     * Counts pointers beyond the first. Zero means single-finger drag mode; any other value means
     * pinch mode. It is reset on ACTION_DOWN and ACTION_UP.
     */
    private int pointerCount;
    /**
     * Finger spacing captured when a pinch starts; it is the divisor of the pinch scale.
     */
    private float lastPointerDistance;
    /**
     * Midpoint of the first two pointers when the pinch started; it stays the zoom focus for the
     * whole pinch.
     */
    private PointF lastCenter;
    /**
     * Obtained lazily on the first event of a gesture and recycled on ACTION_UP.
     */
    private VelocityTracker velocityTracker;

    public ScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        scrollListener = ViewScrollListener.EMPTY_VIEW_SCROLL_LISTENER;
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ConfigurationInfo info = manager.getDeviceConfigurationInfo();
        // Read from the device configuration; false makes onSizeChanged switch the keyboard steps
        // to near page size.
        hasTouchScreen = info.reqTouchScreen != Configuration.TOUCHSCREEN_NOTOUCH;
        // Default keyboard step of 20 pixels, kept only on touch devices.
        KEY_SCROLL_X = 20;
        KEY_SCROLL_Y = 20;
        setVerticalScrollBarEnabled(true);
        setHorizontalScrollBarEnabled(true);
    }

    /**
     * Get whether the scroll view can scroll down or not.
     *
     * @return A boolean value
     */
    public boolean canScrollDown() {
        // The last reachable position is max - 1 because validateScroll clamps there: with a max
        // of 500, scrollY 499 cannot go further down.
        if (scrollY < getMaxScrollY() - 1) {
            return true;
        }

        return false;
    }

    /**
     * Get whether the scroll view can scroll left or not.
     *
     * @return A boolean value
     */
    public boolean canScrollLeft() {
        if (scrollX > 0) {
            return true;
        }

        return false;
    }

    /**
     * Get whether the scroll view can scroll right or not.
     *
     * @return A boolean value
     */
    public boolean canScrollRight() {
        if (scrollX < getMaxScrollX() - 1) {
            return true;
        }

        return false;
    }

    /**
     * Get whether the scroll view can scroll up or not.
     *
     * @return A boolean value
     */
    public boolean canScrollUp() {
        if (scrollY > 0) {
            return true;
        }

        return false;
    }

    /**
     * Get whether the scroll view can scroll horizontal or not.
     *
     * @return A boolean value
     */
    public boolean canScrollX() {
        // A positive max counts as scrollable even when it is 1, although validateScroll then
        // allows only position 0.
        if (getMaxScrollX() > 0) {
            return true;
        }

        return false;
    }

    /**
     * Get whether the scroll view can scroll vertical or not.
     *
     * @return A boolean value
     */
    public boolean canScrollY() {
        if (getMaxScrollY() > 0) {
            return true;
        }

        return false;
    }

    @Override
    protected int computeHorizontalScrollOffset() {
        return scrollX;
    }

    @Override
    protected int computeHorizontalScrollRange() {
        // The range is the maximum scroll position rather than the content size; together with the
        // offset, it drives the system scrollbars.
        return getMaxScrollX();
    }

    @Override
    public void computeScroll() {
        // The framework calls this while drawing. Each call during a fling moves to the
        // interpolated position and posts another redraw, so the animation continues until the
        // scroller finishes.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            postInvalidate();
        }
    }

    @Override
    protected int computeVerticalScrollOffset() {
        return scrollY;
    }

    @Override
    protected int computeVerticalScrollRange() {
        return getMaxScrollY();
    }

    /**
     * Fling the scroll view.
     *
     * @param velocityX
     *            The initial horizontal velocity
     * @param velocityY
     *            The initial vertical velocity
     */
    public void fling(int velocityX, int velocityY) {
        // The fling is bounded to 0..max, and scrollTo then clamps further to max - 1.
        scroller.fling(scrollX, scrollY, velocityX, velocityY, 0, getMaxScrollX(), 0, getMaxScrollY());
        // The redraw triggers the first computeScroll step of the fling.
        invalidate();
    }

    /**
     * Get the maximum horizontal scroll position.
     *
     * @return The maximum horizontal scroll position
     */
    public abstract int getMaxScrollX();

    /**
     * Get the maximum vertical scroll position.
     *
     * @return The maximum vertical scroll position
     */
    public abstract int getMaxScrollY();

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The view takes the full offered size for both EXACTLY and AT_MOST, and falls back to 20
        // pixels only when the size is unspecified.
        int width = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED ? MeasureSpec.getSize(widthMeasureSpec) : 20;
        int height = MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED ? MeasureSpec.getSize(heightMeasureSpec) : 20;
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (!hasTouchScreen) {
            // On devices without touch, a key step scrolls almost a full view: a 480x800 view
            // gives steps of 475 and 795.
            KEY_SCROLL_X = w - 5;
            KEY_SCROLL_Y = h - 5;
        }
    }



    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The pointer-index and ACTION_MASK calls used for pinch require an API level above Donut;
        // older platforms fall back to drag-only handling.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.DONUT) {
            return onTouchEventInScrollModeOrScaleMode(event);
        } else {
            return onTouchEventInScrollMode(event);
        }
    }

    @Override
    public void scrollBy(int x, int y) {
        // The offsets are relative to the current position; scrollTo does the clamping.
        scrollTo(x + scrollX, y + scrollY);
    }

    @Override
    public void scrollTo(int x, int y) {
        // Old values are saved so the redraw and the listener fire only when clamping still leaves
        // a real change.
        int oldX = scrollX;
        int oldY = scrollY;
        scrollX = x;
        scrollY = y;
        validateScroll();

        if (scrollX != oldX || scrollY != oldY) {
            postInvalidate();
            // The listener is told whether a fling is still running, so it can tell intermediate
            // fling steps from a settled position.
            scrollListener.postViewScrolled(scroller.isFinished());
        }
    }

    /**
     * Validate the scroll parameters.
     */
    protected void validateScroll() {
        int max = getMaxScrollX();
        // The upper clamp runs before the lower one. With a max of 0, scrollX becomes -1 and is
        // then raised to 0, so the result never goes negative.
        if (scrollX >= max)
            scrollX = max - 1;

        max = getMaxScrollY();
        if (scrollY >= max)
            scrollY = max - 1;

        if (scrollX < 0) {
            scrollX = 0;
        }

        if (scrollY < 0) {
            scrollY = 0;
        }
    }

    /**
     * Zoom captured when the second finger goes down; the pinch scale is applied to this value,
     * not to the live zoom.
     */
    int zoomPercentWhenDown = 1;

    /**
     * 处理滚动和双指缩放
     *
     * @param e 触摸事件
     * @return 总是返回 true
     */
    private boolean onTouchEventInScrollModeOrScaleMode(MotionEvent e) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }

        velocityTracker.addMovement(e);
        final int act = e.getAction();
        // Pointer 0's position is used as the drag position whichever finger moved.
        final float x = e.getX(0);
        final float y = e.getY(0);

        // Masking strips the pointer-index bits so POINTER_DOWN and POINTER_UP match for any
        // finger.
        switch (act & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                pointerCount = 0;
                // A new touch stops a running fling where it is.
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }

                lastMotionX = x;
                lastMotionY = y;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                pointerCount++;
                lastPointerDistance = computeLastTwoPointerSpacing(e);
                // The zoom is captured only when the fingers start far enough apart. Otherwise the
                // previous capture stays in use.
                if (lastPointerDistance > MIN_DIST) {
                    zoomPercentWhenDown = _zoomPercent;
                }
                lastCenter = computeLastTwoPointerCenter(e);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                pointerCount--;
                if (pointerCount > 0) {
                    lastPointerDistance = computeLastTwoPointerSpacing(e);
                    lastPointerDistance = computeLastTwoPointerSpacing(e);
                } else {
                    lastPointerDistance = 0;
                    // With one finger about to remain, drag tracking restarts from the other
                    // pointer (index 0 or 1) so scrolling resumes without a jump.
                    int upIndex = (act & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                    lastMotionX = e.getX(upIndex == 0 ? 1 : 0);
                    lastMotionY = e.getY(upIndex == 0 ? 1 : 0);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (pointerCount == 0) {
                    // The delta is last minus current, so moving the finger left scrolls content
                    // right: last 100, now 90 gives deltaX 10.
                    final int deltaX = (int) (lastMotionX - x);
                    final int deltaY = (int) (lastMotionY - y);
                    lastMotionX = x;
                    lastMotionY = y;
                    scrollBy(deltaX, deltaY);
                } else {
                    // Scale
                    float distance = computeLastTwoPointerSpacing(e);
                    // Spacings under MIN_DIST are ignored so that fingers nearly touching do not
                    // produce erratic ratios.
                    if (distance >= MIN_DIST) {
                        // Example: start spacing 200, now 300, captured zoom 75 → scale 1.5 →
                        // 112.5, truncated to setZoom(112).
                        float scale = distance / lastPointerDistance;
                        float percent = zoomPercentWhenDown * scale;
                        setZoom((int) percent, (int) lastCenter.x, (int) lastCenter.y);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                pointerCount = 0;
                final VelocityTracker vt = velocityTracker;
                // The argument 1000 makes velocities pixels per second, the units Scroller.fling
                // expects.
                vt.computeCurrentVelocity(1000);
                int initialVelocityX = (int) vt.getXVelocity();
                int initialVelocityY = (int) vt.getYVelocity();
                if (Math.abs(initialVelocityX) > ViewConfiguration.getMinimumFlingVelocity()
                        || Math.abs(initialVelocityY) > ViewConfiguration.getMinimumFlingVelocity()) {
                    // The velocity is negated because scrolling runs opposite to the finger's
                    // motion, as in the drag delta.
                    fling(-initialVelocityX, -initialVelocityY);
                }
                velocityTracker.recycle();
                // Nulling the tracker makes the next gesture obtain a fresh one.
                velocityTracker = null;
                break;
        }

        // Every event is consumed, so the view keeps receiving the rest of the gesture.
        return true;
    }

    /**
     * 缩放 setZoom
     *
     * @param zoomPercent 缩放百分比
     * @param centerX 以此坐标为中心，进行缩放
     * @param centerY
     */
    abstract public void setZoom(int zoomPercent, final int centerX, final int centerY);

    /**
     * Reads pointers 0 and 1, so the event must contain at least two pointers.
     */
    private float computeLastTwoPointerSpacing(MotionEvent event) {
        float spanX = event.getX(0) - event.getX(1);
        float spanY = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(spanX * spanX + spanY * spanY);
    }

    /**
     * Midpoint of pointers 0 and 1: (100,200) and (300,400) give (200,300).
     */
    private PointF computeLastTwoPointerCenter(MotionEvent event) {
        float spanX = event.getX(0) + event.getX(1);
        float spanY = event.getY(0) + event.getY(1);
        return new PointF(spanX / 2, spanY / 2);
    }

    /**
     * Single-touch path for older platforms: the same drag and fling handling without pinch. It
     * switches on the raw action because no pointer bits are expected.
     */
    private boolean onTouchEventInScrollMode(MotionEvent e) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }

        velocityTracker.addMovement(e);
        final int act = e.getAction();
        final float x = e.getX();
        final float y = e.getY();

        switch (act) {
            case MotionEvent.ACTION_DOWN:
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }

                lastMotionX = x;
                lastMotionY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                final int deltaX = (int) (lastMotionX - x);
                final int deltaY = (int) (lastMotionY - y);
                lastMotionX = x;
                lastMotionY = y;
                scrollBy(deltaX, deltaY);
                break;
            case MotionEvent.ACTION_UP:
                final VelocityTracker vt = velocityTracker;
                vt.computeCurrentVelocity(1000);
                int initialVelocityX = (int) vt.getXVelocity();
                int initialVelocityY = (int) vt.getYVelocity();
                if (Math.abs(initialVelocityX) > ViewConfiguration.getMinimumFlingVelocity()
                        || Math.abs(initialVelocityY) > ViewConfiguration.getMinimumFlingVelocity()) {
                    fling(-initialVelocityX, -initialVelocityY);
                }
                velocityTracker.recycle();
                velocityTracker = null;
                break;
        }

        return true;
    }

    protected void abortAnimation() {
        // Stops a fling at its current position; computeScroll then makes no further scrollTo
        // calls.
        scroller.abortAnimation();
    }


    public void setScrollListener(ViewScrollListener scrollListener) {
        // A null argument is replaced by the empty listener, so scrollTo can always call it
        // without a null check.
        if (scrollListener == null) {
            scrollListener = ViewScrollListener.EMPTY_VIEW_SCROLL_LISTENER;
        }

        this.scrollListener = scrollListener;
    }
}
