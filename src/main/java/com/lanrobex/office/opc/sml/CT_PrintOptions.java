/*
 * Holds five print flags and writes them as attributes of one element, followed by any appended
 * children. Unlike the classes above, a flag is written only when it is true, and then as "1"; a
 * false or null flag leaves its attribute out. gridLinesSet starts from the formatter's "true"
 * value and the other four from its "false" value.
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
public class CT_PrintOptions extends OfficeElement {
	
	private static final long serialVersionUID = -1L;
	
	@Nonnull
	private List<OfficeElement> members;
	

	@Nullable
	public Boolean horizontalCentered = ITypeFormatter.BooleanFormatter.valueOf("false"); //Horizontal Print Centered
	
	@Nullable
	public Boolean verticalCentered = ITypeFormatter.BooleanFormatter.valueOf("false");//Vertical Print Centered
	
	@Nullable
	public Boolean headings = ITypeFormatter.BooleanFormatter.valueOf("false");	//Print Headings
	
	@Nullable
	public Boolean gridLines = ITypeFormatter.BooleanFormatter.valueOf("false");//Print Grid Lines
	
	@Nullable
	public Boolean gridLinesSet = ITypeFormatter.BooleanFormatter.valueOf("true");//Use Printer Defaults	
	
	public CT_PrintOptions(){
		members = new LinkedList<OfficeElement>();
	}
	
	public  Iterator<OfficeElement> getMembers(){   
		return members.iterator();
	} 
	
	public  void appendMember(OfficeElement member){
		members.add(member);
		
	}   
	
	/**
	 * Accepts no child type. A null member throws from getClass instead of returning false.
	 */
	public boolean isValidateMember(OfficeElement member)
	{
		
		member.getClass(); 
		return false;
	}
	
	@Override
	public void serialize(OfficeElement ele, XmlSerializer serializer ,String tagName)
	{
		try {
			CT_PrintOptions elem = (CT_PrintOptions) ele;
			// The element is started with a null namespace, unlike the explicit spreadsheetml
			// namespace the other classes pass. The end tag below uses the same null so that the
			// pair matches.
			serializer.startTag(null, tagName);
		
			// Each flag writes its attribute only when it is non-null and true. For example,
			// headings = true with gridLines = false gives headings="1" and no gridLines
			// attribute.
			if(horizontalCentered!=null&& horizontalCentered)serializer.attribute("", "horizontalCentered", "1");
			
			if(verticalCentered!=null&& verticalCentered)serializer.attribute("", "verticalCentered", "1");
			
			if(headings!=null&& headings)serializer.attribute("", "headings", "1");
			
			if(gridLines!=null&& gridLines)serializer.attribute("", "gridLines", "1");
			
			if(gridLinesSet!=null&& gridLinesSet)serializer.attribute("", "gridLinesSet", "1");
			
			
			Iterator<OfficeElement> iterator = elem.getMembers();
			while(iterator.hasNext()) {
					OfficeElement  child = (OfficeElement )iterator.next();
					child.serialize(child, serializer, child.getTagName());
			}
			 serializer.endTag(null, tagName );
			
		} catch (Exception e) {
			System.err.println("CT_PrintOptions");
			System.err.println(e);
		}
	}
	
}
