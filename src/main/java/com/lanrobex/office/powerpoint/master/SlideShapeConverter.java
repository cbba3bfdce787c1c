/*
 * Converts the drawing records of one slide into the shape model built by the auto-shape, picture,
 * text and group builders. When no slide container exists for the index, it converts a main master
 * instead. load() must run first. It reads the document, slide and master containers from the
 * EntityStore into the protected fields: fill and color tables, blip list, color scheme, persist
 * records, background shape and styles. It also creates the StyleConverter that text shapes write
 * into. createSlideShape then walks the top-level group, sending each shape container to
 * createShape, which dispatches by record instance, and each nested group to createGroup, which
 * recurses. All shape keys come from one registry generator named "03_Slide_Shape", picture keys
 * are shared through idMap, and createFill separately turns the loaded background shape into a
 * FillHolder.
 */
package com.lanrobex.office.powerpoint.master;

import com.lanrobex.office.common.escher.property.ArrayProperty;
import com.lanrobex.office.common.escher.property.SimpleProperty;
import com.lanrobex.office.common.escher.record.BlipEntry;
import com.lanrobex.office.common.escher.record.ClientData;
import com.lanrobex.office.common.escher.record.ConnectorRule;
import com.lanrobex.office.common.escher.record.EscherRecord;
import com.lanrobex.office.common.escher.record.SecondaryShapeOptions;
import com.lanrobex.office.common.escher.record.ShapeAtom;
import com.lanrobex.office.common.escher.record.ShapeContainer;
import com.lanrobex.office.common.escher.record.ShapeOptions;
import com.lanrobex.office.common.graphics.Bounds;
import com.lanrobex.office.common.graphics.Color;
import com.lanrobex.office.common.path.PathSegments;
import com.lanrobex.office.powerpoint.PPTContext;
import com.lanrobex.office.powerpoint.extractor.EntityStore;
import com.lanrobex.office.powerpoint.extractor.PartName;
import com.lanrobex.office.powerpoint.extractor.RecordWrapper;
import com.lanrobex.office.powerpoint.bytes.LittleEndianReader;
import com.lanrobex.office.powerpoint.format.binary.records.base.Record;
import com.lanrobex.office.powerpoint.container.ColorSchemeAtom;
import com.lanrobex.office.powerpoint.container.ShapeGroup;
import com.lanrobex.office.powerpoint.container.SlideAtomInfo;
import com.lanrobex.office.powerpoint.format.binary.records.container.SlideContainer;
import com.lanrobex.office.powerpoint.container.SlideListContainer;
import com.lanrobex.office.powerpoint.format.binary.records.document.DocumentContainer;
import com.lanrobex.office.powerpoint.format.binary.records.document.lists.ValueEntry;
import com.lanrobex.office.powerpoint.format.binary.records.document.lists.ValueItem;
import com.lanrobex.office.powerpoint.format.binary.records.document.lists.ValueTable;
import com.lanrobex.office.powerpoint.format.binary.records.media.MediaAtom;
import com.lanrobex.office.powerpoint.format.binary.records.property.Fill;
import com.lanrobex.office.powerpoint.records.property.SlideAtom;
import com.lanrobex.office.powerpoint.records.property.SlidePersistRecord;
import com.lanrobex.office.powerpoint.records.property.SlideProperties;
import com.lanrobex.office.powerpoint.geometry.CustomShapeGeometry;
import com.lanrobex.office.powerpoint.geometry.PathFillMode;
import com.lanrobex.office.powerpoint.geometry.PresetShapeGeometry;
import com.lanrobex.office.powerpoint.geometry.formula.ConstantValue;
import com.lanrobex.office.powerpoint.geometry.formula.CustomGeometry;
import com.lanrobex.office.powerpoint.geometry.formula.CustomGeometryBuilder;
import com.lanrobex.office.powerpoint.layout.GeneratorKey;
import com.lanrobex.office.powerpoint.layout.Key;
import com.lanrobex.office.powerpoint.layout.KeyGenerator;
import com.lanrobex.office.powerpoint.properties.BoolValue;
import com.lanrobex.office.powerpoint.properties.ChartProperties;
import com.lanrobex.office.powerpoint.properties.ColorValue;
import com.lanrobex.office.powerpoint.properties.EnumProperty;
import com.lanrobex.office.powerpoint.properties.FillProperty;
import com.lanrobex.office.powerpoint.properties.FillStopValue;
import com.lanrobex.office.powerpoint.properties.FlagValue;
import com.lanrobex.office.powerpoint.properties.GeometryPropertyTable;
import com.lanrobex.office.powerpoint.properties.GradientFill;
import com.lanrobex.office.powerpoint.properties.GradientFillBuilder;
import com.lanrobex.office.powerpoint.properties.IntegerValue;
import com.lanrobex.office.powerpoint.properties.LineDash;
import com.lanrobex.office.powerpoint.properties.LineEnds;
import com.lanrobex.office.powerpoint.properties.MediaProperties;
import com.lanrobex.office.powerpoint.properties.NullProperty;
import com.lanrobex.office.powerpoint.properties.ObjectRef;
import com.lanrobex.office.powerpoint.properties.PatternFill;
import com.lanrobex.office.powerpoint.properties.PatternFillBuilder;
import com.lanrobex.office.powerpoint.properties.PictureFill;
import com.lanrobex.office.powerpoint.properties.RectValue;
import com.lanrobex.office.powerpoint.properties.TaggedStringValue;
import com.lanrobex.office.powerpoint.properties.TextPropertyTable;
import com.lanrobex.office.powerpoint.properties.TwoPartProperty;
import com.lanrobex.office.powerpoint.properties.WidthValue;
import com.lanrobex.office.powerpoint.properties.types.ArrowLength;
import com.lanrobex.office.powerpoint.properties.types.ArrowType;
import com.lanrobex.office.powerpoint.properties.types.ArrowWidth;
import com.lanrobex.office.powerpoint.properties.types.AutoFitType;
import com.lanrobex.office.powerpoint.properties.types.FillPatternType;
import com.lanrobex.office.powerpoint.properties.types.ImageRef;
import com.lanrobex.office.powerpoint.properties.types.LineCap;
import com.lanrobex.office.powerpoint.properties.types.LineJoin;
import com.lanrobex.office.powerpoint.properties.types.SpreadMethod;
import com.lanrobex.office.powerpoint.properties.types.TextDirection;
import com.lanrobex.office.powerpoint.properties.types.TextWrapMode;
import com.lanrobex.office.powerpoint.text.element.AutoShapeBuilder;
import com.lanrobex.office.powerpoint.text.element.ColorMap;
import com.lanrobex.office.powerpoint.text.element.FillHolder;
import com.lanrobex.office.powerpoint.text.element.GroupShapeBuilder;
import com.lanrobex.office.powerpoint.text.element.PictureShape;
import com.lanrobex.office.powerpoint.text.element.PictureShapeBuilder;
import com.lanrobex.office.powerpoint.text.element.Shape;
import com.lanrobex.office.powerpoint.text.element.SlideGroupBuilder;
import com.lanrobex.office.powerpoint.text.element.TextContentCache;
import com.lanrobex.office.powerpoint.text.element.TextContentCacheBuilder;
import com.lanrobex.office.powerpoint.text.element.fill.FillType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Holds the per-slide conversion state that load() fills and that every create method reads; its
 * non-private entry points are load(), createFill and createSlideShape.
 */
public abstract class SlideShapeConverter {
	/**
	 * Index used to name this slide's SlideContainer (or MainMasterContainer) part and to select
	 * the color table items in createPictureFill.
	 */
	protected int slideIndex;
	/**
	 * Supplies the key generator registry and is passed to every builder's build call.
	 */
	protected PPTContext context;
	/**
	 * Created at the end of load(); createAutoShape hands it the text of shapes that have a
	 * matching persist record, so it is null until load() runs.
	 */
	protected StyleConverter layoutState;
	/**
	 * Source of all container records, looked up by PartName in load() and handed whole to the
	 * MasterCacheBuilder.
	 */
	protected EntityStore documents;
	/**
	 * Color scheme from the slide or its master; toColor maps scheme indexes 0 to 7 through it and
	 * uses raw values while it is null.
	 */
	protected ColorSchemeAtom colorMap;
	/**
	 * Drawing container whose children createShape scans for a ConnectorRule naming the current
	 * shape.
	 */
	protected ShapeContainer slideTree;
	/**
	 * Background shape of the slide or its master; createFill reads fill properties from it and
	 * returns null while it is unset.
	 */
	protected ShapeContainer masterTree;
	/**
	 * Persist records of the drawing, matched against a text shape's id in createAutoShape.
	 */
	protected SlidePersistRecord[] adjustments;
	/**
	 * Style fills from the master; createPictureFill matches them by id and load() passes them to
	 * the StyleConverter as levels.
	 */
	protected Fill[] styles;
	/**
	 * Built from all documents in load() and shared by the StyleConverter and each FillConverter.
	 */
	protected Map masterCache;
	/**
	 * Table of persist atoms that lookupIndex searches to turn a slide id into a persist id.
	 */
	protected ValueTable fillTable;
	/**
	 * Table read per slide index in createPictureFill and given to the StyleConverter as its style
	 * sheet.
	 */
	protected ValueTable colorTable;
	/**
	 * Maps a zero-based picture id (as Integer) to the Key allocated for it, so every shape
	 * reusing one picture gets the same key; supplied by the caller and filled here.
	 */
	protected Map idMap;
	/**
	 * Blip entries from the document's blip store; shape properties refer to them one-based, so
	 * reference r reads entry r - 1.
	 */
	protected List relations;

	/**
	 * Stores the collaborators only; every table, tree and converter field stays null until load()
	 * is called.
	 */
	public SlideShapeConverter(int sld, PPTContext context, Map idMap,
			EntityStore documents) {
		super();
		this.slideIndex = sld;
		this.context = context;
		this.documents = documents;
		this.idMap = idMap;
	}

	/**
	 * Linear search of the fill table for the entry whose persist atom has the given slide id,
	 * returning that entry's persist id; the first match wins, and -1 comes back when the table is
	 * absent or nothing matches, in which case load() builds a part name with index -1.
	 */
	private int lookupIndex(int id) {
		if (this.fillTable != null) {
			ValueEntry[] entries = this.fillTable.getEntries();
			for (int i = 0; i != entries.length; i++) {
				if (entries[i].getPersistAtom().getSlideId() == id)
					return entries[i].getPersistAtom().getPersistId();
			}
		}
		return -1;
	}

	/**
	 * A blip reference is one-based: valid values run from 1 to the list size, so 0, negatives and
	 * anything past the end are rejected, and with no blip list every reference fails.
	 */
	private boolean hasBlip(int ref) {
		return this.relations != null && ref >= 1
				&& ref <= this.relations.size();
	}

	/**
	 * Turns an opacity property into a 0 to 255 alpha from the value shifted right by 8 bits; a
	 * missing property means 255.
	 */
	private static int getAlpha(SimpleProperty prop) {
		int alpha = 255;

		if (prop != null) {
			// Anything that shifts to 255 or more is clamped to 255 and smaller values keep only
			// their low byte: 0x8000 gives 128 and 0x10000 gives 255, while a negative value
			// shifts to a negative number and is masked to its low byte.
			alpha = ((prop.getValue() >> 8) < 255) ? ((prop.getValue() >> 8) & 0xFF) : 255;
		}

		return alpha;
	}

	/**
	 * Same alpha derivation as getAlpha, for the property with the given id, rescaled so that 255
	 * becomes 100000.
	 */
	private static int getAlphaPercent(ShapeOptions properties, short id) {
		int alpha = 255;
		SimpleProperty prop = (SimpleProperty) properties.getProperty(id);
		if (prop != null) {
			alpha = ((prop.getValue() >> 8) < 255) ? ((prop.getValue() >> 8) & 0xFF) : 255;
		}

		// alpha / 255 × 100000, truncated: 255 gives 100000 and 128 gives 50196.
		final float percent = alpha / 255.0f * 1000 * 100;
		return (int) percent;
	}

	/**
	 * Builds the output color from a stored color value and an alpha, resolving color-scheme
	 * references first.
	 */
	private Color toColor(int value, int alpha) {
		// values 0x08000000..0x08000007 refer to the color scheme
		int index = value - 0x08000000;
		// The index is replaced by the scheme color only when a color scheme is loaded; with no
		// scheme, the raw value, scheme bits and all, goes on to the Color constructor.
		if (value >= 0x08000000 && index >= 0 && index <= 7) {
			if (this.colorMap != null) {
				value = this.colorMap.getColor(index);
			}
		}
		// The value is read into a Color and then rebuilt with its blue and red components
		// exchanged and the given alpha; every color written by this class passes through this
		// swap.
		Color color = new Color(value, true);
		return new Color(color.getBlue(), color.getGreen(), color.getRed(),
				alpha);
	}

	/**
	 * Reads property 772 and maps it through ValueMapper.toFillType; a shape without it gets
	 * FillType.Automatic.
	 */
	private static FillType getFillType(ShapeOptions properties) {
		SimpleProperty prop = (SimpleProperty) properties.getProperty((short) 772);
		if (prop == null)
			return FillType.Automatic;

		return ValueMapper.toFillType((int) prop.getValue());
	}

