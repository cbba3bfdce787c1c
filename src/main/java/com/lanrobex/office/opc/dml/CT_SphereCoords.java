/*
 * Models DrawingML spherical coordinates as three integer attributes, lat, lon and rev, written by
 * serialize inside one element in the DrawingML main namespace.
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
public class CT_SphereCoords extends OfficeElement {
	private static final long serialVersionUID = -1L;
	
	/**
	 * None of the three has a default, and all are written unconditionally in lat, lon, rev order.
	 * A null one makes toString throw after startTag, and the caught exception is printed.
	 */
	@Nonnull
	public Integer lat;
	@Nonnull
	public Integer lon;
	@Nonnull
	public Integer rev;
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();
	
	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}
	
	public void appendMember(OfficeElement member) {
		members.add(member);
	}

	/**
	 * Accepts no child; a null member throws NullPointerException from getClass.
	 */
	public boolean isValidateMember(OfficeElement member) {
		member.getClass();
		return false;
	}
	
	@Override
	public void serialize(OfficeElement obj, XmlSerializer serializer, String tagname) {
		try {
			CT_SphereCoords ele = (CT_SphereCoords)obj;
			String nameSpace = "http://schemas.openxmlformats.org/drawingml/2006/main";
			serializer.startTag(nameSpace, tagname);
			
				serializer.attribute("", "lat", ele.lat.toString());
				serializer.attribute("", "lon", ele.lon.toString());
				serializer.attribute("", "rev", ele.rev.toString());
			
			Iterator<OfficeElement> itr = ele.getMembers();
			while(itr.hasNext()){
				OfficeElement member = itr.next();
				member.serialize(member, serializer, member.getTagName());
			}
			serializer.endTag(nameSpace, tagname);
		} catch (Exception e) {
            // The class name and exception go to standard error and the method returns normally.
            System.err.println("CT_SphereCoords");
            System.err.println(e);
        }
	}
}
