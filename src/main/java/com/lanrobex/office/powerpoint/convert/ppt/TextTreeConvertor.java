/*
 * Turns the text records of one .ppt text shape into text for a content tree, plus paragraph and
 * span elements in two property trees; all three trees must be set before generatePropertiesTree
 * runs. The text comes from the shape's own records or, through an outline reference, from the
 * slide list with text for this persist id. One slide number, footer or date field in the text is
 * replaced by its value. Paragraph and character runs from the style atom are then walked in
 * stored-text positions and shifted around that value by at(), with master text styles filling in
 * the properties. Each call consumes the StyleTextProp9Atom set for the shape.
 */
package com.lanrobex.office.powerpoint.convert.ppt;

import com.lanrobex.office.powerpoint.extractor.ppt.entity.basic.Record;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.document.headerfooter.HeadersFootersContainer;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.document.slidelist.SlideListWithTextContainer;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.slide.SlideSchemeColorSchemeAtom;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.text.DateTimeMCAtom;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.text.FooterMCAtom;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.text.GenericDateMCAtom;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.text.OliveArtTextBoxWrapper;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.text.OutlineTextRefAtom;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.text.SlideNumberMCAtom;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.text.StyleTextProp9;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.text.StyleTextProp9Atom;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.text.StyleTextPropAtom;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.text.TextAutoNumberScheme;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.text.TextBytesAtom;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.text.TextCFRun;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.text.TextCharsAtom;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.text.TextHeaderAtom;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.text.TextMasterStyleAtom;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.text.TextPFException9;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.text.TextPFRun;
import com.lanrobex.office.powerpoint.model.text.ITextTree;
import com.lanrobex.office.powerpoint.properties.FontProperties;
import com.lanrobex.office.powerpoint.properties.ParagraphProperties;
import com.lanrobex.office.powerpoint.properties.SpanProperties;
import com.lanrobex.office.powerpoint.properties.TextBulletProperty;
import com.lanrobex.office.wio.docmodel.tree.IElementsTree;

import java.text.DateFormat;
import java.util.Date;
import java.util.Map;

/**
 * Fills a text shape's content, span and paragraph trees from the text records of a .ppt shape:
 * the characters (TextCharsAtom or TextBytesAtom) and their paragraph and character runs
 * (StyleTextPropAtom). A placeholder's text lives in the slide list with text and is reached
 * through the shape's OutlineTextRefAtom.
 */
public class TextTreeConvertor {
	/**
	 * Selects this slide's text header sets in the slide list.
	 */
	private int m_persistId;
	/**
	 * Written into slide number fields.
	 */
	private int m_slideNumber;
	private Map<Integer, FontProperties> m_fontMap;

	private SlideListWithTextContainer m_slideListWithTextContainer;
	private SlideSchemeColorSchemeAtom m_slideSchemeColorSchemeAtom;
	private TextMasterStyleAtom[] m_textMasterStyleAtoms;
	private TextMasterStyleAtom m_otherTextMasterStyleAtom;
	private TextMasterStyleAtom m_notesTextMasterStyleAtom;
	private HeadersFootersContainer m_slideHeadersFootersContainer;
	private StyleTextProp9Atom m_styleTextProp9Atom;

	private ITextTree m_textTree;
	private IElementsTree<SpanProperties> m_spanPropertiesTree;
	private IElementsTree<ParagraphProperties> m_paragraphPropertiesTree;

	public TextTreeConvertor(int persistId, int slideNumber, Map<Integer, FontProperties> fontMap) {
		m_persistId = persistId;
		m_slideNumber = slideNumber;
		m_fontMap = fontMap;
	}

