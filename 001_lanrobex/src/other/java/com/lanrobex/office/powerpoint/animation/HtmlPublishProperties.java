/*
 * Reads settings for publishing as HTML: a speaker notes flag, a browser target, a title and a
 * relationship id, plus slide selection children and an extension list. Optional attributes keep
 * their defaults when absent (true and "v3v4"), and title stays null.
 */
package com.lanrobex.office.powerpoint.animation;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

public final class HtmlPublishProperties extends ElementHandler {
	@Override
	public final void readAttributes(Attributes atts) {
		String curAttr;
		curAttr = atts.getValue("showSpeakerNotes");
		if (curAttr != null) {
			showSpeakerNotes = (Boolean.parseBoolean(curAttr))||("1".equals(curAttr));
		}
		curAttr = atts.getValue("pubBrowser");
		if (curAttr != null) {
			pubBrowser = new String(curAttr);
		}
		curAttr = atts.getValue("title");
		if (curAttr != null) {
			title = new String(curAttr);
		}
		
		// The relationship id is required: with no null check, a missing r:id passes null to new
		// String and readAttributes throws.
		id = new String(atts.getValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships", "id"));
	}

	@Override
	public final ElementHandler readChild(final String NodeName) {
		// Each child fills its own field, so a repeated child replaces the earlier object.
		if ("sldAll".equals(NodeName)) {
			sldAll = new ShapeTransition();
			return sldAll;
		}
		if ("sldRg".equals(NodeName)) {
			sldRg = new SlideRange();
			return sldRg;
		}
		if ("custShow".equals(NodeName)) {
			custShow = new CustomShow2();
			return custShow;
		}
		if ("extLst".equals(NodeName)) {
			extLst = new ExtensionList();
			return extLst;
		}
		throw new RuntimeException(
				"Element 'CT_HtmlPublishProperties' sholdn't have child element '"
						+ NodeName + "'!");
	}

	public boolean showSpeakerNotes;
	public String pubBrowser;
	public String title;
	public String id;
	public ShapeTransition sldAll;
	public SlideRange sldRg;
	public CustomShow2 custShow;
	public ExtensionList extLst;
	public HtmlPublishProperties(){
		this.showSpeakerNotes = true;
		this.pubBrowser = "v3v4";
	}
}
