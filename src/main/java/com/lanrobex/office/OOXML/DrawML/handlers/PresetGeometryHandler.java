/*
 * Handles a preset geometry element. On start it maps the "prst" attribute to a shape type code
 * through DrawMlShapeTypes and sets it on the builder. Each gd guide inside avLst comes back
 * through addGd, since this class is the GeometryGuideHandler observer, and is appended to two
 * parallel lists. At tag end both lists go to the builder as adjust values.
 */
package com.lanrobex.office.OOXML.DrawML.handlers;

import com.lanrobex.office.OOXML.DrawML.DrawMlShapeTypes;
import com.lanrobex.office.OOXML.DrawML.ShapeBuilder;
import com.lanrobex.office.OOXML.OOXMLArrayHandler;
import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.OOXML.OOXMLSequenceDescriptor;
import com.lanrobex.office.OOXML.OOXMLSequenceHandler;

import java.util.Vector;

import org.xml.sax.Attributes;

public class PresetGeometryHandler extends OOXMLSequenceHandler implements GeometryGuideHandler.GeometryGuideObserver {
	ShapeBuilder _builder;

	/**
	 * Parallel to _formulas: index i of each vector describes the same guide.
	 */
	Vector<String> _formulaNames = new Vector<String>();
	Vector<String> _formulas = new Vector<String>();
		
	public PresetGeometryHandler(ShapeBuilder builder) {
		super(null);
		_builder = builder;
		
		OOXMLSequenceDescriptor[] desc = { new OOXMLSequenceDescriptor(-1000, "avLst", new OOXMLArrayHandler("gd", new GeometryGuideHandler(this))) };
        _sequenceDescription = desc;
	}

	@Override
	protected void OnTagEnd(OOXMLParser parser) throws OOXMLException {
		// Called even when avLst is absent, in which case the builder gets two empty vectors.
		_builder.setAdjValues(_formulaNames, _formulas);
		
        super.OnTagEnd(parser);
	}
	
	@Override
	public void StartParsingTag(String name, Attributes attrs,
			OOXMLParser parser) throws OOXMLException {
		// New vectors for each element, so a reused handler never mixes guides from an earlier
		// prstGeom, and vectors already given to the builder are not changed.
		_formulaNames = new Vector<String>();
		_formulas = new Vector<String>();
		
		// prst may be null when the attribute is missing; it is passed to fromString as is.
		String prst = getAttribute(attrs, "prst", parser);
		
		// set shape type
		int shapeType = DrawMlShapeTypes.fromString(prst);
		_builder.setShapeType(shapeType);
		
		super.StartParsingTag(name, attrs, parser);
	}

	@Override
	public void addGd(String name, String formula) {
		_formulaNames.add(name);
		_formulas.add(formula);
	}
}
