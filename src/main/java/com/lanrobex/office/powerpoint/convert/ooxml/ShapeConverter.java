/*
 * Converts a parsed DrawingML shape tree into document elements made by builders. The tree holds
 * groups with shapes, nested groups, table frames, connectors and pictures. convert creates the
 * root group builder and applyGroup walks the children recursively in document order, copying
 * visibility, locks, line ends, fill, transform, geometry, line style and theme references into a
 * builder for each element kind. For text shapes and tables, paragraph text is poured into the
 * element's shared text buffer. Span, paragraph, cell and row styles are each recorded at the
 * index of the last character written so far. The helper methods turn run, paragraph, line-end,
 * custom-geometry and adjust-value data into numerically keyed property lists. Every element
 * handle comes from one key generator in the context's handle registry, keyed by clazz and prefix
 * + "Shape", so context, clazz and prefix must be set before convert is called.
 */
package com.lanrobex.office.powerpoint.convert.ooxml;

import com.lanrobex.office.powerpoint.PPTContext;
import com.lanrobex.office.powerpoint.model.StyleCache;
import com.lanrobex.office.powerpoint.elements.ConnectorShapeBuilder;
import com.lanrobex.office.powerpoint.elements.GroupShapeBuilder;
import com.lanrobex.office.powerpoint.elements.PictureShapeBuilder;
import com.lanrobex.office.powerpoint.elements.PropertiedShapeBuilder;
import com.lanrobex.office.powerpoint.document.elements.RootGroupBuilder;
import com.lanrobex.office.powerpoint.elements.ShapeStyleHolder;
import com.lanrobex.office.powerpoint.document.elements.StyledShapeBuilder;
import com.lanrobex.office.powerpoint.document.elements.TableElement;
import com.lanrobex.office.powerpoint.elements.TableElementBuilder;
import com.lanrobex.office.powerpoint.elements.TextContent;
import com.lanrobex.office.powerpoint.elements.ThemeRef;
import com.lanrobex.office.powerpoint.path.PathHolder;
import com.lanrobex.office.powerpoint.path.PathWrapper;
import com.lanrobex.office.powerpoint.d.geometry.GeometryBuilder;
import com.lanrobex.office.powerpoint.d.geometry.ShapeGeometry;
import com.lanrobex.office.powerpoint.extractor.PartName;
import com.lanrobex.office.powerpoint.extractor.RelationshipPart;
import com.lanrobex.office.powerpoint.parser.XmlElementHandler;
import com.lanrobex.office.powerpoint.reader.xml.drawingml.BreakRun;
import com.lanrobex.office.powerpoint.reader.xml.drawingml.ColorMapOverride;
import com.lanrobex.office.powerpoint.reader.xml.drawingml.CustomGeometry;
import com.lanrobex.office.powerpoint.drawingml.FontReference;
import com.lanrobex.office.powerpoint.reader.xml.drawingml.FormulaEntry;
import com.lanrobex.office.powerpoint.reader.xml.drawingml.FrameLocks;
import com.lanrobex.office.powerpoint.reader.xml.drawingml.GridColumn;
import com.lanrobex.office.powerpoint.drawingml.NonVisualDrawingProps;
import com.lanrobex.office.powerpoint.reader.xml.drawingml.Paragraph;
import com.lanrobex.office.powerpoint.drawingml.Path2D;
import com.lanrobex.office.powerpoint.drawingml.PathArcTo;
import com.lanrobex.office.powerpoint.drawingml.PathClose;
import com.lanrobex.office.powerpoint.drawingml.PathCubicBezierTo;
import com.lanrobex.office.powerpoint.drawingml.PathLineTo;
import com.lanrobex.office.powerpoint.drawingml.PathMoveTo;
import com.lanrobex.office.powerpoint.reader.xml.drawingml.PathPoint;
import com.lanrobex.office.powerpoint.drawingml.PathQuadBezierTo;
import com.lanrobex.office.powerpoint.reader.xml.drawingml.ShapeFlags;
import com.lanrobex.office.powerpoint.drawingml.ShapeProperties;
import com.lanrobex.office.powerpoint.reader.xml.drawingml.StyleReference;
import com.lanrobex.office.powerpoint.reader.xml.drawingml.Table;
import com.lanrobex.office.powerpoint.drawingml.TableCell;
import com.lanrobex.office.powerpoint.reader.xml.drawingml.TableGrid;
import com.lanrobex.office.powerpoint.drawingml.TableProperties;
import com.lanrobex.office.powerpoint.reader.xml.drawingml.TableRow;
import com.lanrobex.office.powerpoint.drawingml.TextBodyProperties;
import com.lanrobex.office.powerpoint.drawingml.TextCharacterProperties;
import com.lanrobex.office.powerpoint.drawingml.TextField;
import com.lanrobex.office.powerpoint.drawingml.TextParagraphProperties;
import com.lanrobex.office.powerpoint.reader.xml.drawingml.TextRun;
import com.lanrobex.office.powerpoint.reader.xml.drawingml.TextRunStyles;
import com.lanrobex.office.powerpoint.drawingml.TextTabStop;
import com.lanrobex.office.powerpoint.reader.xml.shapes.ConnectorNode;
import com.lanrobex.office.powerpoint.reader.xml.shapes.GroupNode;
import com.lanrobex.office.powerpoint.reader.xml.shapes.LineEnds;
import com.lanrobex.office.powerpoint.animation.Picture;
import com.lanrobex.office.powerpoint.reader.xml.shapes.Shape;
import com.lanrobex.office.powerpoint.reader.xml.shapes.TableNode;
import com.lanrobex.office.powerpoint.style.AngleValue;
import com.lanrobex.office.powerpoint.style.BodyPropertyList;
import com.lanrobex.office.powerpoint.style.BooleanProperty;
import com.lanrobex.office.powerpoint.style.CellPropertyList;
import com.lanrobex.office.powerpoint.style.CharValue;
import com.lanrobex.office.powerpoint.style.Color2;
import com.lanrobex.office.powerpoint.style.EnumValue;
import com.lanrobex.office.powerpoint.style.EnumValue2;
import com.lanrobex.office.powerpoint.style.IntValue;
import com.lanrobex.office.powerpoint.style.LanguageValue;
import com.lanrobex.office.powerpoint.style.LinePropertyList;
import com.lanrobex.office.powerpoint.style.LineStyle;
import com.lanrobex.office.powerpoint.style.NullValue;
import com.lanrobex.office.powerpoint.style.ParagraphPropertyList;
import com.lanrobex.office.powerpoint.style.PathDescriptor;
import com.lanrobex.office.powerpoint.style.PropertyList;
import com.lanrobex.office.powerpoint.style.PropertyValue;
import com.lanrobex.office.powerpoint.style.PropertyValue2;
import com.lanrobex.office.powerpoint.style.RowPropertyList;
import com.lanrobex.office.powerpoint.style.RunPropertyList;
import com.lanrobex.office.powerpoint.style.ScaleValue;
import com.lanrobex.office.powerpoint.style.StaticTableStyle;
import com.lanrobex.office.powerpoint.style.StringValue;
import com.lanrobex.office.powerpoint.style.StyleValue;
import com.lanrobex.office.powerpoint.style.TabAlignment;
import com.lanrobex.office.powerpoint.style.TabList;
import com.lanrobex.office.powerpoint.style.TabStopEntry;
import com.lanrobex.office.powerpoint.style.TablePropertyList;
import com.lanrobex.office.powerpoint.style.TableStyleValue;
import com.lanrobex.office.powerpoint.style.TextRegistry;
import com.lanrobex.office.powerpoint.style.Width;
import com.lanrobex.office.powerpoint.styles.values.AnchorPoint;
import com.lanrobex.office.powerpoint.styles.values.CellMergeState;
import com.lanrobex.office.powerpoint.styles.values.ResizeMode;
import com.lanrobex.office.powerpoint.styles.values.TextBreakType;
import com.lanrobex.office.powerpoint.util.ClassKey;
import com.lanrobex.office.powerpoint.util.Key;
import com.lanrobex.office.powerpoint.util.KeyGenerator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Holds the conversion context plus the part, relationship and map state that every
 * PropertyConverter built here receives. Because the class is abstract, instances come from
 * subclasses, and which fields are filled depends on the constructor chosen.
 */
public abstract class ShapeConverter {

	/**
	 * Passed unchanged, together with relationshipPart and partName, to each PropertyConverter
	 * created in this class; nothing here reads or writes its entries directly.
	 */
	protected HashMap map;
	/**
	 * Supplies the handle registry used for every element key and is the argument to every
	 * builder's build call, so it must be non-null before convert runs.
	 */
	protected PPTContext context;
	/**
	 * Paired with prefix to form the ClassKey under which handle generators are stored, so
	 * converters with different class/prefix pairs draw ids from separate generators.
	 */
	protected Class clazz;
	/**
	 * Combined as prefix + "Shape" for element handles, and used on its own with clazz for the
	 * relationship-id generator created when a picture has a blip.
	 */
	protected String prefix;
	/**
	 * Part name handed to each PropertyConverter; it is public so callers can assign it after
	 * using a constructor that leaves it null.
	 */
	public PartName partName;
	/**
	 * Relationship part handed to each PropertyConverter alongside partName and map.
	 */
	public RelationshipPart relationshipPart;
	public ThemeRef themeRef;
	public ShapeStyleHolder styleHolder;

	/**
	 * Fills only the context; clazz, prefix, partName, relationshipPart and map stay null until
	 * they are assigned some other way.
	 */
	public ShapeConverter(PPTContext ctx) {
		this.context = ctx;
	}

	/**
	 * Leaves every field null, so context, clazz and prefix have to be assigned before convert can
	 * look up generators in the handle registry.
	 */
	public ShapeConverter() {

	}

	/**
	 * Sets the state that the property converters need but not clazz or prefix, which convert uses
	 * to key the handle generators.
	 */
	public ShapeConverter(PPTContext context, PartName name,
			RelationshipPart part, HashMap map) {
		this.context = context;
		this.partName = name;
		this.relationshipPart = part;
		this.map = map;
	}

	/**
	 * Sets the handle-key pair and part name; relationshipPart and map stay null and reach every
	 * PropertyConverter as null.
	 */
	public ShapeConverter(PPTContext context, Class c, String prefix,
			PartName name) {
		this.context = context;
		this.clazz = c;
		this.prefix = prefix;
		this.partName = name;
	}

	/**
	 * Same as the previous constructor but supplies the relationship part instead of the part
	 * name.
	 */
	public ShapeConverter(PPTContext context, Class c, String prefix,
			RelationshipPart part) {
		this.context = context;
		this.clazz = c;
		this.prefix = prefix;
		this.relationshipPart = part;
	}

	/**
	 * Fills every field the conversion methods read, so an instance built this way can run convert
	 * and all the property conversions.
	 */
	public ShapeConverter(PPTContext context, Class c, String prefix,
			PartName name, RelationshipPart part, HashMap m) {
		this.context = context;
		this.clazz = c;
		this.prefix = prefix;
		this.partName = name;
		this.relationshipPart = part;
		this.map = m;
	}

