package com.lanrobex.office.opc.dml.wordprocessingDrawing;

import com.lanrobex.office.opc.OfficeElement;
import com.lanrobex.office.opc.dml.CT_Point2D;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

/**
 * <p>
 * complexType: Wrapping Polygon. A wrapping polygon consists of a series of
 * connected points. <br>
 * <br>
 * 
 * <b>Children:</b>start lineTo <br>
 * <br>
 * 
 * <b>Schema component:</b><br>
 * 
 * &lt;complexType name="CT_WrapPath"&gt; <br>
 * 
 * &lt;sequence&gt; <br>
 * 
 * &lt;element name="start" type="CT_Point2D"/&gt; <br>
 * 
 * &lt;element name="lineTo" type="CT_Point2D" minOccurs="2" maxOccurs="unbounded"/
 * &gt; <br>
 * 
 * &lt;/sequence&gt; <br>
 * 
 * &lt;attribute name="edited" type="xsd:boolean"/&gt; <br>
 * 
 * &lt;/complexType&gt;
 * </p>
 * */

@NotThreadSafe
public class CT_WrapPath extends OfficeElement {

	private static final long serialVersionUID = -1L;

	@Nullable
	public java.lang.String edited;

	public com.lanrobex.office.opc.dml.CT_Point2D start;

	public java.util.List<com.lanrobex.office.opc.dml.CT_Point2D> lineTo;

	/**
	 * Children are kept in arrival order, and serialize writes this list, not start or lineTo, so
	 * the output follows the order of appendMember calls.
	 */
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();

	public CT_WrapPath() {

		// Allocated here so appendMember can add points without a null check.
		lineTo = new ArrayList<com.lanrobex.office.opc.dml.CT_Point2D>();

	}

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement member) {

		members.add(member);

		if (CT_Point2D.class.isInstance(member)) {
			CT_Point2D object = (CT_Point2D) member;

			// the tag name tells whether the point starts the path or extends it
			if ("start".equals(object.getTagName())) {
				// A later "start" point replaces this field, and both stay in members. Points with
				// any other tag name fill neither field but are still written.
				start = (CT_Point2D) object;
			} else if ("lineTo".equals(object.getTagName())) {
				lineTo.add((CT_Point2D) object);
			}

		}

	}

	public boolean isValidateMember(OfficeElement elem) {

		@SuppressWarnings("unchecked")
		Class<? extends OfficeElement> memberClass = (Class<? extends OfficeElement>) elem
				.getClass();

		if (CT_Point2D.class.isAssignableFrom(memberClass)) {

			return true;
		}

		else if (CT_Point2D.class.isAssignableFrom(memberClass)) {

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

			// Fields are read from context, not this, and a context of another class fails this
			// cast.
			CT_WrapPath ele = (CT_WrapPath) context;
			w.startTag(TAG_NS, tagName);

			if (ele.edited != null) {
				w.attribute("", "edited", ele.edited.toString());
			}

			Iterator<OfficeElement> iter = ele.getMembers();

			while (iter.hasNext()) {
				OfficeElement o = iter.next();
				o.serialize(o, w, o.getTagName());
			}

			w.endTag(TAG_NS, tagName);

		} catch (Exception e) {
			// Failures are printed and rethrown unchecked, so the caller sees the error; tags already
			// written stay in the stream.
			System.err.println("CT_WrapPath");
			System.err.println(e);
			throw new RuntimeException(e);
		}

	}

}
