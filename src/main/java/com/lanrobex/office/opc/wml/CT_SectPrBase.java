package com.lanrobex.office.opc.wml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

/**
 * Section Properties.
 * <p>
 * This element is used to specify document- (or section- ) wide page settings
 * for the given document <br>
 * (or an entire section of this document, depending on the parent element
 * containing these properties). <br>
 * <br>
 * The set of properties specified in this type are as follows:
 * <ol>
 * <li>Footnote Properties</li>
 * <li>Endnote Properties</li>
 * <li>Section Type</li>
 * <li>Page size</li>
 * <li>Page margins</li>
 * <li>Document grid settings</li>
 * <li>Printer paper source</li>
 * <li>Page borders</li>
 * <li>Line numbering</li>
 * <li>Page numbering settings</li>
 * <li>Multiple column support</li>
 * <li>Form protection</li>
 * <li>Vertical justification</li>
 * <li>Endnote placement settings</li>
 * <li>Page bidirectionality settings</li>
 * </ol>
 */
@NotThreadSafe
public class CT_SectPrBase extends OfficeElement {
	private static final long serialVersionUID = -1L;
	/**
	 * Document-wide Footnote Settings.
	 */
	public CT_FtnProps footnotePr;
	/**
	 * List of Endnote Properties.
	 */
	public CT_EdnProps endnotePr;
	/**
	 * Section Type.
	 * <p>
	 * This element specifies the section type which this section should begin
	 * with when this document is displayed or printed.
	 */
	public CT_SectType type;
	/**
	 * Page Size.
	 * <p>
	 * This element specifies the page size for this section.
	 */
	public CT_PageSz pgSz;
	/**
	 * Page Margins.
	 * <p>
	 * This element specifies the page margin settings for this section.
	 */
	public CT_PageMar pgMar;
	/**
	 * Paper Source Information.
	 * <p>
	 * This element specifies the specific paper source which should be used as
	 * the paper source for the first page of this section, and all subsequent
	 * pages which specify the "default" paper source.
	 */
	public CT_PaperSource paperSrc;
	/**
	 * Page Borders.
	 * <p>
	 * This element specifies the set of borders for this section.
	 */
	public CT_PageBorders pgBorders;
	/**
	 * Line Numbering Settings.
	 * <p>
	 * This element specifies the line numbering settings for this section.
	 */
	public CT_LineNumber lnNumType;
	/**
	 * Page Numbering Settings.
	 * <p>
	 * This element specifies the page numbering settings for this section.
	 */
	public CT_PageNumber pgNumType;
	/**
	 * Multiple Column Settings.
	 * <p>
	 * This element specifies the multiple column settings for this section.
	 */
	public CT_Columns cols;
	/**
	 * Form Protection Settings.
	 * <p>
	 * This element specifies whether form protection should be turned on or off
	 * for this section.
	 */
	public CT_OnOff formProt;
	/**
	 * Vertical Text Alignment Settings.
	 * <p>
	 * This element specifies the vertical alignment of the text on each page
	 * within this section.
	 */
	public CT_VerticalJc vAlign;
	/**
	 * Suppress Endnotes Setting.
	 * <p>
	 * This element specifies whether for this section, endnotes should be
	 * displayed at the end of the section or the end of the document (default)
	 * when generating the display of the document.
	 */
	public CT_OnOff noEndnote;
	/**
	 * Title Page Specified for Section.
	 * <p>
	 * This element specifies whether the first page of this section shall use
	 * title page specific headers and footers during its generation for display
	 * to the end user.
	 */
	public CT_OnOff titlePg;
	/**
	 * Text Flow Direction.
	 * <p>
	 * This element specifies a vertical text direction for this entire section.
	 * If this element is omitted, then vertical text shall not be used in this
	 * section for any content.
	 */
	public CT_TextDirection textDirection;
	/**
	 * Right to Left Section Layout.
	 * <p>
	 * This element specifies whether this section is a bidirectional section.
	 * This will in turn impact the default column ordering of this section and
	 * the default section layout left-to-right (LTR) versus right-to-left
	 * (RTL). If this element is omitted, then text is Left-To-Right by
	 * default.
	 */
	public CT_OnOff bidi;
	/**
	 * Gutter Position.
	 * <p>
	 * This element specifies that the gutter should appear on the right side of
	 * the pages for this section for odd pages. When designing documents that
	 * are considered to be facing pages, this will apply to all of the odd
	 * pages in the entire document (all sections).
	 */
	public CT_OnOff rtlGutter;
	/**
	 * Document Grid.
	 * <p>
	 * This element specifies the document grid settings which this section
	 * shall use. This will in turn determine the horizontal and vertical pitch
	 * put onto the lines and character stored within this document.
	 */
	public CT_DocGrid docGrid;
	/**
	 * Section Printer Settings Relationship Identifier.
	 * <p>
	 * This element shall specify the section printer settings relationship.
	 * This relationship shall specify the relationship between this section and
	 * the binary printer settings which shall be used when printing the
	 * document.
	 */
	public CT_Rel printerSettings;

