/*
 * Reads a hyperlink element's relationship id, its action and display strings, and three boolean
 * flags. It also accepts an optional sound child and an optional extension-list child, each stored
 * in its own field. String attributes stay null when absent, and the flags keep their defaults.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_Hyperlink extends ElementRecord
{

	public String id;
	public String invalidUrl;
	public String action;
	public String tgtFrame;
	public String tooltip;
	/**
	 * Default values hold when the attribute is absent: history is true, and highlightClick and
	 * endSnd are false.
	 */
	public boolean history = true;
	public boolean highlightClick = false;
	public boolean endSnd = false;
	public CT_EmbeddedWAVAudioFile snd;
	public CT_OfficeArtExtensionList extLst;

	@Override
	public void setAttributes(Attributes attributes) throws SAXException
	{

		String value = null;

		// id is looked up by namespace URI and local name, so it matches whatever prefix the
		// document binds to the relationships namespace. The other attributes are looked up by
		// unprefixed name.
		value = attributes.getValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships",
				"id");
		if (value != null)
		{
			this.id = new String(value);
		}
		value = attributes.getValue("invalidUrl");
		if (value != null)
		{
			this.invalidUrl = new String(value);
		}
		value = attributes.getValue("action");
		if (value != null)
		{
			this.action = new String(value);
		}
		value = attributes.getValue("tgtFrame");
		if (value != null)
		{
			this.tgtFrame = new String(value);
		}
		value = attributes.getValue("tooltip");
		if (value != null)
		{
			this.tooltip = new String(value);
		}
		value = attributes.getValue("history");
		if (value != null)
		{
			// This accepts both XML boolean spellings. "true" in any letter case, and "1", give
			// true. "false", "0" and any other text give false, so an explicit "0" turns the
			// default true off.
			this.history = Boolean.parseBoolean(value) || "1".equals(value);
		}
		value = attributes.getValue("highlightClick");
		if (value != null)
		{
			this.highlightClick = Boolean.parseBoolean(value) || "1".equals(value);
		}
		value = attributes.getValue("endSnd");
		if (value != null)
		{
			this.endSnd = Boolean.parseBoolean(value) || "1".equals(value);
		}

	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName)
	{
		// A repeated snd or extLst child replaces the earlier record. Any other child throws a
		// RuntimeException.
		if ("snd".equals(localName))
		{
			snd = new CT_EmbeddedWAVAudioFile();
			return snd;
		}
		else if ("extLst".equals(localName))
		{
			extLst = new CT_OfficeArtExtensionList();
			return extLst;
		}
		else
		{
			throw new RuntimeException(
					"Element 'CT_Hyperlink' sholdn't have child element '"
							+ localName + "'!");
		}

	}

}
