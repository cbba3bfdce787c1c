/*
 * Models a main-master record (type 0x03F8) as a container of child records and gives typed access
 * to the children it recognises. The no-argument constructor builds a default master by adding a
 * fixed sequence of children. The byte-array constructor splits raw bytes into children and sorts
 * each one into a field or list by its class or by its type and instance. The typed fields and
 * arrays point at objects that also sit in the inherited children array. writeOut serialises only
 * that children array, so changes made inside a held child reach the output, but replacing a field
 * through a setter does not.
 */
package com.lanrobex.office.powerpoint.extractor.ppt.entity.slide;

import com.lanrobex.office.powerpoint.extractor.ppt.entity.basic.CString;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.basic.PositionDependentRecordContainer;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.basic.Record;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.document.headerfooter.HeadersFootersContainer;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.document.taginfo.ProgBinaryTagContainer;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.document.taginfo.ProgTagsContainer;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.other.RoundTripAnimationAtom;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.other.RoundTripAnimationHashAtom;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.other.RoundTripColorMappingAtom;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.other.RoundTripCompositeMasterId12Atom;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.other.RoundTripContentMasterInfo12Atom;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.other.RoundTripOArtTextStyles12Atom;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.other.RoundTripOriginalMainMasterId12Atom;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.other.RoundTripThemeAtom;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.slideshow.SlideShowSlideInfoAtom;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.text.TextMasterStyleAtom;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

/*
 * record for MainMasterContainer (Main master slide)
 * the record was position dependant
 * there is a attention on write record to a file
 * 
 */
public class MainMasterContainer extends PositionDependentRecordContainer {
	// { 2 } { 2 } { 4 } { v } { v }
	// { recInstance , recVer , recLen , hd , data };
	public static final int MAINMASTERCONTAINER = 0x0000;
	/**
	 * getRecordType returns this value, and the default constructor writes it into the header; the
	 * parsing constructor takes its type from the bytes instead.
	 */
	public static final int TYPE = 0x03F8;
	/**
	 * the data is CString which specifies the slide name
	 */
	public static final int SLIDENAME = 0x0003;
	/**
	 * the data is CString which specifies template name
	 */
	public static final int TEMPLATENAME = 0x0002;
	/**
	 * When parsing, a later SlideAtom child overwrites an earlier one; the field stays null if the
	 * bytes hold none.
	 */
	private SlideAtom m_slideAtom;

	// color schemes of the scheme list, SlideSchemeColorSchemeAtom records
	// with instance 6
	private SlideSchemeColorSchemeAtom[] m_schemeListElementColorSchemeAtomSet;

	/**
	 * Style atoms in child order; the default constructor creates seven, while the parser collects
	 * every TextMasterStyleAtom child, possibly none, giving an empty array rather than null.
	 */
	private TextMasterStyleAtom[] m_textMasterStyleAtomSet;

	// optional atom which preserve the style
	private RoundTripOArtTextStyles12Atom m_roundTripOArtTextStyles12Atom;

	/**
	 * Null unless a SlideShowSlideInfoAtom child was parsed; the default constructor never creates
	 * one.
	 */
	private SlideShowSlideInfoAtom m_slideShowSlideInfoAtom;

	/**
	 * Filled only by the parser, from a child of type 0x0FD9 with instance 0; it stays null for a
	 * default-built master.
	 */
	private HeadersFootersContainer m_perSlideHeadersFootersContainer;

	// contains the shapes of theme
	private DrawingContainer m_drawingContainer;

	// the current color scheme (instance 1)
	private SlideSchemeColorSchemeAtom m_slideSchemeColorSchemeAtom;

	// name of the MainMasterContainer
	private CString m_slideNameAtom;

	/**
	 * The default constructor builds this container; the parser takes it from a child of type
	 * 0x1388 with instance 0.
	 */
	private ProgTagsContainer m_slideProgTagsContainer;

	// could be RoundTripOriginalMainMasterId12Atom or
	// RoundTripThemeAtom RoundTripColorMappingAtom
	// RoundTripContentMasterInfo12Atom RoundTripOArtTextStyles12Atom
	// RoundTripAnimationAtom RoundTripAnimationHashAtom
	// RoundTripCompositeMasterId12Atom
	private Record[] m_roundTripMainMasterRecords;

	// specifies the template name
	private CString m_templateNameAtom;

	/**
	 * Reports the class constant, not the type read from the header, so a parsed record answers
	 * 0x03F8 whatever its header held.
	 */
	@Override
	public long getRecordType() {
		return TYPE;
	}

