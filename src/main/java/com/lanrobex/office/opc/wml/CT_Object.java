/*
 * Holds an embedded object: optional dxaOrig and dyaOrig attributes, an ordered child list, and
 * typed fields that appendMember fills as children arrive. serialize writes the optional
 * attributes, then every child in append order, including those also reachable through the typed
 * fields.
 */
package com.lanrobex.office.opc.wml;

import com.lanrobex.office.opc.OfficeElement;
import com.lanrobex.office.opc.vml.CT_Shapetype;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_Object extends OfficeElement {

	private static final long serialVersionUID = -1;
	
	@Nullable
	public String dxaOrig;
	@Nullable
	public String dyaOrig;
	
	/**
	 * Each of these holds the most recently appended child of its type and stays null until one
	 * arrives.
	 */
	public CT_Drawing drawing;
	public CT_Control control;
	public CT_ObjectLink objectLink;
	public CT_ObjectEmbed objectEmbed;
	public CT_Rel movie;

	/**
	 * VML shape types appended to this object as members.
	 * */
	public List<CT_Shapetype> shapeTypes; 
	
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();

	public CT_Object(){
		// The list is created here so appendMember can add shape types without a null check.
		shapeTypes = new ArrayList<>();
	}
	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement child) {
		// Every child goes into members first, so the typed fields and shapeTypes are extra
		// references and serialize writes each child once.
		members.add(child);
		// The checks run in order and only the first matching type is recorded; a CT_Drawing sets
		// drawing and is not tested further.
		if(CT_Drawing.class.isInstance(child)){
		    drawing = (CT_Drawing) child;
		}
		else if(CT_Control.class.isInstance(child)){
		    control = (CT_Control) child;
		}
		else if(CT_ObjectLink.class.isInstance(child)){
		    objectLink = (CT_ObjectLink) child;
		}
		else if(CT_ObjectEmbed.class.isInstance(child)){
			objectEmbed = (CT_ObjectEmbed) child;
		}
		else if(CT_Rel.class.isInstance(child)){
			movie = (CT_Rel) child;
		}else if (CT_Shapetype.class.isInstance(child)){
			// Shape types accumulate in a list instead of replacing a single field, so three
			// appended shape types give a list of three.
			shapeTypes.add((CT_Shapetype) child);
		}
	}

	
	public boolean isValidateMember(OfficeElement member) { 
		Class<? extends OfficeElement> memberClass = member.getClass();
		if(CT_Drawing.class.isAssignableFrom(memberClass)){
			return true;
		}
		else if(CT_Control.class.isAssignableFrom(memberClass)){
			return true;
		}
		else if(CT_ObjectLink.class.isAssignableFrom(memberClass)){
			return true;
		}
		else if(CT_ObjectEmbed.class.isAssignableFrom(memberClass)){
			return true;
		}
		else if(CT_Rel.class.isAssignableFrom(memberClass)){
			return true;
		}
		return false;
}

	
	public void serialize(OfficeElement officeElement, XmlSerializer xs, String XmlTag) {
		try {
			CT_Object element = (CT_Object)officeElement;
            //StartTag
			xs.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", XmlTag);
			
			// Absent sizes are left out of the output; both attributes precede the children since
			// XmlSerializer takes attributes only right after startTag.
			if (element.dxaOrig != null)
				xs.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "dxaOrig", element.dxaOrig.toString());
			if (element.dyaOrig != null)
				xs.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "dyaOrig", element.dyaOrig.toString());
			
			Iterator<OfficeElement> iterator = element.getMembers();
			while(iterator.hasNext()) {
			    OfficeElement editor_xmlElement = iterator.next();
			    
			    editor_xmlElement.serialize(editor_xmlElement, xs, editor_xmlElement.getTagName());
			} 
			         
			//EndTag
	        xs.endTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", XmlTag);
				
		} catch (Exception ex) {
			System.err.println("CT_Object");
	        System.err.println(ex);
		}
	}

}