	/**
	 * Builds the root element for a group. The group's own handle is created first, applyGroup
	 * then fills the root builder with settings and children, and the finished result is returned.
	 * The cast requires RootGroupBuilder.build to return a ThemeRef; anything else throws
	 * ClassCastException at this point.
	 */
	public final ThemeRef convert(GroupNode group) {
		// All elements below this group use this same key, so their ids come from one generator.
		// For a prefix of "slide" the key name is "slideShape".
		ClassKey key = ClassKey.of(clazz, prefix + "Shape");
		// The generator is created lazily, starting at 0, the first time the key is used, so the
		// lookups that follow find one; the same check is repeated before every later use of the
		// key.
		if (context.getHandleRegistry().getKeyGenerator(key) == null) {
			context.getHandleRegistry().putKeyGenerator(key, new KeyGenerator(0L));
		}
		// The XML id number is turned into its decimal string and parsed by the generator, so a
		// group with id 4 is parsed from "4".
		Key handlId = context.getHandleRegistry().getKeyGenerator(key)
				.parse(String.valueOf(group.header.nonVisual.id));
		context.getHandleRegistry().getKeyGenerator(key).register(handlId);
		RootGroupBuilder builder = new RootGroupBuilder(handlId,
				group.header.nonVisual.name);
		// Filling must finish before build, because build receives the builder with every child
		// already added.
		applyGroup(builder, group);
		return (ThemeRef) builder.build(context);
	}

