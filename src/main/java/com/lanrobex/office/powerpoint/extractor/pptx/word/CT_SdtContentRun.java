/*
 * Builds the parse record for the content of a run-level structured document tag by mapping each
 * child element's local name to a new record of the matching type. getHandlerWithSetMember holds
 * all the logic. It compares the name against a fixed chain of string literals, appends the new
 * record to the public list for that name, and returns it to the caller for filling. Only the
 * local name is compared, so a child's namespace plays no part in the choice, and matching is
 * case-sensitive. setAttributes stores nothing, so the lists are the record's only state.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;
import com.lanrobex.office.powerpoint.extractor.pptx.math.CT_OMath;
import com.lanrobex.office.powerpoint.extractor.pptx.math.CT_OMathPara;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

/**
 * Record for the content of a run-level structured document tag, filled while SAX parsing. Each
 * accepted child element gets a fresh record appended to the list named for it. Order is kept
 * within one list but not across lists, so the interleaving of, say, runs and bookmarks is lost.
 */
public class CT_SdtContentRun extends ElementRecord {

    /**
     * Every list is created by its field initializer, so a record never holds a null list. A child
     * kind that does not occur simply leaves its list empty. The lists are public and mutable, and
     * code reading the record gets them directly.
     */
    public List<CT_CustomXmlRun> customXml = new ArrayList<CT_CustomXmlRun>();
    public List<CT_SmartTagRun> smartTag = new ArrayList<CT_SmartTagRun>();
    public List<CT_SdtRun> sdt = new ArrayList<CT_SdtRun>();
    /**
     * Runs land here in arrival order. Two r children in a row give r.size() == 2, with the first
     * one at index 0.
     */
    public List<CT_R> r = new ArrayList<CT_R>();
    public List<CT_ProofErr> proofErr = new ArrayList<CT_ProofErr>();
    public List<CT_PermStart> permStart = new ArrayList<CT_PermStart>();
    /**
     * permEnd entries are CT_Perm records, while permStart entries are CT_PermStart.
     */
    public List<CT_Perm> permEnd = new ArrayList<CT_Perm>();
    /**
     * Start markers and end markers of one kind sit in separate lists, and nothing in this record
     * pairs a start with its end.
     */
    public List<CT_Bookmark> bookmarkStart = new ArrayList<CT_Bookmark>();
    public List<CT_MarkupRange> bookmarkEnd = new ArrayList<CT_MarkupRange>();
    public List<CT_MoveBookmark> moveFromRangeStart = new ArrayList<CT_MoveBookmark>();
    public List<CT_MarkupRange> moveFromRangeEnd = new ArrayList<CT_MarkupRange>();
    public List<CT_MoveBookmark> moveToRangeStart = new ArrayList<CT_MoveBookmark>();
    public List<CT_MarkupRange> moveToRangeEnd = new ArrayList<CT_MarkupRange>();
    public List<CT_MarkupRange> commentRangeStart = new ArrayList<CT_MarkupRange>();
    public List<CT_MarkupRange> commentRangeEnd = new ArrayList<CT_MarkupRange>();
    public List<CT_TrackChange> customXmlInsRangeStart = new ArrayList<CT_TrackChange>();
    public List<CT_Markup> customXmlInsRangeEnd = new ArrayList<CT_Markup>();
    public List<CT_TrackChange> customXmlDelRangeStart = new ArrayList<CT_TrackChange>();
    public List<CT_Markup> customXmlDelRangeEnd = new ArrayList<CT_Markup>();
    public List<CT_TrackChange> customXmlMoveFromRangeStart = new ArrayList<CT_TrackChange>();
    public List<CT_Markup> customXmlMoveFromRangeEnd = new ArrayList<CT_Markup>();
    public List<CT_TrackChange> customXmlMoveToRangeStart = new ArrayList<CT_TrackChange>();
    public List<CT_Markup> customXmlMoveToRangeEnd = new ArrayList<CT_Markup>();
    public List<CT_RunTrackChange> ins = new ArrayList<CT_RunTrackChange>();
    public List<CT_RunTrackChange> del = new ArrayList<CT_RunTrackChange>();
    public List<CT_RunTrackChange> moveFrom = new ArrayList<CT_RunTrackChange>();
    public List<CT_RunTrackChange> moveTo = new ArrayList<CT_RunTrackChange>();
    /**
     * oMathPara and oMath records come from the math package, but they are matched by local name
     * like every other child, so no namespace check separates them from the word elements.
     */
    public List<CT_OMathPara> oMathPara = new ArrayList<CT_OMathPara>();
    public List<CT_OMath> oMath = new ArrayList<CT_OMath>();
    public List<CT_SimpleField> fldSimple = new ArrayList<CT_SimpleField>();
    public List<CT_Hyperlink> hyperlink = new ArrayList<CT_Hyperlink>();
    public List<CT_Rel> subDoc = new ArrayList<CT_Rel>();

