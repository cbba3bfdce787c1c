/*
 * Draws a single row of WordToolItems as a floating menu over a WordView and turns touches on it
 * into item clicks. setMenuItems rebuilds the items from label strings, offset places the row just
 * above a given y, and onLayout sizes each item, centres the row across the WordView's layout
 * width and stores the row's bounds in mDrawRect. Touch handling remembers the item under
 * ACTION_DOWN and calls the click listener on ACTION_UP only if the same item is still under the
 * finger. onDraw paints a rounded background slightly larger than the row, then each item.
 */
package com.lanrobex.office.word.ui.contextmenu;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import com.lanrobex.office.word.view.WordView;

import java.util.ArrayList;
import java.util.List;

public class WordContextMenu extends View {

    /**
     * Items in display order; each item's index equals its position here, and that index is the
     * position given to the click listener.
     */
    private List<ToolItem.WordToolItem> childs = new ArrayList<ToolItem.WordToolItem>();

    private WordView mWordView;

    private Paint mPaint = new Paint();

    /**
     * Row height in pixels; offset puts the row this height plus 10 px above the given top.
     */
    private int mLayoutHeight = 60;

    private int mViewWidth = 0;

    private int mTop = 0;

    private Rect mDrawRect = new Rect();

    public static final String MENU_TAG = "WordContextMenu";

    private static final int MENU_PADDING = 3;

    private static final int MENU_R = 5;

    public WordContextMenu(Context context, WordView wordView) {
        super(context);
        this.mWordView = wordView;
        init();
    }

    private void init() {
        mPaint = new Paint();
        mPaint.setColor(Color.parseColor("#FF2E2F34"));
        mPaint.setAntiAlias(true);
    }

    /**
     * Replaces all items. Only the final one is marked last, which drops the separator after it;
     * an empty array leaves no items at all.
     */
    public void setMenuItems(String[] lables) {
        childs.clear();

        for (String lable : lables) {
            new ToolItem.WordToolItem(lable).addToList(childs);
        }
        if (!childs.isEmpty()) {
            childs.get(childs.size() - 1).setLast(true);
        }
    }

    /**
     * Example: top 500 gives mTop 430 and a row from y 430 to 490. onLayout then narrows the rect
     * to the centred items, and touches are tested against that.
     */
    public void offset(int top) {
        mTop = top - mLayoutHeight - 10;
        mViewWidth = mWordView.getLayoutWidth(false);
        mDrawRect = new Rect(0, mTop, mViewWidth, mTop + mLayoutHeight);
        onLayout(true, 0, mTop, 0 + mViewWidth, mTop
                + mLayoutHeight);
    }

    public Rect getDrawRect() {
        return mDrawRect;
    }

    public boolean visible() {
        if (getVisibility() == VISIBLE) {
            return true;
        }
        return false;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right,
            int bottom) {

        // Items are first laid out side by side from x 0 while w sums their widths, using mTop
        // rather than the top argument for their vertical position.
        int w = 0;
        int t = mTop;
        int b = t + mLayoutHeight;

        int width = right - left;
        // A width of zero or less, e.g. before the WordView reports a layout width, skips layout
        // and leaves the items and mDrawRect as they were.
        if (width <= 0) {
            return;
        }
        for (ToolItem.WordToolItem child : childs) {
            child.onLayout(changed, w, t, right, b);
            w += child.getWidth();
        }

        // center the row of items horizontally
        int dx = (width - w) / 2;

        // Example: width 720 with items totalling 300 gives dx 210, so the row spans 210 to 510.
        // Items wider than the view give a negative dx and spill past both edges.
        for (ToolItem.WordToolItem child : childs) {
            child.offset(dx, 0);
        }

        mDrawRect.set(dx, mTop, dx + w, mTop + mLayoutHeight);
        super.onLayout(changed, left, top, right, bottom);
    }



