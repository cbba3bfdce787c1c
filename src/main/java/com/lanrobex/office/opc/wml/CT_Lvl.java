/*
 * Models a numbering level: a required BigInteger ilvl, two optional strings, and ordered children
 * whose allowed kinds isValidateMember lists. serialize writes ilvl, then tplc and tentative when
 * they are non-null, as attributes of one WordprocessingML tag. It then writes each child through
 * the child's own serialize in append order, and then the end tag. Exceptions are printed to
 * standard error and swallowed.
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
 * Numbering Level Definition
 */
@NotThreadSafe
public class CT_Lvl extends OfficeElement {
	private static final long serialVersionUID = -1L;

	/**
	 * Numbering Level Reference
	 */
	@Nonnull
	public BigInteger ilvl;
	/**
	 * Template Code
	 */
	@Nullable
	public String tplc;
	/**
	 * Tentative Numbering
	 */
	@Nullable
	public String tentative;

	@Nonnull
	private List<OfficeElement> members;

	public CT_Lvl() {
		members = new LinkedList<OfficeElement>();
	}

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement main_item) {
		members.add(main_item);
	}

	/**
	 * Returns true when the runtime class is, or extends, CT_DecimalNumber, CT_NumFmt, CT_String,
	 * CT_OnOff, CT_LevelSuffix, CT_LevelText, CT_LvlLegacy, CT_Jc, CT_PPrGeneral or CT_RPr.
	 * Anything else gets false, and null throws NullPointerException. Only the type is checked,
	 * not how many of each kind are present or their order.
	 */
	public boolean isValidateMember(OfficeElement element) {
		Class<? extends OfficeElement> classownLvl = element.getClass();
		if (CT_DecimalNumber.class.isAssignableFrom(classownLvl)) {
			return true;
		}
		if (CT_NumFmt.class.isAssignableFrom(classownLvl)) {
			return true;
		}
		if (CT_DecimalNumber.class.isAssignableFrom(classownLvl)) {
			return true;
		}
		if (CT_String.class.isAssignableFrom(classownLvl)) {
			return true;
		}
		if (CT_OnOff.class.isAssignableFrom(classownLvl)) {
			return true;
		}
		if (CT_LevelSuffix.class.isAssignableFrom(classownLvl)) {
			return true;
		}
		if (CT_LevelText.class.isAssignableFrom(classownLvl)) {
			return true;
		}
		if (CT_DecimalNumber.class.isAssignableFrom(classownLvl)) {
			return true;
		}
		if (CT_LvlLegacy.class.isAssignableFrom(classownLvl)) {
			return true;
		}
		if (CT_Jc.class.isAssignableFrom(classownLvl)) {
			return true;
		}
		if (CT_PPrGeneral.class.isAssignableFrom(classownLvl)) {
			return true;
		}
		if (CT_RPr.class.isAssignableFrom(classownLvl)) {
			return true;
		}
		return false;
	}

	@Override
	public void serialize(OfficeElement members_data, XmlSerializer serializer,
			String tagName) {
		try {
			CT_Lvl member = (CT_Lvl) members_data;
			serializer.startTag(
					"http://schemas.openxmlformats.org/wordprocessingml/2006/main",
					tagName);
			// ilvl is always written, in base ten, so ilvl 0 gives ilvl="0". An unset ilvl throws
			// NullPointerException, which the catch prints before the end tag is written.
			serializer
					.attribute(
							"http://schemas.openxmlformats.org/wordprocessingml/2006/main",
							"ilvl", member.ilvl.toString());

			if (member.tplc != null) {
			serializer
					.attribute(
							"http://schemas.openxmlformats.org/wordprocessingml/2006/main",
							"tplc", member.tplc.toString());
			}

			if (member.tentative != null) {
			serializer
					.attribute(
							"http://schemas.openxmlformats.org/wordprocessingml/2006/main",
							"tentative", member.tentative.toString());
			}

			// appendMember does not call isValidateMember, so this loop writes whatever was
			// appended, in that order.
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
			System.err.println("CT_Lvl");
			System.err.println(ex);
		}
	}
}
