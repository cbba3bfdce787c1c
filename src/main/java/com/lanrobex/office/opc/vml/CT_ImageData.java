/*
 * Models the VML imagedata element and writes it out as XML. Its attributes are public nullable
 * fields, and serialize writes each one only when it is non-null, spread across no namespace, the
 * office namespace and the relationships namespace. Children passed to appendMember are kept in
 * order and written after the attributes, each through its own serialize. serialize opens and
 * closes the element in the VML namespace under the tag name the caller supplies.
 */
package com.lanrobex.office.opc.vml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.LinkedList;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

/**
 * Fields and the child list are read and written with no locking, so an instance should be built
 * and serialized on one thread at a time.
 */
@NotThreadSafe
public class CT_ImageData extends OfficeElement {
	
    private static final long serialVersionUID = -1L;
  
    /**
     * Null means the attribute is left out; a non-null value is written through toString. id
     * through recolortarget are written with no namespace.
     */
    @Nullable
    public java.lang.String id;
    
    @Nullable
    public java.lang.String src;
    
    @Nullable
    public java.lang.String cropleft;
    
    @Nullable
    public java.lang.String croptop;
    
    @Nullable
    public java.lang.String cropright;
    
    @Nullable
    public java.lang.String cropbottom;
    
    @Nullable
    public java.lang.String gain;
    
    @Nullable
    public java.lang.String blacklevel;
    
    @Nullable
    public java.lang.String gamma;
    
    @Nullable
    public java.lang.String grayscale;
    
    @Nullable
    public java.lang.String bilevel;
    
    @Nullable
    public java.lang.String chromakey;
    
    @Nullable
    public java.lang.String embosscolor;
    
    @Nullable
    public java.lang.String recolortarget;
    
    /**
     * href through relid are written in the office namespace, so this href is a separate attribute
     * from href2.
     */
    @Nullable
    public java.lang.String href;
    
    @Nullable
    public java.lang.String althref;
    
    @Nullable
    public java.lang.String title;
    
    /**
     * oleid and movie are Floats written through Float.toString, so a value of 3 is written as
     * 3.0.
     */
    @Nullable
    public Float oleid;
    
    @Nullable
    public java.lang.String detectmouseclick;
    
    @Nullable
    public java.lang.Float movie;
    
    @Nullable
    public java.lang.String relid;
    
    /**
     * id2 is written under the local name id, but in the relationships namespace, so it can appear
     * beside the plain id attribute. href2 likewise becomes href in that namespace.
     */
    @Nullable
    public java.lang.String id2;
    
    @Nullable
    public java.lang.String pict;
    
    @Nullable
    public java.lang.String href2;
    
    /**
     * Every appended child, in call order; serialize writes children from this list and nothing
     * else.
     */
    @Nonnull
    private java.util.List<OfficeElement> members = new LinkedList<OfficeElement>();
    
	public java.util.Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	/**
	 * Only the ordered list is updated; there are no typed fields to set, so every appended
	 * element is kept and written.
	 */
	public void appendMember(OfficeElement member) {
		members.add(member);
		//Do nothing.
	}
	
	public boolean isValidateMember(OfficeElement member) {
		Class<? extends OfficeElement> classType = member.getClass();
		
		
		return false;
	}
	
