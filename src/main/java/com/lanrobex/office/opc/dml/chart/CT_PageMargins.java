/*
 * Carries six Double measurements that serialize writes as the attributes l, r, t, b, header and
 * footer on a chart-namespace element, followed by any appended child elements in append order.
 * None of the six has a default, so all must be assigned before serialize. A null one raises
 * NullPointerException inside the try block, which is printed to standard error and swallowed, and
 * serialize stops at that point. Children come from appendMember, which does not consult
 * isValidateMember.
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
public class CT_PageMargins extends OfficeElement {
	private static final long		serialVersionUID	= -1L;
	@Nonnull
	public Double l;
	@Nonnull
	public Double r;
	@Nonnull
	public Double t;
	@Nonnull
	public Double b;
	@Nonnull
	public Double header;
	@Nonnull
	public Double footer;
	@Nonnull
	private List<OfficeElement> members = new LinkedList<>();

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement member) {
		this.members.add(member);
	}

	/**
	 * Returns false for every member, so this type reports no valid children.
	 */
	public boolean isValidateMember(OfficeElement member) {
		member.getClass();
		return false;
	}

	@Override
	public void serialize(OfficeElement data, XmlSerializer serializer,
			String tagName) {
		try {
			CT_PageMargins src = (CT_PageMargins) data;
				serializer.startTag(
						"http://schemas.openxmlformats.org/drawingml/2006/chart",
						tagName);

			// Attributes go out in the fixed order l, r, t, b, header, footer, regardless of the
			// order the fields were assigned.
			String tempval_l = (src.l.toString());
				serializer.attribute("", "l", tempval_l);

			String tempval_r = (src.r.toString());
				serializer.attribute("", "r", tempval_r);

			String tempval_t = (src.t.toString());
				serializer.attribute("", "t", tempval_t);

			String tempval_b = (src.b.toString());
				serializer.attribute("", "b", tempval_b);

			String tempval_header = (src.header.toString());
				serializer.attribute("", "header", tempval_header);

			String tempval_footer = (src.footer.toString());
				serializer.attribute("", "footer", tempval_footer);

			Iterator<OfficeElement> itCT_PageMargins = src.getMembers();
			while (itCT_PageMargins.hasNext()) {
				OfficeElement item = itCT_PageMargins.next();
				// Each child receives itself as data, matching the cast each serialize performs on
				// its first argument.
				item.serialize(item, serializer, item.getTagName());
			}
				serializer.endTag(
						"http://schemas.openxmlformats.org/drawingml/2006/chart",
						tagName);
		} catch (Exception e) {
			System.err.println("CT_PageMargins");
			System.err.println(e);
		}
	}
	}
