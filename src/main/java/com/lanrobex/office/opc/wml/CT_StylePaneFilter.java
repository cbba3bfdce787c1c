/*
 * Holds a set of optional string attributes for a WordprocessingML element and writes them, plus
 * any appended child elements, through an XmlPull serializer. Callers set the public fields and
 * call appendMember, then serialize writes the start tag, every non-null field as an attribute in
 * a fixed order, each child in append order, and the end tag. Children are written under their own
 * getTagName, so the tag passed to serialize names only this element. Any failure inside serialize
 * is rethrown unchecked.
 */
package com.lanrobex.office.opc.wml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_StylePaneFilter extends OfficeElement {
	private static final long serialVersionUID = -1L;
		
	/**
	 * Each of the sixteen string fields maps to an attribute of the same name; null means the
	 * attribute is left out, and no value is checked or converted before it is written.
	 */
	@Nullable
	public String allStyles;
		
	@Nullable
	public String customStyles;
		
	@Nullable
	public String latentStyles;
		
	@Nullable
	public String stylesInUse;
		
	@Nullable
	public String headingStyles;
		
	@Nullable
	public String numberingStyles;
		
	@Nullable
	public String tableStyles;
		
	@Nullable
	public String directFormattingOnRuns;
		
	@Nullable
	public String directFormattingOnParagraphs;
		
	@Nullable
	public String directFormattingOnNumbering;
		
	@Nullable
	public String directFormattingOnTables;
		
	@Nullable
	public String clearFormatting;
		
	@Nullable
	public String top3HeadingStyles;
		
	@Nullable
	public String visibleStyles;
		
	@Nullable
	public String alternateStyleNames;
		
	@Nullable
	public String val;

		
	/**
	 * Child elements in insertion order; the list starts empty and is only ever added to, so
	 * getMembers never returns null.
	 */
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();
	
	/**
	 * Returns a live iterator over the LinkedList, so appending while iterating makes the next
	 * call to next throw ConcurrentModificationException.
	 */
	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}
	
	/**
	 * Adds without consulting isValidateMember and without a null check; a null member fails later
	 * inside serialize, where the catch rethrows it.
	 */
	public void appendMember(OfficeElement o) {
		members.add(o);
	}
	
	/**
	 * Returns false for every argument, so no child type is accepted here; o must be non-null
	 * because getClass is called on it.
	 */
	public boolean isValidateMember(OfficeElement o) {
		Class<? extends OfficeElement> clazz=o.getClass();
				return false;
	}
	
	@Override
	public void serialize(OfficeElement thiz, XmlSerializer xmlSerializer, String tag) {
		try {
			// The values come from thiz, not this; passing an object of another type fails this
			// cast, and the catch below rethrows it.
			CT_StylePaneFilter obj=(CT_StylePaneFilter) thiz;
			xmlSerializer.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tag);
			// Attributes have to be written after startTag and before any child tag, which is why
			// all sixteen checks come before the member loop. Example: with only allStyles and val
			// set, the element gets exactly those two attributes, allStyles first and val last.
			if (obj.allStyles != null) xmlSerializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "allStyles", obj.allStyles.toString());
			if (obj.customStyles != null) xmlSerializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "customStyles", obj.customStyles.toString());
			if (obj.latentStyles != null) xmlSerializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "latentStyles", obj.latentStyles.toString());
			if (obj.stylesInUse != null) xmlSerializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "stylesInUse", obj.stylesInUse.toString());
			if (obj.headingStyles != null) xmlSerializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "headingStyles", obj.headingStyles.toString());
			if (obj.numberingStyles != null) xmlSerializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "numberingStyles", obj.numberingStyles.toString());
			if (obj.tableStyles != null) xmlSerializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "tableStyles", obj.tableStyles.toString());
			if (obj.directFormattingOnRuns != null) xmlSerializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "directFormattingOnRuns", obj.directFormattingOnRuns.toString());
			if (obj.directFormattingOnParagraphs != null) xmlSerializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "directFormattingOnParagraphs", obj.directFormattingOnParagraphs.toString());
			if (obj.directFormattingOnNumbering != null) xmlSerializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "directFormattingOnNumbering", obj.directFormattingOnNumbering.toString());
			if (obj.directFormattingOnTables != null) xmlSerializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "directFormattingOnTables", obj.directFormattingOnTables.toString());
			if (obj.clearFormatting != null) xmlSerializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "clearFormatting", obj.clearFormatting.toString());
			if (obj.top3HeadingStyles != null) xmlSerializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "top3HeadingStyles", obj.top3HeadingStyles.toString());
			if (obj.visibleStyles != null) xmlSerializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "visibleStyles", obj.visibleStyles.toString());
			if (obj.alternateStyleNames != null) xmlSerializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "alternateStyleNames", obj.alternateStyleNames.toString());
			if (obj.val != null) xmlSerializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "val", obj.val.toString());

			Iterator<OfficeElement> k=obj.getMembers();
			while(k.hasNext()){
				OfficeElement element=k.next();
				// Each child is passed itself as thiz and supplies its own tag name, so nested
				// elements recurse through the same pattern.
				element.serialize(element, xmlSerializer, element.getTagName());
				}

			// Reached only when every attribute and child was written without throwing.
			xmlSerializer.endTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tag);
		} catch (Exception e) {
			// Failures are printed to standard error and rethrown unchecked, so the caller can tell;
			// a failure after startTag leaves that tag open in the output.
			System.err.println("CT_StylePaneFilter");
			System.err.println(e);
			throw new RuntimeException(e);
			}
		}
		
		
}
