package com.lanrobex.office.powerpoint.convert.pptx;

import com.lanrobex.office.powerpoint.PPTContext;
import com.lanrobex.office.powerpoint.component.TransformComponent;
import com.lanrobex.office.powerpoint.component.atom.Coordinate;
import com.lanrobex.office.powerpoint.component.atom.Size;
import com.lanrobex.office.powerpoint.convert.PPT2007Convertor;
import com.lanrobex.office.powerpoint.extract.ResourceEntityContainer;
import com.lanrobex.office.powerpoint.extract.ResourcePath;
import com.lanrobex.office.powerpoint.extract.XMLResourceEntity;
import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;
import com.lanrobex.office.powerpoint.extractor.pptx.chart.CT_ChartSpace;
import com.lanrobex.office.powerpoint.extractor.pptx.chart.CT_RelId;
import com.lanrobex.office.powerpoint.extractor.pptx.compact.CT_AlternateContent;
import com.lanrobex.office.powerpoint.extractor.pptx.compact.CT_ContentPart;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_AdjPoint2D;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_ColorMapping;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_CustomGeometry2D;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_FontReference;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_GeomGuide;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_GeomRect;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_GroupTransform2D;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_LineProperties;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_NonVisualDrawingProps;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_Path2D;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_Path2DArcTo;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_Path2DClose;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_Path2DCubicBezierTo;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_Path2DLineTo;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_Path2DMoveTo;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_Path2DQuadBezierTo;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_RegularTextRun;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_ShapeProperties;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_ShapeStyle;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_StyleMatrixReference;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_Table;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_TableCell;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_TableCellProperties;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_TableCol;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_TableProperties;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_TableRow;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_TextBody;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_TextBodyProperties;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_TextCharacterProperties;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_TextField;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_TextFont;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_TextLineBreak;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_TextListStyle;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_TextParagraph;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_TextParagraphProperties;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_TextSpacing;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_TextTabStop;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_Transform2D;
import com.lanrobex.office.powerpoint.extractor.pptx.ink.InkType;
import com.lanrobex.office.powerpoint.extractor.pptx.math.CT_OMathPara;
import com.lanrobex.office.powerpoint.extractor.pptx.pml.CT_ApplicationNonVisualDrawingProps;
import com.lanrobex.office.powerpoint.extractor.pptx.pml.CT_Background;
import com.lanrobex.office.powerpoint.extractor.pptx.pml.CT_CommonSlideData;
import com.lanrobex.office.powerpoint.extractor.pptx.pml.CT_Connector;
import com.lanrobex.office.powerpoint.extractor.pptx.pml.CT_GraphicalObjectFrame;
import com.lanrobex.office.powerpoint.extractor.pptx.pml.CT_GroupShape;
import com.lanrobex.office.powerpoint.extractor.pptx.pml.CT_Picture;
import com.lanrobex.office.powerpoint.extractor.pptx.pml.CT_Shape;
import com.lanrobex.office.powerpoint.geometry.FreeformGeometryProvider;
import com.lanrobex.office.powerpoint.geometry.freeform.FreeformGeometry;
import com.lanrobex.office.powerpoint.model.ColorSchemeOverride;
import com.lanrobex.office.powerpoint.model.objects.Theme;
import com.lanrobex.office.powerpoint.model.shape.Background;
import com.lanrobex.office.powerpoint.model.shape.GroupShape;
import com.lanrobex.office.powerpoint.model.shape.InkShape;
import com.lanrobex.office.powerpoint.model.shape.PictureShape;
import com.lanrobex.office.powerpoint.model.shape.RootShape;
import com.lanrobex.office.powerpoint.model.shape.Shape;
import com.lanrobex.office.powerpoint.model.shape.SimpleShape;
import com.lanrobex.office.powerpoint.model.shape.TableShape;
import com.lanrobex.office.powerpoint.model.shape.TextShape;
import com.lanrobex.office.powerpoint.model.text.ITextTree;
import com.lanrobex.office.powerpoint.properties.BooleanProperty;
import com.lanrobex.office.powerpoint.properties.ColorProperty;
import com.lanrobex.office.powerpoint.properties.ContainerProperty;
import com.lanrobex.office.powerpoint.properties.EnumProperty;
import com.lanrobex.office.powerpoint.properties.FillProperty;
import com.lanrobex.office.powerpoint.properties.FontProperties;
import com.lanrobex.office.powerpoint.properties.IntProperty;
import com.lanrobex.office.powerpoint.properties.LineProperties;
import com.lanrobex.office.powerpoint.properties.ListProperties;
import com.lanrobex.office.powerpoint.properties.ParagraphProperties;
import com.lanrobex.office.powerpoint.properties.PlaceHolderProperties;
import com.lanrobex.office.powerpoint.properties.PresetGeometryProperty;
import com.lanrobex.office.powerpoint.properties.ReferenceProperty;
import com.lanrobex.office.powerpoint.properties.SpanProperties;
import com.lanrobex.office.powerpoint.properties.TabElement;
import com.lanrobex.office.powerpoint.properties.TableCellProperties;
import com.lanrobex.office.powerpoint.properties.TableProperties;
import com.lanrobex.office.powerpoint.properties.TableRowProperties;
import com.lanrobex.office.powerpoint.properties.TableStyleProperties;
import com.lanrobex.office.powerpoint.properties.TableStyleReferenceProperty;
import com.lanrobex.office.powerpoint.properties.TableStyleableReferenceProperty;
import com.lanrobex.office.powerpoint.properties.TabsProperty;
import com.lanrobex.office.powerpoint.properties.TextBodyProperties;
import com.lanrobex.office.powerpoint.properties.TextBulletProperty;
import com.lanrobex.office.powerpoint.properties.WidthProperty;
import com.lanrobex.office.powerpoint.properties.ext.VMergeEnum;
import com.lanrobex.office.powerpoint.util.Key;
import com.lanrobex.office.powerpoint.util.KeyFactory;
import com.lanrobex.office.wio.docmodel.tree.IElementsTree;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.annotation.CheckForNull;

