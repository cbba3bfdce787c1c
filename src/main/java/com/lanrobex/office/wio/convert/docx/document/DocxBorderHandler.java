/*
 * Handles a border element whatever its name. The tag name is taken from each start tag, and the
 * style, size and colour attributes are turned into one BorderProperty. That property is passed to
 * the observer under the name. Missing attributes fall back to defaults, and a size that is not a
 * number fails the parse.
 */
package com.lanrobex.office.wio.convert.docx.document;

import com.lanrobex.office.OOXML.DrawML.theme.DrawMLTheme;
import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagAttrOnlyHandler;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.wio.convert.docx.ImportUtil;
import com.lanrobex.office.wio.docmodel.properties.BorderProperty;
import com.lanrobex.office.wio.docmodel.properties.ColorProperty;

import java.lang.ref.WeakReference;

import org.xml.sax.Attributes;

/**
 * One border (top, left, insideH...): its type (val), width in eighths of a point (sz) and
 * colour. The observer learns the border by the element's name.
 */
public class DocxBorderHandler extends OOXMLFixedTagAttrOnlyHandler {

	public interface IDocxBorderObserver {
		void setBorder(String borderName, BorderProperty border);
	}

	protected WeakReference<IDocxBorderObserver> _observer;
	protected WeakReference<DrawMLTheme> _theme;

	public DocxBorderHandler(IDocxBorderObserver observer, DrawMLTheme theme) {
		// No fixed name is passed, so one handler class serves top, left, insideH and the rest;
		// the name is set from each start tag below.
		super(null);
		_observer = new WeakReference<IDocxBorderObserver>(observer);
		_theme = new WeakReference<DrawMLTheme>(theme);
	}

	@Override
	public void StartParsingTag(String fullTagName, Attributes atts, OOXMLParser parser) throws OOXMLException {
		super.StartParsingTag(fullTagName, atts, parser);
		// The namespace prefix is stripped, so a prefixed top element reaches the observer as top.
		this.fixedTagName = StripTagName(fullTagName, parser);

		String val = getAttribute(atts, "val", parser);
		// Without val the style is 1; otherwise ImportUtil maps the value.
		int style = val == null ? 1 : ImportUtil.getBorderStyle(val);
		int size = BorderProperty.DEFAULT_SIZE;
		String sz = getAttribute(atts, "sz", parser);
		if (sz != null) {
			try {
				// The value is kept as given, not converted: sz="4" stays 4. Text that is not a
				// number becomes an OOXMLException.
				size = Integer.parseInt(sz);
			} catch (NumberFormatException e) {
				throw new OOXMLException(e);
			}
		}
		ColorProperty color = DocxColorHandler.getColorValue(atts, parser, "color", _theme.get());
		// When no colour value is found, the border takes AUTOCOLOR.
		if (color == null)
			color = ColorProperty.AUTOCOLOR;
		IDocxBorderObserver observer = _observer.get();
		// If the observer has been collected, the border is still parsed but then dropped.
		if (observer != null)
			observer.setBorder(this.fixedTagName, BorderProperty.create(style, size, color));
	}
}
