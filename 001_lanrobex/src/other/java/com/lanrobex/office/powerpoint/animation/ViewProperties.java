/*
 * Models the CT_ViewProperties element. readAttributes reads the optional lastView string and
 * showComments flag over the constructor defaults. childElement dispatches each child name to a
 * new handler for one of six view property groups, the grid spacing extents or the extension list.
 * Each created handler is stored in its field and returned, so the caller can fill it from the
 * child's own attributes and children. A repeated child replaces the earlier handler, and an
 * unknown child throws.
 */
package com.lanrobex.office.powerpoint.animation;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;
import com.lanrobex.office.powerpoint.drawingml.model.Extents;

import org.xml.sax.Attributes;

public final class ViewProperties extends ElementHandler {
	@Override
	public final void readAttributes(Attributes attributes) {
		String attrValue = attributes.getValue("lastView");
		if (attrValue != null) {
			// Any string is accepted; there is no check against known view names.
			lastView = new String(attrValue);
		}
		attrValue = attributes.getValue("showComments");
		if (attrValue != null) {
			// True for "true" in any case or "1"; any other present value gives false.
			showComments = Boolean.parseBoolean(attrValue)
					|| "1".equals(attrValue);
		}
	}

	public NormalViewProperties normalViewProperties;
	public SlideViewProperties slideViewProperties;
	public OutlineViewProperties outlineViewProperties;
	public NotesTextViewProperties notesTextViewProperties;
	public SlideSorterViewProperties sorterViewProperties;
	public NotesViewProperties notesViewProperties;
	public Extents gridSpacing;
	public ExtensionList extList;
	public String lastView;
	public boolean showComments;

	/**
	 * Defaults used when the attributes are absent: lastView "sldView" and showComments true. The
	 * eight child fields stay null until their element appears.
	 */
	public ViewProperties() {
		lastView = "sldView";
		showComments = true;
	}

	@Override
	public final ElementHandler childElement(String localName)
			{
		ElementHandler ret;
		if ("normalViewPr".equals(localName)) {
			ret = new NormalViewProperties();
			normalViewProperties = (NormalViewProperties)ret;
			return ret;
		}
		if ("slideViewPr".equals(localName)) {
			ret = new SlideViewProperties();
			slideViewProperties = (SlideViewProperties)ret;
			return ret;
		}
		if ("outlineViewPr".equals(localName)) {
			ret = new OutlineViewProperties();
			outlineViewProperties = (OutlineViewProperties)ret;
			return ret;
		}
		if ("notesTextViewPr".equals(localName)) {
			ret = new NotesTextViewProperties();
			notesTextViewProperties = (NotesTextViewProperties)ret;
			return ret;
		}
		if ("sorterViewPr".equals(localName)) {
			ret = new SlideSorterViewProperties();
			sorterViewProperties = (SlideSorterViewProperties)ret;
			return ret;
		}
		if ("notesViewPr".equals(localName)) {
			ret = new NotesViewProperties();
			notesViewProperties = (NotesViewProperties)ret;
			return ret;
		}
		// gridSpacing reuses the DrawingML Extents handler rather than a type of its own.
		if ("gridSpacing".equals(localName)) {
			ret = new Extents();
			gridSpacing = (Extents)ret;
			return ret;
		}
		if ("extLst".equals(localName)) {
			ret = new ExtensionList();
			extList = (ExtensionList)ret;
			return ret;
		}
		throw new RuntimeException((new StringBuilder(
				"Element 'CT_ViewProperties' sholdn't have child element '"))
				.append(localName).append("'!").toString());
	}
}
