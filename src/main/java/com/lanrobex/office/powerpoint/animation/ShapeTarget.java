/*
 * Parses a shape target. The required spid names the shape, and the child fields record which part
 * of it is targeted: background, sub-shape, chart element, text range or graphic element. Nothing
 * here enforces that only one kind of child appears; each kind found sets its own field.
 */
package com.lanrobex.office.powerpoint.animation;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;
import com.lanrobex.office.powerpoint.drawingml.model.AnimationElementChoice;

import org.xml.sax.Attributes;

/**
 * <p>
 * CT_TLShapeTargetElement
 * </p>
 * 
 */
public final class ShapeTarget extends ElementHandler {
	/**
	 * <p>
	 * bg
	 * </p>
	 * 
	 */
	public ShapeTransition background;
	/**
	 * <p>
	 * subSp
	 * </p>
	 * 
	 */
	public SubShapeId subShape;
	/**
	 * <p>
	 * oleChartEl
	 * </p>
	 * 
	 */
	public OleChartTarget oleChart;
	/**
	 * <p>
	 * txEl
	 * </p>
	 * 
	 */
	public TextTarget textTarget;
	/**
	 * <p>
	 * graphicEl
	 * </p>
	 * 
	 */
	public AnimationElementChoice graphicTarget;
	/**
	 * <p>
	 * spid
	 * </p>
	 * 
	 */
	public String shapeId;

	@Override
	public final void readAttributes(Attributes attributes) {
		// spid is required; a missing attribute makes new String(null) throw NullPointerException.
		this.shapeId = new String(attributes.getValue("spid"));
	}

	@Override
	public final ElementHandler childElement(String elementName) {
		ElementHandler handler = null;
		// bg reuses ShapeTransition, the same type TimeTarget uses for sldTgt, while graphicEl is
		// parsed by a handler from the drawingml model package.
		if ("bg".equals(elementName)) {
			this.background = new ShapeTransition();
			handler = this.background;
		} else if ("subSp".equals(elementName)) {
			this.subShape = new SubShapeId();
			handler = this.subShape;
		} else if ("oleChartEl".equals(elementName)) {
			this.oleChart = new OleChartTarget();
			handler = this.oleChart;
		} else if ("txEl".equals(elementName)) {
			this.textTarget = new TextTarget();
			handler = this.textTarget;
		} else if ("graphicEl".equals(elementName)) {
			this.graphicTarget = new AnimationElementChoice();
			handler = this.graphicTarget;
		} else {
			// Unknown children throw an unchecked exception instead of being ignored.
			throw new RuntimeException(
					"Element 'CT_TLShapeTargetElement' sholdn't have child element '"
							+ elementName + "'!");
		}
		return handler;
	}
}
