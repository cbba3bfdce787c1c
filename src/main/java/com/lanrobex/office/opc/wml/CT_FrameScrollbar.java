/*
 * Writes a WordprocessingML element with one required attribute, val, followed by any appended
 * children, through an XmlPull serializer. Callers set val and may append children before calling
 * serialize. serialize opens the tag under the name the caller supplies, writes val, and writes
 * each child in insertion order under the child's own tag name. It then closes the tag.
 * isValidateMember returns false for every member.
 */
package com.lanrobex.office.opc.wml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_FrameScrollbar extends OfficeElement {
	private static final long serialVersionUID = -1L;
	@Nonnull
	public String val;

	@Nonnull
	private List<OfficeElement> members;

	public CT_FrameScrollbar(){
		super();
		members = new LinkedList<OfficeElement>();
	}

	/**
	 * Live iterator over the appended children in insertion order; serialize reads it the same
	 * way.
	 */
	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement member) {
		// Appends without checking isValidateMember, so serialize writes whatever was added.
		members.add(member);
	}

	public boolean isValidateMember(OfficeElement member) {
		Class<? extends OfficeElement> memberClass = member.getClass();

		return false;
	}

	@Override
	public void serialize(OfficeElement element, XmlSerializer serializer, String tagName) {
		try{
			CT_FrameScrollbar elem = (CT_FrameScrollbar) element;
			serializer.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tagName);

			// val has no null check. If it is unset, toString throws, the catch prints and rethrows
			// the error and the end tag is never written.
			serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main","val", elem.val.toString());


			Iterator<OfficeElement> iterator = elem.getMembers();
			while (iterator.hasNext()){
				OfficeElement child = iterator.next();
				// Each child serializes itself, recursing into its own children before this
				// element's end tag.
				child.serialize(child, serializer, child.getTagName());
			}
			serializer.endTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tagName);
		}catch(Exception e){
			System.err.println( "CT_FrameScrollbar" );
			System.err.println( e );
			// The caught exception becomes the cause, so its stack trace survives the wrap.
			throw new RuntimeException(e);
		}
	}
}