	/**
	 * Finds the style fill for a text shape's persist record. The id comes from the color table
	 * item at the slide atom's index when the record has a slide atom, and otherwise from its text
	 * header. The first style with that id is converted by a new FillConverter over masterCache.
	 */
	private ChartProperties createPictureFill(ShapeContainer shape,
			SlidePersistRecord persist) {

		// Only shapes whose client data carries a media atom get a fill; all others return null at
		// once.
		if (shape.getClientData() == null
				|| shape.getClientData().getMedia() == null)
			return null;

		// Stays -1 when no id source is present, when the color table is missing, or when the
		// atom's index is past the slide's items; it then matches only a style whose id is -1.
		int id = -1;
		SlideAtom atom = persist.getSlideAtom();

		if (atom != null) {
			int index = atom.getIndex();

			if (this.colorTable != null) {
				ValueItem[] values = this.colorTable.getItems(this.slideIndex);
				// An index at or beyond the item count leaves id unchanged instead of failing.
				if (index < values.length) {
					SlideProperties properties = values[index].getProperties();
					if (properties != null) {
						id = properties.getId();
					}
				}
			}
		} else {
			if (persist.getTextHeader() != null) {
				id = persist.getTextHeader().getId();
			}
		}

		// First match wins; with no styles or no match the method returns null.
		if (this.styles != null && this.styles.length > 0) {
			for (int i = 0; i != this.styles.length; i++) {
				if (this.styles[i].getId() == id)
					return new FillConverter(this.masterCache).convert(
							id, this.styles[i]);
			}
		}

		return null;
	}

	/**
	 * Builds a shape's transform table: flip flags under 2002 and 2003, rotation under 2001, and
	 * offset and size under 2004 to 2007 as EMU-tagged width values.
	 */
	private static GeometryPropertyTable createTransformProps(
			ShapeOptions properties, ShapeContainer shape) {

		GeometryPropertyTable table = new GeometryPropertyTable();

		int rotation = getRotation(properties);

		ShapeAtom anchor = shape.getShapeAtom();
		// Flip flags come from the shape atom, not from the option table.
		boolean flipH = (anchor.isFlipH());
		boolean flipV = (anchor.isFlipV());

		table.put(2002, BoolValue.of(flipH));
		table.put(2003, BoolValue.of(flipV));

		// Exactly one flip mirrors the rotation, so 30 degrees with only flipH becomes 330; both
		// flips or none keep it as is, and a zero rotation with one flip becomes 360.
		int angle = rotation;
		if (flipH && !flipV) {
			angle = 360 - rotation;
		} else if (!flipH && flipV) {
			angle = 360 - rotation;
		}

		// Degrees are stored in 60000ths, so 90 degrees is written as 5400000.
		table.put(2001, new IntegerValue(angle * 60000));

		Bounds rect = shape.getBounds();

		// Bounds are scaled by 1587.5 and truncated to int: a bound of 100 becomes 158750.
		int x = (int) (rect.x * 1587.5f);
		int y = (int) (rect.y * 1587.5f);
		int w = (int) (rect.width * 1587.5f);
		int h = (int) (rect.height * 1587.5f);

		final int halfW = w / 2;
		final int halfH = h / 2;
		// a quarter turn swaps width and height around the same center
		if ((45 <= angle && angle < 135) || (225 <= angle && angle < 315)) {
			// Swaps w and h without a temporary. With w 100 and h 40, a is 140, h becomes 100 and
			// w becomes 40. x then moves by 50 - 20 = 30 and y by 20 - 50 = -30.
			final int a = w + h;
			w = a - (h = a - h);
			x += (halfW - w / 2);
			y += (halfH - h / 2);
		}

		// x, y, w and h are written after the swap, so the table holds the swapped box whenever
		// the angle lies in 45..134 or 225..314.
		table.put(2004, WidthValue.of(WidthValue.EMUS, x));
		table.put(2005, WidthValue.of(WidthValue.EMUS, y));
		table.put(2006, WidthValue.of(WidthValue.EMUS, w));
		table.put(2007, WidthValue.of(WidthValue.EMUS, h));

		return table;
	}

	/**
	 * Builds a PatternFill with the given path type from the shape's gradient properties. Stops
	 * come from the array in property 407, or else two stops come from the color and opacity
	 * properties. A fill-to rectangle then follows, chosen by which of properties 397 to 400 are
	 * present and by fillType.
	 */
	private PatternFill createGradientFill(ShapeContainer shape,
			FillPatternType patternType, int fillType) {

		PatternFill patternFill = null;

		ShapeOptions properties = shape.getOptions();

		int[] colors = null;
		int[] alphas = null;
		float[] positions = null;
		int cnt = 0;
		PatternFillBuilder builder = new PatternFillBuilder();

		// Each array element holds a 4-byte little-endian color at offset 0 and a 4-byte position
		// at offset 4.
		ArrayProperty array = (ArrayProperty) properties
				.getProperty((short) 407);
		if (array != null) {
			cnt = array.getCount();
			colors = new int[cnt];
			positions = new float[cnt];
			alphas = new int[cnt];
			// Array stops carry no alpha of their own, so every entry defaults to 255.
			Arrays.fill(alphas, 255);
			for (int i = 0; i != cnt; i++) {
				byte[] data = array.getElement(i);

				int ref = LittleEndianReader.readInt(data, 0);
				int pos = LittleEndianReader.readInt(data, 4);

				colors[i] = ref;
				// Positions are 16.16 fixed point: 32768 becomes 0.5 and 65536 becomes 1.0.
				positions[i] = pos / 65536.0f;
			}
		} else {
			SimpleProperty fc0_ = (SimpleProperty) properties
					.getProperty((short) 385);
			SimpleProperty fc1_ = (SimpleProperty) properties
					.getProperty((short) 387);
			SimpleProperty fca0 = (SimpleProperty) properties
					.getProperty((short) 386);
			SimpleProperty fca1 = (SimpleProperty) properties
					.getProperty((short) 388);

			// Two-stop fallback: the first color comes from property 385, the second from 387,
			// alphas from 386 and 388, at positions 0 and 1.
			colors = new int[2];
			colors[0] = (fc0_ == null) ? -16777216 : fc0_.getValue();

			SimpleProperty fNoFillSelected = (SimpleProperty) properties
					.getProperty((short) 412);
			// When property 412 is present and positive, the second color is forced to -16777216
			// whatever property 387 holds; otherwise 387 is used, or -1 if 387 is missing.
			if (fNoFillSelected != null) {
				boolean noFill = fNoFillSelected.getValue() > 0;
				if (noFill) {
					colors[1] = -16777216;
				} else {
					colors[1] = (fc1_ == null) ? -1 : fc1_.getValue();
				}
			} else {
				colors[1] = (fc1_ == null) ? -1 : fc1_.getValue();
			}

			alphas = new int[2];

			alphas[0] = getAlpha(fca0);
			alphas[1] = getAlpha(fca1);

			positions = new float[2];

			positions[0] = 0.0f;
			positions[1] = 1.0f;
			cnt = 2;
		}

		// cnt is 0 only when the array property exists with no elements; then no fill is built and
		// null is returned.
		if (cnt > 0) {
			SimpleProperty fUseRect = (SimpleProperty) properties
					.getProperty((short) 396);
			// Property 396 picks the stop order: exactly 100 keeps stored order, any other present
			// value adds no stops at all, and absence reverses the colors.
			if (fUseRect != null) {
				if (100 == fUseRect.getValue()) {
					// Two stops keep their alphas from properties 386 and 388; longer lists are
					// added as plain RGB, their alphas being all 255.
					if (2 == cnt) {
						// Positions are scaled so the whole range is 100000: 0.5 becomes 50000.
						builder.addPosition((int) (positions[0] * 1000 * 100));
						builder.addPosition((int) (positions[1] * 1000 * 100));

						builder.addColor(ColorValue.fromArgb(alphas[0],
								toColor(colors[0], 255).getValue()));
						builder.addColor(ColorValue.fromArgb(alphas[1],
								toColor(colors[1], 255).getValue()));
					} else {
						for (int i = 0; i != cnt; i++) {
							builder.addPosition((int) (positions[i] * 1000 * 100));
							builder.addColor(ColorValue.fromRgb(toColor(colors[i], 255)
									.getValue()));
						}
					}
				}
			} else {
				// Positions keep their order while colors are added last to first: with colors A
				// then B at 0 and 1, position 0 gets B with B's alpha and position 100000 gets A
				// with A's alpha.
				if (2 == cnt) {
					builder.addPosition((int) (positions[0] * 1000 * 100));
					builder.addPosition((int) (positions[1] * 1000 * 100));

					builder.addColor(ColorValue.fromArgb(alphas[1],
							toColor(colors[1], 255).getValue()));
					builder.addColor(ColorValue.fromArgb(alphas[0],
							toColor(colors[0], 255).getValue()));
				} else {
					for (int i = 0; i != cnt; i++) {
						builder.addPosition((int) (positions[i] * 1000 * 100));
					}
					// Colors run backwards over the same positions, pairing the last color with
					// the first position.
					for (int i = cnt - 1; i >= 0; i--) {
						builder.addColor(ColorValue.fromRgb(toColor(colors[i], 255)
								.getValue()));
					}
				}
			}

			SimpleProperty fcx = (SimpleProperty) properties
					.getProperty((short) 397);
			SimpleProperty fcy = (SimpleProperty) properties
					.getProperty((short) 398);
			SimpleProperty fcl = (SimpleProperty) properties
					.getProperty((short) 399);
			SimpleProperty fcr = (SimpleProperty) properties
					.getProperty((short) 400);

			float fillToLeft;
			float fillToRight;
			float fillToTop;
			float fillToBottom;
			// None of properties 397 to 400 present: fill-to top and bottom are 1, left and right
			// 0.
			if ((fcx == null) && (fcy == null) && (fcl == null)
					&& (fcr == null)) {

				fillToBottom = fillToTop = 1.0f;
				fillToLeft = fillToRight = 0.0f;

			} else if ((fcx != null) && (fcy == null) && (fcl != null)
					&& (fcr == null)) {

				// Only 397 and 399 present: right and top are 1, left and bottom 0.
				fillToRight = fillToTop = 1.0f;
				fillToLeft = fillToBottom = 0.0f;
			} else if ((fcx == null) && (fcy != null) && (fcl == null)
					&& (fcr != null)) {

				// Only 398 and 400 present: left and bottom are 1, right and top 0.
				fillToLeft = fillToBottom = 1.0f;
				fillToRight = fillToTop = 0.0f;
			} else {
				// All four present: the result depends on property 831 and the caller's fill type;
				// any other mix of present properties sets all four edges to 0.
				if ((fcx != null) && (fcy != null) && (fcl != null)
						&& (fcr != null)) {
					SimpleProperty fFillOnRefShape = (SimpleProperty) properties
							.getProperty((short) 831);
					if ((fFillOnRefShape != null)
							&& (fFillOnRefShape.getValue() > 0)) {
						// With 831 positive, fill type 6 puts all edges at 0.5, type 5 sets left
						// and right to 1, and other types set all to 0; with 831 absent or not
						// positive, left and right are 1 and top and bottom 0.
						if ((6 == fillType)) {
							fillToLeft = 0.5f;
							fillToRight = 0.5f;
							fillToTop = 0.5f;
							fillToBottom = 0.5f;
						} else if ((5 == fillType)) {
							fillToLeft = 1.0f;
							fillToRight = 1.0f;
							fillToTop = 0.0f;
							fillToBottom = 0.0f;
						} else {
							fillToLeft = fillToRight = fillToTop = fillToBottom = 0.0f;
						}
					} else {
						fillToLeft = 1.0f;
						fillToRight = 1.0f;
						fillToTop = 0.0f;
						fillToBottom = 0.0f;
					}
				} else {
					fillToLeft = fillToRight = fillToTop = fillToBottom = 0.0f;
				}
			}

			// Edges are scaled to 100000, so 0.5 becomes 50000.
			builder.setRight(FillStopValue.of((int) (fillToRight * 1000 * 100)));
			builder.setLeft(FillStopValue.of((int) (fillToLeft * 1000 * 100)));
			builder.setBottom(FillStopValue.of((int) (fillToBottom * 1000 * 100)));
			builder.setTop(FillStopValue.of((int) (fillToTop * 1000 * 100)));

			// The spread method is always Clamp; the path type is whatever the caller passed.
			builder.setPathType(EnumProperty.of(patternType));
			builder.setSpreadMethod(EnumProperty.of(SpreadMethod.Clamp));

			patternFill = builder.build();
		}

		return patternFill;
	}

