/*
 * Describes labelled entries for the word context menu: each ToolItem holds a label, an arbitrary
 * tag and a flag marking the last item of a row. WordToolItem adds drawing and hit testing.
 * onLayout measures the label and sizes a rectangle from it, offset shifts that rectangle, and
 * draw fills it in its state's colour, centres the label and adds a separator. onItemDown and
 * onItemUp set the pressed state from a touch point and return the item when the point lies inside
 * its rectangle. The index set by addToList is reported to click listeners as the item's position.
 */
package com.lanrobex.office.word.ui.contextmenu;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import java.util.List;

public class ToolItem {

    protected String label;

    public ToolItem(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    private Object tag;

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    protected boolean mIsLast = false;

    public void setLast(boolean b) {
        mIsLast = b;
    }

    public boolean isLast() {
        return mIsLast;
    }

    /**
     * Background colour per state; PRESSED's colour is also used for the separator line in draw.
     */
    public static enum ItemStat {
        NORMAL(Color.parseColor("#FF2E2F34")), PRESSED(
                Color.parseColor("#FF616161"));

        private int mColor;

        private ItemStat(int color) {
            mColor = color;
        }

        public int getColor() {
            return mColor;
        }

    }

    public static class WordToolItem extends ToolItem {

        private Paint mPaint = new Paint();
        private Rect mDrawRect;

        private float mTxtBaseLine = 0;
        private float mLableWidth = 0;
        private int LPadding = 20;
        private int RPadding = 20;

        private ItemStat mItemStat = ItemStat.NORMAL;

        private int index = 0;

        public WordToolItem(String label) {
            super(label);

            mDrawRect = new Rect();
        }

        /**
         * The index is the list size before adding, so items added in sequence get 0, 1, 2,
         * matching their list positions as long as none is removed.
         */
        public void addToList(List<WordToolItem> items) {
            index = items.size();
            items.add(this);
        }

        /**
         * right is not used; width is only the measured label plus 20 px padding on each side,
         * e.g. a 40 px label at left 0 gives a rectangle from 0 to 80.
         */
        protected void onLayout(boolean changed, int left, int top, int right,
                int bottom) {
            // resetPaint runs first so the label is measured with the same size-16, fake-bold
            // paint that draw later uses for the text.
            resetPaint();
            mLableWidth = mPaint.measureText(label);
            Paint.FontMetrics tm = mPaint.getFontMetrics();
            mPaint.setStrokeWidth(2);

            // The baseline is the vertical middle plus the font descent; e.g. top 100, bottom 160,
            // descent 4 gives 134.
            mTxtBaseLine = top + (int) ((bottom - top) / 2 + tm.descent);

            float width = mLableWidth + LPadding + RPadding;
            mDrawRect.set(left, top, (int) (left + width), bottom);
        }

        public void offset(int dx, int dy) {
            mDrawRect.offset(dx, dy);
        }

        public void resetPaint() {
            mPaint.setColor(Color.WHITE);
            mPaint.setTextSize(16);
            mPaint.setFakeBoldText(true);
            mPaint.setAntiAlias(true);
        }

        public float getWidth() {
            return mDrawRect.width();
        }

        public Rect getDrawRect() {
            return mDrawRect;
        }

        public void draw(Canvas canvas) {
            // One paint is shared for fill, text and separator, so each step sets its own colour
            // and resetPaint restores white after the fill.
            mPaint.setColor(mItemStat.getColor());
            canvas.drawRect(mDrawRect, mPaint);

            resetPaint();
            canvas.drawText(label, mDrawRect.left + (mDrawRect.width() -
                    mLableWidth) / 2, mTxtBaseLine, mPaint);

            if (!mIsLast) {
                mPaint.setColor(ItemStat.PRESSED.getColor());
                // The separator is inset 8 px from the item's top and bottom and is skipped on the
                // last item.
                canvas.drawLine(mDrawRect.right, mDrawRect.top + 8,
                        mDrawRect.right, mDrawRect.bottom - 8, mPaint);
            }
        }

        /**
         * A point outside the rectangle resets this item to NORMAL, so calling this on every item
         * leaves only the hit items pressed.
         */
        public WordToolItem onItemDown(int x, int y) {
            WordToolItem selectedItem = null;
            boolean selected = false;
            if (mDrawRect.contains(x, y)) {
                mItemStat = ItemStat.PRESSED;
                selected = true;
            } else {
                mItemStat = ItemStat.NORMAL;
            }
            if (selected) {
                selectedItem = this;
            }

            return selectedItem;
        }

        /**
         * The pressed state is cleared whether or not the point is inside.
         */
        public WordToolItem onItemUp(int x, int y) {
            WordToolItem selectedItem = null;
            mItemStat = ItemStat.NORMAL;
            if (mDrawRect.contains(x, y)) {
                selectedItem = this;
            }
            return selectedItem;
        }

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }

    }

}
