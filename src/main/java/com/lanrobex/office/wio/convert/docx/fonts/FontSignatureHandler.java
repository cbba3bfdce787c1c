/*
 * Reads the attributes of a sig element into a FontSignature and hands it to a weakly held
 * consumer; DocxFontHandler stores it as a FontSignatureProperty. Each of usb0 to usb3 and csb0 to
 * csb1 is parsed as hex into the matching array slot. A missing attribute leaves its slot as the
 * FontSignature constructor set it. The signature is delivered during StartParsingTag, before the
 * element ends.
 */
package com.lanrobex.office.wio.convert.docx.fonts;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagAttrOnlyHandler;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.util.HexConverter;
import com.lanrobex.office.wio.docmodel.properties.FontSignatureProperty;

import java.lang.ref.WeakReference;

import org.xml.sax.Attributes;

public class FontSignatureHandler extends OOXMLFixedTagAttrOnlyHandler {
	public interface IFontSignatureConsumer {
		public void setFontSignature(FontSignatureProperty.FontSignature fsig);
	}

	protected WeakReference<IFontSignatureConsumer> _consumer;

	
	@Override
	public void StartParsingTag( String tag, Attributes atts, OOXMLParser xmlparser ) throws OOXMLException {
		super.StartParsingTag(tag, atts, xmlparser);
		FontSignatureProperty.FontSignature fsig = new FontSignatureProperty.FontSignature();
		// The digit in each attribute name is the array index: usb2, for example, fills
		// fsig.usb[2], and csb1 fills fsig.csb[1].
		String usb0 = getAttribute(atts, "usb0",xmlparser);
		if (usb0 != null) {
			fsig.usb[0] = HexConverter.getHexInt(usb0);
		}
		String usb1 = getAttribute(atts, "usb1",xmlparser);
		if (usb1 != null) {
			fsig.usb[1] = HexConverter.getHexInt(usb1);
		}
		String usb2 = getAttribute(atts, "usb2",xmlparser);
		if (usb2 != null) {
			fsig.usb[2] = HexConverter.getHexInt(usb2);
		}
		String usb3 = getAttribute(atts, "usb3",xmlparser);
		if (usb3 != null) {
			fsig.usb[3] = HexConverter.getHexInt(usb3);
		}
		String csb0 = getAttribute(atts, "csb0",xmlparser);
		if (csb0 != null) {
			fsig.csb[0] = HexConverter.getHexInt(csb0);
		}
		String csb1 = getAttribute(atts, "csb1",xmlparser);
		if (csb1 != null) {
			fsig.csb[1] = HexConverter.getHexInt(csb1);
		}
		// The consumer is called once per sig element, even when none of the six attributes is
		// present.
		_consumer.get().setFontSignature(fsig);
	}

	
	public FontSignatureHandler(IFontSignatureConsumer consumer) {
		super("sig");
		if( consumer != null )
			_consumer = new WeakReference<IFontSignatureConsumer>(consumer);
	}
	
	
}
