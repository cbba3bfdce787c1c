/*
 * Holds a list of dash stops and writes it as a DrawingML element containing each stored child.
 * appendMember keeps every child in order and also adds dash-stop children to ds. serialize writes
 * from the member list, not from ds.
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
public class CT_DashStopList extends OfficeElement {
	 // for Serializable
	 private static final long serialVersionUID = -1;

	// ============================================================
	// Attributers 
	// ============================================================

	//============================================================
	// Members
	//============================================================
	public List<CT_DashStop> ds;
	
	@Nonnull
	private List<OfficeElement> members;
	public CT_DashStopList()
	{
		super();
		// ds starts empty. Adding to ds directly does not reach members, so only children passed
		// through appendMember are written.
		ds = new ArrayList<CT_DashStop>();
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
	   	if(CT_DashStop.class.isInstance(member))
	   		ds.add((CT_DashStop)member);
	   	
	}

	public boolean isValidateMember(final OfficeElement member) {
		final Class<? extends OfficeElement> memberClass = member.getClass();

		// Accepts CT_DashStop or a subclass, judged by runtime class.
		if(CT_DashStop.class.isAssignableFrom(memberClass))
			return true;
		
		return false;
	}

	@Override
	public void serialize(OfficeElement me,  XmlSerializer s,String nodeName)
	{	  
		try{
			CT_DashStopList ct = (CT_DashStopList)me;
   	    	s.startTag("http://schemas.openxmlformats.org/drawingml/2006/main", nodeName);
   	    	
   	    	final Iterator<OfficeElement> iter = ct.getMembers();
   	    	while (iter.hasNext()) {
   	    		final OfficeElement elem = iter.next();
   		    	// A CT_DashStop child rethrows its own failures as a RuntimeException. The catch
   		    	// below takes that in, prints it and does not pass it on.
   		    	elem.serialize(elem, s, elem.getTagName());
   	    	}
   	    	s.endTag("http://schemas.openxmlformats.org/drawingml/2006/main", nodeName);
		}
		catch(Exception ex){
		      System.err.println("CT_DashStopList");
		      System.err.println(ex);
		}
	}

}