	@Override
	public void serialize(OfficeElement element, XmlSerializer serializer, String tagname) {
		try
		{
			//convert to CT_ImageData
			CT_ImageData realElement = (CT_ImageData)element;
			// XmlSerializer.flush closes any still-open start tag of an enclosing element before
			// pushing buffered output onward, so nothing can be added to the parent's attributes
			// after this point.
			serializer.flush();
			serializer.startTag("urn:schemas-microsoft-com:vml",  tagname);
			
			//create member named id
			if (realElement.id != null)
				serializer.attribute("", "id", realElement.id.toString());
			
			//create member named src
			if (realElement.src != null)
				serializer.attribute("", "src", realElement.src.toString());
			
			//create member named cropleft
			if (realElement.cropleft != null)
				serializer.attribute("", "cropleft", realElement.cropleft.toString());
			
			//create member named croptop
			if (realElement.croptop != null)
				serializer.attribute("", "croptop", realElement.croptop.toString());
			
			//create member named cropright
			if (realElement.cropright != null)
				serializer.attribute("", "cropright", realElement.cropright.toString());
			
			//create member named cropbottom
			if (realElement.cropbottom != null)
				serializer.attribute("", "cropbottom", realElement.cropbottom.toString());
			
			//create member named gain
			if (realElement.gain != null)
				serializer.attribute("", "gain", realElement.gain.toString());
			
			//create member named blacklevel
			if (realElement.blacklevel != null)
				serializer.attribute("", "blacklevel", realElement.blacklevel.toString());
			
			//create member named gamma
			if (realElement.gamma != null)
				serializer.attribute("", "gamma", realElement.gamma.toString());
			
			//create member named grayscale
			if (realElement.grayscale != null)
				serializer.attribute("", "grayscale", realElement.grayscale.toString());
			
			//create member named bilevel
			if (realElement.bilevel != null)
				serializer.attribute("", "bilevel", realElement.bilevel.toString());
			
			//create member named chromakey
			if (realElement.chromakey != null)
				serializer.attribute("", "chromakey", realElement.chromakey.toString());
			
			//create member named embosscolor
			if (realElement.embosscolor != null)
				serializer.attribute("", "embosscolor", realElement.embosscolor.toString());
			
			//create member named recolortarget
			if (realElement.recolortarget != null)
				serializer.attribute("", "recolortarget", realElement.recolortarget.toString());
			
			//create member named href
			if (realElement.href != null)
				serializer.attribute("urn:schemas-microsoft-com:office:office", "href", realElement.href.toString());
			
			//create member named althref
			if (realElement.althref != null)
				serializer.attribute("urn:schemas-microsoft-com:office:office", "althref", realElement.althref.toString());
			
			//create member named title
			if (realElement.title != null)
				serializer.attribute("urn:schemas-microsoft-com:office:office", "title", realElement.title.toString());
			
			//create member named oleid
			if (realElement.oleid != null)
				serializer.attribute("urn:schemas-microsoft-com:office:office", "oleid", realElement.oleid.toString());
			
			//create member named detectmouseclick
			if (realElement.detectmouseclick != null)
				serializer.attribute("urn:schemas-microsoft-com:office:office", "detectmouseclick", realElement.detectmouseclick.toString());
			
			//create member named movie
			if (realElement.movie != null)
				serializer.attribute("urn:schemas-microsoft-com:office:office", "movie", realElement.movie.toString());
			
			//create member named relid
			if (realElement.relid != null)
				serializer.attribute("urn:schemas-microsoft-com:office:office", "relid", realElement.relid.toString());
			
			//create member named id2
			if (realElement.id2 != null)
				serializer.attribute("http://schemas.openxmlformats.org/officeDocument/2006/relationships", "id", realElement.id2.toString());
			
			//create member named pict
			if (realElement.pict != null)
				serializer.attribute("http://schemas.openxmlformats.org/officeDocument/2006/relationships", "pict", realElement.pict.toString());
			
			//create member named href2
			if (realElement.href2 != null)
				serializer.attribute("http://schemas.openxmlformats.org/officeDocument/2006/relationships", "href", realElement.href2.toString());
			
			//create children
			java.util.Iterator<OfficeElement> membersIterator = realElement.getMembers();
			// Children are written in append order, each by its own serialize under its own tag
			// name.
			OfficeElement tempChild;
			while(membersIterator.hasNext())
			{
				tempChild = membersIterator.next();
				tempChild.serialize(tempChild, serializer, tempChild.getTagName());
			}
			
			serializer.endTag("urn:schemas-microsoft-com:vml",  tagname);
		
		}catch (Exception ex)
		{
			// The class name is printed ahead of the exception, so the output on standard error
			// names the element type that failed.
			System.err.println("CT_ImageData");
			System.err.println(ex);
		}
	}
}
