/*
 * Reads one abstract numbering definition into a ListProperties object and registers it with the
 * document. StartParsingTag creates the object and files it under its abstractNumId. Child
 * elements, dispatched through the sequence descriptors, then write into that same object: three
 * string consumers set the level type and the two style links, and a nested level handler calls
 * back consumeLvl once per lvl element. Both this handler and its consumers reach the document and
 * each other through weak references.
 */
package com.lanrobex.office.wio.convert.docx.numbering;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.OOXML.OOXMLSequenceDescriptor;
import com.lanrobex.office.OOXML.OOXMLSequenceHandler;
import com.lanrobex.office.OOXML.values.OOXMLStringValue;
import com.lanrobex.office.wio.convert.docx.IDocxDocument;
import com.lanrobex.office.wio.convert.docx.ooxml.values.DocxSequenceDescriptor;
import com.lanrobex.office.wio.convert.docx.valueHandlers.StringValueHandler;
import com.lanrobex.office.wio.convert.docx.valueHandlers.WeakConsumer;
import com.lanrobex.office.wio.docmodel.properties.IntProperty;
import com.lanrobex.office.wio.docmodel.properties.ListProperties;
import com.lanrobex.office.wio.docmodel.properties.LvlDefinitionProperty;
import com.lanrobex.office.wio.docmodel.properties.LvlProperties;

import java.lang.ref.WeakReference;

import org.xml.sax.Attributes;

public class DocxAbstractNumHandler extends OOXMLSequenceHandler
		implements DocxLvlHandler.IDocxLvlConsumer {

	/**
	 * Replaced at each abstractNum start; the object registered with the document is the same one
	 * the children keep filling afterwards.
	 */
	protected ListProperties _listProps;
	protected String _numStyleLink;

	public DocxAbstractNumHandler(IDocxDocument docx) {
		super("abstractNum");

		if (docx != null)
			_docx = new WeakReference<IDocxDocument>(docx);

		// Seven child elements, in order. nsid, tmpl and name get no handler, so nothing here
		// records their values.
		OOXMLSequenceDescriptor desc[] = new OOXMLSequenceDescriptor[7];
		desc[0] = new DocxSequenceDescriptor("nsid", null);
		desc[1] = new DocxSequenceDescriptor("multiLevelType",
				new StringValueHandler("multiLevelType",
						new MultiLevelTypeConsumer(this)));
		desc[2] = new DocxSequenceDescriptor("tmpl", null);
		desc[3] = new DocxSequenceDescriptor("name", null);
		desc[4] = new DocxSequenceDescriptor("styleLink",
				new StringValueHandler("styleLink", new StyleLinkConsumer(this)));
		desc[5] = new DocxSequenceDescriptor("numStyleLink",
				new StringValueHandler("numStyleLink",
						new NumStyleLinkConsumer(this)));
		desc[6] = new DocxSequenceDescriptor("lvl", new DocxLvlHandler(this, _docx.get()));
		_sequenceDescription = desc;
	}

	public void StartParsingTag(String aURI, Attributes aAtts,
			OOXMLParser parser) throws OOXMLException {
		super.StartParsingTag(aURI, aAtts, parser);
		// Created before the id check, so a definition without an abstractNumId is still filled by
		// its children but is never registered.
		_listProps = new ListProperties();
		
		// Get the ID for this data
		String val = getAttribute(aAtts, "abstractNumId", parser);
		if ( val == null ) {
			// No abstractNumId
			return;
		}
		// Add this to the mapping we have over in the _docx
		try {
			// For abstractNumId="3" the properties are registered under 3; a non-numeric value
			// such as "a" becomes an OOXMLException.
			Integer intValue = new Integer(val);
			_docx.get().addAbstractListNumbering(_listProps, intValue);
		} catch ( NumberFormatException e ) {
			throw new OOXMLException();
		}
	}

	public void consumeLvl(LvlProperties lvl, int ilvl) {
		// Level indexes 0 to 8 select an entry of ListProperties.Lvl; any higher level is dropped.
		if (ilvl < 9) {
			_listProps.setProperty(ListProperties.Lvl[ilvl],
					new LvlDefinitionProperty(lvl));
		}
	}

	static class MultiLevelTypeConsumer
			extends
			WeakConsumer<DocxAbstractNumHandler>
			implements
			StringValueHandler.IStringValueConsumer {

		public MultiLevelTypeConsumer(DocxAbstractNumHandler consumer) {
			super(consumer);
		}

		public void consumeValue(OOXMLStringValue val) throws OOXMLException {
			// Maps the exact, case-sensitive names to 0, 1 and 2; any other value leaves -1 and
			// raises AssertionError.
			int result = -1;

			String val1 = val.GetValue();
			if (val1.compareTo("singleLevel") == 0) {
				result = 0;
			} else if (val1.compareTo("multilevel") == 0) {
				result = 1;
			} else if (val1.compareTo("hybridMultilevel") == 0) {
				result = 2;
			}

			if (result == -1) {
				throw new AssertionError();
			}

			_consumer.get()._listProps.setProperty(ListProperties.MultiLevelType,
					IntProperty.create(result));
		}
	}

	static class StyleLinkConsumer
			extends
			WeakConsumer<DocxAbstractNumHandler>
			implements
			StringValueHandler.IStringValueConsumer {

		public StyleLinkConsumer(DocxAbstractNumHandler consumer) {
			super(consumer);
		}

		public void consumeValue(OOXMLStringValue val) throws OOXMLException {
			// The style name is resolved through the document; a result of -1 stores nothing.
			int styleID = _consumer.get()._docx.get().getStyleId(val.GetValue());

			if (styleID != -1) {
				_consumer.get()._listProps.setProperty(ListProperties.StyleLink,
						IntProperty.create(styleID));
			}
		}
	}

	static class NumStyleLinkConsumer
			extends
			WeakConsumer<DocxAbstractNumHandler>
			implements
			StringValueHandler.IStringValueConsumer {

		public NumStyleLinkConsumer(DocxAbstractNumHandler consumer) {
			super(consumer);
		}

		public void consumeValue(OOXMLStringValue val) throws OOXMLException {
			// Same lookup as the style link, but the result is stored as the numbering style link.
			int styleID = _consumer.get()._docx.get().getStyleId(val.GetValue());

			if (styleID != -1) {
				_consumer.get()._listProps.setProperty(ListProperties.NumberingStyleLink,
						IntProperty.create(styleID));
			}
		}
	}

	protected WeakReference<IDocxDocument> _docx;
}
