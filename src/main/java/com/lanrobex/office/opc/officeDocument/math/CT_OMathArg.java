/*
 * Holds the children of one math argument element in the order they are added and writes them back
 * out as XML in the math namespace. Callers build the element with appendMember and may check a
 * candidate beforehand with isValidateMember. They then call serialize, which opens the tag, asks
 * each child to serialize itself under its own tag name, and closes the tag. The child list is the
 * only state, and no attributes are written, so the start tag carries none.
 */
package com.lanrobex.office.opc.officeDocument.math;

import com.lanrobex.office.opc.OfficeElement;
import com.lanrobex.office.opc.wml.CT_Bookmark;
import com.lanrobex.office.opc.wml.CT_CustomXmlRun;
import com.lanrobex.office.opc.wml.CT_Hyperlink;
import com.lanrobex.office.opc.wml.CT_Markup;
import com.lanrobex.office.opc.wml.CT_MarkupRange;
import com.lanrobex.office.opc.wml.CT_MoveBookmark;
import com.lanrobex.office.opc.wml.CT_Perm;
import com.lanrobex.office.opc.wml.CT_PermStart;
import com.lanrobex.office.opc.wml.CT_ProofErr;
import com.lanrobex.office.opc.wml.CT_RunTrackChange;
import com.lanrobex.office.opc.wml.CT_SdtRun;
import com.lanrobex.office.opc.wml.CT_SimpleField;
import com.lanrobex.office.opc.wml.CT_SmartTagRun;
import com.lanrobex.office.opc.wml.CT_TrackChange;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

