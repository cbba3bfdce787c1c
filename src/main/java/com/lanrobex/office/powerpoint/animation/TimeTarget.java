/*
 * Parses what a time node acts on: the whole slide, a shape, an embedded sound or an ink shape. It
 * has no attributes. Each child element found gets its own handler, and the fields for absent
 * children stay null.
 */
package com.lanrobex.office.powerpoint.animation;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;
import com.lanrobex.office.powerpoint.drawingml.model.EmbeddedWAVAudioFile;

import org.xml.sax.Attributes;

/**
 * <p>
 * CT_TLTimeTargetElement
 * </p>
 * 
 */
public final class TimeTarget extends ElementHandler {
	/**
	 * <p>
	 * sldTgt
	 * </p>
	 * 
	 */
	public ShapeTransition slideTarget;
	/**
	 * <p>
	 * spTgt
	 * </p>
	 * 
	 */
	public ShapeTarget shapeTarget;
	/**
	 * <p>
	 * sndTgt
	 * </p>
	 * 
	 */
	public EmbeddedWAVAudioFile soundTarget;
	/**
	 * <p>
	 * inkTgt
	 * </p>
	 * 
	 */
	public SubShapeId inkTarget;

	@Override
	public final void readAttributes(Attributes attributes) {
	}

	@Override
	public final ElementHandler childElement(String elementName) {
		ElementHandler handler = null;
		// sldTgt uses ShapeTransition and inkTgt uses SubShapeId, so an ink target carries only a
		// spid; sndTgt is parsed by the drawingml EmbeddedWAVAudioFile handler.
		if ("sldTgt".equals(elementName)) {
			this.slideTarget = new ShapeTransition();
			handler = this.slideTarget;
		} else if ("sndTgt".equals(elementName)) {
			this.soundTarget = new EmbeddedWAVAudioFile();
			handler = this.soundTarget;
		} else if ("spTgt".equals(elementName)) {
			this.shapeTarget = new ShapeTarget();
			handler = this.shapeTarget;
		} else if ("inkTgt".equals(elementName)) {
			this.inkTarget = new SubShapeId();
			handler = this.inkTarget;
		} else {
			// A child outside these four names throws an unchecked exception.
			throw new RuntimeException(
					"Element 'CT_TLTimeTargetElement' sholdn't have child element '"
							+ elementName + "'!");
		}
		return handler;
	}
}
