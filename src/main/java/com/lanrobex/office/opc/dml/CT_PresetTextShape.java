package com.lanrobex.office.opc.dml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

/**
* This element specifies the use of a preset text shape meaning that the generating application shall display the text shape as denoted by this preset shape definition. Only one preset text shape can be applied to a single shape, but it is valid for there to be multiple adjust values that apply to this single preset shape.

 <complexType name="CT_PresetTextShape"> 
<sequence>
  <element name="avLst" type="CT_GeomGuideList" minOccurs="0" maxOccurs="1"/> 
 </sequence>
 <attribute name="prst" type="ST_TextShapeType" use="required"/> 
  </complexType>
*/

@NotThreadSafe
public class CT_PresetTextShape  extends OfficeElement {

	private static final long serialVersionUID = -1L;

	/**
	 * Every appended child in order. Only this list is serialized; avLst is a lookup into it.
	 */
	@Nonnull
	private List<OfficeElement> members;

	

	// attribute

	/**
	 * Specifies the preset text shape which is to be used.
	 */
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
	public CT_PresetTextShape() {
		super();
	}

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	/**
	 * The schema allows one avLst. A second CT_GeomGuideList replaces the field, yet both stay in
	 * the list and are written.
	 */
	public void appendMember(final OfficeElement e) {
		members.add(e);

		if(CT_GeomGuideList.class.isInstance(e)) {
			avLst = (CT_GeomGuideList) e;
		}
	}

	public boolean isValidateMember(final OfficeElement node) {
		@SuppressWarnings("rawtypes")
		Class elementClass = node.getClass();
		if(CT_GeomGuideList.class.isAssignableFrom(elementClass)) {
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
		// Exceptions are printed to standard error and not rethrown.
		try{
			CT_PresetTextShape element_ = (CT_PresetTextShape) element;
			String ns = "http://schemas.openxmlformats.org/drawingml/2006/main";
			// prst is required and written without a check. A null prst reaches the catch after
			// the start tag has been written.
			s.startTag(ns, name);

			// attributes
			s.attribute("", "prst", element_.prst.toString());

			// elements
			Iterator<OfficeElement> iter = element_.getMembers();
			while(iter.hasNext()) {
				OfficeElement e = iter.next();
				e.serialize(e, s, e.getTagName());
			}

			s.endTag(ns, name);
		} catch(Exception e) {
			System.err.println("CT_PresetTextShape");
			System.err.println(e);
		}
	}

}