	/**
	 * Recursive worker that copies a group's own settings into the builder and then converts each
	 * child in document order. Shapes, tables, connectors and pictures each get their own builder,
	 * while nested groups call this method again. Each branch ends in continue, so one element
	 * matches at most one branch. Elements of any other type, and pictures without a blip fill,
	 * add nothing to the builder.
	 */
	private void applyGroup(GroupShapeBuilder builder, GroupNode group) {
		if (group.header.nonVisual.description != null) {
			String description = group.header.nonVisual.description;
		}
		// The hidden flag is copied unconditionally, so a false value is written too, unlike the
		// table branch, which sets it only when true.
		builder.setHidden(group.header.nonVisual.hidden);
		ShapeFlags locks;
		// Lock settings are applied only when a locks element exists; enableLocks is called before
		// the six individual flags are copied across.
		if ((locks = group.header.lockHolder.locks) != null) {
			boolean noGroup = locks.noGroup;
			builder.enableLocks();
			builder.setNoUngroup(locks.noUngroup);
			builder.setNoSelect(locks.noSelect);
			builder.setNoRotate(locks.noRotate);
			builder.setNoChangeAspect(locks.noChangeAspect);
			builder.setNoMove(locks.noMove);
			builder.setNoResize(locks.noResize);
		}
		if (group.header.lineEndsHolder.lineEnds != null) {
			applyLineEnds(new LinePropertyList(),
					group.header.lineEndsHolder.lineEnds);
			GroupShapeBuilder.placeholder();
		}
		// Fill is converted by ValueConverter and set only when the group declares one.
		if (group.properties.fill != null) {
			builder.setFill(ValueConverter
					.convertFill(group.properties.fill));
		}
		// Rotation and both flips are always written when a transform exists, under keys 2001 to
		// 2003. Offset, extent, child offset and child extent each fill their own key pair, 2004
		// to 2011, only when present. Only groups carry the child offset and child extent pair.
		// Each long coordinate is narrowed with an (int) cast, which keeps only its low 32 bits if
		// it is outside the int range.
		if (group.properties.transform != null) {
			TextRegistry textRegistry = new TextRegistry();
			textRegistry.set(2001, new AngleValue(group.properties.transform.rotation));
			textRegistry
					.set(2002, BooleanProperty.of(group.properties.transform.flipHorizontal));
			textRegistry
					.set(2003, BooleanProperty.of(group.properties.transform.flipVertical));
			if (group.properties.transform.offset != null) {
				textRegistry.set(2004, Width.of(2,
						(int) group.properties.transform.offset.x));
				textRegistry.set(2005, Width.of(2,
						(int) group.properties.transform.offset.y));
			}
			if (group.properties.transform.extent != null) {
				textRegistry.set(2006, Width.of(2,
						(int) group.properties.transform.extent.cx));
				textRegistry.set(2007, Width.of(2,
						(int) group.properties.transform.extent.cy));
			}
			if (group.properties.transform.childOffset != null) {
				textRegistry.set(2008, Width.of(2,
						(int) group.properties.transform.childOffset.x));
				textRegistry.set(2009, Width.of(2,
						(int) group.properties.transform.childOffset.y));
			}
			if (group.properties.transform.childExtent != null) {
				textRegistry.set(2010, Width.of(2,
						(int) group.properties.transform.childExtent.cx));
				textRegistry.set(2011, Width.of(2,
						(int) group.properties.transform.childExtent.cy));
			}
			builder.setProperties(textRegistry);
		}
		PropertyValue properties;
		// Created once per group and reused for the group's own properties and for the table
		// properties and table cells converted below.
		PropertyConverter conv = new PropertyConverter(this.relationshipPart,
				this.partName, this.map);
		// The converted group properties are set only when convertProperties returns non-null.
		if ((properties = conv
				.convertProperties(group.properties)) != null) {
			builder.setPropertyValue(properties);
		}
		// The raw children list is cast to XmlElementHandler elements; an element of another type
		// would fail with ClassCastException when this loop reads it.
		for (XmlElementHandler element : (List<XmlElementHandler>) group.children) {
			// Shape branch: the element's settings are copied into a PropertiedShapeBuilder, the
			// builder is built, and then any text body is written into the built TextContent.
			if (element instanceof Shape) {
				Shape shape = (Shape) element;
				NonVisualDrawingProps nonVisual = shape.nonVisualProps.nonVisual;
				String name = nonVisual.name;
				// Uses the same key as convert, so shape ids share the generator with their
				// groups.
				ClassKey classKey = ClassKey.of(clazz, prefix + "Shape");
				if (context.getHandleRegistry().getKeyGenerator(classKey) == null) {
					context.getHandleRegistry().putKeyGenerator(classKey,
							new KeyGenerator(0L));
				}
				Key handlId = context.getHandleRegistry()
						.getKeyGenerator(classKey)
						.parse(String.valueOf(nonVisual.id));
				context.getHandleRegistry().getKeyGenerator(classKey)
						.register(handlId);
				PropertiedShapeBuilder propertiedShapeBuilder = new PropertiedShapeBuilder(
						handlId, name);
				propertiedShapeBuilder.setGrouped(shape.useBgFill);
				if (shape.nonVisualProps.nonVisual.description != null) {
					String description = shape.nonVisualProps.nonVisual.description;
				}
				propertiedShapeBuilder
						.setHidden(shape.nonVisualProps.nonVisual.hidden);
				// Shapes copy ten lock flags, including text editing; enableLocks comes first, as
				// for groups.
				if (shape.nonVisualProps.lockHolder.locks != null) {
					boolean noGroup = shape.nonVisualProps.lockHolder.locks.noGroup;
					propertiedShapeBuilder.enableLocks();
					propertiedShapeBuilder
							.setNoSelect(shape.nonVisualProps.lockHolder.locks.noSelect);
					propertiedShapeBuilder
							.setNoRotate(shape.nonVisualProps.lockHolder.locks.noRotate);
					propertiedShapeBuilder
							.setNoChangeAspect(shape.nonVisualProps.lockHolder.locks.noChangeAspect);
					propertiedShapeBuilder
							.setNoMove(shape.nonVisualProps.lockHolder.locks.noMove);
					propertiedShapeBuilder
							.setNoResize(shape.nonVisualProps.lockHolder.locks.noResize);
					propertiedShapeBuilder
							.setNoEditPoints(shape.nonVisualProps.lockHolder.locks.noEditPoints);
					propertiedShapeBuilder
							.setNoAdjustHandles(shape.nonVisualProps.lockHolder.locks.noAdjustHandles);
					propertiedShapeBuilder
							.setNoChangeArrowheads(shape.nonVisualProps.lockHolder.locks.noChangeArrowheads);
					propertiedShapeBuilder
							.setNoChangeShapeType(shape.nonVisualProps.lockHolder.locks.noChangeShapeType);
					propertiedShapeBuilder
							.setNoTextEdit(shape.nonVisualProps.lockHolder.locks.noTextEdit);
				}
				// Line ends go into a fresh LinePropertyList, which is stored on the builder as
				// its style.
				if (shape.nonVisualProps.lineEndsHolder.lineEnds != null) {
					LinePropertyList linePropertyList = new LinePropertyList();
					applyLineEnds(linePropertyList,
							shape.nonVisualProps.lineEndsHolder.lineEnds);
					propertiedShapeBuilder.setStyle(linePropertyList);
				}
				ShapeProperties shapeProperties = shape.shapeProperties;
				if (shapeProperties.fill != null) {
					propertiedShapeBuilder.setFill(ValueConverter
							.convertFill(shapeProperties.fill));
				}
				// Shapes write rotation, flips, offset and extent under 2001 to 2007 only; the
				// child offset and extent keys are written for groups alone.
				if (shapeProperties.transform != null) {
					TextRegistry textRegistry = new TextRegistry();
					textRegistry.set(2001, new AngleValue(
							shapeProperties.transform.rotation));
					textRegistry.set(2002, BooleanProperty
							.of(shapeProperties.transform.flipHorizontal));
					textRegistry.set(2003, BooleanProperty
							.of(shapeProperties.transform.flipVertical));
					if (shapeProperties.transform.offset != null) {
						textRegistry.set(2004, Width.of(2,
								(int) shapeProperties.transform.offset.x));
						textRegistry.set(2005, Width.of(2,
								(int) shapeProperties.transform.offset.y));
					}
					if (shapeProperties.transform.extent != null) {
						textRegistry.set(2006, Width.of(2,
								(int) shapeProperties.transform.extent.cx));
						textRegistry.set(2007, Width.of(2,
								(int) shapeProperties.transform.extent.cy));
					}
					propertiedShapeBuilder.setProperties(textRegistry);
				}
				// Custom geometry takes precedence over a preset. Custom paths are built by
				// convertGeometry and wrapped in a PathWrapper, while a preset becomes a
				// PathDescriptor by name, with an adjust-value map when one is given. With
				// neither, no geometry is set on the builder.
				if (shapeProperties.customGeometry != null) {
					ShapeGeometry converGeometry = convertGeometry(shapeProperties.customGeometry);
					propertiedShapeBuilder
							.setGeometry(new PathWrapper(converGeometry));
				} else if (shapeProperties.presetGeometry != null) {
					if (shapeProperties.presetGeometry.adjustValues != null) {
						// The adjust values are turned into a name-to-tokens map by fillMap before
						// being handed to the descriptor together with the preset name.
						HashMap hashMap = new HashMap();
						fillMap(hashMap,
								shapeProperties.presetGeometry.adjustValues.entries);
						PathDescriptor pathDescriptor = new PathDescriptor(
								shapeProperties.presetGeometry.preset, hashMap);
						propertiedShapeBuilder
								.setGeometry(new PathHolder(pathDescriptor));
					} else {
						PathDescriptor pathDescriptor = new PathDescriptor(
								shapeProperties.presetGeometry.preset);
						propertiedShapeBuilder
								.setGeometry(new PathHolder(pathDescriptor));
					}
				}
				PropertyValue p2;
				// A new PropertyConverter is built for these shape properties; its result is set
				// only when non-null.
				if ((p2 = new PropertyConverter(
						this.relationshipPart, this.partName, this.map)
						.convertProperties(shapeProperties)) != null) {
					propertiedShapeBuilder.setPropertyValue(p2);
				}
				LineStyle convertLine;
				// The line is converted only when present, and is set only if LineConverter
				// returns a non-null style.
				if (shapeProperties.line != null
						&& (convertLine = LineConverter
								.convertLine(shapeProperties.line)) != null) {
					propertiedShapeBuilder.setLineStyle(convertLine);
				}
				// When a style element exists, its line, fill and font references are bound by
				// applyTextStyles, which requires all three.
				if (shape.style != null) {
					applyTextStyles(propertiedShapeBuilder, shape.style);
				}
				// The shape is built before its text is read, and the remaining text steps write
				// into the returned TextContent rather than into the builder. Any change that
				// needs text at build time has to move this call.
				TextContent textContent = propertiedShapeBuilder.build(context);
				RunPropertyList endRunProperties = new RunPropertyList();
				// Body properties are copied only when they differ from the parsed defaults of 0,
				// false or null, so missing attributes leave their keys unset. For example, a
				// rotation of 0 writes nothing under 1901.
				if (shape.textBody != null) {
					TextBodyProperties bodyProperties = shape.textBody.bodyProperties;
					BodyPropertyList bodyPropertyList = textContent.getBodyProperties();
					if (bodyProperties.rotation != 0) {
						bodyPropertyList.set(1901, new AngleValue(bodyProperties.rotation));
					}
					if (bodyProperties.firstLastParagraphSpacing) {
						bodyPropertyList.set(1902,
								BooleanProperty.of(bodyProperties.firstLastParagraphSpacing));
					}
					if (bodyProperties.verticalOverflow != null) {
						bodyPropertyList.set(1904, EnumValue2
								.of(ValueConverter.convertOverflow(bodyProperties.verticalOverflow)));
					}
					if (bodyProperties.horizontalOverflow != null) {
						bodyPropertyList.set(1903, EnumValue2
								.of(ValueConverter.convertOverflow(bodyProperties.horizontalOverflow)));
					}
					if (bodyProperties.vertical != null) {
						bodyPropertyList.set(1905, EnumValue2
								.of(ValueConverter.convertVerticalType(bodyProperties.vertical)));
					}
					// Wrap value "none" stores false and "square" stores true under 1906; any
					// other value leaves the key unset.
					if (bodyProperties.wrap != null) {
						if ("none".equals(bodyProperties.wrap)) {
							bodyPropertyList.set(1906, BooleanProperty.of(false));
						} else if ("square".equals(bodyProperties.wrap)) {
							bodyPropertyList.set(1906, BooleanProperty.of(true));
						}
					}
					// Insets, column count and column spacing are stored only when non-zero, so an
					// explicit zero is indistinguishable from an absent value.
					if (bodyProperties.leftInset != 0) {
						bodyPropertyList.set(1907, Width.of(2, bodyProperties.leftInset));
					}
					if (bodyProperties.topInset != 0) {
						bodyPropertyList.set(1908, Width.of(2, bodyProperties.topInset));
					}
					if (bodyProperties.rightInset != 0) {
						bodyPropertyList.set(1909, Width.of(2, bodyProperties.rightInset));
					}
					if (bodyProperties.bottomInset != 0) {
						bodyPropertyList.set(1910, Width.of(2, bodyProperties.bottomInset));
					}
					if (bodyProperties.columnCount != 0) {
						bodyPropertyList.set(1911, IntValue.of(bodyProperties.columnCount));
					}
					if (bodyProperties.columnSpacing != 0) {
						bodyPropertyList.set(1912, Width.of(2, bodyProperties.columnSpacing));
					}
					if (bodyProperties.rightToLeftColumns) {
						bodyPropertyList.set(1913,
								BooleanProperty.of(bodyProperties.rightToLeftColumns));
					}
					if (bodyProperties.fromWordArt) {
						bodyPropertyList.set(1914,
								BooleanProperty.of(bodyProperties.fromWordArt));
					}
					if (bodyProperties.anchor != null) {
						bodyPropertyList.set(1915, EnumValue2
								.of(ValueConverter.convertAnchor(bodyProperties.anchor)));
					}
					if (bodyProperties.anchorCenter) {
						bodyPropertyList.set(1916,
								BooleanProperty.of(bodyProperties.anchorCenter));
					}
					if (bodyProperties.forceAntiAlias) {
						bodyPropertyList.set(1918,
								BooleanProperty.of(bodyProperties.forceAntiAlias));
					}
					if (bodyProperties.upright) {
						bodyPropertyList.set(1917,
								BooleanProperty.of(bodyProperties.upright));
					}
					// The three autofit modes are tested in order, so if several are present
					// noAutoFit wins. Font scale and line-spacing reduction are read only in the
					// normal autofit case, and only when non-zero.
					if (bodyProperties.noAutoFit != null) {
						bodyPropertyList.set(1919, EnumValue2.of(ResizeMode.NoFix));
					} else if (bodyProperties.normalAutoFit != null) {
						bodyPropertyList.set(1919,
								EnumValue2.of(ResizeMode.NormalScaleFix));
						if (bodyProperties.normalAutoFit.fontScale != 0) {
							bodyPropertyList.set(1920,
									ScaleValue.of(bodyProperties.normalAutoFit.fontScale));
						}
						if (bodyProperties.normalAutoFit.lineSpacingReduction != 0) {
							bodyPropertyList.set(1921,
									ScaleValue.of(bodyProperties.normalAutoFit.lineSpacingReduction));
						}
					} else if (bodyProperties.shapeAutoFit != null) {
						bodyPropertyList.set(1919, EnumValue2.of(ResizeMode.ShapeFix));
					}
					// Default paragraph style and the nine list levels.
					if (shape.textBody.listStyle != null) {
						// The default style goes under 804 and levels 1 to 9 under 805 to 813.
						// Each gets a fresh ParagraphPropertyList filled by
						// applyParagraphProperties.
						if (shape.textBody.listStyle.defaultProperties != null) {
							ParagraphPropertyList levelProperties = new ParagraphPropertyList();
							applyParagraphProperties(shape.textBody.listStyle.defaultProperties,
									levelProperties);
							textContent.getListStyles().set(804,
									PropertyValue2.of(levelProperties));
						}
						if (shape.textBody.listStyle.level1 != null) {
							ParagraphPropertyList levelProperties = new ParagraphPropertyList();
							applyParagraphProperties(shape.textBody.listStyle.level1,
									levelProperties);
							textContent.getListStyles().set(805,
									PropertyValue2.of(levelProperties));
						}
						if (shape.textBody.listStyle.level2 != null) {
							ParagraphPropertyList levelProperties = new ParagraphPropertyList();
							applyParagraphProperties(shape.textBody.listStyle.level2,
									levelProperties);
							textContent.getListStyles().set(806,
									PropertyValue2.of(levelProperties));
						}
						if (shape.textBody.listStyle.level3 != null) {
							ParagraphPropertyList levelProperties = new ParagraphPropertyList();
							applyParagraphProperties(shape.textBody.listStyle.level3,
									levelProperties);
							textContent.getListStyles().set(807,
									PropertyValue2.of(levelProperties));
						}
						if (shape.textBody.listStyle.level4 != null) {
							ParagraphPropertyList levelProperties = new ParagraphPropertyList();
							applyParagraphProperties(shape.textBody.listStyle.level4,
									levelProperties);
							textContent.getListStyles().set(808,
									PropertyValue2.of(levelProperties));
						}
						if (shape.textBody.listStyle.level5 != null) {
							ParagraphPropertyList levelProperties = new ParagraphPropertyList();
							applyParagraphProperties(shape.textBody.listStyle.level5,
									levelProperties);
							textContent.getListStyles().set(809,
									PropertyValue2.of(levelProperties));
						}
						if (shape.textBody.listStyle.level6 != null) {
							ParagraphPropertyList levelProperties = new ParagraphPropertyList();
							applyParagraphProperties(shape.textBody.listStyle.level6,
									levelProperties);
							textContent.getListStyles().set(810,
									PropertyValue2.of(levelProperties));
						}
						if (shape.textBody.listStyle.level7 != null) {
							ParagraphPropertyList levelProperties = new ParagraphPropertyList();
							applyParagraphProperties(shape.textBody.listStyle.level7,
									levelProperties);
							textContent.getListStyles().set(811,
									PropertyValue2.of(levelProperties));
						}
						if (shape.textBody.listStyle.level8 != null) {
							ParagraphPropertyList levelProperties = new ParagraphPropertyList();
							applyParagraphProperties(shape.textBody.listStyle.level8,
									levelProperties);
							textContent.getListStyles().set(812,
									PropertyValue2.of(levelProperties));
						}
						if (shape.textBody.listStyle.level9 != null) {
							ParagraphPropertyList levelProperties = new ParagraphPropertyList();
							applyParagraphProperties(shape.textBody.listStyle.level9,
									levelProperties);
							textContent.getListStyles().set(813,
									PropertyValue2.of(levelProperties));
						}
					}
					// Every paragraph appends its characters to the one shared buffer, and then
					// its paragraph style is recorded at the index of its last character. For
					// example, a run "Hi" followed by a break gives the buffer "Hi ", spans at 1
					// and 2, and a paragraph style at 2. A following empty paragraph adds a space
					// with span and paragraph style at 3.
					for (Paragraph paragraph : (List<Paragraph>) shape.textBody.paragraphs) {
						TextParagraphProperties paragraphProperties = paragraph.properties;
						// A fresh list is used for each paragraph; when the paragraph has no
						// properties element, the list is still recorded, but empty.
						ParagraphPropertyList paragraphPropertyList = new ParagraphPropertyList();
						if (paragraphProperties != null) {
							applyParagraphProperties(paragraphProperties,
									paragraphPropertyList);
						}
						List runs;
						// An empty paragraph still needs a character to carry its span and
						// paragraph style, so a single space flagged EmptyText under key 132 is
						// appended.
						if ((runs = paragraph.runs).size() == 0) {
							RunPropertyList runPropertyList = new RunPropertyList();
							runPropertyList.set(132,
									EnumValue2.of(TextBreakType.EmptyText));
							textContent.getText().append(String.valueOf(' '));
							textContent.getSpanStyles().add(runPropertyList,
									textContent.getText().length() - 1);
						} else {
							// Runs are dispatched by type; text runs and breaks end in continue,
							// and a run of any other type besides a field appends nothing.
							for (XmlElementHandler run : (List<XmlElementHandler>) runs) {
								if (TextRun.class.isInstance(run)) {
									TextRun textRun = (TextRun) run;
									RunPropertyList runPropertyList = new RunPropertyList();
									String text;
									// A run with null text is written as one space flagged
									// EmptyText, so every text run adds at least one character for
									// its span to point at.
									if ((text = textRun.text.value) != null) {
										textContent.getText().append(text);
									} else {
										textContent.getText().append(String.valueOf(' '));
										runPropertyList.set(132,
												EnumValue2.of(TextBreakType.EmptyText));
									}
									TextCharacterProperties runProperties;
									// Run properties are applied after the EmptyText flag, and
									// applyRunProperties never writes key 132, so the flag
									// survives.
									if ((runProperties = textRun.properties) != null) {
										applyRunProperties(runProperties, runPropertyList);
									}
									// The span is recorded at the index of the run's last
									// character; a run "abc" appended to a buffer of length 5
									// gives index 7.
									textContent.getSpanStyles().add(runPropertyList,
											textContent.getText().length() - 1);
									continue;
								}
								// A line break becomes one space flagged Br under key 132, so the
								// break has its own character and span.
								if (BreakRun.class.isInstance(run)) {
									BreakRun breakRun = (BreakRun) run;
									RunPropertyList runPropertyList = new RunPropertyList();
									runPropertyList.set(132,
											EnumValue2.of(TextBreakType.Br));
									textContent.getText().append(String.valueOf(' '));
									if (breakRun.properties != null) {
										applyRunProperties(breakRun.properties,
												runPropertyList);
									}
									textContent.getSpanStyles().add(runPropertyList,
											textContent.getText().length() - 1);
									continue;
								}
								// Fields are handled like text runs: the field's run properties
								// are applied, and its text, or a flagged space when the text is
								// null, is appended.
								if (TextField.class.isInstance(run)) {
									TextField textField = (TextField) run;
									RunPropertyList runPropertyList = new RunPropertyList();
									ParagraphPropertyList fieldParagraphProperties = new ParagraphPropertyList();
									if (textField.properties != null) {
										applyRunProperties(textField.properties,
												runPropertyList);
									}
									if (textField.paragraphProperties != null) {
										applyParagraphProperties(
												textField.paragraphProperties,
												fieldParagraphProperties);
									}
									String text;
									if ((text = textField.text.value) != null) {
										textContent.getText().append(text);
									} else {
										textContent.getText().append(String.valueOf(' '));
										runPropertyList.set(132,
												EnumValue2.of(TextBreakType.EmptyText));
									}
									textContent.getSpanStyles().add(runPropertyList,
											textContent.getText().length() - 1);
								}
							}
						}
						// End-of-paragraph run properties are nested under key 221 of this
						// paragraph's list; paragraphs without them leave that key unset.
						if (paragraph.endProperties != null) {
							endRunProperties = new RunPropertyList();
							applyRunProperties(paragraph.endProperties, endRunProperties);
							paragraphPropertyList.set(221,
									PropertyValue2.of(endRunProperties));
						}
						// Recorded only after all runs are appended, so the index is the
						// paragraph's last character.
						textContent.getParagraphStyles().add(paragraphPropertyList,
								textContent.getText().length() - 1);
					}
				}
				// The built TextContent, now holding the text and styles, becomes the group's
				// child.
				builder.addChild(textContent);
				continue;
			}
			// Nested groups take a handle from the same generator, then recurse. The child builder
			// is complete, with all its own descendants, before build is called, so the tree is
			// built depth first.
			if (element instanceof GroupNode) {
				GroupNode childGroup = (GroupNode) element;
				ClassKey classKey = ClassKey.of(clazz, prefix + "Shape");
				if (context.getHandleRegistry().getKeyGenerator(classKey) == null) {
					context.getHandleRegistry().putKeyGenerator(classKey,
							new KeyGenerator(0L));
				}
				Key handlId = context.getHandleRegistry()
						.getKeyGenerator(classKey)
						.parse(String.valueOf(childGroup.header.nonVisual.id));
				context.getHandleRegistry().getKeyGenerator(classKey)
						.register(handlId);
				GroupShapeBuilder groupBuilder = new GroupShapeBuilder(handlId,
						childGroup.header.nonVisual.name);
				applyGroup(groupBuilder, childGroup);
				builder.addChild(groupBuilder.build(context));
				continue;
			}
			// The frame's handle is parsed and registered even when the frame holds no table. The
			// table element is created and added only when the graphic data contains one.
			if (element instanceof TableNode) {
				TableNode frame = (TableNode) element;
				ClassKey classKey = ClassKey.of(clazz, prefix + "Shape");
				if (context.getHandleRegistry().getKeyGenerator(classKey) == null) {
					context.getHandleRegistry().putKeyGenerator(classKey,
							new KeyGenerator(0L));
				}
				Key handlId = context.getHandleRegistry()
						.getKeyGenerator(classKey)
						.parse(String.valueOf(frame.nonVisualProps.nonVisual.id));
				context.getHandleRegistry().getKeyGenerator(classKey)
						.register(handlId);
				if (frame.graphic.data.table != null) {
					Table table = frame.graphic.data.table;
					TableElementBuilder tableBuilder = new TableElementBuilder(
							handlId, frame.nonVisualProps.nonVisual.name);
					if (frame.nonVisualProps.nonVisual.description != null) {
						String description = frame.nonVisualProps.nonVisual.description;
					}
					// Unlike shapes and groups, the hidden flag is set on a table only when it is
					// true.
					if (frame.nonVisualProps.nonVisual.hidden) {
						tableBuilder.setHidden(frame.nonVisualProps.nonVisual.hidden);
					}
					if (frame.nonVisualProps.lockHolder.locks != null) {
						FrameLocks frameLocks;
						if ((frameLocks = frame.nonVisualProps.lockHolder.locks) != null) {
							boolean noGroup = frameLocks.noGroup;
							tableBuilder.enableLocks();
						}
						// A frame's lock flags are copied one by one and only when true; frames
						// carry five such flags.
						if (frameLocks.noDrilldown) {
							tableBuilder.setNoDrilldown(frameLocks.noDrilldown);
						}
						if (frameLocks.noSelect) {
							tableBuilder.setNoSelect(frameLocks.noSelect);
						}
						if (frameLocks.noChangeAspect) {
							tableBuilder.setNoChangeAspect(frameLocks.noChangeAspect);
						}
						if (frameLocks.noMove) {
							tableBuilder.setNoMove(frameLocks.noMove);
						}
						if (frameLocks.noResize) {
							tableBuilder.setNoResize(frameLocks.noResize);
						}
					}
					// Line ends become the table's style list, in the same way as for shapes and
					// pictures.
					if (frame.nonVisualProps.lineEndsHolder.lineEnds != null) {
						LinePropertyList linePropertyList = new LinePropertyList();
						applyLineEnds(linePropertyList,
								frame.nonVisualProps.lineEndsHolder.lineEnds);
						tableBuilder.setStyle(linePropertyList);
					}
					// frame.transform is read without a null check, so every table frame that
					// reaches this point must carry a transform. Only rotation, flips, offset and
					// extent are written.
					TextRegistry textRegistry = new TextRegistry();
					textRegistry.set(2001, new AngleValue(frame.transform.rotation));
					textRegistry.set(2002,
							BooleanProperty.of(frame.transform.flipHorizontal));
					textRegistry.set(2003,
							BooleanProperty.of(frame.transform.flipVertical));
					if (frame.transform.offset != null) {
						textRegistry.set(2004, Width.of(2,
								(int) frame.transform.offset.x));
						textRegistry.set(2005, Width.of(2,
								(int) frame.transform.offset.y));
					}
					if (frame.transform.extent != null) {
						textRegistry.set(2006, Width.of(2,
								(int) frame.transform.extent.cx));
						textRegistry.set(2007, Width.of(2,
								(int) frame.transform.extent.cy));
					}
					tableBuilder.setProperties(textRegistry);
					// Each table option flag is stored only when true, under keys 1001 to 1007;
					// the whole list is set only when a properties element exists.
					if (table.properties != null) {
						TablePropertyList tablePropertyList = new TablePropertyList();
						TableProperties tableProperties = table.properties;
						if (tableProperties.rightToLeft) {
							tablePropertyList.set(1001,
									BooleanProperty.of(tableProperties.rightToLeft));
						}
						if (tableProperties.firstRow) {
							tablePropertyList.set(1002,
									BooleanProperty.of(tableProperties.firstRow));
						}
						if (tableProperties.firstColumn) {
							tablePropertyList.set(1003,
									BooleanProperty.of(tableProperties.firstColumn));
						}
						if (tableProperties.lastRow) {
							tablePropertyList.set(1004,
									BooleanProperty.of(tableProperties.lastRow));
						}
						if (tableProperties.lastColumn) {
							tablePropertyList.set(1005,
									BooleanProperty.of(tableProperties.lastColumn));
						}
						if (tableProperties.bandedRows) {
							tablePropertyList.set(1006,
									BooleanProperty.of(tableProperties.bandedRows));
						}
						if (tableProperties.bandedColumns) {
							tablePropertyList.set(1007,
									BooleanProperty.of(tableProperties.bandedColumns));
						}
						// The converted fill/effect properties of the table go under 1008 when the
						// converter returns non-null.
						if (conv.convertProperties(tableProperties) != null) {
							tablePropertyList.set(1008,
									conv.convertProperties(tableProperties));
						}
						// An embedded table style takes precedence over a style id. It is
						// converted by TableStyleConverter and wrapped as a static style under
						// 1010.
						if (tableProperties.tableStyle != null) {
							tablePropertyList.set(1010, TableStyleValue.of(StaticTableStyle
									.of(PropertyValue2.of(new TableStyleConverter()
											.convert(tableProperties.tableStyle)))));
						} else if (tableProperties.tableStyleId != null) {
							// Style ids are written as "{GUID}".
							UUID uuid = UUID.fromString(tableProperties.tableStyleId.value
									.replace('{', ' ').replace('}', ' ').trim());
							tablePropertyList.set(1010,
									TableStyleValue.of(new ThemeTableStyle(this, uuid)));
						}
						tableBuilder.setTableProperties(tablePropertyList);
					}
					// The table element is built before its cells are filled, so applyTable writes
					// rows, cells and text straight into the built element.
					TableElement tableElement = tableBuilder.buildTable(context);
					applyTable(tableElement, table.grid, table, conv);
					builder.addChild(tableElement);
				}
				continue;
			}
			// Connector branch: mirrors the shape branch for locks, fill, transform, geometry,
			// line and style references, with start and end connections added, and no text body.
			if (element instanceof ConnectorNode) {
				ConnectorNode connector = (ConnectorNode) element;
				ClassKey classKey = ClassKey.of(clazz, prefix + "Shape");
				if (context.getHandleRegistry().getKeyGenerator(classKey) == null) {
					context.getHandleRegistry().putKeyGenerator(classKey,
							new KeyGenerator(0L));
				}
				Key handlId = context.getHandleRegistry()
						.getKeyGenerator(classKey)
						.parse(String.valueOf(connector.nonVisualProps.nonVisual.id));
				context.getHandleRegistry().getKeyGenerator(classKey)
						.register(handlId);
				ConnectorShapeBuilder connectorBuilder = new ConnectorShapeBuilder(
						handlId, connector.nonVisualProps.nonVisual.name);
				if (connector.nonVisualProps.lockHolder.locks != null) {
					// Connectors copy nine lock flags; text editing is not among them, unlike
					// shapes.
					boolean noGroup = connector.nonVisualProps.lockHolder.locks.noGroup;
					connectorBuilder.enableLocks();
					connectorBuilder
							.setNoSelect(connector.nonVisualProps.lockHolder.locks.noSelect);
					connectorBuilder
							.setNoRotate(connector.nonVisualProps.lockHolder.locks.noRotate);
					connectorBuilder
							.setNoChangeAspect(connector.nonVisualProps.lockHolder.locks.noChangeAspect);
					connectorBuilder
							.setNoMove(connector.nonVisualProps.lockHolder.locks.noMove);
					connectorBuilder
							.setNoResize(connector.nonVisualProps.lockHolder.locks.noResize);
					connectorBuilder
							.setNoEditPoints(connector.nonVisualProps.lockHolder.locks.noEditPoints);
					connectorBuilder
							.setNoAdjustHandles(connector.nonVisualProps.lockHolder.locks.noAdjustHandles);
					connectorBuilder
							.setNoChangeArrowheads(connector.nonVisualProps.lockHolder.locks.noChangeArrowheads);
					connectorBuilder
							.setNoChangeShapeType(connector.nonVisualProps.lockHolder.locks.noChangeShapeType);
				}
				// The connected shape's id is parsed with the same generator used for shape
				// handles, so the connection resolves to the key of that shape. The connection is
				// parsed but not registered here, and its site index is narrowed to int.
				if (connector.nonVisualProps.lockHolder.startConnection != null) {
					ClassKey connectionKey = ClassKey.of(clazz, prefix + "Shape");
					if (context.getHandleRegistry().getKeyGenerator(connectionKey) == null) {
						context.getHandleRegistry().putKeyGenerator(connectionKey,
								new KeyGenerator(0L));
					}
					connectorBuilder.addConnection(
							context.getHandleRegistry()
									.getKeyGenerator(connectionKey)
									.parse(String.valueOf(connector.nonVisualProps.lockHolder.startConnection.id)),
							(int) connector.nonVisualProps.lockHolder.startConnection.index);
				}
				// The end connection is added after the start connection, so when both exist the
				// builder receives them in start-then-end order.
				if (connector.nonVisualProps.lockHolder.endConnection != null) {
					ClassKey connectionKey = ClassKey.of(clazz, prefix + "Shape");
					if (context.getHandleRegistry().getKeyGenerator(connectionKey) == null) {
						context.getHandleRegistry().putKeyGenerator(connectionKey,
								new KeyGenerator(0L));
					}
					connectorBuilder.addConnection(
							context.getHandleRegistry()
									.getKeyGenerator(connectionKey)
									.parse(String.valueOf(connector.nonVisualProps.lockHolder.endConnection.id)),
							(int) connector.nonVisualProps.lockHolder.endConnection.index);
				}
				if (connector.nonVisualProps.lineEndsHolder.lineEnds != null) {
					applyLineEnds(new LinePropertyList(),
							connector.nonVisualProps.lineEndsHolder.lineEnds);
					ConnectorShapeBuilder.placeholder();
				}
				ShapeProperties shapeProperties = connector.shapeProperties;
				if (shapeProperties.fill != null) {
					connectorBuilder.setFill(ValueConverter
							.convertFill(shapeProperties.fill));
				}
				if (shapeProperties.transform != null) {
					TextRegistry textRegistry = new TextRegistry();
					textRegistry.set(2001, new AngleValue(
							shapeProperties.transform.rotation));
					textRegistry.set(2002, BooleanProperty
							.of(shapeProperties.transform.flipHorizontal));
					textRegistry.set(2003, BooleanProperty
							.of(shapeProperties.transform.flipVertical));
					if (shapeProperties.transform.offset != null) {
						textRegistry.set(2004, Width.of(2,
								(int) shapeProperties.transform.offset.x));
						textRegistry.set(2005, Width.of(2,
								(int) shapeProperties.transform.offset.y));
					}
					if (shapeProperties.transform.extent != null) {
						textRegistry.set(2006, Width.of(2,
								(int) shapeProperties.transform.extent.cx));
						textRegistry.set(2007, Width.of(2,
								(int) shapeProperties.transform.extent.cy));
					}
					connectorBuilder.setProperties(textRegistry);
				}
				// Same precedence as for shapes: custom geometry, then a preset with or without
				// adjust values, otherwise no geometry.
				if (shapeProperties.customGeometry != null) {
					ShapeGeometry converGeometry = convertGeometry(shapeProperties.customGeometry);
					connectorBuilder.setGeometry(new PathWrapper(converGeometry));
				} else if (shapeProperties.presetGeometry != null) {
					if (shapeProperties.presetGeometry.adjustValues != null) {
						HashMap hashMap = new HashMap();
						fillMap(hashMap,
								shapeProperties.presetGeometry.adjustValues.entries);
						PathDescriptor pathDescriptor = new PathDescriptor(
								shapeProperties.presetGeometry.preset, hashMap);
						connectorBuilder.setGeometry(new PathHolder(pathDescriptor));
					} else {
						PathDescriptor pathDescriptor = new PathDescriptor(
								shapeProperties.presetGeometry.preset);
						connectorBuilder.setGeometry(new PathHolder(pathDescriptor));
					}
				}
				PropertyValue p2;
				if ((p2 = new PropertyConverter(
						this.relationshipPart, this.partName, this.map)
						.convertProperties(shapeProperties)) != null) {
					connectorBuilder.setPropertyValue(p2);
				}
				LineStyle convertLine;
				if (shapeProperties.line != null
						&& (convertLine = LineConverter
								.convertLine(shapeProperties.line)) != null) {
					connectorBuilder.setLineStyle(convertLine);
				}
				// Theme references are bound only when the connector has a style element.
				if (connector.style != null) {
					applyTextStyles(connectorBuilder, connector.style);
				}
				// Connectors are built and added at once, since they have no text to fill
				// afterwards.
				builder.addChild(connectorBuilder.build(context));
				continue;
			}
			Picture picture;
			// Pictures without a blip fill are skipped completely: no handle is parsed and nothing
			// is added.
			if (element instanceof Picture
					&& (picture = (Picture) element).blipFill != null) {
				ClassKey classKey = ClassKey.of(clazz, prefix + "Shape");
				if (context.getHandleRegistry().getKeyGenerator(classKey) == null) {
					context.getHandleRegistry().putKeyGenerator(classKey,
							new KeyGenerator(0L));
				}
				Key handlId = context.getHandleRegistry()
						.getKeyGenerator(classKey)
						.parse(String.valueOf(picture.nonVisualProps.nonVisual.id));
				context.getHandleRegistry().getKeyGenerator(classKey)
						.register(handlId);
				PictureShapeBuilder pictureBuilder = new PictureShapeBuilder(
						handlId, picture.nonVisualProps.nonVisual.name);
				String description = picture.nonVisualProps.nonVisual.description;
				pictureBuilder.setHidden(picture.nonVisualProps.nonVisual.hidden);
				// preferRelativeResize is copied unconditionally from the lock holder, whether or
				// not a locks element is present.
				pictureBuilder.setPreferRelativeResize(
						picture.nonVisualProps.lockHolder.preferRelativeResize);
				// Pictures copy ten lock flags, the connector set plus cropping.
				if (picture.nonVisualProps.lockHolder.locks != null) {
					boolean noGroup = picture.nonVisualProps.lockHolder.locks.noGroup;
					pictureBuilder.enableLocks();
					pictureBuilder
							.setNoSelect(picture.nonVisualProps.lockHolder.locks.noSelect);
					pictureBuilder
							.setNoRotate(picture.nonVisualProps.lockHolder.locks.noRotate);
					pictureBuilder
							.setNoChangeAspect(picture.nonVisualProps.lockHolder.locks.noChangeAspect);
					pictureBuilder
							.setNoMove(picture.nonVisualProps.lockHolder.locks.noMove);
					pictureBuilder
							.setNoResize(picture.nonVisualProps.lockHolder.locks.noResize);
					pictureBuilder
							.setNoEditPoints(picture.nonVisualProps.lockHolder.locks.noEditPoints);
					pictureBuilder
							.setNoAdjustHandles(picture.nonVisualProps.lockHolder.locks.noAdjustHandles);
					pictureBuilder
							.setNoChangeArrowheads(picture.nonVisualProps.lockHolder.locks.noChangeArrowheads);
					pictureBuilder
							.setNoChangeShapeType(picture.nonVisualProps.lockHolder.locks.noChangeShapeType);
					pictureBuilder
							.setNoCrop(picture.nonVisualProps.lockHolder.locks.noCrop);
				}
				if (picture.nonVisualProps.lineEndsHolder.lineEnds != null) {
					LinePropertyList linePropertyList = new LinePropertyList();
					applyLineEnds(linePropertyList,
							picture.nonVisualProps.lineEndsHolder.lineEnds);
					pictureBuilder.setStyle(linePropertyList);
				}
				// Before the blip fill is converted, a generator for relationship ids is created
				// lazily under the bare clazz and prefix pair, with "rId" as its second argument.
				// This keeps it separate from the shape-handle generator keyed with "Shape".
				if (picture.blipFill.blip != null) {
					ClassKey relationKey = ClassKey.of(clazz, prefix);
					if (context.getHandleRegistry().getKeyGenerator(relationKey) == null) {
						context.getHandleRegistry().putKeyGenerator(relationKey,
								new KeyGenerator(0L, "rId"));
					}
					pictureBuilder.setPropertyValue(new PropertyConverter(
							this.relationshipPart, this.partName, this.map)
							.convertProperties(picture.blipFill));
				}
				ShapeProperties shapeProperties = picture.shapeProperties;
				if (shapeProperties.fill != null) {
					pictureBuilder.setFill(ValueConverter
							.convertFill(shapeProperties.fill));
				}
				// Transform handling matches shapes and connectors, writing keys 2001 to 2007.
				if (shapeProperties.transform != null) {
					TextRegistry textRegistry = new TextRegistry();
					textRegistry.set(2001, new AngleValue(
							shapeProperties.transform.rotation));
					textRegistry.set(2002, BooleanProperty
							.of(shapeProperties.transform.flipHorizontal));
					textRegistry.set(2003, BooleanProperty
							.of(shapeProperties.transform.flipVertical));
					if (shapeProperties.transform.offset != null) {
						textRegistry.set(2004, Width.of(2,
								(int) shapeProperties.transform.offset.x));
						textRegistry.set(2005, Width.of(2,
								(int) shapeProperties.transform.offset.y));
					}
					if (shapeProperties.transform.extent != null) {
						textRegistry.set(2006, Width.of(2,
								(int) shapeProperties.transform.extent.cx));
						textRegistry.set(2007, Width.of(2,
								(int) shapeProperties.transform.extent.cy));
					}
					pictureBuilder.setProperties(textRegistry);
				}
				// Geometry selection uses the same precedence as shapes: custom first, then
				// preset.
				if (shapeProperties.customGeometry != null) {
					ShapeGeometry converGeometry = convertGeometry(shapeProperties.customGeometry);
					pictureBuilder.setGeometry(new PathWrapper(converGeometry));
				} else if (shapeProperties.presetGeometry != null) {
					if (shapeProperties.presetGeometry.adjustValues != null) {
						HashMap hashMap = new HashMap();
						fillMap(hashMap,
								shapeProperties.presetGeometry.adjustValues.entries);
						PathDescriptor pathDescriptor = new PathDescriptor(
								shapeProperties.presetGeometry.preset, hashMap);
						pictureBuilder.setGeometry(new PathHolder(pathDescriptor));
					} else {
						PathDescriptor pathDescriptor = new PathDescriptor(
								shapeProperties.presetGeometry.preset);
						pictureBuilder.setGeometry(new PathHolder(pathDescriptor));
					}
				}
				PropertyValue p2;
				if ((p2 = new PropertyConverter(
						this.relationshipPart, this.partName, this.map)
						.convertProperties(shapeProperties)) != null) {
					pictureBuilder.setPropertyValue(p2);
				}
				LineStyle convertLine;
				if (shapeProperties.line != null
						&& (convertLine = LineConverter
								.convertLine(shapeProperties.line)) != null) {
					pictureBuilder.setLineStyle(convertLine);
				}
				if (picture.style != null) {
					applyTextStyles(pictureBuilder, picture.style);
				}
				// The picture is built and added directly; it takes no text.
				builder.addChild(pictureBuilder.build(context));
			}
		}
	}

