/*
 * Parses one num element, which defines a numbering instance. When the tag starts, a new
 * ListProperties is created and registered with the document under the numId attribute, so
 * registration happens before any child is parsed. Children then populate that object:
 * abstractNumId is translated through the document's abstract numbering lookup and stored, and
 * each lvlOverride stores a level definition in the slot for its level. Two child handlers are
 * created once in the constructor and reused for every num element.
 */
package com.lanrobex.office.wio.convert.docx.numbering;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagWithChildrenHandler;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.OOXML.values.OOXMLIntegerValue;
import com.lanrobex.office.wio.convert.docx.IDocxDocument;
import com.lanrobex.office.wio.convert.docx.valueHandlers.IntegerValueHandler;
import com.lanrobex.office.wio.docmodel.properties.IntProperty;
import com.lanrobex.office.wio.docmodel.properties.ListProperties;
import com.lanrobex.office.wio.docmodel.properties.LvlDefinitionProperty;

import java.lang.ref.WeakReference;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class DocxNumHandler extends OOXMLFixedTagWithChildrenHandler implements IntegerValueHandler.IIntegerValueConsumer,
		DocxLvlOverrideHandler.ILvlOverrideConsumer {
	/**
	 * Document held weakly; it is dereferenced when ids are registered and translated.
	 */
	protected WeakReference<IDocxDocument> _docx;

	protected IntegerValueHandler _abstractNumIDHandler;

	protected DocxLvlOverrideHandler _lvlOverrideHandler;

	/**
	 * Reset to false at each num tag; while it is false, only abstractNumId and lvlOverride
	 * children are accepted.
	 */
	protected boolean _abstractNumIdHandled;

	/**
	 * Properties of the current num element; replaced with a fresh object at every start tag.
	 */
	protected ListProperties _props;

	public DocxNumHandler(IDocxDocument docx) {
		super("num");
		if (docx != null) {
			_docx = new WeakReference<IDocxDocument>(docx);
		}

		_abstractNumIDHandler = new IntegerValueHandler("abstractNumId", this);
		_lvlOverrideHandler = new DocxLvlOverrideHandler(this, _docx.get());
	}

	@Override
	public void StartParsingTag(String uri, Attributes attributes, OOXMLParser parser) throws OOXMLException {

		super.StartParsingTag(uri, attributes, parser);

		_abstractNumIdHandled = false;
		_props = new ListProperties();

		String numIDStringInt = getAttribute(attributes, "numId", parser);

		if (numIDStringInt != null) {
			int iNumIdInt;
			try {
				// Note: This may throw an exception (handled below)
				iNumIdInt = new Integer(numIDStringInt);

				// Register the list properties under this numbering ID.
				_docx.get().addListNumbering(_props, iNumIdInt);
			} catch (NumberFormatException e) {
				throw new OOXMLException();
			}
		} else {
			throw new OOXMLException();
		}
	}

	@Override
	public void addLvlOverride(LvlDefinitionProperty oride, int level) throws OOXMLException {

		// Only slots 0 to 8 exist in ListProperties.Lvl, so levels 9 and higher are dropped.
		if(level >= 9) {
			return;
		}
		_props.setProperty(ListProperties.Lvl[level],oride);
	}

	@Override
	public void consumeValue(OOXMLIntegerValue intValue) throws OOXMLException {
		int iAbstractNumberID = intValue.GetValue().intValue();
		// The raw abstractNumId from the file is mapped to the document's own id before it is
		// stored.
		iAbstractNumberID = _docx.get().getAbstractNumberingID(iAbstractNumberID);
		// 800: abstract list ID property
		_props.setProperty(800,IntProperty.create(iAbstractNumberID));
		return;
	}

	@Override
	public void handleStartElement(OOXMLParser parser, String uri, Attributes attributes) throws SAXException {

		// Child names arrive prefixed, so the prefix of the main namespace (ID -1) is joined to
		// the local name for comparison.
		String docx_pfx = parser.GetNameSpaceByID(-1).getPrefix();

		if (_abstractNumIdHandled == false) {
			if (uri.compareTo(docx_pfx + "abstractNumId") == 0) {
				StartAndPushHandler(_abstractNumIDHandler, parser, uri, attributes);
			} else if (uri.compareTo(docx_pfx + "lvlOverride") == 0) {
				StartAndPushHandler(_lvlOverrideHandler, parser, uri, attributes);

			} else

				throw new OOXMLException();
		} else {
			throw new OOXMLException();
		}

	}

}
