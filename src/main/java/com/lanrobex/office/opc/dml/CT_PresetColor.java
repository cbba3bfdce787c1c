/*
 * Models a DrawingML preset color: a required val string plus an ordered list of color transform
 * child elements. Children come in through appendMember, which keeps each one in the members list
 * in arrival order and also points a typed field at it. The field is chosen by class and, where
 * several fields share a class, by tag name. isValidateMember decides by class alone whether a
 * node is an accepted child. serialize writes the val attribute, then every member in list order,
 * under the given tag in the DrawingML main namespace.
 */
package com.lanrobex.office.opc.dml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

/**
 * <p>
 * This element specifies a color by one of the preset color names, optionally
 * followed by a number of color transforms.
 * 
 *         <complexType name="CT_PresetColor">
 *              <sequence>
 *                 <group ref="EG_ColorTransform" minOccurs="0" maxOccurs="unbounded"/>
 *              </sequence>
 *              <attribute name="val" type="ST_PresetColorVal" use="required"/>
 *           </complexType>
 *           
 */

@NotThreadSafe
public class CT_PresetColor extends OfficeElement {

	private static final long serialVersionUID = -1L;

	/**
	 * Holds the children in append order; serialize walks this list, so the typed fields below are
	 * only shortcuts into it and changing a field does not change the output.
	 */
	@Nonnull
	private List<OfficeElement> members= new LinkedList<OfficeElement>();

	// attribute


	/**
	 * Specifies the preset color to use.
	 * <val : ST_PresetColorVal>
	 */
	@Nonnull
	public String val;

	// element

	public CT_PositiveFixedPercentage tint ;
	public CT_PositiveFixedPercentage shade ;
	public CT_ComplementTransform comp ;
	public CT_InverseTransform inv ;
	public CT_GrayscaleTransform gray ;
	public CT_PositiveFixedPercentage alpha ;
	public CT_FixedPercentage alphaOff ;
	public CT_PositivePercentage alphaMod ;
	public CT_PositiveFixedAngle hue ;
	public CT_Angle hueOff ;
	public CT_PositivePercentage hueMod ;
	public CT_Percentage sat ;
	public CT_Percentage satOff ;
	public CT_Percentage satMod ;
	public CT_Percentage lum ;
	public CT_Percentage lumOff ;
	public CT_Percentage lumMod ;
	public CT_Percentage red ;
	public CT_Percentage redOff ;
	public CT_Percentage redMod ;
	public CT_Percentage green ;
	public CT_Percentage greenOff ;
	public CT_Percentage greenMod ;
	public CT_Percentage blue ;
	public CT_Percentage blueOff ;
	public CT_Percentage blueMod ;
	public CT_GammaTransform gamma ;
	public CT_InverseGammaTransform invGamma ;


	/**
	 * Default constructor
	 */
	public CT_PresetColor() {
		super();
	}

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	/**
	 * Every element is added to the list, even one that matches no branch below. A second element
	 * with the same tag replaces the field, but the list keeps both and both are written.
	 */
	public void appendMember(final OfficeElement e) {
		members.add(e);

		// tint, shade and alpha share this class, so the tag name picks the field; an element of
		// this class with any other tag stays in the list but sets no field.
		if(CT_PositiveFixedPercentage.class.isInstance(e)) {
			CT_PositiveFixedPercentage obj = (CT_PositiveFixedPercentage) e;
			if(obj.getTagName().equals("tint"))
				tint = obj;
			else if(obj.getTagName().equals("shade"))
				shade = obj;
			else if(obj.getTagName().equals("alpha"))
				alpha = obj;
		} else if(CT_ComplementTransform.class.isInstance(e)) {
			comp = (CT_ComplementTransform) e;
		} else if(CT_InverseTransform.class.isInstance(e)) {
			inv = (CT_InverseTransform) e;
		} else if(CT_GrayscaleTransform.class.isInstance(e)) {
			gray = (CT_GrayscaleTransform) e;
		} else if(CT_FixedPercentage.class.isInstance(e)) {
			// alphaOff is the only field of this class, so any CT_FixedPercentage lands here
			// whatever its tag.
			alphaOff = (CT_FixedPercentage) e;
		} else if(CT_PositivePercentage.class.isInstance(e)) {
			// alphaMod and hueMod share CT_PositivePercentage; the tag name decides between them.
			CT_PositivePercentage obj = (CT_PositivePercentage) e;
			if(obj.getTagName().equals("alphaMod"))
				alphaMod = obj;
			else if(obj.getTagName().equals("hueMod"))
				hueMod = obj;
		} else if(CT_PositiveFixedAngle.class.isInstance(e)) {
			// hue is the only CT_PositiveFixedAngle field and hueOff the only CT_Angle field, so
			// neither branch looks at the tag.
			hue = (CT_PositiveFixedAngle) e;
		} else if(CT_Angle.class.isInstance(e)) {
			hueOff = (CT_Angle) e;
		} else if(CT_Percentage.class.isInstance(e)) {
			// Fifteen fields share CT_Percentage. For example, an element tagged "lumMod" fails
			// the first five comparisons and is stored in lumMod on the sixth.
			CT_Percentage obj = (CT_Percentage) e;
			if(obj.getTagName().equals("sat"))
				sat = obj;
			else if(obj.getTagName().equals("satOff"))
				satOff = obj;
			else if(obj.getTagName().equals("satMod"))
				satMod = obj;
			else if(obj.getTagName().equals("lum"))
				lum = obj;
			else if(obj.getTagName().equals("lumOff"))
				lumOff = obj;
			else if(obj.getTagName().equals("lumMod"))
				lumMod = obj;
			else if(obj.getTagName().equals("red"))
				red = obj;
			else if(obj.getTagName().equals("redOff"))
				redOff = obj;
			else if(obj.getTagName().equals("redMod"))
				redMod = obj;
			else if(obj.getTagName().equals("green"))
				green = obj;
			else if(obj.getTagName().equals("greenOff"))
				greenOff = obj;
			else if(obj.getTagName().equals("greenMod"))
				greenMod = obj;
			else if(obj.getTagName().equals("blue"))
				blue = obj;
			else if(obj.getTagName().equals("blueOff"))
				blueOff = obj;
			else if(obj.getTagName().equals("blueMod"))
				blueMod = obj;
		} else if(CT_GammaTransform.class.isInstance(e)) {
			gamma = (CT_GammaTransform) e;
		} else if(CT_InverseGammaTransform.class.isInstance(e)) {
			invGamma = (CT_InverseGammaTransform) e;
		}
	}