	/**
	 * Head type, head flag and head size are written only when present, while head length under
	 * 2103 and visibility under 2105 are always written. A missing length is therefore stored as
	 * whatever the parser left in the field, narrowed to int.
	 */
	private static void applyLineEnds(LinePropertyList result,
			LineEnds lineEnds) {
		if (lineEnds.headType != null) {
			result.set(2101, EnumValue2
					.of(ValueConverter.convertHeadType(lineEnds.headType)));
		}
		if (lineEnds.headFlag != null) {
			result.set(2102, BooleanProperty
					.of(ValueConverter.convertHeadFlag(lineEnds.headFlag)));
		}
		if (lineEnds.headSize != null) {
			result.set(2104, EnumValue2
					.of(ValueConverter.convertHeadSize(lineEnds.headSize)));
		}
		result.set(2103, IntValue.of((int) lineEnds.headLength));
		result.set(2105, BooleanProperty.of(lineEnds.visible));
	}

	/**
	 * Wraps the style's line, fill and font references in bindings that hold this converter. All
	 * three references are dereferenced without checks, so a style element must contain each of
	 * them. Line and fill indexes are narrowed to int, while the font index is passed on as a
	 * String.
	 */
	private void applyTextStyles(StyledShapeBuilder builder,
			TextRunStyles textStyles) {
		StyleReference lineReference = textStyles.lineReference;
		int lineIndex = (int) textStyles.lineReference.index;
		builder.setOutlineRef(new IndexedColorBinding(this, lineIndex,
				lineReference));
		StyleReference fillReference = textStyles.fillReference;
		int fillIndex = (int) textStyles.fillReference.index;
		builder.setFillRef(new ColorSlotBinding(this, fillIndex,
				fillReference));
		FontReference fontReference = textStyles.fontReference;
		String fontIndex = textStyles.fontReference.index;
		builder.setFontRef(new ThemeFontRef(this, fontIndex, fontReference));
	}

