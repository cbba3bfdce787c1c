/*
 * Keeps one chart series as an ordered list of child elements and writes it in the DrawingML chart
 * namespace. appendMember accepts any element. isValidateMember reports whether a child's kind is
 * one the series takes, including CT_ShapeProperties from the parent dml package. serialize writes
 * the children in insertion order and turns any failure into an IllegalStateException.
 */
package com.lanrobex.office.opc.dml.chart;

import com.lanrobex.office.opc.OfficeElement;
import com.lanrobex.office.opc.dml.CT_ShapeProperties;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_AreaSer extends OfficeElement {

	private static final long serialVersionUID = -1L;
	@Nonnull
	private List<OfficeElement> members;

	public CT_AreaSer() {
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
	 * Returns true as soon as any test matches, so the order of the tests does not change the
	 * result. A null e throws at getClass.
	 */
	public boolean isValidateMember(OfficeElement e) {
		Class<?> cls = e.getClass();
		if (CT_UnsignedInt.class.isAssignableFrom(cls))
			return true;
		if (CT_UnsignedInt.class.isAssignableFrom(cls))
			return true;
		if (CT_SerTx.class.isAssignableFrom(cls))
			return true;
		if (CT_ShapeProperties.class.isAssignableFrom(cls))
			return true;
		if (CT_PictureOptions.class.isAssignableFrom(cls))
			return true;
		if (CT_DPt.class.isAssignableFrom(cls))
			return true;
		if (CT_DLbls.class.isAssignableFrom(cls))
			return true;
		if (CT_Trendline.class.isAssignableFrom(cls))
			return true;
		if (CT_ErrBars.class.isAssignableFrom(cls))
			return true;
		if (CT_AxDataSource.class.isAssignableFrom(cls))
			return true;
		if (CT_NumDataSource.class.isAssignableFrom(cls))
			return true;
		if (CT_ExtensionList.class.isAssignableFrom(cls))
			return true;
		return false;
	}

	@Override
	public void serialize(OfficeElement xo, XmlSerializer s, String tagname) {
		try {
			CT_AreaSer o = (CT_AreaSer) xo;
			// With no members, the start tag is followed directly by the end tag, giving an empty
			// element.
			s.startTag("http://schemas.openxmlformats.org/drawingml/2006/chart", tagname);
			Iterator<OfficeElement> it = o.getMembers();
			while (it.hasNext()) {
				OfficeElement child = it.next();
				// Each child writes itself. Because getMembers returns an iterator over the live
				// list, appending during serialization makes the next call to next throw
				// ConcurrentModificationException.
				child.serialize(child, s, child.getTagName());
			}
			s.endTag("http://schemas.openxmlformats.org/drawingml/2006/chart", tagname);
		} catch (Exception e) {
			System.err.println("CT_AreaSer");
			System.err.println(e);
			// Wrapping ends the loop, so siblings after a failing child are not written.
			throw new IllegalStateException("CT_AreaSer", e);
		}
	}

}
