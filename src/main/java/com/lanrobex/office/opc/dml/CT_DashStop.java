/*
 * Holds a DrawingML dash stop with two string attributes, d and sp, and writes it as a single
 * element. isValidateMember accepts no child type. appendMember still stores whatever it is given,
 * and serialize writes those children after the attributes.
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
public class CT_DashStop extends OfficeElement{
	 // for Serializable
	 private static final long serialVersionUID = -1;

	// ============================================================
	// Attributers 
	// ============================================================
	@Nonnull
	public String d;
	@Nonnull
	public String sp;
	
	//============================================================
	// Members
	//============================================================
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();
	// ============================================================

	
	// ============================================================
	// Methods
	// ============================================================
	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(final OfficeElement member) {
	   	members.add(member);
	}

	public boolean isValidateMember(final OfficeElement member) {
		// getClass on a null member throws NullPointerException; for any other member the answer
		// is false.
		member.getClass();
		return false;
	}


	@Override
	public void serialize(OfficeElement me,  XmlSerializer s,String nodeName)
	{	  
		try{
			CT_DashStop ct = (CT_DashStop)me;
   	    	s.startTag("http://schemas.openxmlformats.org/drawingml/2006/main", nodeName);
   	    	
   	    	// Attributes go out right after startTag and before any child, as XmlSerializer
   	    	// requires. A null d or sp throws from toString.
   	    	s.attribute("", "d", ct.d.toString());
   	    	s.attribute("", "sp", ct.sp.toString());
   	    	
   	    	final Iterator<OfficeElement> iter = ct.getMembers();
   	    	while (iter.hasNext()) {
   	    		final OfficeElement elem = iter.next();
   		    	elem.serialize(elem, s, elem.getTagName());
   	    	}
   	    	s.endTag("http://schemas.openxmlformats.org/drawingml/2006/main", nodeName);
		}
		catch(Exception ex){
		      System.err.println("CT_DashStop");
		      System.err.println(ex);
		      // Unlike the other elements here, failures are printed and then rethrown wrapped in
		      // a RuntimeException, so the caller sees them.
		      throw new RuntimeException("CT_DashStop", ex);
		}
	}

}