	/**
	 * Writes table rows and cells into the built element. Grid column widths are read into an
	 * array, then each row and each cell that is not a horizontal-merge continuation is processed,
	 * and the cell's text goes into the table's shared buffer. Cell properties are recorded at the
	 * buffer's last index after the cell's text, and row properties after all the row's cells, so
	 * every style points at the final character of what it covers.
	 */
	private void applyTable(TableElement table, TableGrid tableGrid, Table x,
			PropertyConverter converter) {
		// Column widths are narrowed to int and kept in grid order; the array is indexed by the
		// running column counter below.
		int[] array = new int[tableGrid.columns.size()];
		int i = 0;
		for (GridColumn gridColumn : (List<GridColumn>) tableGrid.columns) {
			array[i] = (int) gridColumn.width;
			++i;
		}
		// Each row stores its height under 1101; the list is added only after every cell of the
		// row has been written.
		for (TableRow tableRow : (List<TableRow>) x.rows) {
			int column = 0;
			int height = (int) tableRow.height;
			RowPropertyList rowPropertyList = new RowPropertyList();
			rowPropertyList.set(1101, Width.of(2, height));
			for (TableCell tableCell : (List<TableCell>) tableRow.cells) {
				// A horizontally merged continuation cell writes no text and no properties, but
				// still advances the column counter, so later cells stay aligned with their grid
				// columns.
				if (!tableCell.horizontalMerge) {
					CellPropertyList cellPropertyList = new CellPropertyList();
					if (tableCell.gridSpan != 1) {
						cellPropertyList
								.set(504, IntValue.of(tableCell.gridSpan));
						// A spanning cell is as wide as all the grid columns it covers.
						int spanWidth = 0;
						// Summing stops at the end of the grid, so a span running past it adds
						// only the existing columns. For widths 100, 200 and 300, a cell at column
						// 1 with gridSpan 3 sums 200 + 300 = 500.
						for (int j = 0; j < tableCell.gridSpan
								&& column + j < array.length; ++j) {
							spanWidth += array[column + j];
						}
						cellPropertyList
								.set(501, Width.of(2, spanWidth));
					} else if (column < array.length) {
						cellPropertyList.set(501,
								Width.of(2, array[column]));
					}
					// Any rowSpan other than 1 marks the cell as the first of a vertical merge
					// under key 503.
					if (tableCell.rowSpan != 1) {
						cellPropertyList.set(503, EnumValue2
								.of(CellMergeState.FIRSTMERGED));
					}
					// Tested after rowSpan, so for a cell with both values the SUBMERGED state is
					// the last one written to key 503.
					if (tableCell.verticalMerge) {
						cellPropertyList.set(503, EnumValue2
								.of(CellMergeState.SUBMERGED));
					}
					// Cell paragraphs follow the same rules as shape paragraphs: empty paragraphs,
					// null texts and breaks each become a flagged space, and styles are recorded
					// at the last character index, but everything is written into the table's
					// buffer.
					if (tableCell.textBody != null) {
						List<Paragraph> list = tableCell.textBody.paragraphs;
						for (Paragraph paragraph : list) {
							ParagraphPropertyList paragraphPropertyList = new ParagraphPropertyList();
							if (paragraph.properties != null) {
								applyParagraphProperties(
										paragraph.properties,
										paragraphPropertyList);
							}
							List<XmlElementHandler> runs = paragraph.runs;
							if (runs.size() == 0) {
								final RunPropertyList runPropertyList = new RunPropertyList();
								runPropertyList.set(
										132,
										EnumValue2
												.of(TextBreakType.EmptyText));
								table.getText().append(String.valueOf(' '));
								table.getSpanStyles().add(runPropertyList,
										table.getText().length() - 1);
							} else {
								for (final XmlElementHandler run : runs) {
									if (TextRun.class.isInstance(run)) {
										final TextRun textRun = (TextRun) run;
										final RunPropertyList runPropertyList2 = new RunPropertyList();
										final String text = textRun.text.value;
										if (text != null) {
											table.getText().append(text);
										} else {
											table.getText().append(
													String.valueOf(' '));
											runPropertyList2.set(
													132,
													EnumValue2
															.of(TextBreakType.EmptyText));
										}
										final TextCharacterProperties runProperties = textRun.properties;
										if (runProperties != null) {
											applyRunProperties(runProperties, runPropertyList2);
										}
										table.getSpanStyles()
												.add(runPropertyList2,
														table.getText()
																.length() - 1);
									} else if (BreakRun.class
											.isInstance(run)) {
										final BreakRun breakRun = (BreakRun) run;
										final RunPropertyList runPropertyList3 = new RunPropertyList();
										runPropertyList3.set(132,
												EnumValue2
														.of(TextBreakType.Br));
										table.getText().append(
												String.valueOf(' '));
										final TextCharacterProperties breakProperties = breakRun.properties;
										if (breakProperties != null) {
											applyRunProperties(breakProperties, runPropertyList3);
										}
										table.getSpanStyles()
												.add(runPropertyList3,
														table.getText()
																.length() - 1);
									} else if (TextField.class
											.isInstance(run)) {
										final TextField textField = (TextField) run;
										final RunPropertyList runPropertyList4 = new RunPropertyList();
										final ParagraphPropertyList paragraphPropertyList2 = new ParagraphPropertyList();
										if (textField.properties != null) {
											applyRunProperties(
													textField.properties,
													runPropertyList4);
										}
										if (textField.paragraphProperties != null) {
											applyParagraphProperties(
													textField.paragraphProperties,
													paragraphPropertyList2);
										}
										final String fieldText = textField.text.value;
										if (fieldText != null) {
											table.getText().append(fieldText);
										} else {
											table.getText().append(
													String.valueOf(' '));
											runPropertyList4
													.set(132,
															EnumValue2
																	.of(TextBreakType.EmptyText));
										}
										table.getSpanStyles()
												.add(runPropertyList4,
														table.getText()
																.length() - 1);
									}
								}
							}
							table.getParagraphStyles().add(
									paragraphPropertyList,
									table.getText().length() - 1);
						}
					} else {
						// A cell with no text body still gets one space flagged EmptyText and an
						// empty paragraph style, so its cell properties have a character of their
						// own to point at.
						final ParagraphPropertyList paragraphPropertyList3 = new ParagraphPropertyList();
						final RunPropertyList runPropertyList5 = new RunPropertyList();
						runPropertyList5.set(132,
								EnumValue2.of(TextBreakType.EmptyText));
						table.getText().append(String.valueOf(' '));
						table.getSpanStyles().add(runPropertyList5,
								table.getText().length() - 1);
						table.getParagraphStyles().add(
								paragraphPropertyList3,
								table.getText().length() - 1);
					}
					// Margins are stored only when non-zero, under 507 to 510 for top, bottom,
					// left and right.
					if (tableCell.properties != null) {
						if (tableCell.properties.leftMargin != 0) {
							cellPropertyList.set(509, Width.of(2,
									tableCell.properties.leftMargin));
						}
						if (tableCell.properties.rightMargin != 0) {
							cellPropertyList.set(510, Width.of(2,
									tableCell.properties.rightMargin));
						}
						if (tableCell.properties.topMargin != 0) {
							cellPropertyList.set(507, Width.of(2,
									tableCell.properties.topMargin));
						}
						if (tableCell.properties.bottomMargin != 0) {
							cellPropertyList.set(508, Width.of(2,
									tableCell.properties.bottomMargin));
						}
						// A vertical text type is mapped through ValueConverter and stored under
						// 517.
						if (tableCell.properties.vertical != null) {
							cellPropertyList.set(517, EnumValue2
									.of(ValueConverter.convertCellAnchor(tableCell.properties.vertical)));
						}
						// anchorCenter selects the centred horizontal variants, and the anchor
						// string picks the vertical position. For example, "b" without centring
						// gives BOTTOM_LEFT and with centring gives BOTTOM_CENTER. Any value other
						// than "t", "ctr" or "b" falls back to the vertical middle, CENTER_LEFT or
						// CENTER.
						if (tableCell.properties.anchor != null) {
							final String anchor = tableCell.properties.anchor;
							final boolean anchorCenter = tableCell.properties.anchorCenter;
							final String s = anchor;
							cellPropertyList.set(
									518,
									(anchorCenter ? EnumValue2
											.of(("b".equals(s) ? AnchorPoint.BOTTOM_CENTER
													: ("ctr".equals(s) ? AnchorPoint.CENTER
															: ("t".equals(s) ? AnchorPoint.TOP_CENTER
																	: AnchorPoint.CENTER)))) : EnumValue2
											.of(("b".equals(s) ? AnchorPoint.BOTTOM_LEFT
													: ("ctr".equals(s) ? AnchorPoint.CENTER_LEFT
															: ("t".equals(s) ? AnchorPoint.TOP_LEFT
																	: AnchorPoint.CENTER_LEFT))))));
						}
						if (tableCell.properties.horizontalOverflow != null) {
							cellPropertyList.set(
									519,
									EnumValue2
											.of(ValueConverter.convertOverflow(tableCell.properties.horizontalOverflow)));
						}
						// Each border present is converted by LineConverter and nested as a
						// property value: 511 top, 512 left, 513 bottom, 514 right, 515 diagonal
						// down and 516 diagonal up.
						if (tableCell.properties.leftBorder != null) {
							cellPropertyList.set(512, PropertyValue2.of(LineConverter
									.convertLine(tableCell.properties.leftBorder)));
						}
						if (tableCell.properties.rightBorder != null) {
							cellPropertyList.set(514, PropertyValue2.of(LineConverter
									.convertLine(tableCell.properties.rightBorder)));
						}
						if (tableCell.properties.topBorder != null) {
							cellPropertyList.set(511, PropertyValue2.of(LineConverter
									.convertLine(tableCell.properties.topBorder)));
						}
						if (tableCell.properties.bottomBorder != null) {
							cellPropertyList.set(513, PropertyValue2.of(LineConverter
									.convertLine(tableCell.properties.bottomBorder)));
						}
						if (tableCell.properties.diagonalDown != null) {
							cellPropertyList.set(515, PropertyValue2.of(LineConverter
									.convertLine(tableCell.properties.diagonalDown)));
						}
						if (tableCell.properties.diagonalUp != null) {
							cellPropertyList.set(516, PropertyValue2.of(LineConverter
									.convertLine(tableCell.properties.diagonalUp)));
						}
					}
					PropertyValue p;
					// The converter is called with the cell properties even when they are null;
					// its result is stored under 506 only when non-null.
					if ((p = converter
							.convertProperties(tableCell.properties)) != null) {
						cellPropertyList.set(506, p);
					}
					// Recorded after the cell's text, so the index is the cell's last character.
					table.getCellProperties().add(cellPropertyList,
							table.getText().length() - 1);
				}
				// The column advances once per cell, merged or not; a spanning cell is followed in
				// the row by its merged continuation cells, which move the counter on.
				++column;
			}
			// Row properties land on the last character of the row's last written cell.
			table.getRowProperties().add(rowPropertyList,
					table.getText().length() - 1);
		}
	}

