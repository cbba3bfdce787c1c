/*
 * Describes one data reference by ref, name, sheet and id, written as one element in the
 * spreadsheetml main namespace. The id attribute goes into the officeDocument relationships
 * namespace; the other three have no namespace. isValidateMember rejects every child, yet any
 * appended child is still written after the attributes.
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
public class CT_DataRef extends OfficeElement {
    private static final long serialVersionUID = -1L;

    @Nullable
   
    public String ref;
    @Nullable
   
    public String name;
    @Nullable
   
    public String sheet;
    @Nullable
   
    public String id;
	
	
	@Nonnull
    private List<OfficeElement> members = new LinkedList<OfficeElement>();
	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}
	
	
	public void appendMember(OfficeElement o) {
		members.add(o);
	}
	public boolean isValidateMember(OfficeElement e){
		e.getClass();
		return false;
	}

	@Override
	public void serialize(OfficeElement element, XmlSerializer ser,
			String tagName) {
		try{
		CT_DataRef elemt=(CT_DataRef)element;
		ser.startTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", tagName);
		// None of the four attributes is checked for null, so each must be set. The first null one
		// ends output at that point.
		ser.attribute("", "ref", elemt.ref.toString());
		ser.attribute("", "name", elemt.name.toString());
		ser.attribute("", "sheet", elemt.sheet.toString());
		ser.attribute("http://schemas.openxmlformats.org/officeDocument/2006/relationships", "id", elemt.id.toString());
		Iterator<OfficeElement> it=elemt.getMembers();
		while(it.hasNext()){
			OfficeElement e=it.next();
			e.serialize(e,ser,e.getTagName());
		}
		ser.endTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", tagName);}
		catch(Exception e){
			// The exception is printed to standard error and not rethrown.
			System.err.println("CT_DataRef");
			System.err.println(e);
		}
	}
}