	/**
	 * This is a rsid Attribute
	 */
	@Nullable
	public String rsidRPr;

	/**
	 * This is a rsid Attribute
	 */
	@Nullable
	public String rsidDel;

	/**
	 * This is a rsid Attribute
	 */
	@Nullable
	public String rsidR;

	/**
	 * This is a rsid Attribute
	 */
	@Nullable
	public String rsidSect;

	/**
	 * List of Element Arrays or Data
	 */
	@Nonnull
	private List<OfficeElement> members;

	/**
	 * The member list is created here and never reassigned, so it is never null. It holds every
	 * child in the order it was appended.
	 */
	public CT_SectPrBase() {
		members = new LinkedList<OfficeElement>();
	}

	/**
	 * Returns a live iterator over the member list. Removing through it drops the child from the
	 * output but leaves any matching typed field still pointing at it.
	 */
	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	/**
	 * Adds a child and, when its type matches, also exposes it through a typed field. Output is
	 * written only from the member list, so assigning a field directly does not put that element
	 * into the serialized section properties. Appending a second element of the same type keeps
	 * both in the list, while the field points to the later one.
	 */
	public void appendMember(OfficeElement elem) {

		members.add(elem);

		// Classes are tested in this order and the first match wins. An element of a type not
		// listed here is still kept and serialized, just not exposed by a field.
		if (CT_FtnProps.class.isInstance(elem))
			this.footnotePr = (CT_FtnProps) elem;
		else if (CT_EdnProps.class.isInstance(elem))
			this.endnotePr = (CT_EdnProps) elem;
		else if (CT_SectType.class.isInstance(elem))
			this.type = (CT_SectType) elem;
		else if (CT_PageSz.class.isInstance(elem))
			this.pgSz = (CT_PageSz) elem;
		else if (CT_PageMar.class.isInstance(elem))
			this.pgMar = (CT_PageMar) elem;
		else if (CT_PaperSource.class.isInstance(elem))
			this.paperSrc = (CT_PaperSource) elem;
		else if (CT_PageBorders.class.isInstance(elem))
			this.pgBorders = (CT_PageBorders) elem;
		else if (CT_LineNumber.class.isInstance(elem))
			this.lnNumType = (CT_LineNumber) elem;
		else if (CT_PageNumber.class.isInstance(elem))
			this.pgNumType = (CT_PageNumber) elem;
		else if (CT_Columns.class.isInstance(elem))
			this.cols = (CT_Columns) elem;
		else if (CT_OnOff.class.isInstance(elem)) {
			// All on/off flags share CT_OnOff, so the element's tag name decides which field it
			// fills. A CT_OnOff with any other tag name stays in the member list with no field
			// set.
			CT_OnOff cov = (CT_OnOff) elem;
			if (cov.getTagName().equals("formProt"))
				this.formProt = cov;
			else if (cov.getTagName().equals("noEndnote"))
				this.noEndnote = cov;
			else if (cov.getTagName().equals("titlePg"))
				this.titlePg = cov;
			else if (cov.getTagName().equals("bidi"))
				this.bidi = cov;
			else if (cov.getTagName().equals("rtlGutter"))
				this.rtlGutter = cov;
		}

		else if (CT_VerticalJc.class.isInstance(elem))
			this.vAlign = (CT_VerticalJc) elem;
		else if (CT_TextDirection.class.isInstance(elem))
			this.textDirection = (CT_TextDirection) elem;
		else if (CT_DocGrid.class.isInstance(elem))
			this.docGrid = (CT_DocGrid) elem;
		else if (CT_Rel.class.isInstance(elem))
			this.printerSettings = (CT_Rel) elem;

	}

