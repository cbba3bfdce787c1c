/*
 * Records a tracked change to run properties as one XML element: the attributes id, author and an
 * optional date, plus child elements. appendMember keeps children in order and caches a
 * CT_RPrOriginal child in rPr. serialize writes the attributes first and then the children.
 */
package com.lanrobex.office.opc.wml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_RPrChange extends OfficeElement {

	public Iterator<OfficeElement> getMembers() {
		return this.members.iterator();
	}

	public void appendMember(OfficeElement e) {
		members.add(e);
		if (CT_RPrOriginal.class.isInstance(e)) {
			this.rPr = (CT_RPrOriginal) e;

		}
	}

	/**
	 * Accepts only CT_RPrOriginal instances, judged by isInstance on the element itself.
	 */
	public boolean isValidateMember(OfficeElement o) {
		Class<? extends OfficeElement> cls = o.getClass();
		if (CT_RPrOriginal.class.isInstance(o))
			return true;
		return false;
	}

	@Override
	public void serialize(OfficeElement x, XmlSerializer serializer,
			String tagname) {
		try {
			CT_RPrChange obj = (CT_RPrChange) x;
			serializer.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tagname);
			// XmlSerializer takes attributes only right after startTag and before any child
			// content, so all three are written before the loop. id and author are converted with
			// toString, so a null in either raises an exception that the catch below prints.
			serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "id",
					obj.id.toString());
			serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "author",
					obj.author.toString());
			// date is optional
			if (obj.date != null)
				serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "date", obj.date.toString());
			Iterator<OfficeElement> itr = obj.getMembers();
			while (itr.hasNext()) {
				OfficeElement e = itr.next();
				e.serialize(e, serializer, e.getTagName());
			}
			serializer.endTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tagname);
		} catch (Exception e) {

			System.err.println("CT_RPrChange");
			System.err.println(e);
		}
	}

	private static final long serialVersionUID = 0xffffffffffffffffl;

	@Nonnull
	public String id;
	@Nonnull
	public String author;
	@Nullable
	public String date;
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();

	public CT_RPrOriginal rPr;

}
