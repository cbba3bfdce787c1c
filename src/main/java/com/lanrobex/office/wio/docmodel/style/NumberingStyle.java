/*
 * A numbering style that adds an optional paragraph property set to Style and reports its type as
 * NUMBERING_STYLE.
 */
package com.lanrobex.office.wio.docmodel.style;

import com.lanrobex.office.wio.docmodel.impl.DocumentMapper;
import com.lanrobex.office.wio.docmodel.properties.ElementProperties;

public class NumberingStyle extends Style {

	private static final long serialVersionUID = 5842206735772806434L;
	private ElementProperties _paragraphProps;

	/**
	 * Reads the integer stored under property 209 of the paragraph properties, giving -1 when that
	 * entry or the whole set is absent.
	 */
	public int getBaseListId() {
		if (_paragraphProps != null)
			return _paragraphProps.getIntProperty(209,
					-1);
		return -1;
	}

	public ElementProperties getParagraphProps() {
		return _paragraphProps;
	}

	/**
	 * @return Returns the NUMBERING_STYLE
	 */
	@Override
	public int getType() {
		return NUMBERING_STYLE;
	}

	@Override
	public void initCopy(DocumentMapper dm) {
		super.initCopy(dm);
		dm.initProperties(_paragraphProps);
	}

	public void setParagraphProps(ElementProperties pp) {
		_paragraphProps = pp;
	}
}