	/**
	 * Returns a map from each requested LockType to a Boolean read from option bits. Most locks
	 * test property 127. noChangeArrowheads tests bit 0x08000000 of property 511, and
	 * noChangeShapeType tests bit 0x10000000 of property 831.
	 */
	private static Map getLockFlags(List<LockType> list, ShapeOptions properties) {
		Map map = new HashMap();

		// Read once and shared by every lock that tests property 127; when it is missing those
		// locks are false.
		SimpleProperty v = (SimpleProperty) properties
				.getProperty((short) 127);

		// Only listed locks get an entry, so callers see exactly the locks they asked for; a
		// duplicate in the list just overwrites the same key.
		for (int i = 0; i != list.size(); i++) {
			LockType lock = (LockType) list.get(i);

			boolean locked = false;

			switch (lock) {
			case noAdjustHandles:
				locked = (v != null && ((v.getValue() & 0x40000000) != 0));
				break;
			case noChangeArrowheads: {
				SimpleProperty v_ = (SimpleProperty) properties
						.getProperty((short) 511);
				locked = (v_ != null && ((v_.getValue() & 0x08000000) != 0));
				break;
			}
			case noChangeAspect:
				locked = (v != null && ((v.getValue() & 0x01000000) != 0));
				break;
			case noChangeShapeType: {
				SimpleProperty v_ = (SimpleProperty) properties
						.getProperty((short) 831);
				locked = (v_ != null && ((v_.getValue() & 0x10000000) != 0));
				break;
			}
			case noEditPoints:
				locked = (v != null && ((v.getValue() & 0x10000000) != 0));
				break;
			case noGroup:
				locked = (v != null && ((v.getValue() & 0x02000000) != 0));
				break;
			case noMove:
				locked = (v != null && ((v.getValue() & 0x02000000) != 0));
				break;
			case noResize:
				break;
			case noRotation:
				locked = (v != null && ((v.getValue() & 0x00800000) != 0));
				break;
			case noSlection:
				locked = (v != null && ((v.getValue() & 0x04000000) != 0));
				break;
			case noCrop:
				locked = (v != null && ((v.getValue() & 0x08000000) != 0));
				break;
			case noTextEdit:
				locked = (v != null && ((v.getValue() & 0x20000000) != 0));
				break;
			}

			// The result is a HashMap, so callers iterate the locks in no fixed order.
			map.put(lock, new Boolean(locked));
		}

		return map;
	}

	/**
	 * Dispatches on the shape atom's record instance. Instances 32 to 40 become auto shapes with
	 * preset geometry and optional connections, and 75 becomes a picture. Every other value goes
	 * to createAutoShape, which also handles text, media and custom geometry.
	 */
	private Shape createShape(ShapeContainer shape) {
		Shape slideShape = null;

		switch (shape.getShapeAtom().getRecordInstance()) {
		case 32:
		case 33:
		case 34:
		case 35:
		case 36:
		case 37:
		case 38:
		case 39:
		case 40: {
			// The shared shape-key generator is registered on first use with a start of 1; every
			// create method repeats this check, so any of them can run first.
			GeneratorKey generatorKey = GeneratorKey.of(Shape.class,
					"03_Slide_Shape");
			if (this.context.getRegistry().getGenerator(generatorKey) == null) {
				this.context.getRegistry().register(generatorKey,
						new KeyGenerator(1L));
			}
			int shapeId = shape.getShapeId();
			// The key is parsed from the shape id instead of drawn with next(), then added to the
			// generator.
			Key key = this.context.getRegistry().getGenerator(generatorKey).parse(String.valueOf(shapeId));
			this.context.getRegistry().getGenerator(generatorKey).add(key);

			AutoShapeBuilder builder = new AutoShapeBuilder(key, shape.getShapeType());

			ShapeOptions properties = shape.getOptions();

			// This lock list leaves out noCrop and noTextEdit, which only pictures and text shapes
			// request.
			List<LockType> list = new ArrayList<LockType>();
			list.add(LockType.noAdjustHandles);
			list.add(LockType.noChangeArrowheads);
			list.add(LockType.noChangeAspect);
			list.add(LockType.noChangeShapeType);
			list.add(LockType.noEditPoints);
			list.add(LockType.noGroup);
			list.add(LockType.noMove);
			list.add(LockType.noResize);
			list.add(LockType.noRotation);
			list.add(LockType.noSlection);

			Map lockFlags = getLockFlags(list, properties);

			// Each lock's Boolean goes to its setter, except noGroup, which calls lockGroup only
			// when true and otherwise leaves the builder untouched.
			for (Iterator i = lockFlags.keySet().iterator(); i.hasNext();) {
				LockType lock = (LockType) i.next();
				switch (lock) {
				case noAdjustHandles:
					builder.setNoAdjustHandles(((Boolean) lockFlags.get(lock)).booleanValue());
					break;
				case noChangeArrowheads:
					builder.setNoChangeArrowheads(((Boolean) lockFlags.get(lock)).booleanValue());
					break;
				case noChangeAspect:
					builder.setNoChangeAspect(((Boolean) lockFlags.get(lock)).booleanValue());
					break;
				case noChangeShapeType:
					builder.setNoChangeShapeType(((Boolean) lockFlags.get(lock)).booleanValue());
					break;
				case noEditPoints:
					builder.setNoEditPoints(((Boolean) lockFlags.get(lock)).booleanValue());
					break;
				case noGroup: {
					boolean value = ((Boolean) lockFlags.get(lock))
							.booleanValue();
					if (value) {
						builder.lockGroup();
					}
					break;
				}
				case noMove:
					builder.setNoMove(((Boolean) lockFlags.get(lock)).booleanValue());
					break;
				case noResize:
					builder.setNoResize(((Boolean) lockFlags.get(lock)).booleanValue());
					break;
				case noRotation:
					builder.setNoRotation(((Boolean) lockFlags.get(lock)).booleanValue());
					break;
				case noSlection:
					builder.setNoSelection(((Boolean) lockFlags.get(lock)).booleanValue());
					break;
				}
			}

			// Fill type, line, transform and preset geometry are set for every shape in this
			// range; no fill value is set here.
			builder.setFillType(getFillType(properties));

			builder.setLine(getLineStyle(properties));

			builder.setTransform(createTransformProps(properties, shape));

			// The preset name comes from the shape type through ValueMapper.toTagName.
			builder.setPresetGeometry(new PresetShapeGeometry(new TaggedStringValue(
					ValueMapper.toTagName(shape.getShapeType()))));

			// Connections come from the first ConnectorRule in the drawing container whose
			// connector id equals this shape's id; with no drawing container, no children or no
			// match, the shape has none.
			if (this.slideTree != null && this.slideTree.getChildren().size() > 0) {
				ConnectorRule topTextbox = null;
				for (int i = 0, e = this.slideTree.getChildren().size(); i != e; i++) {
					EscherRecord child = this.slideTree.getChild(i);
					if (child instanceof ConnectorRule
							&& ((ConnectorRule) child).getConnectorId() == shapeId) {
						topTextbox = (ConnectorRule) child;
						break;
					}
				}
				if (topTextbox != null) {
					int topFontRef = topTextbox.getStartShapeId();
					int topFontSize = topTextbox.getStartSite();
					int iBottomFontRef = topTextbox.getEndShapeId();
					int iBottomFontSize = topTextbox.getEndSite();

					GeneratorKey generatorKey1 = GeneratorKey.of(Shape.class,
							"03_Slide_Shape");
					if (this.context.getRegistry().getGenerator(generatorKey1) == null) {
						this.context.getRegistry().register(generatorKey1,
								new KeyGenerator(1L));
					}
					// Start and end shapes are parsed into keys from the same generator but not
					// added; a key is added only by the method converting the shape it names.
					Key topFontKey = this.context.getRegistry().getGenerator(generatorKey1).parse(String.valueOf(topFontRef));
					Key iBottomFontKey = this.context.getRegistry().getGenerator(generatorKey1).parse(String.valueOf(iBottomFontRef));

					// The start and end site indexes from the rule go with their keys unchanged.
					builder.setStartConnection(topFontKey, topFontSize);
					builder.setEndConnection(iBottomFontKey, iBottomFontSize);
				}
			}

			slideShape = (Shape) builder.build(this.context);
			break;
		}
		// Record instance 75 is converted by createPicture.
		case 75: {
			slideShape = createPicture(shape);
			break;
		}
		// Every other instance, including 0 for custom geometry, takes the text-capable path.
		default: {
			slideShape = createAutoShape(shape);
			break;
		}
		}

		return slideShape;
	}

	/**
	 * Builds line properties under ids 1801 to 1813 from option properties 448 to 471 and 511. An
	 * empty LineEnds means no line information at all, and a width-only LineEnds means zero
	 * weight.
	 */
	private LineEnds getLineStyle(ShapeOptions properties) {
		LineEnds ends = new LineEnds();

		SimpleProperty fnoLnIntruded = (SimpleProperty) properties
				.getProperty((short) 511);

		// Property 511 with bit 0x00080000 set and bit 0x8 clear ends the method with nothing
		// written, not even a width.
		if ((fnoLnIntruded != null && ((fnoLnIntruded.getValue() & 0x00080000) != 0)
				&& ((fnoLnIntruded.getValue() & 0x00000008) == 0)))
			return ends;

		SimpleProperty fln = (SimpleProperty) properties.getProperty((short) 459);

		// Weight comes from property 459 as is. Without it, 9525 is used only when 511 has both
		// bits set; otherwise the weight stays 0.
		int weight = 0;
		if (fln != null) {
			weight = fln.getValue();
		} else if (fnoLnIntruded != null) {
			if ((fnoLnIntruded.getValue() & 0x00080000) != 0) {
				if ((fnoLnIntruded.getValue() & 0x00000008) != 0) {
					weight = 9525;
				}
			}
		}

		// The width is written even when it is 0, but everything below is written only when the
		// weight is positive.
		ends.put(1801, WidthValue.of(WidthValue.EMUS, weight));

		if (weight > 0) {
			SimpleProperty fjoinStyle = (SimpleProperty) properties
					.getProperty((short) 461);
			// Property 461 is mapped through ValueMapper.toTextWrapMode and stored under 1802,
			// with SINGLE_LINE as the default.
			TextWrapMode joinStyle = (fjoinStyle == null) ? TextWrapMode.SINGLE_LINE
					: ValueMapper.toTextWrapMode((int) fjoinStyle.getValue());
			ends.put(1802, EnumProperty.of(joinStyle));

			SimpleProperty fdashStyle = (SimpleProperty) properties
					.getProperty((short) 462);
			LineDash dashStyle = (fdashStyle == null) ? LineDash.DEFAULT
					: ValueMapper.toLineDash((int) fdashStyle.getValue());
			ends.put(1803, dashStyle);

			// Property 449's presence decides whether the line color carries an opacity stop;
			// backAlpha is its alpha rescaled to 100000.
			SimpleProperty fFillBackFirst = (SimpleProperty) properties
					.getProperty((short) 449);
			int backAlpha = getAlphaPercent(properties, (short) 449);

			SimpleProperty fUseLineTexture = (SimpleProperty) properties
					.getProperty((short) 452);
			// Value 1 in property 452 selects a picture line from the blip that property 453
			// names; if that reference is missing or out of range, no 1804 entry is written.
			if (fUseLineTexture != null && fUseLineTexture.getValue() == 1) {
				SimpleProperty fLineTexturePattern = (SimpleProperty) properties
						.getProperty((short) 453);
				if (fLineTexturePattern != null && this.relations != null
						&& hasBlip(fLineTexturePattern.getValue())) {
					ImageRef imageRef = ValueMapper.toImageRef(((BlipEntry) this.relations
							.get(fLineTexturePattern.getValue() - 1)).getBlip());

					SimpleProperty fLineTexturePatternBlur = (SimpleProperty) properties
							.getProperty((short) 450);
					SimpleProperty fLineTextureTint = (SimpleProperty) properties
							.getProperty((short) 448);

					// Picture line colors default to DEFAULT_BACK and DEFAULT_FORE when properties
					// 450 and 448 are missing, and otherwise go through toColor with full alpha.
					ColorValue startColor = (fLineTexturePatternBlur == null) ? ColorValue.DEFAULT_BACK
							: ColorValue.fromRgb(toColor(
									fLineTexturePatternBlur.getValue(), 255).getValue());
					ColorValue endColor = (fLineTextureTint == null) ? ColorValue.DEFAULT_FORE
							: ColorValue.fromRgb(toColor(
									fLineTextureTint.getValue(), 255).getValue());

					ends.put(1804, new PictureFill(imageRef, startColor, endColor));
				}
			} else {
				// Solid line: the color comes from property 448, with alpha from 449 clamped as in
				// getAlpha; without 448 the default foreground color is used instead.
				SimpleProperty fc_ = (SimpleProperty) properties
						.getProperty((short) 448);
				if (fc_ != null) {
					SimpleProperty fca_ = (SimpleProperty) properties
							.getProperty((short) 449);
					int rgb = (fc_ == null) ? -16777216 : fc_.getValue();
					int alpha = (fca_ == null) ? 255 : (fca_.getValue() >> 8);
					alpha = (alpha >= 255) ? 255 : (alpha & 0xFF);
					Color color = toColor(rgb, alpha);
					// The FillStopValue opacity is attached only when property 449 exists, so a
					// line without it is written as a plain color.
					if (fFillBackFirst != null) {
						ends.put(1804, new ObjectRef(ColorValue.fromRgb(color
								.getValue()), FillStopValue.of(backAlpha)));
					} else {
						ends.put(
								1804,
								new ObjectRef(ColorValue.fromRgb(color
										.getValue())));
					}
				} else {
					if (fFillBackFirst != null) {
						ends.put(1804, new ObjectRef(ColorValue.DEFAULT_FORE,
								FillStopValue.of(backAlpha)));
					} else {
						ends.put(1804, new ObjectRef(ColorValue.DEFAULT_FORE));
					}
				}
			}

			// Start arrow type, width and length come from properties 464, 466 and 467, defaulting
			// to NONE, Medium and Medium; the end arrow repeats this with 465, 468 and 469.
			SimpleProperty fArrowheadsOK_ = (SimpleProperty) properties
					.getProperty((short) 464);
			ArrowType beforeType = (fArrowheadsOK_ == null) ? ArrowType.NONE
					: ValueMapper.toArrowType((int) fArrowheadsOK_.getValue());
			ends.put(1805, EnumProperty.of(beforeType));

			SimpleProperty fArrowheadWidthOK_ = (SimpleProperty) properties
					.getProperty((short) 466);
			ArrowWidth beforeWidth = (fArrowheadWidthOK_ == null) ? ArrowWidth.Medium
					: ValueMapper.toArrowWidth((int) fArrowheadWidthOK_.getValue());
			// The start arrow puts width under 1807 and length under 1806, while the end arrow
			// puts width under 1810 and length under 1809.
			ends.put(1807, EnumProperty.of(beforeWidth));

			SimpleProperty fArrowheadLengthOK_ = (SimpleProperty) properties
					.getProperty((short) 467);
			ArrowLength beforeLength = (fArrowheadLengthOK_ == null) ? ArrowLength.Medium
					: ValueMapper.toArrowLength((int) fArrowheadLengthOK_
							.getValue());
			ends.put(1806, EnumProperty.of(beforeLength));

			SimpleProperty fArrowheadsOK_1 = (SimpleProperty) properties
					.getProperty((short) 465);
			ArrowType afterType = (fArrowheadsOK_1 == null) ? ArrowType.NONE
					: ValueMapper.toArrowType((int) fArrowheadsOK_1.getValue());
			ends.put(1808, EnumProperty.of(afterType));

			SimpleProperty fArrowheadWidthOK_1 = (SimpleProperty) properties
					.getProperty((short) 468);
			ArrowWidth afterWidth = (fArrowheadWidthOK_1 == null) ? ArrowWidth.Medium
					: ValueMapper.toArrowWidth((int) fArrowheadWidthOK_1.getValue());
			ends.put(1810, EnumProperty.of(afterWidth));

			SimpleProperty fArrowheadLengthOK_1 = (SimpleProperty) properties
					.getProperty((short) 469);
			ArrowLength afterLength = (fArrowheadLengthOK_1 == null) ? ArrowLength.Medium
					: ValueMapper.toArrowLength((int) fArrowheadLengthOK_1
							.getValue());
			ends.put(1809, EnumProperty.of(afterLength));

			// Join style from property 470 defaults to Round and end cap from 471 to Flat; the
			// miter limit from 460 is taken as a raw value, defaulting to FillStopValue.DEFAULT.
			SimpleProperty fJoinStyle_ = (SimpleProperty) properties
					.getProperty((short) 470);
			LineJoin joinType = (fJoinStyle_ == null) ? LineJoin.Round
					: ValueMapper.toLineJoin((int) fJoinStyle_.getValue());
			ends.put(1811, EnumProperty.of(joinType));

			SimpleProperty fEndCapStyle = (SimpleProperty) properties
					.getProperty((short) 471);
			LineCap lineCap = (fEndCapStyle == null) ? LineCap.Flat : ValueMapper
					.toLineCap((int) fEndCapStyle.getValue());
			ends.put(1813, EnumProperty.of(lineCap));

			SimpleProperty fMiterLimit_ = (SimpleProperty) properties
					.getProperty((short) 460);
			ends.put(
					1812,
					(fMiterLimit_ == null) ? FillStopValue.DEFAULT : FillStopValue.of(
							fMiterLimit_.getValue()));
		}

		return ends;
	}

