/*
 * Acts as a container with no attributes: serialize writes only the start and end tag in the chart
 * namespace, with each appended child serialized in between in append order. isValidateMember
 * lists the child types this element recognizes, but appendMember never calls it, so keeping
 * children valid is up to whoever builds the tree. Serialization errors are printed to standard
 * error and swallowed.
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
public class CT_PictureOptions extends OfficeElement {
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
		
		// Class.isAssignableFrom matches the listed type and any subclass, so a subclass of
		// CT_PictureFormat is also accepted.
		Class<? extends OfficeElement>  contentClass = member.getClass();
		
		if (CT_Boolean.class.isAssignableFrom(contentClass))
		return true;
		if (CT_Boolean.class.isAssignableFrom(contentClass))
		return true;
		if (CT_Boolean.class.isAssignableFrom(contentClass))
		return true;
		if (CT_PictureFormat.class.isAssignableFrom(contentClass))
		return true;
		if (CT_PictureStackUnit.class.isAssignableFrom(contentClass))
		return true;

		
				// Anything outside CT_Boolean, CT_PictureFormat and CT_PictureStackUnit and their
				// subclasses lands here.
				return false;
	}

	@Override
	public void serialize(OfficeElement data, XmlSerializer serializer,
			String tagName) {
		try {
			CT_PictureOptions src = (CT_PictureOptions) data;
				serializer.startTag(
						"http://schemas.openxmlformats.org/drawingml/2006/chart",
						tagName);

			// With no attributes, the loop starts right after the start tag; an empty member list
			// yields an empty element.
			Iterator<OfficeElement> itCT_PictureOptions = src.getMembers();
			while (itCT_PictureOptions.hasNext()) {
				OfficeElement item = itCT_PictureOptions.next();
				item.serialize(item, serializer, item.getTagName());
			}
				serializer.endTag(
						"http://schemas.openxmlformats.org/drawingml/2006/chart",
						tagName);
		} catch (Exception e) {
			System.err.println("CT_PictureOptions");
			System.err.println(e);
		}
	}
	}
