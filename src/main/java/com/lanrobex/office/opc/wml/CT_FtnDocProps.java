/*
 * Models a WordprocessingML element with no attributes whose children carry its settings. Children
 * are appended in order and written in that order, through an XmlPull serializer, between a start
 * tag and an end tag in the main namespace. isValidateMember accepts position, number-format,
 * decimal-number, restart and separator-reference child types. appendMember does not call
 * isValidateMember, so the check is left to the caller.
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
public class CT_FtnDocProps extends OfficeElement {
	private static final long serialVersionUID = -1L;
	@Nonnull
	private List<OfficeElement> members;

	public CT_FtnDocProps(){
		super();
		members = new LinkedList<OfficeElement>();
	}

	public Iterator<OfficeElement> getMembers() {
		// Live iterator over the appended children.
		return members.iterator();
	}

	public void appendMember(OfficeElement member) {
		members.add(member);
	}

	/**
	 * The first class that matches with isAssignableFrom returns true. For example, a CT_NumFmt
	 * child gives true and a CT_P child gives false.
	 */
	public boolean isValidateMember(OfficeElement member) {
		Class<? extends OfficeElement> memberClass = member.getClass();
		if (CT_FtnPos.class.isAssignableFrom(memberClass)) {
			return true;
		}
		if (CT_NumFmt.class.isAssignableFrom(memberClass)) {
			return true;
		}
		if (CT_DecimalNumber.class.isAssignableFrom(memberClass)) {
			return true;
		}
		if (CT_NumRestart.class.isAssignableFrom(memberClass)) {
			return true;
		}
		if (CT_FtnEdnSepRef.class.isAssignableFrom(memberClass)) {
			return true;
		}
		return false;
	}

	@Override
	public void serialize(OfficeElement element, XmlSerializer serializer, String tagName) {
		try{
			CT_FtnDocProps elem = (CT_FtnDocProps) element;
			serializer.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tagName);

			Iterator<OfficeElement> iterator = elem.getMembers();
			while (iterator.hasNext()){
				OfficeElement child = iterator.next();
				// Children are written in the order they were appended.
				child.serialize(child, serializer, child.getTagName());
			}
			serializer.endTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tagName);
		}catch(Exception e){
			System.err.println( "CT_FtnDocProps" );
			System.err.println( e );
		}
	}
}