	/**
	 * Derives a solid fill color from properties 385, 386 and 447, or null when the flags in 447
	 * switch the fill off.
	 */
	private Color colorOf(ShapeOptions properties) {
		SimpleProperty fillColor = (SimpleProperty) properties
				.getProperty((short) 385);
		SimpleProperty fillFlags = (SimpleProperty) properties
				.getProperty((short) 447);
		SimpleProperty fillOpacity = (SimpleProperty) properties
				.getProperty((short) 386);

		// Bit 0x00100000 set with bit 0x10 clear in property 447 means no color at all; callers
		// then write no fill or a default one.
		if (fillFlags != null && ((fillFlags.getValue() & 0x00100000) != 0)
				&& ((fillFlags.getValue() & 0x00000010) == 0))
			return null;

		int flags = (fillFlags == null) ? 0 : fillFlags.getValue();

		int rgb;
		// With no property 385, the color is -1 when both flag bits are set and -16777216
		// otherwise; with property 385 present, its stored value is used.
		if (fillColor == null) {
			rgb = (fillFlags != null && ((fillFlags.getValue() & 0x00100000) != 0)
					&& ((fillFlags.getValue() & 0x00000010) != 0)) ? -1 : -16777216;
		} else if ((flags & 0x00100000) == 0 || (flags & 0x00000010) != 0) {
			rgb = fillColor.getValue();
		} else {
			rgb = -16777216;
		}

		// Opacity from property 386 is shifted right 8 and clamped as in getAlpha, so 0x8000
		// yields 128 and a missing property 255.
		int alpha = (fillOpacity == null) ? 255 : (fillOpacity.getValue() >> 8);
		alpha = (alpha >= 255) ? 255 : (alpha & 0xFF);

		// The color passes through toColor, so scheme indexes resolve and blue and red are
		// exchanged.
		return toColor(rgb, alpha);
	}

	/**
	 * Converts a group container whose first child is the group's own shape container. Its
	 * transform, including the child coordinate box, goes to a GroupShapeBuilder. The remaining
	 * children become member shapes.
	 */
	private Shape createGroup(ShapeContainer group) {
		Iterator children = group.childIterator();
		EscherRecord first = (EscherRecord) children.next();
		// A first child that is not a shape container with record id -4092 makes the whole group
		// convert to null.
		if (first instanceof ShapeContainer && -4092 == first.getRecordId()) {
			ShapeContainer groupShape = (ShapeContainer) first;

			GeneratorKey generatorKey = GeneratorKey.of(Shape.class,
					"03_Slide_Shape");
			if (this.context.getRegistry().getGenerator(generatorKey) == null) {
				this.context.getRegistry().register(generatorKey,
						new KeyGenerator(1L));
			}
			Key key = this.context.getRegistry().getGenerator(generatorKey).parse(String.valueOf(groupShape.getShapeId()));
			this.context.getRegistry().getGenerator(generatorKey).add(key);

			GroupShapeBuilder builder = new GroupShapeBuilder(key,
					groupShape.getShapeType());

			GeometryPropertyTable table = new GeometryPropertyTable();

			// A group shape without an option table keeps rotation 0; flips and the mirrored angle
			// follow the same rule as createTransformProps.
			int rotation = 0;
			ShapeOptions properties = groupShape.getOptions();
			if (properties != null) {
				rotation = getRotation(properties);
			}

			ShapeAtom anchor = groupShape.getShapeAtom();
			boolean flipH = (anchor.isFlipH());
			boolean flipV = (anchor.isFlipV());

			table.put(2002, BoolValue.of(flipH));
			table.put(2003, BoolValue.of(flipV));

			int angle = rotation;
			if (flipH && !flipV) {
				angle = 360 - rotation;
			} else if (!flipH && flipV) {
				angle = 360 - rotation;
			}

			table.put(2001, new IntegerValue(angle * 60000));

			// The child coordinate box from the group container goes under 2008 to 2011, with the
			// same 1587.5 scale and no quarter-turn swap.
			Bounds childRect = group.getGroupChildBounds();

			int childX = (int) (childRect.x * 1587.5f);
			int childY = (int) (childRect.y * 1587.5f);
			int childW = (int) (childRect.width * 1587.5f);
			int childH = (int) (childRect.height * 1587.5f);

			table.put(2008, WidthValue.of(WidthValue.EMUS, childX));
			table.put(2009, WidthValue.of(WidthValue.EMUS, childY));
			table.put(2010, WidthValue.of(WidthValue.EMUS, childW));
			table.put(2011, WidthValue.of(WidthValue.EMUS, childH));

			// The outer box comes from the group container's group bounds, not from the group
			// shape's own bounds, and is swapped for quarter turns like a single shape.
			Bounds rect = group.getGroupBounds();

			int x = (int) (rect.x * 1587.5f);
			int y = (int) (rect.y * 1587.5f);
			int w = (int) (rect.width * 1587.5f);
			int h = (int) (rect.height * 1587.5f);

			final int halfW = w / 2;
			final int halfH = h / 2;
			// a quarter turn swaps width and height around the same center
			if ((45 <= angle && angle < 135) || (225 <= angle && angle < 315)) {
				final int a = w + h;
				w = a - (h = a - h);
				x += (halfW - w / 2);
				y += (halfH - h / 2);
			}

			table.put(2004, WidthValue.of(WidthValue.EMUS, x));
			table.put(2005, WidthValue.of(WidthValue.EMUS, y));
			table.put(2006, WidthValue.of(WidthValue.EMUS, w));
			table.put(2007, WidthValue.of(WidthValue.EMUS, h));

			builder.setTransform(table);

			// The iterator has already consumed the group's own shape, so only members are visited
			// here.
			while (children.hasNext()) {
				EscherRecord child = (EscherRecord) children.next();
				// Each child gets the group as its parent before conversion.
				child.setParent(group);

				// Record id -4092 marks a shape and -4093 a nested group, which recurses; children
				// with other ids are skipped, as are members that convert to null.
				if (-4092 == child.getRecordId()) {
					Shape slideShape = createShape((ShapeContainer) child);
					if (slideShape != null) {
						builder.addShape(slideShape);
					}
				} else if (-4093 == child.getRecordId()) {
					Shape slideShape = createGroup((ShapeContainer) child);
					if (slideShape != null) {
						builder.addShape(slideShape);
					}
				}
			}

			// The group's own key is added before any member key, since it is parsed and added
			// before the loop.
			return (Shape) builder.build(this.context);
		}

		return null;
	}

	/**
	 * Reads property 4 and keeps the whole-degree part in its high 16 bits, reduced modulo 360,
	 * before ValueMapper.toDegrees.
	 */
	private static int getRotation(ShapeOptions properties) {
		SimpleProperty prop = (SimpleProperty) properties.getProperty((short) 4);
		int value = (prop == null) ? 0 : prop.getValue();
		// For example, 0x005A0000 gives 90, and 0x01C20000 (450) also gives 90; a negative value
		// shifts with its sign and stays negative after %.
		return (int) ValueMapper.toDegrees((float) ((value >> 16) % 360));
	}

