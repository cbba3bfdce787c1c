/*
 * Reads a shape transform. Rotation and flip attributes go to the builder on start. Four small
 * consumer classes report the off, ext, chOff and chExt children. Offset and extent are converted
 * from EMU with EMUToMaterDpi before reaching the builder. The child offset and extent are passed
 * without conversion.
 */
package com.lanrobex.office.OOXML.DrawML.handlers;

import com.lanrobex.office.OOXML.DrawML.ShapeBuilder;
import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.OOXML.OOXMLSequenceDescriptor;
import com.lanrobex.office.OOXML.OOXMLSequenceHandler;
import com.lanrobex.office.OOXML.values.OOXMLBooleanValue;
import com.lanrobex.office.util.UnitConverter;

import org.xml.sax.Attributes;

public class XfrmHandler extends OOXMLSequenceHandler {
	ShapeBuilder _builder;

	public XfrmHandler(ShapeBuilder builder) {
		super(null);
		_builder = builder;
		
		OOXMLSequenceDescriptor[] desc = { new OOXMLSequenceDescriptor(-1000, "off", new Point2DHandler(new PointConsumer(builder))),
										   new OOXMLSequenceDescriptor(-1000, "ext", new Size2DHandler(new SizeConsumer(builder))),
										   new OOXMLSequenceDescriptor(-1000, "chOff", new Point2DHandler(new ChPointConsumer(builder))),
										   new OOXMLSequenceDescriptor(-1000, "chExt", new Size2DHandler(new ChSizeConsumer(builder))) };
        _sequenceDescription = desc;
	}

	/**
	 * Receives "off" and sets the shape's top-left corner in converted units.
	 */
	private static class PointConsumer implements Point2DHandler.IPointConsumer {

		ShapeBuilder _builder;

		PointConsumer(ShapeBuilder builder) {
			_builder = builder;
		}

		@Override
		public void point(int x, int y) {

			_builder.setShapeTopLeftPoint(UnitConverter.EMUToMaterDpi(x), UnitConverter.EMUToMaterDpi(y));
		}
		
	}
	private static class SizeConsumer implements Size2DHandler.ISizeConsumer {

		ShapeBuilder _builder;

		SizeConsumer(ShapeBuilder builder) {
			_builder = builder;
		}

		@Override
		public void size(int x, int y) {
			_builder.setShapeSize(UnitConverter.EMUToMaterDpi(x), UnitConverter.EMUToMaterDpi(y));
		}
		
	}
	
	/**
	 * Receives "chOff" and passes it on as raw integers, keeping the child coordinate space in the
	 * document's own units.
	 */
	private static class ChPointConsumer implements Point2DHandler.IPointConsumer {

		ShapeBuilder _builder;

		ChPointConsumer(ShapeBuilder builder) {
			_builder = builder;
		}

		@Override
		public void point(int x, int y) {

			_builder.setChildsTopLeftPoint(x,y);
		}
		
	}
	/**
	 * Receives "chExt" and passes it on without conversion, matching ChPointConsumer.
	 */
	private static class ChSizeConsumer implements Size2DHandler.ISizeConsumer {

		ShapeBuilder _builder;

		ChSizeConsumer(ShapeBuilder builder) {
			_builder = builder;
		}

		@Override
		public void size(int x, int y) {
			_builder.setChildsSize(x,y);
		}
		
	}
	
	@Override
	public void StartParsingTag(String name, Attributes attrs, OOXMLParser parser) throws OOXMLException {

        String r = getAttribute(attrs, "rot", parser);
        if (r != null) {
            // The integer "rot" value is converted to degrees by ST_AngelToDegrees16_16; a
            // non-integer value throws NumberFormatException.
            _builder.setRotation(UnitConverter.ST_AngelToDegrees16_16(Integer.parseInt(r))); 
        }

        
        // A missing flip attribute leaves the builder's current flip setting unchanged.
        String flipH = getAttribute(attrs, "flipH", parser);
        if (flipH != null) {
            _builder.setHFlip(OOXMLBooleanValue.ParseString(flipH));
        }

        String flipV = getAttribute(attrs, "flipV", parser);
        if (flipV != null) {
        	_builder.setVFlip(OOXMLBooleanValue.ParseString(flipV));
        }

		// Rotation and flips reach the builder before any off or ext child is parsed.
		super.StartParsingTag(name, attrs, parser);
	}
}
