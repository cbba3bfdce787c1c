/*
 * Models an office-namespace lock element: twelve optional string attributes plus child elements,
 * written through an XmlPull serializer. Callers set the fields they need, append any children,
 * and call serialize. serialize flushes the serializer, opens the tag, writes each non-null field
 * in declaration order, has each child write itself, and closes the tag.
 */
package com.lanrobex.office.opc.vml.office;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_Lock extends OfficeElement {

	private static final long serialVersionUID = -1L;
	@Nonnull
	private List<OfficeElement> members;
	/**
	 * The only attribute placed in the VML namespace. The other eleven are written with no
	 * namespace.
	 */
	@Nullable 
	public String ext;

@Nullable 
	public String position;

@Nullable 
	public String selection;

@Nullable 
	public String grouping;

@Nullable 
	public String ungrouping;

@Nullable 
	public String rotation;

@Nullable 
	public String cropping;

/**
 * The attribute name written for this field is the same literal string, so renaming one without
 * the other changes the output.
 */
@Nullable 
	public String verticies;

@Nullable 
	public String adjusthandles;

@Nullable 
	public String text;

@Nullable 
	public String aspectratio;

@Nullable 
	public String shapetype;

	public CT_Lock()
	{
		members = new LinkedList<OfficeElement>();
	}

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(@Nonnull OfficeElement member) {
		members.add(member);
	}

	/**
	 * Returns false for any member. Appending does not depend on it.
	 */
	public boolean isValidateMember(@Nonnull OfficeElement member) {
		member.getClass();
		return false;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void serialize(OfficeElement element, XmlSerializer serializer, String tagname) {
		
				try {
			
			CT_Lock elem = (CT_Lock) element;

			// Flushes pending output before the element starts. An IOException here skips the
			// element entirely.
			serializer.flush();

			serializer.startTag("urn:schemas-microsoft-com:office:office", tagname); 
						// Each field is a String written as is, and only when non-null. All
						// attributes come before the children, as XmlPull requires.
						if(elem.ext != null) {
				serializer.attribute("urn:schemas-microsoft-com:vml", "ext", elem.ext.toString());
			}
			
			if(elem.position != null) {
				serializer.attribute("", "position", elem.position.toString());
			}
			
			if(elem.selection != null) {
				serializer.attribute("", "selection", elem.selection.toString());
			}
			
			if(elem.grouping != null) {
				serializer.attribute("", "grouping", elem.grouping.toString());
			}
			
			if(elem.ungrouping != null) {
				serializer.attribute("", "ungrouping", elem.ungrouping.toString());
			}
			
			if(elem.rotation != null) {
				serializer.attribute("", "rotation", elem.rotation.toString());
			}
			
			if(elem.cropping != null) {
				serializer.attribute("", "cropping", elem.cropping.toString());
			}
			
			if(elem.verticies != null) {
				serializer.attribute("", "verticies", elem.verticies.toString());
			}
			
			if(elem.adjusthandles != null) {
				serializer.attribute("", "adjusthandles", elem.adjusthandles.toString());
			}
			
			if(elem.text != null) {
				serializer.attribute("", "text", elem.text.toString());
			}
			
			if(elem.aspectratio != null) {
				serializer.attribute("", "aspectratio", elem.aspectratio.toString());
			}
			
			if(elem.shapetype != null) {
				serializer.attribute("", "shapetype", elem.shapetype.toString());
			}
						 

			// Children are written in append order, each under the tag name it reports itself.
			for(Iterator<OfficeElement> i = elem.getMembers(); i.hasNext(); ) {
				OfficeElement cur = i.next();
				cur.serialize(cur, serializer, cur.getTagName());
			}

			serializer.endTag("urn:schemas-microsoft-com:office:office", tagname); 
		} catch (Exception e) {
			// Errors are printed and swallowed, so output can be left with this tag open.
			System.err.println("CT_Lock");
			System.err.println(e);
		}
	}

}