	/**
	 * Builds a default master, and the order of the steps here is the serialised layout: slide
	 * atom, twelve scheme-list colour schemes, seven text styles, drawing container, current
	 * colour scheme, tags container, then template name.
	 */
	public MainMasterContainer() {
		super();

		// These header values are what writeOut later emits through getOptions and getType.
		this.setOptions((short) 0xF);
		this.setType((short) TYPE);

		m_slideAtom = new SlideAtom(0x01);
		appendChildRecord(m_slideAtom);

		// Runs after the slide atom is added, so the twelve scheme-list atoms follow it in the
		// children.
		initColorSchemeList();

		{
			// Seven style atoms are built with the arguments 0, 1, 2 and 5 through 8 and added in
			// that order; the style getters below choose among them by getTextType, not by array
			// index.
			m_textMasterStyleAtomSet = new TextMasterStyleAtom[7];
			m_textMasterStyleAtomSet[0] = new TextMasterStyleAtom(0);
			m_textMasterStyleAtomSet[1] = new TextMasterStyleAtom(1);
			m_textMasterStyleAtomSet[2] = new TextMasterStyleAtom(2);
			m_textMasterStyleAtomSet[3] = new TextMasterStyleAtom(5);
			m_textMasterStyleAtomSet[4] = new TextMasterStyleAtom(6);
			m_textMasterStyleAtomSet[5] = new TextMasterStyleAtom(7);
			m_textMasterStyleAtomSet[6] = new TextMasterStyleAtom(8);
			for (int i = 0; i != m_textMasterStyleAtomSet.length; i++)
				appendChildRecord(m_textMasterStyleAtomSet[i]);
		}
		{
			// The drawing container must be in the children before the next step, which inserts
			// relative to it.
			m_drawingContainer = new DrawingContainer(0);
			appendChildRecord(m_drawingContainer);
		}
		{
			// addChildAfter places this instance-1 scheme right behind the drawing container; the
			// parser accepts an instance-1 scheme only after a drawing container has been seen, so
			// this order lets a written master be read back with this field set.
			m_slideSchemeColorSchemeAtom = new SlideSchemeColorSchemeAtom(1);
			addChildAfter(m_slideSchemeColorSchemeAtom, m_drawingContainer);
		}

		{
			// Nesting is tags container, then one binary tag named by the fixed string below, then
			// a SlideTime10Atom as that tag's data blob.
			m_slideProgTagsContainer = new ProgTagsContainer();
			ProgBinaryTagContainer progBinaryTagContainer = new ProgBinaryTagContainer(
					"___PPT10");
			SlideTime10Atom slideTime10Atom = new SlideTime10Atom();
			// The file time is set as two 32-bit halves, high then low, from fixed constants
			// rather than the current clock.
			slideTime10Atom.getFileTime().setDwHighDateTime(0x01CE76BE);
			slideTime10Atom.getFileTime().setDwLowDateTime(0x171CCBB0);
			progBinaryTagContainer.addDataBlobChild(slideTime10Atom);
			m_slideProgTagsContainer.appendChildRecord(progBinaryTagContainer);
			appendChildRecord(m_slideProgTagsContainer);
		}

		// A default master has no round-trip records, so each single-valued round-trip getter
		// returns null and the content-master getter returns an empty array.
		m_roundTripMainMasterRecords = new Record[0];
		// The template-name string is built with the argument 13 and fixed text and is added last;
		// no slide-name atom is created, so getSlideNameAtom returns null.
		m_templateNameAtom = new CString(13);
		m_templateNameAtom.setText("默认设计模板");
		appendChildRecord(m_templateNameAtom);
	}

