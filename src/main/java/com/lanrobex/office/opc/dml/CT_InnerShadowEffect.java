/*
 * Models an inner-shadow effect with three numeric attributes, blurRad, dist and dir, plus colour
 * children, and writes it as DrawingML XML. appendMember keeps each child in a list and points one
 * of six colour fields at it by Java type. serialize writes the non-null attributes and then all
 * children in append order.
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
public class CT_InnerShadowEffect extends OfficeElement {
	private final static long serialVersionUID=-1;

	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();
	
	public Iterator<OfficeElement> getMembers() {
        return members.iterator();
    }
	
	public void appendMember(OfficeElement member) {
        // Every child is kept, and each colour field ends up on the last child of its type.
        // Appending two colours of different types sets two fields, and both are written.
        members.add(member);
        if (CT_ScRgbColor.class.isInstance(member)) {
        	scrgbClr = (CT_ScRgbColor) member;
        }
        else if (CT_SRgbColor.class.isInstance(member)) {
        	srgbClr = (CT_SRgbColor) member;
        }
        else if (CT_HslColor.class.isInstance(member)) {
        	hslClr = (CT_HslColor) member;
        }
        else if (CT_SystemColor.class.isInstance(member)) {
        	sysClr = (CT_SystemColor) member;
        }
        else if (CT_SchemeColor.class.isInstance(member)) {
        	schemeClr = (CT_SchemeColor) member;
        }
        else if (CT_PresetColor.class.isInstance(member)) {
        	prstClr = (CT_PresetColor) member;
        }
        
    }
	
	public boolean isValidateMember(OfficeElement member) {
		// Accepts any of the six colour types or their subclasses; a null member throws
		// NullPointerException.
		Class<? extends OfficeElement> member_class=member.getClass();
		if(CT_ScRgbColor.class.isAssignableFrom(member_class)){
			return true;}
		else if(CT_SRgbColor.class.isAssignableFrom(member_class)){
			return true;}
		else if(CT_HslColor.class.isAssignableFrom(member_class)){
			return true;}
		else if(CT_SystemColor.class.isAssignableFrom(member_class)){
			return true;}
		else if(CT_SchemeColor.class.isAssignableFrom(member_class)){
			return true;}
		else if(CT_PresetColor.class.isAssignableFrom(member_class)){
			return true;}
		else
			return false;
    }
	public CT_ScRgbColor scrgbClr;
	public CT_SRgbColor srgbClr;
	public CT_HslColor hslClr;
	public CT_SystemColor sysClr;
	public CT_SchemeColor schemeClr;
	public CT_PresetColor prstClr;
    /**
     * blurRad, dist and dir default to 0 and are written unless null. For example, an untouched effect
     * serializes as blurRad="0" dist="0" dir="0".
     */
    @Nullable
    public Long blurRad = ITypeFormatter.LongFormatter.valueOf("0");
    @Nullable
    public Long dist = ITypeFormatter.LongFormatter.valueOf("0");
    @Nullable
    public Integer dir = ITypeFormatter.IntegerFormatter.valueOf("0");
    
    @Override
    public void serialize(OfficeElement self,XmlSerializer ser,String elementName) {
		try {
			CT_InnerShadowEffect typed=(CT_InnerShadowEffect)self;
			ser.startTag("http://schemas.openxmlformats.org/drawingml/2006/main",elementName);
			
			// Long and Integer toString give plain decimal digits; for example, a dist of 38100 is
			// written as dist="38100".
			if (typed.blurRad != null) ser.attribute("","blurRad",typed.blurRad.toString());
			if (typed.dist != null) ser.attribute("","dist",typed.dist.toString());
			if (typed.dir != null) ser.attribute("","dir",typed.dir.toString());
	
			Iterator<OfficeElement> itr = typed.getMembers();

			while (itr.hasNext()) {
				OfficeElement e = itr.next();
				// Children follow the attributes, in the order appended, each under the tag name
				// it reports.
				e.serialize(e, ser, e.getTagName());
			}
			ser.endTag("http://schemas.openxmlformats.org/drawingml/2006/main",elementName);
		} catch (Exception ex) {
			System.err.println("CT_InnerShadowEffect");
			System.err.println(ex);
		}
	}
}
