/*
 * Holds the child elements of a document-wide settings element in the order they are appended, and
 * writes them back out as XML. appendMember records children, isValidateMember reports whether a
 * candidate is one of the accepted element types, and serialize writes the start tag, then each
 * child through its own serialize call and tag name, then the end tag. The members list is the
 * only state; appendMember, getMembers and serialize all share it, and it is not guarded for
 * concurrent use. No attributes are stored or written.
 */
package com.lanrobex.office.opc.wml;

import com.lanrobex.office.opc.OfficeElement;
import com.lanrobex.office.opc.officeDocument.math.CT_MathPr;
import com.lanrobex.office.opc.schemaLibrary.CT_SchemaLibrary;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

/**
 * Document-Wide Settings.
 * <p>
 * This element is used to hold all "document-wide" properties for the entire
 * document. <br>
 * THis elmeent is not used for properties which <br>
 * a.) are part of a paragraph<br>
 * b.) onlye apply to one section<br>
 * c.) applies onyl to a part of the document.<br>
 * <br>
 * This element will be the part of the main document part which contains all
 * the document-wide settings. If it is missing, these properties are undefined.
 */
@NotThreadSafe
public class CT_Settings extends OfficeElement {
	private static final long serialVersionUID = -1L;

	/**
	 * List of Element Arrays or Data
	 */
	@Nonnull
	private List<OfficeElement> members;

	/**
	 * Starts with an empty linked list, so a fresh instance serializes as an empty element with no
	 * children.
	 */
	public CT_Settings() {
		members = new LinkedList<OfficeElement>();
	}

	/**
	 * Returns an iterator over the live list, not a snapshot, so appending while iterating makes
	 * the next iterator step throw the standard ConcurrentModificationException.
	 */
	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	/**
	 * Keeps children in call order and allows duplicates, with no type check, and serialize writes
	 * them in that same order; callers that want the accepted-type restriction call
	 * isValidateMember first.
	 */
	public void appendMember(OfficeElement elem) {

		members.add(elem);

	}