/**
 * Common part of the slide, layout, master, note and note master convertors: the shape tree
 * (shapes with geometry, fill, line and text; pictures; groups; connectors), the background and
 * the colour map. A subclass reads its own attributes in convertPart.
 */
public abstract class SheetPartConvertor {

	public RootShape rootShape;
	public Background background;

	protected final PPTContext context;
	protected final ResourcePath path;
	protected final XMLResourceEntity rels;
	protected final HashMap<ResourcePath, Key> imageMap;
	protected String name;
	private KeyFactory.KeyGenerator keys;
	private ResourceEntityContainer res;

	protected SheetPartConvertor(PPTContext context, ResourcePath path, XMLResourceEntity rels,
			HashMap<ResourcePath, Key> imageMap) {
		this.context = context;
		this.path = path;
		this.rels = rels;
		this.imageMap = imageMap;
	}

	public void convert(ResourceEntityContainer res, ResourcePath partPath) {
		this.res = res;
		XMLResourceEntity entity = (XMLResourceEntity) res.get(partPath);
		ElementRecord record = entity.getResource();
		CT_CommonSlideData cSld = convertPart(record);
		// each part numbers its shapes in its own scope
		KeyFactory.Scope scope = KeyFactory.Scope.get(RootShape.class, partPath.toString() + "07_RootShape");
		keys = context.getIDFactory().getKeyGenerator(scope);
		if (keys == null) {
			keys = new KeyFactory.KeyGenerator(1L);
			context.getIDFactory().setKeyGenerator(scope, keys);
		}
		if (cSld == null) {
			rootShape = (RootShape) new RootShape.Builder(keys.applyNewKey(), null).build(context);
			return;
		}
		name = cSld.name;
		if (cSld.bg != null) {
			background = convertBackground(cSld.bg);
		}
		RootShape.Builder builder = new RootShape.Builder(keys.applyNewKey(), cSld.name);
		builder.setFill(FillProperty.NoFill.getInstance());
		// the shape tree's frame is all 0 (group scale 1), so its shapes keep their own place and size
		TransformComponent frame = transform(0, false, false, 0, 0, 0, 0);
		frame.setProperty(TransformComponent.ChildOffset, Coordinate.of(0, 0));
		frame.setProperty(TransformComponent.ChildExtents, Size.of(0, 0));
		builder.setTransform(frame);
		if (cSld.spTree != null) {
			addChildren(builder, cSld.spTree);
		}
		rootShape = (RootShape) builder.build(context);
	}

	/**
	 * Reads the part's own attributes and returns its common slide data.
	 */
	protected abstract CT_CommonSlideData convertPart(ElementRecord record);

	/**
	 * The colour map of the part (override or master mapping), or null.
	 */
	protected abstract CT_ColorMapping getColorMapping(ElementRecord record);

	public void setColorOverMap(ResourceEntityContainer res, ResourcePath partPath, ColorSchemeOverride override) {
		XMLResourceEntity entity = (XMLResourceEntity) res.get(partPath);
		CT_ColorMapping map = getColorMapping(entity.getResource());
		if (map == null) {
			return;
		}
		if (map.bg1 != null) override.setOverrideBackground1(Utils.getColorSchemeByValue(map.bg1));
		if (map.tx1 != null) override.setOverrideText1(Utils.getColorSchemeByValue(map.tx1));
		if (map.bg2 != null) override.setOverrideBackground2(Utils.getColorSchemeByValue(map.bg2));
		if (map.tx2 != null) override.setOverrideText2(Utils.getColorSchemeByValue(map.tx2));
		if (map.accent1 != null) override.setOverrideAccent1(Utils.getColorSchemeByValue(map.accent1));
		if (map.accent2 != null) override.setOverrideAccent2(Utils.getColorSchemeByValue(map.accent2));
		if (map.accent3 != null) override.setOverrideAccent3(Utils.getColorSchemeByValue(map.accent3));
		if (map.accent4 != null) override.setOverrideAccent4(Utils.getColorSchemeByValue(map.accent4));
		if (map.accent5 != null) override.setOverrideAccent5(Utils.getColorSchemeByValue(map.accent5));
		if (map.accent6 != null) override.setOverrideAccent6(Utils.getColorSchemeByValue(map.accent6));
		if (map.hlink != null) override.setOverrideHyperlink(Utils.getColorSchemeByValue(map.hlink));
		if (map.folHlink != null) override.setOverrideHyperlinkFollowed(Utils.getColorSchemeByValue(map.folHlink));
	}

	public String getName() {
		return name;
	}

	private Background convertBackground(CT_Background bg) {
		Background background = new Background(context, false);
		if (bg.bgPr != null) {
			FillProperty fill = fillConvertor().convert(bg.bgPr);
			if (fill != null) {
				background.setFillProperty(fill);
			}
		} else if (bg.bgRef != null) {
			// looked up in the theme when drawn: 1001.. are background fills
			final int idx = (int) bg.bgRef.idx;
			final CT_StyleMatrixReference ref = bg.bgRef;
			background.setFillProperty(new ReferenceProperty<FillProperty>() {
				private static final long serialVersionUID = 1L;

				@CheckForNull
				@Override
				public FillProperty getProperty(Theme theme) {
					return theme.getFillPropertyById(idx);
				}

				@Override
				@CheckForNull
				public ColorProperty getStyleColor() {
					return ColorConvertor.convertCTColor(ref);
				}
			});
		}
		return background;
	}

	private FillConvertor fillConvertor() {
		return new FillConvertor(rels, path, imageMap);
	}

