/*
 * Builds an octagon by cutting the top-left and bottom-right corners by cornerX and the top-right
 * and bottom-left corners by cutOffset. Each cut is a share of the shorter side set by one
 * adjustment. updateGuides clamps both adjustments and fills the guide fields that getPaths and
 * getTextRect read, so it has to run first.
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

public class DualBevelGeometry extends ShapeGeometry{
	private double adjustment1 = 0;
	private double adjustment2 = 16667;
	private double cornerX, innerX, arcInset, arcX, arcY, cutOffset, rightInnerY, rightInnerX, bottomInnerX;
	public DualBevelGeometry() {
		
	}
	/**
	 * Keys adj1 and adj2 override the defaults 0 and 16667; an absent key keeps its default.
	 */
	public DualBevelGeometry(Map geometryParams) {
		this();
		Double val = (Double) geometryParams.get("adj1");
		if (val != null)
			adjustment1 = val;
		val = (Double) geometryParams.get("adj2");
		if (val != null)
			adjustment2 = val;
	}
	
	public DualBevelGeometry(double ___adjustment1, double ___adjustment2) {
		this();
		adjustment1 = ___adjustment1;
		adjustment2 = ___adjustment2;
	}
	@Override
	public final void updateGuides() {
		// clamp both adjustments to [0, 50000]
		double _adjustment1 = 50000, _adjustment2 = 50000;
		 
		if (adjustment1 < 0) {
			_adjustment1 = 0;
		} else if (!(adjustment1 > 50000)) {
			_adjustment1 = adjustment1;
		}
		if (adjustment2 < 0) {
			_adjustment2 = 0;
		} else if (!(adjustment2 > 50000)) {
			_adjustment2 = adjustment2;
		}
		
		cornerX = _adjustment1 * Math.min(width, height) / 100000;
		rightInnerX = 0 + width - cornerX;
		rightInnerY = 0 + height - cornerX;
		
		cutOffset = _adjustment2 * Math.min(width, height) / 100000;
		innerX = 0 + width - cutOffset;
		bottomInnerX = 0 + height - cutOffset;
		
		// delta is the larger cut. Example with width 1200, height 600 and defaults: cornerX = 0
		// and cutOffset = 600 * 16667 / 100000 = 100.002, so arcInset = 50.001 and the text box is
		// inset by that on every side.
		double delta = 0 + cornerX - cutOffset > 0? cornerX : cutOffset;
		arcInset = delta * 1/2;
		arcX = 0 + width - arcInset;
		arcY = 0 + height - arcInset;
	}
	
	@Override
	public final Rect2 getTextRect() {
		return new Rect2((int)arcInset, (int)arcInset, (int)arcX, (int)arcY);
	}
	@Override
	public final List getPaths() {
		List list = new ArrayList();
		PathBuilder pa1 = new PathBuilder();
		// Starts just right of the top-left cut and visits the eight cut points in turn, ending on
		// the left edge at (0, cornerX) before closing.
		pa1.add(new MoveTo(cornerX, 0));
		pa1.add(new LineTo(innerX, 0));
		pa1.add(new LineTo(width, cutOffset));
		pa1.add(new LineTo(width, rightInnerY));
		pa1.add(new LineTo(rightInnerX, height));
		pa1.add(new LineTo(cutOffset, height));
		pa1.add(new LineTo(0, bottomInnerX));
		pa1.add(new LineTo(0, cornerX));
		pa1.add(new ClosePath());
		list.add(pa1);
		return list;
	}
}
