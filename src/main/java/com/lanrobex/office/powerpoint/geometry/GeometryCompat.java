/*
 * Static helpers that turn legacy path primitives into CommonPath commands for compat shapes: a
 * quarter-ellipse between two points, a relative line, and an arc given by a bounding box and two
 * end points. Arc angles come out in 60000ths of a degree. computeEllipseAngle works in plain
 * degrees and returns an offset from the ellipse centre.
 */
package com.lanrobex.office.powerpoint.geometry;

/**
 * 兼容的几何图案，以一般的Path命令(MoveTo、LineTo、ArcTo等)直接实现。
 * 
 */
public abstract class GeometryCompat extends Geometry {
    
    /**
     * The radii are the absolute X and Y distances, and horizontal means the arc leaves the start
     * point moving along X. Example: horizontal, from (12427, 2912) to (0, 12158), gives wR 12427
     * and hR 9246, with incY true and incX false, so stAng is 16200000 (270 degrees) and swAng is
     * -5400000.
     */
    protected static ArcToCommand computeEllipicalQaudrant2ArcTo(boolean horizontal,
            double lastX, double lastY, double x, double y) {
        // 计算X与Y轴的半径
        double wR = Math.abs(x - lastX);
        double hR = Math.abs(y - lastY);
        // stAng和swAng计算
        double stAng = 0;
        double swAng = 0;
        // 判断增长方向
        boolean incX = x > lastX;
        boolean incY = y > lastY;
        if (horizontal) {
            // 水平
            if (incY) {
                // y方向增长
                stAng = 270 * 60000;
                if (incX) {
                    swAng = 90 * 60000;
                } else {
                    swAng = -90 * 60000;
                }
            } else {
                // y方向减小
                stAng = 90 * 60000;
                if (incX) {
                    swAng = -90 * 60000;
                } else {
                    swAng = 90 * 60000;
                }
            }
        } else {
            if (incX) {
                // X方向增长
                stAng = 180 * 60000;
                if (incY) {
                    swAng = -90 * 60000;
                } else {
                    swAng = 90 * 60000;
                }
            } else {
                // X方向减小
                stAng = 0;
                if (incY) {
                    swAng = 90 * 60000;
                } else {
                    swAng = -90 * 60000;
                }
            }
        }
        return new ArcToCommand(wR, hR, stAng, swAng);
    }

    
    protected static LineToCommand computeRLineTo2LineTo(double lastX,
            double lastY, double x, double y) {
        // Adds the offset to the last point. For example, (21600, 0) plus (0, 21600) gives LineTo
        // (21600, 21600).
        return new LineToCommand(lastX + x, lastY + y);
    }

    /**
     * 在对应的椭圆中求得起始坐标及扫过角度，以构造Path中的ArcTo命令。
     */
    protected static ArcToCommand computeArcTo2ArcTo(boolean clockwise,
            double left, double top, double right, double bottom,
            double startX, double startY, double endX, double endY) {
        // Centre and radii come from the bounding box, and the atan2 angles are shifted from
        // (-180, 180] into [0, 360).
        double centerX = (right + left) / 2;
        double centerY = (bottom + top) / 2;
        double wR = Math.abs((right - left)/2);
        double hR = Math.abs((bottom - top)/2);
        // 通过atan2获得起始位置与结束位置的角度，并转换为非负值。
        double startAngle = Math.toDegrees(Math.atan2(startY - centerY,
                startX - centerX));
        double endAngle = Math.toDegrees(Math.atan2(endY - centerY,
                endX - centerX));
        if (startAngle < 0) {
            startAngle += 360;
        }
        if (endAngle < 0) {
            endAngle += 360;
        }
        double swingAngle = 0;
        // 根据顺时针来决定扫过角度
        if (clockwise) {
            // Sweeps from start to end with increasing angle, wrapping past 360: start 350 and end
            // 10 give a sweep of 20 degrees. Equal angles give a zero sweep in both branches.
            if (endAngle < startAngle) {
                swingAngle = endAngle - startAngle + 360;
            } else {
                swingAngle = endAngle - startAngle;
            }
            return new ArcToCommand(wR, hR, startAngle*60000, swingAngle*60000);
        } else {
            // Returns the arc starting at endAngle with a positive sweep up to startAngle. For
            // example, start 90 and end 0 give stAng 0 and swAng 90 degrees, each times 60000.
            if (startAngle >= endAngle) {
                swingAngle =  startAngle - endAngle;
            } else {
                swingAngle = startAngle - endAngle + 360;
            }
            return new ArcToCommand(wR, hR, endAngle*60000, swingAngle*60000);
        }
    }
    
    
    // 该代码用于求椭圆（wR, hR）上的特定角度对应的实际位置dx, dy
    protected static double[] computeEllipseAngle(double wR, double hR, double angle) {
        // 将椭圆中心放置在(0, 0)，先由角度angle求得参数角beta，
        // 再得到dx = wR*cos(beta), dy = hR*sin(beta)。
        final double endRadians = Math.toRadians(angle);
        // The result lies on the ray at the given angle from the centre: wR 2, hR 1 and angle 45
        // give beta of about 63.43 degrees, and dx and dy both of about 0.894.
        final double beta = Math.atan2(wR * Math.sin(endRadians), hR * Math.cos(endRadians));
        final double dx = wR * Math.cos(beta);
        final double dy = hR * Math.sin(beta);
        return new double[] {dx, dy};
    }
}
