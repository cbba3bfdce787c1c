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
 * complexType: Through Wrapping. This element specifies the vertices of the
 * wrapping polygon. <br>
 * <br>
 * 
 * <b>Children: </b>wrapPolygon<br>
 * <br>
 * 
 * <b>Schema component:</b><br>
 * 
 * &lt;complexType name="CT_WrapThrough"&gt; <br>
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
public class CT_WrapThrough extends OfficeElement {

	private static final long serialVersionUID = -1L;

	@Nonnull
	public java.lang.String wrapText;

	@Nullable
	public Long distL;

	@Nullable
	public Long distR;

	public com.lanrobex.office.opc.dml.wordprocessingDrawing.CT_WrapPath wrapPolygon;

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

		if (CT_WrapPath.class.isInstance(member)) {
			// A later CT_WrapPath replaces this field, but every appended one stays in members and
			// is written.
			wrapPolygon = (CT_WrapPath) member;
		}

	}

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

			CT_WrapThrough ele = (CT_WrapThrough) context;
			w.startTag(TAG_NS, tagName);

			// wrapText must be set before serialize. A null throws after the start tag has been
			// written.
			w.attribute("", "wrapText", ele.wrapText.toString());
			// distL and distR appear only when non-null, each as the decimal text of the Long.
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
			// Failures are printed and passed on to the caller as an unchecked exception.
			System.err.println("CT_WrapThrough");
			System.err.println(e);
			throw new RuntimeException("CT_WrapThrough", e);
		}

	}

}
