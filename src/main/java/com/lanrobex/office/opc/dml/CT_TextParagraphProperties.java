/*
 * Holds the optional attributes and child elements of DrawingML paragraph properties and writes
 * them as XML. Each attribute field is null when unset, and serialize writes only the non-null
 * ones, in a fixed order, before writing the children in insertion order. Numbers and booleans are
 * rendered with toString, so marL set to 0 still produces marL="0" and rtl set to FALSE produces
 * rtl="false"; only null leaves an attribute out.
 */
package com.lanrobex.office.opc.dml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_TextParagraphProperties extends OfficeElement {

	private static final long serialVersionUID = -1L;

	@Nullable
	public Integer marL;
	
	@Nullable
	public Integer marR;
	
	@Nullable
	public Integer lvl;
	
	@Nullable
	public Integer indent;

	@Nullable
	public String algn;
	
	@Nullable
	public String defTabSz;
	
	@Nullable
	public Boolean rtl;
	
	@Nullable
	public Boolean eaLnBrk;
	
	@Nullable
	public String fontAlgn;
	
	@Nullable
	public Boolean latinLnBrk;
	
	@Nullable
	public Boolean hangingPunct;

	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement e) {
		members.add(e);
	}

	/**
	 * Accepts spacing, bullet color, size, typeface and kind elements, tab stop lists, character
	 * properties and extension lists, including subclasses; anything else, such as a text run,
	 * yields false. A null element throws NullPointerException at getClass.
	 */
	public boolean isValidateMember(OfficeElement element) {
		@SuppressWarnings("unchecked")
		java.lang.Class<OfficeElement> cls = (Class<OfficeElement>) element.getClass();
		if (CT_TextSpacing.class.isAssignableFrom(cls)) {
			return true;
		} else if (CT_TextSpacing.class.isAssignableFrom(cls)) {
			return true;
		} else if (CT_TextSpacing.class.isAssignableFrom(cls)) {
			return true;
		} else if (CT_TextBulletColorFollowText.class.isAssignableFrom(cls)) {
			return true;
		} else if (CT_Color.class.isAssignableFrom(cls)) {
			return true;
		} else if (CT_TextBulletSizeFollowText.class.isAssignableFrom(cls)) {
			return true;
		} else if (CT_TextBulletSizePercent.class.isAssignableFrom(cls)) {
			return true;
		} else if (CT_TextBulletSizePoint.class.isAssignableFrom(cls)) {
			return true;
		} else if (CT_TextBulletTypefaceFollowText.class.isAssignableFrom(cls)) {
			return true;
		} else if (CT_TextFont.class.isAssignableFrom(cls)) {
			return true;
		} else if (CT_TextNoBullet.class.isAssignableFrom(cls)) {
			return true;
		} else if (CT_TextAutonumberBullet.class.isAssignableFrom(cls)) {
			return true;
		} else if (CT_TextCharBullet.class.isAssignableFrom(cls)) {
			return true;
		} else if (CT_TextBlipBullet.class.isAssignableFrom(cls)) {
			return true;
		} else if (CT_TextTabStopList.class.isAssignableFrom(cls)) {
			return true;
		} else if (CT_TextCharacterProperties.class.isAssignableFrom(cls)) {
			return true;
		} else if (CT_OfficeArtExtensionList.class.isAssignableFrom(cls)) {
			return true;
		}
		return false;
	}

	@Override
	public void serialize(OfficeElement element, XmlSerializer serializer, String tag) {
		try {

			CT_TextParagraphProperties instance = (CT_TextParagraphProperties) element;
			serializer.startTag("http://schemas.openxmlformats.org/drawingml/2006/main", tag);

			// optional attributes are written only when set
			if (instance.marL != null) {
				// Every attribute must be written before the first child, because the XmlPull
				// serializer only accepts attribute calls directly after startTag; moving this
				// block below the member loop would make these calls throw.
				serializer.attribute("", "marL", instance.marL.toString());
			}
			if (instance.marR != null) {
				serializer.attribute("", "marR", instance.marR.toString());
			}
			if (instance.lvl != null) {
				serializer.attribute("", "lvl", instance.lvl.toString());
			}
			if (instance.indent != null) {
				serializer.attribute("", "indent", instance.indent.toString());
			}
			if (instance.algn != null) {
				serializer.attribute("", "algn", instance.algn.toString());
			}
			if (instance.defTabSz != null) {
				serializer.attribute("", "defTabSz", instance.defTabSz.toString());
			}
			if (instance.rtl != null) {
				serializer.attribute("", "rtl", instance.rtl.toString());
			}
			if (instance.eaLnBrk != null) {
				serializer.attribute("", "eaLnBrk", instance.eaLnBrk.toString());
			}
			if (instance.fontAlgn != null) {
				serializer.attribute("", "fontAlgn", instance.fontAlgn.toString());
			}
			if (instance.latinLnBrk != null) {
				serializer.attribute("", "latinLnBrk", instance.latinLnBrk.toString());
			}
			if (instance.hangingPunct != null) {
				serializer.attribute("", "hangingPunct", instance.hangingPunct.toString());
			}

			Iterator<OfficeElement> eleIter = instance.getMembers();
			while (eleIter.hasNext()) {
				OfficeElement e = eleIter.next();
				e.serialize(e, serializer, e.getTagName());
			}

			serializer.endTag("http://schemas.openxmlformats.org/drawingml/2006/main", tag);
		} catch (Exception e) {
			System.err.println("CT_TextParagraphProperties");
			System.err.println(e);
			// The wrapper carries no message of its own, so its message is the cause's toString.
			throw new RuntimeException(e);
		}
	}
}