	/**
	 * Parses one main-master record from src at off, where len counts the header as well as the
	 * body.
	 */
	public MainMasterContainer(final byte[] src, int off, int len) {
		readHeader(src, off);
		// Skips the 8-byte header (2 + 2 + 4 bytes in the layout above), so off and len now cover
		// only the child records.
		off += 8;
		len -= 8;
		// Every child, recognised or not, stays in m_children, so records that no branch below
		// claims are still written back by writeOut.
		m_children = Record.findChildRecords(src, off, len);

		// Collectors for the multi-valued fields; they become arrays after the loop, so those
		// fields are never null after parsing, though they may be empty.
		ArrayList<SlideSchemeColorSchemeAtom> clr = new ArrayList<SlideSchemeColorSchemeAtom>();
		ArrayList<TextMasterStyleAtom> tx = new ArrayList<TextMasterStyleAtom>();
		ArrayList<Record> sets = new ArrayList<Record>();
		// Each child goes through an else-if chain where the first match wins, so branch order
		// matters. Single-valued fields keep the last matching child. Apart from the chain, a type
		// 2032 instance 1 child becomes the current colour scheme, but only if a DrawingContainer
		// child came earlier in the list; one placed before the drawing container is ignored.
		for (int i = 0; i != m_children.length; i++) {
			// The scheme, headers-footers and tags branches match on getType and getInstance and
			// then cast, so they rely on findChildRecords having built the matching class for
			// those values.
			if (m_children[i] instanceof SlideAtom)
				m_slideAtom = (SlideAtom) m_children[i];
			else if (2032 == m_children[i].getType()
					&& 6 == m_children[i].getInstance())
				clr.add((SlideSchemeColorSchemeAtom) m_children[i]);
			else if (m_children[i] instanceof TextMasterStyleAtom)
				tx.add((TextMasterStyleAtom) m_children[i]);
			else if (m_children[i] instanceof RoundTripOArtTextStyles12Atom)
				m_roundTripOArtTextStyles12Atom = (RoundTripOArtTextStyles12Atom) m_children[i];
			else if (m_children[i] instanceof SlideShowSlideInfoAtom)
				m_slideShowSlideInfoAtom = (SlideShowSlideInfoAtom) m_children[i];
			else if (0 == m_children[i].getInstance()
					&& 0x0FD9 == m_children[i].getType())
				m_perSlideHeadersFootersContainer = (HeadersFootersContainer) m_children[i];
			else if (m_children[i] instanceof DrawingContainer)
				m_drawingContainer = (DrawingContainer) m_children[i];
			else if (m_children[i] instanceof CString) {
				CString cs = (CString) m_children[i];
				short instance = cs.getInstance();
				// CStrings are told apart by instance: 0x02 is the template name and 0x03 the
				// slide name; any other instance is kept only in m_children.
				switch (instance) {
				case 0x02:
					m_templateNameAtom = cs;
					break;
				case 0x03:
					m_slideNameAtom = cs;
					break;
				default:
				}
			} else if (0 == m_children[i].getInstance()
					&& 0x1388 == m_children[i].getType())
				m_slideProgTagsContainer = (ProgTagsContainer) m_children[i];
			else if (m_children[i] instanceof RoundTripOriginalMainMasterId12Atom)
				sets.add(m_children[i]);
			else if (m_children[i] instanceof RoundTripThemeAtom)
				sets.add(m_children[i]);
			else if (m_children[i] instanceof RoundTripColorMappingAtom)
				sets.add(m_children[i]);
			else if (m_children[i] instanceof RoundTripContentMasterInfo12Atom)
				sets.add(m_children[i]);
			else if (m_children[i] instanceof RoundTripOArtTextStyles12Atom)
				sets.add(m_children[i]);
			else if (m_children[i] instanceof RoundTripAnimationHashAtom)
				sets.add(m_children[i]);
			else if (m_children[i] instanceof RoundTripAnimationAtom)
				sets.add(m_children[i]);
			else if (m_children[i] instanceof RoundTripCompositeMasterId12Atom)
				sets.add(m_children[i]);
			// the default scheme color atom
			if (null != m_drawingContainer
					&& 2032 == m_children[i].getType()
					&& 1 == m_children[i].getInstance())
				m_slideSchemeColorSchemeAtom = (SlideSchemeColorSchemeAtom) m_children[i];
		}

		// The arrays keep the children's relative order; for example, twelve instance-6 schemes in
		// the bytes give a twelve-element scheme list in file order.
		m_schemeListElementColorSchemeAtomSet = clr
				.toArray(new SlideSchemeColorSchemeAtom[clr.size()]);
		m_textMasterStyleAtomSet = tx.toArray(new TextMasterStyleAtom[tx
				.size()]);
		// Holds the round-trip children claimed by the later branches, in child order, and backs
		// the round-trip getters below.
		m_roundTripMainMasterRecords = sets.toArray(new Record[sets.size()]);
	}

	/** Getter for property m_slideAtom.
	 * @return Value of property m_slideAtom.
	 */
	public SlideAtom getSlideAtom() {

		return m_slideAtom;
	}

	/** Setter for property m_slideAtom.
	 * @param m_slideAtom New value of property m_slideAtom.
	 */
	public void setSlideAtom(SlideAtom m_slideAtom) {

		// Replaces only the field; the child in m_children is untouched, so writeOut still emits
		// the previous slide atom.
		this.m_slideAtom = m_slideAtom;
	}

	/** Getter for property m_schemeListElementColorSchemeAtomSet.
	 * @return Value of property m_schemeListElementColorSchemeAtomSet.
	 */
	public SlideSchemeColorSchemeAtom[] getSchemeListElementColorSchemeAtomSet() {

		return m_schemeListElementColorSchemeAtomSet;
	}

