package com.lanrobex.office.powerpoint.geometry;

/**
 * 顾名思义，与Polar坐标系统相关的调整点。
 * 
 */
public class PolarAdjustHandle extends AdjustHandle{
	

	/**
	 * Every limit is a Double that stays null until its setter runs; no setter compares a minimum
	 * with its maximum.
	 */
	private Double refRadial;
	private Double minRadial;
	private Double maxRadial;
	private Double refAngle;
	private Double minAngle;
	private Double maxAngle;
	
	public PolarAdjustHandle(double x, double y) {
		super(x, y);
	}
	
	public void setRefRadial(Double refRadial) {
		this.refRadial = refRadial;
	}
	
	public void setMinRadial(Double minRadial) {
		this.minRadial = minRadial;
	}
	
	public void setMaxRadial(Double maxRadial) {
		this.maxRadial = maxRadial;
	}
	
	public void setRefAngle(Double refAngle) {
		this.refAngle = refAngle;
	}
	
	public void setMinAngle(Double minAngle) {
		this.minAngle = minAngle;
	}
	
	public void setMaxAngle(Double maxAngle) {
		this.maxAngle = maxAngle;
	}
}
