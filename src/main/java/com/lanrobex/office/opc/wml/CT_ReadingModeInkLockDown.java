/*
 * Holds four attribute values and writes them as attributes of one namespaced element, followed by
 * any appended children in append order. appendMember stores whatever it is given, while
 * isValidateMember returns false for every non-null element.
 */
package com.lanrobex.office.opc.wml;

import com.lanrobex.office.opc.OfficeElement;

import java.math.BigInteger;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

/**
 * Reading mode ink lock-down settings, written as the actualPg, w, h and fontSz attributes.
 */
@NotThreadSafe
public class CT_ReadingModeInkLockDown extends OfficeElement
{
	private static final long serialVersionUID = -1L;

	@Nonnull
	public String actualPg;

	@Nonnull
	public BigInteger w;

	@Nonnull
	public BigInteger h;

	@Nonnull
	public String fontSz;

	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement e) {
		members.add(e);
	}

	/**
	 * Returns false for any non-null e; a null e throws NullPointerException from getClass.
	 */
	public boolean isValidateMember(OfficeElement e) {
		Class<? extends OfficeElement> clz = e.getClass();
		return false;
	}

	@Override
	public void serialize(OfficeElement officeElement, XmlSerializer xmlSerializer, String tagName) {
		try {
			CT_ReadingModeInkLockDown ctReadingModeInkLockDown = ((CT_ReadingModeInkLockDown)officeElement);
			xmlSerializer.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tagName);
			// XmlPull requires attributes straight after startTag and before any child content, so
			// the four are written in the fixed order actualPg, w, h, fontSz ahead of the member
			// loop.
			xmlSerializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "actualPg", ctReadingModeInkLockDown.actualPg.toString());
			xmlSerializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w", ctReadingModeInkLockDown.w.toString());
			xmlSerializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "h", ctReadingModeInkLockDown.h.toString());
			xmlSerializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "fontSz", ctReadingModeInkLockDown.fontSz.toString());
			Iterator<OfficeElement> it = ctReadingModeInkLockDown.getMembers();
			while (it.hasNext()) {
				OfficeElement child = it.next();
				child.serialize(child, xmlSerializer, child.getTagName());
			}
			xmlSerializer.endTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tagName);
		}
		catch (Exception e) {
			System.err.println("CT_ReadingModeInkLockDown");
			System.err.println(e);
		}
	}
}
