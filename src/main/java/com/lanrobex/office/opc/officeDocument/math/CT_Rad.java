/*
 * Collects child elements, accepts CT_RadPr and CT_OMathArg instances as valid children, and
 * writes them in append order within a math-namespace tag. appendMember and isValidateMember are
 * independent, so adding never enforces the check.
 */
package com.lanrobex.office.opc.officeDocument.math;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_Rad extends OfficeElement {
	private static final long serialVersionUID = -1L;

	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();
	
	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement member){
		members.add(member);
	}

	/**
	 * A null member throws at getClass. Instances of subclasses of either type return true.
	 */
	public boolean isValidateMember(OfficeElement member) {
		Class<? extends OfficeElement> memberClass = member.getClass();
		if(CT_RadPr.class.isInstance(member))
			return true;
		if(CT_OMathArg.class.isInstance(member))
			return true;
		if(CT_OMathArg.class.isInstance(member))
			return true;
		return false;
	}

	@Override
	public void serialize(OfficeElement element, XmlSerializer serializer,
			String tagName) {
		try {
			CT_Rad elem = (CT_Rad) element;
			serializer.startTag("http://schemas.openxmlformats.org/officeDocument/2006/math", tagName);
			// Children are written exactly as appended. For example, appending CT_RadPr, then two
			// CT_OMathArg, produces their tags in that same order, since nothing here sorts or
			// reorders them.
			for (Iterator<OfficeElement> iterator = elem.getMembers(); iterator.hasNext();) {
				OfficeElement child = iterator.next();
				child.serialize(child, serializer, child.getTagName());
			}
			serializer.endTag("http://schemas.openxmlformats.org/officeDocument/2006/math", tagName);
		} catch (Exception e) {
			// Exceptions end serialization quietly: only this label and the exception go to
			// standard error.
			System.err.println("CT_Rad");
			System.err.println(e);
		}
	}

}
