/*
 * Resolves formatting for the paragraph around a text position by layering its own properties over
 * list-level paragraph properties, its style, the document's default paragraph properties and the
 * built-in defaults. init or useProps binds the getter to one paragraph range, resets the lazy
 * caches and resolves the list id and level right away; every accessor then reads through
 * getMergedProperty. The spacing methods bind a second helper getter to the neighbouring paragraph
 * to collapse or cancel shared spacing. Tab widths come from merged paragraph and style tab stops,
 * or from fixed default spacing when there are none.
 */
package com.lanrobex.office.wio.docmodel.properties;

import com.lanrobex.office.wio.docmodel.ITextDocument;
import com.lanrobex.office.wio.docmodel.IWordDocument;
import com.lanrobex.office.wio.docmodel.style.Style;
import com.lanrobex.office.wio.util.UnitUtils;

import java.util.ArrayList;

public class ParagraphPropertiesGetter extends PropertiesGetter {
	/**
	 * The paragraph's own properties; most methods dereference it, so useProps or init must run
	 * first.
	 */
	public ElementProperties _props;

	private ITextDocument _document;

	private Style _style;

	private boolean _stylePropsLoaded = false;

	/**
	 * -1 means not computed yet; useProps resets it so getTableLevel queries the document again.
	 */
	private int _tableLevel = -1;

	private SpanPropertiesGetter _spanPropsGetter;

	/**
	 * -1 when the paragraph is not in a list.
	 */
	private int _listId;

	private int _listLevel;

	private boolean _rightToLeftLoaded;

	/**
	 * Together with _endOfParagraph this is an inclusive character range; init reuses the binding
	 * while a position stays inside it.
	 */
	private int _beginOfParagraph;

	private int _endOfParagraph;

	private ListPropertiesGetter _listGetter;

	private boolean _listPropsLoaded;

	private boolean _rightToLeft;

	/**
	 * Neighbour getter used by the spacing methods; only the no-argument constructor creates it,
	 * so a helper never owns a helper of its own.
	 */
	private ParagraphPropertiesGetter _helper;

	/**
	 * Leaves _props null, which makes the next init rebind. The nested span and list getters are
	 * cleared but kept for reuse.
	 */
	public void clear() {
		_props = null;
		_document = null;
		_style = null;
		_stylePropsLoaded = false;
		if (_spanPropsGetter != null) {
			_spanPropsGetter.clear();
		}
		if (_listGetter != null) {
			_listGetter.clear();
		}
		_listPropsLoaded = false;
	}

	/**
	 * Uses property 800 of the list's properties as the abstract id when present, otherwise the
	 * list id itself; returns -1 outside lists.
	 */
	public int getAbsListId() {
		int absListId = -1;
		if (_listId != -1) {
			absListId = this._listId;
			ElementProperties listProps = _wordDoc.getListProperties(_listId);
			if (listProps != null) {
				int absId = listProps.getIntProperty(800, -1);
				if (absId != -1) {
					absListId = absId;
				}
			}
		}
		return absListId;
	}

	public int getAlignment() {
		int res = ((IntProperty) getMergedProperty(208)).getValue();
		// A stored value of 4 is reported as 0; other values pass through.
		return res == 4 ? 0 : res;
	}

	public int getFirstLineIndent() {
		return ((IntProperty) getMergedProperty(202))
				.getValue();
	}

	public int getLeftIndent() {
		return ((IntProperty) getMergedProperty(200))
				.getValue();
	}

	public int getLineSpacing() {
		return ((IntProperty) getMergedProperty(206))
				.getValue();
	}

	public int getLineSpacingRule() {
		return ((IntProperty) getMergedProperty(205))
				.getValue();
	}

	public int getListId() {
		return _listId;
	}

	public int getListLevel() {
		return _listLevel;
	}

	/**
	 * The first call after a rebind initialises the span getter at the paragraph's last position
	 * and the list getter for the current id and level. Later calls return the cached list getter,
	 * or null outside lists.
	 */
	public ListPropertiesGetter getListProps() {
		ListPropertiesGetter listPropsGetter;
		if (!_listPropsLoaded) {
			_listPropsLoaded = true;
			if (getListId() == -1) {
				listPropsGetter = null;
			} else {
				if (_spanPropsGetter == null) {
					_spanPropsGetter = new SpanPropertiesGetter();
				}
				_spanPropsGetter.init(_wordDoc, _document, _endOfParagraph);
				if (_listGetter == null) {
					_listGetter = new ListPropertiesGetter();
				}
				_listGetter.init(_wordDoc, getListId(), getListLevel(),
						_spanPropsGetter);
				listPropsGetter = _listGetter;
			}
		} else if (_listId != -1) {
			listPropsGetter = _listGetter;
		} else {
			listPropsGetter = null;
		}
		return listPropsGetter;
	}

