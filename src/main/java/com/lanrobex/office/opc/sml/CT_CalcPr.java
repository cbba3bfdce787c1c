/*
 * Holds calculation settings in public fields and writes them as attributes of one element whose
 * tag is started and ended with no namespace. Boolean settings are written as "1" only when true
 * and are left out when false or null. All other settings are written through toString whenever
 * they are non-null. isValidateMember rejects every element, yet any children added through
 * appendMember are still written after the attributes.
 */
package com.lanrobex.office.opc.sml;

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
public class CT_CalcPr extends OfficeElement
{

	private static final long serialVersionUID = -1L;

	@Nullable
	public Long calcId;

	/**
	 * calcMode and refMode are strings parsed through ITypeFormatter and are written verbatim
	 * whenever they are non-null.
	 */
	@Nullable
	public String calcMode = ITypeFormatter.StringFormatter.valueOf("auto");

	@Nullable
	public Boolean fullCalcOnLoad = ITypeFormatter.BooleanFormatter.valueOf("false");

	@Nullable
	public String refMode = ITypeFormatter.StringFormatter.valueOf("A1");

	@Nullable
	public Boolean iterate = ITypeFormatter.BooleanFormatter.valueOf("false");

	/**
	 * Numeric settings use toString: a Long holding 100 is written as iterateCount="100", and a
	 * Double holding 0.001 is written by Double.toString as iterateDelta="0.001".
	 */
	@Nullable
	public Long iterateCount = ITypeFormatter.LongFormatter.valueOf("100");

	@Nullable
	public Double iterateDelta = ITypeFormatter.DoubleFormatter.valueOf("0.001");

	@Nullable
	public Boolean fullPrecision = ITypeFormatter.BooleanFormatter.valueOf("true");

	@Nullable
	public Boolean calcCompleted = ITypeFormatter.BooleanFormatter.valueOf("true");

	@Nullable
	public Boolean calcOnSave = ITypeFormatter.BooleanFormatter.valueOf("true");

	@Nullable
	public Boolean concurrentCalc = ITypeFormatter.BooleanFormatter.valueOf("true");

	/**
	 * concurrentManualCount and forceFullCalc have no default, so they are left out of the output
	 * until a caller assigns them.
	 */
	@Nullable
	public Long concurrentManualCount;

	@Nullable
	public Boolean forceFullCalc;

	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();

	public Iterator<OfficeElement> getMembers()
	{
		return this.members.iterator();
	}

	public void appendMember(OfficeElement elem)
	{
		this.members.add(elem);
	}

	/**
	 * The getClass call only throws for a null elem; every non-null element is rejected.
	 */
	public boolean isValidateMember(OfficeElement elem)
	{
		elem.getClass();
		return false;
	}

	@Override
	public void serialize(OfficeElement officeElement, XmlSerializer s, String tagName)
	{

		try
		{
			CT_CalcPr elem = (CT_CalcPr) officeElement;
			// A null namespace writes the element without the SpreadsheetML namespace that the
			// sibling classes use, and endTag has to pass the same null so the tags match.
			s.startTag(null, tagName);

			if (this.calcId != null)
				s.attribute("", "calcId", elem.calcId.toString());
			if (this.calcMode != null)
				s.attribute("", "calcMode", elem.calcMode.toString());
			// Boolean attributes use "1" for true and are omitted otherwise: iterate=true gives
			// iterate="1", while iterate=false writes nothing, so an explicit false is never
			// emitted.
			if (this.fullCalcOnLoad != null && this.fullCalcOnLoad)
				s.attribute("", "fullCalcOnLoad", "1");
			if (this.refMode != null)
				s.attribute("", "refMode", elem.refMode.toString());
			if (this.iterate != null && this.iterate)
				s.attribute("", "iterate", "1");
			if (this.iterateCount != null)
				s.attribute("", "iterateCount", elem.iterateCount.toString());
			if (this.iterateDelta != null)
				s.attribute("", "iterateDelta", elem.iterateDelta.toString());
			if (this.fullPrecision != null && this.fullPrecision)
				s.attribute("", "fullPrecision", "1");
			if (this.calcCompleted != null && this.calcCompleted)
				s.attribute("", "calcCompleted", "1");
			if (this.calcOnSave != null && this.calcOnSave)
				s.attribute("", "calcOnSave", "1");
			if (this.concurrentCalc != null && this.concurrentCalc)
				s.attribute("", "concurrentCalc", "1");
			if (this.concurrentManualCount != null)
				s.attribute("", "concurrentManualCount", elem.concurrentManualCount.toString());
			if (this.forceFullCalc != null && this.forceFullCalc)
				s.attribute("", "forceFullCalc", "1");

			Iterator<OfficeElement> iter = elem.getMembers();
			while (iter.hasNext())
			{
				OfficeElement child = iter.next();
				child.serialize(child, s, child.getTagName());
			}

			s.endTag(null, tagName);
		} catch (Exception e)
		{
			// Exceptions are printed with the class name and not rethrown, so the caller gets no
			// failure signal.
			System.err.println("CT_CalcPr");
			System.err.println(e);
		}

	}
}
