/*
 * Holds a list of custom colors and writes it as a DrawingML element whose only content is its
 * stored children. appendMember records each child in arrival order and also adds custom-color
 * children to custColors. serialize walks the full member list, not custColors, and has each child
 * write its own tag.
 */
package com.lanrobex.office.opc.dml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_CustomColorList extends OfficeElement {
	 // for Serializable
	 private static final long serialVersionUID = -1;

	// ============================================================
	// Attributers 
	// ============================================================

	//============================================================
	// Members
	//============================================================
	public List<CT_CustomColor> custColors;
	@Nonnull
	private List<OfficeElement> members;
	// ============================================================
	public CT_CustomColorList()
	{
	   super();

	   custColors = new ArrayList<CT_CustomColor>();
	   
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
	   	// Only CT_CustomColor children or its subclasses reach custColors; any other child stays
	   	// only in members. The same child appended twice is kept twice in both lists.
	   	if(CT_CustomColor.class.isInstance(member))
	   	{
	   		custColors.add((CT_CustomColor) member);
	   	}
	   	
	}

	public boolean isValidateMember(final OfficeElement member) {
		final Class<? extends OfficeElement> memberClass = member.getClass();

		// isAssignableFrom on the runtime class accepts CT_CustomColor and its subclasses. A null
		// member has already thrown at getClass above.
		if(CT_CustomColor.class.isAssignableFrom(memberClass))
			return true;
		
		return false;
	}

	@Override
	public void serialize(OfficeElement me,  XmlSerializer s,String nodeName)
	{	  
		try{
			CT_CustomColorList ct = (CT_CustomColorList)me;
   	    	s.startTag("http://schemas.openxmlformats.org/drawingml/2006/main", nodeName);
   	    	
   	    	final Iterator<OfficeElement> iter = ct.getMembers();
   	    	while (iter.hasNext()) {
   	    		final OfficeElement elem = iter.next();
   		    	elem.serialize(elem, s, elem.getTagName());
   	    	}
   	    	s.endTag("http://schemas.openxmlformats.org/drawingml/2006/main", nodeName);
		}
		catch(Exception ex){
		      // Errors are printed to standard error and swallowed, unlike CT_DashStop, which
		      // rethrows.
		      System.err.println("CT_CustomColorList");
		      System.err.println(ex);
		}
	}

}