	private void addChildren(GroupShape.Builder builder, CT_GroupShape group) {
		if (group.shapeList == null) {
			return;
		}
		for (ElementRecord record : group.shapeList) {
			Shape shape = null;
			if (record instanceof CT_Shape) {
				shape = convertShape((CT_Shape) record);
			} else if (record instanceof CT_Picture) {
				shape = convertPicture((CT_Picture) record);
			} else if (record instanceof CT_Connector) {
				CT_Connector cxn = (CT_Connector) record;
				TextShape.Builder b = new TextShape.Builder(newKey(cxn.nvCxnSpPr != null ? cxn.nvCxnSpPr.cNvPr : null),
						cxn.nvCxnSpPr != null && cxn.nvCxnSpPr.cNvPr != null ? cxn.nvCxnSpPr.cNvPr.name : null);
				setShapeProperties(b, cxn.spPr);
				setShapeStyle(b, cxn.style);
				shape = b.build(context);
			} else if (record instanceof CT_GroupShape) {
				shape = convertGroup((CT_GroupShape) record);
			} else if (record instanceof CT_GraphicalObjectFrame) {
				shape = convertGraphicFrame((CT_GraphicalObjectFrame) record);
			}
			if (shape != null) {
				builder.addChild(shape);
			}
		}
		// an AlternateContent's first Choice holds equation shapes and ink (its Fallback, pictures of them)
		for (CT_AlternateContent alt : group.alternateContents) {
			for (ElementRecord record : alt.Choice.isEmpty() ? new ArrayList<ElementRecord>() : alt.Choice.get(0).shapeList) {
				Shape shape = record instanceof CT_Shape ? convertShape((CT_Shape) record)
						: record instanceof CT_ContentPart ? convertInk((CT_ContentPart) record) : null;
				if (shape != null) {
					builder.addChild(shape);
				}
			}
		}
	}

	/**
	 * Ink: the InkML part its r:id names, placed by its transform.
	 */
	private Shape convertInk(CT_ContentPart part) {
		XMLResourceEntity ink = relatedPart(part.id);
		if (ink == null || !(ink.getResource() instanceof InkType)) {
			return null;
		}
		CT_NonVisualDrawingProps cNvPr = part.nvContentPartPr != null ? part.nvContentPartPr.cNvPr : null;
		InkShape.Builder builder = new InkShape.Builder(newKey(cNvPr), cNvPr != null ? cNvPr.name : null);
		builder.setInk((InkType) ink.getResource());
		if (part.xfrm != null) {
			builder.setTransform(transform(part.xfrm));
		}
		return builder.build(context);
	}

	/**
	 * The part the relationship id names, beside this one; null where there is none.
	 */
	private XMLResourceEntity relatedPart(String id) {
		String target = rels != null && res != null ? PPT2007Convertor.getTargetById(rels, id) : null;
		return target != null ? (XMLResourceEntity) res.get(new ResourcePath(path.getAbsolutePath(), target)) : null;
	}

	private Key newKey(CT_NonVisualDrawingProps cNvPr) {
		if (cNvPr == null) {
			return keys.applyNewKey();
		}
		Key key = keys.createNewKey(String.valueOf(cNvPr.id));
		try {
			keys.appendKey(key);
		} catch (IllegalArgumentException e) {
			// the id is taken (the root's key, or a repeated id): take a new one
			return keys.applyNewKey();
		}
		return key;
	}

	private GroupShape convertGroup(CT_GroupShape group) {
		CT_NonVisualDrawingProps cNvPr = group.nvGrpSpPr != null ? group.nvGrpSpPr.cNvPr : null;
		GroupShape.Builder builder = new GroupShape.Builder(newKey(cNvPr), cNvPr != null ? cNvPr.name : null);
		if (group.grpSpPr != null) {
			CT_GroupTransform2D x = group.grpSpPr.xfrm;
			if (x != null) {
				TransformComponent xfrm = transform(x.rot, x.flipH, x.flipV, x.off != null ? x.off.x : 0,
						x.off != null ? x.off.y : 0, x.ext != null ? x.ext.cx : 0, x.ext != null ? x.ext.cy : 0);
				if (x.chOff != null) {
					xfrm.setProperty(TransformComponent.ChildOffset, Coordinate.of(x.chOff.x, x.chOff.y));
				}
				if (x.chExt != null) {
					xfrm.setProperty(TransformComponent.ChildExtents, Size.of(x.chExt.cx, x.chExt.cy));
				}
				builder.setTransform(xfrm);
			}
			builder.setFill(new FillConvertor(rels, path, imageMap).convert(group.grpSpPr));
		}
		if (cNvPr != null) {
			builder.hidden(cNvPr.hidden);
		}
		addChildren(builder, group);
		return builder.build(context);
	}

	private static TransformComponent transform(int rot, boolean flipH, boolean flipV, long x, long y, long cx, long cy) {
		TransformComponent xfrm = new TransformComponent();
		xfrm.setProperty(TransformComponent.Offset, Coordinate.of(x, y));
		xfrm.setProperty(TransformComponent.Extents, Size.of(cx, cy));
		xfrm.setProperty(TransformComponent.Rotation, rot);
		xfrm.setProperty(TransformComponent.HorizontalFlip, flipH);
		xfrm.setProperty(TransformComponent.VerticalFlip, flipV);
		return xfrm;
	}

	/**
	 * A shape's a:xfrm, an absent offset or extents taken as 0.
	 */
	private static TransformComponent transform(CT_Transform2D x) {
		return transform(x.rot, x.flipH, x.flipV, x.off != null ? x.off.x : 0, x.off != null ? x.off.y : 0,
				x.ext != null ? x.ext.cx : 0, x.ext != null ? x.ext.cy : 0);
	}

