/*
 * Models a selection in a pivot view. Most of its fields start from formatter-parsed defaults, and
 * serialize writes the full attribute set and then every appended child in order. Callers set
 * fields, may check children with isValidateMember, and add them with appendMember; serialize is
 * the only code here that reads that state back. Errors during writing are printed to standard
 * error and not rethrown, so callers see no exception.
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

/**
 * A selection: seventeen attributes, all written except axis and id when they are unset, followed by
 * child elements in append order.
 */
@NotThreadSafe
public class CT_PivotSelection extends OfficeElement {
	
	private static final long serialVersionUID = -1L;
	
	@Nonnull
	private List<OfficeElement> members;
	
	/**
	 * pane starts from the StringFormatter value for "topLeft". Like every defaulted field here it
	 * is written without a null check, so clearing it stops serialize right after the start tag,
	 * with the error printed.
	 */
	@Nullable
	public String pane = ITypeFormatter.StringFormatter.valueOf("topLeft");//Pane
	
	@Nullable
	public Boolean showHeader = ITypeFormatter.BooleanFormatter.valueOf("false");//Show Header
	
	@Nullable
	public Boolean label = ITypeFormatter.BooleanFormatter.valueOf("false");//Can Contain Filter Label
	
	@Nullable
	public Boolean data = ITypeFormatter.BooleanFormatter.valueOf("false");//Can Contain Data
	
	@Nullable
	public Boolean extendable = ITypeFormatter.BooleanFormatter.valueOf("false");//Selection/Filter Can Extend Include New Items
	
	/**
	 * count is stored as given. appendMember never touches it, so it does not follow the number of
	 * children.
	 */
	@Nullable
	public Long count = ITypeFormatter.LongFormatter.valueOf("0");//Count Of Items
	
	/**
	 * axis has no default; when it is unset the attribute is omitted from the output.
	 */
	@Nullable 
	public String axis;//Pivot Axis
	
	@Nullable
	public Long dimension = ITypeFormatter.LongFormatter.valueOf("0");//Dimension Of Selection
	
	@Nullable
	public Long start = ITypeFormatter.LongFormatter.valueOf("0");//Start Item Count
	
	@Nullable
	public Long min = ITypeFormatter.LongFormatter.valueOf("0");//Minimum Data Value
	
	@Nullable
	public Long max = ITypeFormatter.LongFormatter.valueOf("0");//Maximum Data Value
	
	@Nullable
	public Long activeRow = ITypeFormatter.LongFormatter.valueOf("0");//Active Row Index
	
	@Nullable
	public Long activeCol = ITypeFormatter.LongFormatter.valueOf("0");//Active Column Index
	
	@Nullable
	public Long previousRow = ITypeFormatter.LongFormatter.valueOf("0");//Previous Active Row Index
	
	@Nullable
	public Long previousCol = ITypeFormatter.LongFormatter.valueOf("0");//Previous Active Column Index
	
	/**
	 * click starts from the LongFormatter value for "0", like the eight Long fields above it, and
	 * is always written.
	 */
	@Nullable
	public Long click = ITypeFormatter.LongFormatter.valueOf("0");

	@Nullable
	public String id ;//Relationship Id
	
	public CT_PivotSelection(){
		members = new LinkedList<OfficeElement>();
	}
	
	public  Iterator<OfficeElement> getMembers(){   
		return members.iterator();
	} 
	
	public  void appendMember(OfficeElement member){
		members.add(member);
		
	}   
	
	/**
	 * Only CT_PivotArea instances are accepted, subclasses included. appendMember never consults
	 * this result.
	 */
	public boolean isValidateMember(OfficeElement member)
	{
		
		Class<? extends OfficeElement> memberClass = member.getClass(); 
		
		if(CT_PivotArea.class.isInstance(member)) return true;
		
		return false;
		
	}
	
	@Override
	public void serialize(OfficeElement ele, XmlSerializer serializer ,String tagName)
	{
		try {
			CT_PivotSelection elem = (CT_PivotSelection) ele;
			serializer.startTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", tagName);
			// Attributes are written in field declaration order. All of them must be written
			// before the member loop, because the serializer rejects attributes once child content
			// has begun.
			serializer.attribute("", "pane", elem.pane.toString() );
			
			serializer.attribute("", "showHeader", elem.showHeader.toString() );
			
			serializer.attribute("", "label", elem.label.toString() );
			
			serializer.attribute("", "data", elem.data.toString() );
			
			serializer.attribute("", "extendable", elem.extendable.toString() );
			
			serializer.attribute("", "count", elem.count.toString() );
			
			if (elem.axis != null)
			serializer.attribute("", "axis", elem.axis.toString() );
			
			serializer.attribute("", "dimension", elem.dimension.toString() );
			
			serializer.attribute("", "start", elem.start.toString() );
			
			serializer.attribute("", "min", elem.min.toString() );
			
			serializer.attribute("", "max", elem.max.toString() );
			
			serializer.attribute("", "activeRow", elem.activeRow.toString() );
			
			serializer.attribute("", "activeCol", elem.activeCol.toString() );
			
			serializer.attribute("", "previousRow", elem.previousRow.toString() );
	
			serializer.attribute("", "previousCol", elem.previousCol.toString() );
			
			serializer.attribute("", "click", elem.click.toString() );
			
			// id goes into the relationships namespace rather than the empty one, so it is written
			// as a namespace-qualified attribute, separate from any plain id.
			if (elem.id != null)
			serializer.attribute("http://schemas.openxmlformats.org/officeDocument/2006/relationships", "id", elem.id.toString() );
			
			// Each child is cast back to OfficeElement and serializes itself under its own tag
			// name, so its output nests inside this element.
			Iterator<OfficeElement> iterator = elem.getMembers();
			while(iterator.hasNext()) {
					OfficeElement  child = (OfficeElement )iterator.next();
					child.serialize(child, serializer, child.getTagName());
			}
			 serializer.endTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", tagName);
			
		} catch (Exception e) {
			System.err.println("CT_PivotSelection");
			System.err.println(e);
		}
	}
	
}
