package com.lanrobex.office.wio.convert.docx.writers;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.writers.OOXMLStreamWriter;
import com.lanrobex.office.wio.convert.docx.DocxStrings;
import com.lanrobex.office.wio.convert.docx.IDocxDocumentProvider;
import com.lanrobex.office.wio.docmodel.IEditableTextDocument;
import com.lanrobex.office.wio.docmodel.properties.ElementProperties;
import com.lanrobex.office.wio.docmodel.properties.ElementPropertiesType;
import com.lanrobex.office.wio.docmodel.properties.IntProperty;
import com.lanrobex.office.wio.docmodel.properties.SectionProperties;

import java.io.IOException;

/**
 * Writes the main document part: the body with every paragraph and table of the main text, then
 * the properties of the last section.
 */
public class DocxDocumentWriter extends DocxTextWriter {

	protected static final byte[][] _hfTypes = { "default".getBytes(), "even".getBytes(), "first".getBytes() };

	public DocxDocumentWriter(IDocxDocumentProvider docx) {
		super(docx, "document".getBytes());
	}

	@Override
	public void writeContent(OOXMLStreamWriter writer) throws IOException, OOXMLException {
		IEditableTextDocument main = _docx.getWordDocument().getMainText();
		_text = main;
		_paragraphWriter.setDocument(main);
		_paragraphWriter.setGlobalPosition(0);
		writer.startTag("body".getBytes());
		final int length = main.getTextLength();
		writeText(writer, 0, length);
		if (length > 0)
			writeSectPr(writer, main.getPropertiesAt(length - 1, ElementPropertiesType.sectionProperties));
		writer.endTag("body".getBytes());
	}

	/**
	 * Writes header and footer references, page size and margins of a section.
	 */
	protected void writeSectPr(OOXMLStreamWriter writer, ElementProperties sp) throws IOException {
		if (sp == null)
			return;
		writer.startTag("sectPr".getBytes());
		for (int i = 0; i < SectionProperties.Headers.length; i++)
			writeHeaderFooterRef(writer, "headerReference".getBytes(), i, (IntProperty)sp.getProperty(SectionProperties.Headers[i]), true);
		for (int i = 0; i < SectionProperties.Footers.length; i++)
			writeHeaderFooterRef(writer, "footerReference".getBytes(), i, (IntProperty)sp.getProperty(SectionProperties.Footers[i]), false);
		IntProperty w = (IntProperty)sp.getProperty(SectionProperties.PageWidth);
		IntProperty h = (IntProperty)sp.getProperty(SectionProperties.PageHeight);
		if (w != null && h != null) {
			writer.startAttributedTag("pgSz".getBytes());
			writer.writeIntAttribute(DocxStrings.DOCXB_w, w.getValue());
			writer.writeIntAttribute("h".getBytes(), h.getValue());
			IntProperty orient = (IntProperty)sp.getProperty(SectionProperties.PageOrientation);
			if (orient != null && orient.getValue() == 1)
				writer.writeAttribute("orient".getBytes(), "landscape");
			writer.endAttributesOnlyTag();
		}
		int[] ids = { SectionProperties.TopMargin, SectionProperties.RightMargin, SectionProperties.BottomMargin,
				SectionProperties.LeftMargin, SectionProperties.SizeToHeader, SectionProperties.SizeToFooter, SectionProperties.GutterSize };
		String[] names = { "top", "right", "bottom", "left", "header", "footer", "gutter" };
		if (sp.getProperty(SectionProperties.TopMargin) != null) {
			writer.startAttributedTag("pgMar".getBytes());
			for (int i = 0; i < ids.length; i++) {
				IntProperty m = (IntProperty)sp.getProperty(ids[i]);
				writer.writeIntAttribute(names[i].getBytes(), m != null ? m.getValue() : 0);
			}
			writer.endAttributesOnlyTag();
		}
		writer.endTag("sectPr".getBytes());
	}

	private void writeHeaderFooterRef(OOXMLStreamWriter writer, byte[] tag, int type, IntProperty index, boolean header) throws IOException {
		if (index == null || index.getValue() < 0)
			return;
		String relId = header ? _docx.getHeaderRelID(index.getValue()) : _docx.getFooterRelID(index.getValue());
		writer.startAttributedTag(tag);
		writer.writeAttribute(DocxStrings.DOCXB_type, _hfTypes[type]);
		writer.writeAttribute("r".getBytes(), "id".getBytes(), relId.getBytes());
		writer.endAttributesOnlyTag();
	}
}
