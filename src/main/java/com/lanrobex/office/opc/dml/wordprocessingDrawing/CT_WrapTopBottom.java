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
 * complexType: Top- and Bottom-Wrapping Definition. <br>
 * <br>
 * 
 * <b>Children:</b>effectExtent <br>
 * <br>
 * 
 * <b>Schema component:</b><br>
 * 
 * &lt;complexType name="CT_WrapTopBottom"&gt; <br>
 * 
 * &lt;sequence&gt; <br>
 * 
 * &lt;element name="effectExtent" type="CT_EffectExtent" minOccurs="0"&gt;
 * <br>
 * 
 * &lt;/sequence&gt; <br>
 * 
 * &lt;attribute name="distT" type="ST_WrapDistance"/&gt; <br>
 * 
 * &lt;attribute name="distB" type="ST_WrapDistance"/&gt; <br>
 * 
 * &lt;/complexType&gt;
 * </p>
 * */

@NotThreadSafe
public class CT_WrapTopBottom extends OfficeElement {

	private static final long serialVersionUID = -1L;

	@Nullable
	public Long distT;

	@Nullable
	public Long distB;

	public CT_EffectExtent effectExtent;

	/**
	 * Children are kept in arrival order, and serialize writes them after the two optional
	 * distances.
	 */
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement member) {

		members.add(member);

		if (CT_EffectExtent.class.isInstance(member)) {
			// The last appended effectExtent is kept here, and all of them stay in members and are
			// written.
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

			// Fields come from context, which must be a CT_WrapTopBottom.
			CT_WrapTopBottom ele = (CT_WrapTopBottom) context;
			w.startTag(TAG_NS, tagName);

			// Both attributes are optional, so an element with neither writes only the tag and its
			// children.
			if (ele.distT != null) {
				w.attribute("", "distT", ele.distT.toString());
			}
			if (ele.distB != null) {
				w.attribute("", "distB", ele.distB.toString());
			}

			Iterator<OfficeElement> iter = ele.getMembers();

			while (iter.hasNext()) {
				OfficeElement o = iter.next();
				o.serialize(o, w, o.getTagName());
			}

			w.endTag(TAG_NS, tagName);

		} catch (Exception e) {
			// Failures are printed and rethrown, so a partly written element is not passed over
			// silently.
			System.err.println("CT_WrapTopBottom");
			System.err.println(e);
			throw new RuntimeException("CT_WrapTopBottom", e);
		}

	}

}
