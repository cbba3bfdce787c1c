package com.lanrobex.office.powerpoint.view;

/**
 * 矩形
 */
public class BRect {
    /**
     * The Y coordinate of the top edge of the rectangle
     */
    public int top = 0;

    /**
     * The Y coordinate of the bottom edge of the rectangle
     */
    public int bottom = 0;

    /**
     * The X coordinate of the left edge of the rectangle
     */
    public int left = 0;

    /**
     * The X coordinate of the right edge of the rectangle
     */
    public int right = 0;

    /**
     * Create a new empty Rect. All coordinates are initialized to 0.
     */
    public BRect() {
    }

    /**
     * Arguments come in left, top, right, bottom order, while the fields are assigned top first.
     */
    public BRect(int exLeft, int exTop, int exRight, int exBottom) {
        this.top = exTop;
        this.bottom = exBottom;
        this.left = exLeft;
        this.right = exRight;
    }

    /**
     * Return true if the point (x, y) is inside the rectangle. The left and
     * top are considered to be inside, while the right and bottom are not. This
     * means that for a x,y to be contained: left <= x < right and top <= y <
     * bottom.
     *
     * @param x The X coordinate of the point being tested for containment
     * @param y The Y coordinate of the point being tested for containment
     * @return true iff (x,y) are contained by the rectangle, where containment
     * means left <= x < right and top <= y < bottom
     */
    public boolean contains(int x, int y) {
        // Half-open test, so an empty or inverted rectangle contains no point.
        return x >= left && x < right && y >= top && y < bottom;
    }

    /**
     * Return the rectangle's width. This does not check for a valid rectangle
     * (i.e. left <= right) so the result may be negative.
     */
    public int width() {
        return right - left;
    }

    /**
     * Return the rectangle's height. This does not check for a valid rectangle
     * (i.e. top <= bottom) so the result may be negative.
     */
    public int height() {
        return bottom - top;
    }

    /**
     * Set this rectangle to its intersection with the given rectangle. If the
     * intersection is not a valid rectangle, all coordinates are set to 0.
     * Nothing happens if the given rectangle is null.
     *
     * @param rct The rectangle being intersected with this rectangle.
     */
    public void intersect(BRect rct) {
        // Each edge is clamped inward: (0,0,10,10) with (5,5,20,20) gives (5,5,10,10).
        if (rct != null) {
            if (this.left < rct.left) {
                this.left = rct.left;
            }
            if (this.top < rct.top) {
                this.top = rct.top;
            }
            if (this.right > rct.right) {
                this.right = rct.right;
            }
            if (this.bottom > rct.bottom) {
                this.bottom = rct.bottom;
            }
            // Disjoint or only touching rectangles end with a zero or negative size; all four
            // edges then become 0. Intersecting with (20,20,30,30) leaves left 20 past right 10
            // and zeroes everything.
            if (!this.isValid()) {
                this.top = 0;
                this.bottom = 0;
                this.left = 0;
                this.right = 0;
            }
        }
    }

    /**
     * 是否合法矩形
     *
     * @return left < right 且 top < bottom 时为true
     */
    public boolean isValid() {
        // Strict comparison, so a zero-width or zero-height rectangle is not valid.
        return left < right && top < bottom;
    }

    /**
     * 平移
     *
     * @param dx X方向位移
     * @param dy Y方向位移
     */
    public void move(int dx, int dy) {
        // Both edges on each axis shift together, so width and height are unchanged.
        left += dx;
        right += dx;
        top += dy;
        bottom += dy;
    }

    /**
     * 设置矩形参数
     *
     * @param x      X坐标
     * @param y      Y坐标
     * @param width  width
     * @param height height
     */
    public void set(int x, int y, int width, int height) {
        // Size is turned into edges: set(2, 3, 4, 5) gives left 2, top 3, right 6, bottom 8.
        top = y;
        bottom = y + height;
        left = x;
        right = x + width;
    }

    /**
     * 复制另一个矩形的坐标
     *
     * @param r r
     */
    public void set(BRect r) {
        top = r.top;
        bottom = r.bottom;
        left = r.left;
        right = r.right;
    }
}
