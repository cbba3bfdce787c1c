/*
 * Writes one chart element with an optional val attribute. val starts from a formatter result
 * instead of null. Children are written after the attribute in insertion order. appendMember does
 * not check them, although isValidateMember rejects every kind.
 */
package com.lanrobex.office.opc.dml.chart;

import com.lanrobex.office.opc.OfficeElement;
import com.lanrobex.office.opc.base.ITypeFormatter;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_BarDir extends OfficeElement {

	private static final long serialVersionUID = -1L;
	/**
	 * Starts from the formatter's result for "col" instead of being left unset. A null assigned
	 * later leaves the attribute out.
	 */
	public @Nullable
	String val = ITypeFormatter.StringFormatter.valueOf("col");
	@Nonnull
	private List<OfficeElement> members;

	public CT_BarDir() {
		super();
		members = new LinkedList<OfficeElement>();
	}

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement e) {
		members.add(e);
	}

	/**
	 * Always false, so no child kind is reported as valid. A null e throws at getClass.
	 */
	public boolean isValidateMember(OfficeElement e) {
		e.getClass();
		return false;
	}

	@Override
	public void serialize(OfficeElement xo, XmlSerializer s, String tagname) {
		try {
			CT_BarDir o = (CT_BarDir) xo;
			s.startTag("http://schemas.openxmlformats.org/drawingml/2006/chart", tagname);
			// The attribute has to come right after startTag, because XmlSerializer rejects
			// attributes once children have been written.
			if (o.val != null) s.attribute("", "val", o.val.toString());

			Iterator<OfficeElement> it = o.getMembers();
			while (it.hasNext()) {
				OfficeElement child = it.next();
				child.serialize(child, s, child.getTagName());
			}
			s.endTag("http://schemas.openxmlformats.org/drawingml/2006/chart", tagname);
		} catch (Exception e) {
			System.err.println("CT_BarDir");
			System.err.println(e);
			// Failures are wrapped in IllegalStateException after printing, with the class name as
			// the message and the original exception as the cause.
			throw new IllegalStateException("CT_BarDir", e);
		}
	}

}
