package com.lanrobex.office.opc.dml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

/**
* This element specifies a preset line dash format. 
  The preset values are standard dash stop formats.  The preset names are all
  lowercase strings.
*/
@NotThreadSafe
public class CT_PresetLineDashProperties  extends OfficeElement {

	private static final long serialVersionUID = -1L;

	/**
	 * No child is mapped to a field, yet anything appended is still written, in order.
	 */
	@Nonnull
	private List<OfficeElement> members;

	

	// attribute
	@Nullable
	public String val;

	
	// initialization block
	{
		members= new LinkedList<OfficeElement>();
	}

	/**
	 * Default constructor
	 */
	public CT_PresetLineDashProperties() {
		super();
	}

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(final OfficeElement e) {
		members.add(e);

		
	}

	public boolean isValidateMember(final OfficeElement node) {
		node.getClass();
		
		return false;
	}

	/**
	 * Write out this node
	 */
	@Override
	public void serialize(final OfficeElement element, final XmlSerializer s, final String name) 
	{
		// Errors are printed to standard error and rethrown as unchecked exceptions.
		try{
			CT_PresetLineDashProperties element_ = (CT_PresetLineDashProperties) element;
			String ns = "http://schemas.openxmlformats.org/drawingml/2006/main";
			// val is optional. When it is null the attribute is left out rather than written
			// empty.
			s.startTag(ns, name);

			// attributes
			if(element_.val != null)
				s.attribute("", "val", element_.val.toString());

			// elements
			Iterator<OfficeElement> iter = element_.getMembers();
			while(iter.hasNext()) {
				OfficeElement e = iter.next();
				e.serialize(e, s, e.getTagName());
			}

			s.endTag(ns, name);
		} catch(Exception e) {
			System.err.println("CT_PresetLineDashProperties");
			System.err.println(e);
			throw new RuntimeException("CT_PresetLineDashProperties", e);
		}
	}

}
