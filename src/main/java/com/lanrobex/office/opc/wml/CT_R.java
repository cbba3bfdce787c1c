/*
 * Models a run element with three optional rsid attributes, an ordered list of all children, and
 * typed fields that index those children by kind. appendMember stores each child in the ordered
 * list and then files it by class into the matching list or the rPr field. For CT_Text, CT_Empty
 * and CT_FtnEdnRef it also uses the tag name to pick the list. serialize writes only the ordered
 * list, so the typed fields do not shape the XML. isValidateMember reports whether a child's class
 * is among those appendMember files, but appendMember itself does not call it.
 */
package com.lanrobex.office.opc.wml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_R extends OfficeElement
{
	private static final long serialVersionUID = -1L;
	@Nullable
	public String rsidRPr;
	@Nullable
	public String rsidDel;
	@Nullable
	public String rsidR;

	/**
	 * Single source of output: every appended child lands here, and the typed fields below hold
	 * the same references grouped by kind.
	 */
	@Nonnull
	private List<OfficeElement> members;
	/**
	 * Holds only the last CT_RPr appended; if two are appended, both stay in members and both are
	 * serialized, but rPr points to the second.
	 */
	public CT_RPr rPr;
	/**
	 * Typed lists are public and start empty, never null; adding to them directly leaves the
	 * serialized output unchanged.
	 */
	public List<CT_Br> br;
	public List<CT_Text> t;
	public List<CT_Rel> contentPart;
	public List<CT_Text> delText;
	public List<CT_Text> instrText;
	public List<CT_Text> delInstrText;
	public List<CT_Empty> noBreakHyphen;
	public List<CT_Empty> softHyphen;
	public List<CT_Empty> dayShort;
	public List<CT_Empty> monthShort;
	public List<CT_Empty> yearShort;
	public List<CT_Empty> dayLong;
	public List<CT_Empty> monthLong;
	public List<CT_Empty> yearLong;
	public List<CT_Empty> annotationRef;
	public List<CT_Empty> footnoteRef;
	public List<CT_Empty> endnoteRef;
	public List<CT_Empty> separator;
	public List<CT_Empty> continuationSeparator;
	public List<CT_Sym> sym;
	public List<CT_Empty> pgNum;
	public List<CT_Empty> cr;
	public List<CT_Empty> tab;
	public List<CT_Object> object;
	public List<CT_Picture> pict;
	public List<CT_FldChar> fldChar;
	public List<CT_Ruby> ruby;
	public List<CT_FtnEdnRef> footnoteReference;
	public List<CT_FtnEdnRef> endnoteReference;
	public List<CT_Markup> commentReference;
	public List<CT_Drawing> drawing;
	public List<CT_PTab> ptab;
	public List<CT_Empty> lastRenderedPageBreak;

	public CT_R()
	{
		// Only rPr stays null, until a CT_RPr is appended.
		members = new LinkedList<OfficeElement>();
		br = new ArrayList<CT_Br>();
		t = new ArrayList<CT_Text>();
		contentPart = new ArrayList<CT_Rel>();
		delText = new ArrayList<CT_Text>();
		instrText = new ArrayList<CT_Text>();
		delInstrText = new ArrayList<CT_Text>();
		noBreakHyphen = new ArrayList<CT_Empty>();
		softHyphen = new ArrayList<CT_Empty>();
		dayShort = new ArrayList<CT_Empty>();
		monthShort = new ArrayList<CT_Empty>();
		yearShort = new ArrayList<CT_Empty>();
		dayLong = new ArrayList<CT_Empty>();
		monthLong = new ArrayList<CT_Empty>();
		yearLong = new ArrayList<CT_Empty>();
		annotationRef = new ArrayList<CT_Empty>();
		footnoteRef = new ArrayList<CT_Empty>();
		endnoteRef = new ArrayList<CT_Empty>();
		separator = new ArrayList<CT_Empty>();
		continuationSeparator = new ArrayList<CT_Empty>();
		sym = new ArrayList<CT_Sym>();
		pgNum = new ArrayList<CT_Empty>();
		cr = new ArrayList<CT_Empty>();
		tab = new ArrayList<CT_Empty>();
		object = new ArrayList<CT_Object>();
		pict = new ArrayList<CT_Picture>();
		fldChar = new ArrayList<CT_FldChar>();
		ruby = new ArrayList<CT_Ruby>();
		footnoteReference = new ArrayList<CT_FtnEdnRef>();
		endnoteReference = new ArrayList<CT_FtnEdnRef>();
		commentReference = new ArrayList<CT_Markup>();
		drawing = new ArrayList<CT_Drawing>();
		ptab = new ArrayList<CT_PTab>();
		lastRenderedPageBreak = new ArrayList<CT_Empty>();

	}

	public Iterator<OfficeElement> getMembers()
	{
		return members.iterator();
	}

	public void appendMember(OfficeElement member)
	{
		// Added before the type dispatch, so a child is serialized even when no branch matches,
		// such as an unlisted class or a CT_Text whose tag name is none of the four below.
		members.add(member);

		// Branches are tested in order with isInstance, which also matches subclasses, and only
		// the first matching branch files the child.
		if (CT_RPr.class.isInstance(member))
		{
			rPr = (CT_RPr) member;
		}
		else if (CT_Br.class.isInstance(member))
		{
			br.add((CT_Br) member);
		}
		else if (CT_Text.class.isInstance(member))

		{
			CT_Text temp = (CT_Text) member;
			// The tag name, compared case-sensitively, picks the list: a CT_Text tagged delText
			// goes only to delText, while one tagged text is kept only in members.
			if (temp.getTagName().equals("t"))
				t.add(temp);
			else if (temp.getTagName().equals("delText"))
				delText.add(temp);
			else if (temp.getTagName().equals("instrText"))
				instrText.add(temp);
			else if (temp.getTagName().equals("delInstrText"))
				delInstrText.add(temp);
		}

		else if (CT_Rel.class.isInstance(member))
		{
			// Every CT_Rel child is filed here, whatever its tag name.
			contentPart.add((CT_Rel) member);
		}
		else if (CT_Empty.class.isInstance(member))
		{
			CT_Empty temp = (CT_Empty) member;
			// Same scheme as CT_Text over seventeen tag names; a CT_Empty with any other tag name
			// is filed nowhere but members.
			if (temp.getTagName().equals("noBreakHyphen"))
				noBreakHyphen.add(temp);
			else if (temp.getTagName().equals("softHyphen"))
				softHyphen.add(temp);
			else if (temp.getTagName().equals("dayShort"))
				dayShort.add(temp);
			else if (temp.getTagName().equals("monthShort"))
				monthShort.add(temp);
			else if (temp.getTagName().equals("yearShort"))
				yearShort.add(temp);
			else if (temp.getTagName().equals("dayLong"))
				dayLong.add(temp);
			else if (temp.getTagName().equals("monthLong"))
				monthLong.add(temp);
			else if (temp.getTagName().equals("yearLong"))
				yearLong.add(temp);
			else if (temp.getTagName().equals("annotationRef"))
				annotationRef.add(temp);
			else if (temp.getTagName().equals("footnoteRef"))
				footnoteRef.add(temp);
			else if (temp.getTagName().equals("endnoteRef"))
				endnoteRef.add(temp);
			else if (temp.getTagName().equals("separator"))
				separator.add(temp);
			else if (temp.getTagName().equals("continuationSeparator"))
				continuationSeparator.add(temp);
			else if (temp.getTagName().equals("pgNum"))
				pgNum.add(temp);
			else if (temp.getTagName().equals("cr"))
				cr.add(temp);
			else if (temp.getTagName().equals("tab"))
				tab.add(temp);
			else if (temp.getTagName().equals("lastRenderedPageBreak"))
				lastRenderedPageBreak.add(temp);
		}

		else if (CT_Sym.class.isInstance(member))
		{
			sym.add((CT_Sym) member);
		}

		else if (CT_Object.class.isInstance(member))
		{
			object.add((CT_Object) member);
		}

		else if (CT_Picture.class.isInstance(member))
		{
			pict.add((CT_Picture) member);
		}

		else if (CT_FldChar.class.isInstance(member))
		{
			fldChar.add((CT_FldChar) member);
		}

		else if (CT_Ruby.class.isInstance(member))
		{
			ruby.add((CT_Ruby) member);
		}

		else if (CT_FtnEdnRef.class.isInstance(member))
		{
			CT_FtnEdnRef temp = (CT_FtnEdnRef) member;
			// Footnote and endnote references share one class and are told apart only by tag name;
			// any other tag name leaves the child only in members.
			if (temp.getTagName().equals("footnoteReference"))
				footnoteReference.add(temp);
			else if (temp.getTagName().equals("endnoteReference"))
				endnoteReference.add(temp);

		}
		else if (CT_Markup.class.isInstance(member))
		{
			// Every CT_Markup goes to commentReference, whatever its tag name.
			commentReference.add((CT_Markup) member);
		}

		else if (CT_Drawing.class.isInstance(member))
		{
			drawing.add((CT_Drawing) member);
		}

		else if (CT_PTab.class.isInstance(member))
		{
			ptab.add((CT_PTab) member);
		}

	}

	@SuppressWarnings("unchecked")
	public boolean isValidateMember(OfficeElement member)
	{
		// Casting to the member's own runtime class leaves the reference unchanged; the getClass
		// call makes a null member throw NullPointerException.
		OfficeElement memberClass = member.getClass().cast(member);

		// Gives true when member is an instance, including a subclass instance, of any class
		// appendMember dispatches on. Unlike appendMember, tag names are not checked, so a
		// CT_Empty tagged foo counts as valid yet is filed only in members.
		if (CT_RPr.class.isInstance(memberClass))
		{
			return true;
		}
		// CT_Br
		else if (CT_Br.class.isInstance(memberClass))
		{
			return true;
		}
		// CT_Text
		else if (CT_Text.class.isInstance(memberClass))

		{
			return true;
		}
		// CT_Rel
		else if (CT_Rel.class.isInstance(memberClass))
		{
			return true;
		}
		// CT_Text
		else if (CT_Text.class.isInstance(memberClass))
		{
			return true;
		}
		// CT_Text
		else if (CT_Text.class.isInstance(memberClass))
		{
			return true;
		}
		// CT_Text
		else if (CT_Text.class.isInstance(memberClass))
		{
			return true;
		}
		// CT_Empty
		else if (CT_Empty.class.isInstance(memberClass))
		{
			return true;
		}
		// CT_Empty
		else if (CT_Empty.class.isInstance(memberClass))
		{
			return true;
		}
		// CT_Empty
		else if (CT_Empty.class.isInstance(memberClass))
		{
			return true;
		}
		// CT_Empty
		else if (CT_Empty.class.isInstance(memberClass))
		{
			return true;
		}
		// CT_Empty
		else if (CT_Empty.class.isInstance(memberClass))
		{
			return true;
		}
		// CT_Empty
		else if (CT_Empty.class.isInstance(memberClass))
		{
			return true;
		}
		// CT_Empty
		else if (CT_Empty.class.isInstance(memberClass))
		{
			return true;
		}
		// CT_Empty
		else if (CT_Empty.class.isInstance(memberClass))
		{
			return true;
		}
		// CT_Empty
		else if (CT_Empty.class.isInstance(memberClass))
		{
			return true;
		}
		// CT_Empty
		else if (CT_Empty.class.isInstance(memberClass))
		{
			return true;
		}
		// CT_Empty
		else if (CT_Empty.class.isInstance(memberClass))
		{
			return true;
		}
		// CT_Empty
		else if (CT_Empty.class.isInstance(memberClass))
		{
			return true;
		}
		// CT_Sym
		else if (CT_Sym.class.isInstance(memberClass))
		{
			return true;
		}
		// CT_Empty
		else if (CT_Empty.class.isInstance(memberClass))
		{
			return true;
		}
		// CT_Empty
		else if (CT_Empty.class.isInstance(memberClass))
		{
			return true;
		}
		// CT_Empty
		else if (CT_Empty.class.isInstance(memberClass))
		{
			return true;
		}
		// CT_Object
		else if (CT_Object.class.isInstance(memberClass))
		{
			return true;
		}
		// CT_Picture
		else if (CT_Picture.class.isInstance(memberClass))
		{
			return true;
		}
		// CT_FldChar
		else if (CT_FldChar.class.isInstance(memberClass))
		{
			return true;
		}
		// CT_Ruby
		else if (CT_Ruby.class.isInstance(memberClass))
		{
			return true;
		}
		// CT_FtnEdnRef
		else if (CT_FtnEdnRef.class.isInstance(memberClass))
		{
			return true;
		}
		// CT_FtnEdnRef
		else if (CT_FtnEdnRef.class.isInstance(memberClass))
		{
			return true;
		}
		// CT_Markup
		else if (CT_Markup.class.isInstance(memberClass))
		{
			return true;
		}
		// CT_Drawing
		else if (CT_Drawing.class.isInstance(memberClass))
		{
			return true;
		}
		// CT_PTab
		else if (CT_PTab.class.isInstance(memberClass))
		{
			return true;
		}
		// CT_Empty
		else if (CT_Empty.class.isInstance(memberClass))
		{
			return true;
		}
		// Any other class gives false, for example a CT_ProofErr; appendMember does not call this
		// check and would still store such a child in members.
		return false;

	}

	@Override
	public void serialize(OfficeElement element, XmlSerializer serializer,
			String tagName)
	{
		try
		{
			// Attributes and children are read from element, which need not be this instance; a
			// non-CT_R argument fails at the cast.
			CT_R info = (CT_R) element;
			serializer.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main",
					tagName);
			// Each rsid attribute is written only when non-null, in the fixed order rsidRPr,
			// rsidDel, rsidR.
			if (info.rsidRPr != null)
				serializer
						.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main",
								"rsidRPr", info.rsidRPr.toString());
			if (info.rsidDel != null)
				serializer
						.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main",
								"rsidDel", info.rsidDel.toString());
			if (info.rsidR != null)
				serializer
						.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main",
								"rsidR", info.rsidR.toString());

			// Output follows append order in members, not the typed fields: a CT_RPr appended
			// after a CT_Text is written after it.
			Iterator<OfficeElement> theIterator = info.getMembers();
			while (theIterator.hasNext())
			{
				OfficeElement officeElement = theIterator.next();
				officeElement.serialize(officeElement, serializer,
						officeElement.getTagName());
			}

			serializer.endTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main",
					tagName);
		}
		catch (Exception e)
		{

			// The error is printed and absorbed rather than rethrown as in CT_Proof, so the caller
			// cannot tell that output stopped part way.
			System.err.println("CT_R");
			System.err.println(e);
		}

	}
}
