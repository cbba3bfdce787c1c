/*
 * Turns raw touch events into scrolling, two-finger pinch-zoom, fling animation, single clicks and
 * page-flip requests for a view whose scroll limits come from subclasses. onTouchEvent tracks
 * pointer positions and velocity and moves scrollX/scrollY through scrollBy and scrollTo, which
 * clamp the offsets and notify the scroll listener. On release it either starts an OverScroller
 * fling, which computeScroll steps through frame by frame, or reports the touch scroll as
 * finished. Page flipping spans one gesture: ACTION_DOWN records which edges are already reached,
 * one-finger moves add up a same-direction distance, and ACTION_UP asks for the next or previous
 * page once that distance passes a fraction of the view size.
 */
package com.lanrobex.office.powerpoint.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

import com.lanrobex.office.PageClickListener;
import com.lanrobex.office.view.ViewScrollListener;
import com.lanrobex.office.widget.OverScroller;

import proguard.annotation.Keep;
import proguard.annotation.KeepName;

/**
 * A view can scroll in X and Y direction.
 */
@KeepName
public abstract class MotionDetectorView extends View {

	/**
	 * 300 * 1000000 = 300,000,000 ns, compared against System.nanoTime differences; two downs
	 * closer together than this trigger onQuickScale.
	 */
	private static final int MIN_TIME_DOUBLE_TAP = 300 * 1000000; // 300ms in nanoseconds

	/**
	 * Change in two-finger spacing, in pixels, below which a move counts as panning rather than
	 * zooming.
	 */
	private static final float MIN_SCALE_DIST = 10;

	/**
	 * Fraction of the view's width or height that a drag must cover to flip; a width of 1000 gives
	 * flipPageMinDist 200.
	 */
	private static final float MIN_PAGE_DIST = 0.2f;

	private static final int SCROLL_STATE_NORMAL = 0;
	private static final int SCROLL_STATE_TOUCH_SCROLL = 1;
	private static final int SCROLL_STATE_ANIMATE = 2;
	private static final int SCROLL_STATE_FINISHED = 3;

	/**
	 * Reused on every event: index 0 holds the first pointer, and index 1 holds the second only
	 * while multi-touch is in use.
	 */
	private PointF[] points = new PointF[] { new PointF(), new PointF() };

	// 1: pages are flipped horizontally, 2: pages are flipped vertically.
	private int flipPageOrientation;

	/**
	 * Pixel threshold derived from MIN_PAGE_DIST, recomputed on size change and whenever the flip
	 * orientation is set.
	 */
	private int flipPageMinDist;

	/**
	 * Signed drag along the flip axis: positive leans toward the next page, negative toward the
	 * previous; reset to 0 on reversal and after every release.
	 */
	private int flipPageCurrentDist;

	/**
	 * Set at ACTION_DOWN when the view cannot scroll any further toward the next-page side.
	 */
	private boolean readyForNext;

	private boolean readyForPrev;

	/**
	 * Kept in this class rather than in View's own scroll fields, because scrollTo is overridden;
	 * validateScroll clamps it to [0, getMaxScrollX() - 1].
	 */
	protected int scrollX;

	protected int scrollY;

	/**
	 * Holds one of the SCROLL_STATE_* values; it decides the finished flag passed to the scroll
	 * listener.
	 */
	private int scrollState;

	private ViewScrollListener scrollListener;

	private long lastTapTime;

	private float lastMotionX;

	private float lastMotionY;

	/**
	 * Spacing and midpoint of the two pointers at the previous multi-touch event; the pinch scale
	 * is the new spacing divided by this spacing.
	 */
	private float lastPointerDistance;

	private PointF lastPointerCenter;
	
	/**
	 * Obtained lazily on the first event, then recycled and set to null on ACTION_UP.
	 */
	private VelocityTracker velocityTracker;
	
	private int minimumFlingVelocity;
	
	private OverScroller scroller;

	// Delay after which the flag for waiting the first finger up is cleared.
	private static final int MAX_INTERVAL_FOR_CLICK = 250;

	// The moving distance of pointer shall be less than or equal to this const. 
	private static final int MAX_DISTANCE_FOR_CLICK = 100;

