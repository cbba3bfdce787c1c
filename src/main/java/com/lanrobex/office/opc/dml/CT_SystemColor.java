/*
 * Models a system colour element. appendMember adds each child to one ordered list and also points
 * a typed field at it, choosing the field by class and, where several fields share a class, by tag
 * name. serialize writes the start tag, val, lastClr when set, each listed child in append order,
 * and the end tag. The typed fields are lookups only, and the list alone decides the output. Any
 * exception while writing is printed to standard error and swallowed, so a failed write still
 * returns normally.
 */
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
 * System colour with a required val, optional lastClr, and colour transform children.
 */
@NotThreadSafe
public class CT_SystemColor extends OfficeElement {
	private static final long serialVersionUID = -1L;
	/**
	 * The constructor gives val no value, so the caller must assign it before serialize.
	 */
	@Nonnull public String val;
	@Nullable public String lastClr;
	/**
	 * Each typed field holds the latest appended child with a matching class and tag. A second
	 * child with the same tag replaces the field, but the earlier one stays in members and is
	 * still written.
	 */
	public CT_PositiveFixedPercentage tint;
public CT_PositiveFixedPercentage shade;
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
	/**
	 * Append order is output order. Nothing in this class removes entries.
	 */
	@Nonnull private List<OfficeElement> members = new LinkedList<OfficeElement>();
	/**
	 * The iterator runs over the live list. Removing through it drops a child from the output but
	 * leaves any typed field still pointing at it.
	 */
	public Iterator<OfficeElement> getMembers(){ return members.iterator(); }
	/**
	 * Several child classes are shared by more than one field, so the tag name picks the field.
	 * getTagName must already be set when the child is appended, or equals throws on null.
	 */
	public void appendMember(OfficeElement e){
		members.add(e);
		// tint, shade and alpha share this class. A child with any other tag name is kept only in
		// members.
		if(CT_PositiveFixedPercentage.class.isInstance(e)){
			CT_PositiveFixedPercentage object = (CT_PositiveFixedPercentage)e;
			// For example, a child tagged "alpha" fails the tint and shade tests and lands in
			// alpha.
			if(object.getTagName().equals("tint")){
				tint = (CT_PositiveFixedPercentage)e;
			}else if(object.getTagName().equals("shade")){
				shade = (CT_PositiveFixedPercentage)e;
			}else if(object.getTagName().equals("alpha")){
				alpha = (CT_PositiveFixedPercentage)e;
			}
		}else if(CT_ComplementTransform.class.isInstance(e)){
			comp = (CT_ComplementTransform)e;
		}else if(CT_InverseTransform.class.isInstance(e)){
			inv = (CT_InverseTransform)e;
		}else if(CT_GrayscaleTransform.class.isInstance(e)){
			gray = (CT_GrayscaleTransform)e;
		}else if(CT_FixedPercentage.class.isInstance(e)){
			// Only one field uses this class, so any tag name sets alphaOff.
			alphaOff = (CT_FixedPercentage)e;
		}else if(CT_PositivePercentage.class.isInstance(e)){
			CT_PositivePercentage object = (CT_PositivePercentage)e;
			if(object.getTagName().equals("alphaMod")){
				alphaMod = (CT_PositivePercentage)e;
			}else if(object.getTagName().equals("hueMod")){
				hueMod = (CT_PositivePercentage)e;
			}
		}else if(CT_PositiveFixedAngle.class.isInstance(e)){
			// hue and hueOff are chosen by class alone, with no tag check.
			hue = (CT_PositiveFixedAngle)e;
		}else if(CT_Angle.class.isInstance(e)){
			hueOff = (CT_Angle)e;
		}else if(CT_Percentage.class.isInstance(e)){
			CT_Percentage object = (CT_Percentage)e;
			if(object.getTagName().equals("sat")){
				sat = (CT_Percentage)e;
			}else if(object.getTagName().equals("satOff")){
				satOff = (CT_Percentage)e;
			}else if(object.getTagName().equals("satMod")){
				satMod = (CT_Percentage)e;
			}else if(object.getTagName().equals("lum")){
				lum = (CT_Percentage)e;
			}else if(object.getTagName().equals("lumOff")){
				lumOff = (CT_Percentage)e;
			}else if(object.getTagName().equals("lumMod")){
				lumMod = (CT_Percentage)e;
			}else if(object.getTagName().equals("red")){
				red = (CT_Percentage)e;
			}else if(object.getTagName().equals("redOff")){
				redOff = (CT_Percentage)e;
			}else if(object.getTagName().equals("redMod")){
				redMod = (CT_Percentage)e;
			}else if(object.getTagName().equals("green")){
				green = (CT_Percentage)e;
			}else if(object.getTagName().equals("greenOff")){
				greenOff = (CT_Percentage)e;
			}else if(object.getTagName().equals("greenMod")){
				greenMod = (CT_Percentage)e;
			}else if(object.getTagName().equals("blue")){
				blue = (CT_Percentage)e;
			}else if(object.getTagName().equals("blueOff")){
				blueOff = (CT_Percentage)e;
			}else if(object.getTagName().equals("blueMod")){
				blueMod = (CT_Percentage)e;
			}
		}else if(CT_GammaTransform.class.isInstance(e)){
			gamma = (CT_GammaTransform)e;
		}else if(CT_InverseGammaTransform.class.isInstance(e)){
			invGamma = (CT_InverseGammaTransform)e;
		}
	}
	/**
	 * Checks class only, not tag name, so a CT_Percentage with an unlisted tag still passes.
	 * isInstance is false for null, so a null e returns false rather than throwing.
	 */
	public boolean isValidateMember(OfficeElement e){
		OfficeElement c = e;
		if(CT_PositiveFixedPercentage.class.isInstance(c)) return true;
		if(CT_PositiveFixedPercentage.class.isInstance(c)) return true;
		if(CT_ComplementTransform.class.isInstance(c)) return true;
		if(CT_InverseTransform.class.isInstance(c)) return true;
		if(CT_GrayscaleTransform.class.isInstance(c)) return true;
		if(CT_PositiveFixedPercentage.class.isInstance(c)) return true;
		if(CT_FixedPercentage.class.isInstance(c)) return true;
		if(CT_PositivePercentage.class.isInstance(c)) return true;
		if(CT_PositiveFixedAngle.class.isInstance(c)) return true;
		if(CT_Angle.class.isInstance(c)) return true;
		if(CT_PositivePercentage.class.isInstance(c)) return true;
		if(CT_Percentage.class.isInstance(c)) return true;
		if(CT_Percentage.class.isInstance(c)) return true;
		if(CT_Percentage.class.isInstance(c)) return true;
		if(CT_Percentage.class.isInstance(c)) return true;
		if(CT_Percentage.class.isInstance(c)) return true;
		if(CT_Percentage.class.isInstance(c)) return true;
		if(CT_Percentage.class.isInstance(c)) return true;
		if(CT_Percentage.class.isInstance(c)) return true;
		if(CT_Percentage.class.isInstance(c)) return true;
		if(CT_Percentage.class.isInstance(c)) return true;
		if(CT_Percentage.class.isInstance(c)) return true;
		if(CT_Percentage.class.isInstance(c)) return true;
		if(CT_Percentage.class.isInstance(c)) return true;
		if(CT_GammaTransform.class.isInstance(c)) return true;
		if(CT_InverseGammaTransform.class.isInstance(c)) return true;
		return false;
	}
	