	/**
	 * Transform, preset geometry, fill and line of a shape's spPr.
	 */
	private void setShapeProperties(SimpleShape.Builder<?> builder, CT_ShapeProperties spPr) {
		if (spPr == null) {
			return;
		}
		if (spPr.xfrm != null) {
			builder.setTransform(transform(spPr.xfrm));
		}
		if (spPr.prstGeom != null && spPr.prstGeom.prst != null) {
			Map<String, Double> adjusts = new HashMap<String, Double>();
			if (spPr.prstGeom.avLst != null && spPr.prstGeom.avLst.gd != null) {
				for (CT_GeomGuide gd : spPr.prstGeom.avLst.gd) {
					// adjust guides are written "val N"
					if (gd.fmla != null && gd.fmla.startsWith("val ")) {
						adjusts.put(gd.name, Double.valueOf(gd.fmla.substring(4).trim()));
					}
				}
			}
			builder.setPresetGeometry(new PresetGeometryProperty(spPr.prstGeom.prst, adjusts));
		} else if (spPr.custGeom != null) {
			builder.setGeometry(new FreeformGeometryProvider(convertCustomGeometry(spPr.custGeom)));
		}
		FillProperty fill = fillConvertor().convert(spPr);
		if (fill != null) {
			builder.setShapeFill(fill);
		}
		if (spPr.ln != null) {
			builder.setShapeOutlineStyle(LineConvertor.convert(spPr.ln));
		}
	}

	/**
	 * A graphic frame holding a table (a:tbl) or a chart (c:chart, its part found through the
	 * rels); other frames are skipped.
	 */
	private Shape convertGraphicFrame(CT_GraphicalObjectFrame frame) {
		if (frame.graphic == null || frame.graphic.graphicData == null) {
			return null;
		}
		CT_NonVisualDrawingProps cNvPr = frame.nvGraphicFramePr != null ? frame.nvGraphicFramePr.cNvPr : null;
		TransformComponent xfrm = frame.xfrm != null ? transform(frame.xfrm) : transform(0, false, false, 0, 0, 0, 0);
		for (ElementRecord data : frame.graphic.graphicData.elements) {
			if (data instanceof CT_Table) {
				return convertTable(newKey(cNvPr), cNvPr != null ? cNvPr.name : null, xfrm, (CT_Table) data);
			} else if (data instanceof CT_RelId) {
				XMLResourceEntity chart = relatedPart(((CT_RelId) data).id);
				if (chart != null && chart.getResource() instanceof CT_ChartSpace) {
					return new ChartConvertor(context, fillConvertor()).convert((CT_ChartSpace) chart.getResource(),
							newKey(cNvPr), cNvPr != null ? cNvPr.name : null, xfrm);
				}
			}
		}
		return null;
	}

	/**
	 * A table: its cells' text one after another in the table's trees, each cell (width from the
	 * grid columns it spans, margins, borders, fill, merges) and each row keyed at its last character.
	 */
	private TableShape convertTable(Key key, String name, TransformComponent xfrm, CT_Table tbl) {
		TableProperties props = new TableProperties();
		CT_TableProperties tblPr = tbl.tblPr;
		if (tblPr != null) {
			props.setProperty(TableProperties.RightToLeft, BooleanProperty.create(tblPr.rtl));
			props.setProperty(TableProperties.FirstRow, BooleanProperty.create(tblPr.firstRow));
			props.setProperty(TableProperties.FirstColumn, BooleanProperty.create(tblPr.firstCol));
			props.setProperty(TableProperties.LastRow, BooleanProperty.create(tblPr.lastRow));
			props.setProperty(TableProperties.LastColumn, BooleanProperty.create(tblPr.lastCol));
			props.setProperty(TableProperties.BandedRows, BooleanProperty.create(tblPr.bandRow));
			props.setProperty(TableProperties.BandedColumns, BooleanProperty.create(tblPr.bandCol));
			FillProperty fill = fillConvertor().convert(tblPr);
			if (fill != null) {
				props.setProperty(TableProperties.TableFill, fill);
			}
			if (tblPr.tableStyleId != null && tblPr.tableStyleId.value != null) {
				// looked up in the presentation's table styles when drawn
				final UUID id = UUID.fromString(tblPr.tableStyleId.value.replace('{', ' ').replace('}', ' ').trim());
				props.setProperty(TableProperties.TableStyle, TableStyleableReferenceProperty.create(
						new TableStyleReferenceProperty<ContainerProperty<TableStyleProperties>>() {
							private static final long serialVersionUID = 1L;

							@Override
							public ContainerProperty<TableStyleProperties> getTableStyle(PPTContext ctx) {
								TableStyleProperties style = ctx.getTableStyle(id);
								return style != null ? ContainerProperty.create(style) : null;
							}
						}));
			}
		}
		TableShape.Builder builder = new TableShape.Builder(key, name);
		builder.setTableProperties(props);
		builder.setTransform(xfrm);
		TableShape table = builder.build(context);
		List<CT_TableCol> grid = tbl.tblGrid != null ? tbl.tblGrid.gridCol : new ArrayList<CT_TableCol>();
		for (CT_TableRow tr : tbl.tr) {
			int column = 0;
			for (CT_TableCell tc : tr.tc) {
				long width = 0;
				for (int i = column; i < column + tc.gridSpan && i < grid.size(); i++) {
					width += grid.get(i).w;
				}
				column += tc.gridSpan;
				// a cell merged into the one on its left is drawn by that cell (its grid span)
				if (tc.hMerge) {
					continue;
				}
				TableCellProperties cell = new TableCellProperties();
				cell.setProperty(TableCellProperties.Width, WidthProperty.create(WidthProperty.EMUS, (int) width));
				cell.setProperty(TableCellProperties.GridSpan, IntProperty.create(tc.gridSpan));
				cell.setProperty(TableCellProperties.VMerge, EnumProperty.create(tc.vMerge ? VMergeEnum.SUBMERGED
						: tc.rowSpan > 1 ? VMergeEnum.FIRSTMERGED : VMergeEnum.NONE));
				CT_TableCellProperties tcPr = tc.tcPr != null ? tc.tcPr : new CT_TableCellProperties();
				cell.setProperty(TableCellProperties.LeftCellMargin, WidthProperty.create(WidthProperty.EMUS, tcPr.marL));
				cell.setProperty(TableCellProperties.RightCellMargin, WidthProperty.create(WidthProperty.EMUS, tcPr.marR));
				cell.setProperty(TableCellProperties.TopCellMargin, WidthProperty.create(WidthProperty.EMUS, tcPr.marT));
				cell.setProperty(TableCellProperties.BottomCellMargin, WidthProperty.create(WidthProperty.EMUS, tcPr.marB));
				CT_LineProperties[] lines = { tcPr.lnL, tcPr.lnT, tcPr.lnR, tcPr.lnB, tcPr.lnTlToBr, tcPr.lnBlToTr };
				int[] borders = { TableCellProperties.LeftBorder, TableCellProperties.TopBorder,
						TableCellProperties.RightBorder, TableCellProperties.BottomBorder, TableCellProperties.TL2BRBorder,
						TableCellProperties.TR2BLBorder };
				for (int i = 0; i < lines.length; i++) {
					if (lines[i] != null) {
						cell.setProperty(borders[i], ContainerProperty.create(LineConvertor.convert(lines[i])));
					}
				}
				FillProperty fill = fillConvertor().convert(tcPr);
				if (fill != null) {
					cell.setProperty(TableCellProperties.CellFill, fill);
				}
				int start = table.getContentTree().getTextLength();
				if (tc.txBody != null) {
					convertTextBody(table.getContentTree(), table.getSpanTree(), table.getParagraphTree(), tc.txBody);
				}
				// every cell holds at least its one (empty) paragraph
				if (table.getContentTree().getTextLength() == start) {
					table.getContentTree().appendText("\n");
					table.getSpanTree().setElementAtPosition(new SpanProperties(), start);
					table.getParagraphTree().setElementAtPosition(new ParagraphProperties(), start);
				}
				table.getTableCellTree().setElementAtPosition(cell, table.getContentTree().getTextLength() - 1);
			}
			TableRowProperties row = new TableRowProperties();
			row.setProperty(TableRowProperties.Height, WidthProperty.create(WidthProperty.EMUS, (int) tr.h));
			table.getTableRowTree().setElementAtPosition(row, table.getContentTree().getTextLength() - 1);
		}
		return table;
	}

