/*
 * Represents one hierarchy as ten boolean attributes, an optional caption and an ordered list of
 * child elements. The booleans start from BooleanFormatter values, so a fresh object has every
 * unconditional attribute filled. serialize writes the attributes in declared order, adds caption
 * when present, then nests each child's output inside the element. isValidateMember limits
 * children to member properties, members and extension lists, but appendMember stores whatever it
 * is given.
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
public class CT_PivotHierarchy extends OfficeElement {
	
	private static final long serialVersionUID = -1L;
	
	@Nonnull
	private List<OfficeElement> members;
	
	/**
	 * Each Boolean here is written with no null check. Setting one to null makes serialize throw
	 * after the start tag; the catch prints the error and the element is left without its end tag.
	 */
	@Nullable
	public Boolean outline = ITypeFormatter.BooleanFormatter.valueOf("false");// Attached Outline
	
	@Nullable
	public Boolean multipleItemSelectionAllowed = ITypeFormatter.BooleanFormatter.valueOf("false");//Multiple Item Selection Allowed
	
	@Nullable
	public Boolean subtotalTop = ITypeFormatter.BooleanFormatter.valueOf("false");//Subtotal On Top

	@Nullable
	public Boolean showInFieldList = ITypeFormatter.BooleanFormatter.valueOf("true");//Show Hierarchy in Field List
	
	@Nullable
	public Boolean dragToRow = ITypeFormatter.BooleanFormatter.valueOf("true");//Drag To Row Area
	
	@Nullable
	public Boolean dragToCol = ITypeFormatter.BooleanFormatter.valueOf("true");//Drag To Column Area	
	
	@Nullable
	public Boolean dragToPage = ITypeFormatter.BooleanFormatter.valueOf("true");//Drag To Page Area
	
	@Nullable
	public Boolean dragToData = ITypeFormatter.BooleanFormatter.valueOf("false");//Drag To Value Area
	
	@Nullable
	public Boolean dragOff = ITypeFormatter.BooleanFormatter.valueOf("true");//Drag Off	
	
	@Nullable
	public Boolean includeNewItemsInFilter = ITypeFormatter.BooleanFormatter.valueOf("false");	//Include New Items In Manual Filter
	
	/**
	 * caption has no default, and it is written through toString. It is written only
	 * when set.
	 */
	@Nullable
	public String caption ;//Preferred Name
	
	public CT_PivotHierarchy(){
		members = new LinkedList<OfficeElement>();
	}
	
	public  Iterator<OfficeElement> getMembers(){   
		return members.iterator();
	} 
	
	public  void appendMember(OfficeElement member){
		members.add(member);
		
	}   
	
	/**
	 * isInstance matches subclasses too, and it would return false for null. The getClass call
	 * above runs first, though, so a null member throws NullPointerException.
	 */
	public boolean isValidateMember(OfficeElement member)
	{
		
		Class<? extends OfficeElement> memberClass = member.getClass(); 
		
		if(CT_MemberProperties.class.isInstance(member)) return true;
		
		if(CT_Members.class.isInstance(member)) return true;
		
		if(CT_ExtensionList.class.isInstance(member)) return true;
		
		return false;
		
	}
	
	@Override
	public void serialize(OfficeElement ele, XmlSerializer serializer ,String tagName)
	{
		try {
			CT_PivotHierarchy elem = (CT_PivotHierarchy) ele;
			serializer.startTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", tagName);
			// Each value goes through Boolean.toString, so it appears as "true" or "false", not as
			// 1 or 0.
			serializer.attribute("", "outline", elem.outline.toString() );
			
			serializer.attribute("", "multipleItemSelectionAllowed", elem.multipleItemSelectionAllowed.toString() );
			
			serializer.attribute("", "subtotalTop", elem.subtotalTop.toString() );
			
			serializer.attribute("", "showInFieldList", elem.showInFieldList.toString() );
			
			serializer.attribute("", "dragToRow", elem.dragToRow.toString() );
			
			serializer.attribute("", "dragToCol", elem.dragToCol.toString() );
			
			serializer.attribute("", "dragToPage", elem.dragToPage.toString() );
			
			serializer.attribute("", "dragToData", elem.dragToData.toString() );
			
			serializer.attribute("", "dragOff", elem.dragOff.toString() );
			
			serializer.attribute("", "includeNewItemsInFilter", elem.includeNewItemsInFilter.toString() );
			
			if (elem.caption != null)
				serializer.attribute("", "caption", elem.caption.toString() );
			
			// Children come after every attribute because the serializer accepts attributes only
			// before content. Each child is handed itself and its own tag name.
			Iterator<OfficeElement> iterator = elem.getMembers();
			while(iterator.hasNext()) {
					OfficeElement  child = (OfficeElement )iterator.next();
					child.serialize(child, serializer, child.getTagName());
			}
			 serializer.endTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", tagName);
			
		} catch (Exception e) {
			System.err.println("CT_PivotHierarchy");
			System.err.println(e);
		}
	}
	
}
