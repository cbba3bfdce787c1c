/*
 * Models an element carrying three attributes, namespaceUri, name and url, plus a list of child
 * elements, and writes it in the spreadsheetml namespace. The constructor leaves all three
 * attributes null, so a caller must assign them before serialize. serialize writes them in that
 * fixed order and then each appended child in insertion order.
 */
package com.lanrobex.office.opc.sml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

@NotThreadSafe
public class CT_SmartTagType
		extends OfficeElement {

	private static final long serialVersionUID = -1L;
	@Nullable
	public String namespaceUri;
	@Nullable
	public String name;
	@Nullable
	public String url;

	@Nonnull
	private List<OfficeElement> members;

	public CT_SmartTagType() {
		members = new LinkedList<OfficeElement>();
	}

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement member) {
		members.add(member);
	}

	/**
	 * Rejects every member, so no child type passes this check.
	 */
	public boolean isValidateMember(OfficeElement member) {
		Class<? extends OfficeElement> memberClass = member.getClass();

		return false;
	}

	@Override
	public void serialize(OfficeElement element,
			org.xmlpull.v1.XmlSerializer serializer, String tagName) {
		try {
			CT_SmartTagType elem = (CT_SmartTagType) element;
			serializer.startTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", tagName);
			// Each attribute is written without a null check. A null value throws, and the catch
			// below only prints the exception to standard error.
			serializer.attribute("", "namespaceUri", elem.namespaceUri.toString());
			serializer.attribute("", "name", elem.name.toString());
			serializer.attribute("", "url", elem.url.toString());

			Iterator<OfficeElement> iterator = elem.getMembers();
			while (iterator.hasNext()) {
				OfficeElement child = iterator.next();
				child.serialize (child, serializer, child.getTagName());
			}

			serializer.endTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", tagName);
		} catch (Exception e) {
			System.err.println ("CT_SmartTagType");
			System.err.println (e);
		}
	}

}
