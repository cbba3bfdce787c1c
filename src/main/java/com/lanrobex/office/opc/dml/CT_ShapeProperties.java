/*
 * Models the shape-properties element of a DrawingML shape: an optional black-and-white mode
 * attribute and an ordered list of children such as transform, geometry, fill, line, effect, 3-D
 * and extension elements. appendMember stores each child and also points the field for its type at
 * it. serialize writes the element with an empty namespace, adds the attribute if set, then writes
 * every child in append order. A failure is printed, then rethrown wrapped in a RuntimeException.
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

@NotThreadSafe
public class CT_ShapeProperties extends OfficeElement {
	private static final long serialVersionUID = -1L;
	
	@Nullable
	public String bwMode;
	/**
	 * Typed shortcuts into members. Each stays null until a child of that type is appended, and
	 * the last one appended wins. Nothing clears the others, so appending noFill and then
	 * solidFill leaves both fields set and both written.
	 */
	public CT_Transform2D xfrm;
	public CT_CustomGeometry2D custGeom;
	public CT_PresetGeometry2D prstGeom;
	public CT_NoFillProperties noFill;
	public CT_SolidColorFillProperties solidFill;
	public CT_GradientFillProperties gradFill;
	public CT_BlipFillProperties blipFill;
	public CT_PatternFillProperties pattFill;
	public CT_GroupFillProperties grpFill;
	public CT_LineProperties ln;
	public CT_EffectList effectLst;
	public CT_EffectContainer effectDag;
	public CT_Scene3D scene3d;
	public CT_Shape3D sp3d;
	public CT_OfficeArtExtensionList extLst;
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();
	
	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}
	
	/**
	 * The else-if chain stops at the first type that matches, so each child sets at most one
	 * field. A child of an unlisted type is still kept in members and written.
	 */
	public void appendMember(OfficeElement member) {
		members.add(member);
		if(CT_Transform2D.class.isInstance(member)){
			xfrm = (CT_Transform2D)member;
		}
		else if(CT_CustomGeometry2D.class.isInstance(member)){
			custGeom = (CT_CustomGeometry2D)member;
		}
		else if(CT_PresetGeometry2D.class.isInstance(member)){
			prstGeom = (CT_PresetGeometry2D)member;
		}
		else if(CT_NoFillProperties.class.isInstance(member)){
			noFill = (CT_NoFillProperties)member;
		}
		else if(CT_SolidColorFillProperties.class.isInstance(member)){
			solidFill = (CT_SolidColorFillProperties)member;
		}
		else if(CT_GradientFillProperties.class.isInstance(member)){
			gradFill = (CT_GradientFillProperties)member;
		}
		else if(CT_BlipFillProperties.class.isInstance(member)){
			blipFill = (CT_BlipFillProperties)member;
		}
		else if(CT_PatternFillProperties.class.isInstance(member)){
			pattFill = (CT_PatternFillProperties)member;
		}
		else if(CT_GroupFillProperties.class.isInstance(member)){
			grpFill = (CT_GroupFillProperties)member;
		}
		else if(CT_LineProperties.class.isInstance(member)){
			ln = (CT_LineProperties)member;
		}
		else if(CT_EffectList.class.isInstance(member)){
			effectLst = (CT_EffectList)member;
		}
		else if(CT_EffectContainer.class.isInstance(member)){
			effectDag = (CT_EffectContainer)member;
		}
		else if(CT_Scene3D.class.isInstance(member)){
			scene3d = (CT_Scene3D)member;
		}
		else if(CT_Shape3D.class.isInstance(member)){
			sp3d = (CT_Shape3D)member;
		}
		else if(CT_OfficeArtExtensionList.class.isInstance(member)){
			extLst = (CT_OfficeArtExtensionList)member;
		}
	}

	/**
	 * Accepts the fifteen listed child types and their subclasses. Neither order nor count is
	 * checked, so a second fill of another kind also passes.
	 */
	public boolean isValidateMember(OfficeElement member) {
		Class<? extends OfficeElement> clazz = member.getClass();
		if(CT_Transform2D.class.isAssignableFrom(clazz)){
			return true;
		}
		if(CT_CustomGeometry2D.class.isAssignableFrom(clazz)){
			return true;
		}
		if(CT_PresetGeometry2D.class.isAssignableFrom(clazz)){
			return true;
		}
		if(CT_NoFillProperties.class.isAssignableFrom(clazz)){
			return true;
		}
		if(CT_SolidColorFillProperties.class.isAssignableFrom(clazz)){
			return true;
		}
		if(CT_GradientFillProperties.class.isAssignableFrom(clazz)){
			return true;
		}
		if(CT_BlipFillProperties.class.isAssignableFrom(clazz)){
			return true;
		}
		if(CT_PatternFillProperties.class.isAssignableFrom(clazz)){
			return true;
		}
		if(CT_GroupFillProperties.class.isAssignableFrom(clazz)){
			return true;
		}
		if(CT_LineProperties.class.isAssignableFrom(clazz)){
			return true;
		}
		if(CT_EffectList.class.isAssignableFrom(clazz)){
			return true;
		}
		if(CT_EffectContainer.class.isAssignableFrom(clazz)){
			return true;
		}
		if(CT_Scene3D.class.isAssignableFrom(clazz)){
			return true;
		}
		if(CT_Shape3D.class.isAssignableFrom(clazz)){
			return true;
		}
		if(CT_OfficeArtExtensionList.class.isAssignableFrom(clazz)){
			return true;
		}
		return false;
	}
	
	@Override
	public void serialize(OfficeElement obj, XmlSerializer serializer, String tagname) {
		try {
			CT_ShapeProperties ele = (CT_ShapeProperties)obj;
			// The same empty string is given to startTag and endTag, and XmlSerializer needs the
			// two to match to close the element.
			String nameSpace = "";
			serializer.startTag(nameSpace, tagname);
			
				// bwMode is optional and has no default
				if(ele.bwMode != null){
					serializer.attribute("", "bwMode", ele.bwMode.toString());
				}
			
			Iterator<OfficeElement> itr = ele.getMembers();
			while(itr.hasNext()){
				OfficeElement member = itr.next();
				member.serialize(member, serializer, member.getTagName());
			}
			serializer.endTag(nameSpace, tagname);
		} catch (Exception e) {
            System.err.println("CT_ShapeProperties");
            System.err.println(e);
            // After the class name and cause are printed, the wrapped exception propagates to
            // whoever called serialize.
            throw new RuntimeException(e);
        }
	}
}
