/*
 * Holds a DrawingML duotone effect whose children are color choices, and writes them out as XML.
 * appendMember keeps each child in an ordered list and points the matching color field at it.
 * serialize replays the list between a start and end tag in the DrawingML main namespace, with no
 * attributes.
 */
package com.lanrobex.office.opc.dml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_DuotoneEffect extends OfficeElement {
	 // for Serializable
	 private static final long serialVersionUID = -1;

	// ============================================================
	// Attributers 
	// ============================================================

	//============================================================
	// Members
	//============================================================
	public CT_ScRgbColor scrgbClr;
	public CT_SRgbColor srgbClr;
	public CT_HslColor hslClr;
	public CT_SystemColor sysClr;
	public CT_SchemeColor schemeClr;
	public CT_PresetColor prstClr;
	/**
	 * All appended children in order. With two colors of the same model, both stay here while the
	 * typed field holds only the later one.
	 */
	@Nonnull
	private List<OfficeElement> members;
	// ============================================================
	public CT_DuotoneEffect() {
		super();

		members = new LinkedList<OfficeElement>();
	}
	
	// ============================================================
	// Methods
	// ============================================================
	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(final OfficeElement member) {
	   	members.add(member);
	   	
	   	// Type tests run in a fixed order and at most one field is set per child. Types outside
	   	// these six are stored but get no field.
	   	if(CT_ScRgbColor.class.isInstance(member))
	   		this.scrgbClr = (CT_ScRgbColor)member;
	   	else if(CT_SRgbColor.class.isInstance(member))
	   		this.srgbClr = (CT_SRgbColor)member;
	   	else if(CT_HslColor.class.isInstance(member))
	   		this.hslClr = (CT_HslColor)member;
	   	else if(CT_SystemColor.class.isInstance(member))
	   		this.sysClr = (CT_SystemColor)member;
	   	else if(CT_SchemeColor.class.isInstance(member))
	   		this.schemeClr = (CT_SchemeColor)member;
	   	else if(CT_PresetColor.class.isInstance(member))
	   		this.prstClr = (CT_PresetColor)member;

	}

	public boolean isValidateMember(final OfficeElement member) {
		final Class<? extends OfficeElement> memberClass = member.getClass();

		// Tests the same six types as appendMember, by runtime class, so subclasses also pass.
		if(CT_ScRgbColor.class.isAssignableFrom(memberClass))
			return true;
		
		if(CT_SRgbColor.class.isAssignableFrom(memberClass))
			return true;
		
		if(CT_HslColor.class.isAssignableFrom(memberClass))
			return true;
		
		if(CT_SystemColor.class.isAssignableFrom(memberClass))
			return true;
		
		if(CT_SchemeColor.class.isAssignableFrom(memberClass))
			return true;
		
		if(CT_PresetColor.class.isAssignableFrom(memberClass))
			return true;
		
		return false;
	}

	@Override
	public void serialize(OfficeElement me,  XmlSerializer s,String nodeName)
	{	  
		try{
			CT_DuotoneEffect ct = (CT_DuotoneEffect)me;
   	    	s.startTag("http://schemas.openxmlformats.org/drawingml/2006/main", nodeName);
   	    	
   	    	final Iterator<OfficeElement> iter = ct.getMembers();
   	    	while (iter.hasNext()) {
   	    		final OfficeElement elem = iter.next();
   		    	// Colors are written in append order, so the first color appended is the first one
   		    	// written.
   		    	elem.serialize(elem, s, elem.getTagName());
   	    	}
   	    	s.endTag("http://schemas.openxmlformats.org/drawingml/2006/main", nodeName);
		}
		catch(Exception ex){
		      // Failures are printed to standard error and not rethrown.
		      System.err.println("CT_DuotoneEffect");
		      System.err.println(ex);
		}
	}

}
