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
 * complexType: Square-Wrapping Definition. <br>
 * <br>
 * 
 * <b>Children:</b>effectExtent <br>
 * <br>
 * 
 * <b>Schema component:</b><br>
 * 
 * &lt;complexType name="CT_WrapSquare"&gt; <br>
 * 
 * &lt;sequence&gt; <br>
 * 
 * &lt;element name="effectExtent" type="CT_EffectExtent" minOccurs="0"&gt;
 * <br>
 * 
 * &lt;/sequence&gt; <br>
 * 
 * &lt;attribute name="wrapText" type="ST_WrapText" use="required"/&gt; <br>
 * 
 * &lt;attribute name="distT" type="ST_WrapDistance"/&gt; <br>
 * 
 * &lt;attribute name="distB" type="ST_WrapDistance"/&gt; <br>
 * 
 * &lt;attribute name="distL" type="ST_WrapDistance"/&gt; <br>
 * 
 * &lt;attribute name="distR" type="ST_WrapDistance"/&gt; <br>
 * 
 * &lt;/complexType&gt;
 * </p>
 * */

@NotThreadSafe
public class CT_WrapSquare extends OfficeElement {

	private static final long serialVersionUID = -1L;

	@Nonnull
	public java.lang.String wrapText;

	@Nullable
	public Long distT;

	@Nullable
	public Long distB;

	@Nullable
	public Long distL;

	@Nullable
	public Long distR;

	public CT_EffectExtent effectExtent;

	/**
	 * Children are kept in arrival order and are written by serialize in that order, after the
	 * attributes.
	 */
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement member) {

		members.add(member);

		if (CT_EffectExtent.class.isInstance(member)) {
			// A later effectExtent replaces this field, while every one appended stays in members
			// and is written.
			effectExtent = (CT_EffectExtent) member;
		}

	}

	public boolean isValidateMember(OfficeElement elem) {

		@SuppressWarnings("unchecked")
		Class<? extends OfficeElement> memberClass = (Class<? extends OfficeElement>) elem
				.getClass();

		if (CT_EffectExtent.class.isAssignableFrom(memberClass)) {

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

			CT_WrapSquare ele = (CT_WrapSquare) context;
			w.startTag(TAG_NS, tagName);

			// wrapText is written unconditionally and must be set. A null here throws after the
			// start tag is already out.
			w.attribute("", "wrapText", ele.wrapText.toString());
			// Optional distances are written only when non-null, in the fixed order T, B, L, R. A
			// distT of 114300 writes distT="114300".
			if (ele.distT != null) {
				w.attribute("", "distT", ele.distT.toString());
			}
			if (ele.distB != null) {
				w.attribute("", "distB", ele.distB.toString());
			}
			if (ele.distL != null) {
				w.attribute("", "distL", ele.distL.toString());
			}
			if (ele.distR != null) {
				w.attribute("", "distR", ele.distR.toString());
			}

			Iterator<OfficeElement> iter = ele.getMembers();

			while (iter.hasNext()) {
				OfficeElement o = iter.next();
				o.serialize(o, w, o.getTagName());
			}

			w.endTag(TAG_NS, tagName);

		} catch (Exception e) {
			// Failures are printed and rethrown unchecked, so the caller does not continue with a
			// partly written element.
			System.err.println("CT_WrapSquare");
			System.err.println(e);
			throw new IllegalStateException("CT_WrapSquare", e);
		}

	}

}
