package com.lanrobex.office.word.geometry;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import proguard.annotation.KeepSubClassConstructors;

/**
 * The supported geometry used to generate custom geometry in shape
 */
@KeepSubClassConstructors
public abstract class Geometry implements Cloneable, Serializable {

	private static final long serialVersionUID = 6039550203061755060L;

	public static final double MAX_OVIL_DEGREE = 359.985;

	public static final String WIDTH = "w";

	public static final String HEIGHT = "h";

	
	/**
	 * super.clone() copies fields shallowly, so object fields added by subclasses are shared with
	 * the copy.
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}
	
	/** width of Geometry */
	protected double w;

	/** height of Geometry */
	protected double h;

	/**
	 * The size is stored before update() runs, so subclasses compute paths and the text rectangle
	 * from the new w and h.
	 */
	public void update(double w, double h) {
		this.w = w;
		this.h = h;
		
		update();
	}

	public double getWidth() {
		return w;
	}

	public double getHeight() {
		return h;
	}

	/**
	 * Called by update(double, double) after w and h are set.
	 */
	protected abstract void update();

	/**
	 * <p>
	 * Returns shape's text rectangle.
	 * </p>
	 * <p>
	 * Please make sure and update before invoke this method.
	 * </p>
	 * 
	 * @return shape's text rectangle.
	 */
	public abstract Rectangle getTextRectangle();

	/**
	 * <p>
	 * Returns the shape's paths.
	 * </p>
	 * <p>
	 * Please make sure and update before invoke this method.
	 * </p>
	 * 
	 * @return the shape's paths.
	 */
	public abstract List<CommonPath> getPaths();

	/**
	 * Adjust handles; none unless the shape gives them.
	 */
	public List<AdjustHandle> getAdjustHandles() {
		return new ArrayList<AdjustHandle>();
	}

	/**
	 * Connection sites; none unless the shape gives them.
	 */
	public List<ConnectionSite> getConnectionSites() {
		return new ArrayList<ConnectionSite>();
	}

}
