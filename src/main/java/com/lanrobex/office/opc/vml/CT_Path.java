/*
 * Models a VML path element as string attribute fields plus an ordered list of child elements.
 * serialize writes the start tag in the VML namespace, then each non-null attribute, then each
 * child in append order through the child's own serialize, and then the end tag.
 */
package com.lanrobex.office.opc.vml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_Path extends OfficeElement{
	private static final long serialVersionUID = -1L;

	@Nullable
	public String id;
	@Nullable
	public String v;
	@Nullable
	public String limo;
	@Nullable
	public String textboxrect;
	@Nullable
	public String fillok;
	@Nullable
	public String strokeok;
	@Nullable
	public String shadowok;
	@Nullable
	public String arrowok;
	@Nullable
	public String gradientshapeok;
	@Nullable
	public String textpathok;
	@Nullable
	public String insetpenok;
	
	/**
	 * connecttype and the fields after it are written in the office namespace, while the fields
	 * above use an empty namespace URI.
	 */
	@Nullable
	public String connecttype;
	@Nullable
	public String connectlocs;
	@Nullable
	public String connectangles;
	@Nullable
	public String extrusionok;
	
	/**
	 * Holds children in append order, and serialize writes them from here in that order.
	 */
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	/**
	 * Accepts any member with no type check, and the order of calls fixes the order in which
	 * children are written.
	 */
	public void appendMember(OfficeElement member) {
		members.add(member);
	}

	/**
	 * Returns false for any non-null member. For a null member, the getClass call throws
	 * NullPointerException. appendMember never consults this method.
	 */
	public boolean isValidateMember(OfficeElement member) {
		member.getClass();

		return false;
	}

	@Override
	public void serialize(OfficeElement element, XmlSerializer serializer, String tagName) {
		try {

			// Every value is read from the element argument, so a non-CT_Path element makes this
			// cast fail, and the catch below reports it.
			CT_Path elem = (CT_Path)element;
			// Pushes the serializer's pending output out before this element's start tag begins.
			serializer.flush();
			serializer.startTag("urn:schemas-microsoft-com:vml",tagName);
			if(elem.id!=null){
				serializer.attribute("", "id", elem.id.toString());
			}
			
			if(elem.v!=null){
				serializer.attribute("", "v", elem.v.toString());
			}
			
			if(elem.limo!=null){
				serializer.attribute("", "limo", elem.limo.toString());
			}
			
			if(elem.textboxrect!=null){
				serializer.attribute("", "textboxrect", elem.textboxrect.toString());
			}
			
			if(elem.fillok!=null){
				serializer.attribute("", "fillok", elem.fillok.toString());
			}
			
			if(elem.strokeok!=null){
				serializer.attribute("", "strokeok", elem.strokeok.toString());
			}
			
			if(elem.shadowok!=null){
				serializer.attribute("", "shadowok", elem.shadowok.toString());
			}
			
			if(elem.arrowok!=null){
				serializer.attribute("", "arrowok", elem.arrowok.toString());
			}
			
			if(elem.gradientshapeok!=null){
				serializer.attribute("", "gradientshapeok", elem.gradientshapeok.toString());
			}
			
			if(elem.textpathok!=null){
				serializer.attribute("", "textpathok", elem.textpathok.toString());
			}
			
			if(elem.insetpenok!=null){
				serializer.attribute("", "insetpenok", elem.insetpenok.toString());
			}
			if(elem.connecttype!=null){
				serializer.attribute("urn:schemas-microsoft-com:office:office", "connecttype", elem.connecttype.toString());
			}
			
			if(elem.connectlocs!=null){
				serializer.attribute("urn:schemas-microsoft-com:office:office", "connectlocs", elem.connectlocs.toString());
			}
			
			if(elem.connectangles!=null){
				serializer.attribute("urn:schemas-microsoft-com:office:office", "connectangles", elem.connectangles.toString());
			}
			
			if(elem.extrusionok!=null){
				serializer.attribute("urn:schemas-microsoft-com:office:office", "extrusionok", elem.extrusionok.toString());
			}
			
			// Children go after all attributes, since the serializer accepts attributes only while
			// the start tag is still open.
			Iterator<OfficeElement> iterator = elem.getMembers();
			while(iterator.hasNext()){
				OfficeElement child = iterator.next();
				child.serialize(child, serializer, child.getTagName());
			}
			
			
			serializer.endTag("urn:schemas-microsoft-com:vml",tagName);
		} catch (Exception e) {
			// A failure is printed to stderr and rethrown as an unchecked exception.
			System.err.println("CT_Path");
			System.err.println(e);
			throw new IllegalStateException("CT_Path", e);
		}
	}
}