	/**
	 * Builds a PictureShape from locks including noCrop, a group-property flag, the blip key with
	 * its crop rectangle, fill type, line and transform.
	 */
	private PictureShape createPicture(ShapeContainer shape) {
		GeneratorKey key1 = GeneratorKey.of(Shape.class,
				"03_Slide_Shape");
		if (this.context.getRegistry().getGenerator(key1) == null) {
			this.context.getRegistry().register(key1, new KeyGenerator(1L));
		}
		int shapeId = shape.getShapeId();
		Key key = this.context.getRegistry().getGenerator(key1).parse(String.valueOf(shapeId));
		this.context.getRegistry().getGenerator(key1).add(key);

		PictureShapeBuilder builder = new PictureShapeBuilder(key,
				shape.getShapeType());

		ShapeOptions properties = shape.getOptions();

		// Pictures add noCrop to the lock list; each Boolean is then applied as in createShape.
		List<LockType> locks = new ArrayList<LockType>();
		locks.add(LockType.noAdjustHandles);
		locks.add(LockType.noChangeArrowheads);
		locks.add(LockType.noChangeAspect);
		locks.add(LockType.noChangeShapeType);
		locks.add(LockType.noEditPoints);
		locks.add(LockType.noGroup);
		locks.add(LockType.noMove);
		locks.add(LockType.noResize);
		locks.add(LockType.noRotation);
		locks.add(LockType.noSlection);
		locks.add(LockType.noCrop);

		Map map = getLockFlags(locks, properties);

		for (Iterator i = map.keySet().iterator(); i.hasNext();) {
			LockType lock = (LockType) i.next();
			switch (lock) {
			case noAdjustHandles:
				builder.setNoAdjustHandles(((Boolean) map.get(lock)).booleanValue());
				break;
			case noChangeArrowheads:
				builder.setNoChangeArrowheads(((Boolean) map.get(lock)).booleanValue());
				break;
			case noChangeAspect:
				builder.setNoChangeAspect(((Boolean) map.get(lock)).booleanValue());
				break;
			case noChangeShapeType:
				builder.setNoChangeShapeType(((Boolean) map.get(lock)).booleanValue());
				break;
			case noEditPoints:
				builder.setNoEditPoints(((Boolean) map.get(lock)).booleanValue());
				break;
			case noGroup: {
				boolean value = ((Boolean) map.get(lock)).booleanValue();
				if (value) {
					builder.lockGroup();
				}
				break;
			}
			case noMove:
				builder.setNoMove(((Boolean) map.get(lock)).booleanValue());
				break;
			case noResize:
				builder.setNoResize(((Boolean) map.get(lock)).booleanValue());
				break;
			case noRotation:
				builder.setNoRotation(((Boolean) map.get(lock)).booleanValue());
				break;
			case noSlection:
				builder.setNoSelection(((Boolean) map.get(lock)).booleanValue());
				break;
			case noCrop:
				builder.setNoCrop(((Boolean) map.get(lock)).booleanValue());
				break;
			}
		}

		// Missing property 831 counts as true; otherwise its bit 0x08000000 decides.
		SimpleProperty v = (SimpleProperty) properties
				.getProperty((short) 831);
		builder.setGroupPropertyFlag(
				(v == null) ? true
						: ((v.getValue() & 0x08000000) != 0));

		// Property 260 holds a one-based picture id; without it the blip is set to null.
		SimpleProperty fPictureId = (SimpleProperty) properties
				.getProperty((short) 260);
		TwoPartProperty fillRef = null;
		if (fPictureId != null) {
			// The zero-based id keys idMap, which the caller shares, so all shapes showing one
			// picture resolve to one key.
			int pictureId = fPictureId.getValue() - 1;
			Key pictureKey = null;
			// An unseen id gets the next key from the page-data generator and is cached. If that
			// generator is not registered, the key stays null and nothing is cached, so a later
			// shape tries again.
			if (this.idMap.get(pictureId) == null) {
				if (this.context.getRegistry().getGenerator(
						PPTContext.pageDataType) != null) {
					pictureKey = this.context.getRegistry().getGenerator(PPTContext.pageDataType).next();
					this.idMap.put(new Integer(pictureId), pictureKey);
				}
			} else {
				pictureKey = (Key) this.idMap
						.get(pictureId);
			}

			// Crop sides come from properties 258 (left), 256 (top), 259 (right) and 257 (bottom),
			// so the RectValue order differs from the property numbering.
			SimpleProperty fCropFromLeft = (SimpleProperty) properties
					.getProperty((short) 258);
			SimpleProperty fCropFromTop = (SimpleProperty) properties
					.getProperty((short) 256);
			SimpleProperty fCropFromRight = (SimpleProperty) properties
					.getProperty((short) 259);
			SimpleProperty fCropFromBottom = (SimpleProperty) properties
					.getProperty((short) 257);

			// Each crop is a 16.16 fraction of the picture; 100000 is the whole of it.
			int cropFromLeft = (fCropFromLeft == null) ? 0
					: (int) (fCropFromLeft.getValue() * 100000L / 65536);
			// The long multiplication keeps the product from overflowing: 16384 becomes 25000 and
			// 32768 becomes 50000.
			int cropFromTop = (fCropFromTop == null) ? 0
					: (int) (fCropFromTop.getValue() * 100000L / 65536);
			int cropFromRight = (fCropFromRight == null) ? 0
					: (int) (fCropFromRight.getValue() * 100000L / 65536);
			int cropFromBottom = (fCropFromBottom == null) ? 0
					: (int) (fCropFromBottom.getValue() * 100000L / 65536);

			// The second rectangle is fixed at 100000 on every side.
			fillRef = new TwoPartProperty(pictureKey, new RectValue(
					cropFromLeft, cropFromTop, cropFromRight, cropFromBottom),
					new RectValue(100000, 100000, 100000, 100000));
		}
		builder.setBlip(fillRef);

		builder.setFillType(getFillType(properties));

		builder.setLine(getLineStyle(properties));

		builder.setTransform(createTransformProps(properties, shape));

		return (PictureShape) builder.build(this.context);
	}

	/**
	 * Builds a TextContentCache from locks including noTextEdit, a fill chosen by the fill-kind
	 * value, media info, line, text body properties, transform and geometry. When the shape has a
	 * matching persist record, its text is then pushed through the StyleConverter.
	 */
	private TextContentCache createAutoShape(ShapeContainer shape) {
		GeneratorKey key1 = GeneratorKey.of(Shape.class,
				"03_Slide_Shape");
		if (this.context.getRegistry().getGenerator(key1) == null) {
			this.context.getRegistry().register(key1, new KeyGenerator(1L));
		}
		int shapeId = shape.getShapeId();
		Key key = this.context.getRegistry().getGenerator(key1).parse(String.valueOf(shapeId));
		this.context.getRegistry().getGenerator(key1).add(key);
		TextContentCacheBuilder builder = new TextContentCacheBuilder(
				key, shape.getShapeType());

		ShapeOptions properties = shape.getOptions();

		// Text shapes add noTextEdit to the lock list and leave out noCrop.
		List<LockType> locks = new ArrayList<LockType>();
		locks.add(LockType.noAdjustHandles);
		locks.add(LockType.noChangeArrowheads);
		locks.add(LockType.noChangeAspect);
		locks.add(LockType.noChangeShapeType);
		locks.add(LockType.noEditPoints);
		locks.add(LockType.noGroup);
		locks.add(LockType.noMove);
		locks.add(LockType.noResize);
		locks.add(LockType.noRotation);
		locks.add(LockType.noSlection);
		locks.add(LockType.noTextEdit);

		Map map = getLockFlags(locks, properties);

		for (Iterator i = map.keySet().iterator(); i.hasNext();) {
			LockType lock = (LockType) i.next();
			switch (lock) {
			case noAdjustHandles:
				builder.setNoAdjustHandles(((Boolean) map.get(lock)).booleanValue());
				break;
			case noChangeArrowheads:
				builder.setNoChangeArrowheads(((Boolean) map.get(lock)).booleanValue());
				break;
			case noChangeAspect:
				builder.setNoChangeAspect(((Boolean) map.get(lock)).booleanValue());
				break;
			case noChangeShapeType:
				builder.setNoChangeShapeType(((Boolean) map.get(lock)).booleanValue());
				break;
			case noEditPoints:
				builder.setNoEditPoints(((Boolean) map.get(lock)).booleanValue());
				break;
			case noGroup: {
				boolean value = ((Boolean) map.get(lock)).booleanValue();
				if (value) {
					builder.lockGroup();
				}
				break;
			}
			case noMove:
				builder.setNoMove(((Boolean) map.get(lock)).booleanValue());
				break;
			case noResize:
				builder.setNoResize(((Boolean) map.get(lock)).booleanValue());
				break;
			case noRotation:
				builder.setNoRotation(((Boolean) map.get(lock)).booleanValue());
				break;
			case noSlection:
				builder.setNoSelection(((Boolean) map.get(lock)).booleanValue());
				break;
			case noTextEdit:
				builder.setNoTextEdit(((Boolean) map.get(lock)).booleanValue());
				break;
			}
		}

		builder.setFillType(getFillType(properties));

		// Property 386 decides whether fills carry an opacity stop; alphaBack is its alpha
		// rescaled to 100000, or 100000 when missing.
		SimpleProperty fillColor = (SimpleProperty) properties
				.getProperty((short) 386);

		int alphaBack = getAlphaPercent(properties, (short) 386);

		SimpleProperty fNoFillHitTest = (SimpleProperty) properties
				.getProperty((short) 384);
		SimpleProperty fNoFillSelected = (SimpleProperty) properties
				.getProperty((short) 385);

		// The fill kind n is property 384; when it is missing, n is 0 if property 385 exists and
		// -1 otherwise, and -1 or any unhandled value writes no fill.
		int n = (fNoFillHitTest == null) ? ((fNoFillSelected == null) ? -1
				: 0) : fNoFillHitTest.getValue();

		switch (n) {
		case 0: {
			// Solid fill: colorOf returns null when the fill flags switch the fill off, and then
			// no fill is set.
			Color color = colorOf(properties);
			if (null != color) {
				ObjectRef fill;
				if (fillColor != null) {
					fill = new ObjectRef(ColorValue.fromRgb(color.getValue()),
							FillStopValue.of(alphaBack));
				} else {
					fill = new ObjectRef(ColorValue.fromRgb(color.getValue()));
				}
				builder.setFill(fill);
			}
			break;
		}
		// Kind 1 tiles the blip named by property 390 with colors from 387 and 385, each
		// defaulting to the builder constants; an invalid reference sets no fill.
		case 1: {
			SimpleProperty textureId = (SimpleProperty) properties
					.getProperty((short) 390);
			if (textureId != null && relations != null
					&& hasBlip(textureId.getValue())) {
				ImageRef imageRef = ValueMapper.toImageRef(((BlipEntry) relations
						.get(textureId.getValue() - 1)).getBlip());

				SimpleProperty fillBlur = (SimpleProperty) properties
						.getProperty((short) 387);
				SimpleProperty fillTint = (SimpleProperty) properties
						.getProperty((short) 385);

				ColorValue startColor = (fillBlur == null) ? ColorValue.DEFAULT_BACK
						: ColorValue.fromRgb(toColor(fillBlur.getValue(), 255).getValue());
				ColorValue endColor = (fillTint == null) ? ColorValue.DEFAULT_FORE
						: ColorValue.fromRgb(toColor(fillTint.getValue(), 255).getValue());

				builder.setFill(new PictureFill(imageRef, startColor, endColor));
			}
			break;
		}
		// Kinds 2 and 3 reference the picture in property 390 by key through idMap, allocating and
		// caching a key as createPicture does.
		case 2:
		case 3: {
			SimpleProperty fPictureId = (SimpleProperty) properties
					.getProperty((short) 390);
			if (fPictureId != null) {
				int pictureId = fPictureId.getValue() - 1;
				Key pictureKey = null;
				if (this.idMap.get(pictureId) == null) {
					if (this.context.getRegistry().getGenerator(
							PPTContext.pageDataType) != null) {
						pictureKey = this.context.getRegistry().getGenerator(PPTContext.pageDataType).next();
						this.idMap.put(new Integer(pictureId), pictureKey);
					}
				} else {
					pictureKey = (Key) this.idMap
							.get(pictureId);
				}

				// Both rectangles are fixed: the source is 0 on each side and the other is 100000
				// on each side.
				RectValue source = new RectValue(0, 0, 0, 0);
				RectValue queryOffset = new RectValue(100000, 100000, 100000,
						100000);
				TwoPartProperty fillRef;
				// Kind 2 passes the extra true flag and kind 3 omits it; the opacity stop is
				// attached only when property 386 exists.
				if (fillColor != null) {
					if (2 == n) {
						fillRef = new TwoPartProperty(pictureKey, source,
								queryOffset, FillStopValue.of(alphaBack), true);
					} else {
						fillRef = new TwoPartProperty(pictureKey, source,
								queryOffset, FillStopValue.of(alphaBack));
					}
				} else {
					if (2 == n) {
						fillRef = new TwoPartProperty(pictureKey, source,
								queryOffset, null, true);
					} else {
						fillRef = new TwoPartProperty(pictureKey, source,
								queryOffset);
					}
				}

				builder.setFill(fillRef);
			}
			break;
		}
		// Kinds 4 and 6 produce no fill in this method.
		case 4: {
			break;
		}
		// Kind 5 is a rectangle-path PatternFill, with its fill-to rectangle worked out for type
		// 5.
		case 5: {
			PatternFill fill = createGradientFill(shape,
					FillPatternType.Rectangle, n);
			if (fill != null) {
				builder.setFill(fill);
			}
			break;
		}
		case 6: {
			break;
		}
		// Kind 7 is a linear GradientFill from createFillStops.
		case 7: {
			GradientFill fill = createFillStops(shape);
			if (fill != null) {
				builder.setFill(fill);
			}
			break;
		}
		// Kind 9 marks the shape as using the background fill without building any fill value.
		case 9: {
			builder.setBackgroundFill(true);
			break;
		}
		}

		// Media properties are written only for shapes whose client data has a media atom: type
		// under 2101, flag under 2103 and source under 2104.
		boolean hasText = (shape.getClientData() != null && shape.getClientData().getMedia() != null);

		if (hasText) {
			ClientData text = shape.getClientData();
			MediaProperties mediaProps = null;
			if (text != null) {
				MediaAtom mediaItem = text.getMedia();
				if (mediaItem != null) {
					mediaProps = new MediaProperties();
					mediaProps.put(
							2101,
							EnumProperty.of(ValueMapper
									.toMediaType(mediaItem.getType())));
					mediaProps.put(2103, FlagValue
							.of(mediaItem.getFlag()));
					mediaProps.put(2104, EnumProperty.of(ValueMapper
							.toMediaSource(mediaItem.getSource())));
				}
			}
			builder.setMedia(mediaProps);
		}

		builder.setLine(getLineStyle(properties));

		// Text body properties go under 1905 to 1919. Absent option properties fall back to
		// Horizontal flow, a false 1906, side insets of 91440 EMU, and top and bottom insets of
		// 45720 EMU.
		TextPropertyTable textProps = new TextPropertyTable();
		SimpleProperty fTextFlow = (SimpleProperty) properties
				.getProperty((short) 137);
		TextDirection direction = (fTextFlow == null) ? TextDirection.Horizontal
				: ValueMapper.toTextDirection((int) fTextFlow.getValue());
		textProps.put(1905, EnumProperty.of(direction));

		SimpleProperty fTextDirection = (SimpleProperty) properties
				.getProperty((short) 133);
		// Only the exact value 2 in property 133 sets 1906 to true.
		if (fTextDirection != null && 2 == fTextDirection.getValue()) {
			textProps.put(1906, BoolValue.TRUE);
		} else {
			textProps.put(1906, BoolValue.FALSE);
		}

		SimpleProperty dxTextLeft = (SimpleProperty) properties
				.getProperty((short) 129);
		textProps.put(1907,
				WidthValue.of(WidthValue.EMUS, (dxTextLeft == null) ? 91440 : dxTextLeft.getValue()));

		SimpleProperty dxTextTop = (SimpleProperty) properties
				.getProperty((short) 130);
		textProps.put(1908,
				WidthValue.of(WidthValue.EMUS, (dxTextTop == null) ? 45720 : dxTextTop.getValue()));

		SimpleProperty dxTextRight = (SimpleProperty) properties
				.getProperty((short) 131);
		textProps.put(1909,
				WidthValue.of(WidthValue.EMUS, (dxTextRight == null) ? 91440
						: dxTextRight.getValue()));

		SimpleProperty dyTextBottom = (SimpleProperty) properties
				.getProperty((short) 132);
		textProps.put(1910, WidthValue.of(WidthValue.EMUS,
				(dyTextBottom == null) ? 45720 : dyTextBottom.getValue()));

		// 1914 is true only when property 192 is absent; the array's contents are not read.
		ArrayProperty fillTextList = (ArrayProperty) properties.getProperty((short) 192);
		if (fillTextList != null) {
			textProps.put(1914, BoolValue.FALSE);
		} else {
			textProps.put(1914, BoolValue.TRUE);
		}

		// A positive property 189 sets 1918; a positive property 191 selects ShapeFix under 1919,
		// otherwise NoFix.
		SimpleProperty fFitTextToShape = (SimpleProperty) properties
				.getProperty((short) 189);
		if (fFitTextToShape != null && (fFitTextToShape.getValue() > 0)) {
			textProps.put(1918, BoolValue.TRUE);
		} else {
			textProps.put(1918, BoolValue.FALSE);
		}

		SimpleProperty WrapTextInShape = (SimpleProperty) properties
				.getProperty((short) 191);
		if (WrapTextInShape != null && (WrapTextInShape.getValue() > 0)) {
			textProps.put(1919, EnumProperty.of(AutoFitType.ShapeFix));
		} else {
			textProps.put(1919, EnumProperty.of(AutoFitType.NoFix));
		}

		builder.setTextProperties(textProps);

		// The transform uses the same rotation, flip and quarter-turn rules as every other shape.
		builder.setTransform(createTransformProps(properties, shape));

		// Record instance 0 builds custom geometry from the vertex and segment data, which is null
		// when either array is missing; any other instance uses the preset named by the shape
		// type.
		if (shape.getShapeAtom().getRecordInstance() == 0) {
			builder.setCustomGeometry(new CustomShapeGeometry(createGeometry(shape)));
		} else {
			builder.setPresetGeometry(new PresetShapeGeometry(new TaggedStringValue(
					ValueMapper.toTagName(shape.getShapeType()))));
		}

		// A persist record is sought only for shapes with a textbox, matched by shape id; the
		// first match wins.
		SlidePersistRecord persist = null;

		if (shape.getTextbox() != null) {
			persist = null;

			if (this.adjustments != null && this.adjustments.length > 0) {
				for (int i = 0; i != this.adjustments.length; i++) {
					if (this.adjustments[i].getShapeId() == shapeId) {
						persist = this.adjustments[i];
						break;
					}
				}
			}

			if (persist != null) {
				this.createPictureFill(shape, persist);
			}
		}

		TextContentCache slideShape = (TextContentCache) builder
				.build(this.context);

		// Text goes to the StyleConverter after the build because it reads the built shape's text
		// content, body properties and list style; layoutState exists only after load(), so this
		// path needs load() first.
		if (persist != null) {
			this.layoutState.writeText(slideShape.getTextContent());
			this.layoutState.setBodyProperties(slideShape.getBodyProperties());
			this.layoutState.setListStyle(slideShape.getListStyle());
			// convertTextRun runs last and receives whether the shape had media.
			this.layoutState.convertTextRun(persist, hasText);
		}

		return slideShape;
	}

