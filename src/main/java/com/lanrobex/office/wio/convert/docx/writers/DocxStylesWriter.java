/*
 * Writes the WordprocessingML styles part under a "styles" root, with the "w" namespace as the
 * default and "r" declared beside it. writeContent first emits docDefaults from the document's
 * default span and paragraph properties, then hands each non-null style to writeStyle together
 * with its index. writeStyle opens an attributed style tag, writes the name, based-on, next, link
 * and hidden values, and then the property blocks that fit the style's class. Every style
 * reference is turned into text through the provider's getDocxStyleIdent, so ids and references
 * come from the same mapping.
 */
package com.lanrobex.office.wio.convert.docx.writers;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.writers.OOXMLMainTagWriter;
import com.lanrobex.office.OOXML.writers.OOXMLStreamWriter;
import com.lanrobex.office.OOXML.writers.XMLNamespace;
import com.lanrobex.office.wio.convert.docx.DocxStrings;
import com.lanrobex.office.wio.convert.docx.IDocxDocumentProvider;
import com.lanrobex.office.wio.docmodel.style.NumberingStyle;
import com.lanrobex.office.wio.docmodel.style.ParagraphStyle;
import com.lanrobex.office.wio.docmodel.style.SpanStyle;
import com.lanrobex.office.wio.docmodel.style.Style;
import com.lanrobex.office.wio.docmodel.style.Styles;
import com.lanrobex.office.wio.docmodel.style.TableStyle;

import java.io.IOException;
import java.util.LinkedList;

/**
 * Writes the styles part: document defaults, then every style with its id, name, base and
 * properties.
 */
public class DocxStylesWriter extends OOXMLMainTagWriter {

	/**
	 * Indexed by Style.getType(), so a type outside 0..3 throws ArrayIndexOutOfBoundsException in
	 * writeStyle.
	 */
	protected static final String[] _types = { "paragraph", "character", "table", "numbering" };

	protected IDocxDocumentProvider _docx;

	public DocxStylesWriter(IDocxDocumentProvider docx) {
		super("styles".getBytes());
		_docx = docx;
		_namespaces = new LinkedList<XMLNamespace>();
		_namespaces.add(new XMLNamespace("r", "http://schemas.openxmlformats.org/officeDocument/2006/relationships"));
		_defaultNamespace = new XMLNamespace("w", "http://schemas.openxmlformats.org/wordprocessingml/2006/main");
		_namespaces.add(_defaultNamespace);
	}

	@Override
	public void writeContent(OOXMLStreamWriter writer) throws IOException, OOXMLException {
		// The caller must pass a DocxStreamWriter, or this cast throws ClassCastException.
		DocxStreamWriter out = (DocxStreamWriter)writer;
		Styles styles = _docx.getWordDocument().getStyles();
		// docDefaults is written before any style element.
		out.startTag("docDefaults".getBytes());
		out.startTag("rPrDefault".getBytes());
		out.writeSpanProperties(styles.getDefaultSpanProperties());
		out.endTag("rPrDefault".getBytes());
		out.startTag("pPrDefault".getBytes());
		out.writeParagraphProperties(styles.getDefaultParagraphProperties());
		out.endTag("pPrDefault".getBytes());
		out.endTag("docDefaults".getBytes());
		// A null slot is skipped, but i is still used as the id, so the ids of later styles stay
		// equal to their indexes in Styles.
		final int count = styles.getStylesCount();
		for (int i = 0; i < count; i++) {
			Style style = styles.getStyle(i);
			if (style != null)
				writeStyle(out, i, style);
		}
	}

	protected void writeStyle(DocxStreamWriter out, int id, Style style) throws IOException, OOXMLException {
		int type = style.getType();
		// All attributes must be written between startAttributedTag and endAttributedStartTag;
		// child values may only follow the latter.
		out.startAttributedTag("style".getBytes());
		out.writeAttribute(DocxStrings.DOCXB_type, _types[type]);
		if (style.isDefault())
			out.writeAttribute("default".getBytes(), "1".getBytes());
		if (style.isCustomStyle())
			out.writeAttribute("customStyle".getBytes(), "1".getBytes());
		out.writeAttribute(DocxStrings.DOCXB_styleId, _docx.getDocxStyleIdent(id));
		out.endAttributedStartTag();
		if (style.getName() != null)
			out.writeStringValue(DocxStrings.DOCXB_name, style.getName());
		// A negative base id means the style has no base, and basedOn is left out.
		if (style.getBaseID() >= 0)
			out.writeStringValue(DocxStrings.DOCXB_basedOn, _docx.getDocxStyleIdent(style.getBaseID()));
		if (style instanceof ParagraphStyle && ((ParagraphStyle)style).getNextID() >= 0)
			out.writeStringValue("next".getBytes(), _docx.getDocxStyleIdent(((ParagraphStyle)style).getNextID()));
		if (style instanceof SpanStyle && ((SpanStyle)style).getLinkID() >= 0)
			out.writeStringValue("link".getBytes(), _docx.getDocxStyleIdent(((SpanStyle)style).getLinkID()));
		if (style.isHidden())
			out.writeBooleanValue("hidden".getBytes(), true);
		// A NumberingStyle also gets paragraph properties, through its own getter.
		if (style instanceof ParagraphStyle)
			out.writeParagraphProperties(((ParagraphStyle)style).getParagraphProps());
		else if (style instanceof NumberingStyle)
			out.writeParagraphProperties(((NumberingStyle)style).getParagraphProps());
		if (style instanceof SpanStyle)
			out.writeSpanProperties(((SpanStyle)style).getSpanProps());
		// A table style writes only its whole-table format, and nothing at all when that format is
		// null; table properties are left out when they are null.
		if (style instanceof TableStyle) {
			TableStyle.TableFormat f = ((TableStyle)style).getWholeTableFormat();
			if (f != null) {
				out.writeParagraphProperties(f.getPragraphProps());
				out.writeSpanProperties(f.getSpanProps());
				if (f.getTableProps() != null)
					out.writeTableProperties(f.getTableProps());
			}
		}
		out.endTag("style".getBytes());
	}
}
