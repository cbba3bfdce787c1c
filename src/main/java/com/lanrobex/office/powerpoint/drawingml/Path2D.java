/*
 * Builds one drawing path. readAttributes sets the size, fill mode and the stroke and extrusionOk
 * flags. childElement turns each drawing command element into a handler and appends it to
 * commands. The list order matches document order: moveTo, lnTo, lnTo, close gives four entries in
 * that sequence.
 */
package com.lanrobex.office.powerpoint.drawingml;

import com.lanrobex.office.powerpoint.parser.XmlElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public final class Path2D extends XmlElementHandler {

	/**
	 * width and height stay 0 unless w or h is given; both are parsed as long.
	 */
	public long width = 0;

	public long height = 0;

	/**
	 * Defaults to "norm" and is replaced by any fill attribute as an unchecked string.
	 */
	public String fill = "norm";

	/**
	 * stroke and extrusionOk both default to true, so only values other than "true" or "1" clear
	 * them.
	 */
	public boolean stroke = true;

	public boolean extrusionOk = true;

	/**
	 * Raw list of command handlers drawn from six classes. It stays empty when the path has no
	 * command elements.
	 */
	public List commands = new ArrayList();

	@Override
	public final void readAttributes(Attributes attributes_) {
		String value_;

		value_ = attributes_.getValue("w");
		if (value_ != null) {
			width = Long.parseLong(value_);
		}

		value_ = attributes_.getValue("h");
		if (value_ != null) {
			height = Long.parseLong(value_);
		}

		value_ = attributes_.getValue("fill");
		if (value_ != null) {
			fill = new String(value_);
		}

		value_ = attributes_.getValue("stroke");
		if (value_ != null) {
			stroke = Boolean.parseBoolean(value_) || "1".equals(value_);
		}

		value_ = attributes_.getValue("extrusionOk");
		if (value_ != null) {
			extrusionOk = Boolean.parseBoolean(value_) || "1".equals(value_);
		}
	}

	@Override
	public final XmlElementHandler childElement(String tag) {
		XmlElementHandler handler_;

		// Each command, even a repeated one, gets a fresh handler, so two close elements yield two
		// separate entries.
		if ("close".equals(tag)) {
			handler_ = new PathClose();
			commands.add(handler_);
			return handler_;
		}

		if ("moveTo".equals(tag)) {
			handler_ = new PathMoveTo();
			commands.add(handler_);
			return handler_;
		}

		if ("lnTo".equals(tag)) {
			handler_ = new PathLineTo();
			commands.add(handler_);
			return handler_;
		}

		if ("arcTo".equals(tag)) {
			handler_ = new PathArcTo();
			commands.add(handler_);
			return handler_;
		}

		if ("quadBezTo".equals(tag)) {
			handler_ = new PathQuadBezierTo();
			commands.add(handler_);
			return handler_;
		}

		if ("cubicBezTo".equals(tag)) {
			handler_ = new PathCubicBezierTo();
			commands.add(handler_);
			return handler_;
		}

		throw new RuntimeException("Element 'CT_Path2D' sholdn't have child element '" + tag + "'!");
	}
}
