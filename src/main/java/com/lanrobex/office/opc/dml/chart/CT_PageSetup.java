/*
 * Writes a page setup element in the chart namespace. Each non-null field becomes one attribute,
 * in the fixed order of the checks in serialize, followed by the appended child elements in append
 * order. Most fields start with defaults built by the ITypeFormatter helpers, so a fresh object
 * already produces attributes. Unlike several sibling types, serialize rethrows failures as
 * RuntimeException after printing them.
 */
package com.lanrobex.office.opc.dml.chart;

import com.lanrobex.office.opc.OfficeElement;
import com.lanrobex.office.opc.base.ITypeFormatter;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

/**
 * Page setup element; every field that is set is written as an attribute on each serialize, defaults included.
 */
@NotThreadSafe
public class CT_PageSetup extends OfficeElement {
	private static final long		serialVersionUID	= -1L;
	@Nullable
	public Long paperSize = ITypeFormatter.LongFormatter.valueOf("1");
	/**
	 * paperHeight and paperWidth have no default; when unset, serialize omits the attribute.
	 */
	@Nullable
	public String paperHeight;
	@Nullable
	public String paperWidth;
	@Nullable
	public Long firstPageNumber = ITypeFormatter.LongFormatter.valueOf("1");
	/**
	 * Kept as free text; serialize writes whatever string is stored without checking it against
	 * any set of values.
	 */
	@Nullable
	public String orientation = ITypeFormatter.StringFormatter.valueOf("default");
	@Nullable
	public Boolean blackAndWhite = ITypeFormatter.BooleanFormatter.valueOf("false");
	@Nullable
	public Boolean draft = ITypeFormatter.BooleanFormatter.valueOf("false");
	@Nullable
	public Boolean useFirstPageNumber = ITypeFormatter.BooleanFormatter.valueOf("false");
	/**
	 * Integer rather than Long like the other counts, but both print as plain decimal, so 600 is
	 * written as "600".
	 */
	@Nullable
	public Integer horizontalDpi = ITypeFormatter.IntegerFormatter.valueOf("600");
	@Nullable
	public Integer verticalDpi = ITypeFormatter.IntegerFormatter.valueOf("600");
	@Nullable
	public Long copies = ITypeFormatter.LongFormatter.valueOf("1");
	/**
	 * LinkedList keeps insertion order, which is the order in which children are serialized.
	 */
	@Nonnull
	private List<OfficeElement> members = new LinkedList<>();

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement member) {
		this.members.add(member);
	}

	/**
	 * Always false, so no child type is recognized as valid here; a null member throws
	 * NullPointerException.
	 */
	public boolean isValidateMember(OfficeElement member) {
		member.getClass();
		return false;
	}

	@Override
	public void serialize(OfficeElement data, XmlSerializer serializer,
			String tagName) {
		try {
			CT_PageSetup src = (CT_PageSetup) data;
				serializer.startTag(
						"http://schemas.openxmlformats.org/drawingml/2006/chart",
						tagName);

			// Each guard reads only its own field, so a null paperSize leaves the other attributes
			// untouched.
			if (src.paperSize != null) {
			String tempval_paperSize = (src.paperSize.toString());
				serializer.attribute("", "paperSize", tempval_paperSize);
			}

			if (src.paperHeight != null) {
			String tempval_paperHeight = (src.paperHeight.toString());
				serializer.attribute("", "paperHeight", tempval_paperHeight);
			}

			if (src.paperWidth != null) {
			String tempval_paperWidth = (src.paperWidth.toString());
				serializer.attribute("", "paperWidth", tempval_paperWidth);
			}

			if (src.firstPageNumber != null) {
			String tempval_firstPageNumber = (src.firstPageNumber.toString());
				serializer.attribute("", "firstPageNumber",
						tempval_firstPageNumber);
			}

			if (src.orientation != null) {
			String tempval_orientation = (src.orientation.toString());
				serializer.attribute("", "orientation", tempval_orientation);
			}

			// Boolean.toString yields "true" or "false", which becomes the literal attribute text.
			if (src.blackAndWhite != null) {
			String tempval_blackAndWhite = (src.blackAndWhite.toString());
				serializer.attribute("", "blackAndWhite", tempval_blackAndWhite);
			}

			if (src.draft != null) {
			String tempval_draft = (src.draft.toString());
				serializer.attribute("", "draft", tempval_draft);
			}

			// useFirstPageNumber is written separately from firstPageNumber, so each appears
			// in the output when set.
			if (src.useFirstPageNumber != null) {
			String tempval_useFirstPageNumber = (src.useFirstPageNumber
					.toString());
				serializer.attribute("", "useFirstPageNumber",
						tempval_useFirstPageNumber);
			}

			if (src.horizontalDpi != null) {
			String tempval_horizontalDpi = (src.horizontalDpi.toString());
				serializer
						.attribute("", "horizontalDpi", tempval_horizontalDpi);
			}

			if (src.verticalDpi != null) {
			String tempval_verticalDpi = (src.verticalDpi.toString());
				serializer.attribute("", "verticalDpi", tempval_verticalDpi);
			}

			if (src.copies != null) {
			String tempval_copies = (src.copies.toString());
				serializer.attribute("", "copies", tempval_copies);
			}

			// Attributes must all be set before this loop, since XmlSerializer allows attributes
			// only before the first child content of an open tag.
			Iterator<OfficeElement> itCT_PageSetup = src.getMembers();
			while (itCT_PageSetup.hasNext()) {
				OfficeElement item = itCT_PageSetup.next();
				item.serialize(item, serializer, item.getTagName());
			}
				serializer.endTag(
						"http://schemas.openxmlformats.org/drawingml/2006/chart",
						tagName);
		} catch (Exception e) {
			System.err.println("CT_PageSetup");
			System.err.println(e);
			// Wrapping keeps the message CT_PageSetup and the original exception as the cause, so
			// the caller can tell which element failed.
			throw new RuntimeException("CT_PageSetup", e);
		}
	}
	}
