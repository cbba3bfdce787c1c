/*
 * Holds the attribute values of a WordprocessingML element plus an ordered list of child elements,
 * and writes them out as XML through an XmlPull serializer. Callers set the public fields and
 * append children before calling serialize. serialize opens the tag in the main WordprocessingML
 * namespace, writes each non-null attribute in a fixed order, and has each child write itself in
 * insertion order under its own tag name. It then closes the tag. isValidateMember accepts no
 * child type for this element.
 */
package com.lanrobex.office.opc.wml;

import com.lanrobex.office.opc.OfficeElement;

import java.math.BigInteger;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_FramePr extends OfficeElement {
	private static final long serialVersionUID = -1L;
	@Nullable
	public String dropCap;
	@Nullable
	public BigInteger lines;
	/**
	 * Attribute values are kept as plain strings and written unchanged, so any value checks are
	 * left to whoever sets them.
	 */
	@Nullable
	public String w;
	@Nullable
	public String h;
	@Nullable
	public String vSpace;
	@Nullable
	public String hSpace;
	@Nullable
	public String wrap;
	@Nullable
	public String hAnchor;
	@Nullable
	public String vAnchor;
	@Nullable
	public String x;
	@Nullable
	public String xAlign;
	@Nullable
	public String y;
	@Nullable
	public String yAlign;
	@Nullable
	public String hRule;
	@Nullable
	public String anchorLock;

	/**
	 * Holds the children in the order they were appended, which is the order serialize writes
	 * them.
	 */
	@Nonnull
	private List<OfficeElement> members;

	public CT_FramePr(){
		super();
		members = new LinkedList<OfficeElement>();
	}

	/**
	 * Returns an iterator over the live list, not a snapshot; appending while a loop is iterating
	 * makes the next step throw ConcurrentModificationException.
	 */
	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	/**
	 * Adds at the end without consulting isValidateMember. A null is stored too, and it only fails
	 * later when serialize calls a method on it.
	 */
	public void appendMember(OfficeElement member) {
		members.add(member);
	}

	/**
	 * Returns false for every argument because no child class is listed. A null argument throws
	 * NullPointerException at getClass.
	 */
	public boolean isValidateMember(OfficeElement member) {
		Class<? extends OfficeElement> memberClass = member.getClass();

		return false;
	}

	@Override
	public void serialize(OfficeElement element, XmlSerializer serializer, String tagName) {
		try{
			// The element argument is what gets written, not this. Anything other than a
			// CT_FramePr fails the cast, and the catch below reports and rethrows the error.
			CT_FramePr elem = (CT_FramePr) element;
			// The namespace is fixed but the tag name comes from the caller, so the parent decides
			// what name this element is written under.
			serializer.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tagName);

			// optional attributes are written only when set
			if (elem.dropCap != null) {
				serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main","dropCap", elem.dropCap.toString());
			}

			if (elem.lines != null) {
				// lines is a BigInteger, so toString gives its plain decimal form; for example, 3
				// is written as "3".
				serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main","lines", elem.lines.toString());
			}

			if (elem.w != null) {
				serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main","w", elem.w.toString());
			}

			if (elem.h != null) {
				serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main","h", elem.h.toString());
			}

			if (elem.vSpace != null) {
				serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main","vSpace", elem.vSpace.toString());
			}

			if (elem.hSpace != null) {
				serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main","hSpace", elem.hSpace.toString());
			}

			if (elem.wrap != null) {
				serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main","wrap", elem.wrap.toString());
			}

			if (elem.hAnchor != null) {
				serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main","hAnchor", elem.hAnchor.toString());
			}

			if (elem.vAnchor != null) {
				serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main","vAnchor", elem.vAnchor.toString());
			}

			if (elem.x != null) {
				serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main","x", elem.x.toString());
			}

			if (elem.xAlign != null) {
				serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main","xAlign", elem.xAlign.toString());
			}

			if (elem.y != null) {
				serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main","y", elem.y.toString());
			}

			if (elem.yAlign != null) {
				serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main","yAlign", elem.yAlign.toString());
			}

			if (elem.hRule != null) {
				serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main","hRule", elem.hRule.toString());
			}

			if (elem.anchorLock != null) {
				serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main","anchorLock", elem.anchorLock.toString());
			}


			// Children are written after all attributes, because XmlSerializer does not allow
			// attributes once content has started.
			Iterator<OfficeElement> iterator = elem.getMembers();
			while (iterator.hasNext()){
				OfficeElement child = iterator.next();
				// Each child is passed itself as the element and its own getTagName as the name,
				// so nested elements recurse through their own serialize methods.
				child.serialize(child, serializer, child.getTagName());
			}
			// Uses the same namespace and name as startTag, so the serializer can match it to the
			// open tag.
			serializer.endTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tagName);
		}catch(Exception e){
			// Failures are printed and rethrown, so the caller does not continue after an
			// unclosed tag.
			System.err.println( "CT_FramePr" );
			System.err.println( e );
			throw new RuntimeException("CT_FramePr", e);
		}
	}
}
