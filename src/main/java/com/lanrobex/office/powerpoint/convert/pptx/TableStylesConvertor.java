/*
 * Turns parsed table-style definitions into property objects that the rest of the model can read.
 * The list-level convert looks up the table-styles resource, casts it to a style list, converts
 * each style in order and appends the result to an instance list that getTableStyleList exposes.
 * Each style gets an id, a name, an optional background fill and a container for each table part
 * present, which convertTablePart builds from text settings, borders via
 * convertThemeableLineStyle, and cell fill. A directly given fill or line becomes a direct
 * reference. A theme-matrix reference becomes an anonymous ReferenceProperty that looks up its
 * fill or line by index in whatever Theme it is later given, and reports the reference element's
 * color.
 */
package com.lanrobex.office.powerpoint.convert.pptx;

import com.lanrobex.office.powerpoint.extract.ResourceEntityContainer;
import com.lanrobex.office.powerpoint.extract.ResourcePath;
import com.lanrobex.office.powerpoint.extract.XMLResourceEntity;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_StyleMatrixReference;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_TablePartStyle;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_TableStyle;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_TableStyleList;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_ThemeableLineStyle;
import com.lanrobex.office.powerpoint.model.objects.Theme;
import com.lanrobex.office.powerpoint.properties.BooleanProperty;
import com.lanrobex.office.powerpoint.properties.ColorProperty;
import com.lanrobex.office.powerpoint.properties.ContainerProperty;
import com.lanrobex.office.powerpoint.properties.FillProperty;
import com.lanrobex.office.powerpoint.properties.LineProperties;
import com.lanrobex.office.powerpoint.properties.Property;
import com.lanrobex.office.powerpoint.properties.ReferenceProperty;
import com.lanrobex.office.powerpoint.properties.StringProperty;
import com.lanrobex.office.powerpoint.properties.TablePartProperties;
import com.lanrobex.office.powerpoint.properties.TableStyleProperties;
import com.lanrobex.office.powerpoint.properties.ThemeableReferenceProperty;
import com.lanrobex.office.powerpoint.properties.UUIDProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.annotation.CheckForNull;

/**
 * 表格样式（tableStyles.xml）的Convertor
 */
public class TableStylesConvertor {

	/**
	 * Shared by every call to the list-level convert and never cleared, so converting twice on one
	 * instance appends each style a second time.
	 */
	private List<TableStyleProperties> tableStyleList = new ArrayList<TableStyleProperties>();

