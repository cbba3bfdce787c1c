/*
 * Models a DrawingML effect list that holds up to eight kinds of effect child and is written as
 * one element in the DrawingML main namespace with no attributes. appendMember stores each child
 * in an ordered list and, for the eight known types, also in the matching public field.
 * isValidateMember checks for those same types separately. serialize writes the children from the
 * list in append order.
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
public class CT_EffectList extends OfficeElement {

	private static final long serialVersionUID = -1L;

	/**
	 * Each of these fields holds the last appended member of its type, or null. Assigning one
	 * directly does not add that effect to the list, so it is not serialized.
	 */
	public CT_BlurEffect blur;
	public CT_FillOverlayEffect fillOverlay;
	public CT_GlowEffect glow;
	public CT_InnerShadowEffect innerShdw;
	public CT_OuterShadowEffect outerShdw;
	public CT_PresetShadowEffect prstShdw;
	public CT_ReflectionEffect reflection;
	public CT_SoftEdgesEffect softEdge;

	@Nonnull
	private List<OfficeElement> members;

	public CT_EffectList() {
		super();
		this.members = new LinkedList<OfficeElement>();
	}

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	/**
	 * Appends unconditionally. Null and unlisted types go into the list only. A repeated type
	 * overwrites the field, but both entries stay in the list.
	 */
	public void appendMember(OfficeElement member) {
		this.members.add(member);

		if(CT_BlurEffect.class.isInstance(member))
		{
			blur=(CT_BlurEffect) member;
		}
		else if(CT_FillOverlayEffect.class.isInstance(member))
		{
			fillOverlay=(CT_FillOverlayEffect) member;
		}
		else if(CT_GlowEffect.class.isInstance(member))
		{
			glow=(CT_GlowEffect) member;
		}
		else if(CT_InnerShadowEffect.class.isInstance(member))
		{
			innerShdw=(CT_InnerShadowEffect) member;
		}
		else if(CT_OuterShadowEffect.class.isInstance(member))
		{
			outerShdw=(CT_OuterShadowEffect) member;
		}
		else if(CT_PresetShadowEffect.class.isInstance(member))
		{
			prstShdw=(CT_PresetShadowEffect) member;
		}
		else if(CT_ReflectionEffect.class.isInstance(member))
		{
			reflection=(CT_ReflectionEffect) member;
		}
		else if(CT_SoftEdgesEffect.class.isInstance(member))
		{
			softEdge=(CT_SoftEdgesEffect) member;
		}
	}

	/**
	 * Returns true only for the eight types above or their subclasses. A null member throws
	 * NullPointerException at getClass.
	 */
	public boolean isValidateMember(OfficeElement member) {
		final Class<? extends OfficeElement> memberClass = member.getClass();
		if (CT_BlurEffect.class.isAssignableFrom(memberClass))
		{
			return true;
		}
		if (CT_FillOverlayEffect.class.isAssignableFrom(memberClass))
		{
			return true;
		}
		if (CT_GlowEffect.class.isAssignableFrom(memberClass))
		{
			return true;
		}
		if (CT_InnerShadowEffect.class.isAssignableFrom(memberClass))
		{
			return true;
		}
		if (CT_OuterShadowEffect.class.isAssignableFrom(memberClass))
		{
			return true;
		}
		if (CT_PresetShadowEffect.class.isAssignableFrom(memberClass))
		{
			return true;
		}
		if (CT_ReflectionEffect.class.isAssignableFrom(memberClass))
		{
			return true;
		}
		if (CT_SoftEdgesEffect.class.isAssignableFrom(memberClass))
		{
			return true;
		}
		return false;
	}

	/**
	 * Casts element to CT_EffectList, then writes the start tag, each member via its own
	 * getTagName, and the end tag.
	 */
	@Override
	public void serialize(OfficeElement element, XmlSerializer s, String TagName){
		try
		{
			final CT_EffectList elem = (CT_EffectList)element;
			s.startTag("http://schemas.openxmlformats.org/drawingml/2006/main", TagName);

			Iterator<OfficeElement> it = elem.getMembers();
			while(it.hasNext())
			{
				OfficeElement ofc = it.next();
				ofc.serialize(ofc, s, ofc.getTagName());
			}
			s.endTag("http://schemas.openxmlformats.org/drawingml/2006/main", TagName);

		}
		catch(Exception _ex)
		{
			// Any exception is printed with the class name and swallowed, and endTag is skipped.
			System.err.println("CT_EffectList");
			System.err.println(_ex);
		}


	}

}
