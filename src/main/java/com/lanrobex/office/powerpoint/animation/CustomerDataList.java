/*
 * Models CT_CustomerDataList: any number of custData children, appended to customDataList in
 * document order, and a tags child kept in its own field.
 */
package com.lanrobex.office.powerpoint.animation;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public final class CustomerDataList extends ElementHandler {
	@Override
	public final void readAttributes(Attributes attributes) {
	}

	public List customDataList;
	public TagsData tags;

	public CustomerDataList() {
		customDataList = new ArrayList();
	}

	@Override
	public final ElementHandler childElement(String localName)
			{
		ElementHandler ret;
		if ("custData".equals(localName)) {
			ret = new CustomerData();
			customDataList.add(ret);
			return ret;
		}
		if ("tags".equals(localName)) {
			ret = new TagsData();
			// A second tags element replaces the first, whereas custData entries accumulate.
			tags = (TagsData)ret;
			return ret;
		}
		throw new RuntimeException((new StringBuilder(
				"Element 'CT_CustomerDataList' sholdn't have child element '"))
				.append(localName).append("'!").toString());
	}
}
