/*
 * An adjust handle at a point that also carries optional radial and angular reference values and
 * limits. Each value is boxed and stays null until its setter is called, so an unset value differs
 * from zero; here the values are only stored.
 */
package com.lanrobex.office.powerpoint.geometry;

/**
 * 顾名思义，与Polar坐标系统相关的调整点。
 * 
 */
public class PolarAdjustHandle extends AdjustHandle{
	

	private Double refRadial;
	private Double minRadial;
	private Double maxRadial;
	private Double refAngle;
	private Double minAngle;
	private Double maxAngle;
	
	public PolarAdjustHandle(double x, double y) {
		super(x, y);
	}
	
	public void setRefRadial(double refRadial) {
		this.refRadial = refRadial;
	}
	
	public void setMinRadial(double minRadial) {
		this.minRadial = minRadial;
	}
	
	public void setMaxRadial(double maxRadial) {
		this.maxRadial = maxRadial;
	}
	
	public void setRefAngle(double refAngle) {
		this.refAngle = refAngle;
	}
	
	public void setMinAngle(double minAngle) {
		this.minAngle = minAngle;
	}
	
	public void setMaxAngle(double maxAngle) {
		this.maxAngle = maxAngle;
	}
}
