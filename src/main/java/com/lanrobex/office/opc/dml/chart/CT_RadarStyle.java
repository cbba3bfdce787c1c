/*
 * Models the radar-style chart element, which carries a single val attribute and an ordered list
 * of children. serialize opens the element, writes val when it is set, writes each child under its
 * own tag name and closes the element. isValidateMember accepts nothing. Output failures are
 * printed and then rethrown as IllegalStateException.
 */
package com.lanrobex.office.opc.dml.chart;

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
public class CT_RadarStyle extends OfficeElement {
	
	private static final long serialVersionUID = -1L;
	
	/**
	 * Defaults to "standard" as produced by the formatter. The annotation allows null, in
	 * which case serialize omits the val attribute.
	 */
	@Nullable
	public String val = ITypeFormatter.StringFormatter.valueOf("standard");
	
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();
	public Iterator<OfficeElement> getMembers() {return members.iterator();}
	public void appendMember(OfficeElement member) {members.add(member);}
	/**
	 * Rejects every member. The getClass result is unused, but a null member still throws
	 * NullPointerException instead of returning false.
	 */
	public boolean isValidateMember(OfficeElement member) {
		member.getClass();
		return false;
	}
	
	@Override
	public void serialize(OfficeElement ele, XmlSerializer serializer, String elename) {
		try {
			CT_RadarStyle ct_radarStyle = (CT_RadarStyle)ele;
			serializer.startTag("http://schemas.openxmlformats.org/drawingml/2006/chart", elename);
			// XmlSerializer accepts attributes only right after startTag, so this must come before
			// any child output.
			if (ct_radarStyle.val != null)
				serializer.attribute("", "val", ct_radarStyle.val.toString());
			{
				Iterator<OfficeElement> iterator = ct_radarStyle.getMembers();
				while(iterator.hasNext())
				{
					OfficeElement child =iterator.next();
					child.serialize(child, serializer,child.getTagName());
				}
			}
			serializer.endTag("http://schemas.openxmlformats.org/drawingml/2006/chart", elename);
		} catch (Exception e) {
			System.err.println("CT_RadarStyle");
			System.err.println(e);
			// Rethrowing carries the failure to the caller with the original exception as cause. A
			// parent such as CT_RadarChart, which catches Exception, prints it and returns
			// normally.
			throw new IllegalStateException("CT_RadarStyle", e);
		}
	}
}