	/**
	 * A custom geometry (a:custGeom): its adjusts and guides, text rectangle and paths, their
	 * coordinates kept as expressions of the guides as the freeform computes them.
	 */
	private static FreeformGeometry convertCustomGeometry(CT_CustomGeometry2D custGeom) {
		FreeformGeometry.Builder builder = new FreeformGeometry.Builder();
		if (custGeom.avLst != null && custGeom.avLst.gd != null) {
			for (CT_GeomGuide gd : custGeom.avLst.gd) {
				builder.addAdjust(gd.name, Utils.getFunctionExpressionByValue(gd.fmla));
			}
		}
		if (custGeom.gdLst != null && custGeom.gdLst.gd != null) {
			for (CT_GeomGuide gd : custGeom.gdLst.gd) {
				builder.addFmla(gd.name, Utils.getFunctionExpressionByValue(gd.fmla));
			}
		}
		CT_GeomRect rect = custGeom.rect;
		if (rect != null) {
			builder.setTextRetangle(Utils.getExpressionByValue(rect.l), Utils.getExpressionByValue(rect.t),
					Utils.getExpressionByValue(rect.right), Utils.getExpressionByValue(rect.b));
		}
		if (custGeom.pathLst == null) {
			return builder.build();
		}
		for (CT_Path2D path : custGeom.pathLst.path) {
			builder.addPath().setPathWidth(path.w).setPathHeight(path.h).setStroke(path.stroke)
					.setExtrusionOk(path.extrusionOk).setFill(Utils.getCommonPathFillByValue(path.fill));
			for (ElementRecord command : path.commandsList) {
				if (command instanceof CT_Path2DMoveTo) {
					CT_AdjPoint2D pt = ((CT_Path2DMoveTo) command).pt;
					builder.addMoveCommand(Utils.getExpressionByValue(pt.x), Utils.getExpressionByValue(pt.y));
				} else if (command instanceof CT_Path2DLineTo) {
					CT_AdjPoint2D pt = ((CT_Path2DLineTo) command).pt;
					builder.addLineCommand(Utils.getExpressionByValue(pt.x), Utils.getExpressionByValue(pt.y));
				} else if (command instanceof CT_Path2DArcTo) {
					CT_Path2DArcTo arc = (CT_Path2DArcTo) command;
					builder.addArcCommand(Utils.getExpressionByValue(arc.wR), Utils.getExpressionByValue(arc.hR),
							Utils.getExpressionByValue(arc.stAng), Utils.getExpressionByValue(arc.swAng));
				} else if (command instanceof CT_Path2DQuadBezierTo) {
					List<CT_AdjPoint2D> pt = ((CT_Path2DQuadBezierTo) command).pt;
					builder.addQuadBezCommand(Utils.getExpressionByValue(pt.get(0).x), Utils.getExpressionByValue(pt.get(0).y),
							Utils.getExpressionByValue(pt.get(1).x), Utils.getExpressionByValue(pt.get(1).y));
				} else if (command instanceof CT_Path2DCubicBezierTo) {
					List<CT_AdjPoint2D> pt = ((CT_Path2DCubicBezierTo) command).pt;
					builder.addCubicBez(Utils.getExpressionByValue(pt.get(0).x), Utils.getExpressionByValue(pt.get(0).y),
							Utils.getExpressionByValue(pt.get(1).x), Utils.getExpressionByValue(pt.get(1).y),
							Utils.getExpressionByValue(pt.get(2).x), Utils.getExpressionByValue(pt.get(2).y));
				} else if (command instanceof CT_Path2DClose) {
					builder.addCloseCommand();
				}
			}
		}
		return builder.build();
	}

