/*
 * Models a DrawingML element with two string attributes, tx and ty, plus an ordered list of child
 * elements. Both attributes start from the text "0%". serialize writes the start tag, both
 * attributes, each child through its own serialize call with its tag name, and then the end tag.
 */
package com.lanrobex.office.opc.dml;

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
public class CT_RelativeOffsetEffect extends OfficeElement {

	private static final long serialVersionUID = -1L;

	// Fields

	@Nullable
	public String tx = ITypeFormatter.StringFormatter.valueOf("0%");
	@Nullable
	public String ty = ITypeFormatter.StringFormatter.valueOf("0%");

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
	 * Returns false for every element, so no child type is reported as valid. A null argument
	 * throws NullPointerException from getClass.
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
			CT_RelativeOffsetEffect instance = (CT_RelativeOffsetEffect) element;
			xmlsizer
					.startTag(
							"http://schemas.openxmlformats.org/drawingml/2006/main",
							tagName);
			// tx and ty are written without a null check, so both must be non-null here. A null
			// one throws inside the try, and the catch below only prints the error.
			xmlsizer.attribute("", "tx", instance.tx.toString());
			xmlsizer.attribute("", "ty", instance.ty.toString());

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
			System.err.println("CT_RelativeOffsetEffect");
			System.err.println(err);
		}
	}
	// [END] serialize
}
// [END] CT_RelativeOffsetEffect
