/*
 * Gathers HTML publishing settings from attributes: the speaker-notes flag, browser target, title
 * and a relationship id. Children select the slides (all slides, a range or a custom show) and may
 * add an extension list. The parser fills each returned child handler, and unknown children abort
 * with a RuntimeException.
 */
package com.lanrobex.office.powerpoint.animation;

import com.lanrobex.office.powerpoint.parser.XmlElementHandler;

import org.xml.sax.Attributes;

public final class HtmlPublishProperties extends XmlElementHandler {
	public boolean showSpeakerNotes = true;
	// string attributes
	public String browser = "v3v4";
	public String title;
	public String relationshipId;

	public EmptyElement allSlides;
	public SlideRange slideRange;
	public CustomShowId customShow;

	public ExtensionList extensionList;

	@Override
	public final void applyAttributes(Attributes atts) {
		// boolean attributes
		String value = null;
		if ((value = atts.getValue("showSpeakerNotes")) != null) {
			showSpeakerNotes = Boolean.parseBoolean(value) || "1".equals(value);
		}

		// string attributes
		if ((value = atts.getValue("pubBrowser")) != null) {
			browser = new String(value);
		}
		if ((value = atts.getValue("title")) != null) {
			title = new String(value);
		}
		String nsUri = "http://schemas.openxmlformats.org/officeDocument/2006/relationships";
		// The id is matched by namespace URI plus local name, not by qualified name, so a prefixed
		// r:id is found only if the attributes carry that namespace URI.
		if ((value = atts.getValue(nsUri, "id")) != null) {
			relationshipId = new String(value);
		}
	}

	@Override
	public final XmlElementHandler openChild(String qName) {
		if ("sldAll".equals(qName)) {
			allSlides = new EmptyElement();
			return allSlides;
		}
		if ("sldRg".equals(qName)) {
			slideRange = new SlideRange();
			return slideRange;
		}
		if ("custShow".equals(qName)) {
			customShow = new CustomShowId();
			return customShow;
		}
		if ("extLst".equals(qName)) {
			extensionList = new ExtensionList();
			return extensionList;
		}

		throw new RuntimeException(
				"Element 'CT_HtmlPublishProperties' sholdn't have child element '"
						+ qName + "'!");
	}

}