	public float getListTabWidth(float position) {
		return this.getTabWidth(position,
				ParagraphProperties.DEFAULT_LISTTAB_SPACE);
	}

	/**
	 * Falls back from getSpecificProperty to the document's default paragraph properties, then to
	 * ParagraphProperties.DEFAULTS. Example: with no value for 204 in the paragraph, its list or
	 * its style, a document default of 120 is returned.
	 */
	private Property getMergedProperty(int propertyId) {
		Property property = getSpecificProperty(propertyId);
		if (property == null) {
			Property defaultproperty = null;
			ElementProperties defaultProps = _wordDoc.getStyles() == null ? null
					: _wordDoc.getStyles().getDefaultParagraphProperties();
			if (defaultProps != null) {
				defaultproperty = defaultProps.getProperty(propertyId);
			}
			if (defaultproperty == null) {
				property = ParagraphProperties.DEFAULTS
						.getProperty(propertyId);
			} else {
				property = defaultproperty;
			}
		}
		return property;
	}

	public int getParagraphBegin() {
		return this._beginOfParagraph;
	}

	public int getParagraphEnd() {
		return this._endOfParagraph;
	}

	/**
	 * Builds a snapshot map of merged values for the requested ids, in array order.
	 */
	public HashMapElementProperties getProperties(int[] propertyIds) {
		HashMapElementProperties result = new HashMapElementProperties();
		for (int k = 0; k < propertyIds.length; k++) {
			result.setProperty(propertyIds[k],
					getMergedProperty(propertyIds[k]));
		}
		return result;
	}

	@Override
	public Property getPropertyImpl(int propertyId) {
		return getMergedProperty(propertyId);
	}

	public int getRightIndent() {
		return ((IntProperty) getMergedProperty(201))
				.getValue();
	}

	/**
	 * Starts from this paragraph's after spacing (204) and compares it with the next paragraph's
	 * before spacing (203), but only when that paragraph exists and shares this table level and
	 * cell.
	 */
	public int getSpacingAfter() {
		int spacing = ((IntProperty) getMergedProperty(204))
				.getValue();
		if (_helper != null) {
			boolean hasNext = false;
			int textLength = _document.getTextLength();
			// Requires at least one character after the paragraph end before probing the next
			// position.
			if (_endOfParagraph < textLength - 1) {
				hasNext = isParagraphAtPosInSameVerticalLayout(1 + _endOfParagraph);
			}
			if (hasNext) {
				ElementProperties nextProps = _document.getPropertiesAt(
						1 + _endOfParagraph,
						ElementPropertiesType.paragraphProperties);
				_helper.useProps(nextProps, 1 + _endOfParagraph,
						1 + _endOfParagraph, _document, _wordDoc);
				int helperSpacing = ((IntProperty) this._helper
						.getMergedProperty(203))
						.getValue();
				// The larger spacing wins. Strict < here but <= in getSpacingBefore means equal
				// values keep this after spacing and drop the next paragraph's before spacing.
				// Example: both 120 gives 120 here and 0 there.
				if (spacing < helperSpacing) {
					spacing = 0;
				}
				// For the same style, contextual spacing on this paragraph removes its after
				// spacing, while contextual spacing only on the next one subtracts its before
				// spacing. Example: 240 after with 120 before gives 120.
				if (spacing > 0 && getStyleId() == this._helper.getStyleId()) {
					if (!isContextualSpacing()) {
						if (_helper.isContextualSpacing()) {
							spacing -= helperSpacing;
						}
					} else {
						spacing = 0;
					}
				}
				// Unbinds the helper so no neighbour data lingers between calls.
				_helper.clear();
			}
		}
		return spacing;
	}

