/*
 * Builds an octagon whose top corners are snipped by snipY and whose bottom corners are snipped by
 * cutOffset. Each cut is a clamped share of the shorter side from adj1 and adj2. updateGuides
 * computes the cuts and a text box that getPaths and getTextRect read, so it must run first.
 */
package com.lanrobex.office.powerpoint.geometry.preset;

import com.lanrobex.office.powerpoint.geometry.ClosePath;
import com.lanrobex.office.powerpoint.geometry.LineTo;
import com.lanrobex.office.powerpoint.geometry.MoveTo;
import com.lanrobex.office.powerpoint.geometry.PathBuilder;
import com.lanrobex.office.powerpoint.geometry.ShapeGeometry;
import com.lanrobex.office.powerpoint.graphics.Rect2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SnipTwoCornerGeometry extends ShapeGeometry{
	private double adjustment1 = 16667;
	/**
	 * With the default 0, the bottom corners stay square.
	 */
	private double adjustment2 = 0;
	private double cornerX,cutOffset,  arcInset, arcY,arcX, midY, snipY, innerY, innerX;
	public SnipTwoCornerGeometry() {
		
	}
	public SnipTwoCornerGeometry(Map geometryParams) {
		this();
		Double val = (Double) geometryParams.get("adj1");
		if (val != null)
			adjustment1 = val;
		val = (Double) geometryParams.get("adj2");
		if (val != null)
			adjustment2 = val;
	}
	
	public SnipTwoCornerGeometry(double ___adjustment1, double ___adjustment2) {
		this();
		adjustment1 = ___adjustment1;
		adjustment2 = ___adjustment2;
	}
	@Override
	public final void updateGuides() {
		// clamp both adjustments to [0, 50000]
		double _adjustment1 = 0, _adjustment2 = 0;
		 
		// Three explicit branches always overwrite the initial 0: below 0 gives 0, above 50000
		// gives 50000, and anything else is kept.
		if (adjustment1 < 0) {
			_adjustment1 = 0;
		} else if (adjustment1 > 50000) {
			_adjustment1 = 50000;
		}else{
			_adjustment1 = adjustment1;
		}
		
		if (adjustment2 < 0) {
			_adjustment2 = 0;
		} else if (adjustment2 > 50000) {
			_adjustment2 = 50000;
		}else{
			_adjustment2 = adjustment2;
		}
		
		// snipY serves as both the horizontal and the vertical size of each top cut; cornerX is
		// where the top edge meets the top-right cut.
		snipY = _adjustment1 * Math.min(width, height) / 100000;
		cornerX = 0 + width - snipY;
		
		cutOffset = _adjustment2 * Math.min(width, height) / 100000;
		innerX = 0 + width - cutOffset;
		innerY = 0 + height - cutOffset;
		
		// The text box is inset left and right by half the larger cut. Its top is at half the top
		// cut and its bottom at (innerY + height) / 2 = height - cutOffset / 2. Example with width
		// = height = 600 and defaults: snipY = 100.002, cutOffset = 0, arcInset = arcY = 50.001,
		// arcX = 549.999 and midY = 600.
		double delta = 0 + snipY - cutOffset > 0? snipY : cutOffset;
		arcInset = delta * 1/2;
		arcX = 0 + width - arcInset;
		arcY = snipY * 1/2;
		
		midY = (innerY + height) / 2;
	}
	
	@Override
	public final Rect2 getTextRect() {
		return new Rect2((int)arcInset, (int)arcY, (int)arcX, (int)midY);
	}
	@Override
	public final List getPaths() {
		List list = new ArrayList();
		PathBuilder pa1 = new PathBuilder();
		// The path visits the eight cut points in order, starting right of the top-left cut and
		// closing at (0, snipY).
		pa1.add(new MoveTo(snipY, 0));
		pa1.add(new LineTo(cornerX, 0));
		pa1.add(new LineTo(width, snipY));
		pa1.add(new LineTo(width, innerY));
		pa1.add(new LineTo(innerX, height));
		pa1.add(new LineTo(cutOffset, height));
		pa1.add(new LineTo(0, innerY));
		pa1.add(new LineTo(0, snipY));
		pa1.add(new ClosePath());
		list.add(pa1);
		
		return list;
	}
}