	/**
	 * Turns the shape's vertex and segment-info arrays into a custom path, or returns null when
	 * either is missing.
	 */
	private static CustomGeometry createGeometry(ShapeContainer shape) {
		ShapeOptions properties = shape.getOptions();

		byte[] vertices = properties.getVertices();
		byte[] types = properties.getSegmentInfo();

		if (vertices != null && types != null) {
			CustomGeometryBuilder builder = new CustomGeometryBuilder();
			// The first little-endian short of each array is its entry count;
			// PathSegments.getEntry reads entries by index.
			short count = LittleEndianReader.readShort(vertices, 0);
			short count_ = LittleEndianReader.readShort(types, 0);
			int m = 0;
			int n = 0;
			// A single path is opened with normal fill and stroke on, and every segment is added
			// to it.
			builder.beginPath();
			builder.setFillMode(PathFillMode.Norm);
			builder.setStroke(true);

			SimpleProperty left = (SimpleProperty) properties
					.getProperty((short) 320);
			SimpleProperty top = (SimpleProperty) properties
					.getProperty((short) 321);
			SimpleProperty right = (SimpleProperty) properties
					.getProperty((short) 322);
			SimpleProperty bottom = (SimpleProperty) properties
					.getProperty((short) 323);

			// Path extent is right minus left and bottom minus top, from properties 320 to 323,
			// each defaulting to 0.
			double _left = (left == null) ? 0.0 : left.getValue();
			double _top = (top == null) ? 0.0 : top.getValue();
			double _right = (right == null) ? 0.0 : right.getValue();
			double _bottom = (bottom == null) ? 0.0 : bottom.getValue();

			double width = _right - _left;
			double height = _bottom - _top;
			// When both extents are zero or negative, the shape's bounds size is used unscaled; if
			// only one is non-positive, both are kept as computed.
			if (width <= 0 && height <= 0) {
				Bounds r = shape.getBounds();
				width = r.width;
				height = r.height;
			}

			builder.setWidth(width);
			builder.setHeight(height);

			// m indexes segment entries and n vertices; the loop ends when either runs out, so
			// extra segments or vertices are ignored.
			while (m < count_ && n < count) {
				byte[] type = PathSegments.getEntry(m, types);
				if (Arrays.equals(type, PathSegments.LINE_TO)) {
					byte[] v = PathSegments.getEntry(n++, vertices);
					// Each vertex entry holds x then y as little-endian shorts at offsets 0 and 2.
					short x = LittleEndianReader.readShort(v, 0);
					short y = LittleEndianReader.readShort(v, 2);
					builder.lineTo(new ConstantValue(x), new ConstantValue(y));
				} else if (Arrays.equals(type, PathSegments.MOVE_TO)) {
					byte[] v = PathSegments.getEntry(n++, vertices);
					short x = LittleEndianReader.readShort(v, 0);
					short y = LittleEndianReader.readShort(v, 2);
					builder.moveTo(new ConstantValue(x), new ConstantValue(y));
				} else if (Arrays.equals(type, PathSegments.QUAD_TO)) {
					// A quadratic segment consumes two vertices, read in order.
					byte[] v = PathSegments.getEntry(n++, vertices);
					short x1 = LittleEndianReader.readShort(v, 0);
					short y1 = LittleEndianReader.readShort(v, 2);

					v = PathSegments.getEntry(n++, vertices);
					short x2 = LittleEndianReader.readShort(v, 0);
					short y2 = LittleEndianReader.readShort(v, 2);

					builder.quadTo(new ConstantValue(x1), new ConstantValue(y1),
							new ConstantValue(x2), new ConstantValue(y2));
				} else if (Arrays.equals(type, PathSegments.LONG_CURVE_TO)
						|| Arrays.equals(type, PathSegments.LONG_CURVE_TO_ALT)) {
					// Long curves consume three vertices and two segment entries: the m++ below
					// plus the loop's own m++.
					byte[] v = PathSegments.getEntry(n++, vertices);
					short x1 = LittleEndianReader.readShort(v, 0);
					short y1 = LittleEndianReader.readShort(v, 2);

					v = PathSegments.getEntry(n++, vertices);
					short x2 = LittleEndianReader.readShort(v, 0);
					short y2 = LittleEndianReader.readShort(v, 2);

					v = PathSegments.getEntry(n++, vertices);
					short x3 = LittleEndianReader.readShort(v, 0);
					short y3 = LittleEndianReader.readShort(v, 2);

					builder.cubicTo(new ConstantValue(x1), new ConstantValue(y1),
							new ConstantValue(x2), new ConstantValue(y2),
							new ConstantValue(x3), new ConstantValue(y3));
					// this segment takes two entries of the segment info
					m++;
				} else if (Arrays.equals(type, PathSegments.CURVE_TO)) {
					// A plain curve consumes three vertices and one segment entry.
					byte[] v = PathSegments.getEntry(n++, vertices);
					short x1 = LittleEndianReader.readShort(v, 0);
					short y1 = LittleEndianReader.readShort(v, 2);

					v = PathSegments.getEntry(n++, vertices);
					short x2 = LittleEndianReader.readShort(v, 0);
					short y2 = LittleEndianReader.readShort(v, 2);

					v = PathSegments.getEntry(n++, vertices);
					short x3 = LittleEndianReader.readShort(v, 0);
					short y3 = LittleEndianReader.readShort(v, 2);

					builder.cubicTo(new ConstantValue(x1), new ConstantValue(y1),
							new ConstantValue(x2), new ConstantValue(y2),
							new ConstantValue(x3), new ConstantValue(y3));
				} else if (Arrays.equals(type, PathSegments.CURVE_PREFIX)) {
					// A curve prefix peeks at the next segment entry; only a following curve
					// consumes three vertices, and the peeked entry is skipped either way.
					byte[] type2 = PathSegments.getEntry(m + 1, types);
					if (Arrays.equals(type2, PathSegments.CURVE_TO)) {
						byte[] v = PathSegments.getEntry(n++, vertices);
						short x1 = LittleEndianReader.readShort(v, 0);
						short y1 = LittleEndianReader.readShort(v, 2);

						v = PathSegments.getEntry(n++, vertices);
						short x2 = LittleEndianReader.readShort(v, 0);
						short y2 = LittleEndianReader.readShort(v, 2);

						v = PathSegments.getEntry(n++, vertices);
						short x3 = LittleEndianReader.readShort(v, 0);
						short y3 = LittleEndianReader.readShort(v, 2);

						builder.cubicTo(new ConstantValue(x1), new ConstantValue(y1),
								new ConstantValue(x2), new ConstantValue(y2),
								new ConstantValue(x3), new ConstantValue(y3));
					}
					m++;
				} else if (Arrays.equals(type, PathSegments.COMMAND_PREFIX)) {
					// A command prefix also peeks ahead: a move reads one vertex only if one
					// remains, a close calls builder.close(), and the peeked entry is skipped.
					byte[] type2 = PathSegments.getEntry(m + 1, types);
					if (Arrays.equals(type2, PathSegments.MOVE_TO)) {
						if (n + 1 <= count) {
							byte[] v = PathSegments.getEntry(n++, vertices);
							short x1 = LittleEndianReader.readShort(v, 0);
							short y1 = LittleEndianReader.readShort(v, 2);
							builder.moveTo(new ConstantValue(x1), new ConstantValue(
									y1));
						}
					} else if (Arrays.equals(type2, PathSegments.CLOSE)) {
						builder.close();
					}
					m++;
				} else if (Arrays.equals(type, PathSegments.SKIP_POINT)) {
					// A skipped point consumes a vertex without drawing.
					n++;
				}

				// Every pass advances at least one segment entry, so unknown segment types are
				// passed over and the loop always moves on.
				m++;
			}

			return builder.build();
		}

		return null;
	}

