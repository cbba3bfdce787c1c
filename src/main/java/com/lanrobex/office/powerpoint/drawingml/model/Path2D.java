/*
 * Holds one path of a custom geometry. readAttributes sets the size and flags over their defaults,
 * and each drawing-command child becomes a new command object appended to commands in document
 * order, so the list replays the path as written. Command objects are created empty and returned,
 * so their own attributes are read through them.
 */
package com.lanrobex.office.powerpoint.drawingml.model;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public final class Path2D extends ElementHandler {
	public long width;
	public long height;
	public String fillMode;
	public boolean stroke;
	public boolean extrusionOk;
	/**
	 * Raw list that mixes six command types, so readers must check each element's class before
	 * casting.
	 */
	public List commands;

	public Path2D() {
		super();

		this.commands = new ArrayList();
		this.width = 0L;
		this.height = 0L;
		this.fillMode = "norm";
		this.stroke = true;
		this.extrusionOk = true;
	}

	@Override
	public final void readAttributes(final Attributes attributes) {
		String tmp = attributes.getValue("w");
		if (tmp != null) {
			this.width = Long.parseLong(tmp);
		}
		tmp = attributes.getValue("h");
		if (tmp != null) {
			this.height = Long.parseLong(tmp);
		}
		tmp = attributes.getValue("fill");
		if (tmp != null) {
			this.fillMode = new String(tmp);
		}
		tmp = attributes.getValue("stroke");
		if (tmp != null) {
			// True for "true" in any letter case or for "1"; false for any other present value.
			this.stroke = Boolean.parseBoolean(tmp) || "1".equals(tmp);
		}
		tmp = attributes.getValue("extrusionOk");
		if (tmp != null) {
			this.extrusionOk = Boolean.parseBoolean(tmp) || "1".equals(tmp);
		}
	}

	@Override
	public final ElementHandler childElement(final String name) {
		if ("close".equals(name)) {
			ClosePath closePath;
			// Each occurrence adds a new entry, so two consecutive lnTo elements stay as two
			// separate commands in order.
			this.commands.add(closePath = new ClosePath());
			return closePath;
		}
		if ("moveTo".equals(name)) {
			MoveTo moveTo;
			this.commands.add(moveTo = new MoveTo());
			return moveTo;
		}
		if ("lnTo".equals(name)) {
			LineTo lineTo;
			this.commands.add(lineTo = new LineTo());
			return lineTo;
		}
		if ("arcTo".equals(name)) {
			Path2DArcTo arcTo;
			this.commands.add(arcTo = new Path2DArcTo());
			return arcTo;
		}
		if ("quadBezTo".equals(name)) {
			QuadBezierTo quadBezierTo;
			this.commands.add(quadBezierTo = new QuadBezierTo());
			return quadBezierTo;
		}
		if ("cubicBezTo".equals(name)) {
			CubicBezierTo cubicBezierTo;
			this.commands.add(cubicBezierTo = new CubicBezierTo());
			return cubicBezierTo;
		}
		// An unknown child name throws rather than being skipped.
		throw new RuntimeException(
				"Element 'CT_Path2D' sholdn't have child element '" + name
						+ "'!");
	}
}
