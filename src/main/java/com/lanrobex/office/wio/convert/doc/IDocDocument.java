package com.lanrobex.office.wio.convert.doc;

import com.lanrobex.office.wio.convert.doc.model.FileInformationBlock;
import com.lanrobex.office.wio.docmodel.IDocumentLoader;
import com.lanrobex.office.wio.docmodel.properties.ElementProperties;
import com.lanrobex.office.wio.docmodel.properties.ListProperties;

/**
 * The .doc being read, as its tables see it: the file information block, the loader, and the maps
 * from the file's style, font and list numbers to the document's ids.
 */
public interface IDocDocument {

	FileInformationBlock getFIB();

	IDocumentLoader getLoader();

	int getStyleID(int i);

	int getFontID(int i);

	int getListID(int i);

	int getAbstractListID(int i);

	void addFont(ElementProperties elementProperties, int i);

	void addList(ListProperties listProperties, int i);

	void addAbstractList(ListProperties listProperties, int lsid);
}
