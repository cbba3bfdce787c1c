/*
 * Parses a gradient fill (gradFill) into a FillProperties that is handed to the consumer when the
 * tag closes. Stops from gsLst arrive through consumeGs as parallel position and color lists. A
 * lin child sets the angle, and a path child switches the fill type and reads its fillToRect into
 * the same object. All of this writes into _fill, which StartParsingTag replaces for each
 * gradFill, so the children must arrive between that call and OnTagEnd.
 */
package com.lanrobex.office.OOXML.DrawML.handlers.shapeFills;

import com.lanrobex.office.OOXML.DrawML.handlers.DMLSequenceDescriptor;
import com.lanrobex.office.OOXML.DrawML.handlers.RectHandler;
import com.lanrobex.office.OOXML.DrawML.theme.DrawMLTheme;
import com.lanrobex.office.OOXML.DrawML.theme.FillProperties;
import com.lanrobex.office.OOXML.OOXMLArrayHandler;
import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.OOXML.OOXMLSequenceDescriptor;
import com.lanrobex.office.OOXML.OOXMLSequenceHandler;
import com.lanrobex.office.OOXML.OOXMLSingleChildHandler;
import com.lanrobex.office.OOXML.values.OOXMLBooleanValue;
import com.lanrobex.office.awt.Color;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class SpprGradFillHandler extends OOXMLSequenceHandler implements GsHandler.GsConsumer {

	FillProperties _fill;
	private IFillChoiceConsumer _consumer;
	
	protected class RectConsumer implements RectHandler.IRectConsumer {

		@Override
		public void rect(int top, int left, int bottom, int right) {
			_fill.fillToTop = top;
			_fill.fillToLeft = left;
			_fill.fillToBottom = bottom;
			_fill.fillToRight = right;
		}		
	}
	
	public SpprGradFillHandler(IFillChoiceConsumer consumer) {
		super(-1000, "gradFill");
		_consumer = consumer;
		OOXMLSequenceDescriptor[] sequenceDescriptions = new OOXMLSequenceDescriptor[1];
		// Every gs in gsLst goes to one GsHandler that reports back to this object, so stops are
		// appended in document order.
		sequenceDescriptions[0] = new DMLSequenceDescriptor("gsLst", new OOXMLArrayHandler("gs", new GsHandler(this)));
		_sequenceDescription = sequenceDescriptions;
	}
	
	private void getLinProperties(OOXMLParser context, Attributes attributes) {
		String angAttr = getAttribute(attributes, "ang", context);
		if(angAttr == null ) return;
		
		// ang is in 60000ths of a degree, and multiplying by 2048/1875 gives degrees times 65536.
		// For 5400000 (90 degrees): 5400000 × 2048 = 11059200000, and dividing by 1875 gives
		// 5898240, which is 90 × 65536. The shift is done in long because 5400000 << 11 overflows
		// int. A non-numeric ang throws NumberFormatException.
		int angle = Integer.parseInt(angAttr);
		long angleTimes2048 = ((long)angle) << 11;
		int degreesTimes65536 = (int)(angleTimes2048 / 1875);
		// The angle is stored negated, so 90 degrees becomes -5898240.
		_fill.gradientAngle = -degreesTimes65536;
	}
	
	private void getPathProperties(OOXMLParser context, Attributes attributes) {
		// An absent path attribute, or the values rect or circle, give type 4. Any other value
		// gives type 6.
		String pathType = getAttribute(attributes, "path", context);
		
		// fill type 4: radial, 6: path
		if(pathType == null || pathType.equals("rect") || pathType.equals("circle"))
			_fill.fillType = 4;
		else
			_fill.fillType = 6;
	}
	
	@Override
	protected void OnTagEnd(OOXMLParser context) throws OOXMLException {
		// The fill is handed over before the superclass ends the tag, so a gradFill with no
		// children still yields a type 7 fill.
		_consumer.consumeFill(_fill);
		super.OnTagEnd(context);
	}

	@Override
	public void StartParsingTag(String localName, Attributes attributes,
			OOXMLParser context) throws OOXMLException {
		_fill = new FillProperties();
		// fill type 7: linear gradient
		_fill.fillType = 7;
		String rotAttr = getAttribute(attributes, "rotWithShape", context);

		if (rotAttr != null) {
			_fill.rotateWithShape = OOXMLBooleanValue.ParseString(rotAttr);
		}
		
		super.StartParsingTag(localName, attributes, context);
	}

	@Override
	public void consumeGs(int pos, Color c) {
		
		_fill.gradientPositions.add(pos);
		_fill.gradientColors.add(c);
	}

	@Override
	public boolean expectNameSpaces() {
		return false;
	}

	
	@Override
	public void handleStartElement(OOXMLParser context, String name,
			Attributes attributes) throws SAXException {
		String tagName = StripTagName(name, context);
		
		if(tagName.compareTo("lin") == 0){
			getLinProperties(context, attributes);
			// Only the attributes of lin are used; the element itself is then registered with the
			// parser as an unknown tag.
			context.StartUnknownTag();
		}
		
		else if (tagName.compareTo("path") == 0)
		{
			getPathProperties(context, attributes);
		
			// The fillToRect child of path goes to a RectHandler whose RectConsumer writes the
			// four edges into the current _fill.
			StartAndPushHandler(new OOXMLSingleChildHandler(-1000, "fillToRect", new RectHandler(-1000, "fillToRect", new RectConsumer())),
					context, name, attributes);
		}
		super.handleStartElement(context, name, attributes);
	}

	@Override
	public Color getColorFromTheme(String themeIdxName) {
		return _consumer.getTheme().getColor(themeIdxName);
	}

	@Override
	public DrawMLTheme getTheme() {
		return _consumer.getTheme();
	}
	
	
}
