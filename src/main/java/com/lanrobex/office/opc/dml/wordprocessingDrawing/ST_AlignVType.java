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
 * simpleType: Relative Vertical Alignment. The value is written as the text
 * content of the element. <br>
 * <br>
 * 
 * <b>Schema component: </b><br>
 * 
 * &lt;simpleType name="ST_AlignV"&gt; <br>
 * 
 * &lt;restriction base="xsd:string"&gt; <br>
 * 
 * &lt;enumeration value="top"/&gt; <br>
 * 
 * &lt;enumeration value="center"/&gt; <br>
 * 
 * &lt;enumeration value="bottom"/&gt; <br>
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
public class ST_AlignVType extends OfficeElement {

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

		// This rejects every element, since the value is carried as text rather than as children.
		return false;

	}

	@SuppressWarnings("unused")
	@Override
	public void serialize(OfficeElement context, XmlSerializer w,
			String tagName) {

		try {

			final String TAG_NS = "http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing";

			ST_AlignVType ele = (ST_AlignVType) context;
			w.startTag(TAG_NS, tagName);

			// With no members appended, a val of "bottom" becomes the element's whole text. A null
			// val throws after startTag and the failure reaches the caller.
			w.text(ele.val.toString());

			// Appended members still follow the text, though isValidateMember accepts none.
			Iterator<OfficeElement> iter = ele.getMembers();

			while (iter.hasNext()) {
				OfficeElement o = iter.next();
				o.serialize(o, w, o.getTagName());
			}

			w.endTag(TAG_NS, tagName);

		} catch (Exception e) {
			// Failures print the class name and the exception to stderr, and are then passed on
			// to the caller.
			System.err.println("ST_AlignVType");
			System.err.println(e);
			throw new RuntimeException(e);
		}

	}

}
