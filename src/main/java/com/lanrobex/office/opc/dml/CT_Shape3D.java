/*
 * Models a DrawingML 3-D shape element: four attributes with preset defaults, plus an ordered list
 * of child elements that is also indexed by named fields. Children arrive through appendMember,
 * which keeps them in arrival order and points the matching field at each one. serialize writes
 * the attributes, then replays the children in that same order, each under its own tag name,
 * inside one element in the DrawingML main namespace.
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
public class CT_Shape3D extends OfficeElement {
	private static final long serialVersionUID = -1L;
	
	/**
	 * Each attribute starts from ITypeFormatter's parse of its default text, and setting it to
	 * null is the only way to leave it out of the output.
	 */
	@Nullable
	public String z = ITypeFormatter.StringFormatter.valueOf("0");
	@Nullable
	public Long extrusionH = ITypeFormatter.LongFormatter.valueOf("0");
	@Nullable
	public Long contourW = ITypeFormatter.LongFormatter.valueOf("0");
	@Nullable
	public String prstMaterial = ITypeFormatter.StringFormatter.valueOf("warmMatte");
	public CT_Bevel bevelT;
	public CT_Bevel bevelB;
	public CT_Color extrusionClr;
	public CT_Color contourClr;
	public CT_OfficeArtExtensionList extLst;
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();
	
	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}
	
	/**
	 * Bevels are told apart by tag name: bevelT sets bevelT, bevelB sets bevelB, and any other tag
	 * is only listed. Colors work the same way with extrusionClr and contourClr. A later child of
	 * the same kind replaces the field, but both stay in the list.
	 */
	public void appendMember(OfficeElement member) {
		members.add(member);
		if(CT_Bevel.class.isInstance(member)){
			if(((CT_Bevel)member).getTagName().equals("bevelT")){
				bevelT = (CT_Bevel)member;
			}
			else if(((CT_Bevel)member).getTagName().equals("bevelB")){
				bevelB = (CT_Bevel)member;
			}
		}
		else if(CT_Color.class.isInstance(member)){
			if(((CT_Color)member).getTagName().equals("extrusionClr")){
				extrusionClr = (CT_Color)member;
			}
			else if(((CT_Color)member).getTagName().equals("contourClr")){
				contourClr = (CT_Color)member;
			}
		}
		else if(CT_OfficeArtExtensionList.class.isInstance(member)){
			extLst = (CT_OfficeArtExtensionList)member;
		}
	}

	/**
	 * Accepts only CT_Bevel, CT_Color, CT_OfficeArtExtensionList or their subclasses; tag names
	 * are not checked here.
	 */
	public boolean isValidateMember(OfficeElement member) {
		Class<? extends OfficeElement> clazz = member.getClass();
		if(CT_Bevel.class.isAssignableFrom(clazz)){
			return true;
		}
		if(CT_Bevel.class.isAssignableFrom(clazz)){
			return true;
		}
		if(CT_Color.class.isAssignableFrom(clazz)){
			return true;
		}
		if(CT_Color.class.isAssignableFrom(clazz)){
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
			CT_Shape3D ele = (CT_Shape3D)obj;
			String nameSpace = "http://schemas.openxmlformats.org/drawingml/2006/main";
			serializer.startTag(nameSpace, tagname);
			
				// XmlSerializer needs attributes right after startTag, before any child. Each one
				// that is set is written, even when it still holds its default.
				if(ele.z != null) serializer.attribute("", "z", ele.z.toString());
				if(ele.extrusionH != null) serializer.attribute("", "extrusionH", ele.extrusionH.toString());
				if(ele.contourW != null) serializer.attribute("", "contourW", ele.contourW.toString());
				if(ele.prstMaterial != null) serializer.attribute("", "prstMaterial", ele.prstMaterial.toString());
			
			// Output order is exactly append order, because nothing here sorts the children.
			Iterator<OfficeElement> itr = ele.getMembers();
			while(itr.hasNext()){
				OfficeElement member = itr.next();
				member.serialize(member, serializer, member.getTagName());
			}
			serializer.endTag(nameSpace, tagname);
		} catch (Exception e) {
            // On any exception, the class name and the exception are printed to standard error and
            // the method returns normally.
            System.err.println("CT_Shape3D");
            System.err.println(e);
        }
	}
}
