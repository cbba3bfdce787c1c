/*
 * Keeps the children of a scene element in insertion order and exposes camera, light rig, backdrop
 * and extension-list children through typed fields that appendMember sets. serialize writes the
 * start tag, every child in list order and the end tag, with no attributes, so the typed fields
 * play no part in the output.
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
public class CT_Scene3D extends OfficeElement {
	private static final long serialVersionUID = -1L;

	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement> ();
	public CT_Camera camera = null; 
	public CT_LightRig lightRig = null; 
	public CT_Backdrop backdrop = null; 
	public CT_OfficeArtExtensionList extLst = null;
	
	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	/**
	 * Every child goes into the list. A second child of the same type replaces the field
	 * reference, but both are still written, and a child of any other type is kept only in the
	 * list.
	 */
	public void appendMember(OfficeElement member) {
		members.add(member);
		if(CT_Camera.class.isInstance(member))
			this.camera = (CT_Camera)member;
		else if(CT_LightRig.class.isInstance(member))
			this.lightRig = (CT_LightRig)member;
		else if(CT_Backdrop.class.isInstance(member))
			this.backdrop = (CT_Backdrop)member;
		else if(CT_OfficeArtExtensionList.class.isInstance(member))
			this.extLst = (CT_OfficeArtExtensionList)member;
	}

	public boolean isValidateMember(OfficeElement member) {
		Class<? extends OfficeElement> clazz = member.getClass();
		if(CT_Camera.class.isAssignableFrom(clazz))
			return true;
		else if(CT_LightRig.class.isAssignableFrom(clazz))
			return true;
		else if(CT_Backdrop.class.isAssignableFrom(clazz))
			return true;
		else if(CT_OfficeArtExtensionList.class.isAssignableFrom(clazz))
			return true;
		return false;
	}

	/**
	 * Casts obj rather than using this. On any exception the class name and exception are printed
	 * to standard error and nothing is rethrown.
	 */
	@Override
	public void serialize(OfficeElement obj, XmlSerializer doc,
			String tagName) {
		try{
			CT_Scene3D input = (CT_Scene3D)obj;
			doc.startTag("http://schemas.openxmlformats.org/drawingml/2006/main", tagName);
			for(Iterator<OfficeElement> it = input.getMembers();it.hasNext();){
				OfficeElement ele = it.next();
				ele.serialize(ele, doc, ele.getTagName());
			}
			doc.endTag("http://schemas.openxmlformats.org/drawingml/2006/main", tagName);
		}catch(Exception e){
			System.err.println("CT_Scene3D");
			System.err.println(e);
		}
	}

}
