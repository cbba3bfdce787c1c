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
 * Section Type Property.
 * <p>
 * This element represents the section type. The section type specifies what
 * kind of end of a section marker is to be used for a section. Some sections
 * may occur to have multiple columns of text, others may be on different page
 * orientations, and so forth. All of these types of special section formatting
 * are possible within the Office Open XML File Formats.
 */
@NotThreadSafe
public class CT_SectType extends OfficeElement {
	private static final long serialVersionUID = -1L;

	/**
	 * Section Type.
	 * <p>
	 * This attribute specifies the section type which this section should begin
	 * with when this document is displayed or printed.
	 * */
	@Nullable
	public String val;

	/**
	 * List of Element Arrays or Data
	 */
	@Nonnull
	private List<OfficeElement> members;

	public CT_SectType() {
		members = new LinkedList<OfficeElement>();
	}

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	/**
	 * Any element is accepted and written as a child after the val attribute. This type exposes no
	 * children through fields.
	 */
	public void appendMember(OfficeElement elem) {

		members.add(elem);

	}

	public boolean isValidateMember(OfficeElement elem) {

		Class<? extends OfficeElement> cls = elem.getClass();

		return false;

	}

	/**
	 * content must be a CT_SectType. Failures are printed to standard error and not rethrown.
	 */
	@Override
	public void serialize(OfficeElement content, XmlSerializer ser, String tag) {
		try {
			CT_SectType target = (CT_SectType) content;
			String namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main";
			ser.startTag(namespace, tag);

			// val is optional; when it is null the element is written with no attributes.
			if (target.val != null)
				ser.attribute(namespace, "val", target.val.toString());

			Iterator<OfficeElement> iter = target.getMembers();

			while (iter.hasNext()) {
				OfficeElement elem = iter.next();
				elem.serialize(elem, ser, elem.getTagName());
			}
			ser.endTag(namespace, tag);
		} catch (Exception e) {
			System.err.println("CT_SectType");
			System.err.println(e);
		}
	}

}