    /**
     * Item pressed at ACTION_DOWN and item under the finger at ACTION_UP; a click fires only when
     * both are the same object, and onItemUp clears both afterwards.
     */
    private ToolItem.WordToolItem mSelectedMenuItemDown = null;
    private ToolItem.WordToolItem mSelectedMenuItemUp = null;

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!visible()) {
            return false;
        }
        // Touch points are shifted by the WordView scroll so they share coordinates with the rects
        // set in offset. An UP outside the rect, or any CANCEL, drops the remembered down item and
        // releases the pressed items without firing a click.
        final int x = (int) (mWordView.getScrollX() + ev.getX());
        final int y = (int) (mWordView.getScrollY() + ev.getY());
        if (!mDrawRect.contains(x, y)
                || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            if (ev.getAction() == MotionEvent.ACTION_UP
                    || ev.getAction() == MotionEvent.ACTION_CANCEL) {
                mSelectedMenuItemDown = null;
                onItemUp(x, y);
            }
            return false;
        }

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                return onItemDown(x, y);
            // A MOVE inside the row is consumed without changing pressed states, so sliding onto
            // another item leaves the first one highlighted until UP.
            case MotionEvent.ACTION_MOVE:
                return true;
            case MotionEvent.ACTION_UP:
                return onItemUp(x, y);
            default:
                break;
        }

        return false;
    }

    /**
     * Every item is released. If several rectangles contain the point, the last match in list
     * order is kept. The WordView, not this view, is invalidated when an item was hit.
     */
    private boolean onItemUp(int x, int y) {

        boolean retVal = false;
        for (ToolItem.WordToolItem child : childs) {
            ToolItem.WordToolItem item = child.onItemUp(x, y);
            if (item != null) {
                mSelectedMenuItemUp = item;
            }
        }

        if (mSelectedMenuItemUp != null) {
            mWordView.invalidate();
        }

        if (mSelectedMenuItemUp != null
                && mSelectedMenuItemUp == mSelectedMenuItemDown) {
            onItemClick(mSelectedMenuItemUp);
            retVal = true;
        }

        mSelectedMenuItemDown = null;
        mSelectedMenuItemUp = null;
        
        
        return retVal;
    }

    /**
     * The listener gets the item's stored index, which equals its list position for items built by
     * setMenuItems.
     */
    private void onItemClick(ToolItem.WordToolItem menuItem) {
        int index = menuItem.getIndex();
        if (mWordContextMenuItemClickListener != null) {
            mWordContextMenuItemClickListener.onItemClick(menuItem, index);
        }

    }

    /**
     * Returns true, consuming the DOWN, only when some item contains the point; the last matching
     * item in list order becomes the remembered one.
     */
    private boolean onItemDown(int x, int y) {
        boolean retVal = false;
        for (ToolItem.WordToolItem child : childs) {
            ToolItem.WordToolItem item = child.onItemDown(x, y);
            if (item != null) {
                mSelectedMenuItemDown = item;
            }
        }

        if (mSelectedMenuItemDown != null) {
            mWordView.invalidate();
            retVal = true;
        }

        return retVal;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        // The background extends MENU_PADDING (3 px) beyond the row on each side with corner
        // radius MENU_R (5 px), in the same colour as a NORMAL item.
        if (mDrawRect != null && !mDrawRect.isEmpty()) {
            Rect r = new Rect(mDrawRect);
            r.left -= MENU_PADDING;
            r.top -= MENU_PADDING;
            r.right += MENU_PADDING;
            r.bottom += MENU_PADDING;

            RectF rect = new RectF(r);
            canvas.drawRoundRect(rect, MENU_R, MENU_R, mPaint);
        }

        for (ToolItem.WordToolItem child : childs) {
            child.draw(canvas);
        }

        super.onDraw(canvas);
    }

    public boolean empty() {
        return childs.isEmpty();
    }

    public interface OnWordContextMenuItemClickListener {
        void onItemClick(ToolItem item, int position);
    }

    public OnWordContextMenuItemClickListener mWordContextMenuItemClickListener;

    public void setOnWordContextMenuItemClickListener(
            OnWordContextMenuItemClickListener wordContextMenuItemClickListener) {
        mWordContextMenuItemClickListener = wordContextMenuItemClickListener;
    }
}