	/**
	 * Copies character properties into numbered run keys. Boolean flags are written only when
	 * true, numbers only when non-zero, and objects only when non-null, so defaults leave keys
	 * unset. It is called for text runs, breaks, fields, end-of-paragraph properties and default
	 * run properties, and it calls no paragraph conversion, so there is no recursion back.
	 */
	public final void applyRunProperties(final TextCharacterProperties textCharacterProperties,
			final RunPropertyList runPropertyList) {
		if (textCharacterProperties.kumimoji) {
			runPropertyList.set(101,
					BooleanProperty.of(textCharacterProperties.kumimoji));
		}
		if (textCharacterProperties.language != null) {
			runPropertyList.set(102,
					new LanguageValue(textCharacterProperties.language));
		}
		if (textCharacterProperties.alternativeLanguage != null) {
			runPropertyList.set(103,
					new LanguageValue(textCharacterProperties.alternativeLanguage));
		}
		// Size and spacing are stored with Width.of(3, ...), kerning with Width.of(2, ...) and
		// baseline with Width.of(1, ...); these kind arguments must stay paired with their keys.
		if (textCharacterProperties.size != 0) {
			runPropertyList.set(104,
					Width.of(3, textCharacterProperties.size));
		}
		if (textCharacterProperties.bold) {
			runPropertyList.set(105,
					BooleanProperty.of(textCharacterProperties.bold));
		}
		if (textCharacterProperties.italic) {
			runPropertyList.set(106,
					BooleanProperty.of(textCharacterProperties.italic));
		}
		if (textCharacterProperties.underline != null) {
			runPropertyList.set(110,
					EnumValue2.of(ValueConverter.convertUnderline(textCharacterProperties.underline)));
		}
		if (textCharacterProperties.strike != null) {
			runPropertyList.set(113,
					EnumValue2.of(ValueConverter.convertStrikethrough(textCharacterProperties.strike)));
		}
		if (textCharacterProperties.kerning != 0) {
			runPropertyList.set(115, Width.of(2,
					textCharacterProperties.kerning));
		}
		if (textCharacterProperties.capitalization != null) {
			runPropertyList.set(116,
					EnumValue2
							.of(ValueConverter.convertCapitalization(textCharacterProperties.capitalization)));
		}
		if (textCharacterProperties.spacing != 0) {
			runPropertyList.set(117,
					Width.of(3, textCharacterProperties.spacing));
		}
		if (textCharacterProperties.normalizeHeights) {
			runPropertyList.set(118,
					BooleanProperty.of(textCharacterProperties.normalizeHeights));
		}
		if (textCharacterProperties.baseline != 0) {
			runPropertyList.set(119, Width.of(1,
					textCharacterProperties.baseline));
		}
		if (textCharacterProperties.noProof) {
			runPropertyList.set(120,
					BooleanProperty.of(textCharacterProperties.noProof));
		}
		if (textCharacterProperties.dirty) {
			runPropertyList.set(121,
					BooleanProperty.of(textCharacterProperties.dirty));
		}
		if (textCharacterProperties.spellingError) {
			runPropertyList.set(122,
					BooleanProperty.of(textCharacterProperties.spellingError));
		}
		if (textCharacterProperties.smartTagClean) {
			runPropertyList.set(123,
					BooleanProperty.of(textCharacterProperties.smartTagClean));
		}
		// The smart tag id is a long narrowed to int, so values above the int range keep only
		// their low 32 bits.
		if (textCharacterProperties.smartTagId != 0L) {
			runPropertyList.set(124,
					IntValue.of((int) textCharacterProperties.smartTagId));
		}
		if (textCharacterProperties.bookmark != null) {
			runPropertyList.set(125, new StringValue(
					textCharacterProperties.bookmark));
		}
		if (textCharacterProperties.line != null) {
			runPropertyList.set(108, PropertyValue2
					.of(LineConverter.convertLine(textCharacterProperties.line)));
		}
		// One converter serves both the run's own fill properties under 107 and the underline fill
		// under 112.
		final PropertyConverter propertyConverter = new PropertyConverter(
				this.relationshipPart, this.partName, this.map);
		PropertyValue properties;
		if ((properties = propertyConverter
				.convertProperties(textCharacterProperties)) != null) {
			runPropertyList.set(107, properties);
		}
		// The follows-text marker takes precedence over an explicit underline line. It stores the
		// default line style under 111 instead of converting anything.
		if (textCharacterProperties.underlineFollowsText != null) {
			runPropertyList.set(111,
					PropertyValue2.of(LineStyle.DEFAULT));
		} else if (textCharacterProperties.underlineLine != null) {
			runPropertyList.set(111, PropertyValue2
					.of(LineConverter.convertLine(textCharacterProperties.underlineLine)));
		}
		// The same precedence applies to the underline fill: follows-text stores
		// PropertyValue.NONE, and otherwise an explicit fill is converted.
		if (textCharacterProperties.underlineFillFollowsText != null) {
			runPropertyList.set(112, PropertyValue.NONE);
		} else if (textCharacterProperties.underlineFill != null) {
			runPropertyList.set(112,
					propertyConverter.convertProperties(textCharacterProperties.underlineFill));
		}
		// The Latin, East Asian, complex-script and symbol fonts are each copied into a fresh
		// PropertyList by ValueConverter.applyFill and stored under 126 to 129.
		if (textCharacterProperties.latinFont != null) {
			final PropertyList list = new PropertyList();
			ValueConverter.applyFill(textCharacterProperties.latinFont, list);
			runPropertyList.set(126, new PropertyValue2(list));
		}
		if (textCharacterProperties.eastAsianFont != null) {
			final PropertyList list2 = new PropertyList();
			ValueConverter
					.applyFill(textCharacterProperties.eastAsianFont, list2);
			runPropertyList.set(127, new PropertyValue2(list2));
		}
		if (textCharacterProperties.complexScriptFont != null) {
			final PropertyList list3 = new PropertyList();
			ValueConverter
					.applyFill(textCharacterProperties.complexScriptFont, list3);
			runPropertyList.set(128, new PropertyValue2(list3));
		}
		if (textCharacterProperties.symbolFont != null) {
			final PropertyList list4 = new PropertyList();
			ValueConverter
					.applyFill(textCharacterProperties.symbolFont, list4);
			runPropertyList.set(129, new PropertyValue2(list4));
		}
	}

