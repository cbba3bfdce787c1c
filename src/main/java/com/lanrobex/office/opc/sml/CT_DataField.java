/*
 * Models a data field with seven attributes and optional children, written as one element in the
 * spreadsheetml main namespace. The constructor fills subtotal, showDataAs, baseField and
 * baseItem, while name, fld and numFmtId start null. serialize calls toString on all seven
 * attributes without null checks, so each must be set before it runs. Children follow the
 * attributes, each written under its own tag name.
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
public class CT_DataField extends OfficeElement {
    private static final long serialVersionUID = -1L;

    @Nullable
   
    public String name;
    @Nonnull
   
    public Long fld;
    @Nullable
   
    public String subtotal;
    @Nullable
   
    public String showDataAs;
    @Nullable
   
    public Integer baseField;
    @Nullable
   
    public Long baseItem;
    @Nullable
   
    public Long numFmtId;

    public CT_DataField() {
		super();
		this.subtotal=ITypeFormatter.StringFormatter.valueOf("sum");
		this.showDataAs=ITypeFormatter.StringFormatter.valueOf("normal");
		this.baseField=ITypeFormatter.IntegerFormatter.valueOf("-1");
		this.baseItem=ITypeFormatter.LongFormatter.valueOf("1048832");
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
		if(CT_ExtensionList.class.isInstance(e)){
			return true;
		}
		return false;
	}

	@Override
	public void serialize(OfficeElement element, XmlSerializer ser,
			String tagName) {
		try{
		CT_DataField elemt=(CT_DataField)element;
		ser.startTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", tagName);
		// Attributes are written in a fixed order, name first and numFmtId last. A null in any of
		// them throws before the later attributes or any child is written.
		ser.attribute("", "name", elemt.name.toString());
		ser.attribute("", "fld", elemt.fld.toString());
		ser.attribute("", "subtotal", elemt.subtotal.toString());
		ser.attribute("", "showDataAs", elemt.showDataAs.toString());
		ser.attribute("", "baseField", elemt.baseField.toString());
		ser.attribute("", "baseItem", elemt.baseItem.toString());
		ser.attribute("", "numFmtId", elemt.numFmtId.toString());
		Iterator<OfficeElement> it=elemt.getMembers();
		while(it.hasNext()){
			OfficeElement e=it.next();
			e.serialize(e,ser,e.getTagName());
		}
		ser.endTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", tagName);}
		catch(Exception e){
			// Exceptions here are printed to standard error and not rethrown, so serialize returns
			// normally to its caller.
			System.err.println("CT_DataField");
			System.err.println(e);
		}
	}
}
