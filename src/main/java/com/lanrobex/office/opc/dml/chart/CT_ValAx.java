/*
 * Holds the children of one element in the DrawingML chart namespace as an ordered list and writes
 * them back out as nested XML. Callers add children with appendMember, may ask isValidateMember
 * whether a child's type is one this element accepts, and can read the list back through
 * getMembers. serialize opens the element under the caller's tag, has each child write itself in
 * insertion order, then closes the element, so the XML nesting mirrors the nesting of these
 * objects.
 */
package com.lanrobex.office.opc.dml.chart;

import com.lanrobex.office.opc.OfficeElement;
import com.lanrobex.office.opc.dml.CT_ShapeProperties;
import com.lanrobex.office.opc.dml.CT_TextBody;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_ValAx extends OfficeElement {
	private static final long serialVersionUID = -1L;

	/**
	 * Children are kept in the order they were appended, and serialize writes them in that same
	 * order; nothing here checks their types or rejects null or repeated entries.
	 */
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement member) {
		members.add(member);
	}

	/**
	 * A member is accepted when it is an instance of any listed type, subclasses included. Because
	 * member itself is passed to isInstance, a null argument matches nothing and yields false
	 * instead of throwing. appendMember never calls this check, so it only takes effect where
	 * callers choose to use it.
	 */
	public boolean isValidateMember(OfficeElement member) {
		OfficeElement cls = member;
		if (CT_UnsignedInt.class.isInstance(cls)) {
			return true;
		}
		if (CT_Scaling.class.isInstance(cls)) {
			return true;
		}
		if (CT_Boolean.class.isInstance(cls)) {
			return true;
		}
		if (CT_AxPos.class.isInstance(cls)) {
			return true;
		}
		if (CT_ChartLines.class.isInstance(cls)) {
			return true;
		}
		if (CT_ChartLines.class.isInstance(cls)) {
			return true;
		}
		if (CT_Title.class.isInstance(cls)) {
			return true;
		}
		if (CT_NumFmt.class.isInstance(cls)) {
			return true;
		}
		if (CT_TickMark.class.isInstance(cls)) {
			return true;
		}
		if (CT_TickMark.class.isInstance(cls)) {
			return true;
		}
		if (CT_TickLblPos.class.isInstance(cls)) {
			return true;
		}
		if (CT_ShapeProperties.class.isInstance(cls)) {
			return true;
		}
		if (CT_TextBody.class.isInstance(cls)) {
			return true;
		}
		if (CT_UnsignedInt.class.isInstance(cls)) {
			return true;
		}
		if (CT_Crosses.class.isInstance(cls)) {
			return true;
		}
		if (CT_Double.class.isInstance(cls)) {
			return true;
		}
		if (CT_CrossBetween.class.isInstance(cls)) {
			return true;
		}
		if (CT_AxisUnit.class.isInstance(cls)) {
			return true;
		}
		if (CT_AxisUnit.class.isInstance(cls)) {
			return true;
		}
		if (CT_DispUnits.class.isInstance(cls)) {
			return true;
		}
		if (CT_ExtensionList.class.isInstance(cls)) {
			return true;
		}
		return false;
	}

	@Override
	public void serialize(OfficeElement obj, XmlSerializer serializer, String tag) {
		try {
			// If obj is some other element type, this cast throws ClassCastException, which the
			// catch below reports.
			CT_ValAx src = (CT_ValAx) obj;
			serializer.startTag("http://schemas.openxmlformats.org/drawingml/2006/chart", tag);
			for (Iterator<OfficeElement> it = src.getMembers(); it.hasNext();) {
				OfficeElement child = it.next();
				// Each child writes itself under the name its own getTagName returns, so the tag
				// passed in here names only this element.
				child.serialize(child, serializer, child.getTagName());
			}
			serializer.endTag("http://schemas.openxmlformats.org/drawingml/2006/chart", tag);
		}
		catch (Exception ex) {
			// Errors are printed to standard error and not rethrown, so the caller gets a normal
			// return whatever had been written before the failure.
			System.err.println("CT_ValAx");
			System.err.println(ex);
		}
	}
}
