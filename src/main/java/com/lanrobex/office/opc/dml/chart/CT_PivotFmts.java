/*
 * Models the collection element for pivot formats as an ordered list of children. serialize writes
 * them, in append order, inside one start and end tag in the DrawingML chart namespace.
 * isValidateMember accepts only CT_PivotFmt, but neither appendMember nor serialize calls it.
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
public class CT_PivotFmts extends OfficeElement {
	
	private static final long serialVersionUID = -1L;
	
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();
	public Iterator<OfficeElement> getMembers() {return members.iterator();}
	public void appendMember(OfficeElement member) {members.add(member);}
	/**
	 * A null member throws NullPointerException from getClass() before any check runs.
	 */
	public boolean isValidateMember(OfficeElement member) {
		Class<? extends OfficeElement> memberClass = member.getClass();
		// isAssignableFrom on the runtime class accepts CT_PivotFmt and any subclass of it.
		if(CT_PivotFmt.class.isAssignableFrom(memberClass)) {return true;}
		return false;
	}
	
	@Override
	public void serialize(OfficeElement ele, XmlSerializer serializer, String elename) {
		try {
			CT_PivotFmts ct_pivotFmts = (CT_PivotFmts)ele;
			serializer.startTag("http://schemas.openxmlformats.org/drawingml/2006/chart", elename);
			{
				Iterator<OfficeElement> iterator = ct_pivotFmts.getMembers();
				while(iterator.hasNext())
				{
					OfficeElement child =iterator.next();
					// Each child names its own element through getTagName(), while this element's
					// name comes from the caller as elename.
					child.serialize(child, serializer,child.getTagName());
				}
			}
			serializer.endTag("http://schemas.openxmlformats.org/drawingml/2006/chart", elename);
		} catch (Exception e) {
			// Exceptions are printed to standard error and not rethrown, so the caller returns
			// normally even when output stopped partway, for example after the start tag but
			// before the end tag.
			System.err.println("CT_PivotFmts");
			System.err.println(e);
		}
	}
}
