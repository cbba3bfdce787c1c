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

/**
 * A single filter: attributes are written in declared order, optional ones only when set, then
 * child elements in append order.
 */
@NotThreadSafe
public class CT_PivotFilter extends OfficeElement {
	
	private static final long serialVersionUID = -1L;
	
	@Nonnull
	private List<OfficeElement> members;
	
	/**
	 * fld, type and id are required and have no default, so they must be set before serializing.
	 */
	@Nonnull
	public Long fld;//Field Index
	
	@Nullable
	public Long mpFld;//Member Property Field Index
	
	@Nonnull
	public String type;//Filter Type
	
	/**
	 * Starts at 0 through the formatter, so evalOrder="0" is written unless it is changed.
	 */
	@Nullable
	public Integer evalOrder = ITypeFormatter.IntegerFormatter.valueOf("0");//Evaluation Order

	@Nonnull
	public Long id;//Filter Identifier
	
	@Nullable
	public Long iMeasureHier;//Measure Hierarchy Index
	
	@Nullable
	public Long iMeasureFld;//Measure Field Index	
	
	@Nullable
	public String name;//Filter Name	
	
	@Nullable
	public String description;	//Filter Description
	
	@Nullable
	public String stringValue1;//String Based Filter Criteria 1	
	
	@Nullable
	public String stringValue2;//String Based Filter Criteria 2
	
	public CT_PivotFilter(){
		members = new LinkedList<OfficeElement>();
	}
	
	public  Iterator<OfficeElement> getMembers(){   
		return members.iterator();
	} 
	
	/**
	 * Stores any element; isValidateMember is not consulted here.
	 */
	public  void appendMember(OfficeElement member){
		members.add(member);
		
	}   
	
	public boolean isValidateMember(OfficeElement member)
	{
		
		Class<? extends OfficeElement> memberClass = member.getClass(); 
		
		if(CT_AutoFilter.class.isAssignableFrom(memberClass)) return true;
		
		if(CT_ExtensionList.class.isAssignableFrom(memberClass)) return true;
		
		return false;
		
	}
	
	@Override
	public void serialize(OfficeElement ele, XmlSerializer serializer ,String tagName)
	{
		try {
			// Attributes are read from ele, not from this. A non-CT_PivotFilter argument throws
			// ClassCastException, which the catch reports.
			CT_PivotFilter elem = (CT_PivotFilter) ele;
			serializer.startTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", tagName);
			// Optional attributes are written only when set; required fields must be
			// non-null by this point. A null throws, and the catch prints it to stderr and
			// returns.
			serializer.attribute("", "fld", elem.fld.toString() );
			
			if (elem.mpFld != null) serializer.attribute("", "mpFld", elem.mpFld.toString() );
			
			serializer.attribute("", "type", elem.type.toString() );
			
			if (elem.evalOrder != null) serializer.attribute("", "evalOrder", elem.evalOrder.toString() );
			
			serializer.attribute("", "id", elem.id.toString() );
			
			if (elem.iMeasureHier != null) serializer.attribute("", "iMeasureHier", elem.iMeasureHier.toString() );
			
			if (elem.iMeasureFld != null) serializer.attribute("", "iMeasureFld", elem.iMeasureFld.toString() );
			
			if (elem.name != null) serializer.attribute("", "name", elem.name.toString() );
			
			if (elem.description != null) serializer.attribute("", "description", elem.description.toString() );
			
			if (elem.stringValue1 != null) serializer.attribute("", "stringValue1", elem.stringValue1.toString() );
			
			if (elem.stringValue2 != null) serializer.attribute("", "stringValue2", elem.stringValue2.toString() );
			
			
			Iterator<OfficeElement> iterator = elem.getMembers();
			while(iterator.hasNext()) {
					OfficeElement  child = (OfficeElement )iterator.next();
					child.serialize(child, serializer, child.getTagName());
			}
			 serializer.endTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", tagName);
			
		} catch (Exception e) {
			System.err.println("CT_PivotFilter");
			System.err.println(e);
		}
	}
	
}