	/**
	 * Appends the text of the wrapper to the content tree and sets one paragraph element per
	 * paragraph run and one span element per character run. The records' '\r' paragraph marks
	 * stay in the text, and a last '\r' closes the final paragraph, which the runs count too.
	 */
	public void generatePropertiesTree(OliveArtTextBoxWrapper textBoxWrapper, boolean isPlaceHolder) {
		// the shape's StyleTextProp9Atom numbers the bulleted paragraphs of its runs, one entry a run
		StyleTextProp9[] pf9 = m_styleTextProp9Atom != null ? m_styleTextProp9Atom.getStyleTextProp9Set() : null;
		m_styleTextProp9Atom = null;
		if (textBoxWrapper == null || m_textTree == null) {
			return;
		}
		TextHeaderAtom header = textBoxWrapper.getTextHeaderAtom();
		Record[] records = textBoxWrapper.getChildRecords();
		OutlineTextRefAtom ref = textBoxWrapper.getOutlineTextRefAtom();
		if (ref != null && m_slideListWithTextContainer != null) {
			// a placeholder's text sits in the slide list, in the n-th text header set of the slide
			SlideListWithTextContainer.TextHeaderSet[] sets = m_slideListWithTextContainer.getTextHeaderSet(m_persistId);
			// An index outside the sets, or no sets at all, keeps the wrapper's own header and
			// records.
			if (sets != null && ref.getIndex() >= 0 && ref.getIndex() < sets.length) {
				header = sets[ref.getIndex()].getTextHeaderAtom();
				records = sets[ref.getIndex()].getRecords();
			}
		}
		String text = null;
		StyleTextPropAtom style = null;
		// a field (slide number, footer, date) stands in the text as one character
		int field = -1;
		String value = null;
		if (records != null) {
			for (Record r : records) {
				// The first character atom of either kind and the first style atom win. Each later
				// field record overwrites the earlier one, so at most one field is replaced.
				if (r instanceof TextCharsAtom && text == null) {
					text = ((TextCharsAtom) r).getText();
				} else if (r instanceof TextBytesAtom && text == null) {
					text = ((TextBytesAtom) r).getText();
				} else if (r instanceof StyleTextPropAtom && style == null) {
					style = (StyleTextPropAtom) r;
				} else if (r instanceof SlideNumberMCAtom) {
					field = ((SlideNumberMCAtom) r).getTextPosition();
					value = String.valueOf(m_slideNumber);
				} else if (r instanceof FooterMCAtom) {
					field = ((FooterMCAtom) r).getTextPosition();
					value = headerFooterText(2);
				} else if (r instanceof GenericDateMCAtom || r instanceof DateTimeMCAtom) {
					field = r instanceof DateTimeMCAtom ? ((DateTimeMCAtom) r).getTextPosition()
							: ((GenericDateMCAtom) r).getTextPosition();
					// A user date from the headers and footers takes precedence; otherwise today's
					// date is used, in the default locale's short format.
					value = m_slideHeadersFootersContainer != null && m_slideHeadersFootersContainer.hasUserDate()
							? headerFooterText(0) : DateFormat.getDateInstance(DateFormat.SHORT).format(new Date());
				}
			}
		}
		if (text == null) {
			return;
		}
		// Without a header, the text is treated as text type 4.
		int textType = header != null ? header.getTextType() : 4;
		// The appended '\r' is counted in length, so length is one more than the stored text.
		text = text + "\r";
		int length = text.length();
		// the runs count the stored text; at() moves their ends past the field's value
		final int delta;
		// A field on the appended '\r' or outside the stored text is ignored. Setting field to
		// length then makes at() shift nothing, because no run boundary exceeds length. For
		// example, stored "Page *" with the field at 5 and value "12" gives length 7, delta 1 and
		// the text "Page 12\r".
		if (field >= 0 && field < length - 1) {
			delta = value.length() - 1;
			text = text.substring(0, field) + value + text.substring(field + 1);
		} else {
			delta = 0;
			field = length;
		}
		m_textTree.appendText(text);

		TextPFRun[] pfRuns = null;
		TextCFRun[] cfRuns = null;
		// Without a style atom both run arrays stay null, and all of the text falls to the default
		// paragraph and span below.
		if (style != null) {
			// the runs are parsed only once the text length is known
			style.setParentTextSize(length - 1);
			pfRuns = style.getTextPFRuns();
			cfRuns = style.getTextCFRuns();
		}

		TextMasterStyleAtom title = getMasterStyle(0);
		TextMasterStyleAtom body = getMasterStyle(1);
		// The directly set other style takes precedence over a type 4 master atom.
		TextMasterStyleAtom other = m_otherTextMasterStyleAtom != null ? m_otherTextMasterStyleAtom : getMasterStyle(4);
		// Text type 2 takes its body style from the notes master style when one is set.
		if (textType == 2 && m_notesTextMasterStyleAtom != null) {
			body = m_notesTextMasterStyleAtom;
		}
		ParagraphPropertiesConvertor ppConvertor = new ParagraphPropertiesConvertor(m_fontMap, m_slideSchemeColorSchemeAtom);

		// paragraphs
		int pos = 0;
		int index = 0;
		if (pfRuns != null) {
			for (TextPFRun run : pfRuns) {
				if (pos >= length) {
					break;
				}
				// Ends are clamped to length, so a run longer than the text stops at its appended
				// '\r'.
				int end = Math.min(length, pos + run.getCount());
				// The pf9 entry is taken before the empty-run check so that index stays aligned
				// with the runs, including runs skipped below.
				TextPFException9 number = pf9 != null && index < pf9.length ? pf9[index].getTextPFException9() : null;
				index++;
				if (end <= pos) {
					continue;
				}
				int level = run.getIndentLevel();
				ParagraphProperties pp = ppConvertor.convertParagraphProperties(level, textType, run.getTextPFException(),
						null, title, body, other);
				// A character bullet becomes an auto-number bullet only when the pf9 entry asks
				// for auto numbering and has a scheme. The number type and start value come from
				// that scheme.
				if (number != null && number.hasBulletNumber() && number.getBulletHasAutoNumber() != 0
						&& number.getTextAutoNumberScheme() != null
						&& pp.getProperty(ParagraphProperties.TextBullet) instanceof TextBulletProperty.CharBullet) {
					TextAutoNumberScheme scheme = number.getTextAutoNumberScheme();
					pp.setProperty(ParagraphProperties.TextBullet, TextBulletProperty.AutoNumberBullet
							.create(Utils.getTextBulletNumberType(scheme.getScheme()), scheme.getStartNum()));
				}
				// Boundaries are shifted into the substituted text; in the example, a run of 7
				// covers [0, 8).
				setParagraphs(pp, text, at(pos, field, delta), at(end, field, delta));
				pos = end;
			}
		}
		// Text the runs do not reach, including all of it when there are no runs, gets level 0
		// defaults. Its end is the substituted text's length, which is already shifted.
		if (pos < length) {
			ParagraphProperties pp = ppConvertor.convertParagraphProperties(0, textType, null, null, title, body, other);
			setParagraphs(pp, text, at(pos, field, delta), text.length());
		}

		// spans
		ListPropertiesConvertor lpConvertor = new ListPropertiesConvertor(m_fontMap, m_slideSchemeColorSchemeAtom);
		pos = 0;
		if (cfRuns != null) {
			for (TextCFRun run : cfRuns) {
				if (pos >= length) {
					break;
				}
				int end = Math.min(length, pos + run.getCount());
				if (end <= pos) {
					continue;
				}
				// A span element is placed on the last character of each run that still covers
				// characters after shifting.
				if (at(end, field, delta) > at(pos, field, delta)) {
					m_spanPropertiesTree.setElementAtPosition(lpConvertor.convertSpanProperties(run.getTextCFException()),
							at(end, field, delta) - 1);
				}
				pos = end;
			}
		}
		// Any uncovered tail gets empty span properties on its last character, the final '\r'.
		if (pos < length) {
			m_spanPropertiesTree.setElementAtPosition(new SpanProperties(), text.length() - 1);
		}
	}

