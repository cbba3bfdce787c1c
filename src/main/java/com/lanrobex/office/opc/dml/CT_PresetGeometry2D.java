package com.lanrobex.office.opc.dml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

/**
* this element specifies the use of a preset geometry.
* Specifies the use of a preset geometry. The shape definitions are built into the generating application and cannot be modified.
* <complexType name="CT_PresetGeometry2D"> 
   <sequence>
    <element name="avLst" type="CT_GeomGuideList" minOccurs="0"/> 
   </sequence>
   <attribute name="prst" type="ST_ShapeType" use="required"/> 
  </complexType> 
*/
@NotThreadSafe
public class CT_PresetGeometry2D extends OfficeElement {

	private static final long serialVersionUID = -1L;
	/**
	 * Every appended child, written in order by serialize. avLst only mirrors a CT_GeomGuideList
	 * entry.
	 */
	@Nonnull
	private List<OfficeElement> members;

	

	// attribute

	@Nonnull
	public String prst;

	// element

	/**
	 * Adjust Value List
	 */
	public CT_GeomGuideList avLst ;


	// initialization block
	{
		members= new LinkedList<OfficeElement>();
	}

	/**
	 * Default constructor
	 */
	public CT_PresetGeometry2D() {
		super();
	}

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	/**
	 * Each CT_GeomGuideList replaces avLst, but all of them stay in the list and are written.
	 */
	public void appendMember(final OfficeElement e) {
		members.add(e);

		if(CT_GeomGuideList.class.isInstance(e)) {
			avLst = (CT_GeomGuideList) e;
		}
	}

	public boolean isValidateMember(final OfficeElement node) {
		@SuppressWarnings({ "rawtypes" })
		Class elementClass = node.getClass();
		if(CT_GeomGuideList.class.isInstance(node)) {
			return true;
		}
		return false;
	}

	/**
	 * Write out this node
	 */
	@Override
	public void serialize(final OfficeElement element, final XmlSerializer s, final String name) 
	{
		// A null prst or an argument of another type ends in the catch, where the error is printed
		// and not rethrown.
		try{
			CT_PresetGeometry2D element_ = (CT_PresetGeometry2D) element;
			// Start and end tags must pass the same namespace.
			s.startTag("http://schemas.openxmlformats.org/drawingml/2006/main", name);

			// attributes
			s.attribute("", "prst", element_.prst.toString());

			// elements
			Iterator<OfficeElement> iter = element_.getMembers();
			while(iter.hasNext()) {
				OfficeElement e = iter.next();
				e.serialize(e, s, e.getTagName());
			}

			s.endTag("http://schemas.openxmlformats.org/drawingml/2006/main", name);
		} catch(Exception e) {
			System.err.println("CT_PresetGeometry2D");
			System.err.println(e);
		}
	}

}