	/**
	 * Returns true when node is an instance of any class that appendMember dispatches on, and
	 * ignores tag names, so a CT_Percentage tagged "tint" also passes. A null node fails every
	 * isInstance check and yields false.
	 */
	public boolean isValidateMember(final OfficeElement node) {
		Object elementClass = node;
		if(CT_PositiveFixedPercentage.class.isInstance(elementClass)) {
			return true;
		}
		if(CT_PositiveFixedPercentage.class.isInstance(elementClass)) {
			return true;
		}
		if(CT_ComplementTransform.class.isInstance(elementClass)) {
			return true;
		}
		if(CT_InverseTransform.class.isInstance(elementClass)) {
			return true;
		}
		if(CT_GrayscaleTransform.class.isInstance(elementClass)) {
			return true;
		}
		if(CT_PositiveFixedPercentage.class.isInstance(elementClass)) {
			return true;
		}
		if(CT_FixedPercentage.class.isInstance(elementClass)) {
			return true;
		}
		if(CT_PositivePercentage.class.isInstance(elementClass)) {
			return true;
		}
		if(CT_PositiveFixedAngle.class.isInstance(elementClass)) {
			return true;
		}
		if(CT_Angle.class.isInstance(elementClass)) {
			return true;
		}
		if(CT_PositivePercentage.class.isInstance(elementClass)) {
			return true;
		}
		if(CT_Percentage.class.isInstance(elementClass)) {
			return true;
		}
		if(CT_Percentage.class.isInstance(elementClass)) {
			return true;
		}
		if(CT_Percentage.class.isInstance(elementClass)) {
			return true;
		}
		if(CT_Percentage.class.isInstance(elementClass)) {
			return true;
		}
		if(CT_Percentage.class.isInstance(elementClass)) {
			return true;
		}
		if(CT_Percentage.class.isInstance(elementClass)) {
			return true;
		}
		if(CT_Percentage.class.isInstance(elementClass)) {
			return true;
		}
		if(CT_Percentage.class.isInstance(elementClass)) {
			return true;
		}
		if(CT_Percentage.class.isInstance(elementClass)) {
			return true;
		}
		if(CT_Percentage.class.isInstance(elementClass)) {
			return true;
		}
		if(CT_Percentage.class.isInstance(elementClass)) {
			return true;
		}
		if(CT_Percentage.class.isInstance(elementClass)) {
			return true;
		}
		if(CT_Percentage.class.isInstance(elementClass)) {
			return true;
		}
		if(CT_GammaTransform.class.isInstance(elementClass)) {
			return true;
		}
		if(CT_InverseGammaTransform.class.isInstance(elementClass)) {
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
		// An exception, such as a null val or an argument that is not a CT_PresetColor, is printed
		// to standard error and rethrown as an unchecked exception.
		try{
			// The element argument is written, not this, so callers pass the instance to write.
			CT_PresetColor element_ = (CT_PresetColor) element;
			String ns = "http://schemas.openxmlformats.org/drawingml/2006/main";
			// The same ns string is passed to startTag and endTag so the two tags match.
			s.startTag(ns, name);

			// attributes
			s.attribute("", "val", element_.val.toString());

			// elements
			Iterator<OfficeElement> iter = element_.getMembers();
			// Each member writes itself under its own tag name, so output order follows append
			// order, not the order of the fields above.
			while(iter.hasNext()) {
				OfficeElement e = iter.next();
				e.serialize(e, s, e.getTagName());
			}

			s.endTag(ns, name);
		} catch(Exception e) {
			System.err.println("CT_PresetColor");
			System.err.println(e);
			throw new RuntimeException(e);
		}
	}

}