	/** A run boundary in the stored text as a position in the text with the field's value. */
	private static int at(int boundary, int field, int delta) {
		// Boundaries after the field move by delta, so a run ending just past the field character
		// covers the whole value. With field 5 and delta 1, 5 stays 5 and 6 becomes 7.
		return boundary > field ? boundary + delta : boundary;
	}

	/** The slide's user date (0) or footer (2) text; none gives an empty field. */
	private String headerFooterText(int instance) {
		// A null container or missing text gives an empty string, so the field character is
		// removed and delta is -1.
		String text = m_slideHeadersFootersContainer != null ? m_slideHeadersFootersContainer.getText(instance) : null;
		return text != null ? text : "";
	}

	/** Sets pp on every paragraph of text[start, end), each ending on its '\r'. */
	private void setParagraphs(ParagraphProperties pp, String text, int start, int end) {
		for (int i = start; i < end; i++) {
			// An element goes on each '\r' and on the range's last character, so a run ending
			// mid-paragraph still marks its end.
			if (text.charAt(i) == '\r' || i == end - 1) {
				m_paragraphPropertiesTree.setElementAtPosition(pp, i);
			}
		}
	}

	/**
	 * The same first-match search as in SlideMasterConvertor, over the atoms set here.
	 */
	private TextMasterStyleAtom getMasterStyle(int textType) {
		if (m_textMasterStyleAtoms != null) {
			for (TextMasterStyleAtom a : m_textMasterStyleAtoms) {
				if (a != null && a.getTextType() == textType) {
					return a;
				}
			}
		}
		return null;
	}

	public void setTextTree(ITextTree textTree) {
		m_textTree = textTree;
	}

	public void setSpanPropertiesTree(IElementsTree<SpanProperties> spanPropertiesTree) {
		m_spanPropertiesTree = spanPropertiesTree;
	}

	public void setParagraphPropertiesTree(IElementsTree<ParagraphProperties> paragraphPropertiesTree) {
		m_paragraphPropertiesTree = paragraphPropertiesTree;
	}

	public void setSlideListWithTextContainer(SlideListWithTextContainer slideListWithTextContainer) {
		m_slideListWithTextContainer = slideListWithTextContainer;
	}

	public void setSlideSchemeColorSchemeAtom(SlideSchemeColorSchemeAtom slideSchemeColorSchemeAtom) {
		m_slideSchemeColorSchemeAtom = slideSchemeColorSchemeAtom;
	}

	public void setTextMasterStyleAtoms(TextMasterStyleAtom[] textMasterStyleAtoms) {
		m_textMasterStyleAtoms = textMasterStyleAtoms;
	}

	public void setOtherTextMasterStyleAtom(TextMasterStyleAtom otherTextMasterStyleAtom) {
		m_otherTextMasterStyleAtom = otherTextMasterStyleAtom;
	}

	public void setNotesTextMasterStyleAtom(TextMasterStyleAtom notesTextMasterStyleAtom) {
		m_notesTextMasterStyleAtom = notesTextMasterStyleAtom;
	}

	public void setSlideHeadersFootersContainer(HeadersFootersContainer slideHeadersFootersContainer) {
		m_slideHeadersFootersContainer = slideHeadersFootersContainer;
	}

	/**
	 * Must be called before each generatePropertiesTree call that should use it, since that call
	 * clears it.
	 */
	public void setStyleTextProp9Atom(StyleTextProp9Atom styleTextProp9Atom) {
		m_styleTextProp9Atom = styleTextProp9Atom;
	}
}