	/**
	 * Builds a linear GradientFill from stops gathered as in createGradientFill, an angle from
	 * property 395, a stop layout chosen by property 396, and a scaled flag from the secondary
	 * options.
	 */
	private GradientFill createFillStops(ShapeContainer shape) {
		GradientFill fill = null;

		ShapeOptions properties = shape.getOptions();

		int[] colors = null;
		int[] alphas = null;
		float[] positions = null;
		int cnt = 0;
		GradientFillBuilder builder = new GradientFillBuilder();

		// Stop gathering repeats createGradientFill: array entries from property 407, or two
		// colors from 385 and 387 with alphas from 386 and 388.
		ArrayProperty array = (ArrayProperty) properties
				.getProperty((short) 407);
		if (array != null) {
			cnt = array.getCount();
			colors = new int[cnt];
			positions = new float[cnt];
			alphas = new int[cnt];
			Arrays.fill(alphas, 255);
			for (int i = 0; i != cnt; i++) {
				byte[] data = array.getElement(i);

				int ref = LittleEndianReader.readInt(data, 0);
				int pos = LittleEndianReader.readInt(data, 4);

				colors[i] = ref;
				positions[i] = pos / 65536.0f;
			}
		} else {
			SimpleProperty fc0_ = (SimpleProperty) properties
					.getProperty((short) 385);
			SimpleProperty fc1_ = (SimpleProperty) properties
					.getProperty((short) 387);
			SimpleProperty fca0 = (SimpleProperty) properties
					.getProperty((short) 386);
			SimpleProperty fca1 = (SimpleProperty) properties
					.getProperty((short) 388);

			colors = new int[2];

			colors[0] = (fc0_ == null) ? -16777216 : fc0_.getValue();

			SimpleProperty fShadeColorsTransparent = (SimpleProperty) properties
					.getProperty((short) 412);
			if (fShadeColorsTransparent != null) {
				boolean trans = fShadeColorsTransparent.getValue() > 0;
				if (trans) {
					colors[1] = -16777216;
				} else {
					colors[1] = (fc1_ == null) ? -1 : fc1_.getValue();
				}
			} else {
				colors[1] = (fc1_ == null) ? -1 : fc1_.getValue();
			}

			alphas = new int[2];

			alphas[0] = getAlpha(fca0);
			alphas[1] = getAlpha(fca1);

			positions = new float[2];

			positions[0] = 0.0f;
			positions[1] = 1.0f;
			cnt = 2;
		}

		if (cnt > 0) {
			SimpleProperty property = (SimpleProperty) properties
					.getProperty((short) 395);
			int angle = (property == null) ? 0 : property.getValue();

			// The angle's whole degrees sit in the high 16 bits; after % 360 the value can be
			// negative.
			angle >>= 16;
			angle %= 360;

			// Four angles are remapped before conversion: 0 to 90, -90 to 0, -135 to 45 and -45 to
			// 315; everything else passes through.
			switch (angle) {
			case 0:
				angle = 90;
				break;
			case -90:
				angle = 0;
				break;
			case -135:
				angle = 45;
				break;
			case -45:
				angle = 315;
				break;
			default:
				break;
			}

			// degrees is compared with 90 in the mirrored layouts and written as the fill angle.
			int degrees = (int) ValueMapper.toDegrees(angle);

			SimpleProperty fLinearShadeType = (SimpleProperty) properties
					.getProperty((short) 396);
			// Property 396 picks the layout: 100 keeps the stops as stored, 50 and -50 build
			// mirrored stops, any other present value adds none, and absence reverses the colors.
			if (fLinearShadeType != null) {
				int shadeType = fLinearShadeType.getValue();
				switch (shadeType) {
				case 100:
					if (2 == cnt) {
						builder.addPosition((int) (positions[0] * 1000 * 100));
						builder.addPosition((int) (positions[1] * 1000 * 100));

						builder.addColor(ColorValue.fromArgb(alphas[0],
								toColor(colors[0], 255).getValue()));
						builder.addColor(ColorValue.fromArgb(alphas[1],
								toColor(colors[1], 255).getValue()));
					} else {
						for (int i = 0; i != cnt; i++) {
							builder.addPosition((int) (positions[i] * 1000 * 100));
							builder.addColor(ColorValue.fromRgb(toColor(colors[i], 255)
									.getValue()));
						}
					}
					break;
				case 50:
					// With degrees 90 and two stops, positions 0, 50000 and 100000 get the first,
					// second and first color again, each with its own alpha.
					if (90 == degrees) {
						if (2 == cnt) {
							builder.addPosition((int) (positions[0] * 1000 * 100));
							builder.addPosition((int) (positions[1] / 2 * 1000
									* 100));
							builder.addPosition((int) (positions[1] * 1000 * 100));

							builder.addColor(ColorValue.fromArgb(alphas[0],
									toColor(colors[0], 255).getValue()));
							builder.addColor(ColorValue.fromArgb(alphas[1],
									toColor(colors[1], 255).getValue()));
							builder.addColor(ColorValue.fromArgb(alphas[0],
									toColor(colors[0], 255).getValue()));
						} else {
							// With more stops, the first half holds positions/2 in stored color
							// order and the second half positions/2 + 0.5 in reversed color order.
							// Stops at 0, 0.5 and 1 give 0, 25000 and 50000, then 50000, 75000 and
							// 100000.
							for (int i = 0; i != cnt; i++) {
								builder.addPosition((int) (positions[i] / 2 * 1000 * 100));
								builder.addColor(ColorValue.fromRgb(toColor(colors[i],
										255).getValue()));
							}
							for (int i = 0; i != cnt; i++) {
								builder.addPosition((int) ((positions[i] / 2 + 0.5)
										* 1000 * 100));
							}
							for (int i = cnt - 1; i >= 0; i--) {
								builder.addColor(ColorValue.fromRgb(toColor(colors[i],
										255).getValue()));
							}
						}
					} else {
						// At other angles the mirror is inverted: two stops become second, first
						// and second color, and longer lists run reversed in the first half and in
						// stored order in the second.
						if (2 == cnt) {
							builder.addPosition((int) (positions[0] * 1000 * 100));
							builder.addPosition((int) (positions[1] / 2 * 1000
									* 100));
							builder.addPosition((int) (positions[1] * 1000 * 100));

							builder.addColor(ColorValue.fromArgb(alphas[1],
									toColor(colors[1], 255).getValue()));
							builder.addColor(ColorValue.fromArgb(alphas[0],
									toColor(colors[0], 255).getValue()));
							builder.addColor(ColorValue.fromArgb(alphas[1],
									toColor(colors[1], 255).getValue()));
						} else {
							for (int i = 0; i != cnt; i++) {
								builder.addPosition((int) (positions[i] / 2 * 1000 * 100));
							}
							for (int i = cnt - 1; i >= 0; i--) {
								builder.addColor(ColorValue.fromRgb(toColor(colors[i],
										255).getValue()));
							}
							for (int i = 0; i != cnt; i++) {
								builder.addPosition((int) ((positions[i] / 2 + 0.5)
										* 1000 * 100));
								builder.addColor(ColorValue.fromRgb(toColor(colors[i],
										255).getValue()));
							}
						}
					}
					break;
				// Shade type -50 is the inverse of 50: at degrees 90 it uses the inverted order,
				// and at other angles the straight one.
				case -50:
					if (90 == degrees) {
						if (2 == cnt) {
							builder.addPosition((int) (positions[0] * 1000 * 100));
							builder.addPosition((int) (positions[1] / 2 * 1000
									* 100));
							builder.addPosition((int) (positions[1] * 1000 * 100));

							builder.addColor(ColorValue.fromArgb(alphas[1],
									toColor(colors[1], 255).getValue()));
							builder.addColor(ColorValue.fromArgb(alphas[0],
									toColor(colors[0], 255).getValue()));
							builder.addColor(ColorValue.fromArgb(alphas[1],
									toColor(colors[1], 255).getValue()));
						} else {
							for (int i = 0; i != cnt; i++) {
								builder.addPosition((int) (positions[i] / 2 * 1000 * 100));
							}
							for (int i = cnt - 1; i >= 0; i--) {
								builder.addColor(ColorValue.fromRgb(toColor(colors[i],
										255).getValue()));
							}
							for (int i = 0; i != cnt; i++) {
								builder.addPosition((int) ((positions[i] / 2 + 0.5)
										* 1000 * 100));
								builder.addColor(ColorValue.fromRgb(toColor(colors[i],
										255).getValue()));
							}
						}
					} else {
						if (2 == cnt) {
							builder.addPosition((int) (positions[0] * 1000 * 100));
							builder.addPosition((int) (positions[1] / 2 * 1000
									* 100));
							builder.addPosition((int) (positions[1] * 1000 * 100));

							builder.addColor(ColorValue.fromArgb(alphas[0],
									toColor(colors[0], 255).getValue()));
							builder.addColor(ColorValue.fromArgb(alphas[1],
									toColor(colors[1], 255).getValue()));
							builder.addColor(ColorValue.fromArgb(alphas[0],
									toColor(colors[0], 255).getValue()));
						} else {
							for (int i = 0; i != cnt; i++) {
								builder.addPosition((int) (positions[i] / 2 * 1000 * 100));
								builder.addColor(ColorValue.fromRgb(toColor(colors[i],
										255).getValue()));
							}
							for (int i = 0; i != cnt; i++) {
								builder.addPosition((int) ((positions[i] / 2 + 0.5)
										* 1000 * 100));
							}
							for (int i = cnt - 1; i >= 0; i--) {
								builder.addColor(ColorValue.fromRgb(toColor(colors[i],
										255).getValue()));
							}
						}
					}
					break;
				default:
					break;
				}
			} else {
				// Without property 396, colors are added last to first over positions in stored
				// order, as in createGradientFill.
				if (2 == cnt) {
					builder.addPosition((int) (positions[0] * 1000 * 100));
					builder.addPosition((int) (positions[1] * 1000 * 100));

					builder.addColor(ColorValue.fromArgb(alphas[1],
							toColor(colors[1], 255).getValue()));
					builder.addColor(ColorValue.fromArgb(alphas[0],
							toColor(colors[0], 255).getValue()));
				} else {
					for (int i = 0; i != cnt; i++) {
						builder.addPosition((int) (positions[i] * 1000 * 100));
					}
					for (int i = cnt - 1; i >= 0; i--) {
						builder.addColor(ColorValue.fromRgb(toColor(colors[i], 255)
								.getValue()));
					}
				}
			}

			// The angle is stored in 60000ths of a degree, so 90 becomes 5400000.
			builder.setAngle(new IntegerValue(degrees * 60000));

			// The scaled flag is set only when the shape has secondary options; it is true when
			// property 447 there has both bit 0x20 and bit 0x00200000 set.
			SecondaryShapeOptions background = shape.getSecondaryOptions();
			if (background != null) {
				SimpleProperty fShadeScaled = (SimpleProperty) background
						.getProperty((short) 447);
				boolean scaled = (fShadeScaled != null
						&& ((fShadeScaled.getValue() & 0x00000020) != 0) && ((fShadeScaled
						.getValue() & 0x00200000) != 0));
				builder.setScaled(BoolValue.of(scaled));
			}

			// Spread is always Clamp, and no fill is built when the array property has no
			// elements.
			builder.setSpreadMethod(EnumProperty.of(SpreadMethod.Clamp));

			fill = builder.build();
		}

		return fill;
	}

	/**
	 * Builds the background FillHolder. It returns null for a null shape, when no background shape
	 * was loaded, or when the shape's property 831 is missing or not positive. Otherwise the fill
	 * is read from the loaded background shape, not from the shape passed in.
	 */
	protected final FillHolder createFill(ShapeContainer shape) {
		FillHolder holder = null;

		if (shape == null) {
			return holder;
		}

		if (this.masterTree == null) {
			return holder;
		}

		ShapeOptions properties = shape.getOptions();
		ShapeOptions properties_ = this.masterTree.getOptions();

		SimpleProperty fBackground = (SimpleProperty) properties
				.getProperty((short) 831);
		if (fBackground != null && (fBackground.getValue() > 0)) {
			SimpleProperty fillType = (SimpleProperty) properties_
					.getProperty((short) 384);
			// Property 384 of the background shape selects the fill kind, 0 when missing.
			int type = (fillType == null) ? 0 : fillType.getValue();

			FillProperty resultFill = null;

			switch (type) {
			// A solid background always gets a fill: DEFAULT_FILL replaces a color that colorOf
			// switches off.
			case 0: {
				Color color = colorOf(properties_);
				if (null != color) {
					resultFill = new ObjectRef(ColorValue.fromRgb(color
							.getValue()));
				} else {
					resultFill = new ObjectRef(ColorValue.DEFAULT_FILL);
				}
				break;
			}
			// Kind 1 tiles the blip named by property 390 with colors from 387 and 385, leaving
			// the result null when the reference is invalid.
			case 1: {
				SimpleProperty fPictureId = (SimpleProperty) properties_
						.getProperty((short) 390);
				if (fPictureId != null && this.relations != null
						&& hasBlip(fPictureId.getValue())) {
					ImageRef imageRef = ValueMapper.toImageRef(((BlipEntry) this.relations
							.get(fPictureId.getValue() - 1)).getBlip());

					SimpleProperty fillBlur = (SimpleProperty) properties_
							.getProperty((short) 387);
					SimpleProperty fillTint = (SimpleProperty) properties_
							.getProperty((short) 385);

					ColorValue startColor = (fillBlur == null) ? ColorValue.DEFAULT_BACK
							: ColorValue.fromRgb(toColor(fillBlur.getValue(), 255)
									.getValue());
					ColorValue endColor = (fillTint == null) ? ColorValue.DEFAULT_FORE
							: ColorValue.fromRgb(toColor(fillTint.getValue(), 255)
									.getValue());

					resultFill = new PictureFill(imageRef, startColor, endColor);
				}
				break;
			}
			// Kinds 2 and 3 resolve the picture key through idMap as createPicture does, with
			// fixed rectangles and no opacity stop.
			case 2:
			case 3: {
				SimpleProperty fPictureId = (SimpleProperty) properties_
						.getProperty((short) 390);
				if (fPictureId != null) {
					int pictureId = fPictureId.getValue() - 1;
					Key pictureKey = null;
					if (this.idMap.get(pictureId) == null) {
						if (this.context.getRegistry().getGenerator(
								PPTContext.pageDataType) != null) {
							pictureKey = this.context.getRegistry().getGenerator(PPTContext.pageDataType).next();
							this.idMap.put(new Integer(pictureId), pictureKey);
						}
					} else {
						pictureKey = (Key) this.idMap
								.get(pictureId);
					}

					RectValue source = new RectValue(0, 0, 0, 0);
					RectValue queryOffset = new RectValue(100000, 100000,
							100000, 100000);
					if (2 == type) {
						resultFill = new TwoPartProperty(pictureKey, source,
								queryOffset, null, true);
					} else {
						resultFill = new TwoPartProperty(pictureKey, source,
								queryOffset);
					}
				}
				break;
			}
			case 4: {
				break;
			}
			// Kinds 5 and 6 both build a rectangle-path PatternFill; the kind passed on decides
			// the fill-to rectangle when all of properties 397 to 400 are set.
			case 5: {
				resultFill = createGradientFill(this.masterTree,
						FillPatternType.Rectangle, type);
				break;
			}
			case 6: {
				resultFill = createGradientFill(this.masterTree,
						FillPatternType.Rectangle, type);
				break;
			}
			// Kind 7 builds a linear GradientFill; kind 4 and unknown kinds leave the result null.
			case 7: {
				resultFill = createFillStops(this.masterTree);
				break;
			}
			}

			// The holder is created whenever property 831 is positive, even when no fill value was
			// produced, and then carries no fill shape.
			holder = new FillHolder(this.context, false);
			if (resultFill != null) {
				holder.setFillShape(resultFill);
			}
		}

		return holder;
	}