/**
 * <p>Java class  CT_OMathArg complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p><pre>
 * &lt;complexType name="CT_OMathArg">
 * &lt;complexContent>
 * &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 * &lt;group ref='{http://schemas.openxmlformats.org/officeDocument/2006/math}EG_OMathArgContent'/>
 * &lt;attGroup ref='{http://schemas.openxmlformats.org/officeDocument/2006/math}CT_OMathArgAtts.attr'/>
 * &lt;/restriction>
 * &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@NotThreadSafe
public class CT_OMathArg extends OfficeElement {

	private final static long serialVersionUID = -1L;
	/**
	 * Created with the object and added to only by appendMember. Its order is the order in which
	 * children are written. Only iterators over it leave the class, never the list itself.
	 */
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();

    /**
     * Empty, because the member list comes from its field initializer. A new instance therefore
     * serializes as a tag with no content.
     */
    public CT_OMathArg() {

    }
	
	/**
	 * Returns an iterator over the live list, not a copy. Calling remove() on it deletes from this
	 * element. Calling appendMember while the iterator is still in use makes its next step throw
	 * ConcurrentModificationException, as LinkedList iterators are fail-fast.
	 */
	public Iterator<OfficeElement> getMembers() {
		return this.members.iterator();
	}

	/**
	 * Adds to the end without calling isValidateMember, so any OfficeElement is kept. That
	 * includes null, which LinkedList accepts, and a null entry makes serialize fail when it
	 * reaches it.
	 */
	public void appendMember(OfficeElement member) {

		this.members.add(member);
	}

	/**
	 * Tests the candidate against each allowed content type in turn and returns true at the first
	 * match. isInstance also accepts subclasses of the listed types. Because no getClass call is
	 * made, a null argument fails every isInstance test and yields false rather than an exception.
	 */
	public boolean isValidateMember(OfficeElement member) {
		OfficeElement memberClass = member;
    if (CT_OMathArgPr.class.isInstance(memberClass)) return true;
    if (CT_Acc.class.isInstance(memberClass)) return true;
    if (CT_Bar.class.isInstance(memberClass)) return true;
    if (CT_Box.class.isInstance(memberClass)) return true;
    if (CT_BorderBox.class.isInstance(memberClass)) return true;
    if (CT_D.class.isInstance(memberClass)) return true;
    if (CT_EqArr.class.isInstance(memberClass)) return true;
    if (CT_F.class.isInstance(memberClass)) return true;
    if (CT_Func.class.isInstance(memberClass)) return true;
    if (CT_GroupChr.class.isInstance(memberClass)) return true;
    if (CT_LimLow.class.isInstance(memberClass)) return true;
    if (CT_LimUpp.class.isInstance(memberClass)) return true;
    if (CT_M.class.isInstance(memberClass)) return true;
    if (CT_Nary.class.isInstance(memberClass)) return true;
    if (CT_Phant.class.isInstance(memberClass)) return true;
    if (CT_Rad.class.isInstance(memberClass)) return true;
    if (CT_SPre.class.isInstance(memberClass)) return true;
    if (CT_SSub.class.isInstance(memberClass)) return true;
    if (CT_SSubSup.class.isInstance(memberClass)) return true;
    if (CT_SSup.class.isInstance(memberClass)) return true;
    if (CT_R.class.isInstance(memberClass)) return true;
    if (CT_CustomXmlRun.class.isInstance(memberClass)) return true;
    if (CT_SimpleField.class.isInstance(memberClass)) return true;
    if (CT_Hyperlink.class.isInstance(memberClass)) return true;
    if (CT_SmartTagRun.class.isInstance(memberClass)) return true;
    if (CT_SdtRun.class.isInstance(memberClass)) return true;
    if (CT_ProofErr.class.isInstance(memberClass)) return true;
    if (CT_PermStart.class.isInstance(memberClass)) return true;
    if (CT_Perm.class.isInstance(memberClass)) return true;
    if (CT_Bookmark.class.isInstance(memberClass)) return true;
    if (CT_MarkupRange.class.isInstance(memberClass)) return true;
    if (CT_MoveBookmark.class.isInstance(memberClass)) return true;
    if (CT_MarkupRange.class.isInstance(memberClass)) return true;
    if (CT_MoveBookmark.class.isInstance(memberClass)) return true;
    if (CT_MarkupRange.class.isInstance(memberClass)) return true;
    if (CT_MarkupRange.class.isInstance(memberClass)) return true;
    if (CT_MarkupRange.class.isInstance(memberClass)) return true;
    if (CT_TrackChange.class.isInstance(memberClass)) return true;
      if (CT_Markup.class.isInstance(memberClass)) return true;
    if (CT_TrackChange.class.isInstance(memberClass)) return true;
      if (CT_Markup.class.isInstance(memberClass)) return true;
    if (CT_TrackChange.class.isInstance(memberClass)) return true;
      if (CT_Markup.class.isInstance(memberClass)) return true;
    if (CT_TrackChange.class.isInstance(memberClass)) return true;
      if (CT_Markup.class.isInstance(memberClass)) return true;
    if (CT_RunTrackChange.class.isInstance(memberClass)) return true;
      if (CT_RunTrackChange.class.isInstance(memberClass)) return true;
    if (CT_RunTrackChange.class.isInstance(memberClass)) return true;
      if (CT_RunTrackChange.class.isInstance(memberClass)) return true;
    if (CT_OMathPara.class.isInstance(memberClass)) return true;
    if (CT_OMath.class.isInstance(memberClass)) return true;
    // Reached only when no test matched. For example, a CT_OMathJc is not among the listed types,
    // so it gives false here.
    if (CT_CtrlPr.class.isInstance(memberClass)) return true;		return false;
	}

	/**
	 * The instance written is the element argument, not this, so it must be a CT_OMathArg or the
	 * cast throws ClassCastException inside the try. tagName names only this element's start and
	 * end tags. Each child is written under the name from its own getTagName, in insertion order,
	 * recursively through its own serialize.
	 */
	@Override
	public void serialize(OfficeElement element, XmlSerializer serializer, String tagName) {
		
		// Exceptions are printed to System.err and rethrown, so the caller does not go on after a
		// tag left unclosed.
		try {
			CT_OMathArg elem = (CT_OMathArg) element;
			serializer.startTag("http://schemas.openxmlformats.org/officeDocument/2006/math", tagName);
			// Childs
			
	        Iterator<OfficeElement> it = elem.getMembers();
	        while (it.hasNext()) {
	        	OfficeElement o = it.next();
	        	// Passing o as both receiver and argument keeps the cast inside each child's
	        	// serialize valid.
	        	o.serialize(o, serializer, o.getTagName());
	        }
			// Self
			serializer.endTag("http://schemas.openxmlformats.org/officeDocument/2006/math", tagName);
		} catch (Exception e) {
			System.err.println("CT_OMathArg");
			System.err.println(e);
			throw new RuntimeException("CT_OMathArg", e);
		}
	}
}
