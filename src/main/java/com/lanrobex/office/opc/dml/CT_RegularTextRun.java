/*
 * Models a DrawingML element that has no attributes and holds an ordered list of child elements.
 * serialize writes a start tag in the DrawingML main namespace, then each child in append order
 * through the child's own serialize call with its tag name, then the end tag.
 */
package com.lanrobex.office.opc.dml;

import com.lanrobex.office.opc.OfficeElement;
import com.lanrobex.office.opc.xsd.stringType;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_RegularTextRun extends OfficeElement {

	private static final long serialVersionUID = -1L;

	// Fields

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
	 * Accepts an element whose class is CT_TextCharacterProperties or stringType, or a subclass of
	 * either. appendMember does not call this check, so it adds any element.
	 */
	public boolean isValidateMember(OfficeElement element) {
		Class<? extends OfficeElement> cls = element.getClass();

		if (CT_TextCharacterProperties.class.isAssignableFrom(cls))
			return true;

		if (stringType.class.isAssignableFrom(cls))
			return true;

		return false;
	}

	// [END] MethodProvider

	// [BEGIN] serialize
	@Override
	public void serialize(OfficeElement element, XmlSerializer xmlsizer,
			String tagName) {
		try {
			CT_RegularTextRun instance = (CT_RegularTextRun) element;
			xmlsizer
					.startTag(
							"http://schemas.openxmlformats.org/drawingml/2006/main",
							tagName);

			for (Iterator<OfficeElement> i = instance.getMembers(); i.hasNext();) {
				OfficeElement member = i.next();

				member.serialize(member, xmlsizer, member
						.getTagName());

			}

			xmlsizer
					.endTag(
							"http://schemas.openxmlformats.org/drawingml/2006/main",
							tagName);
		} catch (Exception err) {
			// Errors are printed to standard error with the class name and are not rethrown, so
			// the method returns normally.
			System.err.println("CT_RegularTextRun");
			System.err.println(err);
		}
	}
	// [END] serialize
}
// [END] CT_RegularTextRun
