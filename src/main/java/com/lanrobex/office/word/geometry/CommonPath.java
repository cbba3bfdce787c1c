package com.lanrobex.office.word.geometry;

import java.util.ArrayList;
import java.util.List;

public class CommonPath {

	public enum Fill {
		/**
		 * No fill.
		 */
		None,
		/**
		 * Norm fill using a single, constant <b>color</b>.
		 */
		Norm,
		/**
		 * Lightened Solid fill.
		 */
		Lighten,
		/**
		 * Lightened less Solid fill.
		 */
		LightenLess,
		/**
		 * Darkened Solid fill.
		 */
		Darken,
		/**
		 * Darkened less solid fill.
		 */
		DarkenLess
	}

	/**
	 * New paths are filled and stroked. generateCustom prints "nf" for any fill other than Norm.
	 */
	private Fill fill = Fill.Norm;

	private boolean stroke = true;

	private boolean extrusionOk = false;

	private List<Command> cmds = new ArrayList<Command>();

	public void addCommand(Command cmd) {
		cmds.add(cmd);
	}

	/**
	 * Returns the live list, so changes made through it change this path.
	 */
	public List<Command> getCommands() {
		return cmds;
	}

	/** This attribute specifies the horizontal size of the coordinate space for this path. */
	private Double width;

	/**
	 * This attribute specifies the vertical size of the coordinate space for this path.
	 */
	private Double height;

	/**
	 * Null means the commands are already in target units, and generateCustom then scales by 1.
	 */
	public Double getWidth() {
		return width;
	}

	public void setWidth(double width) {
		this.width = width;
	}

	public Double getHeight() {
		return height;
	}

	public void setHeight(double height) {
		this.height = height;
	}

	public Fill getFill() {
		return fill;
	}

	public void setFill(Fill fill) {
		this.fill = fill;
	}

	public boolean isStroke() {
		return stroke;
	}

	public void setStroke(boolean stroke) {
		this.stroke = stroke;
	}

	public boolean isExtrusionOk() {
		return extrusionOk;
	}

	public void setExtrusionOk(boolean extrusionOk) {
		this.extrusionOk = extrusionOk;
	}

	@Override
	public String toString() {
		return "Path [width=" + width + ", height=" + height + ", fill=" + fill + ", stroke=" + stroke
				+ ", extrusionOk=" + extrusionOk + ", cmds=" + cmds + "]";
	}

}
