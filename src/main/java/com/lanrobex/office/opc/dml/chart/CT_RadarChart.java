/*
 * Holds a radar chart element's children in insertion order and writes them as XML in the
 * drawingml chart namespace. serialize emits a start tag named by the caller, lets each child
 * write itself under its own tag name, then closes the tag. isValidateMember reports whether an
 * element has one of the accepted child types.
 */
package com.lanrobex.office.opc.dml.chart;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_RadarChart extends OfficeElement {
	
	private static final long serialVersionUID = -1L;
	
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();
	public Iterator<OfficeElement> getMembers() {return members.iterator();}
	public void appendMember(OfficeElement member) {members.add(member);}
	public boolean isValidateMember(OfficeElement member) {
		// isInstance is used here instead of a class check, so a null member yields false rather
		// than an exception, and subclasses of the accepted types also pass.
		OfficeElement memberClass = member;
		if(CT_RadarStyle.class.isInstance(memberClass)) {return true;}
		if(CT_Boolean.class.isInstance(memberClass)) {return true;}
		if(CT_RadarSer.class.isInstance(memberClass)) {return true;}
		if(CT_DLbls.class.isInstance(memberClass)) {return true;}
		if(CT_UnsignedInt.class.isInstance(memberClass)) {return true;}
		if(com.lanrobex.office.opc.dml.chart.CT_ExtensionList.class.isInstance(memberClass)) {return true;}
		return false;
	}
	
	@Override
	public void serialize(OfficeElement ele, XmlSerializer serializer, String elename) {
		try {
			CT_RadarChart ct_radarChart = (CT_RadarChart)ele;
			serializer.startTag("http://schemas.openxmlformats.org/drawingml/2006/chart", elename);
			{
				Iterator<OfficeElement> iterator = ct_radarChart.getMembers();
				while(iterator.hasNext())
				{
					OfficeElement child =iterator.next();
					child.serialize(child, serializer,child.getTagName());
				}
			}
			serializer.endTag("http://schemas.openxmlformats.org/drawingml/2006/chart", elename);
		} catch (Exception e) {
			// Failures are printed but not rethrown, so the caller returns normally with only the
			// output that was written before the failure.
			System.err.println("CT_RadarChart");
			System.err.println(e);
		}
	}
}