	/**
	 * Copies paragraph properties into numbered paragraph keys. Non-default scalars are stored
	 * directly, several either/or groups are resolved by testing their options in a fixed order,
	 * and tab stops are sorted. It is used for list levels, paragraphs and fields, and its default
	 * run properties are nested through applyRunProperties.
	 */
	public final void applyParagraphProperties(final TextParagraphProperties
			textParagraphProperties,
			final ParagraphPropertyList paragraphPropertyList) {
		if (textParagraphProperties.leftMargin != 0) {
			paragraphPropertyList.set(201, Width.of(2,
					textParagraphProperties.leftMargin));
		}
		if (textParagraphProperties.rightMargin != 0) {
			paragraphPropertyList.set(202, Width.of(2,
					textParagraphProperties.rightMargin));
		}
		if (textParagraphProperties.level != 0) {
			paragraphPropertyList.set(203,
					IntValue.of(textParagraphProperties.level));
		}
		if (textParagraphProperties.indent != 0) {
			paragraphPropertyList.set(204, Width.of(2,
					textParagraphProperties.indent));
		}
		if (textParagraphProperties.alignment != null) {
			paragraphPropertyList.set(205,
					EnumValue2.of(ValueConverter.convertAlignment(textParagraphProperties.alignment)));
		}
		if (textParagraphProperties.defaultTabSize != 0) {
			paragraphPropertyList.set(206, Width.of(2,
					textParagraphProperties.defaultTabSize));
		}
		if (textParagraphProperties.rightToLeft) {
			paragraphPropertyList.set(207,
					BooleanProperty.of(textParagraphProperties.rightToLeft));
		}
		if (textParagraphProperties.eastAsianLineBreak) {
			paragraphPropertyList.set(208,
					BooleanProperty.of(textParagraphProperties.eastAsianLineBreak));
		}
		if (textParagraphProperties.fontAlignment != null) {
			paragraphPropertyList.set(209, EnumValue2
					.of(ValueConverter.convertFontAlignment(textParagraphProperties.fontAlignment)));
		}
		if (textParagraphProperties.latinLineBreak) {
			paragraphPropertyList.set(210,
					BooleanProperty.of(textParagraphProperties.latinLineBreak));
		}
		if (textParagraphProperties.hangingPunctuation) {
			paragraphPropertyList.set(211,
					BooleanProperty.of(textParagraphProperties.hangingPunctuation));
		}
		// Percent spacing is tested before points, so when both exist the percent form, stored
		// with Width.of(1, ...), wins; points use Width.of(3, ...). Space before and after follow
		// the same rule.
		if (textParagraphProperties.lineSpacing != null) {
			if (textParagraphProperties.lineSpacing.percent != null) {
				paragraphPropertyList.set(212, Width.of(1,
						textParagraphProperties.lineSpacing.percent.value));
			} else if (textParagraphProperties.lineSpacing.points != null) {
				paragraphPropertyList.set(212, Width.of(3,
						textParagraphProperties.lineSpacing.points.value));
			}
		}
		if (textParagraphProperties.spaceBefore != null) {
			if (textParagraphProperties.spaceBefore.percent != null) {
				paragraphPropertyList.set(213, Width.of(1,
						textParagraphProperties.spaceBefore.percent.value));
			} else if (textParagraphProperties.spaceBefore.points != null) {
				paragraphPropertyList.set(213, Width.of(3,
						textParagraphProperties.spaceBefore.points.value));
			}
		}
		if (textParagraphProperties.spaceAfter != null) {
			if (textParagraphProperties.spaceAfter.percent != null) {
				paragraphPropertyList.set(214, Width.of(1,
						textParagraphProperties.spaceAfter.percent.value));
			} else if (textParagraphProperties.spaceAfter.points != null) {
				paragraphPropertyList.set(214, Width.of(3,
						textParagraphProperties.spaceAfter.points.value));
			}
		}
		// The follows-text marker stores Color2.AUTO and takes precedence over an explicit bullet
		// colour.
		if (textParagraphProperties.bulletColorFollowsText != null) {
			paragraphPropertyList.set(215, Color2.AUTO);
		} else if (textParagraphProperties.bulletColor != null) {
			paragraphPropertyList.set(215, BulletConverter
					.convertBulletColor(textParagraphProperties.bulletColor));
		}
		// Bullet size is chosen in order: follows text (Width.AUTO), then percent, then points.
		// Only the first present option is stored.
		if (textParagraphProperties.bulletSizeFollowsText != null) {
			paragraphPropertyList.set(216, Width.AUTO);
		} else if (textParagraphProperties.bulletSizePercent != null) {
			paragraphPropertyList.set(216, Width.of(1,
					textParagraphProperties.bulletSizePercent.value));
		} else if (textParagraphProperties.bulletSizePoints != null) {
			paragraphPropertyList.set(216, Width.of(3,
					textParagraphProperties.bulletSizePoints.value));
		}
		// Following the text's font stores an empty property list, while an explicit bullet font
		// is copied into a new list.
		if (textParagraphProperties.bulletFontFollowsText != null) {
			paragraphPropertyList.set(217, new PropertyValue2(
					PropertyList.EMPTY));
		} else if (textParagraphProperties.bulletFont != null) {
			final PropertyList list = new PropertyList();
			ValueConverter
					.applyFill(textParagraphProperties.bulletFont, list);
			paragraphPropertyList.set(217, new PropertyValue2(list));
		}
		// Bullet type is the first present of: none, auto-number, character, picture.
		// Auto-numbering carries its start value only when it is non-zero, and a picture bullet
		// stores StyleValue.NONE.
		if (textParagraphProperties.bulletNone != null) {
			paragraphPropertyList.set(218,
					NullValue.getInstance());
		} else if (textParagraphProperties.bulletAutoNumber != null) {
			EnumValue bulletType;
			if (textParagraphProperties.bulletAutoNumber.startAt != 0) {
				bulletType = EnumValue.of(
						ValueConverter.convertAutoNumber(textParagraphProperties.bulletAutoNumber.scheme),
						textParagraphProperties.bulletAutoNumber.startAt);
			} else {
				bulletType = EnumValue.of(ValueConverter
						.convertAutoNumber(textParagraphProperties.bulletAutoNumber.scheme));
			}
			paragraphPropertyList.set(218, bulletType);
		} else if (textParagraphProperties.bulletChar != null) {
			paragraphPropertyList.set(218, CharValue
					.of(textParagraphProperties.bulletChar.character));
		} else if (textParagraphProperties.bulletPicture != null) {
			paragraphPropertyList.set(218,
					StyleValue.NONE);
		}
		if (textParagraphProperties.tabStops != null) {
			final List c = new ArrayList();
			// A tab stop without an alignment defaults to Left; its position is passed to the
			// entry unchanged.
			for (final TextTabStop textTabStop : (List<TextTabStop>) textParagraphProperties.tabStops.tabs) {
				TabAlignment tabAlignment = TabAlignment.Left;
				if (textTabStop.alignment != null) {
					tabAlignment = ValueConverter.convertTabAlignment(textTabStop.alignment);
				}
				c.add(new TabStopEntry(textTabStop.position, tabAlignment));
			}
			// Sorting a raw list requires TabStopEntry to be Comparable, otherwise
			// ClassCastException is thrown. The stops are stored in that natural order, not in
			// document order.
			Collections.sort(c);
			paragraphPropertyList.set(219, new TabList(c));
		}
		// Default run properties are converted into their own RunPropertyList and nested under
		// 220.
		if (textParagraphProperties.defaultRunProperties != null) {
			final RunPropertyList runPropertyList = new RunPropertyList();
			applyRunProperties(textParagraphProperties.defaultRunProperties, runPropertyList);
			paragraphPropertyList.set(220, PropertyValue2
					.of(runPropertyList));
		}
	}

