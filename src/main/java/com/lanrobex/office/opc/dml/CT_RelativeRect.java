/*
 * Models a DrawingML element with four optional string attributes (l, t, r and b) and an ordered
 * list of child elements. The attributes start as null, so a new instance serializes with none of
 * them. serialize writes the start tag, each non-null attribute as given, every child through its
 * own serialize call, and then the end tag.
 */
package com.lanrobex.office.opc.dml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_RelativeRect extends OfficeElement {

	private static final long serialVersionUID = -1L;

	// Fields

	@Nullable
	public String l;
	@Nullable
	public String t;
	@Nullable
	public String r;
	@Nullable
	public String b;

	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();

	// [BEGIN] MethodProvider

	public Iterator<OfficeElement> getMembers() {
		return this.members.iterator();
	}

	public void appendMember(OfficeElement newMember) {
		this.members.add(newMember);

	}


	/**
	 * Returns false for any element. Because getClass is called first, a null argument throws
	 * NullPointerException.
	 */
	public boolean isValidateMember(OfficeElement element) {
		element.getClass();
		
		return false;
	}

	// [END] MethodProvider

	// [BEGIN] serialize
	@Override
	public void serialize(OfficeElement element, XmlSerializer xmlsizer,
			String tagName) {
		try {
			CT_RelativeRect instance = (CT_RelativeRect) element;
			xmlsizer.startTag("http://schemas.openxmlformats.org/drawingml/2006/main", tagName);

			if (instance.l != null) {
				xmlsizer.attribute("", "l", instance.l);
			}
			if (instance.t != null) {
				xmlsizer.attribute("", "t", instance.t);
			}
			if (instance.r != null) {
				xmlsizer.attribute("", "r", instance.r);
			}
			if (instance.b != null) {
				xmlsizer.attribute("", "b", instance.b);
			}

			for (Iterator<OfficeElement> i = instance.getMembers(); i.hasNext();) {
				OfficeElement member = i.next();

				member.serialize(member, xmlsizer, member
						.getTagName());

			}

			xmlsizer.endTag("http://schemas.openxmlformats.org/drawingml/2006/main", tagName);
		} catch (Exception err) {
			// Errors are printed to standard error with the class name and are not rethrown, so
			// the caller sees a normal return.
			System.err.println("CT_RelativeRect");
			System.err.println(err);
		}
	}
	// [END] serialize
}
// [END] CT_RelativeRect
