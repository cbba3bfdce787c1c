package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * One stop of a gradient: a required position plus a color child in any of six models.
 */
public class CT_GradientStop extends ElementRecord{

	public CT_GradientStop() {
		super();
	}

	@Override
	public void setAttributes(Attributes attrs) throws SAXException {
		String value = null;
		value = attrs.getValue("pos");
		// pos is required. A missing attribute passes null to parseInt, which throws
		// NumberFormatException, and non-integer text throws too. The value is stored as given,
		// with no range check.
		pos = Integer.parseInt(value);
	}

	/**
	 * 
	 attribute name is "pos"
	 * <u>IsOptional</u>: "false"
	 * <p>
	 * <u>description</u>: Position
	 */
	public int pos;

	/**
	 * <u>IsOptional</u>: "<null>" This is the default value.
	 * <p>
	 * <u>description</u>: Scrgb Color Model
	 */
	public CT_ScRgbColor scrgbClr;

	/**
	 * <u>IsOptional</u>: "<null>" This is the default value.
	 * <p>
	 * <u>description</u>: Standard Red Green Blue Color Value
	 */
	public CT_SRgbColor srgbClr;

	/**
	 * <u>IsOptional</u>: "<null>" This is the default value.
	 * <p>
	 * <u>description</u>: HSL Color Model
	 */
	public CT_HslColor hslClr;

	/**
	 * <u>IsOptional</u>: "<null>" This is the default value.
	 * <p>
	 * <u>description</u>: System Color Model
	 */
	public CT_SystemColor sysClr;

	/**
	 * <u>IsOptional</u>: "<null>" This is the default value.
	 * <p>
	 * <u>description</u>: Scheme Color
	 */
	public CT_SchemeColor schemeClr;

	/**
	 * <u>IsOptional</u>: "<null>" This is the default value.
	 * <p>
	 * <u>description</u>: Preset Color
	 */
	public CT_PresetColor prstClr;

	/**
	 * Each color name fills its own field, so a stop with two different color children keeps both
	 * and readers must choose between them. A repeated name replaces the earlier record. Unknown
	 * names throw.
	 */
	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		if ("scrgbClr".equals(localName)) {
			scrgbClr = new CT_ScRgbColor();
			return scrgbClr;
		} else if ("srgbClr".equals(localName)) {
			srgbClr = new CT_SRgbColor();
			return srgbClr;
		} else if ("hslClr".equals(localName)) {
			hslClr = new CT_HslColor();
			return hslClr;
		} else if ("sysClr".equals(localName)) {
			sysClr = new CT_SystemColor();
			return sysClr;
		} else if ("schemeClr".equals(localName)) {
			schemeClr = new CT_SchemeColor();
			return schemeClr;
		} else if ("prstClr".equals(localName)) {
			prstClr = new CT_PresetColor();
			return prstClr;
		} else {
			throw new RuntimeException(
					"Element 'CT_GradientStop' sholdn't have child element '" + localName + "'!");
		}
	}

}
