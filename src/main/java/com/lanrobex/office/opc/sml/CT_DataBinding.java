/*
 * Holds the attributes of a data binding element and writes them in the spreadsheetml main
 * namespace, followed by any appended children. serialize emits the attributes in declaration
 * order and uses the field names as written for the attribute names. For example, a ConnectionID
 * of 5 appears as ConnectionID="5".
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

/**
 * No constructor sets defaults, so DataBindingLoadMode must be assigned before serialize.
 * Nullable attribute fields that are left unset are omitted from the output.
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
	
	
	/**
	 * Adds without checking isValidateMember, so children can be stored and written even though
	 * that check rejects all of them.
	 */
	public void appendMember(OfficeElement o) {
		members.add(o);
	}
	/**
	 * Returns false for every input, so no child type passes this check; the getClass call still
	 * throws on null.
	 */
	public boolean isValidateMember(OfficeElement e){
		e.getClass();
		return false;
	}

	@Override
	public void serialize(OfficeElement element, XmlSerializer ser,
			String tagName) {
		try{
		CT_DataBinding elemt=(CT_DataBinding)element;
		ser.startTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", tagName);
		// A null optional field is skipped. A null DataBindingLoadMode throws here; the exception is
		// caught below, printed and rethrown.
		if (elemt.DataBindingName != null) ser.attribute("", "DataBindingName", elemt.DataBindingName.toString());
		if (elemt.FileBinding != null) ser.attribute("", "FileBinding", elemt.FileBinding.toString());
		if (elemt.ConnectionID != null) ser.attribute("", "ConnectionID", elemt.ConnectionID.toString());
		if (elemt.FileBindingName != null) ser.attribute("", "FileBindingName", elemt.FileBindingName.toString());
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
			// The wrapped exception carries the class name as its message, matching what was
			// printed to standard error.
			throw new RuntimeException("CT_DataBinding", e);
		}
	}
}
