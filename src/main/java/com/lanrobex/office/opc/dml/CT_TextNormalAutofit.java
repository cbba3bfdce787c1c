/*
 * Writes the normal-autofit element in the DrawingML main namespace: fontScale and lnSpcReduction
 * as unqualified attributes when non-null, then each appended child under its own tag name, then
 * the end tag.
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
public class CT_TextNormalAutofit extends OfficeElement {

	private static final long serialVersionUID = -1L;
	// attr fontScale
	@Nullable
	public String fontScale = ITypeFormatter.StringFormatter.valueOf("100%");
	// attr lnSpcReduction
	@Nullable
	public String lnSpcReduction = ITypeFormatter.StringFormatter.valueOf("0%");

	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement member) {
		members.add(member);
	}

	/**
	 * Accepts no member class; appendMember does not call it.
	 */
	public boolean isValidateMember(OfficeElement member) {
		Class<? extends OfficeElement> clazz = member.getClass();
		return false;
	}

	@Override
	public void serialize(OfficeElement element, XmlSerializer serializer, String tagName) {
			try {
				CT_TextNormalAutofit self = (CT_TextNormalAutofit) element;
				serializer.startTag("http://schemas.openxmlformats.org/drawingml/2006/main", tagName);
				// Both attributes start from ITypeFormatter applied to the strings 100% and 0%.
				// When those results are non-null, a new instance writes both attributes even if
				// untouched. Values are written as given, with no check that they are percentages.
				if (self.fontScale != null)
					serializer.attribute("", "fontScale", self.fontScale.toString());
				if (self.lnSpcReduction != null)
					serializer.attribute("", "lnSpcReduction", self.lnSpcReduction.toString());
				for (Iterator<OfficeElement> it = self.getMembers(); it.hasNext();) {
					OfficeElement child = it.next();
					child.serialize(child, serializer, child.getTagName());
				}
				serializer.endTag("http://schemas.openxmlformats.org/drawingml/2006/main", tagName);
			} catch (Exception e) {
				System.err.println("CT_TextNormalAutofit");
				System.err.println(e);
				// Any failure, including a failed cast of element, is printed and then rethrown as
				// a RuntimeException whose message is the class name and whose cause is the
				// original exception.
				throw new RuntimeException("CT_TextNormalAutofit", e);
			}
	}
}
