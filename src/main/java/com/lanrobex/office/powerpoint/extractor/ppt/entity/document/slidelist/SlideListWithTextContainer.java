/*
 * Groups the flat child records of a slide-list container into per-slide sets and, within each
 * set, into per-text-header sets, so callers can pull a slide's text atoms by persist id. The
 * child array comes either from parsing a byte range or from the int constructor, which seeds
 * default children for one of three list kinds. generateSlideAtomsSets slices m_children at every
 * SlidePersistAtom into m_slideAtomsSets, and SlideAtomsSet.getTextHeaderSets slices a set's
 * records again at every TextHeaderAtom into TextHeaderSet objects that pick out atoms by type.
 * The sets only view m_children: writeOut serializes m_children alone, and addSlidePersistAtom is
 * the one mutator that updates both the children and the sets.
 */
package com.lanrobex.office.powerpoint.extractor.ppt.entity.document.slidelist;

import com.lanrobex.office.powerpoint.extractor.ppt.entity.basic.Record;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.basic.RecordContainer;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.slideshow.InteractiveInfoContainer;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.text.DateTimeMCAtom;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.text.FooterMCAtom;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.text.GenericDateMCAtom;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.text.HeaderMCAtom;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.text.RTFDateTimeMCAtom;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.text.SlideNumberMCAtom;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.text.SpellingFlags;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.text.StyleTextPropAtom;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.text.TextBookmarkAtom;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.text.TextBytesAtom;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.text.TextCharsAtom;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.text.TextHeaderAtom;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.text.TextInteractiveInfoAtom;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.text.TextSIException;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.text.TextSIRun;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.text.TextSpecialInfoAtom;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class SlideListWithTextContainer extends RecordContainer
{
  /**
   * SlideListWithText Types
   */
  public static final int SLIDELISTWITHTEXTCONTAINER = 0;
  /**
   * These three values are the only ones the int constructor accepts; the chosen value is stored
   * as the header instance and selects which default children are appended.
   */
  public static final int MASTERLISTWITHTEXTCONTAINER = 1;
  public static final int NOTESLISTWITHTEXTCONTAINER = 2;
  /**
   * Record Type
   */
  public static final int TYPE = 4080;
  /**
   * Derived from m_children by generateSlideAtomsSets, one entry per SlidePersistAtom in child
   * order; it stays null if the int constructor returns early on an out-of-range kind.
   */
  private SlideAtomsSet[] m_slideAtomsSets;
  @Override
  public long getRecordType()
  {
    return TYPE;
  }
  /**
   * Constructor
   */
  public SlideListWithTextContainer(int type)
  {
    // Out-of-range kinds, for example -1 or 3, return before any header field is set, any child is
    // appended or the sets are built.
    if ((type < SLIDELISTWITHTEXTCONTAINER) || (type > NOTESLISTWITHTEXTCONTAINER)) return;

    setOptions((short)15);
    // The kind lives in the header instance, while the record type is TYPE for all three kinds.
    setInstance(type);
    setType((short)TYPE);

    // Master and notes lists start with only a SlidePersistAtom, so each gets one slide set with
    // an empty record array.
    if (MASTERLISTWITHTEXTCONTAINER == type)
    {
      SlidePersistAtom masterPersistAtom = new SlidePersistAtom(0);
      appendChildRecord(masterPersistAtom);
    }
    else if (type == SLIDELISTWITHTEXTCONTAINER)
    {
      // The slide list gets a persist atom followed by two header/special-info pairs; once
      // generateSlideAtomsSets runs, those four records form the records of the single set, and
      // getTextHeaderSets on it yields two TextHeaderSets holding one TextSpecialInfoAtom each.
      SlidePersistAtom slidePersistAtom = new com.lanrobex.office.powerpoint.extractor.ppt.entity.document.slidelist.SlidePersistAtom(1);
      appendChildRecord(slidePersistAtom);

      TextHeaderAtom textHeaderAtom = new TextHeaderAtom( );
      // The first header uses placeholder index 0 with text type 6; the second, below, uses index
      // 1 with text type 5.
      textHeaderAtom.setPlaceHolderShapeIndex(0);
      textHeaderAtom.setTextType(6);
      appendChildRecord(textHeaderAtom);

      TextSpecialInfoAtom textSpecialInfoAtom = new TextSpecialInfoAtom( );
      // Each special-info atom holds one run whose exception has zeroed spelling flags and masks
      // set to 1.
      TextSIException textSIException = new TextSIException( );
      textSIException.setSpellInfo(new SpellingFlags((short)0));
      textSIException.setMasks(1);
      textSpecialInfoAtom.addTextSIRun(new TextSIRun(1, textSIException));
      appendChildRecord(textSpecialInfoAtom);

      textHeaderAtom = new TextHeaderAtom( );
      textHeaderAtom.setPlaceHolderShapeIndex(1);
      textHeaderAtom.setTextType(5);
      appendChildRecord(textHeaderAtom);

      textSpecialInfoAtom = new TextSpecialInfoAtom( );
      // Fresh exception and atom objects are built for the second pair, so the two special-info
      // atoms share no mutable state.
      textSIException = new TextSIException( );
      textSIException.setSpellInfo(new SpellingFlags((short)0));
      textSIException.setMasks(1);
      textSpecialInfoAtom.addTextSIRun(new TextSIRun(1, textSIException));
      appendChildRecord(textSpecialInfoAtom);
    }
    else if (NOTESLISTWITHTEXTCONTAINER == type)
    {
      SlidePersistAtom notesPersistAtom = new SlidePersistAtom(2);
      appendChildRecord(notesPersistAtom);
    }
    // Must run after every default child is appended, because each set holds a copy of a slice of
    // m_children; records appended later with appendChildRecord alone would not appear in any set.
    generateSlideAtomsSets( );
  }
  /**
   * Constructor
   */
  public SlideListWithTextContainer(byte[] source, int start, int len)
  {
    // The header occupies the first 8 bytes at start, so children are parsed from start + 8 over
    // len - 8 bytes; with len 100 that is 92 bytes, and len counts the header itself.
    readHeader(source, start);

    m_children = Record.findChildRecords(source, start + 8, len - 8);

    // Builds the set view from the parsed children, so a parsed container is ready for
    // getTextHeaderSet without further calls.
    generateSlideAtomsSets( );
  }
  /**
   * Generate atoms object sets based on SlidePersistAtom objects
   */
  private void generateSlideAtomsSets( )
  {
    Vector<SlideAtomsSet> sets = new Vector<SlideAtomsSet>( );
    // Children that come before the first SlidePersistAtom are skipped and belong to no set.
    for (int i = 0; i != m_children.length; i ++)
    {
      if (m_children[i] instanceof SlidePersistAtom)
      {
        int endPos;
        // Scans ahead to the next SlidePersistAtom or the end of the array, leaving endPos on that
        // boundary.
        for (endPos = i + 1; endPos < m_children.length && !(m_children[endPos] instanceof SlidePersistAtom); endPos ++ );

        // Counts the records strictly between the persist atom and the boundary; for children [P,
        // A, B, P, C] the first pass has i = 0, endPos = 3 and clen = 2, which gives P with [A,
        // B].
        int clen = endPos - i - 1;
        boolean emptySet = false;
        if (clen == 0) emptySet = true;

        Record[] spaChildren = new Record[clen];
        // Copies references into a new array, so the set shares record objects with m_children but
        // not the array itself.
        System.arraycopy(m_children, i + 1, spaChildren, 0, clen);

        SlideAtomsSet set = new SlideAtomsSet((SlidePersistAtom)m_children[i], spaChildren);
        sets.add(set);

        // Jumps past the records just grouped; with the example above i becomes 2, the loop's
        // increment moves it to 3, and the second P takes [C] with clen = 1.
        i += clen;
      }
    }

    // With no SlidePersistAtom among the children this is a zero-length array, not null.
    m_slideAtomsSets = sets.toArray(new SlideAtomsSet[sets.size( )]);
  }
  /**
   * Get the atom sets
   */
  public SlideAtomsSet[] getSlideAtomsSets( )
  {
    // Returns the internal array itself, so writes into it change this container's view.
    return m_slideAtomsSets;
  }
  /**
   * Set the atom sets array
   */
  public void setSlideAtomsSets(SlideAtomsSet[] slideAtomsSets)
  {
    // Replaces only the view; m_children and so the output of writeOut stay as they were, and
    // later lookups search the supplied array.
    m_slideAtomsSets = slideAtomsSets;
  }
  /**
   * Append SlidePersistAtom object
   */
  public void addSlidePersistAtom(SlidePersistAtom spa)
  {
    // The persist atom goes to the end of m_children, and the matching set goes to the end of
    // m_slideAtomsSets, so both keep the same order.
    appendChildRecord(spa);

    // The new set starts with no records; records appended to the container afterwards are not
    // added to it.
    SlideAtomsSet newSAS = new SlideAtomsSet(spa, new Record[]{});
    // Grows the array by one with a full copy on each call; m_slideAtomsSets must already be
    // non-null, which either constructor ensures unless the int constructor rejected its kind.
    SlideAtomsSet[] sas = new SlideAtomsSet[m_slideAtomsSets.length + 1];
    System.arraycopy(m_slideAtomsSets, 0 , sas, 0, m_slideAtomsSets.length);
    sas[sas.length - 1] = newSAS;

    m_slideAtomsSets = sas;
  }

  /**
   * Text Header Set definition
   */
  public class TextHeaderSet
  {
    /**
     * The header that opens this group; the group covers the records after it up to the next
     * TextHeaderAtom or the end of the slide's records.
     */
    private TextHeaderAtom m_textHeaderAtom;
    /**
     * Every record of the group, including ones of types that no field below picks out.
     */
    private Record[] m_records;

    // Text atoms
    private TextCharsAtom m_textCharsAtom;
    private TextBytesAtom m_textBytesAtom;
    private StyleTextPropAtom m_styleTextPropAtom;

    // Atoms to the text
    private SlideNumberMCAtom m_slideNumberMCAtom;
    private DateTimeMCAtom m_dateTimeMCAtom;
    private GenericDateMCAtom m_genericDateMCAtom;
    private HeaderMCAtom m_headerMCAtom;
    private FooterMCAtom m_footerMCAtom;
    private RTFDateTimeMCAtom m_rtfDateTimeMCAtom;
    /**
     * Holds every bookmark atom in the group in record order, while each single-valued field keeps
     * only the last matching record.
     */
    private TextBookmarkAtom[] m_textBookmarkAtomSet;
    private TextSpecialInfoAtom m_textSpecialInfoAtom;
    /**
     * Instance 0 marks the mouse-click variant and instance 1 the mouse-over variant, for both
     * interactive-info containers and text interactive-info atoms.
     */
    private InteractiveInfoContainer m_mouseClickInteractiveInfoContainer;
    private TextInteractiveInfoAtom m_mouseClickTextInteractiveInfoAtom;
    private InteractiveInfoContainer m_mouseOverInteractiveInfoContainer;
    private TextInteractiveInfoAtom m_mouseOverTextInteractiveInfoAtom;

    /**
     * Constructor
     */
    public TextHeaderSet(TextHeaderAtom t, Record[] r)
    {
      // This is an inner class, so it needs an enclosing container instance; getTextHeaderSets
      // supplies one through its own outer instance.
      m_textHeaderAtom = t;
      m_records = r;

      List<com.lanrobex.office.powerpoint.extractor.ppt.entity.text.TextBookmarkAtom> bookmarkList = new ArrayList<com.lanrobex.office.powerpoint.extractor.ppt.entity.text.TextBookmarkAtom>( );
      // A single pass assigns each record to at most one field through the first instanceof test
      // that matches; a record that matches none is kept only in m_records, and a later duplicate
      // of a single-valued type overwrites an earlier one.
      for (int i = 0; i != r.length; i ++)
      {
        if (r[i] instanceof TextCharsAtom)
          m_textCharsAtom = (TextCharsAtom)r[i];
        else if (r[i] instanceof TextBytesAtom)
          m_textBytesAtom = (TextBytesAtom)r[i];
        else if (r[i] instanceof StyleTextPropAtom)
          m_styleTextPropAtom = (StyleTextPropAtom)r[i];
        else if (r[i] instanceof SlideNumberMCAtom)
          m_slideNumberMCAtom = (SlideNumberMCAtom)r[i];
        else if (r[i] instanceof DateTimeMCAtom)
          m_dateTimeMCAtom = (DateTimeMCAtom)r[i];
        else if (r[i] instanceof GenericDateMCAtom)
          m_genericDateMCAtom = (GenericDateMCAtom)r[i];
        else if (r[i] instanceof HeaderMCAtom)
          m_headerMCAtom = (HeaderMCAtom)r[i];
        else if (r[i] instanceof FooterMCAtom)
          m_footerMCAtom = (FooterMCAtom)r[i];
        else if (r[i] instanceof RTFDateTimeMCAtom)
          m_rtfDateTimeMCAtom = (RTFDateTimeMCAtom)r[i];
        else if (r[i] instanceof TextBookmarkAtom)
          bookmarkList.add((TextBookmarkAtom)r[i]);
        else if (r[i] instanceof TextSpecialInfoAtom)
          m_textSpecialInfoAtom = (TextSpecialInfoAtom)r[i];
        else if (r[i] instanceof InteractiveInfoContainer)
        {
          // Interactive-info containers whose instance is neither 0 nor 1 are ignored, as are text
          // interactive-info atoms below with such instances.
          if (r[i].getInstance( ) == 0)
            m_mouseClickInteractiveInfoContainer = (InteractiveInfoContainer)r[i];
          else if (1 == r[i].getInstance( ))
            m_mouseOverInteractiveInfoContainer = (InteractiveInfoContainer)r[i];
        }
        else if (r[i] instanceof TextInteractiveInfoAtom)
        {
          if (r[i].getInstance( ) == 0)
            m_mouseClickTextInteractiveInfoAtom = (TextInteractiveInfoAtom)r[i];
          else if (1 == r[i].getInstance( ))
            m_mouseOverTextInteractiveInfoAtom = (TextInteractiveInfoAtom)r[i];
        }
      }
      // Never null: a group without bookmarks yields a zero-length array.
      m_textBookmarkAtomSet = bookmarkList.toArray(new TextBookmarkAtom[bookmarkList.size( )]);
    }
    /**
     * Get text header atom object
     */
    public TextHeaderAtom getTextHeaderAtom( )
    {
      return m_textHeaderAtom;
    }
    /**
     * Get Records array
     */
    public Record[] getRecords( )
    {
      return m_records;
    }
    /**
     * Get TextCharsAtom
     */
    public TextCharsAtom getTextCharsAtom( )
    {
      // This getter and the other single-atom getters return null when the group had no record of
      // that type.
      return m_textCharsAtom;
    }
    /**
     * Get TextBytesAtom
     */
    public TextBytesAtom getTextBytesAtom( )
    {
      return m_textBytesAtom;
    }
    /**
     * Get StyleTextPropAtom
     */
    public StyleTextPropAtom getStyleTextPropAtom( )
    {
      return m_styleTextPropAtom;
    }
    /**
     * Get SlideNumberMCAtom
     */
    public SlideNumberMCAtom getSlideNumberMCAtom( )
    {
      return m_slideNumberMCAtom;
    }
    /**
     * Get DateTimeMCAtom
     */
    public DateTimeMCAtom getDateTimeMCAtom( )
    {
      return m_dateTimeMCAtom;
    }
    /**
     * Get GenericDateMCAtom
     */
    public GenericDateMCAtom getGenericDateMCAtom( )
    {
      return m_genericDateMCAtom;
    }
    /**
     * Get HeaderMCAtom
     */
    public HeaderMCAtom getHeaderMCAtom( )
    {
      return m_headerMCAtom;
    }
    /**
     * Get FooterMCAtom
     */
    public FooterMCAtom getFooterMCAtom( )
    {
      return m_footerMCAtom;
    }
    /**
     * Get RTFDateTimeMCAtom
     */
    public RTFDateTimeMCAtom getRTFDateTimeMCAtom( )
    {
      return m_rtfDateTimeMCAtom;
    }
    /**
     * Get TextBookmarkAtom array
     */
    public TextBookmarkAtom[] getTextBookmarkAtomSet( )
    {
      // Always an array, possibly empty, unlike the single-atom getters.
      return m_textBookmarkAtomSet;
    }
    /**
     * Get TextSpecialInfoAtom
     */
    public TextSpecialInfoAtom getTextSpecialInfoAtom( )
    {
      return m_textSpecialInfoAtom;
    }
    /**
     * Get InteractiveInfoContainer for mouse click
     */
    public InteractiveInfoContainer getMouseClickInteractiveInfoContainer( )
    {
      return m_mouseClickInteractiveInfoContainer;
    }
    /**
     * Get TextInteractiveInfoAtom for mouse click
     */
    public TextInteractiveInfoAtom getMouseClickTextInteractiveInfoAtom( )
    {
      return m_mouseClickTextInteractiveInfoAtom;
    }
    /**
     * Get InteractiveInfoContainer for mouse over
     */
    public InteractiveInfoContainer getMouseOverInteractiveInfoContainer( )
    {
      return m_mouseOverInteractiveInfoContainer;
    }
    /**
     * Get TextInteractiveInfoAtom for mouse over
     */
    public TextInteractiveInfoAtom getMouseOverTextInteractiveInfoAtom( )
    {
      return m_mouseOverTextInteractiveInfoAtom;
    }
  }
  /**
   * Get TextHeaderSet array for slideId
   */
  public TextHeaderSet[] getTextHeaderSet(int slideId)
  {
    // Linear search by the persist id ref of each set's SlidePersistAtom; the first matching set
    // wins if ids repeat.
    int slideLen = m_slideAtomsSets.length;
    for (int i = 0; i != slideLen; i ++)
    {
      // The TextHeaderSets are rebuilt on each call, so the result holds new wrapper objects over
      // the same record objects every time.
      if (m_slideAtomsSets[i].getSlidePersistAtom( ).getPersistIdRef( ) == slideId)
        return m_slideAtomsSets[i].getTextHeaderSets( );
    }

    // No set carries that id, or the container has no sets.
    return null;
  }
  /**
   * Get atom set for slide
   */
  public class SlideAtomsSet
  {
    /**
     * The persist atom that opened this slide's group of records.
     */
    private SlidePersistAtom m_slidePersistAtom;
    /**
     * The records between this persist atom and the next one, sliced by generateSlideAtomsSets or
     * empty when created by addSlidePersistAtom.
     */
    private Record[] m_slideRecords;
    /**
     * Get the SlidePersistAtom object
     */
    public SlidePersistAtom getSlidePersistAtom( )
    {
      return m_slidePersistAtom;
    }
    /**
     * Get the slide records array
     */
    public Record[] getSlideRecords( )
    {
      return m_slideRecords;
    }
    /**
     * Constructor
     */
    public SlideAtomsSet(SlidePersistAtom s, Record[] r)
    {
      // Stores both references as given; the records array is neither copied nor checked.
      m_slidePersistAtom = s;
      m_slideRecords = r;
    }

    /**
     * Split the slide records into sets, each starting at a TextHeaderAtom
     */
    public TextHeaderSet[] getTextHeaderSets( )
    {
      // Uses the same slicing rule as generateSlideAtomsSets, at TextHeaderAtom boundaries;
      // records before the first header are dropped, and with records [S, H, X, Y, H] it yields H
      // with [X, Y] and then H with an empty array.
      ArrayList<TextHeaderSet> lst = new ArrayList<TextHeaderSet>( );
      for (int i = 0; i != m_slideRecords.length; i ++)
      {
        if (m_slideRecords[i] instanceof TextHeaderAtom)
        {
          int endPos;
          for (endPos = i + 1; endPos < m_slideRecords.length && !(m_slideRecords[endPos] instanceof TextHeaderAtom); endPos ++ );

          int clen = endPos - i - 1;
          boolean emptySet = false;
          if (clen == 0) emptySet = true;

          Record[] spaChildren = new Record[clen];
          System.arraycopy(m_slideRecords, i + 1, spaChildren, 0, clen);

          TextHeaderSet set = new TextHeaderSet((TextHeaderAtom)m_slideRecords[i], spaChildren);
          lst.add(set);

          // Skips the records already grouped, so the loop's next index is the following header or
          // the end.
          i += clen;
        }
      }
      // Not cached; each call builds new TextHeaderSet objects.
      return lst.toArray(new TextHeaderSet[lst.size( )]);
    }
    /**
     * Get the TextHeader Atom as an array
     */
    public TextHeaderAtom[] getTextHeaderAtomSet( )
    {
      // Collects every TextHeaderAtom in the slide's records in order; unlike a single
      // TextHeaderSet, this and the getters below span all headers of the slide and return every
      // occurrence.
      ArrayList<TextHeaderAtom> objs = new ArrayList<TextHeaderAtom>( );
      for (int i = 0; i < m_slideRecords.length; i ++ )
      {
        if (m_slideRecords[i] instanceof TextHeaderAtom)
          objs.add((TextHeaderAtom)m_slideRecords[i]);
      }
      return objs.toArray(new TextHeaderAtom[objs.size( )]);
    }
    /**
     * Get the TextChars Atom as an array
     */
    public TextCharsAtom[] getTextCharsAtomSet( )
    {
      // All getters below share this scan shape and return an empty array, never null, when
      // nothing matches.
      ArrayList<TextCharsAtom> objs = new ArrayList<TextCharsAtom>( );
      for (int i = 0; i < m_slideRecords.length; i ++ )
      {
        if (m_slideRecords[i] instanceof TextCharsAtom)
          objs.add((TextCharsAtom)m_slideRecords[i]);
      }
      return objs.toArray(new TextCharsAtom[objs.size( )]);
    }
    /**
     * Get the TextBytes Atom as an array
     */
    public TextBytesAtom[] getTextBytesAtomSet( )
    {
      ArrayList<TextBytesAtom> objs = new ArrayList<TextBytesAtom>( );
      for (int i = 0; i < m_slideRecords.length; i ++ )
      {
        if (m_slideRecords[i] instanceof TextBytesAtom)
          objs.add((TextBytesAtom)m_slideRecords[i]);
      }
      return objs.toArray(new TextBytesAtom[objs.size( )]);
    }
    /**
     * Get StyleTextProp Atom as an array
     */
    public StyleTextPropAtom[] getStyleTextPropAtomSet( )
    {
      ArrayList<StyleTextPropAtom> objs = new ArrayList<StyleTextPropAtom>( );
      for (int i = 0; i < m_slideRecords.length; i ++ )
      {
        if (m_slideRecords[i] instanceof StyleTextPropAtom)
          objs.add((StyleTextPropAtom)m_slideRecords[i]);
      }
      return objs.toArray(new StyleTextPropAtom[objs.size( )]);
    }
    /**
     * Get SlideNumberMC Atom as an array
     */
    public SlideNumberMCAtom[] getSlideNumberMCAtomSet( )
    {
      ArrayList<SlideNumberMCAtom> objs = new ArrayList<SlideNumberMCAtom>( );
      for (int i = 0; i < m_slideRecords.length; i ++ )
      {
        if (m_slideRecords[i] instanceof SlideNumberMCAtom)
          objs.add((SlideNumberMCAtom)m_slideRecords[i]);
      }
      return objs.toArray(new SlideNumberMCAtom[objs.size( )]);
    }
    /**
     * Get DateTimeMC Atom as an array
     */
    public DateTimeMCAtom[] getDateTimeMCAtomSet( )
    {
      ArrayList<DateTimeMCAtom> objs = new ArrayList<DateTimeMCAtom>( );
      for (int i = 0; i < m_slideRecords.length; i ++ )
      {
        if (m_slideRecords[i] instanceof DateTimeMCAtom)
          objs.add((DateTimeMCAtom)m_slideRecords[i]);
      }
      return objs.toArray(new DateTimeMCAtom[objs.size( )]);
    }
    /**
     * Get GenericDateMC Atom as an array
     */
    public GenericDateMCAtom[] getGenericDateMCAtomSet( )
    {
      ArrayList<GenericDateMCAtom> objs = new ArrayList<GenericDateMCAtom>( );
      for (int i = 0; i < m_slideRecords.length; i ++ )
      {
        if (m_slideRecords[i] instanceof GenericDateMCAtom)
          objs.add((GenericDateMCAtom)m_slideRecords[i]);
      }
      return objs.toArray(new GenericDateMCAtom[objs.size( )]);
    }
    /**
     * Get HeaderMC Atom as an array
     */
    public HeaderMCAtom[] getHeaderMCAtomSet( )
    {
      ArrayList<HeaderMCAtom> objs = new ArrayList<HeaderMCAtom>( );
      for (int i = 0; i < m_slideRecords.length; i ++ )
      {
        if (m_slideRecords[i] instanceof HeaderMCAtom)
          objs.add((HeaderMCAtom)m_slideRecords[i]);
      }
      return objs.toArray(new HeaderMCAtom[objs.size( )]);
    }
    /**
     * Get FooterMC Atom as an array
     */
    public FooterMCAtom[] getFooterMCAtomSet( )
    {
      ArrayList<FooterMCAtom> objs = new ArrayList<FooterMCAtom>( );
      for (int i = 0; i < m_slideRecords.length; i ++ )
      {
        if (m_slideRecords[i] instanceof FooterMCAtom)
          objs.add((FooterMCAtom)m_slideRecords[i]);
      }
      return objs.toArray(new FooterMCAtom[objs.size( )]);
    }
    /**
     * Get RTFDateTimeMC Atom as an array
     */
    public RTFDateTimeMCAtom[] getRTFDateTimeMCAtomSet( )
    {
      ArrayList<RTFDateTimeMCAtom> objs = new ArrayList<RTFDateTimeMCAtom>( );
      for (int i = 0; i < m_slideRecords.length; i ++ )
      {
        if (m_slideRecords[i] instanceof RTFDateTimeMCAtom)
          objs.add((RTFDateTimeMCAtom)m_slideRecords[i]);
      }
      return objs.toArray(new RTFDateTimeMCAtom[objs.size( )]);
    }
    /**
     * Get TextBookmarkAtom as an array
     */
    public TextBookmarkAtom[] getTextBookmarkAtomSet( )
    {
      ArrayList<TextBookmarkAtom> objs = new ArrayList<TextBookmarkAtom>( );
      for (int i = 0; i < m_slideRecords.length; i ++ )
      {
        if (m_slideRecords[i] instanceof TextBookmarkAtom)
          objs.add((TextBookmarkAtom)m_slideRecords[i]);
      }
      return objs.toArray(new TextBookmarkAtom[objs.size( )]);
    }
    /**
     * Get TextSpecialInfoAtom as an array
     */
    public TextSpecialInfoAtom[] getTextSpecialInfoAtomSet( )
    {
      ArrayList<TextSpecialInfoAtom> objs = new ArrayList<TextSpecialInfoAtom>( );
      for (int i = 0; i < m_slideRecords.length; i ++ )
      {
        if (m_slideRecords[i] instanceof TextSpecialInfoAtom)
          objs.add((TextSpecialInfoAtom)m_slideRecords[i]);
      }
      return objs.toArray(new TextSpecialInfoAtom[objs.size( )]);
    }
    /**
     * Get InteractiveInfoContainer for mouse click as an array
     */
    public InteractiveInfoContainer[] getMouseClickInteractiveInfoContainers( )
    {
      // Only containers with instance 0 are returned; those with instance 1 are returned by the
      // mouse-over getter, and any other instance by neither.
      ArrayList<InteractiveInfoContainer> objs = new ArrayList<InteractiveInfoContainer>( );
      for (int i = 0; i < m_slideRecords.length; i ++ )
      {
        if ((m_slideRecords[i] instanceof InteractiveInfoContainer) &&
          (m_slideRecords[i].getInstance( ) == 0))
          objs.add((InteractiveInfoContainer)m_slideRecords[i]);
      }
      return objs.toArray(new InteractiveInfoContainer[objs.size( )]);
    }
    /**
     * Get InteractiveInfoContainer for mouse over as an array
     */
    public InteractiveInfoContainer[] getMouseOverInteractiveInfoContainers( )
    {
      ArrayList<InteractiveInfoContainer> objs = new ArrayList<InteractiveInfoContainer>( );
      for (int i = 0; i < m_slideRecords.length; i ++ )
      {
        if ((m_slideRecords[i] instanceof InteractiveInfoContainer) &&
          (1 == m_slideRecords[i].getInstance( )))
          objs.add((InteractiveInfoContainer)m_slideRecords[i]);
      }
      return objs.toArray(new InteractiveInfoContainer[objs.size( )]);
    }
    /**
     * Get TextInteractiveInfoAtom for mouse click as an array
     */
    public TextInteractiveInfoAtom[] getMouseClickTextInteractiveInfoAtomSet( )
    {
      // Uses the same instance rule as the container getters, with 0 for mouse click and 1, below,
      // for mouse over.
      ArrayList<TextInteractiveInfoAtom> objs = new ArrayList<TextInteractiveInfoAtom>( );
      for (int i = 0; i < m_slideRecords.length; i ++ )
      {
        if ((m_slideRecords[i] instanceof TextInteractiveInfoAtom) &&
          (m_slideRecords[i].getInstance( ) == 0))
          objs.add((TextInteractiveInfoAtom)m_slideRecords[i]);
      }
      return objs.toArray(new TextInteractiveInfoAtom[objs.size( )]);
    }
    /**
     * Get TextInteractiveInfoAtom for mouse over as an array
     */
    public TextInteractiveInfoAtom[] getMouseOverTextInteractiveInfoAtomSet( )
    {
      ArrayList<TextInteractiveInfoAtom> objs = new ArrayList<TextInteractiveInfoAtom>( );
      for (int i = 0; i < m_slideRecords.length; i ++ )
      {
        if ((m_slideRecords[i] instanceof TextInteractiveInfoAtom) &&
          (1 == m_slideRecords[i].getInstance( )))
          objs.add((TextInteractiveInfoAtom)m_slideRecords[i]);
      }
      return objs.toArray(new TextInteractiveInfoAtom[objs.size( )]);
    }
  }
  /**
   * Write out
   */
  @Override
  public void writeOut(OutputStream out) throws IOException
  {
    // Serializes the header options and type with m_children; m_slideAtomsSets is not consulted,
    // so changes made only through setSlideAtomsSets never reach the output.
    writeOut(getOptions( ), getType( ), m_children, out);
  }
}
