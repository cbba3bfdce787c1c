/*
 * Turns TableStyle entries into StyleRegistry records under numeric property ids. applyFrom reads
 * a TableStyleList part and appends one record per style to a shared list, which getRecords
 * returns. buildRecord sets the id, the name and the background, then builds one TextBody for each
 * cell region that is present. Fills and borders are stored either as converted values or as index
 * references (ListIndexRef, BulletIndexRef, ShapeFillSource) that resolve later.
 */
package com.lanrobex.office.powerpoint.convert;

import com.lanrobex.office.powerpoint.drawingml.StyleReference;
import com.lanrobex.office.powerpoint.drawingml.TableStyle;
import com.lanrobex.office.powerpoint.drawingml.TableStyleCellStyle;
import com.lanrobex.office.powerpoint.drawingml.TableStyleList;
import com.lanrobex.office.powerpoint.drawingml.ThemeableLineStyle;
import com.lanrobex.office.powerpoint.extractor.EntityManager;
import com.lanrobex.office.powerpoint.extractor.PartName;
import com.lanrobex.office.powerpoint.extractor.RelationshipPart;
import com.lanrobex.office.powerpoint.style.BooleanProperty;
import com.lanrobex.office.powerpoint.style.DeferredValue;
import com.lanrobex.office.powerpoint.style.Guid;
import com.lanrobex.office.powerpoint.style.PropertyValue;
import com.lanrobex.office.powerpoint.style.PropertyValue2;
import com.lanrobex.office.powerpoint.style.StringValue;
import com.lanrobex.office.powerpoint.style.StyleRegistry;
import com.lanrobex.office.powerpoint.style.TextBody;
import com.lanrobex.office.powerpoint.style.ValueSource;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public final class RecordListBuilder {
	
	/**
	 * Grows with each applyFrom call and is never cleared here. getRecords hands out this same
	 * list object.
	 */
	private List records;
	
	public RecordListBuilder() {
		records = new ArrayList();
	}
	
	/**
	 * The styleId has each brace replaced by a space and is then trimmed, so "{X}" becomes "X"
	 * before UUID.fromString. A null styleId throws NullPointerException, and text that is not a
	 * valid UUID throws IllegalArgumentException.
	 */
	public final StyleRegistry buildRecord(TableStyle source) {
		StyleRegistry  rec = new StyleRegistry();
		// the style id is written in braces
		Guid g = new Guid(UUID.fromString(source.styleId.
				replace('{', ' ').replace('}', ' ').trim()));
		rec.setProperty(2401, g);
		rec.setProperty(2402, new StringValue(source.styleName));
		// An inline fill takes precedence over a fill reference. With neither, id 2403 stays
		// unset.
		if(source.tableBackground != null) {
			if(source.tableBackground.fill != null) {
				rec.setProperty(2403, DeferredValue.
						of(ValueSource.of(new FillConverter().convert(
								source.tableBackground.fill))));
			} else if(source.tableBackground.fillReference != null) {
				int styleIndex = (int) source.tableBackground.fillReference.index;
				StyleReference source_ = source.tableBackground.fillReference;
				rec.setProperty(2403, DeferredValue.
						of(new ListIndexRef(this,
								styleIndex, source_)));
			}
		}
		// Each cell region that is present becomes its own TextBody under ids 2405 to 2417, and an
		// absent region leaves its id unset. Id 2404 is not set anywhere in this method.
		if(source.wholeTable != null) {
			rec.setProperty(2405, PropertyValue2.
					of(buildTextProps(source.wholeTable)));
		}
		if(source.band1Horizontal != null) {
			rec.setProperty(2406, PropertyValue2.
					of(buildTextProps(source.band1Horizontal)));
		}
		if(source.band2Horizontal != null) {
			rec.setProperty(2407, PropertyValue2.
					of(buildTextProps(source.band2Horizontal)));
		}
		if(source.band1Vertical != null) {
			rec.setProperty(2408, PropertyValue2.
					of(buildTextProps(source.band1Vertical)));
		}
		if(source.band2Vertical != null) {
			rec.setProperty(2409, PropertyValue2.
					of(buildTextProps(source.band2Vertical)));
		}
		if(source.lastColumn != null) {
			rec.setProperty(2410, PropertyValue2.
					of(buildTextProps(source.lastColumn)));
		}
		if(source.firstColumn != null) {
			rec.setProperty(2411, PropertyValue2.
					of(buildTextProps(source.firstColumn)));
		}
		if(source.lastRow != null) {
			rec.setProperty(2412, PropertyValue2.
					of(buildTextProps(source.lastRow)));
		}
		if(source.southEastCell != null) {
			rec.setProperty(2413, PropertyValue2.
					of(buildTextProps(source.southEastCell)));
		}
		if(source.southWestCell != null) {
			rec.setProperty(2414, PropertyValue2.
					of(buildTextProps(source.southWestCell)));
		}
		if(source.firstRow != null) {
			rec.setProperty(2415, PropertyValue2.
					of(buildTextProps(source.firstRow)));
		}
		if(source.northEastCell != null) {
			rec.setProperty(2416, PropertyValue2.
					of(buildTextProps(source.northEastCell)));
		}
		if(source.northWestCell != null) {
			rec.setProperty(2417, PropertyValue2.
					of(buildTextProps(source.northWestCell)));
		}
		return rec;
	}
	
	/**
	 * Adds records in the order the list holds them. Calling this twice with the same uri appends
	 * duplicates, and a missing part adds nothing.
	 */
	public final void applyFrom(EntityManager manager, PartName uri) {
		if(manager.containsPartName(uri)) {
			TableStyleList list = (TableStyleList) ((RelationshipPart) manager.
					getEntity(uri)).getContent();
			// Unchecked cast: every element of styles must be a TableStyle, or the loop throws
			// ClassCastException.
			for(TableStyle style : (List<TableStyle>) list.styles) {
				StyleRegistry rec = buildRecord(style);
				records.add(rec);
			}
		}
	}
	
	/**
	 * Collects text and cell settings from one table region into a fresh TextBody. It fails if a
	 * bold or italic value is not recognised, or if a border has neither a line nor a reference.
	 */
	private TextBody buildTextProps(TableStyleCellStyle source) {
		TextBody  style = new TextBody();
		if(source.textStyle != null) {
			if(source.textStyle.bold != null) {
				style.setProperty(2501, BooleanProperty.of(
						parseToggle(source.textStyle.bold)));
			}
			if(source.textStyle.italic != null) {
				style.setProperty(2502, BooleanProperty.of(
						parseToggle(source.textStyle.italic)));
			}
			if(source.textStyle.font != null) {
				// Both the font and fontReference branches only mark 2503 as PRESENT. Neither one
				// stores the font itself.
				style.setProperty(2503, PropertyValue.PRESENT);
			} else if(source.textStyle.fontReference != null) {
				style.setProperty(2503, PropertyValue.PRESENT);
			}
			// colorOf is called a second time to get the stored value. A null result means 2504 is
			// not set.
			if(ColorConverter.colorOf(source.textStyle) != null) {
				style.setProperty(2504, ColorConverter.colorOf(source.textStyle));
			}
		}

		if(source.cellStyle != null) {
			if(source.cellStyle.borders != null) {
				// Borders map to ids as follows: left 2505, top 2506, right 2507, bottom 2508,
				// inside horizontal 2509, inside vertical 2510, and the two diagonals 2511 and
				// 2512. The check order here differs from the id order.
				if(source.cellStyle.borders.left != null) {
					style.setProperty(2505, buildBulletRef(source.cellStyle.borders.left));
				}
				if(source.cellStyle.borders.right != null) {
					style.setProperty(2507, buildBulletRef(source.cellStyle.borders.right));
				}
				if(source.cellStyle.borders.top != null) {
					style.setProperty(2506, buildBulletRef(source.cellStyle.borders.top));
				}
				if(source.cellStyle.borders.bottom != null) {
					style.setProperty(2508, buildBulletRef(source.cellStyle.borders.bottom));
				}
				if(source.cellStyle.borders.insideHorizontal != null) {
					style.setProperty(2509, buildBulletRef(source.cellStyle.borders.insideHorizontal));
				}
				if(source.cellStyle.borders.insideVertical != null) {
					style.setProperty(2510, buildBulletRef(source.cellStyle.borders.insideVertical));
				}
				if(source.cellStyle.borders.topLeftToBottomRight != null) {
					style.setProperty(2511, buildBulletRef(source.cellStyle.borders.topLeftToBottomRight));
				}
				if(source.cellStyle.borders.topRightToBottomLeft != null) {
					style.setProperty(2512, buildBulletRef(source.cellStyle.borders.topRightToBottomLeft));
				}
			}
			
			// As with the table background, an inline fill takes precedence over fillReference.
			// With neither, 2513 stays unset.
			if(source.cellStyle.fill != null) {
				style.setProperty(2513, DeferredValue.of(ValueSource.of(new FillConverter().convert(
						source.cellStyle.fill))));
			} else if(source.cellStyle.fillReference != null) {
				int styleIndex = (int) source.cellStyle.fillReference.index;
				StyleReference source_ = source.cellStyle.fillReference;
				style.setProperty(2513, DeferredValue.of(new BulletIndexRef(this, styleIndex, source_)));
			}
		}
		
		
		
		return style;
	}
	
	/**
	 * An inline line is converted at once. A line reference is kept as a ShapeFillSource holding
	 * its narrowed index, to be resolved later.
	 */
	private DeferredValue buildBulletRef(ThemeableLineStyle bullet) {
		if(bullet.line != null) {
			return DeferredValue.of(ValueSource.of(PropertyValue2.of(LineConverter.convert(bullet.line))));
		} else if(bullet.lineReference != null) {
			int styleIndex = (int) bullet.lineReference.index;
			StyleReference source_ = bullet.lineReference;
			return DeferredValue.of((new ShapeFillSource(this, styleIndex, source_)));
		}
		// Reached when a border has neither a line nor a lineReference. The exception carries no
		// message.
		throw new RuntimeException();
	}

	/**
	 * Examples: "def" and "off" give false, and "on" gives true. The callers never pass null, and
	 * any other text, including a different case such as "On", throws with that text in the
	 * message.
	 */
	private static boolean parseToggle(String text) {
		if("def".equals(text)) {
			return false;
		} else if("off".equals(text)) {
			return false;
		} else if("on".equals(text)) {
			return true;
		}
		throw new RuntimeException(new StringBuilder("Illgal type:").
				append(text).toString());
	}
	
	/**
	 * Returns the live list, so changes made by the caller and later applyFrom calls affect each
	 * other.
	 */
	public final List getRecords() {
		return records;
	}

}
