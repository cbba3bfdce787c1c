/*
 * Holds a DrawingML custom color, made of a name attribute plus color-model children, and writes
 * it back out as XML. appendMember keeps each child in arrival order and points the matching typed
 * field at it, while isValidateMember reports which child types are accepted. serialize writes the
 * start tag in the DrawingML main namespace, then the name attribute, then each stored child in
 * order, then the end tag.
 */
package com.lanrobex.office.opc.dml;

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
public class CT_CustomColor extends OfficeElement{
	 // for Serializable
	 private static final long serialVersionUID = -1;

	// ============================================================
	// Attributers 
	// ============================================================
	@Nullable
	public String name = ITypeFormatter.StringFormatter.valueOf("");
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
	 * Every appended child, in arrival order. This list, not the typed fields, drives serialize.
	 */
	@Nonnull
	private List<OfficeElement> members;
	// ============================================================
	public CT_CustomColor() {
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
	   	
	   	// At most one field is set per child. A later child of the same type replaces the field,
	   	// but both stay in members, so both get written.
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
		// A null member throws NullPointerException here before any check. The isInstance tests
		// below also accept subclasses.
		final Class<? extends OfficeElement> memberClass = member.getClass();

		if(CT_ScRgbColor.class.isInstance(member))
			return true;
		
		if(CT_SRgbColor.class.isInstance(member))
			return true;
		
		if(CT_HslColor.class.isInstance(member))
			return true;
		
		if(CT_SystemColor.class.isInstance(member))
			return true;
		
		if(CT_SchemeColor.class.isInstance(member))
			return true;
		
		if(CT_PresetColor.class.isInstance(member))
			return true;
		
		return false;
	}

	@Override
	public void serialize(OfficeElement me,  XmlSerializer s,String nodeName)
	{	  
		try{
			CT_CustomColor ct = (CT_CustomColor)me;
   	    	s.startTag("http://schemas.openxmlformats.org/drawingml/2006/main", nodeName);
   	    	
   	    	// A null name makes toString throw, sending control to the catch below.
   	    	s.attribute("", "name", ct.name.toString());
   	    	final Iterator<OfficeElement> iter = ct.getMembers();
   	    	while (iter.hasNext()) {
   	    		final OfficeElement elem = iter.next();
   		    	elem.serialize(elem, s, elem.getTagName());
   	    	}
   	    	s.endTag("http://schemas.openxmlformats.org/drawingml/2006/main", nodeName);
		}
		catch(Exception ex){
		      // Failures are printed to standard error and not rethrown, so the caller is not
		      // told.
		      System.err.println("CT_CustomColor");
		      System.err.println(ex);
		}
	}

}