	private static final int MAX_DOUBLE_CLICK_INTERVAL = 500;

	// Record the position of the first finger down. 
	int mDownX = 0;
	int mDownY = 0;

	// Record the last finger move or up position.
	int mTempX = 0;
	int mTempY = 0;

	// If this flag is true, it means the first finger down happen.
	boolean mIsWaitUpEvent = false;

	boolean mIsWaitDoubleClick = false;

	// Post a delay msg to disable the flag for waiting the first finger up.
	Runnable mTimerForUpEvent = new Runnable() {
		@Override
		public void run() {
			if (mIsWaitUpEvent) {
				mIsWaitUpEvent = false;
			}
		}
	};

	private PageClickListener pageClickListener;

	public void setPageClickListener(PageClickListener clickListener) {
		pageClickListener = clickListener;
	}

	public MotionDetectorView(Context context) {
		super(context);
		init();
	}

	public MotionDetectorView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	public MotionDetectorView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	@SuppressLint("NewApi")
	private void init() {
		scroller = new OverScroller(getContext());
		
		scrollState = SCROLL_STATE_NORMAL;
		scrollListener = ViewScrollListener.EMPTY_VIEW_SCROLL_LISTENER;
		lastPointerDistance = 0.0f;
		
		ViewConfiguration viewConfig = ViewConfiguration.get(getContext());
        minimumFlingVelocity = viewConfig.getScaledMinimumFlingVelocity();

		setAutoDirectionFlipPage();
	}
	
	/**
	 * Set vertically turning page mode, the next page
	 * and previous page is turned vertically.
	 */
	@Keep
	public void setVerticallyFlipPage() {
		this.flipPageOrientation = 2;
		computePageMinDist(getWidth(), getHeight());
	}

	/**
	 * Set horizontally turning page mode, the next page
	 * and previous page is turned horizontally.
	 */
	@Keep
	public void setHorizontallyFlipPage() {
		this.flipPageOrientation = 1;
		computePageMinDist(getWidth(), getHeight());
	}

	/**
	 * Decides whether page turn in the horizontally or
	 * vertically according to the orientation of screen.
	 */
	@Keep
	public void setAutoDirectionFlipPage() {
		// Landscape selects vertical flipping (2); every other orientation selects horizontal (1).
		final Configuration config = getContext().getResources().getConfiguration();
		if (config.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			this.flipPageOrientation = 2;
		} else {
			this.flipPageOrientation = 1;
		}
		computePageMinDist(getWidth(), getHeight());
	}

