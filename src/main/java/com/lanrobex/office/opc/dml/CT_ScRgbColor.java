/*
 * Holds an element with three string fields r, g and b and an ordered list of child elements, and
 * writes it as XML in the DrawingML main namespace. appendMember is the only code here that fills
 * the list. It also stores each child in a typed field chosen by the child's class and, where
 * several fields share a class, by its tag name. serialize reads only r, g, b and the list, so the
 * typed fields are lookups that never change the output, and children are written in the order
 * they were appended.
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
public class CT_ScRgbColor extends OfficeElement {
	private static final long serialVersionUID = -1L;
	/**
	 * Must be non-null before serialize runs. If r, g or b is null, serialize throws after the
	 * start tag is written; the exception is caught and logged, and no end tag is written.
	 */
	@Nonnull
	public String r;
	@Nonnull
	public String g;
	@Nonnull
	public String b;
	/**
	 * These typed references start null and are set only by appendMember. Assigning one directly
	 * does not add it to the list, so it is not serialized. A later child with the same class and
	 * tag replaces the reference, but both children stay in the list and are both written.
	 */
	public CT_PositiveFixedPercentage tint=null;
	public CT_PositiveFixedPercentage shade=null;
	public CT_ComplementTransform comp=null;
	public CT_InverseTransform inv=null;
	public CT_GrayscaleTransform gray=null;
	public CT_PositiveFixedPercentage alpha=null;
	public CT_FixedPercentage alphaOff=null;
	public CT_PositivePercentage alphaMod=null;
	public CT_PositiveFixedAngle hue=null;
	public CT_Angle hueOff=null;
	public CT_PositivePercentage hueMod=null;
	public CT_Percentage sat=null;
	public CT_Percentage satOff=null;
	public CT_Percentage satMod=null;
	public CT_Percentage lum=null;
	public CT_Percentage lumOff=null;
	public CT_Percentage lumMod=null;
	public CT_Percentage red=null;
	public CT_Percentage redOff=null;
	public CT_Percentage redMod=null;
	public CT_Percentage green=null;
	public CT_Percentage greenOff=null;
	public CT_Percentage greenMod=null;
	public CT_Percentage blue=null;
	public CT_Percentage blueOff=null;
	public CT_Percentage blueMod=null;
	public CT_GammaTransform gamma=null;
	public CT_InverseGammaTransform invGamma=null;

	/**
	 * Keeps children in insertion order, duplicates included; it is the only source serialize uses
	 * for child output.
	 */
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement> ();
	
	/**
	 * Returns an iterator over the live list, not a copy. Removing through it drops the child from
	 * the output but leaves any typed field pointing at it.
	 */
	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	/**
	 * Adds the member to the list first, then runs the type checks in order. The first check the
	 * member passes decides the branch, and later checks never see it. For a shared class the tag
	 * name picks the field: a CT_Percentage tagged "lumMod" sets lumMod, while one tagged "foo"
	 * sets nothing and stays only in the list. A null member is stored and sets no field.
	 */
	public void appendMember(OfficeElement member) {
		members.add(member);
		if(CT_PositiveFixedPercentage.class.isInstance(member)){
			CT_PositiveFixedPercentage ele = (CT_PositiveFixedPercentage)member;
			if(ele.getTagName().equals("tint"))
				this.tint = ele;
			else if(ele.getTagName().equals("shade"))
				this.shade = ele;
			else if(ele.getTagName().equals("alpha"))
				this.alpha = ele;
		}
		else if(CT_ComplementTransform.class.isInstance(member))
			this.comp = (CT_ComplementTransform)member;
		else if(CT_InverseTransform.class.isInstance(member))
			this.inv = (CT_InverseTransform)member;
		else if(CT_GrayscaleTransform.class.isInstance(member))
			this.gray = (CT_GrayscaleTransform)member;
		else if(CT_FixedPercentage.class.isInstance(member))
			this.alphaOff = (CT_FixedPercentage)member;
		else if(CT_PositivePercentage.class.isInstance(member)){
			CT_PositivePercentage ele = (CT_PositivePercentage)member;
			if(ele.getTagName().equals("alphaMod"))
				this.alphaMod = ele;
			else if(ele.getTagName().equals("hueMod"))
				this.hueMod = ele;
		}
		else if(CT_PositiveFixedAngle.class.isInstance(member))
			this.hue = (CT_PositiveFixedAngle)member;
		else if(CT_Angle.class.isInstance(member))
			this.hueOff = (CT_Angle)member;
		else if(CT_Percentage.class.isInstance(member)){
			// Fifteen tag names map onto CT_Percentage fields, matched exactly and
			// case-sensitively with String.equals.
			CT_Percentage ele = (CT_Percentage)member;
			if(ele.getTagName().equals("sat"))
				this.sat = ele;
			else if(ele.getTagName().equals("satOff"))
				this.satOff = ele;
			else if(ele.getTagName().equals("satMod"))
				this.satMod = ele;
			else if(ele.getTagName().equals("lum"))
				this.lum = ele;
			else if(ele.getTagName().equals("lumOff"))
				this.lumOff = ele;
			else if(ele.getTagName().equals("lumMod"))
				this.lumMod = ele;
			else if(ele.getTagName().equals("red"))
				this.red = ele;
			else if(ele.getTagName().equals("redOff"))
				this.redOff = ele;
			else if(ele.getTagName().equals("redMod"))
				this.redMod = ele;
			else if(ele.getTagName().equals("green"))
				this.green = ele;
			else if(ele.getTagName().equals("greenOff"))
				this.greenOff = ele;
			else if(ele.getTagName().equals("greenMod"))
				this.greenMod = ele;
			else if(ele.getTagName().equals("blue"))
				this.blue = ele;
			else if(ele.getTagName().equals("blueOff"))
				this.blueOff = ele;
			else if(ele.getTagName().equals("blueMod"))
				this.blueMod = ele;
		}
		else if(CT_GammaTransform.class.isInstance(member))
			this.gamma = (CT_GammaTransform)member;
		else if(CT_InverseGammaTransform.class.isInstance(member))
			this.invGamma = (CT_InverseGammaTransform)member;
	}

	/**
	 * Returns true when the member's runtime class is one of the listed types or a subclass of
	 * one. It only answers, adding and changing nothing, and a null member throws at getClass.
	 */
	public boolean isValidateMember(OfficeElement member) {
		Class<? extends OfficeElement> clazz = member.getClass();
		if(CT_PositiveFixedPercentage.class.isAssignableFrom(clazz))
			return true;
		else if(CT_PositiveFixedPercentage.class.isAssignableFrom(clazz))
			return true;
		else if(CT_ComplementTransform.class.isAssignableFrom(clazz))
			return true;
		else if(CT_InverseTransform.class.isAssignableFrom(clazz))
			return true;
		else if(CT_GrayscaleTransform.class.isAssignableFrom(clazz))
			return true;
		else if(CT_PositiveFixedPercentage.class.isAssignableFrom(clazz))
			return true;
		else if(CT_FixedPercentage.class.isAssignableFrom(clazz))
			return true;
		else if(CT_PositivePercentage.class.isAssignableFrom(clazz))
			return true;
		else if(CT_PositiveFixedAngle.class.isAssignableFrom(clazz))
			return true;
		else if(CT_Angle.class.isAssignableFrom(clazz))
			return true;
		else if(CT_PositivePercentage.class.isAssignableFrom(clazz))
			return true;
		else if(CT_Percentage.class.isAssignableFrom(clazz))
			return true;
		else if(CT_Percentage.class.isAssignableFrom(clazz))
			return true;
		else if(CT_Percentage.class.isAssignableFrom(clazz))
			return true;
		else if(CT_Percentage.class.isAssignableFrom(clazz))
			return true;
		else if(CT_Percentage.class.isAssignableFrom(clazz))
			return true;
		else if(CT_Percentage.class.isAssignableFrom(clazz))
			return true;
		else if(CT_Percentage.class.isAssignableFrom(clazz))
			return true;
		else if(CT_Percentage.class.isAssignableFrom(clazz))
			return true;
		else if(CT_Percentage.class.isAssignableFrom(clazz))
			return true;
		else if(CT_Percentage.class.isAssignableFrom(clazz))
			return true;
		else if(CT_Percentage.class.isAssignableFrom(clazz))
			return true;
		else if(CT_Percentage.class.isAssignableFrom(clazz))
			return true;
		else if(CT_Percentage.class.isAssignableFrom(clazz))
			return true;
		else if(CT_Percentage.class.isAssignableFrom(clazz))
			return true;
		else if(CT_Percentage.class.isAssignableFrom(clazz))
			return true;
		else if(CT_GammaTransform.class.isAssignableFrom(clazz))
			return true;
		else if(CT_InverseGammaTransform.class.isAssignableFrom(clazz))
			return true;
		return false;
	}

	/**
	 * Serializes obj, not this, so obj must be a CT_ScRgbColor or the cast fails. The output is
	 * the start tag, attributes r, g and b with no namespace, each child under its own tag name in
	 * list order, then the end tag.
	 */
	@Override
	public void serialize(OfficeElement obj, XmlSerializer doc,
			String tagName) {
		try{
			CT_ScRgbColor input = (CT_ScRgbColor)obj;
			doc.startTag("http://schemas.openxmlformats.org/drawingml/2006/main", tagName);
			doc.attribute("", "r", input.r.toString());
			doc.attribute("", "g", input.g.toString());
			doc.attribute("", "b", input.b.toString());
			for(Iterator<OfficeElement> it = input.getMembers();it.hasNext();){
				OfficeElement ele = it.next();
				// Each child serializes itself, passing itself as obj, so nested elements are
				// written the same way.
				ele.serialize(ele, doc, ele.getTagName());
			}
			doc.endTag("http://schemas.openxmlformats.org/drawingml/2006/main", tagName);
		}catch(Exception e){
			// Any exception, including an IOException from the serializer, is printed here with
			// the class name and not rethrown. Whatever was already written stays in doc.
			System.err.println("CT_ScRgbColor");
			System.err.println(e);
		}
	}

}