	/** Setter for property m_schemeListElementColorSchemeAtomSet.
	 * @param m_schemeListElementColorSchemeAtomSet New value of property m_schemeListElementColorSchemeAtomSet.
	 */
	public void setSchemeListElementColorSchemeAtomSet(
			SlideSchemeColorSchemeAtom[] m_schemeListElementColorSchemeAtomSet) {

		// Replacing the array neither adds nor removes children, so the written scheme list is
		// unchanged; addColorSchemeIntoSchemeList adds a scheme that is also written.
		this.m_schemeListElementColorSchemeAtomSet = m_schemeListElementColorSchemeAtomSet;
	}

	/**
	 * Updates both the children and the scheme-list array, so the new scheme is written and also
	 * returned by the getter.
	 */
	public void addColorSchemeIntoSchemeList(
			SlideSchemeColorSchemeAtom slideSchemeColorSchemeAtom) {
		// Uses the same appendChildRecord call as the constructor, so in a default master the
		// scheme lands behind the template name, not next to the other schemes.
		appendChildRecord(slideSchemeColorSchemeAtom);

		// Grows the array by one; for example, the default twelve schemes become thirteen, with
		// the new one at index 12. If the array field was set to null, the length read throws
		// NullPointerException.
		SlideSchemeColorSchemeAtom[] newSchemeList = new SlideSchemeColorSchemeAtom[m_schemeListElementColorSchemeAtomSet.length + 1];

		System.arraycopy(m_schemeListElementColorSchemeAtomSet, 0,
				newSchemeList, 0, m_schemeListElementColorSchemeAtomSet.length);

		newSchemeList[m_schemeListElementColorSchemeAtomSet.length] = slideSchemeColorSchemeAtom;
		m_schemeListElementColorSchemeAtomSet = newSchemeList;
	}

