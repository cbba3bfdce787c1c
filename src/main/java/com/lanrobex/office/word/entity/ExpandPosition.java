/*
 * Names the ten handles of a selection frame plus None, and maps a touch to a handle. Each
 * constant's index equals its slot in AnchorPositions. symmetricX and symmetricY hold the index of
 * the handle that mirrors it left-to-right or top-to-bottom, with -1 where no mirror exists.
 * computeFromXY relies on the control points being in that same order.
 */
package com.lanrobex.office.word.entity;

import android.graphics.Point;
import android.graphics.Rect;

public enum ExpandPosition {
    TopLeft(0, 2, 6, "左上角"),
    TopMid(1, -1, 5, "中上角"),
    TopRight(2, 0, 4, "右上角"),
    BottomLeft(6, 4, 0, "左下角"),
    BottomMid(5, -1, 1, "中下角,改变高度"),
    BottomRight(4, 6, 2, "右下角,改变宽高"),
    LeftMid(7, 3, -1, "左中角"),
    RightMid(3, 7, -1, "右中角,改变宽度"),
    Center(8, 8, 8, "中间"),
    Rotate(9, 9, 9, "旋转"),
    /**
     * None uses the five-argument constructor with expandable false, so editBound ignores it;
     * every other constant is expandable.
     */
    None(100, 100, 100, false, "");

    private boolean expandable = false;
    private int index = 0;
    private String desc;
    private int symmetricX = 0;
    private int symmetricY = 0;

    ExpandPosition(int index, int symmetricX, int symmetricY, boolean expandable, String desc) {
        this.index = index;
        this.expandable = expandable;
        this.desc = desc;
        this.symmetricX = symmetricX;
        this.symmetricY = symmetricY;
    }

    ExpandPosition(int index, int symmetricX, int symmetricY, String desc) {
        this.expandable = true;
        this.desc = desc;
        this.index = index;
        this.symmetricX = symmetricX;
        this.symmetricY = symmetricY;
    }

    public boolean isExpandable() {
        return expandable;
    }

    /**
     * The order runs clockwise from TopLeft and must match the order of the control point array
     * passed to computeFromXY.
     */
    static ExpandPosition[] AnchorPositions = new ExpandPosition[] { TopLeft, TopMid, TopRight, RightMid, BottomRight, BottomMid, BottomLeft,
            LeftMid, Center, Rotate };

    public String toDescString() {
        return String.format("dragable[%s],desc[%s]", String.valueOf(expandable), desc);
    }

    /**
     * Builds a square of side 2*adjust around the touch and returns the anchor of the first point
     * inside it, so overlapping handles resolve to the earlier one; e.g. a touch at (100,100) with
     * adjust 10 hits a point at (105,95). With adjust 0 the square is empty and the result is
     * None.
     */
    public static ExpandPosition computeFromXY(Point[] points, int x, int y, int adjust) {
        Rect rect = new Rect(x - adjust, y - adjust, x + adjust, y + adjust);
        for (int i = 0; i < points.length; i++) {
            if (rect.contains(points[i].x, points[i].y))
                return AnchorPositions[i];
        }
        return None;
    }

    public int getIndex() {
        return index;
    }

    /**
     * Enum constants are shared, so a new index is seen by every user of that constant.
     */
    public void setIndex(int index) {
        this.index = index;
    }

    public int getSymmetricX() {
        return symmetricX;
    }

    public int getSymmetricY() {
        return symmetricY;
    }
}