	/**
	 * Tests the element against the accepted types one by one and returns true at the first match.
	 * A null argument matches nothing because Class.isInstance(null) is false, so it returns
	 * false. Matching is by Java type only, not by tag name, so any CT_OnOff or CT_String instance
	 * is accepted whatever tag it carries.
	 */
	public boolean isValidateMember(OfficeElement elem) {

		OfficeElement cls = elem;
		if (CT_WriteProtection.class.isInstance(cls))
			return true;
		if (CT_View.class.isInstance(cls))
			return true;
		if (CT_Zoom.class.isInstance(cls))
			return true;
		if (CT_OnOff.class.isInstance(cls))
			return true;
		if (CT_OnOff.class.isInstance(cls))
			return true;
		if (CT_OnOff.class.isInstance(cls))
			return true;
		if (CT_OnOff.class.isInstance(cls))
			return true;
		if (CT_OnOff.class.isInstance(cls))
			return true;
		if (CT_OnOff.class.isInstance(cls))
			return true;
		if (CT_OnOff.class.isInstance(cls))
			return true;
		if (CT_OnOff.class.isInstance(cls))
			return true;
		if (CT_OnOff.class.isInstance(cls))
			return true;
		if (CT_OnOff.class.isInstance(cls))
			return true;
		if (CT_OnOff.class.isInstance(cls))
			return true;
		if (CT_OnOff.class.isInstance(cls))
			return true;
		if (CT_OnOff.class.isInstance(cls))
			return true;
		if (CT_OnOff.class.isInstance(cls))
			return true;
		if (CT_WritingStyle.class.isInstance(cls))
			return true;
		if (CT_Proof.class.isInstance(cls))
			return true;
		if (CT_OnOff.class.isInstance(cls))
			return true;
		if (CT_Rel.class.isInstance(cls))
			return true;
		if (CT_OnOff.class.isInstance(cls))
			return true;
		if (CT_StylePaneFilter.class.isInstance(cls))
			return true;
		if (CT_StyleSort.class.isInstance(cls))
			return true;
		if (CT_DocType.class.isInstance(cls))
			return true;
		if (CT_MailMerge.class.isInstance(cls))
			return true;
		if (CT_TrackChangesView.class.isInstance(cls))
			return true;
		if (CT_OnOff.class.isInstance(cls))
			return true;
		if (CT_OnOff.class.isInstance(cls))
			return true;
		if (CT_OnOff.class.isInstance(cls))
			return true;
		if (CT_DocProtect.class.isInstance(cls))
			return true;
		if (CT_OnOff.class.isInstance(cls))
			return true;
		if (CT_OnOff.class.isInstance(cls))
			return true;
		if (CT_OnOff.class.isInstance(cls))
			return true;
		if (CT_TwipsMeasure.class.isInstance(cls))
			return true;
		if (CT_OnOff.class.isInstance(cls))
			return true;
		if (CT_DecimalNumber.class.isInstance(cls))
			return true;
		if (CT_TwipsMeasure.class.isInstance(cls))
			return true;
		if (CT_OnOff.class.isInstance(cls))
			return true;
		if (CT_OnOff.class.isInstance(cls))
			return true;
		if (CT_DecimalNumberOrPrecent.class.isInstance(cls))
			return true;
		if (CT_String.class.isInstance(cls))
			return true;
		if (CT_String.class.isInstance(cls))
			return true;
		if (CT_OnOff.class.isInstance(cls))
			return true;
		if (CT_OnOff.class.isInstance(cls))
			return true;
		if (CT_OnOff.class.isInstance(cls))
			return true;
		if (CT_DecimalNumber.class.isInstance(cls))
			return true;
		if (CT_TwipsMeasure.class.isInstance(cls))
			return true;
		if (CT_TwipsMeasure.class.isInstance(cls))
			return true;
		if (CT_DecimalNumber.class.isInstance(cls))
			return true;
		if (CT_DecimalNumber.class.isInstance(cls))
			return true;
		if (CT_OnOff.class.isInstance(cls))
			return true;
		if (CT_TwipsMeasure.class.isInstance(cls))
			return true;
		if (CT_TwipsMeasure.class.isInstance(cls))
			return true;
		if (CT_OnOff.class.isInstance(cls))
			return true;
		if (CT_OnOff.class.isInstance(cls))
			return true;
		if (CT_CharacterSpacing.class.isInstance(cls))
			return true;
		if (CT_OnOff.class.isInstance(cls))
			return true;
		if (CT_OnOff.class.isInstance(cls))
			return true;
		if (CT_Kinsoku.class.isInstance(cls))
			return true;
		if (CT_Kinsoku.class.isInstance(cls))
			return true;
		if (CT_OnOff.class.isInstance(cls))
			return true;
		if (CT_OnOff.class.isInstance(cls))
			return true;
		if (CT_OnOff.class.isInstance(cls))
			return true;
		if (CT_OnOff.class.isInstance(cls))
			return true;
		if (CT_OnOff.class.isInstance(cls))
			return true;
		if (CT_OnOff.class.isInstance(cls))
			return true;
		if (CT_OnOff.class.isInstance(cls))
			return true;
		if (CT_OnOff.class.isInstance(cls))
			return true;
		if (CT_SaveThroughXslt.class.isInstance(cls))
			return true;
		if (CT_OnOff.class.isInstance(cls))
			return true;
		if (CT_OnOff.class.isInstance(cls))
			return true;
		if (CT_OnOff.class.isInstance(cls))
			return true;
		if (CT_ShapeDefaults.class.isInstance(cls))
			return true;
		if (CT_FtnDocProps.class.isInstance(cls))
			return true;
		if (CT_EdnDocProps.class.isInstance(cls))
			return true;
		if (CT_Compat.class.isInstance(cls))
			return true;
		if (CT_DocVars.class.isInstance(cls))
			return true;
		if (CT_DocRsids.class.isInstance(cls))
			return true;
		if (CT_MathPr.class.isInstance(cls))
			return true;
		if (CT_String.class.isInstance(cls))
			return true;
		if (CT_Language.class.isInstance(cls))
			return true;
		if (CT_ColorSchemeMapping.class.isInstance(cls))
			return true;
		if (CT_OnOff.class.isInstance(cls))
			return true;
		if (CT_OnOff.class.isInstance(cls))
			return true;
		if (CT_Empty.class.isInstance(cls))
			return true;
		if (CT_Captions.class.isInstance(cls))
			return true;
		if (CT_ReadingModeInkLockDown.class.isInstance(cls))
			return true;
		if (CT_SmartTagType.class.isInstance(cls))
			return true;
		if (CT_SchemaLibrary.class.isInstance(cls))
			return true;
		if (CT_ShapeDefaults.class.isInstance(cls))
			return true;
		if (CT_OnOff.class.isInstance(cls))
			return true;
		if (CT_String.class.isInstance(cls))
			return true;
		if (CT_String.class.isInstance(cls))
			return true;
		// Reached only when the element is none of the listed types, or is null.
		return false;

	}

	@Override
	public void serialize(OfficeElement content, XmlSerializer ser, String tag) {
		try {
			// Casts the passed content rather than using this; content of another type throws
			// ClassCastException, which the catch below handles.
			CT_Settings target = (CT_Settings) content;
			String namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main";
			// Opens the element in the WordprocessingML main namespace under the tag given by the
			// caller; no attributes follow, so children come straight after the start tag.
			ser.startTag(namespace, tag);

			Iterator<OfficeElement> iter = target.getMembers();

			while (iter.hasNext()) {
				OfficeElement elem = iter.next();
				// Each child writes itself under its own tag name, so child tags come from the
				// children while this element's tag comes from the caller. For example, appending
				// a CT_Zoom and then a CT_Proof writes the zoom element first and the proof
				// element second, between this element's start and end tags.
				elem.serialize(elem, ser, elem.getTagName());
			}
			// Reached only when every child serialized without throwing, so the element is closed
			// only on success.
			ser.endTag(namespace, tag);
		} catch (Exception e) {
			// On any exception, prints the class name and the exception to standard error and
			// returns normally. The serializer keeps whatever was already written, which can be an
			// unclosed start tag, and the caller gets no exception.
			System.err.println("CT_Settings");
			System.err.println(e);
		}
	}

}