	/**
	 * The checks follow the schema child order. CT_OnOff repeats once per flag element: formProt,
	 * noEndnote, titlePg, bidi and rtlGutter, in that order.
	 */
	public boolean isValidateMember(OfficeElement elem) {

		OfficeElement cls = elem;
		if (CT_FtnProps.class.isInstance(cls))
			return true;
		if (CT_EdnProps.class.isInstance(cls))
			return true;
		if (CT_SectType.class.isInstance(cls))
			return true;
		if (CT_PageSz.class.isInstance(cls))
			return true;
		if (CT_PageMar.class.isInstance(cls))
			return true;
		if (CT_PaperSource.class.isInstance(cls))
			return true;
		if (CT_PageBorders.class.isInstance(cls))
			return true;
		if (CT_LineNumber.class.isInstance(cls))
			return true;
		if (CT_PageNumber.class.isInstance(cls))
			return true;
		if (CT_Columns.class.isInstance(cls))
			return true;
		if (CT_OnOff.class.isInstance(cls))
			return true;
		if (CT_VerticalJc.class.isInstance(cls))
			return true;
		if (CT_OnOff.class.isInstance(cls))
			return true;
		if (CT_OnOff.class.isInstance(cls))
			return true;
		if (CT_TextDirection.class.isInstance(cls))
			return true;
		if (CT_OnOff.class.isInstance(cls))
			return true;
		if (CT_OnOff.class.isInstance(cls))
			return true;
		if (CT_DocGrid.class.isInstance(cls))
			return true;
		if (CT_Rel.class.isInstance(cls))
			return true;
		return false;

	}

	/**
	 * Writes this element under the given tag in the WordprocessingML main namespace, then its
	 * children in append order. content must be a CT_SectPrBase. Any exception, including a failed
	 * cast, is printed to standard error and not rethrown, which can leave the serializer with
	 * this tag still open.
	 */
	@Override
	public void serialize(OfficeElement content, XmlSerializer ser, String tag) {
		try {
			CT_SectPrBase target = (CT_SectPrBase) content;
			String namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main";
			// XmlSerializer accepts attributes only between startTag and the first child or text,
			// so every attribute has to be written before the member loop.
			ser.startTag(namespace, tag);

			// optional attributes are only written when present
			if (target.rsidRPr != null)
				ser.attribute(namespace, "rsidRPr", target.rsidRPr.toString());

			if (target.rsidDel != null)
				ser.attribute(namespace, "rsidDel", target.rsidDel.toString());

			if (target.rsidR != null)
				ser.attribute(namespace, "rsidR", target.rsidR.toString());

			if (target.rsidSect != null)
				ser.attribute(namespace, "rsidSect", target.rsidSect.toString());

			// Each child supplies its own tag through getTagName. That is how the shared CT_OnOff
			// type comes out as formProt, titlePg and so on.
			Iterator<OfficeElement> iter = target.getMembers();

			while (iter.hasNext()) {
				OfficeElement elem = iter.next();
				elem.serialize(elem, ser, elem.getTagName());
			}
			ser.endTag(namespace, tag);
		} catch (Exception e) {
			System.err.println("CT_SectPrBase");
			System.err.println(e);
		}
	}

}
