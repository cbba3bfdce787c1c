/*
 * Models a tight text-wrap element and writes it as XML. Children given to appendMember are kept
 * in order in members, and a CT_WrapPath child is also stored in wrapPolygon. serialize writes the
 * start tag, wrapText, the distance attributes that are set, then each member in append order,
 * then the end tag.
 */
package com.lanrobex.office.opc.dml.wordprocessingDrawing;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

/**
 * <p>
 * complexType: Tight Wrapping. This element specifies the vertices of the
 * wrapping polygon. <br>
 * <br>
 * 
 * <b>Children:</b>wrapPolygon <br>
 * <br>
 * 
 * <b>Schema component:</b><br>
 * 
 * &lt;complexType name="CT_WrapTight"&gt; <br>
 * 
 * &lt;sequence&gt; <br>
 * 
 * &lt;element name="wrapPolygon" type="CT_WrapPath"/&gt; <br>
 * 
 * &lt;/sequence&gt; <br>
 * 
 * &lt;attribute name="wrapText" type="ST_WrapText" use="required"/&gt; <br>
 * 
 * &lt;attribute name="distL" type="ST_WrapDistance"/&gt; <br>
 * 
 * &lt;attribute name="distR" type="ST_WrapDistance"/&gt; <br>
 * 
 * &lt;/complexType&gt;
 * </p>
 * */

@NotThreadSafe
public class CT_WrapTight extends OfficeElement {

	private static final long serialVersionUID = -1L;

	@Nonnull
	public java.lang.String wrapText;

	@Nullable
	public Long distL;

	@Nullable
	public Long distR;

	public com.lanrobex.office.opc.dml.wordprocessingDrawing.CT_WrapPath wrapPolygon;

	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	/**
	 * Every member is kept, but only a CT_WrapPath sets wrapPolygon, so a second path replaces the
	 * field while both stay in members and both are written.
	 */
	public void appendMember(OfficeElement member) {

		members.add(member);

		if (CT_WrapPath.class.isInstance(member)) {

			wrapPolygon = (CT_WrapPath) member;
		}

	}

	/**
	 * Accepts CT_WrapPath or any subclass of it, and rejects everything else.
	 */
	public boolean isValidateMember(OfficeElement elem) {

		@SuppressWarnings("unchecked")
		Class<? extends OfficeElement> memberClass = (Class<? extends OfficeElement>) elem
				.getClass();

		if (CT_WrapPath.class.isAssignableFrom(memberClass)) {

			return true;
		}

		return false;

	}

	@SuppressWarnings("unused")
	@Override
	public void serialize(OfficeElement context, XmlSerializer w,
			String tagName) {

		try {

			final String TAG_NS = "http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing";

			CT_WrapTight ele = (CT_WrapTight) context;
			w.startTag(TAG_NS, tagName);

			// wrapText must be set before serialize; a null throws here, after the start tag is
			// written.
			w.attribute("", "wrapText", ele.wrapText.toString());
			// Each distance is left out when null; a distL of 5 is written as distL="5".
			if (ele.distL != null) {
				w.attribute("", "distL", ele.distL.toString());
			}
			if (ele.distR != null) {
				w.attribute("", "distR", ele.distR.toString());
			}

			Iterator<OfficeElement> iter = ele.getMembers();

			while (iter.hasNext()) {
				OfficeElement o = iter.next();
				// Each child writes itself under its own tag name, so output order follows append
				// order.
				o.serialize(o, w, o.getTagName());
			}

			w.endTag(TAG_NS, tagName);

		} catch (Exception e) {
			// Failures are printed to stderr and rethrown unchecked; tags already written stay in
			// the stream.
			System.err.println("CT_WrapTight");
			System.err.println(e);
			throw new RuntimeException(e);
		}

	}

}
