/*
 * Holds an element with one string field val and an ordered list of child elements, and writes it
 * as XML in the DrawingML main namespace. appendMember fills the list and also files each child
 * into a typed field, chosen by class and, for shared classes, by tag name. serialize writes val
 * as an attribute and then the children in append order, ignoring the typed fields.
 * isValidateMember tests the member object with isInstance against the listed types.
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
public class CT_SchemeColor extends OfficeElement {
	private static final long serialVersionUID = -1L;
	/**
	 * Must be non-null before serialize runs. A null val throws after the start tag is written;
	 * the exception is caught and logged, so no end tag is written.
	 */
	@Nonnull
	public String val;
	public CT_PositiveFixedPercentage tint = null;
	public CT_PositiveFixedPercentage shade = null;
	/**
	 * These fields have no initializer but still start null as object fields. appendMember alone
	 * sets them, and setting one directly does not put the child into the output.
	 */
	public CT_ComplementTransform comp;
	public CT_InverseTransform inv;
	public CT_GrayscaleTransform gray;
	public CT_PositiveFixedPercentage alpha;
	public CT_FixedPercentage alphaOff;
	public CT_PositivePercentage alphaMod;
	public CT_PositiveFixedAngle hue;
	public CT_Angle hueOff;
	public CT_PositivePercentage hueMod;
	public CT_Percentage sat;
	public CT_Percentage satOff;
	public CT_Percentage satMod;
	public CT_Percentage lum;
	public CT_Percentage lumOff;
	public CT_Percentage lumMod;
	public CT_Percentage red;
	public CT_Percentage redOff;
	public CT_Percentage redMod;
	public CT_Percentage green;
	public CT_Percentage greenOff;
	public CT_Percentage greenMod;
	public CT_Percentage blue;
	public CT_Percentage blueOff;
	public CT_Percentage blueMod;
	public CT_GammaTransform gamma;
	public CT_InverseGammaTransform invGamma;

	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement> ();
	
	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	/**
	 * Adds the member to the list, then takes the first type check it passes. For a shared class
	 * the tag name picks the field: a CT_PositivePercentage tagged "hueMod" sets hueMod, while a
	 * CT_PositiveFixedPercentage tagged anything other than tint, shade or alpha sets nothing. A
	 * later child with the same class and tag replaces the earlier reference, but both stay in the
	 * list.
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
			// case-sensitively; an unmatched tag leaves the child only in the list.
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
	 * Returns true when member is an instance of any listed type and false otherwise. A null
	 * member throws at getClass before any check runs.
	 */
	public boolean isValidateMember(OfficeElement member) {
		Class<? extends OfficeElement> clazz = member.getClass();
		if(CT_PositiveFixedPercentage.class.isInstance(member))
			return true;
		else if(CT_PositiveFixedPercentage.class.isInstance(member))
			return true;
		else if(CT_ComplementTransform.class.isInstance(member))
			return true;
		else if(CT_InverseTransform.class.isInstance(member))
			return true;
		else if(CT_GrayscaleTransform.class.isInstance(member))
			return true;
		else if(CT_PositiveFixedPercentage.class.isInstance(member))
			return true;
		else if(CT_FixedPercentage.class.isInstance(member))
			return true;
		else if(CT_PositivePercentage.class.isInstance(member))
			return true;
		else if(CT_PositiveFixedAngle.class.isInstance(member))
			return true;
		else if(CT_Angle.class.isInstance(member))
			return true;
		else if(CT_PositivePercentage.class.isInstance(member))
			return true;
		else if(CT_Percentage.class.isInstance(member))
			return true;
		else if(CT_Percentage.class.isInstance(member))
			return true;
		else if(CT_Percentage.class.isInstance(member))
			return true;
		else if(CT_Percentage.class.isInstance(member))
			return true;
		else if(CT_Percentage.class.isInstance(member))
			return true;
		else if(CT_Percentage.class.isInstance(member))
			return true;
		else if(CT_Percentage.class.isInstance(member))
			return true;
		else if(CT_Percentage.class.isInstance(member))
			return true;
		else if(CT_Percentage.class.isInstance(member))
			return true;
		else if(CT_Percentage.class.isInstance(member))
			return true;
		else if(CT_Percentage.class.isInstance(member))
			return true;
		else if(CT_Percentage.class.isInstance(member))
			return true;
		else if(CT_Percentage.class.isInstance(member))
			return true;
		else if(CT_Percentage.class.isInstance(member))
			return true;
		else if(CT_Percentage.class.isInstance(member))
			return true;
		else if(CT_GammaTransform.class.isInstance(member))
			return true;
		else if(CT_InverseGammaTransform.class.isInstance(member))
			return true;
		return false;
	}

	/**
	 * Serializes obj, not this, so obj must be a CT_SchemeColor or the cast fails. The output is
	 * the start tag, the val attribute with no namespace, each child under its own tag name in
	 * list order, then the end tag.
	 */
	@Override
	public void serialize(OfficeElement obj, XmlSerializer doc,
			String tagName) {
		try{
			CT_SchemeColor input = (CT_SchemeColor)obj;
			doc.startTag("http://schemas.openxmlformats.org/drawingml/2006/main", tagName);
			doc.attribute("", "val", input.val.toString());
			for(Iterator<OfficeElement> it = input.getMembers();it.hasNext();){
				OfficeElement ele = it.next();
				ele.serialize(ele, doc, ele.getTagName());
			}
			doc.endTag("http://schemas.openxmlformats.org/drawingml/2006/main", tagName);
		}catch(Exception e){
			// Any exception, including an IOException from the serializer, is printed with the
			// class name and swallowed, and partial output stays in doc.
			System.err.println("CT_SchemeColor");
			System.err.println(e);
		}
	}

}
