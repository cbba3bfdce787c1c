/*
 * A paragraph style that carries SpanStyle's run properties and link id, plus its own paragraph
 * properties and a next-style id.
 */
package com.lanrobex.office.wio.docmodel.style;

import com.lanrobex.office.wio.docmodel.impl.DocumentMapper;
import com.lanrobex.office.wio.docmodel.properties.ElementProperties;

public class ParagraphStyle extends SpanStyle {

	private static final long serialVersionUID = -8397901372070110579L;

	/**
	 * Package-visible; -1 means no next style is set.
	 */
	int _nextID = -1;

	private ElementProperties _paragraphProps;

	public int getNextID() {
		return _nextID;
	}

	public ElementProperties getParagraphProps() {
		return _paragraphProps;
	}

	/**
	 * 
	 * @return Returns the PARAGRAPH_STYLE
	 */
	@Override
	public int getType() {
		return PARAGRAPH_STYLE;
	}

	/**
	 * After Style and SpanStyle remap the base and link ids, the next-style id is replaced by
	 * whatever dm.copyStyle returns for it. A value of -1 is left as is.
	 */
	@Override
	public void initCopy(DocumentMapper dm) {
		super.initCopy(dm);

		int nextID = getNextID();
		if (nextID != -1)
			setNextID(dm.copyStyle(nextID));

		dm.initProperties(_paragraphProps);
	}

	public void setNextID(int id) {
		_nextID = id;
	}

	public void setParagraphProps(ElementProperties pp) {
		_paragraphProps = pp;
	}

}
