/*
 * Serializes one chart element with a single val attribute from a Long, then its appended child
 * elements in append order, all inside a tag in the chart namespace. The tag name comes from the
 * caller, while each child supplies its own through getTagName. Errors, including a null val, are
 * printed to standard error and not rethrown.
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
public class CT_Period extends OfficeElement {
	private static final long		serialVersionUID	= -1L;
	@Nullable
	public Long val = ITypeFormatter.LongFormatter.valueOf("2");
	@Nonnull
	private List<OfficeElement> members = new LinkedList<>();

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement member) {
		this.members.add(member);
	}

	/**
	 * False for any non-null member, the same rejection as in the sibling types.
	 */
	public boolean isValidateMember(OfficeElement member) {
		member.getClass();
		return false;
	}

	@Override
	public void serialize(OfficeElement data, XmlSerializer serializer,
			String tagName) {
		try {
			CT_Period src = (CT_Period) data;
				serializer.startTag(
						"http://schemas.openxmlformats.org/drawingml/2006/chart",
						tagName);

			String tempval_val = (src.val.toString());
				serializer.attribute("", "val", tempval_val);

			// Runs after the val attribute so that no attribute follows child content.
			Iterator<OfficeElement> itCT_Period = src.getMembers();
			while (itCT_Period.hasNext()) {
				OfficeElement item = itCT_Period.next();
				item.serialize(item, serializer, item.getTagName());
			}
				serializer.endTag(
						"http://schemas.openxmlformats.org/drawingml/2006/chart",
						tagName);
		} catch (Exception e) {
			System.err.println("CT_Period");
			System.err.println(e);
		}
	}
	}