	/**
	 * Writes a slide's colour-map override into the resolved style cache. It acts only when no
	 * master mapping is given and an override mapping exists, and in that case it sets all twelve
	 * colour slots. Otherwise the cache is left as it was. The method is static and reads no
	 * converter state.
	 */
	public static void applyColorScheme(StyleCache resolvedStyles,
			ColorMapOverride override) {
		if (override.masterMapping == null && override.overrideMapping != null) {
			resolvedStyles.setDk1(ValueConverter
					.convertColor(override.overrideMapping.dark1));
			resolvedStyles.setLt1(ValueConverter
					.convertColor(override.overrideMapping.light1));
			resolvedStyles.setDk2(ValueConverter
					.convertColor(override.overrideMapping.dark2));
			resolvedStyles.setLt2(ValueConverter
					.convertColor(override.overrideMapping.light2));
			resolvedStyles.setAccent1(ValueConverter
					.convertColor(override.overrideMapping.accent1));
			resolvedStyles.setAccent2(ValueConverter
					.convertColor(override.overrideMapping.accent2));
			resolvedStyles.setAccent5(ValueConverter
					.convertColor(override.overrideMapping.accent5));
			resolvedStyles.setAccent6(ValueConverter
					.convertColor(override.overrideMapping.accent6));
			resolvedStyles.setHyperlink(ValueConverter
					.convertColor(override.overrideMapping.hyperlink));
			resolvedStyles.setFollowedHyperlink(ValueConverter
					.convertColor(override.overrideMapping.followedHyperlink));
			resolvedStyles.setAccent3(ValueConverter
					.convertColor(override.overrideMapping.accent3));
			resolvedStyles.setAccent4(ValueConverter
					.convertColor(override.overrideMapping.accent4));
		}
	}

	/**
	 * Turns a custom geometry into a ShapeGeometry. Adjust values become pre-formulas and guides
	 * become post-formulas, both in list order, and an optional text rectangle becomes the bounds.
	 * Then every path is opened and its commands are replayed in order. pathList is read without a
	 * check, so it must be non-null.
	 */
	private static ShapeGeometry convertGeometry(final CustomGeometry customGeometry) {
		final GeometryBuilder geometryBuilder = new GeometryBuilder();
		if (customGeometry.adjustValues != null) {
			final List<FormulaEntry> entries = customGeometry.adjustValues.entries;
			for (final FormulaEntry formulaEntry : entries) {
				geometryBuilder.addPreFormula(formulaEntry.name,
						ValueConverter.convertGuide(formulaEntry.formula));
			}
		}
		if (customGeometry.guides != null) {
			final List<FormulaEntry> guideEntries = customGeometry.guides.entries;
			for (final FormulaEntry formulaEntry2 : guideEntries) {
				geometryBuilder.addPostFormula(formulaEntry2.name,
						ValueConverter.convertGuide(formulaEntry2.formula));
			}
		}
		if (customGeometry.textRect != null) {
			geometryBuilder.setBounds(
					ValueConverter.convertCoordinate(customGeometry.textRect.left),
					ValueConverter.convertCoordinate(customGeometry.textRect.top),
					ValueConverter.convertCoordinate(customGeometry.textRect.right),
					ValueConverter.convertCoordinate(customGeometry.textRect.bottom));
		}
		final List<Path2D> paths = customGeometry.pathList.paths;
		for (final Path2D path2D : paths) {
			// Each path is opened with beginPath before its size, fill mode, stroke and extrusion
			// flag are set; the fill mode is set only when the path names one.
			geometryBuilder.beginPath();
			geometryBuilder.setPathWidth(path2D.width);
			geometryBuilder.setPathHeight(path2D.height);
			if (path2D.fill != null) {
				geometryBuilder.setFillMode(ValueConverter.convertFillMode(path2D.fill));
			}
			geometryBuilder.setStroke(path2D.stroke);
			geometryBuilder.setExtrusionOk(path2D.extrusionOk);
			final List<XmlElementHandler> commands = path2D.commands;
			for (final XmlElementHandler command : commands) {
				if (command instanceof PathClose) {
					geometryBuilder.close();
				} else if (command instanceof PathMoveTo) {
					geometryBuilder.moveTo(
							ValueConverter.convertCoordinate(((PathMoveTo) command).point.x),
							ValueConverter.convertCoordinate(((PathMoveTo) command).point.y));
				} else if (command instanceof PathLineTo) {
					geometryBuilder.lineTo(
							ValueConverter.convertCoordinate(((PathLineTo) command).point.x),
							ValueConverter.convertCoordinate(((PathLineTo) command).point.y));
				} else if (command instanceof PathArcTo) {
					// The arc's radii and both angles all go through convertCoordinate, the same
					// conversion as point coordinates.
					geometryBuilder.arcTo(
							ValueConverter.convertCoordinate(((PathArcTo) command).widthRadius),
							ValueConverter.convertCoordinate(((PathArcTo) command).heightRadius),
							ValueConverter.convertCoordinate(((PathArcTo) command).startAngle),
							ValueConverter.convertCoordinate(((PathArcTo) command).swingAngle));
				} else if (command instanceof PathQuadBezierTo) {
					// A quadratic curve reads exactly two points and a cubic reads three. A
					// command with fewer points throws IndexOutOfBoundsException, and any extra
					// points are ignored.
					final List<PathPoint> points = ((PathQuadBezierTo) command).points;
					geometryBuilder.quadTo(ValueConverter.convertCoordinate(points.get(0).x),
							ValueConverter.convertCoordinate(points.get(0).y),
							ValueConverter.convertCoordinate(points.get(1).x),
							ValueConverter.convertCoordinate(points.get(1).y));
				} else {
					// Commands of any other type are skipped, leaving the path unchanged.
					if (!(command instanceof PathCubicBezierTo)) {
						continue;
					}
					final List<PathPoint> points = ((PathCubicBezierTo) command).points;
					geometryBuilder.cubicTo(ValueConverter.convertCoordinate(points.get(0).x),
							ValueConverter.convertCoordinate(points.get(0).y),
							ValueConverter.convertCoordinate(points.get(1).x),
							ValueConverter.convertCoordinate(points.get(1).y),
							ValueConverter.convertCoordinate(points.get(2).x),
							ValueConverter.convertCoordinate(points.get(2).y));
				}
			}
		}
		return geometryBuilder.build();
	}

	/**
	 * Fills the preset adjust map by splitting each formula on single spaces and storing the
	 * tokens under the entry name. A formula such as "val 50000" becomes two tokens. Two spaces in
	 * a row give an empty token between them, while trailing empty tokens are dropped by
	 * String.split. A repeated name replaces the earlier entry, as Map.put does.
	 */
	private static void fillMap(Map nodeMap, List convert) {
		for (final FormulaEntry entry : (List<FormulaEntry>) convert) {
			String[] values = entry.formula.split(" ");
			nodeMap.put(entry.name, ValueConverter.convertValues(values));
		}
	}
}
