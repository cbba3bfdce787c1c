/*
 * A run style holding run properties and the id of a linked style, with type SPAN_STYLE;
 * ParagraphStyle builds on it.
 */
package com.lanrobex.office.wio.docmodel.style;

import com.lanrobex.office.wio.docmodel.impl.DocumentMapper;
import com.lanrobex.office.wio.docmodel.properties.ElementProperties;

public class SpanStyle extends Style {

	private static final long serialVersionUID = 836442031041706837L;
	/**
	 * Package-visible; -1 means no linked style.
	 */
	int _linkStyleID = -1;
	private ElementProperties _spanProps;

	/**
	 * @return Link to style defining paragraph properties.
	 */
	public int getLinkID() {
		return _linkStyleID;
	}

	public ElementProperties getSpanProps() {
		return _spanProps;
	}

	/**
	 * 
	 * @return Returns the SPAN_STYLE
	 */
	@Override
	public int getType() {
		return SPAN_STYLE;
	}

	/**
	 * Calls Style.initCopy first for the base id, then maps a set link id through dm.copyStyle and
	 * hands the run properties to dm.initProperties.
	 */
	@Override
	public void initCopy(DocumentMapper dm) {
		super.initCopy(dm);

		int linkID = getLinkID();
		if (linkID != -1)
			setLinkID(dm.copyStyle(linkID));
		dm.initProperties(_spanProps);
	}

	public void setLinkID(int id) {
		_linkStyleID = id;
	}

	public void setSpanProps(ElementProperties sp) {
		_spanProps = sp;
	}
}
