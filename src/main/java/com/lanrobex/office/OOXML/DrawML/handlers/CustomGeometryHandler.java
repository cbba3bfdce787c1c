/*
 * Gathers a custom geometry element into the ShapeBuilder. Adjust values from avLst and guides
 * from gdLst are collected as parallel name and formula lists, and the paths from pathLst go into
 * a shared PathDescriptor. StartParsingTag resets all three collectors and sets shape type 0
 * before the base parsing starts, and OnTagEnd hands the collected data to the builder after the
 * base end handling.
 */
package com.lanrobex.office.OOXML.DrawML.handlers;

import com.lanrobex.office.OOXML.DrawML.PathDescriptor;
import com.lanrobex.office.OOXML.DrawML.ShapeBuilder;
import com.lanrobex.office.OOXML.DrawML.handlers.path.PathElementHandler;
import com.lanrobex.office.OOXML.OOXMLArrayHandler;
import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.OOXML.OOXMLSequenceDescriptor;
import com.lanrobex.office.OOXML.OOXMLSequenceHandler;

import java.util.Vector;

import org.xml.sax.Attributes;

public class CustomGeometryHandler extends OOXMLSequenceHandler {
	ShapeBuilder _builder;
	/**
	 * Keeps names and formulas at matching indexes; reset must run before the first addGd, because
	 * the vectors start out null.
	 */
	static class FormulesConsumer implements GeometryGuideHandler.GeometryGuideObserver{
		Vector<String> _names;
		Vector<String> _formules;
		@Override
		public void addGd(String name, String formule) {
			_names.add(name);
			_formules.add(formule);
		}
		public void reset() {
			_names=new Vector<String>();
			_formules=new Vector<String>();
		}
	}
	FormulesConsumer _adjValues = new FormulesConsumer();
	FormulesConsumer _guides = new FormulesConsumer();
	PathDescriptor _path = new PathDescriptor();
	public CustomGeometryHandler(ShapeBuilder builder) {
		super(null);
		_builder=builder;
		_sequenceDescription=new OOXMLSequenceDescriptor[]{
				new OOXMLSequenceDescriptor(-1000, "avLst",new OOXMLArrayHandler("gd", new GeometryGuideHandler(_adjValues))),
				new OOXMLSequenceDescriptor(-1000, "gdLst",new OOXMLArrayHandler("gd", new GeometryGuideHandler(_guides))),
				new OOXMLSequenceDescriptor(-1000, "pathLst",new OOXMLArrayHandler("path", new PathElementHandler(_path)))
		};
	}
	
	@Override
	protected void OnTagEnd(OOXMLParser parser)	throws OOXMLException {
		super.OnTagEnd(parser);
		// reset assigns new vectors instead of clearing the old ones, so the lists passed here are
		// not emptied when the next geometry starts.
		_builder.setAdjValues(_adjValues._names, _adjValues._formules);
		_builder.setShapeGuides(_guides._names, _guides._formules);
		_builder.setPath(_path);
	}
	@Override
	public void StartParsingTag(String tag, Attributes tagAttributes,
			OOXMLParser parser) throws OOXMLException {
		// Resetting before the base start lets one handler instance serve several geometries in
		// turn.
		_adjValues.reset();
		_guides.reset();
		_path.reset();
		_builder.setShapeType(0);
		super.StartParsingTag(tag, tagAttributes, parser);
	}
}