	/**
	 * Converts a slide's top-level group into a locked SlideGroupBuilder result whose members are
	 * the converted top-level shapes and groups.
	 */
	protected final ColorMap createSlideShape(ShapeGroup group) {
		GeneratorKey generatorKey = GeneratorKey.of(Shape.class,
				"03_Slide_Shape");
		if (this.context.getRegistry().getGenerator(generatorKey) == null) {
			this.context.getRegistry().register(generatorKey, new KeyGenerator(1L));
		}

		// The group's key comes from the root's group shape, or else from the first shape of its
		// group container; one of them must exist, since its id and type are read below.
		ShapeContainer top = group.getRoot();
		ShapeContainer techshape = top.getGroupShape();

		if (techshape == null) {
			if (top.getGroupContainer() != null && top.getGroupContainer().getFirstShape() != null) {
				techshape = top.getGroupContainer().getFirstShape();
			}
		}

		Key key = this.context.getRegistry().getGenerator(generatorKey).parse(String.valueOf(techshape.getShapeId()));
		this.context.getRegistry().getGenerator(generatorKey).add(key);
		SlideGroupBuilder builder = new SlideGroupBuilder(key,
				techshape.getShapeType());

		// The slide group is fixed in place: no ungroup, rotation, aspect change, move, resize or
		// selection, and lockGroup is applied.
		builder.setProperty(NullProperty.getInstance()).setNoUngroup(true).setNoRotate(true)
				.setNoChangeAspect(true).lockGroup().setNoMove(true).setNoResize(true)
				.setNoSelection(true);

		// As in createGroup, the first child is the group's own shape; it is consumed here, and
		// members are visited only when it is a shape container with record id -4092.
		Iterator slideiter = top.getGroupContainer().childIterator();
		EscherRecord spawn = (EscherRecord) slideiter.next();
		if (spawn instanceof ShapeContainer
				&& -4092 == spawn.getRecordId()) {
			while (slideiter.hasNext()) {
				spawn = (EscherRecord) slideiter.next();

				// Shapes (-4092) go through createShape and groups (-4093) through createGroup;
				// other records and null results are skipped.
				if (-4092 == spawn.getRecordId()) {
					ShapeContainer shape = (ShapeContainer) spawn;
					Shape slideShape = createShape(shape);
					if (slideShape != null) {
						builder.addShape(slideShape);
					}
				} else if (-4093 == spawn.getRecordId()) {
					ShapeContainer shape = (ShapeContainer) spawn;
					Shape slideShape = createGroup(shape);
					if (slideShape != null) {
						builder.addShape(slideShape);
					}
				}
			}
		}

		// The built result is cast to ColorMap for the caller.
		return (ColorMap) builder.build(this.context);
	}

	/**
	 * Fills the conversion state for slideIndex. It must run before createSlideShape or
	 * createFill, which read the fields set here, and text shapes also need the StyleConverter
	 * created at the end.
	 */
	public final void load() {

		// The document container supplies the fill table used by lookupIndex, the color table and
		// the blip list; each field is left unchanged when its source is missing.
		PartName documentContainerName = new PartName("/", "DocumentContainer");
		if (this.documents.hasEntity(documentContainerName)) {
			Record document = ((RecordWrapper) this.documents
					.getEntity(documentContainerName)).getRecord();
			if (document instanceof DocumentContainer) {
				DocumentContainer documentContainer = (DocumentContainer) document;
				if (documentContainer.getFillTable() != null) {
					this.fillTable = documentContainer.getFillTable();
				}
				if (documentContainer.getColorTable() != null) {
					this.colorTable = documentContainer.getColorTable();
				}
				// Blip entries come from the drawing group's blip store; any missing link leaves
				// relations null, so every blip reference then fails hasBlip.
				if (documentContainer.getDrawingGroupContainer() != null
						&& documentContainer.getDrawingGroupContainer().getDrawingGroup() != null
						&& documentContainer.getDrawingGroupContainer().getDrawingGroup().getBlipStore() != null) {
					ShapeContainer group = documentContainer.getDrawingGroupContainer().getDrawingGroup().getBlipStore();
					if (group != null) {
						this.relations = group.getBlipEntries();
					}
				}
			}
		}

		// If a SlideContainer exists for this index, it is read as a slide; otherwise the index
		// names a MainMasterContainer, handled in the final branch.
		PartName slideContainerName = new PartName("/", "SlideContainer",
				this.slideIndex);
		if (this.documents.hasEntity(slideContainerName)) {
			Record slide = ((RecordWrapper) this.documents
					.getEntity(slideContainerName)).getRecord();
			if (slide instanceof SlideContainer) {
				SlideContainer slideObj = (SlideContainer) slide;
				if (slideObj.getDrawing() != null) {
					// Persist records and the drawing container come from the slide's own drawing.
					this.adjustments = slideObj.getDrawing().getPersistRecords();
					if (slideObj.getDrawing().getDrawingContainer() != null) {
						this.slideTree = slideObj.getDrawing().getDrawingContainer()
								.getSolverContainer();
					}
				}
				SlideAtomInfo atom = slideObj.getSlideInfo();

				// The slide's master id is turned into a persist id. Styles come from the
				// MainMasterContainer with that id, or, when none exists, from the master of the
				// SlideContainer with that id.
				int slideLayoutId = lookupIndex(atom.getMasterId());
				PartName slideLayoutContainerName = new PartName(
						"/",
						"MainMasterContainer",
						slideLayoutId);
				if (this.documents.hasEntity(slideLayoutContainerName)) {
					Record slideLayout = ((RecordWrapper) this.documents
							.getEntity(slideLayoutContainerName)).getRecord();
					if (slideLayout instanceof SlideListContainer) {
						SlideListContainer slideLayoutObj = (SlideListContainer) slideLayout;
						if (slideLayoutObj.getStyles() != null) {
							this.styles = slideLayoutObj.getStyles();
						}
					}
				} else {
					PartName slideContainerName_ = new PartName("/",
							"SlideContainer", slideLayoutId);
					if (this.documents.hasEntity(slideContainerName_)) {
						Record slide_ = ((RecordWrapper) this.documents
								.getEntity(slideContainerName_)).getRecord();
						if (slide_ instanceof SlideContainer) {
							SlideContainer slideObj_ = (SlideContainer) slide_;
							if (slideObj_.getSlideInfo() != null) {
								PartName mainMasterContainerName = new PartName(
										"/",
										"MainMasterContainer",
										lookupIndex(slideObj_.getSlideInfo().getMasterId()));
								if (this.documents
										.hasEntity(mainMasterContainerName)) {
									Record main = ((RecordWrapper) this.documents
											.getEntity(mainMasterContainerName))
											.getRecord();
									if (main instanceof SlideListContainer) {
										SlideListContainer mainObj = (SlideListContainer) main;
										if (mainObj.getStyles() != null) {
											this.styles = mainObj.getStyles();
										}
									}
								}
							}
						}
					}
				}

				// A slide that does not follow the master scheme takes its own color scheme and,
				// if present, its own background shape.
				if (!atom.followsMasterScheme()) {
					this.colorMap = slideObj.getColorScheme();
					if (slideObj.getDrawing() != null && slideObj.getDrawing().getDrawingContainer() != null) {
						if (slideObj.getDrawing().getDrawingContainer().getBackgroundShape() != null) {
							this.masterTree = slideObj.getDrawing().getDrawingContainer()
									.getBackgroundShape();
						}
					}
				} else {
					// Otherwise the scheme and background come from the master: the
					// MainMasterContainer with the looked-up id, or a SlideContainer with that id
					// if no such master part exists.
					int masterId = lookupIndex(atom.getMasterId());

					PartName masterDocumentContainerName = new PartName(
							"/",
							"MainMasterContainer",
							masterId);
					if (this.documents.hasEntity(masterDocumentContainerName)) {
						Record masterDocument = ((RecordWrapper) this.documents
								.getEntity(masterDocumentContainerName))
								.getRecord();
						if (masterDocument instanceof SlideListContainer) {
							SlideListContainer masterDocumentContainer = (SlideListContainer) masterDocument;
							this.colorMap = masterDocumentContainer.getColorScheme();
							if (masterDocumentContainer.getDrawing() != null
									&& masterDocumentContainer.getDrawing().getDrawingContainer() != null) {
								if (masterDocumentContainer.getDrawing().getDrawingContainer().getBackgroundShape() != null) {
									this.masterTree = masterDocumentContainer
											.getDrawing().getDrawingContainer()
											.getBackgroundShape();
								}
							}
						}
					} else {
						PartName masterDocumentContainerName_ = new PartName(
								"/",
								"SlideContainer",
								masterId);
						if (this.documents
								.hasEntity(masterDocumentContainerName_)) {
							Record masterDocument_ = ((RecordWrapper) this.documents
									.getEntity(masterDocumentContainerName_))
									.getRecord();
							if (masterDocument_ instanceof SlideContainer) {
								SlideContainer masterDocumentContainer_ = (SlideContainer) masterDocument_;
								this.colorMap = masterDocumentContainer_
										.getColorScheme();
								if (masterDocumentContainer_.getDrawing() != null
										&& masterDocumentContainer_.getDrawing()
												.getDrawingContainer() != null) {
									if (masterDocumentContainer_.getDrawing()
											.getDrawingContainer().getBackgroundShape() != null) {
										this.masterTree = masterDocumentContainer_
												.getDrawing().getDrawingContainer()
												.getBackgroundShape();
									}
								}
							}
						}
					}
				}

			}
		} else {
			// An index without a slide container is read as a MainMasterContainer, which supplies
			// persist records, drawing container, styles, color scheme and background; no
			// hasEntity check guards this lookup, so the part must exist.
			PartName mainContainerName = new PartName("/", "MainMasterContainer",
					this.slideIndex);
			Record mainDocument = ((RecordWrapper) this.documents
					.getEntity(mainContainerName)).getRecord();
			if (mainDocument instanceof SlideListContainer) {
				SlideListContainer mainDocumentContainer = (SlideListContainer) mainDocument;
				if (mainDocumentContainer.getDrawing() != null) {
					this.adjustments = mainDocumentContainer.getDrawing().getPersistRecords();
					if (mainDocumentContainer.getDrawing().getDrawingContainer() != null) {
						this.slideTree = mainDocumentContainer
								.getDrawing().getDrawingContainer()
								.getSolverContainer();
					}
				}
				if (mainDocumentContainer.getStyles() != null) {
					this.styles = mainDocumentContainer.getStyles();
				}
				this.colorMap = mainDocumentContainer.getColorScheme();
				if (mainDocumentContainer.getDrawing() != null
						&& mainDocumentContainer.getDrawing().getDrawingContainer() != null) {
					if (mainDocumentContainer.getDrawing().getDrawingContainer().getBackgroundShape() != null) {
						this.masterTree = mainDocumentContainer.getDrawing()
								.getDrawingContainer().getBackgroundShape();
					}
				}
			}
		}
		// The master cache is rebuilt from all documents on every load. A new StyleConverter then
		// receives the color table, scheme and styles gathered above, any of which may be null.
		this.masterCache = new MasterCacheBuilder(this.context)
				.build(this.documents);
		this.layoutState = new StyleConverter(this.slideIndex, this.masterCache);
		this.layoutState.setStyleSheet(this.colorTable);
		this.layoutState.setColorScheme(this.colorMap);
		this.layoutState.setLevels(this.styles);
	}

}