	public TableStyleProperties convert(CT_TableStyle ct_tbl) {
		TableStyleProperties tableStyleProperties = new TableStyleProperties();
		// Braces become spaces and are trimmed off, so a braced GUID string parses with
		// UUID.fromString. An id that is not in GUID form makes UUID.fromString throw
		// IllegalArgumentException and stops the conversion.
		tableStyleProperties.setProperty(TableStyleProperties.StyleId, new UUIDProperty(UUID.fromString(ct_tbl.styleId.replace('{', ' ').replace('}', ' ').trim())));
		tableStyleProperties.setProperty(TableStyleProperties.StyleName, new StringProperty(ct_tbl.styleName));
		if (ct_tbl.tblBg != null) {
			if (ct_tbl.tblBg.fill != null) {// 这里fill,fillRef只取一个
				FillConvertor convertor = new FillConvertor();
				FillProperty property = convertor.convert(ct_tbl.tblBg.fill);
				tableStyleProperties.setProperty(TableStyleProperties.TableBackgroundFill, ThemeableReferenceProperty.create(ReferenceProperty.createDirectRef(property)));
			} else if (ct_tbl.tblBg.fillRef != null) {
				// Index and reference are copied into final locals so the anonymous class below
				// can capture them; nothing is looked up in a theme until getProperty is called.
				final int idx = (int) ct_tbl.tblBg.fillRef.idx;
				final CT_StyleMatrixReference ct_ref = ct_tbl.tblBg.fillRef;
				// Resolves the background fill against whichever Theme the caller later passes in,
				// so one converted style can be drawn with different themes; getStyleColor
				// converts the color carried on the reference element.
				ReferenceProperty<FillProperty> property = new ReferenceProperty<FillProperty>() {
					private static final long serialVersionUID = 1L;

					@CheckForNull
					@Override
					public FillProperty getProperty(Theme theme) {
						return theme.getFillPropertyById(idx);
					}

					@Override
					@CheckForNull
					public ColorProperty getStyleColor() {
						return ColorConvertor.convertCTColor(ct_ref);
					}
				};
				tableStyleProperties.setProperty(TableStyleProperties.TableBackgroundFill, ThemeableReferenceProperty.create(property));
			}
		}

		// Each part is converted only when present; an absent part leaves its key unset instead of
		// storing an empty container.
		if (ct_tbl.wholeTbl != null) {
			TablePartProperties tablePart = convertTablePart(ct_tbl.wholeTbl);
			tableStyleProperties.setProperty(TableStyleProperties.WholeTableStyle, ContainerProperty.create(tablePart));
		}
		if (ct_tbl.band1H != null) {
			TablePartProperties tablePart = convertTablePart(ct_tbl.band1H);
			tableStyleProperties.setProperty(TableStyleProperties.Band1HorizontalStyle, ContainerProperty.create(tablePart));
		}
		if (ct_tbl.band2H != null) {
			TablePartProperties tablePart = convertTablePart(ct_tbl.band2H);
			tableStyleProperties.setProperty(TableStyleProperties.Band2HorizontalStyle, ContainerProperty.create(tablePart));

		}
		if (ct_tbl.band1V != null) {
			TablePartProperties tablePart = convertTablePart(ct_tbl.band1V);
			tableStyleProperties.setProperty(TableStyleProperties.Band1VerticalStyle, ContainerProperty.create(tablePart));
		}
		if (ct_tbl.band2V != null) {
			TablePartProperties tablePart = convertTablePart(ct_tbl.band2V);
			tableStyleProperties.setProperty(TableStyleProperties.Band2VerticalStyle, ContainerProperty.create(tablePart));
		}
		if (ct_tbl.lastCol != null) {
			TablePartProperties tablePart = convertTablePart(ct_tbl.lastCol);
			tableStyleProperties.setProperty(TableStyleProperties.LastColumnStyle, ContainerProperty.create(tablePart));
		}
		if (ct_tbl.firstCol != null) {
			TablePartProperties tablePart = convertTablePart(ct_tbl.firstCol);
			tableStyleProperties.setProperty(TableStyleProperties.FirstColumnStyle, ContainerProperty.create(tablePart));
		}
		if (ct_tbl.lastRow != null) {
			TablePartProperties tablePart = convertTablePart(ct_tbl.lastRow);
			tableStyleProperties.setProperty(TableStyleProperties.LastRowStyle, ContainerProperty.create(tablePart));
		}

		if (ct_tbl.seCell != null) {
			TablePartProperties tablePart = convertTablePart(ct_tbl.seCell);
			tableStyleProperties.setProperty(TableStyleProperties.SoutheastCellStyle, ContainerProperty.create(tablePart));
		}
		if (ct_tbl.swCell != null) {
			TablePartProperties tablePart = convertTablePart(ct_tbl.swCell);
			tableStyleProperties.setProperty(TableStyleProperties.SouthwestCellStyle, ContainerProperty.create(tablePart));
		}
		if (ct_tbl.firstRow != null) {
			TablePartProperties tablePart = convertTablePart(ct_tbl.firstRow);
			tableStyleProperties.setProperty(TableStyleProperties.FirstRowStyle, ContainerProperty.create(tablePart));
		}
		if (ct_tbl.neCell != null) {
			TablePartProperties tablePart = convertTablePart(ct_tbl.neCell);
			tableStyleProperties.setProperty(TableStyleProperties.NortheastStyle, ContainerProperty.create(tablePart));
		}
		if (ct_tbl.nwCell != null) {
			TablePartProperties tablePart = convertTablePart(ct_tbl.nwCell);
			tableStyleProperties.setProperty(TableStyleProperties.NorthwestStyle, ContainerProperty.create(tablePart));
		}

		return tableStyleProperties;
	}

