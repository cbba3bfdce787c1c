/*
 * Models a DrawingML embedded WAV audio element with an embed attribute in the Office
 * relationships namespace and a name attribute. Its own check accepts no children, but appended
 * children are still stored and written in append order.
 */
package com.lanrobex.office.opc.dml;

import com.lanrobex.office.opc.OfficeElement;
import com.lanrobex.office.opc.base.ITypeFormatter;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_EmbeddedWAVAudioFile extends OfficeElement {

	private static final long serialVersionUID = -1L;
	/**
	 * Required. A null embed makes serialize throw NullPointerException at the embed write, so
	 * nothing after the start tag is written and the catch block reports the failure.
	 */
	@Nonnull
	public String embed;
	@Nullable
	public String name = ITypeFormatter.StringFormatter.valueOf("");

	@Nonnull
	private List<OfficeElement> members;

	public CT_EmbeddedWAVAudioFile() {
		super();
		this.members = new LinkedList<OfficeElement>();
	}

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement member) {
		this.members.add(member);
	}

	/**
	 * Returns false for every non-null member, yet appendMember stores children anyway and
	 * serialize writes them.
	 */
	public boolean isValidateMember(OfficeElement member) {
		member.getClass();
		return false;
	}
	@Override
	public void serialize(OfficeElement element, XmlSerializer s, String TagName){
		
		try
		{
			final CT_EmbeddedWAVAudioFile elem = (CT_EmbeddedWAVAudioFile)element;
			s.startTag("http://schemas.openxmlformats.org/drawingml/2006/main", TagName);
			// Unlike name, which is written with no namespace, embed is qualified by the
			// relationships namespace URI.
			s.attribute("http://schemas.openxmlformats.org/officeDocument/2006/relationships", "embed", elem.embed.toString());
			// name is written whenever it is set, even at its default, unlike the optional name of
			// CT_EffectContainer. A null name is left out.
			if (elem.name != null)
				s.attribute("", "name", elem.name.toString());
			
			Iterator<OfficeElement> it = elem.getMembers();
			while(it.hasNext())
			{
				OfficeElement ofc = it.next();
				ofc.serialize(ofc, s, ofc.getTagName());
			}
			s.endTag("http://schemas.openxmlformats.org/drawingml/2006/main", TagName);
			
		}
		
		catch(Exception _ex)
		{
			// Any exception is printed with the class name and swallowed, and endTag is skipped.
			System.err.println("CT_EmbeddedWAVAudioFile");
			System.err.println(_ex);
		}
		
		
	}

}