	/**
	 * The shape's style (p:style): fill, line and font from the theme, each with its colour, under
	 * the shape's own fill and line.
	 */
	private static void setShapeStyle(SimpleShape.Builder<?> builder, CT_ShapeStyle style) {
		if (style == null) {
			return;
		}
		if (style.fillRef != null) {
			final CT_StyleMatrixReference ref = style.fillRef;
			builder.setDefaultShapeFill(new ReferenceProperty<FillProperty>() {
				private static final long serialVersionUID = 1L;

				@Override
				public FillProperty getProperty(Theme theme) {
					return theme.getFillPropertyById((int) ref.idx);
				}

				@Override
				public ColorProperty getStyleColor() {
					return ColorConvertor.convertCTColor(ref);
				}
			});
		}
		if (style.lnRef != null) {
			final CT_StyleMatrixReference ref = style.lnRef;
			builder.setDefaultOutlineStyle(new ReferenceProperty<ContainerProperty<LineProperties>>() {
				private static final long serialVersionUID = 1L;

				@Override
				public ContainerProperty<LineProperties> getProperty(Theme theme) {
					return ContainerProperty.create(theme.getLinePropertyById((int) ref.idx));
				}

				@Override
				public ColorProperty getStyleColor() {
					return ColorConvertor.convertCTColor(ref);
				}
			});
		}
		if (style.fontRef != null) {
			final CT_FontReference ref = style.fontRef;
			builder.setDefaultTypeface(new ReferenceProperty<ContainerProperty<FontProperties>>() {
				private static final long serialVersionUID = 1L;

				@Override
				public ContainerProperty<FontProperties> getProperty(Theme theme) {
					return ContainerProperty.create("major".equals(ref.idx) ? theme.getMajorFont() : theme.getMinorFont());
				}

				@Override
				public ColorProperty getStyleColor() {
					return ColorConvertor.convertCTColor(ref);
				}
			});
		}
	}

	private PlaceHolderProperties convertPlaceHolder(CT_ApplicationNonVisualDrawingProps nvPr) {
		if (nvPr == null || nvPr.ph == null) {
			return null;
		}
		PlaceHolderProperties ph = new PlaceHolderProperties();
		ph.setProperty(PlaceHolderProperties.Type, EnumProperty.create(Utils.getPlaceHolderTypeByValue(nvPr.ph.type)));
		ph.setProperty(PlaceHolderProperties.Horizontal, BooleanProperty.create(Utils.horizontalPlaceHolderOrient(nvPr.ph.orient)));
		// idx 0 is also what an absent idx reads as: such a placeholder (a title) is matched by its type
		if (nvPr.ph.idx != 0) {
			ph.setProperty(PlaceHolderProperties.Index, IntProperty.create((int) nvPr.ph.idx));
		}
		ph.setProperty(PlaceHolderProperties.Size, EnumProperty.create(Utils.getPlaceHolderSizeByValue(nvPr.ph.sz)));
		ph.setProperty(PlaceHolderProperties.HasCustomPrompt, BooleanProperty.create(nvPr.ph.hasCustomPrompt));
		return ph;
	}

	private Shape convertPicture(CT_Picture pic) {
		CT_NonVisualDrawingProps cNvPr = pic.nvPicPr != null ? pic.nvPicPr.cNvPr : null;
		PictureShape.Builder builder = new PictureShape.Builder(newKey(cNvPr), cNvPr != null ? cNvPr.name : null);
		setShapeProperties(builder, pic.spPr);
		setShapeStyle(builder, pic.style);
		if (pic.blipFill != null) {
			builder.setBlipFill(fillConvertor().convert(pic.blipFill));
		}
		if (pic.nvPicPr != null) {
			builder.setPlaceHolder(convertPlaceHolder(pic.nvPicPr.nvPr));
		}
		if (cNvPr != null) {
			builder.hidden(cNvPr.hidden);
		}
		return builder.build(context);
	}

	private Shape convertShape(CT_Shape sp) {
		CT_NonVisualDrawingProps cNvPr = sp.nvSpPr != null ? sp.nvSpPr.cNvPr : null;
		TextShape.Builder builder = new TextShape.Builder(newKey(cNvPr), cNvPr != null ? cNvPr.name : null);
		setShapeProperties(builder, sp.spPr);
		setShapeStyle(builder, sp.style);
		builder.setUseBackgroudFill(sp.useBgFill);
		if (sp.nvSpPr != null) {
			builder.setPlaceHolder(convertPlaceHolder(sp.nvSpPr.nvPr));
		}
		if (cNvPr != null) {
			builder.hidden(cNvPr.hidden);
		}
		TextShape shape = builder.build(context);
		if (sp.txBody != null) {
			convertBodyStyle(shape, sp.txBody);
			convertTextBody(shape, sp.txBody);
			// a paragraph's math (a14:m) gives the shape's equations, drawn by MathView
			for (CT_TextParagraph p : sp.txBody.paragraphs != null ? sp.txBody.paragraphs : new ArrayList<CT_TextParagraph>()) {
				for (CT_OMathPara para : p.mathEquation != null ? p.mathEquation.oMathParas : new ArrayList<CT_OMathPara>()) {
					shape.getMathEquation().getEquationList().add(new MathConvertor(this).convert(para));
				}
			}
		}
		return shape;
	}

