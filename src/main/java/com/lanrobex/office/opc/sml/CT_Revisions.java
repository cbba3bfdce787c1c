/*
 * Groups revision child elements under one spreadsheetml element that has no attributes of its
 * own, and writes them through an XmlPull serializer. Children are appended in order, and
 * isValidateMember accepts twelve element types. serialize writes the start tag, each child's own
 * serialize output, and then the end tag.
 */
package com.lanrobex.office.opc.sml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_Revisions extends OfficeElement {
	private static final long serialVersionUID = -1L;
	
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();
    public Iterator<OfficeElement> getMembers() {
		return this.members.iterator();
	}
    public void appendMember(OfficeElement member) {
		this.members.add(member);
	
	}
	/**
	 * Returns whether the given element may be a child of this element.
	 */
    public boolean isValidateMember(OfficeElement member) {
		// Checks are tried in turn and the first match returns true; because isAssignableFrom is
		// used, subclasses of any listed type also pass.
		Class<? extends OfficeElement> cls=member.getClass();
		if(CT_RevisionRowColumn.class.isAssignableFrom(cls))
			return true;
		if(CT_RevisionMove.class.isAssignableFrom(cls))
			return true;
		if(CT_RevisionCustomView.class.isAssignableFrom(cls))
			return true;
		if(CT_RevisionSheetRename.class.isAssignableFrom(cls))
			return true;
		if(CT_RevisionInsertSheet.class.isAssignableFrom(cls))
			return true;
		if(CT_RevisionCellChange.class.isAssignableFrom(cls))
			return true;
		if(CT_RevisionFormatting.class.isAssignableFrom(cls))
			return true;
		if(CT_RevisionAutoFormatting.class.isAssignableFrom(cls))
			return true;
		if(CT_RevisionDefinedName.class.isAssignableFrom(cls))
			return true;
		if(CT_RevisionComment.class.isAssignableFrom(cls))
			return true;
		if(CT_RevisionQueryTableField.class.isAssignableFrom(cls))
			return true;
		if(CT_RevisionConflict.class.isAssignableFrom(cls))
			return true;
		return false;
	}
	
	@Override
	public void serialize(OfficeElement parent, XmlSerializer xmlSerializer,String tagName)
	{
		try {
			CT_Revisions mine= (CT_Revisions)parent;
			// With no members the start tag is followed directly by the end tag, so the element is
			// written empty.
			xmlSerializer.startTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", tagName);
			Iterator<OfficeElement> iter=mine.getMembers();
			while(iter.hasNext()){
				OfficeElement bean=iter.next();
				// Each child chooses its own tag name and attributes; this loop only fixes their
				// order, which is insertion order.
				bean.serialize(bean,xmlSerializer,bean.getTagName());				
			}
		xmlSerializer.endTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", tagName);
		}
		catch(Exception e)
		{
	     	// If a child throws out of its serialize, the loop stops. Later children and the end
	     	// tag are not written, and the failure is printed and passed on to the caller.
	     	System.err.println("CT_Revisions");
	     	System.err.println(e);
	     	throw new RuntimeException(e);
		}
	}
	
}
