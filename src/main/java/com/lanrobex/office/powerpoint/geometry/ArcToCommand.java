/*
 * Holds one elliptical arc segment: X and Y radii plus start and sweep angles, both angles scaled
 * by 60000, so 90 degrees is stored as 5400000. There are no setters, so the getters return
 * exactly what the constructor received.
 */
package com.lanrobex.office.powerpoint.geometry;

/**
 * 弧形Command。
 * 
 */
public class ArcToCommand extends Command {
    // 弧形的X轴半径
    private double wR;
    // 弧形的Y轴半径
    private double hR;
    // 弧形的开始角度(角度的60000倍)
    private double stAng;
    // 弧形的扫过角度(角度的60000倍)
    private double swAng;

    public ArcToCommand(double wR, double hR, double stAng, double swAng) {
        this.wR = wR;
        this.hR = hR;
        this.stAng = stAng;
        this.swAng = swAng;
    }

    public double getwR() {
        return wR;
    }

    public double gethR() {
        return hR;
    }

    public double getStAng() {
        return stAng;
    }

    public double getSwAng() {
        return swAng;
    }

    @Override
    public String toString() {
        return "ArcToCommand [wR=" + wR + ", hR=" + hR + ", stAng=" + stAng
                + ", swAng=" + swAng + "]";
    }

}
