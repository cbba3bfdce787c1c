/*
 * Models a reference to a style matrix entry: a required idx attribute plus a color child in one
 * of six forms (scRGB, sRGB, HSL, system, scheme or preset). appendMember keeps every child in
 * members and mirrors it into the matching typed field. serialize writes idx and then replays
 * members in order, so the typed fields are only read, never written out.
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
public class CT_StyleMatrixReference extends OfficeElement {
	private static final long serialVersionUID = -1L;
	/**
	 * idx has no default in the constructor and must be set before serialize. A null idx makes
	 * toString throw; the exception is printed to standard error, and endTag is never reached.
	 */
	@Nonnull public Long idx;
	public CT_ScRgbColor scrgbClr;
public CT_SRgbColor srgbClr;
public CT_HslColor hslClr;
public CT_SystemColor sysClr;
public CT_SchemeColor schemeClr;
public CT_PresetColor prstClr;
	@Nonnull private List<OfficeElement> members = new LinkedList<OfficeElement>();
	public Iterator<OfficeElement> getMembers(){ return members.iterator(); }
	public void appendMember(OfficeElement e){
		members.add(e);
		// The else-if chain assigns at most one field per call. Appending a second color of the
		// same kind overwrites that field, while both colors remain in members and are both
		// serialized.
		if(CT_ScRgbColor.class.isInstance(e)){
			scrgbClr = (CT_ScRgbColor)e;
		}else if(CT_SRgbColor.class.isInstance(e)){
			srgbClr = (CT_SRgbColor)e;
		}else if(CT_HslColor.class.isInstance(e)){
			hslClr = (CT_HslColor)e;
		}else if(CT_SystemColor.class.isInstance(e)){
			sysClr = (CT_SystemColor)e;
		}else if(CT_SchemeColor.class.isInstance(e)){
			schemeClr = (CT_SchemeColor)e;
		}else if(CT_PresetColor.class.isInstance(e)){
			prstClr = (CT_PresetColor)e;
		}
	}
	public boolean isValidateMember(OfficeElement e){
		Class<? extends OfficeElement> c = e.getClass();
		if(CT_ScRgbColor.class.isAssignableFrom(c)) return true;
		if(CT_SRgbColor.class.isAssignableFrom(c)) return true;
		if(CT_HslColor.class.isAssignableFrom(c)) return true;
		if(CT_SystemColor.class.isAssignableFrom(c)) return true;
		if(CT_SchemeColor.class.isAssignableFrom(c)) return true;
		if(CT_PresetColor.class.isAssignableFrom(c)) return true;
		return false;
	}
	
	public CT_StyleMatrixReference(){ 
	}
	@Override
	public void serialize(OfficeElement instance, XmlSerializer serializer, String tagName) {
		try {
			CT_StyleMatrixReference object = (CT_StyleMatrixReference)instance;
			serializer.startTag("http://schemas.openxmlformats.org/drawingml/2006/main", tagName);
			serializer.attribute("", "idx", object.idx.toString());
			Iterator<OfficeElement> iterator = object.getMembers();
			while(iterator.hasNext()) {
				OfficeElement e = iterator.next();
				e.serialize(e, serializer, e.getTagName());
			}
			serializer.endTag("http://schemas.openxmlformats.org/drawingml/2006/main", tagName);
		} catch(Exception e) {
			System.err.println("CT_StyleMatrixReference");
			System.err.println(e);
		}
	}
}
