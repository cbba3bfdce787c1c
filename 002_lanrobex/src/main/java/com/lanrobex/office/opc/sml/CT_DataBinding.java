package com.lanrobex.office.opc.sml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

/**
 * No constructor sets defaults, so all five attribute fields must be assigned before serialize.
 * This includes the nullable ones, since each is written with toString().
 */
@NotThreadSafe
public class CT_DataBinding extends OfficeElement {
    private static final long serialVersionUID = -1L;

    @Nullable
   
    public String DataBindingName;
    @Nullable
   
    public Boolean FileBinding;
    @Nullable
   
    public Long ConnectionID;
    @Nullable
   
    public String FileBindingName;
    @Nonnull
   
    public Long DataBindingLoadMode;

    @Nonnull
    private List<OfficeElement> members = new LinkedList<OfficeElement>();
    public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}
	
	
	public void appendMember(OfficeElement o) {
		members.add(o);
	}
	public boolean isValidateMember(OfficeElement e){
		// Throws on a null argument, and otherwise reports every element as not a member.
		e.getClass();
		return false;
	}

	@Override
	public void serialize(OfficeElement element, XmlSerializer ser,
			String tagName) {
		try{
		CT_DataBinding elemt=(CT_DataBinding)element;
		ser.startTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", tagName);
		// A null field throws here. The exception is caught below and printed, and the rest of the
		// element is not written.
		ser.attribute("", "DataBindingName", elemt.DataBindingName.toString());
		ser.attribute("", "FileBinding", elemt.FileBinding.toString());
		ser.attribute("", "ConnectionID", elemt.ConnectionID.toString());
		ser.attribute("", "FileBindingName", elemt.FileBindingName.toString());
		ser.attribute("", "DataBindingLoadMode", elemt.DataBindingLoadMode.toString());
		Iterator<OfficeElement> it=elemt.getMembers();
		while(it.hasNext()){
			OfficeElement e=it.next();
			e.serialize(e,ser,e.getTagName());
		}
		ser.endTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", tagName);}
		catch(Exception e){
			System.err.println("CT_DataBinding");
			System.err.println(e);
		}
	}
}