	/**
	 * When the path is absent nothing is added. When it is present, the entity must be an
	 * XMLResourceEntity whose resource is a CT_TableStyleList, or the casts throw
	 * ClassCastException.
	 */
	public void convert(ResourceEntityContainer entities, ResourcePath tableStylesPath) {
		if (entities.contain(tableStylesPath)) {
			XMLResourceEntity entity = (XMLResourceEntity) entities.get(tableStylesPath);
			CT_TableStyleList ct_tabelStyleList = (CT_TableStyleList) entity.getResource();

			List<CT_TableStyle> tblStyle = ct_tabelStyleList.tblStyle;
			// Styles are appended in document order, so list positions follow the order in the
			// source part.
			for (CT_TableStyle ct_tbl : tblStyle) {
				TableStyleProperties tableStyleProperties = convert(ct_tbl);
				tableStyleList.add(tableStyleProperties);
			}
		}

	}

	/**
	 * Every setting is optional; only elements present in the source produce keys, and the
	 * resulting TablePartProperties may be empty when both tcTxStyle and tcStyle are absent.
	 */
	private TablePartProperties convertTablePart(CT_TablePartStyle ct_part) {
		TablePartProperties properties = new TablePartProperties();
		if (ct_part.tcTxStyle != null) {
			// The b and i values go through getOnOff, so any value other than on, off or def
			// throws and aborts the whole style conversion.
			if (ct_part.tcTxStyle.b != null) {
				properties.setProperty(TablePartProperties.TextBold, BooleanProperty.create(getOnOff(ct_part.tcTxStyle.b)));
			}
			if (ct_part.tcTxStyle.i != null) {
				properties.setProperty(TablePartProperties.TextItalic, BooleanProperty.create(getOnOff(ct_part.tcTxStyle.i)));
			}
			if (ct_part.tcTxStyle.font != null) {

				properties.setProperty(TablePartProperties.TextFont, Property.NULL);
			} else if (ct_part.tcTxStyle.fontRef != null) {

				properties.setProperty(TablePartProperties.TextFont, Property.NULL);
			}
			// The text color is converted once for the null check and again for the value. The key
			// is set only when the conversion yields a color.
			if (ColorConvertor.convertTableStyleText(ct_part.tcTxStyle) != null) {
				properties.setProperty(TablePartProperties.TextColor, ColorConvertor.convertTableStyleText(ct_part.tcTxStyle));
			}
		}
		if (ct_part.tcStyle != null) {
			// Each border side is mapped independently; every side that is present must hold
			// either ln or lnRef, or convertThemeableLineStyle throws.
			if (ct_part.tcStyle.tcBdr != null) {
				if (ct_part.tcStyle.tcBdr.left != null) {
					properties.setProperty(TablePartProperties.LeftCellBorder, convertThemeableLineStyle(ct_part.tcStyle.tcBdr.left));
				}
				if (ct_part.tcStyle.tcBdr.right != null) {
					properties.setProperty(TablePartProperties.RightCellBorder, convertThemeableLineStyle(ct_part.tcStyle.tcBdr.right));
				}
				if (ct_part.tcStyle.tcBdr.top != null) {
					properties.setProperty(TablePartProperties.TopCellBorder, convertThemeableLineStyle(ct_part.tcStyle.tcBdr.top));
				}
				if (ct_part.tcStyle.tcBdr.bottom != null) {
					properties.setProperty(TablePartProperties.BottomCellBorder, convertThemeableLineStyle(ct_part.tcStyle.tcBdr.bottom));
				}
				if (ct_part.tcStyle.tcBdr.insideH != null) {
					properties.setProperty(TablePartProperties.InsideHCellBorder, convertThemeableLineStyle(ct_part.tcStyle.tcBdr.insideH));
				}
				if (ct_part.tcStyle.tcBdr.insideV != null) {
					properties.setProperty(TablePartProperties.InsideVCellBorder, convertThemeableLineStyle(ct_part.tcStyle.tcBdr.insideV));
				}
				if (ct_part.tcStyle.tcBdr.tl2br != null) {
					properties.setProperty(TablePartProperties.TL2RBCellBorder, convertThemeableLineStyle(ct_part.tcStyle.tcBdr.tl2br));
				}
				if (ct_part.tcStyle.tcBdr.tr2bl != null) {
					properties.setProperty(TablePartProperties.TR2BLCellBorder, convertThemeableLineStyle(ct_part.tcStyle.tcBdr.tr2bl));
				}
			}

			// A direct fill wins over fillRef when both are present, matching the background
			// handling in convert.
			if (ct_part.tcStyle.fill != null) {
				FillConvertor convertor = new FillConvertor();
				properties.setProperty(TablePartProperties.CellFill, ThemeableReferenceProperty.create(ReferenceProperty.createDirectRef(convertor.convert(ct_part.tcStyle.fill))));
			} else if (ct_part.tcStyle.fillRef != null) {
				// Same deferred theme lookup as the table background: the fill matrix index is
				// resolved against a Theme only when getProperty runs.
				final int idx = (int) ct_part.tcStyle.fillRef.idx;
				final CT_StyleMatrixReference styleRef = ct_part.tcStyle.fillRef;
				ReferenceProperty<FillProperty> refProp = new ReferenceProperty<FillProperty>() {

					private static final long serialVersionUID = 1L;

					@CheckForNull
					@Override
					public FillProperty getProperty(Theme theme) {
						return theme.getFillPropertyById(idx);
					}

					@Override
					@CheckForNull
					public ColorProperty getStyleColor() {
						return ColorConvertor.convertCTColor(styleRef);
					}

				};
				properties.setProperty(TablePartProperties.CellFill, ThemeableReferenceProperty.create(refProp));
			}
		}
		return properties;
	}