	/**
	 * Mirror of getSpacingAfter for the previous paragraph, whose after spacing (204) is compared
	 * with this before spacing (203).
	 */
	public int getSpacingBefore() {
		int spacing = ((IntProperty) getMergedProperty(203))
				.getValue();
		if (_helper != null) {
			boolean hasPrevious = false;
			if (_beginOfParagraph > 0) {
				hasPrevious = isParagraphAtPosInSameVerticalLayout(_beginOfParagraph - 1);
			}
			if (hasPrevious) {
				ElementProperties previousProps = _document.getPropertiesAt(
						_beginOfParagraph - 1,
						ElementPropertiesType.paragraphProperties);
				_helper.useProps(previousProps, _beginOfParagraph - 1,
						_beginOfParagraph - 1, _document, _wordDoc);
				int helperSpacing = ((IntProperty) this._helper
						.getMergedProperty(204))
						.getValue();
				if (spacing <= helperSpacing) {
					spacing = 0;
				}
				if (spacing > 0 && getStyleId() == this._helper.getStyleId()) {
					if (!isContextualSpacing()) {
						if (_helper.isContextualSpacing()) {
							spacing -= helperSpacing;
						}
					} else {
						spacing = 0;
					}
				}
				_helper.clear();
			}
		}
		return spacing;
	}

	/**
	 * Returns the span properties that the paragraph's style id defines. Returns null when the
	 * paragraph has no style id or the document has no styles.
	 */
	public ElementProperties getSpanStyleProperties() {
		ElementProperties spanProps = null;
		IntProperty styleIdProp = (IntProperty) this._props
				.getProperty(0);
		if (styleIdProp != null) {
			IWordDocument wordDocument = _document.getWordDocument();
			if (wordDocument.getStyles() != null) {
				spanProps = wordDocument.getStyles()
						.getSpanPropertiesFromStyle(styleIdProp.getValue());
			}
		}
		return spanProps;
	}

	/**
	 * Searches the paragraph's own properties first, then the list level's paragraph properties,
	 * then the style; null means getMergedProperty must apply defaults.
	 */
	@Override
	public Property getSpecificProperty(int propertyId) {
		Property property = this._props.getProperty(propertyId);
		if (property != null) {
			return property;
		}
		loadStyleProperties();
		// A list id other than -1 was set in initListProps, which also called getListProps, so
		// _listGetter is initialised here.
		if (_listId != -1) {
			property = _listGetter.getParagraphProperty(propertyId);
		}
		if (property == null && _style != null) {
			property = getParagraphPropertyFromStyle(_style, propertyId);
		}
		return property;
	}

	public int getStyleId() {
		// -1 when the paragraph carries no style id (property 0).
		return _props.getIntProperty(0, -1);
	}

	private int getTableLevel() {
		if (_tableLevel == -1) {
			_tableLevel = _document.getTableLevel(_beginOfParagraph);
		}
		return _tableLevel;
	}

	/**
	 * Own tab stops (221) are merged with the style's by a two-pointer walk on position. At equal
	 * positions the paragraph's stop replaces the style's. Example: own stops at 720 and 2160 with
	 * style stops at 1440 and 2160 give 720, 1440 and 2160 (own).
	 */
	private ArrayList<TabElement> getTabs() {
		TabsProperty tabsProps = (TabsProperty) _props
				.getProperty(221);
		TabsProperty tabsPropsInStyle = null;
		loadStyleProperties();
		if (_style != null) {
			if (getParagraphPropertyFromStyle(_style,
					221) instanceof TabsProperty) {
				tabsPropsInStyle = (TabsProperty) getParagraphPropertyFromStyle(
						_style, 221);
			} else {
				tabsPropsInStyle = null;
			}
		}
		if (tabsProps != null) {
			if (tabsPropsInStyle != null) {
				int tabIndex = 0;
				int tabStyleIndex = 0;
				int tabSize = tabsProps.size();
				int styleTabSize = tabsPropsInStyle.size();
				ArrayList<TabElement> tabs = new ArrayList<TabElement>(tabSize
						+ styleTabSize);
				while (tabIndex < tabSize || tabStyleIndex < styleTabSize) {
					if (tabIndex < tabSize && tabStyleIndex < styleTabSize) {
						TabElement tabElement = (TabElement) tabsProps
								.getElement(tabIndex);
						TabElement tabStyleElement = (TabElement) tabsPropsInStyle
								.getElement(tabStyleIndex);
						if (tabElement._position != tabStyleElement._position) {
							if (tabElement._position >= tabStyleElement._position) {
								tabs.add(tabStyleElement);
								tabStyleIndex++;
							} else {
								tabs.add(tabElement);
								tabIndex++;
							}
						} else {
							tabs.add(tabElement);
							tabIndex++;
							tabStyleIndex++;
						}
					} else if (tabIndex < tabSize && tabStyleIndex >= styleTabSize) {
						tabs.add((TabElement) tabsProps.getElement(tabIndex));
						tabIndex++;
					} else if (tabIndex >= tabSize
							&& tabStyleIndex < styleTabSize) {
						tabs.add((TabElement) tabsPropsInStyle
								.getElement(tabStyleIndex));
						tabStyleIndex++;
					}
				}
				return tabs;
			}
			// Without style tabs the paragraph's own element list is returned directly, not a
			// copy.
			return tabsProps._elements;
		}
		// With no own tabs, the style's list is used; null when neither defines tabs.
		ArrayList<TabElement> tabs;
		if (tabsPropsInStyle != null) {
			tabs = tabsPropsInStyle._elements instanceof ArrayList ? tabsPropsInStyle._elements
					: null;
		} else {
			return null;
		}
		return tabs;
	}

