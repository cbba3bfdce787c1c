/*
 * Builds one level of a frameset tree: the single children sz, framesetSplitbar and frameLayout
 * fill their own fields, while frameset and frame children may repeat and are appended to lists in
 * document order. A nested frameset is another record of this class, so the tree can nest to any
 * depth. No attributes are read, and unknown children throw a RuntimeException.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_Frameset extends ElementRecord {
	public CT_String sz;
	public CT_FramesetSplitbar framesetSplitbar;
	public CT_FrameLayout frameLayout;
	public List<CT_Frameset> frameset = new ArrayList<CT_Frameset>();
	public List<CT_Frame> frame = new ArrayList<CT_Frame>();

	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String valueString = null;
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		if ("sz".equals(localName)) {
			sz = new CT_String();
			return sz;
		} else if ("framesetSplitbar".equals(localName)) {
			framesetSplitbar = new CT_FramesetSplitbar();
			return framesetSplitbar;
		} else if ("frameLayout".equals(localName)) {
			frameLayout = new CT_FrameLayout();
			return frameLayout;
		} else if ("frameset".equals(localName)) {
			CT_Frameset tmp = new CT_Frameset();
			frameset.add(tmp);
			return tmp;
		} else if ("frame".equals(localName)) {
			CT_Frame tmp = new CT_Frame();
			frame.add(tmp);
			return tmp;
		} else {
			throw new RuntimeException("Element 'CT_Frameset' sholdn't have child element '" + localName
					+ "'!");
		}
	}
}
