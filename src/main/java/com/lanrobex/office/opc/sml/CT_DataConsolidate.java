/*
 * Represents a data consolidation setting with five attributes and an ordered list of child
 * elements, written as one element in the spreadsheetml main namespace. The constructor sets
 * function to sum and the four flags to false, so a fresh instance writes all five attributes.
 * Setting a field to null drops that attribute. serialize writes the attributes, then each child
 * under its own tag name, then closes the tag. isValidateMember recognises only CT_DataRefs
 * children.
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
public class CT_DataConsolidate extends OfficeElement {
    private static final long serialVersionUID = -1L;

    @Nullable
   
    public String function ;
    @Nullable
   
    public Boolean startLabels ;
    @Nullable
   
    public Boolean leftLabels ;
    @Nullable
   
    public Boolean topLabels ;
    @Nullable
   
    public Boolean link ;

	/**
	 * Defaults are parsed from text through ITypeFormatter. Each field can be overwritten or set
	 * to null afterwards, before serialize runs.
	 */
	public CT_DataConsolidate() {
		super();
		function=ITypeFormatter.StringFormatter.valueOf("sum");
		startLabels=ITypeFormatter.BooleanFormatter.valueOf("false");
		leftLabels=ITypeFormatter.BooleanFormatter.valueOf("false");
		topLabels=ITypeFormatter.BooleanFormatter.valueOf("false");
		link=ITypeFormatter.BooleanFormatter.valueOf("false");
	}

	/**
	 * Although declared after the constructor, members is initialised right after super() and
	 * before the constructor body, so it is never null inside the constructor.
	 */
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
		if(CT_DataRefs.class.isInstance(e)){
			return true;
		}
		return false;
	}

	@Override
	public void serialize(OfficeElement element, XmlSerializer ser,
			String tagName) {
		try{
		CT_DataConsolidate elemt=(CT_DataConsolidate)element;
		ser.startTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", tagName);
		// Every attribute that is not null is written, even when it still holds its default, in
		// the order the fields are declared.
		if(elemt.function!=null) ser.attribute("", "function", elemt.function.toString());
		if(elemt.startLabels!=null) ser.attribute("", "startLabels", elemt.startLabels.toString());
		if(elemt.leftLabels!=null) ser.attribute("", "leftLabels", elemt.leftLabels.toString());
		if(elemt.topLabels!=null) ser.attribute("", "topLabels", elemt.topLabels.toString());
		if(elemt.link!=null) ser.attribute("", "link", elemt.link.toString());
		Iterator<OfficeElement> it=elemt.getMembers();
		while(it.hasNext()){
			OfficeElement e=it.next();
			e.serialize(e,ser,e.getTagName());
		}
		ser.endTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", tagName);}
		catch(Exception e){
			System.err.println("CT_DataConsolidate");
			System.err.println(e);
			// Failures are printed and rethrown wrapped in a RuntimeException named after this
			// class.
			throw new RuntimeException("CT_DataConsolidate", e);
		}
	}
}