	public float getTabWidth(float x) {
		return this.getTabWidth(x, ParagraphProperties.DEFAULT_TAB_SPACE);
	}

	/**
	 * Returns the gap from distance to the next tab stop in pixels.
	 */
	private float getTabWidth(float distance, int tabSpacing) {
		TabElement tabElement = null;
		ArrayList<TabElement> tabs = this.getTabs();
		float width = 0.0f;
		// With no tab stops, steps through multiples of the default spacing. Example: if that
		// converts to 48 px, a distance of 100 reaches 144 and yields 44; a distance of 0 yields
		// 0.
		if (tabs == null) {
			while (distance > width) {
				width += UnitUtils.tabWidthToPixels(tabSpacing);
			}
			width -= distance;
			return width;
		}
		float tabWidth = 0.0f;
		int tabCount = tabs.size();
		int index = 0;
		// The do-while picks the first stop beyond distance, taking at least one step. Past the
		// last stop it keeps adding default spacing to the last stop's position.
		do {
			if (index >= tabCount) {
				tabElement = null;
				tabWidth += UnitUtils.tabWidthToPixels(tabSpacing);
			} else {
				tabElement = tabs.get(index);
				tabWidth = UnitUtils.tabWidthToPixels(tabElement._position);
			}
			++index;
		} while (distance > tabWidth);
		tabWidth -= distance;
		float minTabWidth = UnitUtils
				.tabWidthToPixels(ParagraphProperties.MIN_TAB_SPACE);
		// Default stops and stops with alignment 1 get at least the minimum tab width; any other
		// alignment always gets exactly the minimum.
		tabWidth = tabElement == null || tabElement._alignment == 1 ? (tabWidth < minTabWidth ? minTabWidth : tabWidth) : minTabWidth;
		width = tabWidth;
		return width;
	}

	public ITextDocument getTextDocument() {
		return _document;
	}

	/**
	 * Rebinds only when there is no binding, the position lies outside the cached range or either
	 * document differs. The end is stored inclusive, as position plus the reported element length
	 * minus one. Only this path resets the right-to-left cache.
	 */
	public void init(IWordDocument wordDoc, ITextDocument textDoc, int position) {
		if (_props == null || this._beginOfParagraph > position
				|| position > this._endOfParagraph || this._wordDoc != wordDoc
				|| this._document != textDoc) {
			_rightToLeft = false;
			_rightToLeftLoaded = false;
			useProps(textDoc.getPropertiesAt(position,
					ElementPropertiesType.paragraphProperties),
					textDoc.getBeginingOfElementAt(position,
							ElementPropertiesType.paragraphProperties),
					position
							+ textDoc
									.howLongIsElementAt(
											position,
											ElementPropertiesType.paragraphProperties)
							- 1, textDoc, wordDoc);
		}
	}

	/**
	 * Reads the list id (209) and level (210) through merged properties.
	 */
	private void initListProps() {
		int previousListId = _listId;
		// Resetting _listId first keeps getSpecificProperty from consulting a stale list getter
		// while the list id itself is resolved.
		_listId = -1;
		IntProperty listIdProp = (IntProperty) getMergedProperty(209);
		int listId = -1;
		if (listIdProp != null) {
			listId = listIdProp.getValue();
		}
		if (listId >= 0) {
			IntProperty levelProp = (IntProperty) getMergedProperty(210);
			int level = 0;
			if (levelProp != null) {
				level = levelProp.getValue();
			}
			if (_listPropsLoaded && previousListId == listId
					&& _listLevel == level) {
				_listId = previousListId;
			} else {
				_listId = listId;
				// The id 13 is stored as 32; the level is kept as read.
				if (listId == 13) {
					_listId = 32;
				}
				_listLevel = level;
				_listPropsLoaded = false;
				getListProps();
			}
		} else {
			// Outside lists, marking list props loaded lets getListProps return null without
			// creating getters.
			_listPropsLoaded = true;
			_listLevel = -1;
		}
	}

