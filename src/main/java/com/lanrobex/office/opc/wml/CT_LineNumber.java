/*
 * Models line-numbering settings: two optional BigInteger counters, two optional strings, and
 * ordered child elements. serialize writes each non-null setting as an attribute of a single
 * WordprocessingML tag, then each child's own serialization, then the end tag. Errors during
 * writing are printed to standard error and swallowed.
 */
package com.lanrobex.office.opc.wml;

import com.lanrobex.office.opc.OfficeElement;

import java.math.BigInteger;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

/**
 * Specifies The Line Numbering Properties For The Current Section
 */
@NotThreadSafe
public class CT_LineNumber extends OfficeElement {
	private static final long serialVersionUID = -1L;

	/**
	 * Line Number Increment Between Displayed Lines
	 */
	@Nullable
	public BigInteger countBy;
	/**
	 * Line Number Starting Value
	 */
	@Nullable
	public BigInteger start;
	/**
	 * Distance Between Text and Line Numbering
	 */
	@Nullable
	public String distance;
	/**
	 * Line Numbering Region Restart Location
	 */
	@Nullable
	public String restart;

	@Nonnull
	private List<OfficeElement> members;

	public CT_LineNumber() {
		members = new LinkedList<OfficeElement>();
	}

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement main_item) {
		members.add(main_item);
	}

	/**
	 * No child kind is accepted. The getClass call makes a null argument throw
	 * NullPointerException.
	 */
	public boolean isValidateMember(OfficeElement element) {
		element.getClass();
		return false;
	}

	@Override
	public void serialize(OfficeElement members_data, XmlSerializer serializer,
			String tagName) {
		try {
			// Fields come from members_data, which must be a CT_LineNumber. Otherwise the cast
			// fails and the catch prints the ClassCastException.
			CT_LineNumber member = (CT_LineNumber) members_data;
			serializer.startTag(
					"http://schemas.openxmlformats.org/wordprocessingml/2006/main",
					tagName);
			// BigInteger values are written in base ten, so countBy 5 and start 1 give countBy="5"
			// and start="1". distance and restart are passed through as given.
			if (member.countBy != null)
				serializer
					.attribute(
							"http://schemas.openxmlformats.org/wordprocessingml/2006/main",
							"countBy", member.countBy.toString());

			if (member.start != null)
				serializer
					.attribute(
							"http://schemas.openxmlformats.org/wordprocessingml/2006/main",
							"start", member.start.toString());

			if (member.distance != null)
				serializer
					.attribute(
							"http://schemas.openxmlformats.org/wordprocessingml/2006/main",
							"distance", member.distance.toString());

			if (member.restart != null)
				serializer
					.attribute(
							"http://schemas.openxmlformats.org/wordprocessingml/2006/main",
							"restart", member.restart.toString());

			// Each child is written under the tag name it reports from getTagName, in the order
			// appendMember added it.
			Iterator<OfficeElement> iterattr = member.getMembers();
			while (iterattr.hasNext()) {
				OfficeElement member_attr = iterattr.next();
				member_attr.serialize(member_attr, serializer,
						member_attr.getTagName());
			}
			serializer
					.endTag(
							"http://schemas.openxmlformats.org/wordprocessingml/2006/main",
							tagName);
		} catch (Exception ex) {
			System.err.println("CT_LineNumber");
			System.err.println(ex);
		}
	}
}
