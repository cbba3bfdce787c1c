/*
 * Reads the val and color attributes of an underline element and reports each one to the observer
 * only when it is present. val is converted by ImportUtil.getUnderlineStyle into an underline
 * style code, and color is resolved by DocxColorHandler.getColorValue using the theme. Both the
 * observer and the theme are held through weak references. If the observer has already been
 * collected, the element is skipped entirely.
 */
package com.lanrobex.office.wio.convert.docx.document;

import com.lanrobex.office.OOXML.DrawML.theme.DrawMLTheme;
import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagAttrOnlyHandler;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.wio.convert.docx.ImportUtil;
import com.lanrobex.office.wio.docmodel.properties.ColorProperty;
import com.lanrobex.office.wio.docmodel.properties.IntProperty;

import java.lang.ref.WeakReference;

import org.xml.sax.Attributes;

public class DocxUnderlineHandler extends OOXMLFixedTagAttrOnlyHandler {

	public interface DocxUnderlineObserver {
		public void setUnderline(IntProperty intProperty);

		public void setUnderlineColor(ColorProperty underlineColor);
	}

	protected WeakReference<DocxUnderlineObserver> _observer;

	public DocxUnderlineHandler(DocxUnderlineObserver observer,
			DrawMLTheme theme) {
		super("u");
		_theme = new WeakReference<DrawMLTheme>(theme);
		_observer = new WeakReference<DocxUnderlineObserver>(observer);
	}

	protected WeakReference<DrawMLTheme> _theme;

	static public void cleanup() {
	}

	@Override
	public void StartParsingTag(String fullTagName, Attributes attributes,
			OOXMLParser parser) throws OOXMLException {

		super.StartParsingTag(fullTagName, attributes, parser);
		// Checked once, before any attribute is read; the later get() calls assume the observer is
		// still reachable.
		if (_observer.get() == null)
			return;

		final String val = getAttribute(attributes, "val", parser);
		// Without val, setUnderline is not called, so the observer keeps whatever underline value
		// it already had.
		if (val != null) {
			int underlineStyle = ImportUtil.getUnderlineStyle(val);
			_observer.get().setUnderline(IntProperty.create(underlineStyle));
		}

		final ColorProperty underlineColor = DocxColorHandler.getColorValue(
				attributes, parser, "color", _theme.get());
		// Only a resolved color is forwarded, so an element with just val leaves the underline
		// color untouched.
		if (underlineColor != null) {
			_observer.get().setUnderlineColor(underlineColor);
		}
	}
}
