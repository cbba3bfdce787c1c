/*
 * Wraps data field children under a count attribute and writes them as one element in the
 * spreadsheetml main namespace. serialize writes count, then each child's own element in the order
 * appended, then closes the tag. count is not derived from the list. For example, three appended
 * children with count left null still throw at the count attribute.
 */
package com.lanrobex.office.opc.sml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_DataFields extends OfficeElement {
    private static final long serialVersionUID = -1L;

    @Nullable
   
    public Long count;

    public CT_DataFields() {
		super();
	}

	@Nonnull
    private List<OfficeElement> members = new LinkedList<OfficeElement>();
	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}
	
	
	public void appendMember(OfficeElement o) {
		members.add(o);
	}
	public boolean isValidateMember(OfficeElement e){
		Class<? extends OfficeElement> cls = e.getClass();
		if(CT_DataField.class.isInstance(e)){
			return true;
		}
		return false;
	}

	@Override
	public void serialize(OfficeElement element, XmlSerializer ser,
			String tagName) {
		try{
		CT_DataFields elemt=(CT_DataFields)element;
		ser.startTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", tagName);
		// count is written as the caller set it and is not checked against the number of members.
		ser.attribute("", "count", elemt.count.toString());
		Iterator<OfficeElement> it=elemt.getMembers();
		while(it.hasNext()){
			OfficeElement e=it.next();
			e.serialize(e,ser,e.getTagName());
		}
		ser.endTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", tagName);}
		catch(Exception e){
			// The exception is printed to standard error and not rethrown.
			System.err.println("CT_DataFields");
			System.err.println(e);
		}
	}
}
