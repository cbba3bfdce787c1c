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
 * Revision Information for Section Properties.
 * <p>
 * This element specifies the specific set of inserted, deleted, or otherwise
 * altered section properties which are currently a part of or have been removed
 * from this document. In order to track which of these changes were made to
 * this section by whom and when, each of these properties are contained within
 * a group.
 */
@NotThreadSafe
public class CT_SectPrChange extends OfficeElement {
	private static final long serialVersionUID = -1L;
	/**
	 * Single Sectional Properties.
	 * <p>
	 * This element specifies a set of section properties (the entirety of this
	 * section plus possibly additional section properties also along with their
	 * values) which were inserted, deleted, or changed within this section. If
	 * multiple section properties were changed as a part of this user revision,
	 * these changes shall be grouped inside of an instance of this element.
	 */
	public CT_SectPrBase sectPr;
	/**
	 * Section Property Revision Author.
	 * <p>
	 * This attribute specifies the author of this section property revision.
	 */
	@Nonnull
	public String author;

	/**
	 * Section Property Revision Date.
	 * <p>
	 * This attribute specifies the date and time at which this section property
	 * revision occurred.
	 */
	@Nullable
	public String date;

	/**
	 * Section Property Revision Identifier.
	 * <p>
	 * This attribute specifies the unique identifier for this revision which
	 * shall be referred to by the start and end annotations from within the
	 * remaining WordprocessingML markup.
	 * */
	@Nonnull
	public String id;

	/**
	 * List of Element Arrays or Data
	 */
	@Nonnull
	private List<OfficeElement> members;

	public CT_SectPrChange() {
		members = new LinkedList<OfficeElement>();
	}

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	/**
	 * Only a CT_SectPrBase child is exposed through sectPr; other children are kept and written
	 * but not exposed. Assigning sectPr directly does not add it to the output.
	 */
	public void appendMember(OfficeElement elem) {

		members.add(elem);

		if (CT_SectPrBase.class.isInstance(elem))
			this.sectPr = (CT_SectPrBase) elem;

	}

	public boolean isValidateMember(OfficeElement elem) {

		Class<? extends OfficeElement> cls = elem.getClass();
		if (CT_SectPrBase.class.isInstance(elem))
			return true;
		return false;

	}

	/**
	 * Attributes are written in the order id, author, date, followed by the child section
	 * properties.
	 */
	@Override
	public void serialize(OfficeElement content, XmlSerializer ser, String tag) {
		try {
			CT_SectPrChange target = (CT_SectPrChange) content;
			String namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main";
			ser.startTag(namespace, tag);

			// id and author are written without a null check. If either is null, the exception
			// stops serialization right after the start tag and is only printed.
			ser.attribute(namespace, "id", target.id.toString());

			ser.attribute(namespace, "author", target.author.toString());

			if (target.date != null)
				ser.attribute(namespace, "date", target.date.toString());

			Iterator<OfficeElement> iter = target.getMembers();

			while (iter.hasNext()) {
				OfficeElement elem = iter.next();
				elem.serialize(elem, ser, elem.getTagName());
			}
			ser.endTag(namespace, tag);
		} catch (Exception e) {
			System.err.println("CT_SectPrChange");
			System.err.println(e);
		}
	}

}
