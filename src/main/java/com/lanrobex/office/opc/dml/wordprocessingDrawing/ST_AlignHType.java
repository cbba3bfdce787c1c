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
 * simpleType: Relative Horizontal Alignment. The value is written as the text
 * content of the element. <br>
 * <br>
 * 
 * <b>Schema component: </b><br>
 * 
 * &lt;simpleType name="ST_AlignH"&gt; <br>
 * 
 * &lt;restriction base="xsd:string"&gt; <br>
 * 
 * &lt;enumeration value="left"/&gt; <br>
 * 
 * &lt;enumeration value="center"/&gt; <br>
 * 
 * &lt;enumeration value="right"/&gt; <br>
 * 
 * &lt;enumeration value="inside"/&gt; <br>
 * 
 * &lt;enumeration value="outside"/&gt; <br>
 * 
 * &lt;/restriction&gt; <br>
 * 
 * &lt;/simpleType&gt;
 * </p>
 * */

@NotThreadSafe
public class ST_AlignHType extends OfficeElement {

	private static final long serialVersionUID = -1L;

	@Nonnull
	public String val;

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

		// This is always false: the simple type carries its value as text, so no child element is
		// accepted.
		return false;

	}

	@SuppressWarnings("unused")
	@Override
	public void serialize(OfficeElement context, XmlSerializer w,
			String tagName) {

		try {

			final String TAG_NS = "http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing";

			ST_AlignHType ele = (ST_AlignHType) context;
			w.startTag(TAG_NS, tagName);

			// val must be set before serialize. A null throws after the start tag is written and
			// is passed on to the caller below.
			w.text(ele.val.toString());

			// Members are written after the text, so any appended child follows the value inside
			// the same element.
			Iterator<OfficeElement> iter = ele.getMembers();

			while (iter.hasNext()) {
				OfficeElement o = iter.next();
				o.serialize(o, w, o.getTagName());
			}

			w.endTag(TAG_NS, tagName);

		} catch (Exception e) {
			System.err.println("ST_AlignHType");
			System.err.println(e);
			throw new IllegalStateException("ST_AlignHType", e);
		}

	}

}
