/*
 * Models a preset shadow effect: a required prst name, optional dist and dir attributes, and color
 * children. appendMember keeps each child in the members list and points the field for its color
 * class at it. isValidateMember accepts a node by the same six classes. serialize writes the
 * attributes, then every member in list order.
 */
package com.lanrobex.office.opc.dml;

import com.lanrobex.office.opc.OfficeElement;
import com.lanrobex.office.opc.base.ITypeFormatter;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

/**
* This element specifies a preset shadow effect.
<complexType name="CT_PresetShadowEffect" mixed="false"> 
 <group ref="EG_ColorChoice" minOccurs="0"/>
 <attribute name="prst" type="ST_PresetShadowVal" use="required"/> 
 <attribute name="dist" type="ST_PositiveCoordinate" use="optional" default="0"/> 
 <attribute name="dir" type="ST_PositiveFixedAngle" use="optional" default="0"/> 
  </complexType>
*/
@NotThreadSafe
public class CT_PresetShadowEffect  extends OfficeElement {

	private static final long serialVersionUID = -1L;

	@Nonnull
	private List<OfficeElement> members;


	// attribute
	@Nonnull
	public String prst;
	/**
	 * dist and dir start from the string "0" parsed through ITypeFormatter, so a fresh effect
	 * carries a value instead of null; serialize writes each only when non-null, so setting one to
	 * null drops that attribute.
	 */
	@Nullable
	public Long dist=ITypeFormatter.LongFormatter.valueOf("0");
	@Nullable
	public Integer dir=ITypeFormatter.IntegerFormatter.valueOf("0");

	// element
	// EG_ColorChoice
	public CT_ScRgbColor scrgbClr ;
	public CT_SRgbColor srgbClr ;
	public CT_HslColor hslClr ;
	public CT_SystemColor sysClr ;
	public CT_SchemeColor schemeClr ;
	public CT_PresetColor prstClr ;
	// end of EG_ColorChoice
	// initialization block
	{
		members= new LinkedList<OfficeElement>();
	}

	/**
	 * Default constructor
	 */
	public CT_PresetShadowEffect() {
		super();
	}

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	/**
	 * Each color class has its own field, so appending colors of two classes sets both fields,
	 * while the list keeps every appended element and serialize writes all of them.
	 */
	public void appendMember(final OfficeElement e) {
		members.add(e);

		if(CT_ScRgbColor.class.isInstance(e)) {
			scrgbClr = (CT_ScRgbColor) e;
		} else if(CT_SRgbColor.class.isInstance(e)) {
			srgbClr = (CT_SRgbColor) e;
		} else if(CT_HslColor.class.isInstance(e)) {
			hslClr = (CT_HslColor) e;
		} else if(CT_SystemColor.class.isInstance(e)) {
			sysClr = (CT_SystemColor) e;
		} else if(CT_SchemeColor.class.isInstance(e)) {
			schemeClr = (CT_SchemeColor) e;
		} else if(CT_PresetColor.class.isInstance(e)) {
			prstClr = (CT_PresetColor) e;
		}
	}

	/**
	 * Accepts a node only by class; a null node fails each isInstance check and yields false.
	 */
	public boolean isValidateMember(final OfficeElement node) {
		@SuppressWarnings("rawtypes")
		Class elementClass = node.getClass();
		if(CT_ScRgbColor.class.isInstance(node)) {
			return true;
		}
		if(CT_SRgbColor.class.isInstance(node)) {
			return true;
		}
		if(CT_HslColor.class.isInstance(node)) {
			return true;
		}
		if(CT_SystemColor.class.isInstance(node)) {
			return true;
		}
		if(CT_SchemeColor.class.isInstance(node)) {
			return true;
		}
		if(CT_PresetColor.class.isInstance(node)) {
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
		// A failure, such as a null prst or an argument that is not a CT_PresetShadowEffect, is
		// printed to standard error and not rethrown.
		try{
			CT_PresetShadowEffect element_ = (CT_PresetShadowEffect) element;
			String ns = "http://schemas.openxmlformats.org/drawingml/2006/main";
			s.startTag(ns, name);

			// attributes
			s.attribute("", "prst", element_.prst.toString());
			// prst is written unconditionally, while dist and dir are checked for null first.
			if(element_.dist != null)
				s.attribute("", "dist", element_.dist.toString());
			if(element_.dir != null)
				s.attribute("", "dir", element_.dir.toString());

			// elements
			Iterator<OfficeElement> iter = element_.getMembers();
			while(iter.hasNext()) {
				OfficeElement e = iter.next();
				e.serialize(e, s, e.getTagName());
			}

			s.endTag(ns, name);
		} catch(Exception e) {
			System.err.println("CT_PresetShadowEffect");
			System.err.println(e);
		}
	}

}