	private void computePageMinDist(int w, int h) {
		if (flipPageOrientation == 2) {
			flipPageMinDist = (int) (h * MIN_PAGE_DIST);
		} else {
			flipPageMinDist = (int) (w * MIN_PAGE_DIST);
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		computePageMinDist(w, h);
	}

	public abstract int getMaxScrollX();

	public abstract int getMaxScrollY();

	public abstract boolean isMultiTouchEnabled();

	/**
	 * The right and bottom checks compare with max - 1 because validateScroll never lets an offset
	 * reach the max itself.
	 */
	protected boolean canScrollLeft() {
		return scrollX > 0;
	}

	protected boolean canScrollRight() {
		return scrollX < getMaxScrollX() - 1;
	}

	protected boolean canScrollUp() {
		return scrollY > 0;
	}

	protected boolean canScrollDown() {
		return scrollY < getMaxScrollY() - 1;
	}

	protected int computeHorizontalScrollOffset() {
		return scrollX;
	}

	protected int computeHorizontalScrollRange() {
		return getMaxScrollX();
	}

	protected int computeVerticalScrollOffset() {
		return scrollY;
	}

	protected int computeVerticalScrollRange() {
		return getMaxScrollY();
	}

	public void computeScroll() {
		// While the scroller yields a new offset, the last step is marked FINISHED so that
		// scrollTo reports finished=true; the else branch covers an animation that stopped without
		// that step, such as one that was aborted.
		if (scroller.computeScrollOffset()) {
			scrollState = scroller.isFinished() ? SCROLL_STATE_FINISHED : SCROLL_STATE_ANIMATE;
			scrollTo(scroller.getCurrX(), scroller.getCurrY());
			if (scrollState == SCROLL_STATE_FINISHED) {
				scrollState = SCROLL_STATE_NORMAL;
			}
			postInvalidate();
		} else if (scrollState != SCROLL_STATE_NORMAL && scrollState != SCROLL_STATE_TOUCH_SCROLL) {
			// Flag of last scroll event
			scrollState = SCROLL_STATE_NORMAL;
			scrollListener.postViewScrolled(true);
		}
	}

	public void setScrollListener(ViewScrollListener scrollListener) {
		// A null listener is replaced by the empty one, so later calls need no null checks.
		if (null == scrollListener) {
			scrollListener = ViewScrollListener.EMPTY_VIEW_SCROLL_LISTENER;
		}
		this.scrollListener = scrollListener;
	}

	@Override
	public void scrollBy(int dx, int dy) {
		scrollTo(dx + scrollX, dy + scrollY);
	}

	@Override
	public void scrollTo(int x, int y) {
		int oldX = scrollX;
		int oldY = scrollY;
		scrollX = x;
		scrollY = y;
		validateScroll();

		boolean notifyScroll = false;
		if (scrollState == SCROLL_STATE_FINISHED) {
			notifyScroll = true;
		}

		// If clamping left the position unchanged, for example a fling pressing against an edge,
		// the animation is stopped.
		if (scrollX == oldX && scrollY == oldY) {
			scroller.abortAnimation();
		} else {
			postInvalidate();
			notifyScroll = true;
		}

		if (notifyScroll) {
			// The listener is told the scroll is finished only outside touch dragging and
			// mid-animation.
			boolean finished = (scrollState == SCROLL_STATE_FINISHED || scrollState == SCROLL_STATE_NORMAL);
			scrollListener.postViewScrolled(finished);
		}
	}

	public void fling(int velocityX, int velocityY) {
		// The fling bounds run up to the max, but each resulting scrollTo is still clamped to max
		// - 1.
		scroller.fling(scrollX, scrollY, velocityX, velocityY, 0, getMaxScrollX(), 0, getMaxScrollY());
		invalidate();
	}

	protected void validateScroll() {
		int maxScrollX = getMaxScrollX();
		int maxScrollY = getMaxScrollY();
		// The lower bound is checked after the upper one, so a max of 0 gives -1 first and then 0.
		if (scrollX >= maxScrollX) {
			scrollX = maxScrollX - 1;
		}
		if (scrollX < 0) {
			scrollX = 0;
		}
		if (scrollY >= maxScrollY) {
			scrollY = maxScrollY - 1;
		}
		if (scrollY < 0) {
			scrollY = 0;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		
		if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);

		boolean multiTouch = isMultiTouchEnabled();
		int pointCount = event.getPointerCount();
		// With only one pointer down, multiTouch is switched off so ACTION_MOVE takes the
		// one-finger path.
		points[0].set(event.getX(0), event.getY(0));
		if (multiTouch) {
			if (pointCount > 1) {
				points[1].set(event.getX(1), event.getY(1));
			} else {
				multiTouch = false;
			}
		}

		final int action = event.getActionMasked();
		final float x = points[0].x;
		final float y = points[0].y;

		switch (action) {
		case MotionEvent.ACTION_DOWN: {

			mDownX = (int) (event.getX());
			mDownY = (int) (event.getY());
			mIsWaitUpEvent = true;
			postDelayed(mTimerForUpEvent, MAX_INTERVAL_FOR_CLICK);
            
			onPointerCountChanged();
			
			// Stops any running fling so the finger takes over at once.
			scroller.abortAnimation();

			lastMotionX = x;
			lastMotionY = y;

			// Edge state is captured before the drag, so a flip needs the view to be at that edge
			// when the gesture starts.
			changeNextPageState();

			long currentTime = System.nanoTime();
			long timeDiff = currentTime - lastTapTime;
			if (timeDiff < MIN_TIME_DOUBLE_TAP) {
				onQuickScale();
			}
			lastTapTime = currentTime;

			break;
		}
		case MotionEvent.ACTION_MOVE: {
			mTempX = (int) (event.getX());
			mTempY = (int) (event.getY());
			// A move of more than 100 px on either axis rules out a click.
			if ((Math.abs(mTempX - mDownX) > MAX_DISTANCE_FOR_CLICK)
					|| (Math.abs(mTempY - mDownY) > MAX_DISTANCE_FOR_CLICK)) {
				mIsWaitUpEvent = false;
				removeCallbacks(mTimerForUpEvent);
			}

			if (multiTouch) {
				// Two fingers are moving, does pinch-zoom or panning.
				float pointerDistance = getTwoPointerSpacing(points);
				PointF center = getTwoPointerCenter(points);
				float scale = pointerDistance / lastPointerDistance;
				
				// A small spacing change, or a scale the subclass rejects, pans by the midpoint's
				// movement; the negated scrollBy keeps the content following the fingers.
				if (Math.abs(lastPointerDistance - pointerDistance) < MIN_SCALE_DIST
						|| !isScaleValidate(scale)) {
					// Not pinch-zoom.
					int diffX = (int) (center.x - lastPointerCenter.x);
					int diffY = (int) (center.y - lastPointerCenter.y);

					lastPointerCenter = center;
					lastPointerDistance = pointerDistance;

					if (diffX != 0 || diffY != 0) {
						scrollState = SCROLL_STATE_TOUCH_SCROLL;
						scrollBy(-diffX, -diffY);
					}
				} else {
					// Pinch-zoom.
					int diffX = (int) (center.x - scale * lastPointerCenter.x - (scale - 1) * scrollX);
					int diffY = (int) (center.y - scale * lastPointerCenter.y - (scale - 1) * scrollY);

					lastPointerCenter = center;
					lastPointerDistance = pointerDistance;

					if (diffX != 0 || diffY != 0) {
						scrollState = SCROLL_STATE_TOUCH_SCROLL;
						scrollBy(-diffX, -diffY);
					}
					
					onScaleView(scale, true);
				}
			} else {
				// Only one finger is moving, does moving and page flipping.
				int deltaX = (int) (lastMotionX - x);
				int deltaY = (int) (lastMotionY - y);
				lastMotionX = x;
				lastMotionY = y;
				if (deltaX != 0 || deltaY != 0) {
					scrollState = SCROLL_STATE_TOUCH_SCROLL;
					scrollBy(deltaX, deltaY);
				}
				// Only the component along the flip axis feeds the flip distance.
				if (flipPageOrientation == 2) {
					setNextPageRequest(deltaY);
				} else {
					setNextPageRequest(deltaX);
				}
			}
			break;
		}
		case MotionEvent.ACTION_POINTER_DOWN: {
			// Resets the pinch baselines so the first two-finger move does not jump.
			onPointerCountChanged();
			if (multiTouch) {
				lastPointerDistance = getTwoPointerSpacing(points);
				lastPointerCenter = getTwoPointerCenter(points);
			} else {
				lastPointerDistance = 0;
				lastPointerCenter = new PointF();
			}
			break;
		}
		case MotionEvent.ACTION_POINTER_UP: {
			onPointerCountChanged();
			if (multiTouch) {
				lastPointerDistance = getTwoPointerSpacing(points);
				lastPointerDistance = getTwoPointerSpacing(points);
			} else {
				lastPointerDistance = 0;
			}

			// The count still includes the lifting pointer; the remaining pointer becomes the
			// one-finger baseline, so the content does not jump.
			if (pointCount == 2) {
				final int index = event.getActionIndex();
				if (index == 0) {
					lastMotionX = event.getX(1);
					lastMotionY = event.getY(1);
				} else {
					lastMotionX = event.getX(0);
					lastMotionY = event.getY(0);
				}
			}
			break;
		}
		case MotionEvent.ACTION_UP: {
			mTempX = (int) (event.getX());
			mTempY = (int) (event.getY());

			// A quick release close to the down position is treated as a single click.
			if (mIsWaitUpEvent && (Math.abs(mTempX - mDownX) <= MAX_DISTANCE_FOR_CLICK)
					&& (Math.abs(mTempY - mDownY) <= MAX_DISTANCE_FOR_CLICK)) {
				mIsWaitUpEvent = false;
				removeCallbacks(mTimerForUpEvent);
				
				if (pageClickListener != null) {
					pageClickListener.onSingleClick();
				}
			} else {
				mIsWaitUpEvent = false;
				removeCallbacks(mTimerForUpEvent);
			}

			onPointerCountChanged();
			// A unit of 1000 gives pixels per second, matching the scaled minimum fling velocity.
			velocityTracker.computeCurrentVelocity(1000);
			
			int initialXVelocity = (int)velocityTracker.getXVelocity();
            int initialYVelocity = (int)velocityTracker.getYVelocity();
            
            if ((Math.abs(initialXVelocity) > minimumFlingVelocity ||
                    Math.abs(initialYVelocity) > minimumFlingVelocity)) {
                // To Fling The view.
                fling(-initialXVelocity, -initialYVelocity);
            } else {
            	// Without a fling, the touch scroll ends here and is reported as finished.
            	if (scrollState == SCROLL_STATE_TOUCH_SCROLL) {
            		scrollState = SCROLL_STATE_NORMAL;
            		scrollListener.postViewScrolled(true);
            	}
            }
            
            velocityTracker.recycle();
            velocityTracker = null;

			// Runs after any fling has started; if a flip is requested, that fling is aborted.
			navigateIfNeeded();
			break;
		}
		}

		return true;
	}

	private static float getTwoPointerSpacing(PointF[] twoPoints) {
		float x = twoPoints[0].x - twoPoints[1].x;
		float y = twoPoints[0].y - twoPoints[1].y;
		return (float) Math.sqrt(x * x + y * y);
	}

	private static PointF getTwoPointerCenter(PointF[] twoPoints) {
		PointF point = new PointF();
		point.x = (twoPoints[0].x + twoPoints[1].x) / 2.0f;
		point.y = (twoPoints[0].y + twoPoints[1].y) / 2.0f;
		return point;
	}

	/**
	 * Lets the subclass refuse a scale ratio; a refused ratio makes the move a pan instead.
	 */
	protected abstract boolean isScaleValidate(float scale);
	
	protected void onScaleView(float scale, boolean multiTouch) {
	}
	
	protected void onPointerCountChanged() {
	}

	protected void onQuickScale() {
	}

	private void changeNextPageState() {
		if (flipPageOrientation == 2) {
			readyForNext = !canScrollDown();
			readyForPrev = !canScrollUp();
		} else {
			readyForNext = !canScrollRight();
			readyForPrev = !canScrollLeft();
		}
	}

	/**
	 * Moves of +30 then +40 give 70, a following -5 resets it to 0, and a next -10 gives -10.
	 */
	private void setNextPageRequest(int deltaX) {
		if (flipPageCurrentDist == 0) {
			flipPageCurrentDist += deltaX;
		} else if (flipPageCurrentDist > 0) {
			// The next request.
			if (deltaX >= 0) {
				flipPageCurrentDist += deltaX;
			} else {
				flipPageCurrentDist = 0;
			}
		} else {
			// The last request.
			if (deltaX <= 0) {
				flipPageCurrentDist += deltaX;
			} else {
				flipPageCurrentDist = 0;
			}
		}
	}

	private void invalidNextPageFlag() {
		readyForNext = false;
		readyForPrev = false;
		flipPageCurrentDist = 0;
	}

	private void navigateIfNeeded() {
		try {
			// With a width of 1000, readyForNext and an accumulated 250 > 200, the next page is
			// requested; the finally block clears the flags even if a request throws.
			if (readyForNext && flipPageCurrentDist > flipPageMinDist) {
				scroller.abortAnimation();
				requestNextPage();
			} else if (readyForPrev && -flipPageCurrentDist > flipPageMinDist) {
				scroller.abortAnimation();
				requestPrevPage();
			}
		} finally {
			invalidNextPageFlag();
		}
	}
	
	protected void requestDrawCache() {}
	
	protected void requestCleanDrawCache(){};
	
	/**
	 * The defaults never flip a page, and navigateIfNeeded ignores the returned value.
	 */
	protected boolean requestNextPage(){return false;};
	
	protected boolean requestPrevPage(){return false;};
}
