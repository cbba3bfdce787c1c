/*
 * Collects data validation rules as children under four attributes and writes them as one element
 * in the spreadsheetml main namespace. The constructor sets only disablePrompts, to false;
 * xWindow, yWindow and count start null. serialize writes the four attributes without null checks,
 * then each child under its own tag name.
 */
package com.lanrobex.office.opc.sml;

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
public class CT_DataValidations extends OfficeElement {
    private static final long serialVersionUID = -1L;

    @Nullable
   
    public Boolean disablePrompts;
    @Nullable
   
    public Long xWindow;
    @Nullable
   
    public Long yWindow;
    @Nullable
   
    public Long count;

    public CT_DataValidations() {
		super();
		disablePrompts=ITypeFormatter.BooleanFormatter.valueOf("false");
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
		if(CT_DataValidation.class.isInstance(e)){
			return true;
		}
		return false;
	}

	@Override
	public void serialize(OfficeElement element, XmlSerializer ser,
			String tagName) {
		try{
		CT_DataValidations elemt=(CT_DataValidations)element;
		ser.startTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", tagName);
		ser.attribute("", "disablePrompts", elemt.disablePrompts.toString());
		// With only the default in place, disablePrompts is written and the call for xWindow
		// throws. xWindow, yWindow and count must all be set before serialize.
		ser.attribute("", "xWindow", elemt.xWindow.toString());
		ser.attribute("", "yWindow",  elemt.yWindow.toString());
		ser.attribute("", "count", elemt.count.toString());
		Iterator<OfficeElement> it=elemt.getMembers();
		while(it.hasNext()){
			OfficeElement e=it.next();
			e.serialize(e,ser,e.getTagName());
		}
		ser.endTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", tagName);}
		catch(Exception e){
			// The exception is printed to standard error and not rethrown.
			System.err.println("CT_DataValidations");
			System.err.println(e);
		}
	}
}
