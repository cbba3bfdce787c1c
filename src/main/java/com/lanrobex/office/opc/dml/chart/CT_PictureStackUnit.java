/*
 * Serializes a chart-namespace element carrying one Double as its val attribute, followed by any
 * appended child elements in append order. val has no default, so it must be assigned before
 * serialize. Failures are printed and then rethrown as IllegalStateException with the class name
 * as the message. It is one of the child types CT_PictureOptions accepts in its validity check.
 */
package com.lanrobex.office.opc.dml.chart;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_PictureStackUnit extends OfficeElement {
	private static final long		serialVersionUID	= -1L;
	@Nonnull
	public Double val;
	@Nonnull
	private List<OfficeElement> members = new LinkedList<>();

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement member) {
		this.members.add(member);
	}

	/**
	 * False for every member; a null member throws NullPointerException.
	 */
	public boolean isValidateMember(OfficeElement member) {
		member.getClass();
		return false;
	}

	@Override
	public void serialize(OfficeElement data, XmlSerializer serializer,
			String tagName) {
		try {
			CT_PictureStackUnit src = (CT_PictureStackUnit) data;
				serializer.startTag(
						"http://schemas.openxmlformats.org/drawingml/2006/chart",
						tagName);

			String tempval_val = (src.val.toString());
				serializer.attribute("", "val", tempval_val);

			Iterator<OfficeElement> itCT_PictureStackUnit = src.getMembers();
			while (itCT_PictureStackUnit.hasNext()) {
				OfficeElement item = itCT_PictureStackUnit.next();
				item.serialize(item, serializer, item.getTagName());
			}
				serializer.endTag(
						"http://schemas.openxmlformats.org/drawingml/2006/chart",
						tagName);
		} catch (Exception e) {
			// Exceptions are printed to standard error and rethrown unchecked.
			System.err.println("CT_PictureStackUnit");
			System.err.println(e);
			throw new IllegalStateException("CT_PictureStackUnit", e);
		}
	}
	}