	/**
	 * The body's insets and wrap and its list style, each set only where the part gives it: the
	 * rest a placeholder takes from its layout's and master's.
	 */
	private void convertBodyStyle(TextShape shape, CT_TextBody txBody) {
		CT_TextBodyProperties bodyPr = txBody.bodyPr;
		if (bodyPr != null) {
			TextBodyProperties props = shape.getTextBodyProperties();
			Integer[] insets = { bodyPr.lIns, bodyPr.tIns, bodyPr.rIns, bodyPr.bIns };
			int[] names = { TextBodyProperties.PaddingLeft, TextBodyProperties.PaddingTop,
					TextBodyProperties.PaddingRight, TextBodyProperties.PaddingBottom };
			for (int i = 0; i < insets.length; i++) {
				if (insets[i] != null) {
					props.setProperty(names[i], WidthProperty.create(WidthProperty.EMUS, insets[i]));
				}
			}
			if (bodyPr.wrap != null) {
				props.setProperty(TextBodyProperties.AutoWrap, BooleanProperty.create(!"none".equals(bodyPr.wrap)));
			}
		}
		if (txBody.lstStyle != null) {
			convertListStyle(txBody.lstStyle).copyPropertiesTo(shape.getListProperties());
		}
	}

	/**
	 * Appends the paragraphs of a text body: each run gets its span, each paragraph (closed by
	 * a line feed) its paragraph properties, both keyed at their last character as the trees
	 * read them.
	 */
	protected void convertTextBody(TextShape shape, CT_TextBody txBody) {
		convertTextBody(shape.getContentTree(), shape.getSpanTree(), shape.getParagraphTree(), txBody);
	}

	/**
	 * Appends a text body at the end of the given trees (a text shape's, or a table's for one cell).
	 */
	private void convertTextBody(ITextTree content, IElementsTree<SpanProperties> spans,
			IElementsTree<ParagraphProperties> paragraphs, CT_TextBody txBody) {
		if (txBody.paragraphs == null) {
			return;
		}
		int position = content.getTextLength();
		for (CT_TextParagraph p : txBody.paragraphs) {
			for (ElementRecord record : p.textList) {
				String text = null;
				CT_TextCharacterProperties rPr = null;
				if (record instanceof CT_RegularTextRun) {
					CT_RegularTextRun r = (CT_RegularTextRun) record;
					text = r.t != null ? r.t.value : null;
					rPr = r.rPr;
				} else if (record instanceof CT_TextLineBreak) {
					text = "\u000b";
					rPr = ((CT_TextLineBreak) record).rPr;
				} else if (record instanceof CT_TextField) {
					CT_TextField f = (CT_TextField) record;
					text = f.t != null ? f.t.value : null;
					rPr = f.rPr;
				}
				if (text == null || text.length() == 0) {
					continue;
				}
				content.appendText(text);
				position += text.length();
				spans.setElementAtPosition(convertSpan(rPr), position - 1);
			}
			content.appendText("\n");
			spans.setElementAtPosition(convertSpan(p.endParaRPr), position);
			paragraphs.setElementAtPosition(convertParagraph(p.pPr), position);
			position++;
		}
	}

	private ParagraphProperties convertParagraph(CT_TextParagraphProperties pPr) {
		ParagraphProperties paragraph = new ParagraphProperties();
		if (pPr == null) {
			return paragraph;
		}
		paragraph.setProperty(ParagraphProperties.ListLevel, IntProperty.create(pPr.lvl));
		// an absent margin or indent leaves the list style's (a bullet level's indent)
		if (pPr.marL != null) {
			paragraph.setProperty(ParagraphProperties.LeftMargin, WidthProperty.create(WidthProperty.EMUS, pPr.marL));
		}
		if (pPr.marR != null) {
			paragraph.setProperty(ParagraphProperties.RightMargin, WidthProperty.create(WidthProperty.EMUS, pPr.marR));
		}
		if (pPr.indent != null) {
			paragraph.setProperty(ParagraphProperties.FirstLineIndent, WidthProperty.create(WidthProperty.EMUS, pPr.indent));
		}
		if (pPr.rtl) {
			paragraph.setProperty(ParagraphProperties.RightToLeft, BooleanProperty.TRUE);
		}
		if (pPr.fontAlgn != null) {
			paragraph.setProperty(ParagraphProperties.FontAlignment,
					EnumProperty.create(Utils.getTextAlignmentTypeByValue(pPr.fontAlgn)));
		}
		// tab stops, and the default tab width between them
		if (pPr.defTabSz > 0) {
			paragraph.setProperty(ParagraphProperties.DefaultTabSpace, WidthProperty.create(WidthProperty.EMUS, pPr.defTabSz));
		}
		if (pPr.tabLst != null && !pPr.tabLst.tab.isEmpty()) {
			List<TabElement> tabs = new ArrayList<TabElement>();
			for (CT_TextTabStop tab : pPr.tabLst.tab) {
				tabs.add(new TabElement(tab.pos, Utils.getTabAlignmentTypeByValue(tab.algn)));
			}
			paragraph.setProperty(ParagraphProperties.TabList, new TabsProperty(tabs));
		}
		if (pPr.algn != null) {
			paragraph.setProperty(ParagraphProperties.Alignment_2,
					EnumProperty.create(Utils.getParagraphAlignmentTypeByValue(pPr.algn)));
		}
		// spacing: a percentage (1000ths of a percent) or points (100ths of a point)
		CT_TextSpacing[] spacings = { pPr.lnSpc, pPr.spcBef, pPr.spcAft };
		int[] spacingNames = { ParagraphProperties.LineSpacing, ParagraphProperties.SpaceBefore,
				ParagraphProperties.SpaceAfter };
		for (int i = 0; i < spacings.length; i++) {
			if (spacings[i] != null && spacings[i].spcPct != null) {
				paragraph.setProperty(spacingNames[i], WidthProperty.create(WidthProperty.PROMILS, spacings[i].spcPct.val));
			} else if (spacings[i] != null && spacings[i].spcPts != null) {
				paragraph.setProperty(spacingNames[i], WidthProperty.create(WidthProperty.POINT, spacings[i].spcPts.val));
			}
		}
		// the bullet: none, a character or a number, with its colour, size and font
		if (pPr.buNone != null) {
			paragraph.setProperty(ParagraphProperties.TextBullet, TextBulletProperty.NoneBullet.getInstance());
		} else if (pPr.buChar != null && pPr.buChar.character != null) {
			paragraph.setProperty(ParagraphProperties.TextBullet, TextBulletProperty.CharBullet.create(pPr.buChar.character));
		} else if (pPr.buAutoNum != null && Utils.getTextBulletNumberTypeByValue(pPr.buAutoNum.type) != null) {
			paragraph.setProperty(ParagraphProperties.TextBullet, TextBulletProperty.AutoNumberBullet.create(
					Utils.getTextBulletNumberTypeByValue(pPr.buAutoNum.type), pPr.buAutoNum.startAt));
		}
		if (pPr.buClr != null && ColorConvertor.convertCTColor(pPr.buClr) != null) {
			paragraph.setProperty(ParagraphProperties.TextBulletColor, ColorConvertor.convertCTColor(pPr.buClr));
		}
		if (pPr.buSzPct != null) {
			paragraph.setProperty(ParagraphProperties.TextBulletSize, WidthProperty.create(WidthProperty.PROMILS, pPr.buSzPct.val));
		} else if (pPr.buSzPts != null) {
			paragraph.setProperty(ParagraphProperties.TextBulletSize, WidthProperty.create(WidthProperty.POINT, pPr.buSzPts.val));
		} else if (pPr.buSzTx != null) {
			paragraph.setProperty(ParagraphProperties.TextBulletSize, WidthProperty.AUTO_WIDTH);
		}
		if (pPr.buFont != null) {
			paragraph.setProperty(ParagraphProperties.TextBulletTypeface, ContainerProperty.create(convertFont(pPr.buFont)));
		} else if (pPr.buFontTx != null) {
			paragraph.setProperty(ParagraphProperties.TextBulletTypeface, ContainerProperty.create(FontProperties.AUTO_FONT));
		}
		if (pPr.defRPr != null) {
			paragraph.setProperty(ParagraphProperties.DefaultSpanProperties, ContainerProperty.create(convertSpan(pPr.defRPr)));
		}
		return paragraph;
	}

