/*
 * Models an office-namespace signature line element made up of thirteen optional string
 * attributes. isValidateMember rejects every child, but appendMember still stores whatever it is
 * given, and serialize writes those stored children after the attributes. serialize flushes the
 * serializer before opening its own start tag.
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
public class CT_SignatureLine extends OfficeElement{
	private static final long serialVersionUID = -1L;
	@Nullable
	public String ext;
	@Nullable
	public String issignatureline;
	@Nullable
	public String id;
	@Nullable
	public String provid;
	@Nullable
	public String signinginstructionsset;
	@Nullable
	public String allowcomments;
	@Nullable
	public String showsigndate;
	@Nullable
	public String suggestedsigner;
	@Nullable
	public String suggestedsigner2;
	@Nullable
	public String suggestedsigneremail;
	@Nullable
	public String signinginstructions;
	@Nullable
	public String addlxml;
	@Nullable
	public String sigprovurl;
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();
	
	public CT_SignatureLine() {
		
	}

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement member) {
		members.add(member);

	}

	/**
	 * Returns false for every member; the getClass call has no effect except throwing
	 * NullPointerException when member is null.
	 */
	public boolean isValidateMember(OfficeElement member) {
		member.getClass();
		
		return false;
	}
	
	public void serialize(OfficeElement e, XmlSerializer out, String attr)
	{
		try
		{
			CT_SignatureLine csl = (CT_SignatureLine)e;
			// With XmlSerializer, flush writes pending output to the underlying stream and closes
			// any start tag still open, so once this runs the parent element can take no more
			// attributes.
			out.flush();
			out.startTag("urn:schemas-microsoft-com:office:office",attr);
			// Each attribute is written only when non-null, in this fixed order; ext uses the vml
			// namespace, the three suggestedsigner attributes use the office namespace and the
			// rest use none.
			if(csl.ext!=null)
				out.attribute("urn:schemas-microsoft-com:vml", "ext", csl.ext.toString());
			if(csl.issignatureline!=null)
				out.attribute("","issignatureline",csl.issignatureline.toString());
			if(csl.id!=null)
				out.attribute("", "id", csl.id.toString());
			if(csl.provid!=null)
				out.attribute("", "provid", csl.provid.toString());
			if(csl.signinginstructionsset!=null)
				out.attribute("","signinginstructionsset",csl.signinginstructionsset.toString());
			if(csl.allowcomments!=null)
				out.attribute("","allowcomments",csl.allowcomments.toString());
			if(csl.showsigndate!=null)
				out.attribute("","showsigndate",csl.showsigndate.toString());	
			if(csl.suggestedsigner!=null)
				out.attribute("urn:schemas-microsoft-com:office:office","suggestedsigner",csl.suggestedsigner.toString());
			if(csl.suggestedsigner2!=null)
				out.attribute("urn:schemas-microsoft-com:office:office","suggestedsigner2",csl.suggestedsigner2.toString());
			if(csl.suggestedsigneremail!=null)
				out.attribute("urn:schemas-microsoft-com:office:office","suggestedsigneremail",csl.suggestedsigneremail.toString());
			if(csl.signinginstructions!=null)
				out.attribute("","signinginstructions",csl.signinginstructions.toString());
			if(csl.addlxml!=null)
				out.attribute("","addlxml", csl.addlxml.toString());
			if(csl.sigprovurl!=null)
				out.attribute("","sigprovurl",csl.sigprovurl.toString());
			
			// Children are written in insertion order; a default-constructed instance has none, so
			// the element closes right after its attributes.
			Iterator<OfficeElement> children = csl.getMembers();
			while (children.hasNext()) {
				OfficeElement child = children.next();
				child.serialize(child, out,child.getTagName());
			}
			
			out.endTag("urn:schemas-microsoft-com:office:office",attr);
			
		}
		catch(Exception e2)
		{
			System.err.println ("CT_SignatureLine");
			System.err.println (e2);
		}
	}
}
