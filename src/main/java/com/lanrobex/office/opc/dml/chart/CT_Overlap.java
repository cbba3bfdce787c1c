/*
 * Holds one chart element whose val attribute and appended child elements are written out as XML.
 * A caller sets val, appends children, then calls serialize. That method opens the tag in the
 * chart namespace, writes val, has each child serialize itself under its own tag name in append
 * order, and closes the tag. Failures inside serialize are printed to standard error and not
 * passed on to the caller.
 */
package com.lanrobex.office.opc.dml.chart;

import com.lanrobex.office.opc.OfficeElement;
import com.lanrobex.office.opc.base.ITypeFormatter;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_Overlap extends OfficeElement {
	private static final long		serialVersionUID	= -1L;
	@Nullable
	public String val = ITypeFormatter.StringFormatter.valueOf("0%");
	@Nonnull
	private List<OfficeElement> members = new LinkedList<>();

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	/**
	 * Adds without calling isValidateMember, so any element type is accepted here.
	 */
	public void appendMember(OfficeElement member) {
		this.members.add(member);
	}

	/**
	 * Rejects every member; getClass on a null member throws NullPointerException.
	 */
	public boolean isValidateMember(OfficeElement member) {
		member.getClass();
		return false;
	}

	@Override
	public void serialize(OfficeElement data, XmlSerializer serializer,
			String tagName) {
		try {
			CT_Overlap src = (CT_Overlap) data;
				serializer.startTag(
						"http://schemas.openxmlformats.org/drawingml/2006/chart",
						tagName);

			String tempval_val = (src.val.toString());
				serializer.attribute("", "val", tempval_val);

			// Children are written only after the attribute because XmlSerializer accepts
			// attributes only before any content of the open tag.
			Iterator<OfficeElement> itCT_Overlap = src.getMembers();
			while (itCT_Overlap.hasNext()) {
				OfficeElement item = itCT_Overlap.next();
				item.serialize(item, serializer, item.getTagName());
			}
				serializer.endTag(
						"http://schemas.openxmlformats.org/drawingml/2006/chart",
						tagName);
		} catch (Exception e) {
			// The exception is printed and swallowed, so the caller returns normally and gets no
			// signal of the failure.
			System.err.println("CT_Overlap");
			System.err.println(e);
		}
	}
	}