	/**
	 * Creates twelve instance-6 scheme atoms and fills each with eight RGB values, and only then
	 * adds them, so they take twelve consecutive child slots.
	 */
	private void initColorSchemeList() {
		m_schemeListElementColorSchemeAtomSet = new SlideSchemeColorSchemeAtom[12];
		for (int i = 0; i != m_schemeListElementColorSchemeAtomSet.length; i++)
			m_schemeListElementColorSchemeAtomSet[i] = new SlideSchemeColorSchemeAtom(
					6);

		m_schemeListElementColorSchemeAtomSet[0].setBackgroundColorRGB(0xFFFFFF);
		m_schemeListElementColorSchemeAtomSet[0].setTextAndLinesColorRGB(0x0);
		m_schemeListElementColorSchemeAtomSet[0]
				.setShadowsColorRGB(0x808080);
		m_schemeListElementColorSchemeAtomSet[0].setTitleTextColorRGB(0x0);
		m_schemeListElementColorSchemeAtomSet[0]
				.setFillsColorRGB(0xE3E0BB);
		m_schemeListElementColorSchemeAtomSet[0]
				.setAccentColorRGB(0x993333);
		m_schemeListElementColorSchemeAtomSet[0]
				.setAccentAndHyperlinkColorRGB(0x999900);
		m_schemeListElementColorSchemeAtomSet[0]
				.setAccentAndFollowingHyperlinkColorRGB(0xCC99);

		m_schemeListElementColorSchemeAtomSet[1].setBackgroundColorRGB(0xFFFFFF);
		m_schemeListElementColorSchemeAtomSet[1].setTextAndLinesColorRGB(0x0);
		m_schemeListElementColorSchemeAtomSet[1]
				.setShadowsColorRGB(0x969696);
		m_schemeListElementColorSchemeAtomSet[1].setTitleTextColorRGB(0x0);
		m_schemeListElementColorSchemeAtomSet[1]
				.setFillsColorRGB(0x53DFFB);
		m_schemeListElementColorSchemeAtomSet[1]
				.setAccentColorRGB(0x6699FF);
		m_schemeListElementColorSchemeAtomSet[1]
				.setAccentAndHyperlinkColorRGB(0x33CC);
		m_schemeListElementColorSchemeAtomSet[1]
				.setAccentAndFollowingHyperlinkColorRGB(0x6699);

		m_schemeListElementColorSchemeAtomSet[2].setBackgroundColorRGB(0xFFFFFF);
		m_schemeListElementColorSchemeAtomSet[2].setTextAndLinesColorRGB(0x0);
		m_schemeListElementColorSchemeAtomSet[2]
				.setShadowsColorRGB(0x808080);
		m_schemeListElementColorSchemeAtomSet[2].setTitleTextColorRGB(0x0);
		m_schemeListElementColorSchemeAtomSet[2]
				.setFillsColorRGB(0xFFCC99);
		m_schemeListElementColorSchemeAtomSet[2]
				.setAccentColorRGB(0xFFCCCC);
		m_schemeListElementColorSchemeAtomSet[2]
				.setAccentAndHyperlinkColorRGB(0xCC3333);
		m_schemeListElementColorSchemeAtomSet[2]
				.setAccentAndFollowingHyperlinkColorRGB(0xFF67AF);

		m_schemeListElementColorSchemeAtomSet[3].setBackgroundColorRGB(0xF1F6DE);
		m_schemeListElementColorSchemeAtomSet[3].setTextAndLinesColorRGB(0x0);
		m_schemeListElementColorSchemeAtomSet[3]
				.setShadowsColorRGB(0x969696);
		m_schemeListElementColorSchemeAtomSet[3].setTitleTextColorRGB(0x0);
		m_schemeListElementColorSchemeAtomSet[3]
				.setFillsColorRGB(0xFFFFFF);
		m_schemeListElementColorSchemeAtomSet[3]
				.setAccentColorRGB(0xFFC68D);
		m_schemeListElementColorSchemeAtomSet[3]
				.setAccentAndHyperlinkColorRGB(0xCC6600);
		m_schemeListElementColorSchemeAtomSet[3]
				.setAccentAndFollowingHyperlinkColorRGB(0xA800);

		m_schemeListElementColorSchemeAtomSet[4]
				.setBackgroundColorRGB(0xD9FFFF);
		m_schemeListElementColorSchemeAtomSet[4].setTextAndLinesColorRGB(0x0);
		m_schemeListElementColorSchemeAtomSet[4]
				.setShadowsColorRGB(0x777777);
		m_schemeListElementColorSchemeAtomSet[4].setTitleTextColorRGB(0x0);
		m_schemeListElementColorSchemeAtomSet[4]
				.setFillsColorRGB(0xF7FFFF);
		m_schemeListElementColorSchemeAtomSet[4]
				.setAccentColorRGB(0xCCCC33);
		m_schemeListElementColorSchemeAtomSet[4]
				.setAccentAndHyperlinkColorRGB(0x5050FF);
		m_schemeListElementColorSchemeAtomSet[4]
				.setAccentAndFollowingHyperlinkColorRGB(0x99FF);

		m_schemeListElementColorSchemeAtomSet[5].setBackgroundColorRGB(0x808000);
		m_schemeListElementColorSchemeAtomSet[5]
				.setTextAndLinesColorRGB(0xFFFFFF);
		m_schemeListElementColorSchemeAtomSet[5]
				.setShadowsColorRGB(0x585A00);
		m_schemeListElementColorSchemeAtomSet[5]
				.setTitleTextColorRGB(0x99FFFF);
		m_schemeListElementColorSchemeAtomSet[5].setFillsColorRGB(0x626400);
		m_schemeListElementColorSchemeAtomSet[5]
				.setAccentColorRGB(0xC76F6D);
		m_schemeListElementColorSchemeAtomSet[5]
				.setAccentAndHyperlinkColorRGB(0xFFFF00);
		m_schemeListElementColorSchemeAtomSet[5]
				.setAccentAndFollowingHyperlinkColorRGB(0xFF00);

		// Short literals only omit leading zero bytes; 0x80 here is the same value as 0x000080.
		m_schemeListElementColorSchemeAtomSet[6].setBackgroundColorRGB(0x80);
		m_schemeListElementColorSchemeAtomSet[6].setTextAndLinesColorRGB(0xFFFFFF);
		m_schemeListElementColorSchemeAtomSet[6].setShadowsColorRGB(0x1F5C);
		m_schemeListElementColorSchemeAtomSet[6]
				.setTitleTextColorRGB(0x93D2DF);
		m_schemeListElementColorSchemeAtomSet[6].setFillsColorRGB(0x33CC);
		m_schemeListElementColorSchemeAtomSet[6]
				.setAccentColorRGB(0x6079BE);
		m_schemeListElementColorSchemeAtomSet[6]
				.setAccentAndHyperlinkColorRGB(0x99FFFF);
		m_schemeListElementColorSchemeAtomSet[6]
				.setAccentAndFollowingHyperlinkColorRGB(0x19A2D3);

		m_schemeListElementColorSchemeAtomSet[7].setBackgroundColorRGB(0x990000);
		m_schemeListElementColorSchemeAtomSet[7]
				.setTextAndLinesColorRGB(0xFFFFFF);
		m_schemeListElementColorSchemeAtomSet[7].setShadowsColorRGB(0x663300);
		m_schemeListElementColorSchemeAtomSet[7]
				.setTitleTextColorRGB(0xFFFFCC);
		m_schemeListElementColorSchemeAtomSet[7]
				.setFillsColorRGB(0xCC6633);
		m_schemeListElementColorSchemeAtomSet[7].setAccentColorRGB(0xB000);
		m_schemeListElementColorSchemeAtomSet[7]
				.setAccentAndHyperlinkColorRGB(0xFFCC66);
		m_schemeListElementColorSchemeAtomSet[7]
				.setAccentAndFollowingHyperlinkColorRGB(0x1E7FF);

		m_schemeListElementColorSchemeAtomSet[8].setBackgroundColorRGB(0x0);
		m_schemeListElementColorSchemeAtomSet[8]
				.setTextAndLinesColorRGB(0xFFFFFF);
		m_schemeListElementColorSchemeAtomSet[8]
				.setShadowsColorRGB(0x996633);
		m_schemeListElementColorSchemeAtomSet[8]
				.setTitleTextColorRGB(0xF1EBE3);
		m_schemeListElementColorSchemeAtomSet[8].setFillsColorRGB(0x993300);
		m_schemeListElementColorSchemeAtomSet[8].setAccentColorRGB(0x4B8A46);
		m_schemeListElementColorSchemeAtomSet[8]
				.setAccentAndHyperlinkColorRGB(0xFFCC66);
		m_schemeListElementColorSchemeAtomSet[8]
				.setAccentAndFollowingHyperlinkColorRGB(0xE5F0);

		m_schemeListElementColorSchemeAtomSet[9]
				.setBackgroundColorRGB(0x5D6B68);
		m_schemeListElementColorSchemeAtomSet[9]
				.setTextAndLinesColorRGB(0xFFFFFF);
		m_schemeListElementColorSchemeAtomSet[9]
				.setShadowsColorRGB(0x777777);
		m_schemeListElementColorSchemeAtomSet[9]
				.setTitleTextColorRGB(0xCBD1D1);
		m_schemeListElementColorSchemeAtomSet[9].setFillsColorRGB(0x829090);
		m_schemeListElementColorSchemeAtomSet[9].setAccentColorRGB(0xA89E80);
		m_schemeListElementColorSchemeAtomSet[9]
				.setAccentAndHyperlinkColorRGB(0x66CCFF);
		m_schemeListElementColorSchemeAtomSet[9]
				.setAccentAndFollowingHyperlinkColorRGB(0xB9DCE9);

		m_schemeListElementColorSchemeAtomSet[10]
				.setBackgroundColorRGB(0x996666);
		m_schemeListElementColorSchemeAtomSet[10]
				.setTextAndLinesColorRGB(0xFFFFFF);
		m_schemeListElementColorSchemeAtomSet[10]
				.setShadowsColorRGB(0x5C3E3E);
		m_schemeListElementColorSchemeAtomSet[10]
				.setTitleTextColorRGB(0xFFFFFF);
		m_schemeListElementColorSchemeAtomSet[10]
				.setFillsColorRGB(0x7B5960);
		m_schemeListElementColorSchemeAtomSet[10]
				.setAccentColorRGB(0xFF6666);
		m_schemeListElementColorSchemeAtomSet[10]
				.setAccentAndHyperlinkColorRGB(0xFFCC99);
		m_schemeListElementColorSchemeAtomSet[10]
				.setAccentAndFollowingHyperlinkColorRGB(0x99FFFF);

		m_schemeListElementColorSchemeAtomSet[11]
				.setBackgroundColorRGB(0x263E52);
		m_schemeListElementColorSchemeAtomSet[11]
				.setTextAndLinesColorRGB(0xFFFFFF);
		m_schemeListElementColorSchemeAtomSet[11]
				.setShadowsColorRGB(0x15202D);
		m_schemeListElementColorSchemeAtomSet[11]
				.setTitleTextColorRGB(0x8DC0DF);
		m_schemeListElementColorSchemeAtomSet[11]
				.setFillsColorRGB(0x707B8C);
		m_schemeListElementColorSchemeAtomSet[11]
				.setAccentColorRGB(0x2F5F8F);
		m_schemeListElementColorSchemeAtomSet[11]
				.setAccentAndHyperlinkColorRGB(0xB4CC);
		m_schemeListElementColorSchemeAtomSet[11]
				.setAccentAndFollowingHyperlinkColorRGB(0xA09E8C);

		// The children receive the same objects as the array, so later setter calls on these atoms
		// still change what is written.
		for (int i = 0; i != m_schemeListElementColorSchemeAtomSet.length; i++)
			appendChildRecord(m_schemeListElementColorSchemeAtomSet[i]);
	}

