/*
 * Models an office-namespace shape layout element with an optional vml-namespace ext attribute and
 * children of three accepted kinds: CT_IdMap, CT_RegroupTable and CT_Rules. appendMember stores
 * every child in order and sets the matching typed field to it, and serialize writes the start
 * tag, ext, each child under its own tag name, then the end tag, so CT_RegroupTable and CT_Rules
 * children expand their own nested children in turn.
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
public class CT_ShapeLayout extends OfficeElement{
	private static final long serialVersionUID = -1L;
	@Nullable
	 public String ext;
	@Nonnull
	 private List<OfficeElement> members = new LinkedList<OfficeElement>();
	/**
	 * These three fields each track the latest appended child of their type and stay null until
	 * one arrives.
	 */
	public CT_IdMap ct_idMap;
	public CT_RegroupTable ct_regroupTable;
	public CT_Rules ct_rules;
	
	public CT_ShapeLayout() {
		
	}

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement member) {
		members.add(member);

		if (CT_IdMap.class.isInstance(member))
		{
			ct_idMap = (CT_IdMap) member;
		}
		else if (CT_RegroupTable.class.isInstance(member))
		{
			ct_regroupTable = (CT_RegroupTable) member;
		}
		else if (CT_Rules.class.isInstance(member))
		{
			ct_rules = (CT_Rules) member;
		}
		
	}

	/**
	 * Subtypes pass as well; an element that fails here is still accepted by appendMember.
	 */
	public boolean isValidateMember(OfficeElement member) {
		Class<? extends OfficeElement> clsz = member.getClass();

		if (CT_IdMap.class.isAssignableFrom(clsz))
			return true;
		else if (CT_RegroupTable.class.isAssignableFrom(clsz))
			return true;
		else if (CT_Rules.class.isAssignableFrom(clsz))
			return true;
		
		return false;
	}
	
	public void serialize(OfficeElement e, XmlSerializer out, String attr)
	{
		try
		{
			CT_ShapeLayout csl = (CT_ShapeLayout)e;
			
			out.startTag("urn:schemas-microsoft-com:office:office",attr);
			if (csl.ext != null)
				out.attribute("urn:schemas-microsoft-com:vml","ext", csl.ext.toString());
			
			Iterator<OfficeElement> children = csl.getMembers();
			while (children.hasNext()) {
				OfficeElement child = children.next();
				child.serialize(child, out,child.getTagName());
			}
			
			out.endTag("urn:schemas-microsoft-com:office:office",attr);
			
		}
		catch(Exception e2)
		{
			System.err.println ("CT_ShapeLayout");
			System.err.println (e2);
		}
	}

}
