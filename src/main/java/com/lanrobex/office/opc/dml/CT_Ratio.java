package com.lanrobex.office.opc.dml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

/**
* This element specifies a ratio. This ratio is represented by two ST_PositiveCoordinate values which represent a numerator and a denominator. 
   <complexType name="CT_Ratio"> 
   <attribute name="n" type="ST_PositiveCoordinate" use="required"/> 
   <attribute name="d" type="ST_PositiveCoordinate" use="required"/> 
  </complexType>
*/

@NotThreadSafe
public class CT_Ratio extends OfficeElement {

	private static final long serialVersionUID = -1L;

	/**
	 * The schema gives CT_Ratio no children, yet appended members are still written after n and d.
	 */
	@Nonnull
	private List<OfficeElement> members;

	

	// attribute

	/**
	 * The numerator value of this ratio.
	 */
	@Nonnull
	public Long n;

	/**
	 * The denominator value of this ratio.
	 */
	@Nonnull
	public Long d;

	

	// initialization block
	{
		members= new LinkedList<OfficeElement>();
	}

	/**
	 * Default constructor
	 */
	public CT_Ratio() {
		super();
	}

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	/**
	 * Nothing is mapped to a field; the list is the only record of appended children.
	 */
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
		// A null n or d goes to the catch, where the error is printed and rethrown.
		try{
			CT_Ratio element_ = (CT_Ratio) element;
			String ns = "http://schemas.openxmlformats.org/drawingml/2006/main";
			// n and d are both required and written as plain decimal text. For example, n=16 and
			// d=9 give n="16" d="9".
			s.startTag(ns, name);

			// attributes
			s.attribute("", "n", element_.n.toString());
			s.attribute("", "d", element_.d.toString());

			// elements
			Iterator<OfficeElement> iter = element_.getMembers();
			while(iter.hasNext()) {
				OfficeElement e = iter.next();
				e.serialize(e, s, e.getTagName());
			}

			s.endTag(ns, name);
		} catch(Exception e) {
			System.err.println("CT_Ratio");
			System.err.println(e);
			throw new IllegalStateException("CT_Ratio", e);
		}
	}

}