	public TextMasterStyleAtom[] getTextMasterStyleAtomSet() {
		return m_textMasterStyleAtomSet;
	}

	/**
	 * Scans the array in order and returns the first atom whose text type is 0, or null if none; a
	 * duplicate later in the array is never returned.
	 */
	public TextMasterStyleAtom getTitleTextMasterStyleAtom() {
		for (int i = 0; i != m_textMasterStyleAtomSet.length; i++)
			if (m_textMasterStyleAtomSet[i].getTextType() == 0)
				return m_textMasterStyleAtomSet[i];
		return null;
	}

	/**
	 * Same first-match scan, for text type 1.
	 */
	public TextMasterStyleAtom getBodyTextMasterStyleAtom() {
		for (int i = 0; i != m_textMasterStyleAtomSet.length; i++)
			if (1 == m_textMasterStyleAtomSet[i]
					.getTextType())
				return m_textMasterStyleAtomSet[i];
		return null;
	}

	/**
	 * Same first-match scan, for text type 4.
	 */
	public TextMasterStyleAtom getOtherTextMasterStyleAtom() {
		for (int i = 0; i != m_textMasterStyleAtomSet.length; i++)
			if (4 == m_textMasterStyleAtomSet[i]
					.getTextType())
				return m_textMasterStyleAtomSet[i];
		return null;
	}

