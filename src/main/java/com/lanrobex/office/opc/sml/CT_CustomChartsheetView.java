/*
 * Writes an element carrying guid, scale, state and zoomToFit attributes, and isValidateMember
 * limits its children to CT_PageMargins, CT_CsPageSetup and CT_HeaderFooter. serialize writes all
 * four attributes unconditionally, then each appended child in insertion order, and prints and
 * swallows any failure.
 */
package com.lanrobex.office.opc.sml;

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
public class CT_CustomChartsheetView extends OfficeElement {
	private static final long serialVersionUID = -1L;
	
	/**
	 * guid has no default, while scale, state and zoomToFit start from ITypeFormatter defaults.
	 * All four are written without a null check, so none may be null when serialize runs.
	 */
	@Nonnull public String guid;
	@Nullable public Long scale = ITypeFormatter.LongFormatter.valueOf("100");
	@Nullable public String state = ITypeFormatter.StringFormatter.valueOf("visible");
	@Nullable public Boolean zoomToFit = ITypeFormatter.BooleanFormatter.valueOf("false");

	@Nonnull private List<OfficeElement> members = new LinkedList<OfficeElement>();

	public CT_CustomChartsheetView() {
		
	}
	
	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	};

	public void appendMember(OfficeElement member) {
		members.add(member);
	};
	
	@SuppressWarnings("unchecked")
	public boolean isValidateMember(OfficeElement member) {
		// Because isAssignableFrom matches subtypes, subclasses of the three listed classes pass
		// as well.
		Class<? extends OfficeElement> all = (Class<? extends OfficeElement>)((Object)member.getClass());
		if (CT_PageMargins.class.isAssignableFrom(all))
		{
			return true;
		}
		if (CT_CsPageSetup.class.isAssignableFrom(all))
		{
			return true;
		}
		if (CT_HeaderFooter.class.isAssignableFrom(all))
		{
			return true;
		}
		return false;
	}

	@Override
	public void serialize(OfficeElement officeElement, XmlSerializer xmlSerializer, String tagName) {
		try {
			CT_CustomChartsheetView entry = (CT_CustomChartsheetView)officeElement;
			final String namespace = "http://schemas.openxmlformats.org/spreadsheetml/2006/main";
xmlSerializer.startTag(namespace, tagName);
xmlSerializer.attribute("", "guid", entry.guid.toString());
xmlSerializer.attribute("", "scale", entry.scale.toString());
xmlSerializer.attribute("", "state", entry.state.toString());
xmlSerializer.attribute("", "zoomToFit", entry.zoomToFit.toString());
			Iterator<OfficeElement> officeElementIterator = entry.getMembers();
			while(officeElementIterator.hasNext())
			{
				OfficeElement node = officeElementIterator.next();
				node.serialize(node, xmlSerializer, node.getTagName());
			}
xmlSerializer.endTag(namespace, tagName);
		}
		catch(Exception e)
		{
// On a failure such as a null guid, the exception is printed and not rethrown, so the caller
// returns normally.
System.err.println("CT_CustomChartsheetView");
System.err.println(e);
		}
	};
}
