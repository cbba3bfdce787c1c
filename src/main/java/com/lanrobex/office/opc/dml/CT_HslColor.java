/*
 * Models an element with hue, sat and lum attributes and an ordered list of child colour-transform
 * elements, and writes it as XML in the DrawingML main namespace. appendMember keeps every child
 * in a list and also points the matching public field at it. The field is chosen by Java type and,
 * for the percentage types, by tag name. isValidateMember only reports whether a child's type is
 * among those accepted; it adds nothing. serialize emits the three attributes and then every child
 * in the order appended, each through its own serialize call.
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
public class  CT_HslColor extends OfficeElement {
	private final static long serialVersionUID=-1;

	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();
	
	/**
	 * Returns a live iterator over the list; appending while iterating makes the LinkedList
	 * iterator fail with ConcurrentModificationException.
	 */
	public Iterator<OfficeElement> getMembers() {
        return members.iterator();
    }
	
	public void appendMember(OfficeElement member) {
        // The child is stored before any type check, so it is written out even when no field
        // matches it. For example, a CT_PositivePercentage tagged anything other than alphaMod or
        // hueMod is kept only here.
        members.add(member);
        // Only the first matching branch runs. A later child with the same type and tag replaces
        // the field reference, but the earlier child stays in the list and is still serialized.
        if (CT_PositiveFixedPercentage.class.isInstance(member)) {
        	CT_PositiveFixedPercentage positiveFixedPercentage=(CT_PositiveFixedPercentage) member;
        	// Tag names are compared case-sensitively with equals; a null tag name would throw
        	// NullPointerException at this call.
        	if(positiveFixedPercentage.getTagName().equals("tint")){
        		tint = positiveFixedPercentage;
        	}
        	else if(positiveFixedPercentage.getTagName().equals("shade")){
        		shade = positiveFixedPercentage;
        	}
        	else if(positiveFixedPercentage.getTagName().equals("alpha")){
        		alpha = positiveFixedPercentage;
        	}
        }
        else if (CT_ComplementTransform.class.isInstance(member)) {
        	comp = (CT_ComplementTransform) member;
        }
        else if (CT_InverseTransform.class.isInstance(member)) {
        	inv = (CT_InverseTransform) member;
        }
        else if (CT_GrayscaleTransform.class.isInstance(member)) {
        	gray = (CT_GrayscaleTransform) member;
        }
        else if (CT_FixedPercentage.class.isInstance(member)) {
        	alphaOff = (CT_FixedPercentage) member;
        }
        else if (CT_PositivePercentage.class.isInstance(member)) {
        	CT_PositivePercentage positivePercentage=(CT_PositivePercentage) member;
        	if(positivePercentage.getTagName().equals("alphaMod")){
        		alphaMod = positivePercentage;
        	}
        	else if(positivePercentage.getTagName().equals("hueMod")){
        		hueMod = positivePercentage;
        	}
        }
        else if (CT_PositiveFixedAngle.class.isInstance(member)) {
        	hue2 = (CT_PositiveFixedAngle) member;
        }
        else if (CT_Angle.class.isInstance(member)) {
        	hueOff = (CT_Angle) member;
        }
        else if (CT_Percentage.class.isInstance(member)) {
        	CT_Percentage percentage=(CT_Percentage) member;
        	if(percentage.getTagName().equals("sat")){
        		sat2 = percentage;
        	}
        	else if(percentage.getTagName().equals("satOff")){
        		satOff = percentage;
        	}
        	else if(percentage.getTagName().equals("satMod")){
        		satMod = percentage;
        	}
        	else if(percentage.getTagName().equals("lum")){
        		lum2 = percentage;
        	}
        	else if(percentage.getTagName().equals("lumOff")){
        		lumOff = percentage;
        	}
        	else if(percentage.getTagName().equals("lumMod")){
        		lumMod = percentage;
        	}
        	else if(percentage.getTagName().equals("red")){
        		red = percentage;
        	}
        	else if(percentage.getTagName().equals("redOff")){
        		redOff = percentage;
        	}
        	else if(percentage.getTagName().equals("redMod")){
        		redMod = percentage;
        	}
        	else if(percentage.getTagName().equals("green")){
        		green = percentage;
        	}
        	else if(percentage.getTagName().equals("greenOff")){
        		greenOff = percentage;
        	}
        	else if(percentage.getTagName().equals("greenMod")){
        		greenMod = percentage;
        	}
        	else if(percentage.getTagName().equals("blue")){
        		blue = percentage;
        	}
        	else if(percentage.getTagName().equals("blueOff")){
        		blueOff = percentage;
        	}
        	else if(percentage.getTagName().equals("blueMod")){
        		blueMod = percentage;
        	}
        }
        else if (CT_GammaTransform.class.isInstance(member)) {
        	gamma = (CT_GammaTransform) member;
        }
        else if (CT_InverseGammaTransform.class.isInstance(member)) {
        	invGamma = (CT_InverseGammaTransform) member;
        }
        
    }
	
	public boolean isValidateMember(OfficeElement member) {
		// A null member throws NullPointerException here. isAssignableFrom accepts the listed
		// classes and any subclass of them, and tag names play no part, so any CT_Percentage
		// passes whatever its tag.
		Class<? extends OfficeElement> member_class=member.getClass();
		if(CT_PositiveFixedPercentage.class.isAssignableFrom(member_class)){
			return true;}
		else if(CT_PositiveFixedPercentage.class.isAssignableFrom(member_class)){
			return true;}
		else if(CT_ComplementTransform.class.isAssignableFrom(member_class)){
			return true;}
		else if(CT_InverseTransform.class.isAssignableFrom(member_class)){
			return true;}
		else if(CT_GrayscaleTransform.class.isAssignableFrom(member_class)){
			return true;}
		else if(CT_PositiveFixedPercentage.class.isAssignableFrom(member_class)){
			return true;}
		else if(CT_FixedPercentage.class.isAssignableFrom(member_class)){
			return true;}
		else if(CT_PositivePercentage.class.isAssignableFrom(member_class)){
			return true;}
		else if(CT_PositiveFixedAngle.class.isAssignableFrom(member_class)){
			return true;}
		else if(CT_Angle.class.isAssignableFrom(member_class)){
			return true;}
		else if(CT_PositivePercentage.class.isAssignableFrom(member_class)){
			return true;}
		else if(CT_Percentage.class.isAssignableFrom(member_class)){
			return true;}
		else if(CT_Percentage.class.isAssignableFrom(member_class)){
			return true;}
		else if(CT_Percentage.class.isAssignableFrom(member_class)){
			return true;}
		else if(CT_Percentage.class.isAssignableFrom(member_class)){
			return true;}
		else if(CT_Percentage.class.isAssignableFrom(member_class)){
			return true;}
		else if(CT_Percentage.class.isAssignableFrom(member_class)){
			return true;}
		else if(CT_Percentage.class.isAssignableFrom(member_class)){
			return true;}
		else if(CT_Percentage.class.isAssignableFrom(member_class)){
			return true;}
		else if(CT_Percentage.class.isAssignableFrom(member_class)){
			return true;}
		else if(CT_Percentage.class.isAssignableFrom(member_class)){
			return true;}
		else if(CT_Percentage.class.isAssignableFrom(member_class)){
			return true;}
		else if(CT_Percentage.class.isAssignableFrom(member_class)){
			return true;}
		else if(CT_Percentage.class.isAssignableFrom(member_class)){
			return true;}
		else if(CT_GammaTransform.class.isAssignableFrom(member_class)){
			return true;}
		else if(CT_InverseGammaTransform.class.isAssignableFrom(member_class)){
			return true;}
		else
			return false;
    }
	/**
	 * Each field points to the most recent appended child of its type and tag, or stays null.
	 * Assigning a field directly does not add that child to the list, so serialize would not write
	 * it.
	 */
	public CT_PositiveFixedPercentage tint;
	public CT_PositiveFixedPercentage shade;
	public CT_ComplementTransform comp;
	public CT_InverseTransform inv;
	public CT_GrayscaleTransform gray;
	public CT_PositiveFixedPercentage alpha;
	public CT_FixedPercentage alphaOff;
	public CT_PositivePercentage alphaMod;
	public CT_PositiveFixedAngle hue2;
	public CT_Angle hueOff;
	public CT_PositivePercentage hueMod;
	public CT_Percentage sat2;
	public CT_Percentage satOff;
	public CT_Percentage satMod;
	public CT_Percentage lum2;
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
     * hue, sat and lum have no defaults and must be assigned before serialize, which writes all
     * three unconditionally; a null one throws, and the exception is passed on to the caller.
     */
    @Nonnull
    public String hue;
    @Nonnull
    public String sat;
    @Nonnull
    public String lum;
    
    @Override
    public void serialize(OfficeElement self,XmlSerializer ser,String elementName) {
		try {
			CT_HslColor typed=(CT_HslColor)self;
			ser.startTag("http://schemas.openxmlformats.org/drawingml/2006/main",elementName);
			
			// The three attributes are written unqualified and before any child, because
			// XmlSerializer accepts attributes only between startTag and the first content.
			ser.attribute("","hue",typed.hue.toString());
			ser.attribute("","sat",typed.sat.toString());
			ser.attribute("","lum",typed.lum.toString());
	
			Iterator<OfficeElement> itr = typed.getMembers();

			while (itr.hasNext()) {
				OfficeElement e = itr.next();
				// Each child supplies its own element name through getTagName, so one class can
				// appear under several names, such as a CT_Percentage written as sat or as lumMod.
				e.serialize(e, ser, e.getTagName());
			}
			ser.endTag("http://schemas.openxmlformats.org/drawingml/2006/main",elementName);
		} catch (Exception ex) {
			System.err.println("CT_HslColor");
			System.err.println(ex);
			// The class name and cause are printed to standard error, then rethrown unchecked with
			// the class name as message. A failure in a nested child therefore unwinds through
			// this call as well.
			throw new RuntimeException("CT_HslColor", ex);
		}
	}
}