	/**
	 * Same first-match scan, for text type 2.
	 */
	public TextMasterStyleAtom getNotesTextMasterStyleAtom() {
		for (int i = 0; i != m_textMasterStyleAtomSet.length; i++)
			if (2 == m_textMasterStyleAtomSet[i]
					.getTextType())
				return m_textMasterStyleAtomSet[i];
		return null;
	}

	/**
	 * Replaces only the array the four style getters search; the written children stay as they
	 * were.
	 */
	public void setTextMasterStyleAtomSet(
			TextMasterStyleAtom[] m_textMasterStyleAtomSet) {
		this.m_textMasterStyleAtomSet = m_textMasterStyleAtomSet;
	}

	/**
	 * Returns the field filled by the parser's dedicated branch; the round-trip list is searched
	 * separately by getRoundTripOArtTextStyles12Atom2.
	 */
	public RoundTripOArtTextStyles12Atom getRoundTripOArtTextStyles12Atom() {
		return m_roundTripOArtTextStyles12Atom;
	}

	public void setRoundTripOArtTextStyles12Atom(
			RoundTripOArtTextStyles12Atom m_roundTripOArtTextStyles12Atom) {
		this.m_roundTripOArtTextStyles12Atom = m_roundTripOArtTextStyles12Atom;
	}

	public SlideShowSlideInfoAtom getSlideShowSlideInfoAtom() {
		return m_slideShowSlideInfoAtom;
	}

	public void setSlideShowSlideInfoAtom(
			SlideShowSlideInfoAtom m_slideShowSlideInfoAtom) {
		this.m_slideShowSlideInfoAtom = m_slideShowSlideInfoAtom;
	}

	public HeadersFootersContainer getPerSlideHeadersFootersContainer() {
		return m_perSlideHeadersFootersContainer;
	}

	public void setPerSlideHeadersFootersContainer(
			HeadersFootersContainer m_perSlideHeadersFootersContainer) {
		this.m_perSlideHeadersFootersContainer = m_perSlideHeadersFootersContainer;
	}

	/**
	 * Replacing the drawing container here does not move the instance-1 scheme, which stays behind
	 * the original container in the children.
	 */
	public DrawingContainer getDrawingContainer() {
		return m_drawingContainer;
	}

	public void setDrawingContainer(DrawingContainer m_drawingContainer) {
		this.m_drawingContainer = m_drawingContainer;
	}

	public SlideSchemeColorSchemeAtom getSlideSchemeColorSchemeAtom() {
		return m_slideSchemeColorSchemeAtom;
	}

	public void setSlideSchemeColorSchemeAtom(
			SlideSchemeColorSchemeAtom m_slideSchemeColorSchemeAtom) {
		this.m_slideSchemeColorSchemeAtom = m_slideSchemeColorSchemeAtom;
	}

	/**
	 * Null for a default-built master and for parsed records without an instance 0x03 CString.
	 */
	public CString getSlideNameAtom() {
		return m_slideNameAtom;
	}

	public void setSlideNameAtom(CString m_slideNameAtom) {
		this.m_slideNameAtom = m_slideNameAtom;
	}

	public ProgTagsContainer getSlideProgTagsContainer() {
		return m_slideProgTagsContainer;
	}

	public void setSlideProgTagsContainer(
			ProgTagsContainer m_slideProgTagsContainer) {
		this.m_slideProgTagsContainer = m_slideProgTagsContainer;
	}

