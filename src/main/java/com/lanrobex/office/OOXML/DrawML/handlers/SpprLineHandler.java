/*
 * Builds LineProperties for a line element. On start it creates a new line and reads its width.
 * Fill children report through consumeFill, which sets whether a line is drawn and its color. A
 * prstDash child is caught in handleStartElement and sets the dash style. At tag end the line is
 * handed to the consumer, and theme lookups are passed to that consumer as well.
 */
package com.lanrobex.office.OOXML.DrawML.handlers;

import com.lanrobex.office.OOXML.DrawML.handlers.shapeFills.IFillChoiceConsumer;
import com.lanrobex.office.OOXML.DrawML.handlers.shapeFills.SpprGradFillHandler;
import com.lanrobex.office.OOXML.DrawML.handlers.shapeFills.SpprNoFillHandler;
import com.lanrobex.office.OOXML.DrawML.handlers.shapeFills.SpprPatternFillHandler;
import com.lanrobex.office.OOXML.DrawML.handlers.shapeFills.SpprSolidFillHandler;
import com.lanrobex.office.OOXML.DrawML.theme.DrawMLTheme;
import com.lanrobex.office.OOXML.DrawML.theme.FillProperties;
import com.lanrobex.office.OOXML.DrawML.theme.LineProperties;
import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.OOXML.OOXMLSequenceDescriptor;
import com.lanrobex.office.OOXML.OOXMLSequenceHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class SpprLineHandler extends OOXMLSequenceHandler implements IFillChoiceConsumer {
	
	ILineChoiceConsumer _consumer;
	/**
	 * Replaced on every StartParsingTag; the fill and dash callbacks write into it, so they only
	 * work inside an open element.
	 */
	LineProperties _line;
	
	public SpprLineHandler(ILineChoiceConsumer consumer) {
		super(-1000, null);
		_consumer = consumer;
		
		OOXMLSequenceDescriptor[] desc = {
				  new OOXMLSequenceDescriptor(-1000, "noFill", new SpprNoFillHandler(this))
				, new OOXMLSequenceDescriptor(-1000, "solidFill", new SpprSolidFillHandler(this))
				, new OOXMLSequenceDescriptor(-1000, "gradFill", new SpprGradFillHandler(this))
				, new OOXMLSequenceDescriptor(-1000, "pattFill", new SpprPatternFillHandler(this))
		};
		_sequenceDescription = desc;
	}


	/**
	 * Unknown or missing values leave the dash style that LineProperties already holds. Example:
	 * "lgDash" sets 7, and both "dashDot" and "sysDashDot" set 3.
	 */
	private void getPrstDashProperties(OOXMLParser parser,	Attributes attrs) {
		String val = getAttribute(attrs, "val", parser);
		
		// maps the preset dash name to the line dash style code
		if(val != null) {
			// Separate ifs, not else-if, but the names differ, so at most one assignment runs.
			if(val.equals("solid"))
				_line.lineDashStyle = 0;
			if(val.equals("dot"))
				_line.lineDashStyle = 2;
			if(val.equals("dash"))
				_line.lineDashStyle = 6;
			if(val.equals("lgDash"))
				_line.lineDashStyle = 7;
			if(val.equals("dashDot"))
				_line.lineDashStyle = 3;
			if(val.equals("lgDashDot"))
				_line.lineDashStyle = 9;
			if(val.equals("sysDash"))
				_line.lineDashStyle = 1;
			if(val.equals("sysDot"))
				_line.lineDashStyle = 5;
			if(val.equals("sysDashDot"))
				_line.lineDashStyle = 3;
			if(val.equals("sysDashDotDot"))
				_line.lineDashStyle = 4;
		}	
	}

	@Override
	protected void OnTagEnd(OOXMLParser parser) throws OOXMLException {
		// The consumer gets the line before the base finishes the tag.
		_consumer.consumeLine(_line);
		
		super.OnTagEnd(parser);
	}
	
	@Override
	public void StartParsingTag(String name, Attributes attrs,
			OOXMLParser parser) throws OOXMLException {
		// A new object for each element, so lines already passed to the consumer are not changed
		// by later ones.
		_line = new LineProperties();
		
        String w = getAttribute(attrs, "w", parser);
                
        if (w != null) {
            // The width is kept in raw EMU, with no unit conversion; parseInt throws on
            // non-integer text.
            _line.lineWidthEmu = Integer.parseInt(w);
        }
                	        
		super.StartParsingTag(name, attrs, parser);
	}

	@Override
	public void consumeFill(FillProperties fill) {
		// Any fill marks the line as present; only fillType -1 switches it back off.
		_line.hasLine = 1;
		
		if (fill.fillType == -1)
			_line.hasLine = 0;
		// Later checks override earlier ones: for a gradient with stops [red, blue] and a
		// foreColor set, the line ends red.
		if(fill.fillType == 0)
			_line.color = fill.foreColor;
		if(fill.foreColor != null)
			_line.color = fill.foreColor;
		if(fill.gradientColors != null && fill.gradientColors.size() > 0)
			_line.color = fill.gradientColors.elementAt(0);
	}

	@Override
	public DrawMLTheme getTheme() {
		return _consumer.getTheme();
	}

	@Override
	public void handleStartElement(OOXMLParser parser, String name, Attributes attrs) throws SAXException {		
		// support for prstDash
		if(StripTagName(name, parser).compareTo("prstDash") == 0)
			getPrstDashProperties(parser, attrs);
		
		super.handleStartElement(parser, name, attrs);
	}
}
