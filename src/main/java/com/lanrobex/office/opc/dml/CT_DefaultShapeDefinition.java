/*
 * Holds a DrawingML default-shape definition and writes its children out in the order they were
 * appended. The children are shape properties, text body properties, a text list style, a shape
 * style and an extension list. It keeps no typed fields: members is the only store, so children
 * are reachable only through getMembers.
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
public class CT_DefaultShapeDefinition extends OfficeElement {
	 // for Serializable
	 private static final long serialVersionUID = -1;

	// ============================================================
	// Attributers 
	// ============================================================

	//============================================================
	// Members
	//============================================================
	
	@Nonnull
	private List<OfficeElement> members;
	public CT_DefaultShapeDefinition()
	{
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
	   	// Stores any child as given; it does not consult isValidateMember.
	   	members.add(member);
	   	
	}

	public boolean isValidateMember(final OfficeElement member) {
		final Class<? extends OfficeElement> memberClass = member.getClass();

		// The five accepted types are tested with isInstance, so subclasses pass too. A null
		// member throws at getClass first.
		if(CT_ShapeProperties.class.isInstance(member))
			return true;
		
		if(CT_TextBodyProperties.class.isInstance(member))
			return true;
		
		if(CT_TextListStyle.class.isInstance(member))
			return true;
		
		if(CT_ShapeStyle.class.isInstance(member))
			return true;
		
		if(CT_OfficeArtExtensionList.class.isInstance(member))
			return true;
		
		return false;
	}

	@Override
	public void serialize(OfficeElement me,  XmlSerializer s,String nodeName)
	{	  
		try{
			CT_DefaultShapeDefinition ct = (CT_DefaultShapeDefinition)me;
   	    	s.startTag("http://schemas.openxmlformats.org/drawingml/2006/main", nodeName);
   	    	
   	    	final Iterator<OfficeElement> iter = ct.getMembers();
   	    	while (iter.hasNext()) {
   	    		final OfficeElement elem = iter.next();
   		    	// Each child writes itself under its own tag name. A child that throws ends the
   		    	// loop and the remaining children are skipped, since the catch is outside it.
   		    	elem.serialize(elem, s, elem.getTagName());
   	    	}
   	    	s.endTag("http://schemas.openxmlformats.org/drawingml/2006/main", nodeName);
		}
		catch(Exception ex){
		      System.err.println("CT_DefaultShapeDefinition");
		      System.err.println(ex);
		}
	}

}