	/**
	 * members starts empty. val, lastClr and every typed field start null.
	 */
	public CT_SystemColor(){ 
	}
	@Override
	public void serialize(OfficeElement instance, XmlSerializer serializer, String tagName) {
		try {
			CT_SystemColor object = (CT_SystemColor)instance;
			// Attributes can only follow startTag and must come before any child content, so val
			// and lastClr are written next.
			serializer.startTag("http://schemas.openxmlformats.org/drawingml/2006/main", tagName);
			// val has no default, so it must be set before serializing. A null stops output after
			// the start tag.
			serializer.attribute("", "val", object.val.toString());
			// lastClr is optional
			if(object.lastClr != null) {
				serializer.attribute("", "lastClr", object.lastClr.toString());
			}
			Iterator<OfficeElement> iterator = object.getMembers();
			while(iterator.hasNext()) {
				OfficeElement e = iterator.next();
				// Output comes only from members. The typed fields are read-only shortcuts, and
				// setting them directly does not change the XML.
				e.serialize(e, serializer, e.getTagName());
			}
			// The namespace and tagName must match the startTag call for the element to close
			// correctly.
			serializer.endTag("http://schemas.openxmlformats.org/drawingml/2006/main", tagName);
		} catch(Exception e) {
			// The class name is printed first so the error line shows which element failed.
			System.err.println("CT_SystemColor");
			System.err.println(e);
		}
	}
}