	/**
	 * A text list style (master title/body/other, notes style): the default and nine levels.
	 */
	protected ListProperties convertListStyle(CT_TextListStyle style) {
		ListProperties list = new ListProperties();
		if (style == null) {
			return list;
		}
		CT_TextParagraphProperties[] levels = { style.lvl1pPr, style.lvl2pPr, style.lvl3pPr, style.lvl4pPr,
				style.lvl5pPr, style.lvl6pPr, style.lvl7pPr, style.lvl8pPr, style.lvl9pPr };
		if (style.defPPr != null) {
			list.setProperty(ListProperties.DefaultLvl, ContainerProperty.create(convertParagraph(style.defPPr)));
		}
		for (int i = 0; i < levels.length; i++) {
			if (levels[i] != null) {
				list.setProperty(ListProperties.Lvl[i], ContainerProperty.create(convertParagraph(levels[i])));
			}
		}
		return list;
	}

	SpanProperties convertSpan(CT_TextCharacterProperties rPr) {
		SpanProperties span = new SpanProperties();
		if (rPr == null) {
			return span;
		}
		if (rPr.sz > 0) {
			// sz is in hundredths of a point, as the model keeps it
			span.setProperty(SpanProperties.FontSize, WidthProperty.create(WidthProperty.POINT, rPr.sz));
		}
		if (rPr.b) {
			span.setProperty(SpanProperties.Bold, BooleanProperty.TRUE);
		}
		if (rPr.i) {
			span.setProperty(SpanProperties.Italic, BooleanProperty.TRUE);
		}
		FillProperty fill = fillConvertor().convert(rPr);
		if (fill != null) {
			span.setProperty(SpanProperties.TextFill, fill);
		}
		if (rPr.u != null) {
			span.setProperty(SpanProperties.Underline, EnumProperty.create(Utils.getUnderlineTypeByValue(rPr.u)));
		}
		if (rPr.strike != null) {
			span.setProperty(SpanProperties.StrikeThrough, EnumProperty.create(Utils.getStrikeTypeByValue(rPr.strike)));
		}
		if (rPr.cap != null) {
			span.setProperty(SpanProperties.Caps, EnumProperty.create(Utils.getCapsTypeByValue(rPr.cap)));
		}
		if (rPr.baseline != 0) {
			// 1000ths of a percent of the font size, as the getter reads it
			span.setProperty(SpanProperties.Baseline, WidthProperty.create(WidthProperty.PROMILS, rPr.baseline));
		}
		CT_TextFont[] fonts = { rPr.latin, rPr.ea, rPr.cs, rPr.sym };
		int[] fontNames = { SpanProperties.LatinFontName, SpanProperties.EastAsianFontName,
				SpanProperties.ComplexScriptFontName, SpanProperties.SymbolFontName };
		for (int i = 0; i < fonts.length; i++) {
			// theme font references (+mj-lt, +mn-ea...) are left to the default typeface
			if (fonts[i] != null && fonts[i].typefacetypeface != null && !fonts[i].typefacetypeface.startsWith("+")) {
				span.setProperty(fontNames[i], ContainerProperty.create(convertFont(fonts[i])));
			}
		}
		return span;
	}

	private static FontProperties convertFont(CT_TextFont font) {
		FontProperties properties = new FontProperties();
		Utils.setTextFontProperties(font, properties);
		return properties;
	}

}
