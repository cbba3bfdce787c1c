/*
 * Keeps an ordered list of child elements and writes them out as one chart-namespace element that
 * has no attributes. appendMember stores any child, and isValidateMember is a separate check that
 * callers can run first. serialize opens a tag under the name the caller passes, has each child
 * write itself, then closes the tag, printing any exception instead of rethrowing it.
 */
package com.lanrobex.office.opc.dml.chart;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_OfPieChart extends OfficeElement {
	public CT_OfPieChart() {
		super();
	}

	private static final  long  serialVersionUID  =  -1L;


	/**
	 * Members.
	 */
	@Nonnull
	private List<OfficeElement> members=new LinkedList<OfficeElement>(); 

	/**
	 * The iterator is over the live list, so appending while iterating makes the next call to
	 * next() throw ConcurrentModificationException.
	 */
	public Iterator<OfficeElement> getMembers(){return members.iterator();}
	public void appendMember(OfficeElement  child){members.add(child);}

	/**
	 * Accepts eleven child types, subclasses included: CT_OfPieType, CT_Boolean, CT_PieSer,
	 * CT_DLbls, CT_GapAmount, CT_SplitType, CT_Double, CT_CustSplit, CT_SecondPieSize,
	 * CT_ChartLines and CT_ExtensionList. Anything else returns false.
	 */
	public boolean isValidateMember(OfficeElement child) {
		// child must not be null, since getClass on null throws NullPointerException.
		Class<? extends OfficeElement> c = child.getClass();

		if (CT_OfPieType.class.isAssignableFrom(c)) {
			return true;
		}
		else if (CT_Boolean.class.isAssignableFrom(c)) {
			return true;
		}
		else if (CT_PieSer.class.isAssignableFrom(c)) {
			return true;
		}
		else if (CT_DLbls.class.isAssignableFrom(c)) {
			return true;
		}
		else if (CT_GapAmount.class.isAssignableFrom(c)) {
			return true;
		}
		else if (CT_SplitType.class.isAssignableFrom(c)) {
			return true;
		}
		else if (CT_Double.class.isAssignableFrom(c)) {
			return true;
		}
		else if (CT_CustSplit.class.isAssignableFrom(c)) {
			return true;
		}
		else if (CT_SecondPieSize.class.isAssignableFrom(c)) {
			return true;
		}
		else if (CT_ChartLines.class.isAssignableFrom(c)) {
			return true;
		}
		else if (CT_ExtensionList.class.isAssignableFrom(c)) {
			return true;
		}
		return false;
	}

	@Override
	public void serialize(OfficeElement element, XmlSerializer s, String nodeName) {
		try {
			// The cast runs before startTag, so a wrong element type writes nothing before the
			// catch.
			CT_OfPieChart e = (CT_OfPieChart)element;

			String uri = "http://schemas.openxmlformats.org/drawingml/2006/chart";
			s.startTag(uri, nodeName);

			// Members are written in the order they were appended. Nothing is reordered here, so
			// callers must append in the order the output needs.
			Iterator<OfficeElement> it = e.getMembers();
			while (it.hasNext()) {
				OfficeElement child = it.next();
				child.serialize(child, s, child.getTagName());
			}

			s.endTag(uri, nodeName);
		}catch (Exception ex) {
			// A child that fails after startTag leaves this element's tag unclosed, because endTag
			// is skipped.
			System.err.println("CT_OfPieChart");
			System.err.println(ex);
		}
	}
}
