/*
 * Holds a DrawingML custom-geometry element and writes it back out as XML. Its children are guide
 * lists, adjust-handle lists, connection sites, a geometry rectangle and a path list. appendMember
 * keeps every child in one ordered list and also files it into a typed field. serialize replays
 * that list, so output order is arrival order, not field order.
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
public class CT_CustomGeometry2D extends OfficeElement {
	 // for Serializable
	 private static final long serialVersionUID = -1;
	// ============================================================
	// Attributers 
	// ============================================================

	//============================================================
	// Members
	//============================================================
	public CT_GeomGuideList avLst;
	public CT_GeomGuideList gdLst;
	/**
	 * Unlike the single-valued fields, adjust-handle lists accumulate here, one entry per appended
	 * CT_AdjustHandleList.
	 */
	public List<CT_AdjustHandleList> ahLst;
	public CT_ConnectionSiteList cxnLst;
	public CT_GeomRect rect;
	public CT_Path2DList pathLst;
	
	@Nonnull
	private List<OfficeElement> members;
	// ============================================================
	public CT_CustomGeometry2D()
	{
	   super();
	   
	   ahLst = new ArrayList<CT_AdjustHandleList>();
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
	   	if(CT_GeomGuideList.class.isInstance(member))
	   	{
	   		CT_GeomGuideList tmp= (CT_GeomGuideList)member;
	   		// Both guide lists share one type, so the tag name picks the field. A CT_GeomGuideList
	   		// tagged "avLst" goes to avLst and one tagged "gdLst" goes to gdLst. Any other tag
	   		// reaches neither field but still sits in members and is written.
	   		if("avLst".equals(tmp.getTagName()))
	   			avLst=tmp;
	   		else if("gdLst".equals(tmp.getTagName()))
	   			gdLst=tmp;
	   	}
	   	else if(CT_AdjustHandleList.class.isInstance(member))
	   	{
	   		ahLst.add((CT_AdjustHandleList)member);
	   	}
	   	else if(CT_ConnectionSiteList.class.isInstance(member))
	   	{
	   		// Single-valued fields like this one keep the last child appended of their type;
	   		// earlier ones remain in members.
	   		cxnLst = (CT_ConnectionSiteList)member;
	   	}
	   	else if(CT_GeomRect.class.isInstance(member))
	   	{
	   		rect = (CT_GeomRect)member;
	   	}
	   	else if(CT_Path2DList.class.isInstance(member))
	   	{
	   		pathLst = (CT_Path2DList)member;
	   	}
	}

	public boolean isValidateMember(final OfficeElement member) {
		final Class<? extends OfficeElement> memberClass = member.getClass();

		// Accepts the five child types or their subclasses, checked against the runtime class.
		if(CT_GeomGuideList.class.isAssignableFrom(memberClass))
			return true;
		
		if(CT_GeomGuideList.class.isAssignableFrom(memberClass))
			return true;
		
		if(CT_AdjustHandleList.class.isAssignableFrom(memberClass))
			return true;
		
		if(CT_ConnectionSiteList.class.isAssignableFrom(memberClass))
			return true;
		
		if(CT_GeomRect.class.isAssignableFrom(memberClass))
			return true;
		
		if(CT_Path2DList.class.isAssignableFrom(memberClass))
			return true;
		
		return false;
	}

	@Override
	public void serialize(OfficeElement me,  XmlSerializer s,String nodeName)
	{	  
		try{
			CT_CustomGeometry2D ct = (CT_CustomGeometry2D)me;
   	    	s.startTag("http://schemas.openxmlformats.org/drawingml/2006/main", nodeName);
   	    	
   	    	final Iterator<OfficeElement> iter = ct.getMembers();
   	    	while (iter.hasNext()) {
   	    		final OfficeElement elem = iter.next();
   		    	// Each child supplies its own tag name, which is also what keeps avLst and gdLst
   		    	// apart on output.
   		    	elem.serialize(elem, s, elem.getTagName());
   	    	}
   	    	s.endTag("http://schemas.openxmlformats.org/drawingml/2006/main", nodeName);
		}
		catch(Exception ex){
		      System.err.println("CT_CustomGeometry2D");
		      System.err.println(ex);
		}
	}

}
