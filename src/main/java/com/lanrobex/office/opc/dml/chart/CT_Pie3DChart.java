/*
 * Container element with no attributes that serializes its appended children between a
 * chart-namespace start and end tag, in append order. isValidateMember names four accepted child
 * types, including CT_PieSer, while appendMember accepts anything. Errors are printed and rethrown
 * wrapped in RuntimeException, so a failing child stops the whole write.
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
public class CT_Pie3DChart extends OfficeElement {
	private static final long		serialVersionUID	= -1L;
	@Nonnull
	private List<OfficeElement> members = new LinkedList<>();

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement member) {
		this.members.add(member);
	}

	public boolean isValidateMember(OfficeElement member) {
		
		// A null member throws NullPointerException here, before any check runs.
		Class<? extends OfficeElement>  contentClass = member.getClass();
		
		if (CT_Boolean.class.isAssignableFrom(contentClass))
		return true;
		if (CT_PieSer.class.isAssignableFrom(contentClass))
		return true;
		if (CT_DLbls.class.isAssignableFrom(contentClass))
		return true;
		if (CT_ExtensionList.class.isAssignableFrom(contentClass))
		return true;

		
				// Reached for any class outside CT_Boolean, CT_PieSer, CT_DLbls and
				// CT_ExtensionList and their subclasses.
				return false;
	}

	@Override
	public void serialize(OfficeElement data, XmlSerializer serializer,
			String tagName) {
		try {
			CT_Pie3DChart src = (CT_Pie3DChart) data;
				serializer.startTag(
						"http://schemas.openxmlformats.org/drawingml/2006/chart",
						tagName);

			Iterator<OfficeElement> itCT_Pie3DChart = src.getMembers();
			while (itCT_Pie3DChart.hasNext()) {
				OfficeElement item = itCT_Pie3DChart.next();
				// Each child's own serialize decides its tag name and attributes; this loop adds
				// no wrapping of its own.
				item.serialize(item, serializer, item.getTagName());
			}
				serializer.endTag(
						"http://schemas.openxmlformats.org/drawingml/2006/chart",
						tagName);
		} catch (Exception e) {
			// Exceptions are printed to standard error and rethrown unchecked.
			System.err.println("CT_Pie3DChart");
			System.err.println(e);
			throw new RuntimeException(e);
		}
	}
	}