    /**
     * The field initializers have already created every list, so a new record starts with all
     * lists empty rather than null.
     */
    public CT_SdtContentRun() {
    }

    @Override
    public void setAttributes(org.xml.sax.Attributes attributes) throws SAXException {
        // No attributes are read for this element, so this call never changes the record.
        java.lang.String value = null;
    }

    @Override
    public ElementRecord getHandlerWithSetMember(java.lang.String localName) {
        // Each branch calls equals on the literal, so a null localName matches no branch and
        // reaches the exception below with "null" in its message. The names are all distinct, so
        // branch order does not change which record is built, only how many comparisons run.
        // subDoc, the last case, is reached after 31 failed tests.
        if ("customXml".equals(localName)) {
            CT_CustomXmlRun tmp = new CT_CustomXmlRun();
            this.customXml.add(tmp);
            return tmp;

        } else if ("smartTag".equals(localName)) {
            CT_SmartTagRun tmp = new CT_SmartTagRun();
            this.smartTag.add(tmp);
            return tmp;

        } else if ("sdt".equals(localName)) {
            CT_SdtRun tmp = new CT_SdtRun();
            this.sdt.add(tmp);
            return tmp;

        } else if ("r".equals(localName)) {
            // The match is exact, so a local name of "R" matches nothing here and ends in the
            // exception.
            CT_R tmp = new CT_R();
            this.r.add(tmp);
            return tmp;

        } else if ("proofErr".equals(localName)) {
            CT_ProofErr tmp = new CT_ProofErr();
            this.proofErr.add(tmp);
            return tmp;

        } else if ("permStart".equals(localName)) {
            CT_PermStart tmp = new CT_PermStart();
            this.permStart.add(tmp);
            return tmp;

        } else if ("permEnd".equals(localName)) {
            CT_Perm tmp = new CT_Perm();
            this.permEnd.add(tmp);
            return tmp;

        } else if ("bookmarkStart".equals(localName)) {
            CT_Bookmark tmp = new CT_Bookmark();
            this.bookmarkStart.add(tmp);
            return tmp;

        } else if ("bookmarkEnd".equals(localName)) {
            // CT_MarkupRange is shared by bookmarkEnd, moveFromRangeEnd, moveToRangeEnd,
            // commentRangeStart and commentRangeEnd. Only the list a record sits in tells which
            // element it came from.
            CT_MarkupRange tmp = new CT_MarkupRange();
            this.bookmarkEnd.add(tmp);
            return tmp;

        } else if ("moveFromRangeStart".equals(localName)) {
            CT_MoveBookmark tmp = new CT_MoveBookmark();
            this.moveFromRangeStart.add(tmp);
            return tmp;

        } else if ("moveFromRangeEnd".equals(localName)) {
            CT_MarkupRange tmp = new CT_MarkupRange();
            this.moveFromRangeEnd.add(tmp);
            return tmp;

        } else if ("moveToRangeStart".equals(localName)) {
            CT_MoveBookmark tmp = new CT_MoveBookmark();
            this.moveToRangeStart.add(tmp);
            return tmp;

        } else if ("moveToRangeEnd".equals(localName)) {
            CT_MarkupRange tmp = new CT_MarkupRange();
            this.moveToRangeEnd.add(tmp);
            return tmp;

        } else if ("commentRangeStart".equals(localName)) {
            CT_MarkupRange tmp = new CT_MarkupRange();
            this.commentRangeStart.add(tmp);
            return tmp;

        } else if ("commentRangeEnd".equals(localName)) {
            CT_MarkupRange tmp = new CT_MarkupRange();
            this.commentRangeEnd.add(tmp);
            return tmp;

        } else if ("customXmlInsRangeStart".equals(localName)) {
            // The four customXml range start kinds share CT_TrackChange, and their end kinds share
            // CT_Markup. The list is the only distinction.
            CT_TrackChange tmp = new CT_TrackChange();
            this.customXmlInsRangeStart.add(tmp);
            return tmp;

        } else if ("customXmlInsRangeEnd".equals(localName)) {
            CT_Markup tmp = new CT_Markup();
            this.customXmlInsRangeEnd.add(tmp);
            return tmp;

        } else if ("customXmlDelRangeStart".equals(localName)) {
            CT_TrackChange tmp = new CT_TrackChange();
            this.customXmlDelRangeStart.add(tmp);
            return tmp;

        } else if ("customXmlDelRangeEnd".equals(localName)) {
            CT_Markup tmp = new CT_Markup();
            this.customXmlDelRangeEnd.add(tmp);
            return tmp;

        } else if ("customXmlMoveFromRangeStart".equals(localName)) {
            CT_TrackChange tmp = new CT_TrackChange();
            this.customXmlMoveFromRangeStart.add(tmp);
            return tmp;

        } else if ("customXmlMoveFromRangeEnd".equals(localName)) {
            CT_Markup tmp = new CT_Markup();
            this.customXmlMoveFromRangeEnd.add(tmp);
            return tmp;

        } else if ("customXmlMoveToRangeStart".equals(localName)) {
            CT_TrackChange tmp = new CT_TrackChange();
            this.customXmlMoveToRangeStart.add(tmp);
            return tmp;

        } else if ("customXmlMoveToRangeEnd".equals(localName)) {
            CT_Markup tmp = new CT_Markup();
            this.customXmlMoveToRangeEnd.add(tmp);
            return tmp;

        } else if ("ins".equals(localName)) {
            // ins, del, moveFrom and moveTo all build CT_RunTrackChange records. Moving a case to
            // another list changes its meaning without any type error.
            CT_RunTrackChange tmp = new CT_RunTrackChange();
            this.ins.add(tmp);
            return tmp;

        } else if ("del".equals(localName)) {
            CT_RunTrackChange tmp = new CT_RunTrackChange();
            this.del.add(tmp);
            return tmp;

        } else if ("moveFrom".equals(localName)) {
            CT_RunTrackChange tmp = new CT_RunTrackChange();
            this.moveFrom.add(tmp);
            return tmp;

        } else if ("moveTo".equals(localName)) {
            CT_RunTrackChange tmp = new CT_RunTrackChange();
            this.moveTo.add(tmp);
            return tmp;

        } else if ("oMathPara".equals(localName)) {
            CT_OMathPara tmp = new CT_OMathPara();
            this.oMathPara.add(tmp);
            return tmp;

        } else if ("oMath".equals(localName)) {
            CT_OMath tmp = new CT_OMath();
            this.oMath.add(tmp);
            return tmp;

        } else if ("fldSimple".equals(localName)) {
            CT_SimpleField tmp = new CT_SimpleField();
            this.fldSimple.add(tmp);
            return tmp;

        } else if ("hyperlink".equals(localName)) {
            CT_Hyperlink tmp = new CT_Hyperlink();
            this.hyperlink.add(tmp);
            return tmp;

        } else if ("subDoc".equals(localName)) {
            // Each repeat of subDoc adds another CT_Rel, so duplicates are all kept in arrival
            // order rather than the last one replacing the earlier ones.
            CT_Rel tmp = new CT_Rel();
            this.subDoc.add(tmp);
            return tmp;

        }
        // An unlisted child, including any extension element, stops handling with an unchecked
        // RuntimeException rather than a SAXException.
        throw new RuntimeException("Element 'CT_SdtContentRun' sholdn't have child element '" + localName + "'!");
    }

}
