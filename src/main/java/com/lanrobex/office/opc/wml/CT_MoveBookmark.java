/*
 * Holds a move bookmark record as public attribute fields plus an ordered list of child elements,
 * and writes it as one WordprocessingML element. Callers set the fields and call appendMember,
 * then serialize emits the start tag, the attributes, each child in append order and the end tag.
 */
package com.lanrobex.office.opc.wml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

/**
 * Record of a Non-Contiguous Move Bookmark
 *
 */
@NotThreadSafe
public class CT_MoveBookmark extends OfficeElement {

	private static final long serialVersionUID = -1;
	
	@Nonnull
	public String id;  // (ID)
	@Nullable
	public String displacedByCustomXml; // (Possible Custom XML Markup)
	@Nullable
	public String colFirst;
	@Nullable
	public String colLast;
	@Nonnull
	public String name; // (Move Name)
	@Nonnull
	public String author; // (Move Author)
	@Nonnull
	public String date; // (Move Date)
		
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();
	
	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement child) {
		members.add(child);
	}

	
	public boolean isValidateMember(OfficeElement membr_) { 
		membr_.getClass();
		return false;
	}


	
	/**
	 * Casts the argument instead of using this, so the element written is officeElement under the
	 * XmlTag name; any exception, including a failed cast, is printed to standard error with the
	 * class name and not rethrown.
	 */
	public void serialize(OfficeElement officeElement, XmlSerializer xs, String XmlTag) {         
		try {
			CT_MoveBookmark element = (CT_MoveBookmark)officeElement;
            //StartTag
			xs.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", XmlTag);
			
			// Attribute calls must come before the member loop, since XmlSerializer accepts
			// attributes only right after startTag. A null id, name, author or date throws
			// NullPointerException, which the catch below prints.
			xs.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "id", element.id.toString());
			// Optional attributes are left out entirely when null rather than written empty.
			if (element.displacedByCustomXml != null)
				xs.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "displacedByCustomXml", element.displacedByCustomXml.toString());
			if (element.colFirst != null)
				xs.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "colFirst", element.colFirst.toString());
			if (element.colLast != null)
				xs.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "colLast", element.colLast.toString());
			xs.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "name", element.name.toString());
			xs.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "author", element.author.toString());
			xs.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "date", element.date.toString());
			
			Iterator<OfficeElement> iterator = element.getMembers();
			while(iterator.hasNext()) {
			    OfficeElement editor_xmlElement = iterator.next();
			    
			    // Each child writes itself under its own tag name, so nesting recurses through the
			    // members' serialize methods.
			    editor_xmlElement.serialize(editor_xmlElement, xs, editor_xmlElement.getTagName());
			} 
			         
			//EndTag
	        xs.endTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", XmlTag);
				
		} catch (Exception ex) {
			System.err.println("CT_MoveBookmark");
	        System.err.println(ex);
		}
	}

}
