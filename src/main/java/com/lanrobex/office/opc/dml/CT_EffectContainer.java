/*
 * Models a DrawingML effect container element that holds an ordered list of effect children and
 * writes it as XML. Children enter through appendMember, which keeps every one in the list in call
 * order and also points the public field of its type at it. isValidateMember is a separate check
 * on whether a child's type is one the container accepts. serialize emits a start tag in the
 * DrawingML main namespace with a type attribute and an optional name attribute, then asks each
 * listed child to write itself, then closes the tag. Instances carry mutable state and no locking.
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

@NotThreadSafe
public class CT_EffectContainer extends OfficeElement {

	private static final long serialVersionUID = -1L;
	/**
	 * Always written by serialize. It starts as whatever ITypeFormatter.StringFormatter.valueOf
	 * returns for "sib". If a caller sets it to null, serialize stops at the type attribute with a
	 * NullPointerException, and the catch block reports it.
	 */
	@Nullable
	public String type = ITypeFormatter.StringFormatter.valueOf("sib");
	/**
	 * Starts null, so by default no name attribute is written.
	 */
	@Nullable
	public String name;
	/**
	 * Each field from here down holds the last appended member of its type, or null. Only
	 * appendMember assigns them. serialize never reads them, so assigning a field directly does
	 * not put that effect in the output.
	 */
	public CT_EffectContainer cont;
	public CT_EffectReference effect;
	public CT_AlphaBiLevelEffect alphaBiLevel;
	public CT_AlphaCeilingEffect alphaCeiling;
	public CT_AlphaFloorEffect alphaFloor;
	public CT_AlphaInverseEffect alphaInv;
	public CT_AlphaModulateEffect alphaMod;
	public CT_AlphaModulateFixedEffect alphaModFix;
	public CT_AlphaOutsetEffect alphaOutset;
	public CT_AlphaReplaceEffect alphaRepl;
	public CT_BiLevelEffect biLevel;
	public CT_BlendEffect blend;
	public CT_BlurEffect blur;
	public CT_ColorChangeEffect clrChange;
	public CT_ColorReplaceEffect clrRepl;
	public CT_DuotoneEffect duotone;
	public CT_FillEffect fill;
	public CT_FillOverlayEffect fillOverlay;
	public CT_GlowEffect glow;
	public CT_GrayscaleEffect grayscl;
	public CT_HSLEffect hsl;
	public CT_InnerShadowEffect innerShdw;
	public CT_LuminanceEffect lum;
	public CT_OuterShadowEffect outerShdw;
	public CT_PresetShadowEffect prstShdw;
	public CT_ReflectionEffect reflection;
	public CT_RelativeOffsetEffect relOff;
	public CT_SoftEdgesEffect softEdge;
	public CT_TintEffect tint;
	public CT_TransformEffect xfrm;

	/**
	 * Holds every appended member in append order, including members that match no typed field.
	 * This list is the only thing serialize reads.
	 */
	@Nonnull
	private List<OfficeElement> members;

	public CT_EffectContainer() {
		super();
		this.members = new LinkedList<OfficeElement>();
	}

	/**
	 * Returns a live iterator over the list. Calling appendMember during iteration makes the
	 * LinkedList iterator throw ConcurrentModificationException on its next step. Removing through
	 * the iterator drops a member from the list but leaves its typed field pointing at it.
	 */
	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	/**
	 * Adds the member to the end of the list without consulting isValidateMember, then assigns it
	 * to the field of the first type check it matches. A second member of the same type replaces
	 * the field's reference, but both entries stay in the list and both are serialized. A null
	 * member, or one of an unlisted type, goes into the list only, because isInstance is false for
	 * null.
	 */
	public void appendMember(OfficeElement member) {
		this.members.add(member);

		if(CT_EffectContainer.class.isInstance(member))
		{
			// A nested container lands here. It keeps its own list, so serializing the outer
			// container writes the nesting recursively.
			cont=(CT_EffectContainer) member;
		}
		else if(CT_EffectReference.class.isInstance(member))
		{
			effect=(CT_EffectReference) member;
		}
		else if(CT_AlphaBiLevelEffect.class.isInstance(member))
		{
			alphaBiLevel=(CT_AlphaBiLevelEffect) member;
		}
		else if(CT_AlphaCeilingEffect.class.isInstance(member))
		{
			alphaCeiling=(CT_AlphaCeilingEffect) member;
		}
		else if(CT_AlphaFloorEffect.class.isInstance(member))
		{
			alphaFloor=(CT_AlphaFloorEffect) member;
		}
		else if(CT_AlphaInverseEffect.class.isInstance(member))
		{
			alphaInv=(CT_AlphaInverseEffect) member;
		}
		else if(CT_AlphaModulateEffect.class.isInstance(member))
		{
			alphaMod=(CT_AlphaModulateEffect) member;
		}
		else if(CT_AlphaModulateFixedEffect.class.isInstance(member))
		{
			alphaModFix=(CT_AlphaModulateFixedEffect) member;
		}
		else if(CT_AlphaOutsetEffect.class.isInstance(member))
		{
			alphaOutset=(CT_AlphaOutsetEffect) member;
		}
		else if(CT_AlphaReplaceEffect.class.isInstance(member))
		{
			alphaRepl=(CT_AlphaReplaceEffect) member;
		}
		else if(CT_BiLevelEffect.class.isInstance(member))
		{
			biLevel=(CT_BiLevelEffect) member;
		}
		else if(CT_BlendEffect.class.isInstance(member))
		{
			blend=(CT_BlendEffect) member;
		}
		else if(CT_BlurEffect.class.isInstance(member))
		{
			blur=(CT_BlurEffect) member;
		}
		else if(CT_ColorChangeEffect.class.isInstance(member))
		{
			clrChange=(CT_ColorChangeEffect) member;
		}
		else if(CT_ColorReplaceEffect.class.isInstance(member))
		{
			clrRepl=(CT_ColorReplaceEffect) member;
		}
		else if(CT_DuotoneEffect.class.isInstance(member))
		{
			duotone=(CT_DuotoneEffect) member;
		}
		else if(CT_FillEffect.class.isInstance(member))
		{
			fill=(CT_FillEffect) member;
		}
		else if(CT_FillOverlayEffect.class.isInstance(member))
		{
			fillOverlay=(CT_FillOverlayEffect) member;
		}
		else if(CT_GlowEffect.class.isInstance(member))
		{
			glow=(CT_GlowEffect) member;
		}
		else if(CT_GrayscaleEffect.class.isInstance(member))
		{
			grayscl=(CT_GrayscaleEffect) member;
		}
		else if(CT_HSLEffect.class.isInstance(member))
		{
			hsl=(CT_HSLEffect) member;
		}
		else if(CT_InnerShadowEffect.class.isInstance(member))
		{
			innerShdw=(CT_InnerShadowEffect) member;
		}
		else if(CT_LuminanceEffect.class.isInstance(member))
		{
			lum=(CT_LuminanceEffect) member;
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
		else if(CT_RelativeOffsetEffect.class.isInstance(member))
		{
			relOff=(CT_RelativeOffsetEffect) member;
		}
		else if(CT_SoftEdgesEffect.class.isInstance(member))
		{
			softEdge=(CT_SoftEdgesEffect) member;
		}
		else if(CT_TintEffect.class.isInstance(member))
		{
			tint=(CT_TintEffect) member;
		}
		else if(CT_TransformEffect.class.isInstance(member))
		{
			xfrm=(CT_TransformEffect) member;
		}	

	}

	/**
	 * Returns true when the member's runtime class is one of the same types appendMember
	 * recognizes, or a subclass of one, and false otherwise. It ignores what the container already
	 * holds, so repeated types are accepted. A null member throws NullPointerException at
	 * getClass.
	 */
	public boolean isValidateMember(OfficeElement member) {
		final Class<? extends OfficeElement> memberClass = member.getClass();
		if (CT_EffectContainer.class.isAssignableFrom(memberClass))
		{
			return true;
		}
		if (CT_EffectReference.class.isAssignableFrom(memberClass))
		{
			return true;
		}
		if (CT_AlphaBiLevelEffect.class.isAssignableFrom(memberClass))
		{
			return true;
		}
		if (CT_AlphaCeilingEffect.class.isAssignableFrom(memberClass))
		{
			return true;
		}
		if (CT_AlphaFloorEffect.class.isAssignableFrom(memberClass))
		{
			return true;
		}
		if (CT_AlphaInverseEffect.class.isAssignableFrom(memberClass))
		{
			return true;
		}
		if (CT_AlphaModulateEffect.class.isAssignableFrom(memberClass))
		{
			return true;
		}
		if (CT_AlphaModulateFixedEffect.class.isAssignableFrom(memberClass))
		{
			return true;
		}
		if (CT_AlphaOutsetEffect.class.isAssignableFrom(memberClass))
		{
			return true;
		}
		if (CT_AlphaReplaceEffect.class.isAssignableFrom(memberClass))
		{
			return true;
		}
		if (CT_BiLevelEffect.class.isAssignableFrom(memberClass))
		{
			return true;
		}
		if (CT_BlendEffect.class.isAssignableFrom(memberClass))
		{
			return true;
		}
		if (CT_BlurEffect.class.isAssignableFrom(memberClass))
		{
			return true;
		}
		if (CT_ColorChangeEffect.class.isAssignableFrom(memberClass))
		{
			return true;
		}
		if (CT_ColorReplaceEffect.class.isAssignableFrom(memberClass))
		{
			return true;
		}
		if (CT_DuotoneEffect.class.isAssignableFrom(memberClass))
		{
			return true;
		}
		if (CT_FillEffect.class.isAssignableFrom(memberClass))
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
		if (CT_GrayscaleEffect.class.isAssignableFrom(memberClass))
		{
			return true;
		}
		if (CT_HSLEffect.class.isAssignableFrom(memberClass))
		{
			return true;
		}
		if (CT_InnerShadowEffect.class.isAssignableFrom(memberClass))
		{
			return true;
		}
		if (CT_LuminanceEffect.class.isAssignableFrom(memberClass))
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
		if (CT_RelativeOffsetEffect.class.isAssignableFrom(memberClass))
		{
			return true;
		}
		if (CT_SoftEdgesEffect.class.isAssignableFrom(memberClass))
		{
			return true;
		}
		if (CT_TintEffect.class.isAssignableFrom(memberClass))
		{
			return true;
		}
		if (CT_TransformEffect.class.isAssignableFrom(memberClass))
		{
			return true;
		}	
		return false;
	}

	/**
	 * Writes the element passed in, which need not be this instance. The element is cast to
	 * CT_EffectContainer, so any other type throws ClassCastException, which the catch block
	 * reports. TagName supplies the local name, so a parent chooses it.
	 */
	@Override
	public void serialize(OfficeElement element, XmlSerializer s, String TagName){

		try
		{
			final CT_EffectContainer elem = (CT_EffectContainer)element;
			s.startTag("http://schemas.openxmlformats.org/drawingml/2006/main", TagName);
			s.attribute("", "type", elem.type.toString());
			// name is optional
			if (elem.name != null)
			{
				s.attribute("", "name", elem.name.toString());
			}

			Iterator<OfficeElement> it = elem.getMembers();
			while(it.hasNext())
			{
				OfficeElement ofc = it.next();
				// Each child is passed itself and its own getTagName, so it picks its own element
				// name. Children are written in append order, not in field order.
				ofc.serialize(ofc, s, ofc.getTagName());
			}
			s.endTag("http://schemas.openxmlformats.org/drawingml/2006/main", TagName);

		}

		catch(Exception _ex)
		{
			// Any failure, such as a bad cast, a null type or a child that throws, is printed to
			// System.err with the class name and then swallowed. endTag is skipped and the caller
			// sees a normal return.
			System.err.println("CT_EffectContainer");
			System.err.println(_ex);
		}


	}

}