	/**
	 * A direct ln takes precedence over lnRef. A direct line is wrapped as ContainerProperty
	 * inside a direct reference, so direct and theme lines share the same
	 * ContainerProperty<LineProperties> shape.
	 */
	private ThemeableReferenceProperty<? extends Property> convertThemeableLineStyle(CT_ThemeableLineStyle style) {
		if (style.ln != null) {
			LineProperties lineProperties = LineConvertor.convert(style.ln);
			return ThemeableReferenceProperty.create(ReferenceProperty.createDirectRef(ContainerProperty.create(lineProperties)));
		} else if (style.lnRef != null) {
			final int idx = (int) (style.lnRef.idx);
			final CT_StyleMatrixReference styleRef = style.lnRef;
			ReferenceProperty<ContainerProperty<LineProperties>> refProperty = new ReferenceProperty<ContainerProperty<LineProperties>>() {
				private static final long serialVersionUID = 1L;

				@CheckForNull
				@Override
				public ContainerProperty<LineProperties> getProperty(Theme theme) {
					// Wraps whatever the theme returns for this index, at resolve time rather than
					// at conversion time.
					return ContainerProperty.create(theme.getLinePropertyById(idx));
				}

				@Override
				@CheckForNull
				public ColorProperty getStyleColor() {
					return ColorConvertor.convertCTColor(styleRef);
				}
			};
			return ThemeableReferenceProperty.create(refProperty);
		}
		// Reached when a border element carries neither ln nor lnRef; the exception has no message
		// and propagates out of the list-level convert, leaving only the styles converted before
		// it in tableStyleList.
		throw new RuntimeException();
	}

	/**
	 * 将on/off/def取值转换为boolean，def按false处理
	 */
	private boolean getOnOff(String value) {
		// Matching is exact and case-sensitive: "on" gives true, "off" gives false, while "On" or
		// an empty string falls through to the exception.
		if ("def".equals(value)) {
			return false;
		} else if ("off".equals(value)) {
			return false;
		} else if ("on".equals(value)) {
			return true;
		} else {
			throw new RuntimeException("Illgal type:" + value);
		}

	}

	/**
	 * Returns the internal list itself, so changes the caller makes to it alter what later calls
	 * see, and later conversions append to the list the caller holds.
	 */
	public List<TableStyleProperties> getTableStyleList() {
		return tableStyleList;
	}
}
