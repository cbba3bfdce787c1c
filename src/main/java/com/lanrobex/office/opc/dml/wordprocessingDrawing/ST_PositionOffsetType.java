package com.lanrobex.office.opc.dml.wordprocessingDrawing;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

/**
 * <p>
 * simpleType: Position Offset. The integer value is written as the text
 * content of the element.
 * </p>
 * */

@NotThreadSafe
public class ST_PositionOffsetType extends OfficeElement {

	private static final long serialVersionUID = -1L;

	/**
	 * The value is written via Integer.toString, so -9525 becomes the text "-9525". It must be
	 * non-null when serialize runs.
	 */
	@Nonnull
	public Integer val;

	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement member) {

		members.add(member);

	}

	@SuppressWarnings("unused")
	public boolean isValidateMember(OfficeElement elem) {

		@SuppressWarnings("unchecked")
		Class<? extends OfficeElement> memberClass = (Class<? extends OfficeElement>) elem
				.getClass();

		// This is always false: the offset is carried as text and takes no child elements.
		return false;

	}

	@SuppressWarnings("unused")
	@Override
	public void serialize(OfficeElement context, XmlSerializer w,
			String tagName) {

		try {

			final String TAG_NS = "http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing";

			ST_PositionOffsetType ele = (ST_PositionOffsetType) context;
			w.startTag(TAG_NS, tagName);

			// A null val throws here, after the start tag is out, and the catch below passes it on
			// to the caller.
			w.text(ele.val.toString());

			Iterator<OfficeElement> iter = ele.getMembers();

			while (iter.hasNext()) {
				OfficeElement o = iter.next();
				o.serialize(o, w, o.getTagName());
			}

			w.endTag(TAG_NS, tagName);

		} catch (Exception e) {
			System.err.println("ST_PositionOffsetType");
			System.err.println(e);
			throw new RuntimeException(e);
		}

	}

}
