package com.lanrobex.office.powerpoint.convert.pptx;

import com.lanrobex.office.powerpoint.PPTContext;
import com.lanrobex.office.powerpoint.component.TransformComponent;
import com.lanrobex.office.powerpoint.component.atom.Coordinate;
import com.lanrobex.office.powerpoint.component.atom.Size;
import com.lanrobex.office.powerpoint.extract.ResourceEntityContainer;
import com.lanrobex.office.powerpoint.extract.ResourcePath;
import com.lanrobex.office.powerpoint.extract.XMLResourceEntity;
import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_ColorMapping;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_GeomGuide;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_GroupTransform2D;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_NonVisualDrawingProps;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_RegularTextRun;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_ShapeProperties;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_StyleMatrixReference;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_TextBody;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_TextCharacterProperties;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_TextField;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_TextLineBreak;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_TextParagraph;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_TextListStyle;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_TextParagraphProperties;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_Transform2D;
import com.lanrobex.office.powerpoint.extractor.pptx.pml.CT_ApplicationNonVisualDrawingProps;
import com.lanrobex.office.powerpoint.extractor.pptx.pml.CT_Background;
import com.lanrobex.office.powerpoint.extractor.pptx.pml.CT_CommonSlideData;
import com.lanrobex.office.powerpoint.extractor.pptx.pml.CT_Connector;
import com.lanrobex.office.powerpoint.extractor.pptx.pml.CT_GroupShape;
import com.lanrobex.office.powerpoint.extractor.pptx.pml.CT_Picture;
import com.lanrobex.office.powerpoint.extractor.pptx.pml.CT_Shape;
import com.lanrobex.office.powerpoint.model.ColorSchemeOverride;
import com.lanrobex.office.powerpoint.model.objects.Theme;
import com.lanrobex.office.powerpoint.model.shape.Background;
import com.lanrobex.office.powerpoint.model.shape.GroupShape;
import com.lanrobex.office.powerpoint.model.shape.PictureShape;
import com.lanrobex.office.powerpoint.model.shape.RootShape;
import com.lanrobex.office.powerpoint.model.shape.Shape;
import com.lanrobex.office.powerpoint.model.shape.SimpleShape;
import com.lanrobex.office.powerpoint.model.shape.TextShape;
import com.lanrobex.office.powerpoint.properties.BooleanProperty;
import com.lanrobex.office.powerpoint.properties.ColorProperty;
import com.lanrobex.office.powerpoint.properties.ContainerProperty;
import com.lanrobex.office.powerpoint.properties.EnumProperty;
import com.lanrobex.office.powerpoint.properties.FillProperty;
import com.lanrobex.office.powerpoint.properties.IntProperty;
import com.lanrobex.office.powerpoint.properties.ListProperties;
import com.lanrobex.office.powerpoint.properties.ParagraphProperties;
import com.lanrobex.office.powerpoint.properties.PlaceHolderProperties;
import com.lanrobex.office.powerpoint.properties.PresetGeometryProperty;
import com.lanrobex.office.powerpoint.properties.ReferenceProperty;
import com.lanrobex.office.powerpoint.properties.SpanProperties;
import com.lanrobex.office.powerpoint.properties.WidthProperty;
import com.lanrobex.office.powerpoint.util.Key;
import com.lanrobex.office.powerpoint.util.KeyFactory;

