/*
 * Keeps an ordered list of child elements, says whether a candidate child has one of the accepted
 * types, and writes the element and its children as XML in the Office Math namespace. Callers add
 * children with appendMember, which checks nothing, so a type check means calling isValidateMember
 * first. serialize opens a tag, lets each child write itself in append order, then closes the tag.
 * The list is the only state and has no guard against concurrent use.
 */
package com.lanrobex.office.opc.officeDocument.math;

import com.lanrobex.office.opc.OfficeElement;
import com.lanrobex.office.opc.wml.CT_Br;
import com.lanrobex.office.opc.wml.CT_Drawing;
import com.lanrobex.office.opc.wml.CT_Empty;
import com.lanrobex.office.opc.wml.CT_FldChar;
import com.lanrobex.office.opc.wml.CT_FtnEdnRef;
import com.lanrobex.office.opc.wml.CT_Markup;
import com.lanrobex.office.opc.wml.CT_Object;
import com.lanrobex.office.opc.wml.CT_PTab;
import com.lanrobex.office.opc.wml.CT_Picture;
import com.lanrobex.office.opc.wml.CT_RPr;
import com.lanrobex.office.opc.wml.CT_Rel;
import com.lanrobex.office.opc.wml.CT_Ruby;
import com.lanrobex.office.opc.wml.CT_Sym;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_R extends OfficeElement {
	private static final long serialVersionUID = -1L;

	/**
	 * The LinkedList keeps insertion order, and serialize writes children in exactly that order.
	 */
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();
	
	/**
	 * The iterator is live, not a copy: its remove deletes from this element, and appending during
	 * iteration makes the next call to next throw ConcurrentModificationException.
	 */
	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	/**
	 * Any element is accepted, null included, and a null entry makes serialize stop at that child.
	 */
	public void appendMember(OfficeElement member){
		members.add(member);
	}

	/**
	 * Returns true as soon as member is an instance of a listed type, subclasses included, so the
	 * order of checks never changes the result. CT_RPR from this package and CT_RPr from wml are
	 * separate classes, and both pass.
	 */
	public boolean isValidateMember(OfficeElement member) {
		// The object itself is tested, so a null member fails every isInstance check and yields
		// false instead of throwing.
		OfficeElement memberClass = member;
		if(CT_RPR.class.isInstance(memberClass))
			return true;
		if(CT_RPr.class.isInstance(memberClass))
			return true;
		if(CT_Br.class.isInstance(memberClass))
			return true;
		// CT_Text is not imported, so it is this package's own class.
		if(CT_Text.class.isInstance(memberClass))
			return true;
		if(CT_Rel.class.isInstance(memberClass))
			return true;
		if(CT_Text.class.isInstance(memberClass))
			return true;
		if(CT_Text.class.isInstance(memberClass))
			return true;
		if(CT_Text.class.isInstance(memberClass))
			return true;
		if(CT_Empty.class.isInstance(memberClass))
			return true;
		if(CT_Empty.class.isInstance(memberClass))
			return true;
		if(CT_Empty.class.isInstance(memberClass))
			return true;
		if(CT_Empty.class.isInstance(memberClass))
			return true;
		if(CT_Empty.class.isInstance(memberClass))
			return true;
		if(CT_Empty.class.isInstance(memberClass))
			return true;
		if(CT_Empty.class.isInstance(memberClass))
			return true;
		if(CT_Empty.class.isInstance(memberClass))
			return true;
		if(CT_Empty.class.isInstance(memberClass))
			return true;
		if(CT_Empty.class.isInstance(memberClass))
			return true;
		if(CT_Empty.class.isInstance(memberClass))
			return true;
		if(CT_Empty.class.isInstance(memberClass))
			return true;
		if(CT_Empty.class.isInstance(memberClass))
			return true;
		if(CT_Sym.class.isInstance(memberClass))
			return true;
		if(CT_Empty.class.isInstance(memberClass))
			return true;
		if(CT_Empty.class.isInstance(memberClass))
			return true;
		if(CT_Empty.class.isInstance(memberClass))
			return true;
		if(CT_Object.class.isInstance(memberClass))
			return true;
		if(CT_Picture.class.isInstance(memberClass))
			return true;
		if(CT_FldChar.class.isInstance(memberClass))
			return true;
		if(CT_Ruby.class.isInstance(memberClass))
			return true;
		if(CT_FtnEdnRef.class.isInstance(memberClass))
			return true;
		if(CT_FtnEdnRef.class.isInstance(memberClass))
			return true;
		if(CT_Markup.class.isInstance(memberClass))
			return true;
		if(CT_Drawing.class.isInstance(memberClass))
			return true;
		if(CT_PTab.class.isInstance(memberClass))
			return true;
		if(CT_Empty.class.isInstance(memberClass))
			return true;
		if(CT_Text.class.isInstance(memberClass))
			return true;
		return false;
	}

	/**
	 * Writes element, not this, which works because each child is passed itself. The tag name
	 * comes from the argument, and each child's tag comes from its getTagName. With tagName "r"
	 * and children [a, b], the output is <r>, then a, then b, then </r>.
	 */
	@Override
	public void serialize(OfficeElement element, XmlSerializer serializer,
			String tagName) {
		try {
			CT_R elem = (CT_R) element;
			serializer.startTag("http://schemas.openxmlformats.org/officeDocument/2006/math", tagName);
			for (Iterator<OfficeElement> iterator = elem.getMembers(); iterator.hasNext();) {
				OfficeElement child = iterator.next();
				child.serialize(child, serializer, child.getTagName());
			}
			serializer.endTag("http://schemas.openxmlformats.org/officeDocument/2006/math", tagName);
		} catch (Exception e) {
			// A wrong element type or a serializer error is printed here and not rethrown, so the
			// start tag may already be written with no end tag.
			System.err.println("CT_R");
			System.err.println(e);
		}
	}

}