	/**
	 * Returns the field itself, not a copy; every round-trip getter below scans this array.
	 */
	public Record[] getRoundTripMainMasterRecords() {
		return m_roundTripMainMasterRecords;
	}

	/**
	 * The typed round-trip getters search whatever array is set here, while writeOut keeps writing
	 * the original children.
	 */
	public void setRoundTripMainMasterRecords(
			Record[] m_roundTripMainMasterRecords) {
		this.m_roundTripMainMasterRecords = m_roundTripMainMasterRecords;
	}

	public CString getTemplateNameAtom() {
		return m_templateNameAtom;
	}

	public void setTemplateNameAtom(CString m_templateNameAtom) {
		this.m_templateNameAtom = m_templateNameAtom;
	}

	/**
	 * Returns the first matching record in the round-trip list, or null; the other single-valued
	 * round-trip getters use the same scan.
	 */
	public RoundTripOriginalMainMasterId12Atom getRoundTripOriginalMainMasterId12Atom() {
		for (int i = 0; i != m_roundTripMainMasterRecords.length; i++)
			if (m_roundTripMainMasterRecords[i] instanceof RoundTripOriginalMainMasterId12Atom)
				return (RoundTripOriginalMainMasterId12Atom) m_roundTripMainMasterRecords[i];
		return null;
	}

	public RoundTripThemeAtom getRoundTripThemeAtom() {
		for (int i = 0; i != m_roundTripMainMasterRecords.length; i++)
			if (m_roundTripMainMasterRecords[i] instanceof RoundTripThemeAtom)
				return (RoundTripThemeAtom) m_roundTripMainMasterRecords[i];
		return null;
	}

	public RoundTripColorMappingAtom getRoundTripColorMappingAtom() {
		for (int i = 0; i != m_roundTripMainMasterRecords.length; i++)
			if (m_roundTripMainMasterRecords[i] instanceof RoundTripColorMappingAtom)
				return (RoundTripColorMappingAtom) m_roundTripMainMasterRecords[i];
		return null;
	}

	/**
	 * Unlike the other round-trip getters, collects every matching record in list order and
	 * returns an empty array when there is none.
	 */
	public RoundTripContentMasterInfo12Atom[] getRoundTripContentMasterInfo12AtomSet() {
		ArrayList<RoundTripContentMasterInfo12Atom> lst = new ArrayList<RoundTripContentMasterInfo12Atom>();
		for (int i = 0; i != m_roundTripMainMasterRecords.length; i++)
			if (m_roundTripMainMasterRecords[i] instanceof RoundTripContentMasterInfo12Atom)
				lst.add((RoundTripContentMasterInfo12Atom) m_roundTripMainMasterRecords[i]);
		return lst.toArray(new RoundTripContentMasterInfo12Atom[lst.size()]);
	}

	/**
	 * Scans the round-trip list rather than returning the field filled by the parser's dedicated
	 * branch.
	 */
	public RoundTripOArtTextStyles12Atom getRoundTripOArtTextStyles12Atom2() {
		for (int i = 0; i != m_roundTripMainMasterRecords.length; i++)
			if (m_roundTripMainMasterRecords[i] instanceof RoundTripOArtTextStyles12Atom)
				return (RoundTripOArtTextStyles12Atom) m_roundTripMainMasterRecords[i];
		return null;
	}

	public RoundTripAnimationHashAtom getRoundTripAnimationHashAtom() {
		for (int i = 0; i != m_roundTripMainMasterRecords.length; i++)
			if (m_roundTripMainMasterRecords[i] instanceof RoundTripAnimationHashAtom)
				return (RoundTripAnimationHashAtom) m_roundTripMainMasterRecords[i];
		return null;
	}

	public RoundTripAnimationAtom getRoundTripAnimationAtom() {
		for (int i = 0; i != m_roundTripMainMasterRecords.length; i++)
			if (m_roundTripMainMasterRecords[i] instanceof RoundTripAnimationAtom)
				return (RoundTripAnimationAtom) m_roundTripMainMasterRecords[i];
		return null;
	}

	public RoundTripCompositeMasterId12Atom getRoundTripCompositeMasterId12Atom() {
		for (int i = 0; i != m_roundTripMainMasterRecords.length; i++)
			if (m_roundTripMainMasterRecords[i] instanceof RoundTripCompositeMasterId12Atom)
				return (RoundTripCompositeMasterId12Atom) m_roundTripMainMasterRecords[i];
		return null;
	}
	/**
	 * Serialises the header options and type followed by the children in their current order; the
	 * typed fields play no part, so only changes made through the child objects themselves are
	 * written.
	 */
	@Override
	public void writeOut(OutputStream out) throws IOException {
		writeOut(getOptions(), getType(), m_children, out);
	}
}
