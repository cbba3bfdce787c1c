/*
 * Holds a Short val that serialize writes as the val attribute of a chart-namespace element,
 * followed by any appended children, each serialized under its own tag name in append order. The
 * field carries a default, so a new instance serializes without setup. Clearing it to null makes
 * serialize fail inside its try block, where the error is printed to standard error and not passed
 * on.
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
public class CT_Perspective extends OfficeElement {
	private static final long		serialVersionUID	= -1L;
	/**
	 * Short holds values from -32768 to 32767; the default is built by ShortFormatter from the
	 * text 30.
	 */
	@Nullable
	public Short val = ITypeFormatter.ShortFormatter.valueOf("30");
	@Nonnull
	private List<OfficeElement> members = new LinkedList<>();

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement member) {
		this.members.add(member);
	}

	/**
	 * Rejects every member, so validity checks never admit a child here.
	 */
	public boolean isValidateMember(OfficeElement member) {
		member.getClass();
		return false;
	}

	@Override
	public void serialize(OfficeElement data, XmlSerializer serializer,
			String tagName) {
		try {
			CT_Perspective src = (CT_Perspective) data;
				serializer.startTag(
						"http://schemas.openxmlformats.org/drawingml/2006/chart",
						tagName);

			String tempval_val = (src.val.toString());
				serializer.attribute("", "val", tempval_val);

			Iterator<OfficeElement> itCT_Perspective = src.getMembers();
			while (itCT_Perspective.hasNext()) {
				OfficeElement item = itCT_Perspective.next();
				item.serialize(item, serializer, item.getTagName());
			}
				serializer.endTag(
						"http://schemas.openxmlformats.org/drawingml/2006/chart",
						tagName);
		} catch (Exception e) {
			System.err.println("CT_Perspective");
			System.err.println(e);
		}
	}
	}
