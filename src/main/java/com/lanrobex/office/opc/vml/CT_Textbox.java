/*
 * Holds a VML textbox's attributes and its children, keeping text-box content children both in the
 * general member list and in a typed list. serialize writes id, style and inset unprefixed, and
 * singleclick and insetmode in the office namespace. It then writes every member in insertion
 * order.
 */
package com.lanrobex.office.opc.vml;

import com.lanrobex.office.opc.OfficeElement;
import com.lanrobex.office.opc.wml.CT_TxbxContent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_Textbox extends OfficeElement {

	private static final long serialVersionUID = -1L;

	@Nullable
	public String id;

	@Nullable
	public String style;

	@Nullable
	public String inset;

	@Nullable
	public String singleclick;

	@Nullable
	public String insetmode;

	/**
	 * Filled only by appendMember. Items added straight to this list are not serialized, because
	 * serialize reads members.
	 */
	public List<CT_TxbxContent> ct_txbxContent;

	public int startUnknownData;

	public int endUnknownData;
		
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();

	/**
	 * Default ctor. Create empty textbox object
	 */
	public CT_Textbox()
	{
		// Created here so appendMember can add to it without a null check. If the field is later
		// set to null, appendMember throws for content children.
		ct_txbxContent = new ArrayList<CT_TxbxContent>();
	}
	

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement member) { 
		members.add(member);
		
		// Content children land in both lists, so removing one through getMembers leaves it in
		// ct_txbxContent.
		if (CT_TxbxContent.class.isInstance(member))
		{
			ct_txbxContent.add((CT_TxbxContent) member);
		}
	}

	public boolean isValidateMember(OfficeElement member) {
		Class<? extends OfficeElement> clazz = member.getClass();
		if (CT_TxbxContent.class.isAssignableFrom(clazz))
			return true;
		return false;
	}

	@Override
	public void serialize(OfficeElement e, XmlSerializer serializer,
			String tagName) {
		try {
			CT_Textbox elem = (CT_Textbox) e;
			serializer.flush();
			serializer.startTag("urn:schemas-microsoft-com:vml", tagName);
			if (elem.id != null) {
				serializer.attribute("", "id", elem.id.toString());
			}
			if (elem.style != null) {
				serializer.attribute("", "style", elem.style.toString());
			}
			if (elem.inset != null) {
				serializer.attribute("", "inset", elem.inset.toString());
			}
			if (elem.singleclick != null) {
				serializer.attribute("urn:schemas-microsoft-com:office:office",
						"singleclick", elem.singleclick.toString());
			}
			if (elem.insetmode != null) {
				serializer.attribute("urn:schemas-microsoft-com:office:office",
						"insetmode", elem.insetmode.toString());
			}

			Iterator<OfficeElement> i = elem.getMembers();
			while (i.hasNext()) {
				OfficeElement tmpEl = i.next();
				tmpEl.serialize(tmpEl, serializer, tmpEl.getTagName());
			}
			serializer.endTag("urn:schemas-microsoft-com:vml", tagName);
		}
		catch (Exception e1) {
			System.err.println("CT_Textbox");
			System.err.println(e1);
			throw new RuntimeException(e1);
		}
	}
}
