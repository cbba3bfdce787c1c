/*
 * Models a WordprocessingML container element with no attributes of its own. Its appended children
 * are written in insertion order between a start tag and an end tag in the main namespace, through
 * an XmlPull serializer. The tag name comes from the caller, and each child supplies its own name.
 * isValidateMember accepts children typed as twips measures, colors or on/off values.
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
public class CT_FramesetSplitbar extends OfficeElement {
	private static final long serialVersionUID = -1L;
	@Nonnull
	private List<OfficeElement> members;

	public CT_FramesetSplitbar(){
		super();
		members = new LinkedList<OfficeElement>();
	}

	public Iterator<OfficeElement> getMembers() {
		// Live iterator over the children in insertion order.
		return members.iterator();
	}

	public void appendMember(OfficeElement member) {
		members.add(member);
	}

	/**
	 * Tests with isAssignableFrom, so subclasses of CT_TwipsMeasure, CT_Color or CT_OnOff also
	 * return true. Any other class returns false, and a null argument throws at getClass.
	 */
	public boolean isValidateMember(OfficeElement member) {
		Class<? extends OfficeElement> memberClass = member.getClass();
		if (CT_TwipsMeasure.class.isAssignableFrom(memberClass)) {
			return true;
		}
		if (CT_Color.class.isAssignableFrom(memberClass)) {
			return true;
		}
		if (CT_OnOff.class.isAssignableFrom(memberClass)) {
			return true;
		}
		if (CT_OnOff.class.isAssignableFrom(memberClass)) {
			return true;
		}
		return false;
	}

	@Override
	public void serialize(OfficeElement element, XmlSerializer serializer, String tagName) {
		try{
			CT_FramesetSplitbar elem = (CT_FramesetSplitbar) element;
			serializer.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tagName);

			Iterator<OfficeElement> iterator = elem.getMembers();
			while (iterator.hasNext()){
				OfficeElement child = iterator.next();
				// Each child writes itself under its own tag name, recursing into any children it
				// holds.
				child.serialize(child, serializer, child.getTagName());
			}
			serializer.endTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tagName);
		}catch(Exception e){
			System.err.println( "CT_FramesetSplitbar" );
			System.err.println( e );
		}
	}
}