import java.util.HashMap;
import java.util.Map;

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

	protected SheetPartConvertor(PPTContext context, ResourcePath path, XMLResourceEntity rels,
			HashMap<ResourcePath, Key> imageMap) {
		this.context = context;
		this.path = path;
		this.rels = rels;
		this.imageMap = imageMap;
	}

	public void convert(ResourceEntityContainer res, ResourcePath partPath) {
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
				shape = b.build(context);
			} else if (record instanceof CT_GroupShape) {
				shape = convertGroup((CT_GroupShape) record);
			}
			// graphic frames (tables, charts) are left to their own convertors
			if (shape != null) {
				builder.addChild(shape);
			}
		}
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
	 * Transform, preset geometry, fill and line of a shape's spPr.
	 */
	private void setShapeProperties(SimpleShape.Builder<?> builder, CT_ShapeProperties spPr) {
		if (spPr == null) {
			return;
		}
		CT_Transform2D x = spPr.xfrm;
		if (x != null) {
			builder.setTransform(transform(x.rot, x.flipH, x.flipV, x.off != null ? x.off.x : 0,
					x.off != null ? x.off.y : 0, x.ext != null ? x.ext.cx : 0, x.ext != null ? x.ext.cy : 0));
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
		}
		FillProperty fill = fillConvertor().convert(spPr);
		if (fill != null) {
			builder.setShapeFill(fill);
		}
		if (spPr.ln != null) {
			builder.setShapeOutlineStyle(LineConvertor.convert(spPr.ln));
		}
	}

	private PlaceHolderProperties convertPlaceHolder(CT_ApplicationNonVisualDrawingProps nvPr) {
		if (nvPr == null || nvPr.ph == null) {
			return null;
		}
		PlaceHolderProperties ph = new PlaceHolderProperties();
		ph.setProperty(PlaceHolderProperties.Type, EnumProperty.create(Utils.getPlaceHolderTypeByValue(nvPr.ph.type)));
		ph.setProperty(PlaceHolderProperties.Horizontal, BooleanProperty.create(Utils.horizontalPlaceHolderOrient(nvPr.ph.orient)));
		ph.setProperty(PlaceHolderProperties.Index, IntProperty.create((int) nvPr.ph.idx));
		ph.setProperty(PlaceHolderProperties.Size, EnumProperty.create(Utils.getPlaceHolderSizeByValue(nvPr.ph.sz)));
		ph.setProperty(PlaceHolderProperties.HasCustomPrompt, BooleanProperty.create(nvPr.ph.hasCustomPrompt));
		return ph;
	}

	private Shape convertPicture(CT_Picture pic) {
		CT_NonVisualDrawingProps cNvPr = pic.nvPicPr != null ? pic.nvPicPr.cNvPr : null;
		PictureShape.Builder builder = new PictureShape.Builder(newKey(cNvPr), cNvPr != null ? cNvPr.name : null);
		setShapeProperties(builder, pic.spPr);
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
		builder.setUseBackgroudFill(sp.useBgFill);
		if (sp.nvSpPr != null) {
			builder.setPlaceHolder(convertPlaceHolder(sp.nvSpPr.nvPr));
		}
		if (cNvPr != null) {
			builder.hidden(cNvPr.hidden);
		}
		TextShape shape = builder.build(context);
		if (sp.txBody != null) {
			convertTextBody(shape, sp.txBody);
		}
		return shape;
	}

	/**
	 * Appends the paragraphs of a text body: each run gets its span, each paragraph (closed by
	 * a line feed) its paragraph properties, both keyed at their last character as the trees
	 * read them.
	 */
	protected void convertTextBody(TextShape shape, CT_TextBody txBody) {
		if (txBody.paragraphs == null) {
			return;
		}
		int position = 0;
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
				shape.getContentTree().appendText(text);
				position += text.length();
				shape.getSpanTree().setElementAtPosition(convertSpan(rPr), position - 1);
			}
			shape.getContentTree().appendText("\n");
			shape.getSpanTree().setElementAtPosition(convertSpan(p.endParaRPr), position);
			shape.getParagraphTree().setElementAtPosition(convertParagraph(p.pPr), position);
			position++;
		}
	}

	private ParagraphProperties convertParagraph(CT_TextParagraphProperties pPr) {
		ParagraphProperties paragraph = new ParagraphProperties();
		if (pPr == null) {
			return paragraph;
		}
		paragraph.setProperty(ParagraphProperties.ListLevel, IntProperty.create(pPr.lvl));
		paragraph.setProperty(ParagraphProperties.LeftMargin, WidthProperty.create(WidthProperty.EMUS, pPr.marL));
		paragraph.setProperty(ParagraphProperties.FirstLineIndent, WidthProperty.create(WidthProperty.EMUS, pPr.indent));
		if (pPr.algn != null) {
			paragraph.setProperty(ParagraphProperties.Alignment_2,
					EnumProperty.create(Utils.getParagraphAlignmentTypeByValue(pPr.algn)));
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

	private SpanProperties convertSpan(CT_TextCharacterProperties rPr) {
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
		return span;
	}

}
