/*
 * Writes a chart-namespace element whose single val attribute is the stored string, then its
 * appended child elements in append order. Unlike CT_Overlap, val has no default and must be set
 * before serialize. If it is null, the resulting NullPointerException is printed and rethrown
 * wrapped in a RuntimeException.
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
public class CT_PictureFormat extends OfficeElement {
	private static final long		serialVersionUID	= -1L;
	/**
	 * Written as stored; no check limits it to any fixed set of words.
	 */
	@Nonnull
	public String val;
	@Nonnull
	private List<OfficeElement> members = new LinkedList<>();

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	/**
	 * Accepts any element, including ones isValidateMember would reject.
	 */
	public void appendMember(OfficeElement member) {
		this.members.add(member);
	}

	public boolean isValidateMember(OfficeElement member) {
		member.getClass();
		return false;
	}

	@Override
	public void serialize(OfficeElement data, XmlSerializer serializer,
			String tagName) {
		try {
			CT_PictureFormat src = (CT_PictureFormat) data;
				serializer.startTag(
						"http://schemas.openxmlformats.org/drawingml/2006/chart",
						tagName);

			// toString on a String returns the same string, so the text passes through unchanged.
			String tempval_val = (src.val.toString());
				serializer.attribute("", "val", tempval_val);

			Iterator<OfficeElement> itCT_PictureFormat = src.getMembers();
			while (itCT_PictureFormat.hasNext()) {
				OfficeElement item = itCT_PictureFormat.next();
				item.serialize(item, serializer, item.getTagName());
			}
				serializer.endTag(
						"http://schemas.openxmlformats.org/drawingml/2006/chart",
						tagName);
		} catch (Exception e) {
			// Exceptions are printed to standard error and rethrown to the caller.
			System.err.println("CT_PictureFormat");
			System.err.println(e);
			throw new RuntimeException(e);
		}
	}
	}