	public boolean isContextualSpacing() {
		return ((BooleanProperty) getMergedProperty(207))
				.getBooleanValue();
	}

	/**
	 * Two paragraphs share a vertical layout when both lie outside tables, or when both lie at the
	 * same table level in a cell starting at the same position.
	 */
	private boolean isParagraphAtPosInSameVerticalLayout(int position) {
		boolean result = true;
		int tableLevel = getTableLevel();
		int sameLayout = _document.getTableLevel(position);
		if (tableLevel == 0 && sameLayout == 0) {
			sameLayout = 1;
		} else if (tableLevel == sameLayout) {
			if (_document.getBeginingOfLevelElementAt(_beginOfParagraph,
					tableLevel, ElementPropertiesType.cellProperties) != _document
					.getBeginingOfLevelElementAt(position, tableLevel,
							ElementPropertiesType.cellProperties)) {
				sameLayout = 0;
			} else {
				sameLayout = 1;
			}
		} else {
			sameLayout = 0;
		}
		if (sameLayout == 0) {
			result = false;
		}
		return result;
	}

	/**
	 * Caches property 220 on first call; init clears the cache on rebind.
	 */
	public boolean isRightToLeft() {
		boolean rtl;
		if (!_rightToLeftLoaded) {
			_rightToLeftLoaded = true;
			this._rightToLeft = false;
			BooleanProperty rtlProp = (BooleanProperty) getMergedProperty(220);
			if (rtlProp != null) {
				_rightToLeft = rtlProp.getBooleanValue();
				rtl = _rightToLeft;
			} else {
				rtl = this._rightToLeft;
			}
		} else {
			rtl = this._rightToLeft;
		}
		return rtl;
	}

	public int listId() {
		return _listId;
	}

	public int listLevel() {
		return _listLevel;
	}

	/**
	 * True only when the paragraph's own properties hold property 296; style and defaults are not
	 * consulted.
	 */
	public boolean isParaPWall() {
		if (_props
				.getProperty(296) != null) {
			return true;
		}
		return false;
	}

	/**
	 * Direct lookup with no style, list or default fallback; may return null.
	 */
	public Property getParaProperty(int propertyId) {
		Property property = _props.getProperty(propertyId);
		return property;
	}

	/**
	 * Resolves the style once per binding: the style named by property 0, the default paragraph
	 * style when that is absent, or null when the document has no styles.
	 */
	private void loadStyleProperties() {
		if (!_stylePropsLoaded) {
			Style style = null;
			IntProperty styleIdProp = (IntProperty) _props
					.getProperty(0);
			IWordDocument wordDoc = _wordDoc;
			if (wordDoc.getStyles() != null) {
				if (styleIdProp == null) {
					style = wordDoc.getStyles()
							.getDefaultParagraphStyle();
				} else {
					style = wordDoc.getStyles().getStyle(
							styleIdProp.getValue());
				}
			}
			_style = style;
			_stylePropsLoaded = true;
		}
	}

	/**
	 * All fields must be assigned before initListProps, because it reads merged properties through
	 * _props and _wordDoc.
	 */
	public void useProps(ElementProperties paraProps, int paraStart,
			int paraEnd, ITextDocument textDoc, IWordDocument wordDoc) {
		_props = paraProps;
		_document = textDoc;
		_wordDoc = wordDoc;
		_beginOfParagraph = paraStart;
		_endOfParagraph = paraEnd;
		_stylePropsLoaded = false;
		_tableLevel = -1;
		_listPropsLoaded = false;
		initListProps();
	}

	public ParagraphPropertiesGetter() {
		_spanPropsGetter = null;
		_rightToLeft = false;
		_rightToLeftLoaded = false;
		_helper = new ParagraphPropertiesGetter(false);
	}

	/**
	 * The argument is ignored; this constructor creates no helper, so the spacing methods on such
	 * a getter return plain merged values.
	 */
	public ParagraphPropertiesGetter(boolean initialize) {
		_spanPropsGetter = null;
		_rightToLeft = false;
		_rightToLeftLoaded = false;
	}
}
