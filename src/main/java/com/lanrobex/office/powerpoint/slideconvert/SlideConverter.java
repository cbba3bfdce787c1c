/*
 * Turns the drawing records of one slide or main master of a binary presentation into
 * presentation-model shapes. loadSlide must run first: it pulls the document, slide and master
 * records out of recordStore into the protected fields (shape tree, placeholders, master
 * placeholder entries, color scheme, background shape) and creates slideBuilder, which the
 * converters read later. convertRootShape then walks the top group and hands each child either to
 * convertShape or to convertGroup. convertShape builds connectors itself, passes pictures to
 * convertPicture and every other shape type to convertTextShape, while convertGroup recurses into
 * nested groups. Every converter takes a key for the shape id from a per-slide generator in the
 * context's key store, and reads lock flags, fill, line, transform and geometry from the shape's
 * property table through shared helpers. Picture indices go through the shared blipKeys map, so an
 * index seen before reuses its image key.
 */
package com.lanrobex.office.powerpoint.slideconvert;

import com.lanrobex.office.art.geometry.VertexData;
import com.lanrobex.office.art.graphics.ArtColor;
import com.lanrobex.office.art.util.Rect2;
import com.lanrobex.office.art.drawing.records.ArtPropertyTable;
import com.lanrobex.office.art.records.escher.ArtShapeFlags;
import com.lanrobex.office.art.records.escher.BlipStoreEntry;
import com.lanrobex.office.art.records.escher.ClientData;
import com.lanrobex.office.art.records.escher.ConnectorRule;
import com.lanrobex.office.art.records.escher.EscherContainer;
import com.lanrobex.office.art.records.escher.EscherRecord;
import com.lanrobex.office.art.records.escher.SecondaryPropertyTable;
import com.lanrobex.office.art.records.props.ArtBlipProperty;
import com.lanrobex.office.art.records.props.ArtIntProperty;
import com.lanrobex.office.powerpoint.PPTContext;
import com.lanrobex.office.powerpoint.binary.ppt.records.base.BlipEntry;
import com.lanrobex.office.powerpoint.binary.ppt.records.document.DocumentContainer;
import com.lanrobex.office.powerpoint.binary.ppt.records.document.lists.SlideList;
import com.lanrobex.office.powerpoint.binary.ppt.records.document.lists.SlideListEntry;
import com.lanrobex.office.powerpoint.binary.ppt.records.document.lists.SlideTextEntry;
import com.lanrobex.office.powerpoint.textrecords.PlaceholderAtom;
import com.lanrobex.office.powerpoint.binary.ppt.records.placeholder.PlaceholderEntry;
import com.lanrobex.office.powerpoint.textrecords.SlideAtom;
import com.lanrobex.office.powerpoint.binary.ppt.records.placeholder.TextPlaceholder;
import com.lanrobex.office.powerpoint.binary.ppt.records.slide.ColorScheme;
import com.lanrobex.office.powerpoint.binary.ppt.records.slide.DrawingContainer;
import com.lanrobex.office.powerpoint.binary.ppt.records.slide.MainMasterContainer;
import com.lanrobex.office.powerpoint.binary.ppt.records.slide.SlideContainer;
import com.lanrobex.office.powerpoint.binary.ppt.records.slide.SlideInfoAtom;
import com.lanrobex.office.powerpoint.binary.ppt.records.text.TextBoxAtom;
import com.lanrobex.office.powerpoint.binary.ppt.util.ByteReader;
import com.lanrobex.office.powerpoint.path.FillMode;
import com.lanrobex.office.powerpoint.path.PathHolder;
import com.lanrobex.office.powerpoint.path.PathWrapper;
import com.lanrobex.office.powerpoint.d.geometry.GeometryBuilder;
import com.lanrobex.office.powerpoint.geometry.custom.GeometryValue;
import com.lanrobex.office.powerpoint.d.geometry.ShapeGeometry;
import com.lanrobex.office.powerpoint.util.ClassKey;
import com.lanrobex.office.powerpoint.util.Key;
import com.lanrobex.office.powerpoint.util.KeyGenerator;
import com.lanrobex.office.powerpoint.model.shape.ConnectorShape;
import com.lanrobex.office.powerpoint.elements.ConnectorShapeBuilder;
import com.lanrobex.office.powerpoint.elements.GroupShape;
import com.lanrobex.office.powerpoint.elements.GroupShapeBuilder;
import com.lanrobex.office.powerpoint.model.shape.PictureShape;
import com.lanrobex.office.powerpoint.elements.PictureShapeBuilder;
import com.lanrobex.office.powerpoint.elements.Shape;
import com.lanrobex.office.powerpoint.model.shape.ShapeBuilder;
import com.lanrobex.office.powerpoint.elements.ShapeStyleHolder;
import com.lanrobex.office.powerpoint.elements.TextContent;
import com.lanrobex.office.powerpoint.elements.TextContentBuilder;
import com.lanrobex.office.powerpoint.elements.ThemeRef;
import com.lanrobex.office.powerpoint.styles.values.PatternFill;
import com.lanrobex.office.powerpoint.style.BaseProperty;
import com.lanrobex.office.powerpoint.style.BooleanProperty;
import com.lanrobex.office.powerpoint.style.Color2;
import com.lanrobex.office.powerpoint.style.EnumValue2;
import com.lanrobex.office.powerpoint.props.GradientFill;
import com.lanrobex.office.powerpoint.style.GradientOffset;
import com.lanrobex.office.powerpoint.style.IndexValue;
import com.lanrobex.office.powerpoint.props.LineDashStyle;
import com.lanrobex.office.powerpoint.style.LineStyle;
import com.lanrobex.office.powerpoint.style.LinearGradientSpec;
import com.lanrobex.office.powerpoint.style.NoLine;
import com.lanrobex.office.powerpoint.style.PathDescriptor;
import com.lanrobex.office.powerpoint.style.PathGradientSpec;
import com.lanrobex.office.powerpoint.props.PercentValue;
import com.lanrobex.office.powerpoint.style.PictureFill;
import com.lanrobex.office.powerpoint.props.PlaceholderStyle;
import com.lanrobex.office.powerpoint.style.ShapeRegistry;
import com.lanrobex.office.powerpoint.style.SolidFill;
import com.lanrobex.office.powerpoint.props.StyleProperties;
import com.lanrobex.office.powerpoint.props.TextAnchorProperties;
import com.lanrobex.office.powerpoint.props.TextBodyProperties;
import com.lanrobex.office.powerpoint.props.TextDirectionHolder;
import com.lanrobex.office.powerpoint.style.VisualBuilder;
import com.lanrobex.office.powerpoint.style.Width;
import com.lanrobex.office.powerpoint.styles.values.ArrowHeadType;
import com.lanrobex.office.powerpoint.styles.values.ArrowLength;
import com.lanrobex.office.powerpoint.styles.values.ArrowWidth;
import com.lanrobex.office.powerpoint.styles.values.CompoundLineType;
import com.lanrobex.office.powerpoint.props.values.GradientPathType;
import com.lanrobex.office.powerpoint.styles.values.LineCapStyle;
import com.lanrobex.office.powerpoint.styles.values.LineJoinStyle;
import com.lanrobex.office.powerpoint.styles.values.ResizeMode;
import com.lanrobex.office.powerpoint.styles.values.TextDirection;
import com.lanrobex.office.powerpoint.props.values.TextureSource;
import com.lanrobex.office.powerpoint.styles.values.TileMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Converts the shapes of one binary PowerPoint slide (or master) into the presentation model.
 */
public abstract class SlideConverter {
    // picture index -> key of the registered image
    protected Map blipKeys;
    /**
     * Index of the slide, or of the main master when no slide record has it. loadSlide uses it as
     * the part index, buildPlaceholderFill picks text entries with it, and each key-generator name
     * starts with it. So slide 2 gets generators such as "203_Slide_TextShape", separate from
     * those of other slides.
     */
    protected int slideIndex;
    /**
     * Holds the key store where the per-slide key generators are registered and from which image
     * keys are drawn; it is also handed to every builder's build call.
     */
    protected PPTContext context;
    /**
     * Source of all parsed records, looked up by PartName; loadSlide only checks for and reads
     * parts, it never adds any.
     */
    protected EntityManager recordStore;
    /**
     * Color scheme of the slide, or of its master when the slide follows the master scheme.
     * resolveColor looks up scheme references in it, and it is handed to SlideBuilder and
     * FillBuilder. It stays null when no scheme was found, and scheme references then pass through
     * unresolved.
     */
    protected ColorScheme background;
    /**
     * Shape tree of the slide or master drawing; convertShape searches its direct children for the
     * ConnectorRule of each connector.
     */
    protected EscherContainer shapeTree;
    /**
     * Background shape of the slide or of its master; buildBackgroundStyle takes every fill
     * property from this container's table.
     */
    protected EscherContainer masterTree;
    /**
     * Placeholder records of the slide or master drawing, matched to text shapes by shape id in
     * convertTextShape.
     */
    protected TextPlaceholder[] placeholders;
    /**
     * Placeholder entries of the governing main master; buildPlaceholderFill selects among them by
     * type, and SlideBuilder receives them too.
     */
    protected PlaceholderEntry[] blipFills;
    /**
     * Master list of the document. resolveSchemeIndex searches its entries to turn a master id
     * into a persist index, so it must be set before any slide or master lookup in loadSlide.
     */
    protected SlideList colorScheme;
    /**
     * Slide list of the document; buildPlaceholderFill reads the text entries of this slide from
     * it, and SlideBuilder receives it.
     */
    protected SlideList colorMapping;
    /**
     * Created at the end of loadSlide. convertTextShape registers each placeholder-linked text
     * shape on it, so converting before loadSlide would find it null.
     */
    protected SlideBuilder slideBuilder;
    /**
     * Master data read by MasterMapReader from the whole record store, handed to SlideBuilder and
     * FillBuilder.
     */
    protected Map masterMap;
    /**
     * Entries of the document's blip store; texture fills index into it with 1-based indices taken
     * from the shape properties.
     */
    protected List bulletSchemes;
    protected List pendingShapes = new ArrayList();

    /**
     * Only stores references; no record is read until loadSlide. The blipKeys map is shared with
     * the caller and filled in place as converters meet new picture indices, so passing one map to
     * several converters makes them reuse each other's image keys.
     */
    public SlideConverter(int slideIndex, PPTContext context, Map blipKeys, EntityManager recordStore) {
        this.slideIndex = slideIndex;
        this.context = context;
        this.recordStore = recordStore;
        this.blipKeys = blipKeys;
    }

    /**
     * Reads the slide (or master) records together with the document and master records
     * that the conversion of its shapes needs.
     */
    public final void loadSlide() {
        // The document container supplies the master list that resolveSchemeIndex needs below, the
        // slide list and the blip-store entries. Each is taken only when present, so a missing
        // part leaves its field null.
        PartName partName = new PartName("/", "DocumentContainer");
        if (recordStore.contains(partName)) {
            PartWrapper wrapper = (PartWrapper) recordStore.get(partName);
            BlipEntry imported = wrapper.getRecord();
            // A part holding a record of another class is ignored, leaving the fields unchanged.
            if (imported instanceof DocumentContainer) {
                DocumentContainer document = (DocumentContainer) imported;
                if (document.getMasterList() != null)
                    colorScheme = document.getMasterList();
                if (document.getSlideList() != null)
                    colorMapping = document.getSlideList();
                EscherContainer pt;
                if (document.getEnvironment() != null
                        && document.getEnvironment().getDrawingGroup() != null
                        && document.getEnvironment().getDrawingGroup().getBlipStore() != null) {
                    pt = document.getEnvironment().getDrawingGroup().getBlipStore();
                    if (pt != null)
                        bulletSchemes = pt.getEntries();
                }
            }
        }

        // A SlideContainer at this index means a normal slide; when none exists, the else branch
        // treats slideIndex as the index of a main master.
        PartName partName1 = new PartName("/", "SlideContainer", slideIndex);
        if (recordStore.contains(partName1)) {
            PartWrapper wrapper = (PartWrapper) recordStore.get(partName1);
            BlipEntry imported = wrapper.getRecord();
            if (imported instanceof SlideContainer) {
                SlideContainer slide = (SlideContainer) imported;
                if (slide.getDrawing() != null) {
                    // Placeholders and the shape tree come from the slide's own drawing; either
                    // stays null when the drawing or its container is absent.
                    placeholders = slide.getDrawing().getPlaceholders();
                    if (slide.getDrawing().getDrawingContainer() != null) {
                        shapeTree = slide.getDrawing().getDrawingContainer().getShapeTree();
                    }
                }
                SlideInfoAtom slideInfo = slide.getSlideAtom();
                // The slide names its master by id, and resolveSchemeIndex maps that id to the
                // persist index used for the part lookups. It gives -1 when the master list is
                // missing or lacks the id, and the lookups below then use -1 as their index.
                int i = resolveSchemeIndex(slideInfo.getMasterId());
                // Placeholder entries come from the main master at that index when it exists;
                // otherwise the index is taken to name another slide, handled in the else branch.
                PartName partName2 = new PartName("/", "MainMasterContainer", i);
                if (recordStore.contains(partName2)) {
                    PartWrapper wrapper2 = (PartWrapper) recordStore.get(partName2);
                    BlipEntry imported2 = wrapper2.getRecord();
                    if (imported2 instanceof MainMasterContainer) {
                        MainMasterContainer master = (MainMasterContainer) imported2;
                        if (master.getBlipFills() != null) {
                            blipFills = master.getBlipFills();
                        }
                    }
                } else {
                    // the master may itself be a slide that follows a main master
                    PartName partName3 = new PartName("/", "SlideContainer", i);
                    if (recordStore.contains(partName3)) {
                        PartWrapper wrapper3 = (PartWrapper) recordStore.get(partName3);
                        BlipEntry imported3 = wrapper3.getRecord();
                        if (imported3 instanceof SlideContainer) {
                            SlideContainer parent = (SlideContainer) imported3;
                            if (parent.getSlideAtom() != null) {
                                // Only one level of indirection is followed here: the parent
                                // slide's own master id is resolved and that main master's
                                // placeholder entries are used. A parent whose master index names
                                // yet another slide gives no entries.
                                int parentIndex = resolveSchemeIndex(parent.getSlideAtom().getMasterId());
                                PartName parentMasterPart = new PartName("/", "MainMasterContainer", parentIndex);
                                if (recordStore.contains(parentMasterPart)) {
                                    BlipEntry parentImported = ((PartWrapper) recordStore.get(parentMasterPart)).getRecord();
                                    if (parentImported instanceof MainMasterContainer) {
                                        MainMasterContainer parentMaster = (MainMasterContainer) parentImported;
                                        if (parentMaster.getBlipFills() != null) {
                                            blipFills = parentMaster.getBlipFills();
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // A slide that does not follow the master scheme keeps its own color scheme and
                // background shape. Otherwise both come from the master, looked up below the same
                // way as the placeholder entries.
                if (!slideInfo.followsMasterScheme()) {
                    background = slide.getColorScheme();
                    if (slide.getDrawing() != null &&
                            slide.getDrawing().getDrawingContainer() != null &&
                            slide.getDrawing().getDrawingContainer().getBackgroundShape() != null) {
                        masterTree = slide.getDrawing().getDrawingContainer().getBackgroundShape();
                    }
                } else {
                    // Resolves the same master id as above, so schemeIndex equals i.
                    int schemeIndex = resolveSchemeIndex(slideInfo.getMasterId());
                    PartName partName4 = new PartName("/", "MainMasterContainer", schemeIndex);
                    if (recordStore.contains(partName4)) {
                        PartWrapper wrapper4 = (PartWrapper) recordStore.get(partName4);
                        BlipEntry imported4 = wrapper4.getRecord();
                        if (imported4 instanceof MainMasterContainer) {
                            MainMasterContainer master = (MainMasterContainer) imported4;
                            background = master.getColorScheme();
                            if (master.getDrawing() != null &&
                                    master.getDrawing().getDrawingContainer() != null &&
                                    master.getDrawing().getDrawingContainer().getBackgroundShape() != null) {
                                masterTree = master.getDrawing().getDrawingContainer().getBackgroundShape();
                            }
                        }
                    } else {
                        // Used when the index names a slide rather than a main master: that
                        // slide's scheme and background shape are taken, without following its own
                        // master further.
                        PartName partName5 = new PartName("/", "SlideContainer", schemeIndex);
                        if (recordStore.contains(partName5)) {
                            PartWrapper wrapper5 = (PartWrapper) recordStore.get(partName5);
                            BlipEntry imported5 = wrapper5.getRecord();
                            if (imported5 instanceof SlideContainer) {
                                SlideContainer s2 = (SlideContainer) imported5;
                                background = s2.getColorScheme();
                                if (s2.getDrawing() != null &&
                                        s2.getDrawing().getDrawingContainer() != null &&
                                        s2.getDrawing().getDrawingContainer().getBackgroundShape() != null) {
                                    masterTree = s2.getDrawing().getDrawingContainer().getBackgroundShape();
                                }
                            }
                        }
                    }
                }
            }
        } else {
            // Here slideIndex names a main master, so the shape tree, placeholders, placeholder
            // entries, color scheme and background shape all come from that one record.
            PartName partName6 = new PartName("/", "MainMasterContainer", slideIndex);
            PartWrapper wrapper6 = (PartWrapper) recordStore.get(partName6);
            BlipEntry imported6 = wrapper6.getRecord();
            if (imported6 instanceof MainMasterContainer) {
                MainMasterContainer master = (MainMasterContainer) imported6;
                if (master.getDrawing() != null) {
                    placeholders = master.getDrawing().getPlaceholders();
                    if (master.getDrawing().getDrawingContainer() != null) {
                        shapeTree = master.getDrawing().getDrawingContainer().getShapeTree();
                    }
                }
                if (master.getBlipFills() != null) {
                    blipFills = master.getBlipFills();
                }
                background = master.getColorScheme();
                if (master.getDrawing() != null &&
                        master.getDrawing().getDrawingContainer() != null &&
                        master.getDrawing().getDrawingContainer().getBackgroundShape() != null) {
                    masterTree = master.getDrawing().getDrawingContainer().getBackgroundShape();
                }
            }
        }

        // Runs after the record lookups and reads the masters of the whole record store on every
        // call of loadSlide.
        masterMap = new MasterMapReader(context).readMasters(recordStore);

        // SlideBuilder is created last so it receives the final slide list, color scheme and
        // placeholder entries chosen above; any of them may be null at this point.
        slideBuilder = new SlideBuilder(slideIndex, masterMap);
        slideBuilder.setSlideList(colorMapping);
        slideBuilder.setColorScheme(background);
        slideBuilder.setPlaceholderEntries(blipFills);
    }

    /**
     * Builds a style carrying the fill of the background shape, for shapes that have
     * the placeholder property set.
     */
    protected final ShapeStyleHolder buildBackgroundStyle(EscherContainer parent) {
        // Returns null when either container is missing, or when property 831 of the given shape
        // is absent or not positive. Only that property is read from the shape itself; every fill
        // property below comes from the background shape's table.
        if (parent == null)
            return null;
        if (masterTree == null)
            return null;
        ArtPropertyTable sp = masterTree.getProperties();
        boolean addStyle = false;
        ArtIntProperty p = (ArtIntProperty) parent.getProperties().getProperty(831);
        if (p != null && p.getValue() > 0)
            addStyle = true;

        if (addStyle) {
            BaseProperty fill = null;
            ArtIntProperty pf = (ArtIntProperty) sp.getProperty(384);
            // A missing property 384 counts as type 0, a solid fill. Types without a case below,
            // such as 4 or 8, leave fill null, and the returned style then carries no fill.
            int type = pf == null ? 0 : pf.getValue();
            switch (type) {

                case 0: {
                    // colorFor returns null when the background's flags mark it unfilled;
                    // Color2.DEFAULT is used then.
                    ArtColor color = colorFor(sp);
                    fill = new SolidFill(color == null ? Color2.DEFAULT : Color2.fromRgb(color.getRgb()));
                    break;
                }

                case 1: {
                    // Texture: look the picture up in the blip store.
                    ArtIntProperty pfx = (ArtIntProperty) sp.getProperty(390);
                    // The blip-store index is 1-based: a value of 3 selects entry 2. A value of 0
                    // or one beyond the list size leaves fill null.
                    if (pfx != null && bulletSchemes != null
                            && pfx.getValue() > 0 && pfx.getValue() <= bulletSchemes.size()) {
                        int index = pfx.getValue() - 1;
                        TextureSource path = ShapeMapper.toTextureSource(((BlipStoreEntry) bulletSchemes.get(index)).getBlip());
                        ArtIntProperty pff = (ArtIntProperty) sp.getProperty(387);
                        ArtIntProperty pc = (ArtIntProperty) sp.getProperty(385);
                        // The picture fill's two colors come from properties 387 and 385, resolved
                        // with full alpha 255, defaulting to white and black.
                        Color2 from = pff == null ? Color2.WHITE : Color2.fromRgb(resolveColor(pff.getValue(), 255).getRgb());
                        Color2 to = pc == null ? Color2.BLACK : Color2.fromRgb(resolveColor(pc.getValue(), 255).getRgb());
                        fill = new PictureFill(path, from, to);
                    }
                    break;
                }

                case 2:
                case 3: {
                    // Explicit blip
                    ArtIntProperty ptx = (ArtIntProperty) sp.getProperty(390);
                    if (ptx != null) {
                        // Picture indices are 1-based, so a value of 4 uses key 3 in blipKeys.
                        // get(nx) autoboxes nx to an Integer, matching the keys stored with new
                        // Integer. A new image key is drawn and stored only when the IMAGE_KEY
                        // generator is registered; otherwise key stays null and the fill is built
                        // with a null key.
                        int nx = ptx.getValue() - 1;
                        Key key = null;
                        if (null == blipKeys.get(nx)) {
                            if (context.keyStore().generator(PPTContext.IMAGE_KEY) != null) {
                                key = context.keyStore().generator(PPTContext.IMAGE_KEY).next();
                                blipKeys.put(new Integer(nx), key);
                            }
                        } else {
                            key = (Key) blipKeys.get(nx);
                        }

                        // Every explicit blip uses the same pair of offsets, zero and 100000 on
                        // each side; no crop properties are read here.
                        GradientOffset a = new GradientOffset(0, 0, 0, 0);
                        GradientOffset b = new GradientOffset(100000, 100000, 100000, 100000);
                        // Type 2 alone uses the five-argument constructor, with a null alpha and
                        // the flag true; type 3 uses the three-argument one.
                        if (2 == type)
                            fill = new ShapeRegistry(key, a, b, null, true);
                        else
                            fill = new ShapeRegistry(key, a, b);
                    }
                    break;
                }

                case 5: {
                    // Types 5 and 6 both build a rectangle-path gradient. They differ only through
                    // fillType, which buildGradientFill consults when all four of properties 397
                    // to 400 are present and property 831 is positive.
                    fill = buildGradientFill(masterTree, GradientPathType.Rectangle, type);
                    break;
                }

                case 6: {
                    fill = buildGradientFill(masterTree, GradientPathType.Rectangle, type);
                    break;
                }

                case 7: {
                    // Type 7 builds a path gradient from the background shape's properties; a null
                    // result leaves the style without fill.
                    fill = buildPathGradient(masterTree);
                    break;
                }
            }

            // The style is returned even when no fill could be built, so callers get a non-null
            // style whenever property 831 allowed one.
            ShapeStyleHolder style2 = new ShapeStyleHolder(context, false);
            if (fill != null)
                style2.setFill(fill);
            return style2;
        }

        return null;
    }

    /**
     * Builds the locked root group of the slide from a DrawingContainer. The shape record is the
     * container's own shape or, failing that, the group's shape, and its id picks the key from the
     * per-slide root generator. Children are read only when the group's first record is a -4092
     * container, and the built shape is cast to ThemeRef.
     */
    protected final ThemeRef convertRootShape(DrawingContainer isp) {
        // For slideIndex 3 the generator name is "303_Slide_RootShape". The generator is
        // registered lazily with start value 1, and every later call for this slide reuses it.
        ClassKey classKey = ClassKey.of(ThemeRef.class, String.valueOf(slideIndex) + "03_Slide_RootShape");
        if (null == context.keyStore().generator(classKey)) {
            context.keyStore().register(classKey, new KeyGenerator(1L));
        }

        EscherContainer visual = isp.getEscherContainer();

        EscherContainer shape = visual.getShape();
        if (shape == null && visual.getGroupContainer() != null && visual.getGroupContainer().getGroupShape() != null)
            shape = visual.getGroupContainer().getGroupShape();

        // The key is looked up for the shape id as a string and then marked as used in the same
        // generator.
        Key key = context.keyStore().generator(classKey).keyFor(String.valueOf(shape.getShapeId()));
        context.keyStore().generator(classKey).markUsed(key);

        ShapeBuilder builder = new ShapeBuilder(key, shape.getShapeName());

        // The root gets no outline and every lock that ShapeBuilder offers here.
        builder.setOutline(NoLine.getInstance()).setNoUngroup(true).setNoRotate(true).setNoChangeAspect(true)
                .setNoGroup().setNoMove(true).setNoResize(true).setNoSelection(true);

        // next() is called without a hasNext() check, so the group container must hold at least
        // one record.
        Iterator iterator = visual.getGroupContainer().childIterator();
        EscherRecord record = (EscherRecord) iterator.next();
        // the first child is the group's own shape record
        if (record instanceof EscherContainer && -4092 == record.getRecordType()) {
            while (iterator.hasNext()) {
                EscherRecord child = (EscherRecord) iterator.next();
                // Only two record types become children: -4092 containers go through convertShape
                // and -4093 containers through convertGroup. Other records are skipped and null
                // results are dropped, so a child that cannot be converted simply disappears.
                if (-4092 == child.getRecordType()) {
                    Shape converted = convertShape((EscherContainer) child);
                    if (converted != null)
                        builder.addChild(converted);
                } else if (-4093 == child.getRecordType()) {
                    Shape subshape = convertGroup((EscherContainer) child);
                    if (subshape != null)
                        builder.addChild(subshape);
                }
            }
        }

        return (ThemeRef) builder.build(context);
    }

    /**
     * Dispatches on the shape type: 32 to 40 are built here as connectors, 75 goes to
     * convertPicture, and every other type, including 0, goes to convertTextShape. A null return
     * means the caller leaves the shape out.
     */
    private Shape convertShape(EscherContainer shape) {
        switch (shape.getFlags().getShapeType()) {
            case 32:
            case 33:
            case 34:
            case 35:
            case 36:
            case 37:
            case 38:
            case 39:
            case 40: {
                // connectors
                ArtPropertyTable sp = shape.getProperties();
                // A connector without a property table is dropped.
                if (sp == null) {
                    return null;
                }
                // Connectors have their own per-slide generator; the key is taken for the shape id
                // and marked used, as for the other shape kinds.
                ClassKey classKey = ClassKey.of(ConnectorShape.class, String.valueOf(slideIndex) + "03_Slide_ConnectionShape");
                if (null == context.keyStore().generator(classKey)) {
                    context.keyStore().register(classKey, new KeyGenerator(1L));
                }
                int shapeId = shape.getShapeId();
                Key key = context.keyStore().generator(classKey).keyFor(String.valueOf(shapeId));
                context.keyStore().generator(classKey).markUsed(key);
                ConnectorShapeBuilder builder = new ConnectorShapeBuilder(key, shape.getShapeName());

                // The list decides which entries collectLockFlags computes; noCrop and noTextEdit
                // are not requested for connectors, so their cases never arise below.
                List<LockFlag> enums = new ArrayList<LockFlag>();
                enums.add(LockFlag.noAdjustHandles);
                enums.add(LockFlag.noChangeArrowheads);
                enums.add(LockFlag.noChangeAspect);
                enums.add(LockFlag.noChangeShapeType);
                enums.add(LockFlag.noEditPoints);
                enums.add(LockFlag.noGroup);
                enums.add(LockFlag.noMove);
                enums.add(LockFlag.noResize);
                enums.add(LockFlag.noRotation);
                enums.add(LockFlag.noSlection);

                Map<LockFlag, Boolean> map = collectLockFlags(enums, sp);
                // HashMap iteration order is unspecified, so each case applies one flag on its own
                // without relying on another having been set first.
                for (LockFlag fl : map.keySet()) {
                    switch (fl) {
                        case noAdjustHandles:
                            builder.setNoAdjustHandles(map.get(fl));
                            break;
                        case noChangeArrowheads:
                            builder.setNoChangeArrowheads(map.get(fl));
                            break;
                        case noChangeAspect:
                            builder.setNoChangeAspect(map.get(fl));
                            break;
                        case noChangeShapeType:
                            builder.setNoChangeShapeType(map.get(fl));
                            break;
                        case noEditPoints:
                            builder.setNoEditPoints(map.get(fl));
                            break;
                        case noGroup:
                            map.get(fl).booleanValue();
                            builder.setNoGroup();
                            break;
                        case noMove:
                            builder.setNoMove(map.get(fl));
                            break;
                        case noResize:
                            builder.setNoResize(map.get(fl));
                            break;
                        case noRotation:
                            builder.setNoRotation(map.get(fl));
                            break;
                        case noSlection:
                            builder.setNoSelection(map.get(fl));
                            break;
                        default:
                            break;
                    }
                }

                // Pattern fill, line and transform come from the same helpers used for pictures
                // and text shapes, all reading this shape's table.
                builder.setPatternFill(buildFlags(sp));
                builder.setLine(buildLineProperties(sp));
                builder.setTransform(buildTransform(sp, shape));
                // The preset geometry is named by ShapeMapper from the stored shape name.
                String name = ShapeMapper.toPresetName(shape.getShapeName());
                Map paramMap = collectAdjustValues(sp, name);
                if (paramMap != null && paramMap.size() > 0)
                    builder.setGeometry(new PathHolder(new PathDescriptor(name)));
                else
                    builder.setGeometry(new PathHolder(new PathDescriptor(name)));

                // find the rule that connects this connector to other shapes
                ConnectorRule rule = null;
                // Connection rules are direct children of the slide's shape tree. The first rule
                // whose connector id equals this shape's id wins, and a connector without one gets
                // no connections.
                if (shapeTree != null && shapeTree.getChildRecords().size() > 0) {
                    int size = shapeTree.getChildRecords().size();
                    for (int i = 0; i != size; i++) {
                        EscherRecord child = shapeTree.getChild(i);
                        if (child instanceof ConnectorRule && ((ConnectorRule) child).getConnectorId() == shapeId) {
                            rule = (ConnectorRule) child;
                            break;
                        }
                    }
                    if (rule != null) {
                        int startId = rule.getStartShapeId();
                        int startSite = rule.getStartSite();
                        int endId = rule.getEndShapeId();
                        int endSite = rule.getEndSite();
                        // Connected shapes are keyed through a separate "03_Slide_Shape" generator
                        // by their shape ids, and these keys are only looked up, not marked used.
                        ClassKey shapeClassKey = ClassKey.of(Shape.class, String.valueOf(slideIndex) + "03_Slide_Shape");
                        if (null == context.keyStore().generator(shapeClassKey)) {
                            context.keyStore().register(shapeClassKey, new KeyGenerator(1L));
                        }
                        Key startKey = context.keyStore().generator(shapeClassKey).keyFor(String.valueOf(startId));
                        Key endKey = context.keyStore().generator(shapeClassKey).keyFor(String.valueOf(endId));
                        // The connection sites are passed through unchanged from the rule.
                        builder.setStartConnection(startKey, startSite);
                        builder.setEndConnection(endKey, endSite);
                    }
                }
                return builder.build(context);
            }

            case 75:
                return convertPicture(shape);

            default:
                return convertTextShape(shape);
        }
    }

    /**
     * Converts a -4093 group container. Its first record must be a -4092 container carrying the
     * group's id, name, rotation and flips; otherwise null is returned and the whole group,
     * children included, is dropped. The transform gets the child coordinate space from the child
     * anchor and the outer bounds from the anchor. The remaining records are converted like the
     * root's children, with nested groups recursing.
     */
    private Shape convertGroup(EscherContainer group) {
        Iterator i = group.childIterator();
        EscherRecord record = (EscherRecord) i.next();
        if (record instanceof EscherContainer && -4092 == record.getRecordType()) {
            EscherContainer shape = (EscherContainer) record;

            ClassKey classKey = ClassKey.of(GroupShape.class, String.valueOf(slideIndex) + "03_Slide_GroupShape");
            if (null == context.keyStore().generator(classKey)) {
                context.keyStore().register(classKey, new KeyGenerator(1L));
            }

            Key key = context.keyStore().generator(classKey).keyFor(String.valueOf(shape.getShapeId()));
            context.keyStore().generator(classKey).markUsed(key);

            GroupShapeBuilder result = new GroupShapeBuilder(key, shape.getShapeName());
            StyleProperties builder = new StyleProperties();

            // Rotation stays 0 when the group shape has no property table.
            int aszotch = 0;
            ArtPropertyTable sp = shape.getProperties();
            if (sp != null) {
                aszotch = getRotation(sp);
            }

            ArtShapeFlags flags;
            flags = shape.getFlags();
            boolean flipx = flags.isFlipHorizontal();
            boolean flipy = flags.isFlipVertical();
            builder.set(2002, BooleanProperty.of(flipx));
            builder.set(2003, BooleanProperty.of(flipy));

            // The angle is mirrored when exactly one of the flips is set, so 30 degrees with only
            // a horizontal flip becomes 330. With both flips or neither, it is kept.
            if (flipx && !flipy) {
                aszotch = 360 - aszotch;
            } else if (!flipx && flipy) {
                aszotch = 360 - aszotch;
            }

            // The angle is written as degrees times 60000, so 90 becomes 5400000.
            builder.set(2001, new IndexValue(aszotch * 60000));

            // child coordinate space
            Rect2 a = group.getChildAnchor();
            // Anchor values are multiplied by 1587.5 and truncated toward zero, so an x of 100
            // becomes 158750. The child anchor fills properties 2008 to 2011 without the
            // quarter-turn swap applied to the outer bounds.
            int x = (int) (a.x * 1587.5F);
            int y = (int) (a.y * 1587.5F);
            int w = (int) (a.width * 1587.5F);
            int h = (int) (a.height * 1587.5F);
            builder.set(2008, Width.of(2, x));
            builder.set(2009, Width.of(2, y));
            builder.set(2010, Width.of(2, w));
            builder.set(2011, Width.of(2, h));

            // The outer bounds use the group's anchor with the same scale, and only these are
            // swapped for quarter turns.
            a = group.getAnchor();
            x = (int) (a.x * 1587.5F);
            y = (int) (a.y * 1587.5F);
            w = (int) (a.width * 1587.5F);
            h = (int) (a.height * 1587.5F);
            // The center uses integer division, so an odd width loses half a unit. It is computed
            // before any swap so the swapped box keeps the same center.
            int cx = x + w / 2;
            int cy = y + h / 2;

            // a quarter turn swaps width and height around the center
            if ((45 <= aszotch && aszotch < 135) || (225 <= aszotch && aszotch < 315)) {
                // The swap needs no temporary: with w 400 and h 100, nw is 500, h becomes 400 and
                // w becomes 100, and then x and y are moved so the box stays centered. It applies
                // for angles 45 to 134 and 225 to 314.
                int nw = w + h;
                h = nw - h;
                w = nw - h;
                x = cx - w / 2;
                y = cy - h / 2;
            }

            builder.set(2004, Width.of(2, x));
            builder.set(2005, Width.of(2, y));
            builder.set(2006, Width.of(2, w));
            builder.set(2007, Width.of(2, h));

            result.setTransform(builder);

            while (i.hasNext()) {
                EscherRecord child = (EscherRecord) i.next();
                // Pass on the parent group
                child.setParent(group);
                // Children are converted as in convertRootShape, and each nested group recurses
                // with no depth limit.
                if (-4092 == child.getRecordType()) {
                    Shape shape2 = convertShape((EscherContainer) child);
                    if (shape2 != null)
                        result.addChild(shape2);
                } else if (-4093 == child.getRecordType()) {
                    Shape subgroup = convertGroup((EscherContainer) child);
                    if (subgroup != null)
                        result.addChild(subgroup);
                }
            }

            return result.build(context);
        }
        return null;
    }

    /**
     * Converts a picture shape, dropping it when it has no property table or no property 260. The
     * blip reference in property 260 goes through the shared blipKeys map, and crop values become
     * the first offset of the blip fill. Lock flags, shape flag, pattern fill, line and transform
     * are read from the same table.
     */
    private PictureShape convertPicture(EscherContainer shape) {
        ArtPropertyTable sp = shape.getProperties();
        if (sp == null) {
            return null;
        }

        // Picture has blipId
        if ((ArtIntProperty) sp.getProperty(260) == null)
            return null;

        ClassKey classKey = ClassKey.of(PictureShape.class, String.valueOf(slideIndex) + "03_Slide_PictureShape");
        if (null == context.keyStore().generator(classKey)) {
            context.keyStore().register(classKey, new KeyGenerator(1L));
        }

        Key key = context.keyStore().generator(classKey).keyFor(String.valueOf(shape.getShapeId()));
        context.keyStore().generator(classKey).markUsed(key);

        PictureShapeBuilder result = new PictureShapeBuilder(key, shape.getShapeName());

        // Pictures also request noCrop, which only this converter applies.
        List<LockFlag> enums = new ArrayList<LockFlag>();
        enums.add(LockFlag.noAdjustHandles);
        enums.add(LockFlag.noChangeArrowheads);
        enums.add(LockFlag.noChangeAspect);
        enums.add(LockFlag.noChangeShapeType);
        enums.add(LockFlag.noEditPoints);
        enums.add(LockFlag.noGroup);
        enums.add(LockFlag.noMove);
        enums.add(LockFlag.noResize);
        enums.add(LockFlag.noRotation);
        enums.add(LockFlag.noSlection);
        enums.add(LockFlag.noCrop);

        Map<LockFlag, Boolean> map = collectLockFlags(enums, sp);
        for (LockFlag fl : map.keySet()) {
            switch (fl) {
                case noAdjustHandles:
                    result.setNoAdjustHandles(map.get(fl));
                    break;
                case noChangeArrowheads:
                    result.setNoChangeArrowheads(map.get(fl));
                    break;
                case noChangeAspect:
                    result.setNoChangeAspect(map.get(fl));
                    break;
                case noChangeShapeType:
                    result.setNoChangeShapeType(map.get(fl));
                    break;
                case noEditPoints:
                    result.setNoEditPoints(map.get(fl));
                    break;
                case noGroup:
                    map.get(fl).booleanValue();
                    result.setNoGroup();
                    break;
                case noMove:
                    result.setNoMove(map.get(fl));
                    break;
                case noResize:
                    result.setNoResize(map.get(fl));
                    break;
                case noRotation:
                    result.setNoRotation(map.get(fl));
                    break;
                case noSlection:
                    result.setNoSelection(map.get(fl));
                    break;
                case noCrop:
                    result.setNoCrop(map.get(fl).booleanValue());
                    break;
                default:
                    break;
            }
        }

        ArtIntProperty p = (ArtIntProperty) sp.getProperty(831);
        // When property 831 is absent the flag defaults to true. Otherwise only bit 0x08000000
        // counts, so 0x08000001 gives true and 0x00000001 gives false.
        result.setShapeFlag(p == null ? true : (p.getValue() & 0x08000000) != 0);

        ArtIntProperty pob = (ArtIntProperty) sp.getProperty(260);
        ShapeRegistry bf = null;

        if (pob != null) {
            // Same key lookup as for explicit blip fills: a property value of 1 maps to blipKeys
            // entry 0, and a new image key is stored only when the IMAGE_KEY generator exists.
            int n = pob.getValue() - 1;
            Key blipKey = null;
            if (null == blipKeys.get(n)) {
                if (context.keyStore().generator(PPTContext.IMAGE_KEY) != null) {
                    blipKey = context.keyStore().generator(PPTContext.IMAGE_KEY).next();
                    blipKeys.put(new Integer(n), blipKey);
                }
            } else {
                blipKey = (Key) blipKeys.get(n);
            }

            // crop values are 16.16 fixed point
            ArtIntProperty cx = (ArtIntProperty) sp.getProperty(258);
            ArtIntProperty cy = (ArtIntProperty) sp.getProperty(256);
            ArtIntProperty cw = (ArtIntProperty) sp.getProperty(259);
            ArtIntProperty ch = (ArtIntProperty) sp.getProperty(257);
            Rect2 a2 = shape.getShapeAnchor();
            // Each crop value keeps only its integer part, is divided by the anchor's horizontal
            // or vertical extent, truncated and multiplied by 1000. A raw 0x00320000 is 50, and
            // with an extent of 2 it becomes 25000. Properties 258, 256, 259 and 257 fill the four
            // slots in that order, and a missing one gives 0.
            GradientOffset a = new GradientOffset(cx == null ? 0 : ((int) ((cx.getValue() >> 16) / a2.horizontalExtent())) * 1000,
                    cy == null ? 0 : ((int) ((cy.getValue() >> 16) / a2.verticalExtent())) * 1000,
                    cw == null ? 0 : ((int) ((cw.getValue() >> 16) / a2.horizontalExtent())) * 1000,
                    ch == null ? 0 : ((int) ((ch.getValue() >> 16) / a2.verticalExtent())) * 1000);
            // The second offset is the fixed 100000 on every side, as for explicit blip fills.
            GradientOffset b = new GradientOffset(100000, 100000, 100000, 100000);
            bf = new ShapeRegistry(blipKey, a, b);
        }
        result.setBlipFill(bf);

        result.setPatternFill(buildFlags(sp));
        result.setLine(buildLineProperties(sp));
        result.setTransform(buildTransform(sp, shape));

        return result.build(context);
    }

    /**
     * Computes one Boolean for each requested flag, with duplicates collapsing into one key; an
     * absent table yields an empty map. Most flags test a bit of property 127. noChangeArrowheads
     * tests bit 0x08000000 of property 511 and noChangeShapeType tests bit 0x10000000 of property
     * 831, and a missing property gives false. For example, property 127 equal to 0x01800000 sets
     * noChangeAspect and noRotation.
     */
    private static Map<LockFlag, Boolean> collectLockFlags(List<LockFlag> enums, ArtPropertyTable sp) {
        Map<LockFlag, Boolean> result = new HashMap<LockFlag, Boolean>();
        if (sp != null) {
            ArtIntProperty p = (ArtIntProperty) sp.getProperty(127);
            for (int i = 0; i != enums.size(); i++) {
                LockFlag pair = enums.get(i);
                boolean value = false;
                switch (pair) {
                    case noAdjustHandles:
                        value = p != null && (p.getValue() & 0x40000000) != 0;
                        break;
                    case noChangeArrowheads: {
                        ArtIntProperty lineFlags = (ArtIntProperty) sp.getProperty(511);
                        value = lineFlags != null && ((lineFlags.getValue() & 0x08000000) != 0);
                        break;
                    }
                    case noChangeAspect:
                        value = p != null && (p.getValue() & 0x01000000) != 0;
                        break;
                    case noChangeShapeType: {
                        ArtIntProperty shapeFlags = (ArtIntProperty) sp.getProperty(831);
                        value = shapeFlags != null && (shapeFlags.getValue() & 0x10000000) != 0;
                        break;
                    }
                    case noEditPoints:
                        value = p != null && (p.getValue() & 0x10000000) != 0;
                        break;
                    case noGroup:
                        value = p != null && (p.getValue() & 0x02000000) != 0;
                        break;
                    case noMove:
                        value = p != null && (p.getValue() & 0x02000000) != 0;
                        break;
                    case noResize:
                        value = false;
                        break;
                    case noRotation:
                        value = p != null && (p.getValue() & 0x00800000) != 0;
                        break;
                    case noSlection:
                        value = p != null && (p.getValue() & 0x04000000) != 0;
                        break;
                    case noCrop:
                        value = p != null && (p.getValue() & 0x08000000) != 0;
                        break;
                    case noTextEdit:
                        value = p != null && (p.getValue() & 0x20000000) != 0;
                        break;
                    default:
                        break;
                }
                // Every requested flag gets a non-null value, so callers can unbox map.get for
                // each key they iterate.
                result.put(pair, new Boolean(value));
            }
        }
        return result;
    }

    /**
     * Maps property 772 through ShapeMapper, falling back to Automatic when it is absent; the
     * table itself must not be null.
     */
    private static PatternFill buildFlags(ArtPropertyTable sp) {
        PatternFill result = PatternFill.Automatic;
        ArtIntProperty p = (ArtIntProperty) sp.getProperty(772);
        if (p == null)
            return result;
        return ShapeMapper.toPatternFill(p.getValue());
    }

    /**
     * Builds the outline from the line properties. It returns an empty style when property 511 has
     * bit 0x00080000 set and bit 0x00000008 clear. Otherwise the width is always written, and the
     * remaining properties are added only for a positive width.
     */
    private LineStyle buildLineProperties(ArtPropertyTable sp) {
        LineStyle result = new LineStyle();

        // Main switch for lines
        ArtIntProperty a = (ArtIntProperty) sp.getProperty(511);
        // For example, 0x00080000 returns here with no width, while 0x00080008 continues.
        if (a != null) {
            boolean hasLine = (a.getValue() & 0x00080000) != 0;
            boolean isDefaulted = (a.getValue() & 0x00000008) != 0;
            if (hasLine && !isDefaulted)
                return result;
        }

        // Width comes from property 459. Without it, the width is 9525 only when property 511 has
        // both bits set, and 0 otherwise. So a table with neither property yields a style with
        // width 0 and nothing else.
        ArtIntProperty pw = (ArtIntProperty) sp.getProperty(459);
        int width = 0;
        if (pw == null) {
            if (a != null) {
                boolean hasLine = (a.getValue() & 0x00080000) != 0;
                boolean isDefaulted = (a.getValue() & 0x00000008) != 0;
                if (hasLine && isDefaulted) {
                    // default width of 0.75 points
                    width = 9525;
                }
            }
        } else {
            width = pw.getValue();
        }
        // Width is written even when it is 0, so every style past the early return carries
        // property 1801.
        result.set(1801, Width.of(2, width));
        if (width > 0) {
            pw = (ArtIntProperty) sp.getProperty(461);
            // Compound type defaults to a single line, and dash style to LineDashStyle.DEFAULT,
            // when their properties are absent.
            result.set(1802, EnumValue2.of(pw == null ? CompoundLineType.SINGLE_LINE : ShapeMapper.toCompoundLineType(pw.getValue())));

            pw = (ArtIntProperty) sp.getProperty(462);
            result.set(1803, pw == null ? LineDashStyle.DEFAULT : ShapeMapper.toDashStyle(pw.getValue()));

            ArtIntProperty pcf = (ArtIntProperty) sp.getProperty(449);
            // Property 449 gives both the alpha used for the color and the percentage attached to
            // the fill: a value of 0x8000 gives 128, which is about 50196 as a share of 100000.
            int fillAlpha = getAlphaPercent(sp, (short) 449);

            pw = (ArtIntProperty) sp.getProperty(452);
            // Property 452 equal to 1 selects a textured line, using the 1-based blip index in
            // property 453 and colors from 450 and 448. An index of 0, or one past the blip store,
            // sets no line fill.
            if (pw != null && pw.getValue() == 1) {
                // textured line
                pw = (ArtIntProperty) sp.getProperty(453);
                if (pw != null && bulletSchemes != null
                        && pw.getValue() > 0 && pw.getValue() <= bulletSchemes.size()) {
                    int index = pw.getValue() - 1;
                    TextureSource path = ShapeMapper.toTextureSource(((BlipStoreEntry) bulletSchemes.get(index)).getBlip());
                    pw = (ArtIntProperty) sp.getProperty(450);
                    ArtIntProperty pf = (ArtIntProperty) sp.getProperty(448);
                    Color2 from = pw == null ? Color2.WHITE : Color2.fromRgb(resolveColor(pw.getValue(), 255).getRgb());
                    Color2 to = pf == null ? Color2.BLACK : Color2.fromRgb(resolveColor(pf.getValue(), 255).getRgb());
                    result.set(1804, new PictureFill(path, from, to));
                }
            } else if ((ArtIntProperty) sp.getProperty(448) != null) {
                // Otherwise a color in property 448 gives a solid line. Its alpha is the value of
                // 449 shifted right by 8 and capped at 255, so 0x7F00 gives 127; with 449 absent
                // the alpha is 255.
                ArtIntProperty pColor = (ArtIntProperty) sp.getProperty(448);
                ArtIntProperty pAlpha = (ArtIntProperty) sp.getProperty(449);
                int colorRGB = 0;
                if (pColor != null)
                    colorRGB = pColor.getValue();
                int alpha = 255;
                if (pAlpha != null) {
                    alpha = pAlpha.getValue() >> 8;
                    if (alpha >= 255)
                        alpha = 255;
                    else
                        alpha = alpha & 0xFF;
                }
                ArtColor color = resolveColor(colorRGB, alpha);
                // The percentage from 449 is attached only when that property exists; without it
                // the fill has no explicit alpha.
                if (pcf != null) {
                    result.set(1804, new SolidFill(Color2.fromRgb(color.getRgb()), PercentValue.of(fillAlpha)));
                } else {
                    result.set(1804, new SolidFill(Color2.fromRgb(color.getRgb())));
                }
            } else if (pcf != null) {
                // Without a line color the line is black, still carrying the 449 percentage when
                // that property is present.
                result.set(1804, new SolidFill(Color2.BLACK, PercentValue.of(fillAlpha)));
            } else {
                result.set(1804, new SolidFill(Color2.BLACK));
            }

            // Arrow heads
            pw = (ArtIntProperty) sp.getProperty(464);
            // Arrow type, length and width default to NONE and Medium; ShapeMapper converts stored
            // values.
            result.set(1805, EnumValue2.of(pw == null ? ArrowHeadType.NONE : ShapeMapper.toArrowHeadType(pw.getValue())));

            pw = (ArtIntProperty) sp.getProperty(468);
            result.set(1807, EnumValue2.of(pw == null ? ArrowLength.Medium : ShapeMapper.toArrowLength(pw.getValue())));
            pw = (ArtIntProperty) sp.getProperty(469);
            result.set(1806, EnumValue2.of(pw == null ? ArrowWidth.Medium : ShapeMapper.toArrowWidth(pw.getValue())));

            // Arrow tails
            pw = (ArtIntProperty) sp.getProperty(465);
            result.set(1808, EnumValue2.of(pw == null ? ArrowHeadType.NONE : ShapeMapper.toArrowHeadType(pw.getValue())));

            pw = (ArtIntProperty) sp.getProperty(468);
            result.set(1810, EnumValue2.of(pw == null ? ArrowLength.Medium : ShapeMapper.toArrowLength(pw.getValue())));
            pw = (ArtIntProperty) sp.getProperty(469);
            result.set(1809, EnumValue2.of(pw == null ? ArrowWidth.Medium : ShapeMapper.toArrowWidth(pw.getValue())));

            pw = (ArtIntProperty) sp.getProperty(470);
            // Join defaults to Round, cap to Flat, and property 460 to PercentValue.DEFAULT when
            // absent.
            result.set(1811, EnumValue2.of(pw == null ? LineJoinStyle.Round : ShapeMapper.toLineJoin(pw.getValue())));
            pw = (ArtIntProperty) sp.getProperty(471);
            result.set(1813, EnumValue2.of(pw == null ? LineCapStyle.Flat : ShapeMapper.toLineCap(pw.getValue())));
            pw = (ArtIntProperty) sp.getProperty(460);
            result.set(1812, pw == null ? PercentValue.DEFAULT : PercentValue.of(pw.getValue()));
        }

        return result;
    }

    // Build the transform (rotation, flips, bounds) of a shape.
    private static StyleProperties buildTransform(ArtPropertyTable sp, EscherContainer shape) {
        // Rotation, flips and bounds are read from the shape's flags and anchor; the table must be
        // non-null since getRotation reads from it. For every shape, the angle ends up mirrored
        // exactly when the stored horizontal and vertical flips differ. For a trapezoid the
        // vertical flip is inverted first and the test is reversed, and the two cancel out.
        StyleProperties result = new StyleProperties();
        int aszotch = getRotation(sp);

        ArtShapeFlags shapeFlags = shape.getFlags();
        boolean flipH = shapeFlags.isFlipHorizontal();
        boolean flipV = shapeFlags.isFlipVertical();
        // trapezoids are stored vertically mirrored
        if ("Trapezoid".equals(shape.getShapeName()))
            flipV = !flipV;

        // The written vertical flip is the inverted one for trapezoids, so stored flips (false,
        // false) are written as (false, true).
        result.set(2002, BooleanProperty.of(flipH));
        result.set(2003, BooleanProperty.of(flipV));
        if ("Trapezoid".equals(shape.getShapeName())) {
            if (flipH && flipV)
                aszotch = 360 - aszotch;
            else if (!flipH && !flipV)
                aszotch = 360 - aszotch;
        } else if (flipH && !flipV) {
            aszotch = 360 - aszotch;
        } else if (!flipH && flipV) {
            aszotch = 360 - aszotch;
        }

        // As in convertGroup, the angle is stored as degrees times 60000, and the bounds are
        // scaled by 1587.5 and swapped around the center for quarter turns.
        result.set(2001, new IndexValue(aszotch * 60000));

        Rect2 a = shape.getShapeAnchor();
        int x = (int) (a.x * 1587.5F);
        int y = (int) (a.y * 1587.5F);
        int w = (int) (a.width * 1587.5F);
        int h = (int) (a.height * 1587.5F);

        int cx = x + w / 2;
        int cy = y + h / 2;
        // a quarter turn swaps width and height around the center
        if ((45 <= aszotch && aszotch < 135) || (225 <= aszotch && aszotch < 315)) {
            int nw = w + h;
            h = nw - h;
            w = nw - h;
            x = cx - w / 2;
            y = cy - h / 2;
        }

        result.set(2004, Width.of(2, x));
        result.set(2005, Width.of(2, y));
        result.set(2006, Width.of(2, w));
        result.set(2007, Width.of(2, h));

        return result;
    }

    /**
     * Converts every shape type not handled as connector or picture, including free-form type 0.
     * It fills the builder from the property table, adds the text anchor when client data carries
     * one, picks a preset or custom geometry, and links the shape to its placeholder record. After
     * building, a placeholder-linked result is also registered on slideBuilder, which therefore
     * must exist.
     */
    private TextContent convertTextShape(EscherContainer shape) {
        short type = shape.getFlags().getShapeType();
        ArtPropertyTable sp = shape.getProperties();

        // free-form shapes need vertices and segment info
        if (type == 0) {
            byte[] vertices = sp.getVertices();
            byte[] segments = sp.getSegmentInfo();
            if (vertices == null)
                return null;
            if (segments == null)
                return null;
        }

        if (sp == null) {
            return null;
        }
        // Text shapes use their own per-slide generator, keyed by shape id and marked used.
        ClassKey classKey = ClassKey.of(TextContent.class, String.valueOf(slideIndex) + "03_Slide_TextShape");
        if (null == context.keyStore().generator(classKey)) {
            context.keyStore().register(classKey, new KeyGenerator(1L));
        }

        int shapeId = shape.getShapeId();
        Key key = context.keyStore().generator(classKey).keyFor(String.valueOf(shapeId));
        context.keyStore().generator(classKey).markUsed(key);

        TextContentBuilder builder = new TextContentBuilder(key, shape.getShapeName());

        // Text shapes also request noTextEdit, which only this converter applies.
        List<LockFlag> enums = new ArrayList<LockFlag>();
        enums.add(LockFlag.noAdjustHandles);
        enums.add(LockFlag.noChangeArrowheads);
        enums.add(LockFlag.noChangeAspect);
        enums.add(LockFlag.noChangeShapeType);
        enums.add(LockFlag.noEditPoints);
        enums.add(LockFlag.noGroup);
        enums.add(LockFlag.noMove);
        enums.add(LockFlag.noResize);
        enums.add(LockFlag.noRotation);
        enums.add(LockFlag.noSlection);
        enums.add(LockFlag.noTextEdit);

        Map<LockFlag, Boolean> map = collectLockFlags(enums, sp);
        for (LockFlag fl : map.keySet()) {
            switch (fl) {
                case noAdjustHandles:
                    builder.setNoAdjustHandles(map.get(fl));
                    break;
                case noChangeArrowheads:
                    builder.setNoChangeArrowheads(map.get(fl));
                    break;
                case noChangeAspect:
                    builder.setNoChangeAspect(map.get(fl));
                    break;
                case noChangeShapeType:
                    builder.setNoChangeShapeType(map.get(fl));
                    break;
                case noEditPoints:
                    builder.setNoEditPoints(map.get(fl));
                    break;
                case noGroup:
                    map.get(fl).booleanValue();
                    builder.setNoGroup();
                    break;
                case noMove:
                    builder.setNoMove(map.get(fl));
                    break;
                case noResize:
                    builder.setNoResize(map.get(fl));
                    break;
                case noRotation:
                    builder.setNoRotation(map.get(fl));
                    break;
                case noSlection:
                    builder.setNoSelection(map.get(fl));
                    break;
                case noTextEdit:
                    builder.setNoTextEdit(map.get(fl).booleanValue());
                    break;
                default:
                    break;
            }
        }

        // Pattern fill is set before the fill decision and independently of it.
        builder.setPatternFill(buildFlags(sp));

        ArtIntProperty pcf = (ArtIntProperty) sp.getProperty(386);
        // Property 386 supplies the fill alpha as a percentage. pcf records whether that property
        // exists, since the fills below attach the percentage only then.
        int fillAlpha = getAlphaPercent(sp, (short) 386);
        // Without a fill type the shape is filled solid only when other properties say so.
        int pt = -1;
        ArtIntProperty pw = (ArtIntProperty) sp.getProperty(384);
        ArtIntProperty pc = (ArtIntProperty) sp.getProperty(385);
        // An explicit property 384 always wins. Without it, property 385 makes the fill solid;
        // else property 772 equal to 8 or 9 does; else, only when 772 is absent, property 447 with
        // both 0x00100000 and 0x00000010 set does. Any other case leaves pt at -1, which reaches
        // the default branch and sets no fill. For example, no 384, no 385 and a 772 of 9 give pt
        // 0.
        if (pw == null) {
            if (pc != null)
                pt = 0;
            else {
                pw = (ArtIntProperty) sp.getProperty(772);
                if (pw != null) {
                    if (9 == pw.getValue() || 8 == pw.getValue())
                        pt = 0;
                } else {
                    pw = (ArtIntProperty) sp.getProperty(447);
                    if (pw != null && (pw.getValue() & 0x00100000) != 0 && (pw.getValue() & 0x00000010) != 0)
                        pt = 0;
                }
            }
        } else
            pt = pw.getValue();

        switch (pt) {
            case 0: {
                // A null color from colorFor means unfilled, and no fill is set.
                ArtColor color = colorFor(sp);
                if (color != null) {
                    SolidFill solidFill;
                    if (pcf != null) {
                        solidFill = new SolidFill(color == null ? Color2.DEFAULT : Color2.fromRgb(color.getRgb()),
                                PercentValue.of(fillAlpha));
                    } else {
                        solidFill = new SolidFill(color == null ? Color2.DEFAULT : Color2.fromRgb(color.getRgb()));
                    }

                    builder.setFill(solidFill);
                }
                break;
            }

            case 1: {
                // Texture: look the picture up in the blip store.
                ArtIntProperty ptx = (ArtIntProperty) sp.getProperty(390);
                // Same 1-based texture lookup as for backgrounds; here the fill is also skipped
                // when ShapeMapper returns no texture source.
                if (ptx != null && bulletSchemes != null
                        && ptx.getValue() > 0 && ptx.getValue() <= bulletSchemes.size()) {
                    int index = ptx.getValue() - 1;
                    TextureSource path = ShapeMapper.toTextureSource(((BlipStoreEntry) bulletSchemes.get(index)).getBlip());
                    ArtIntProperty ptf = (ArtIntProperty) sp.getProperty(387);
                    ArtIntProperty ptc = (ArtIntProperty) sp.getProperty(385);
                    Color2 from = ptf == null ? Color2.WHITE : Color2.fromRgb(resolveColor(ptf.getValue(), 255).getRgb());
                    Color2 to = ptc == null ? Color2.BLACK : Color2.fromRgb(resolveColor(ptc.getValue(), 255).getRgb());
                    if (path != null) {
                        builder.setFill(new PictureFill(path, from, to));
                    }
                }
                break;
            }
            case 2:
            case 3: {
                // Explicit blip
                ArtIntProperty ptx = (ArtIntProperty) sp.getProperty(390);
                if (ptx != null) {
                    // Same image-key lookup as elsewhere. When property 386 exists, its percentage
                    // is passed into the fill, and type 2 alone passes the extra flag true.
                    int nx = ptx.getValue() - 1;
                    Key blipKey = null;
                    if (null == blipKeys.get(nx)) {
                        if (context.keyStore().generator(PPTContext.IMAGE_KEY) != null) {
                            blipKey = context.keyStore().generator(PPTContext.IMAGE_KEY).next();
                            blipKeys.put(new Integer(nx), blipKey);
                        }
                    } else {
                        blipKey = (Key) blipKeys.get(nx);
                    }

                    GradientOffset a = new GradientOffset(0, 0, 0, 0);
                    GradientOffset b = new GradientOffset(100000, 100000, 100000, 100000);
                    if (pcf != null) {
                        if (2 == pt)
                            builder.setFill(new ShapeRegistry(blipKey, a, b, PercentValue.of(fillAlpha), true));
                        else
                            builder.setFill(new ShapeRegistry(blipKey, a, b, PercentValue.of(fillAlpha)));
                    } else {
                        if (2 == pt)
                            builder.setFill(new ShapeRegistry(blipKey, a, b, null, true));
                        else
                            builder.setFill(new ShapeRegistry(blipKey, a, b));
                    }
                }
                break;
            }

            // Only type 5 gets a linear gradient here; type 6 and other values without a case fall
            // to the default and set no fill.
            case 5: {
                GradientFill gradient;
                if ((gradient = buildGradientFill(shape, GradientPathType.Rectangle, pt)) != null)
                    builder.setFill(gradient);
                break;
            }

            case 7: {
                PathGradientSpec pathGradient;
                if ((pathGradient = buildPathGradient(shape)) != null)
                    builder.setFill(pathGradient);
                break;
            }

            case 9: {
                // filled with the slide background
                builder.setUseBackgroundFill(true);
                break;
            }

            default:
                break;
        }

        // hasText records whether client data carries a text anchor; it is also passed to
        // addPlaceholder below.
        boolean hasText = shape.getClientData() != null && shape.getClientData().getTextAnchor() != null;
        if (hasText) {
            ClientData cd = shape.getClientData();
            TextAnchorProperties prop = null;
            TextBoxAtom tad;
            if (cd != null && (tad = cd.getTextAnchor()) != null) {
                prop = new TextAnchorProperties();
                // Anchor, direction and wrap come from the TextBoxAtom, with anchor and wrap
                // mapped through ShapeMapper.
                prop.set(2101, EnumValue2.of(ShapeMapper.toTextAnchor(tad.getAnchor())));
                prop.set(2103, TextDirectionHolder.of(tad.getDirection()));
                prop.set(2104, EnumValue2.of(ShapeMapper.toTextWrap(tad.getWrap())));
            }
            builder.setTextAnchor(prop);
        }

        // The line may be an empty style when buildLineProperties returns early.
        builder.setLine(buildLineProperties(sp));

        TextBodyProperties result = new TextBodyProperties();
        ArtIntProperty p4 = (ArtIntProperty) sp.getProperty(137);
        // Text direction defaults to Horizontal when property 137 is absent.
        result.set(1905, EnumValue2.of(p4 == null ? TextDirection.Horizontal : ShapeMapper.toTextDirection(p4.getValue())));

        p4 = (ArtIntProperty) sp.getProperty(133);
        // Only a value of exactly 2 in property 133 sets property 1906 to true; any other value,
        // or none, sets it to false.
        if (p4 != null && 2 == p4.getValue()) {
            result.set(1906, BooleanProperty.TRUE);
        } else {
            result.set(1906, BooleanProperty.FALSE);
        }

        // text insets
        p4 = (ArtIntProperty) sp.getProperty(129);
        // Insets are written as stored, with defaults of 91440 for properties 129 and 131 and
        // 45720 for 130 and 132.
        result.set(1907, Width.of(2, p4 == null ? 91440 : p4.getValue()));

        p4 = (ArtIntProperty) sp.getProperty(130);
        result.set(1908, Width.of(2, p4 == null ? 45720 : p4.getValue()));

        p4 = (ArtIntProperty) sp.getProperty(131);
        result.set(1909, Width.of(2, p4 == null ? 91440 : p4.getValue()));

        p4 = (ArtIntProperty) sp.getProperty(132);
        result.set(1910, Width.of(2, p4 == null ? 45720 : p4.getValue()));

        // Property 192 is read as a blip property, and its mere presence sets property 1914 to
        // false.
        if ((ArtBlipProperty) sp.getProperty(192) != null) {
            result.set(1914, BooleanProperty.FALSE);
        } else {
            result.set(1914, BooleanProperty.TRUE);
        }

        p4 = (ArtIntProperty) sp.getProperty(189);
        // A positive property 189 sets 1918 to true, and a positive property 191 selects ShapeFix
        // over NoFix.
        if (p4 != null && p4.getValue() > 0) {
            result.set(1918, BooleanProperty.TRUE);
        } else {
            result.set(1918, BooleanProperty.FALSE);
        }

        p4 = (ArtIntProperty) sp.getProperty(191);
        if (p4 != null && p4.getValue() > 0) {
            result.set(1919, EnumValue2.of(ResizeMode.ShapeFix));
        } else {
            result.set(1919, EnumValue2.of(ResizeMode.NoFix));
        }
        builder.setTextBody(result);

        builder.setTransform(buildTransform(sp, shape));

        // Type 0 gets a custom geometry from its vertices and segments, with no geometry set when
        // createGeometry returns null; every other type gets the preset named by ShapeMapper.
        if (type == 0) {
            ShapeGeometry geometry = null;
            if ((geometry = createGeometry(shape)) != null) {
                builder.setGeometry(new PathWrapper(geometry));
            }
        } else {
            String name = ShapeMapper.toPresetName(shape.getShapeName());
            Map paramMap = collectAdjustValues(sp, name);
            if (paramMap != null && paramMap.size() > 0)
                builder.setGeometry(new PathHolder(new PathDescriptor(name)));
            else
                builder.setGeometry(new PathHolder(new PathDescriptor(name)));
        }

        TextPlaceholder propertied = null;
        // Only shapes with placeholder data look for a placeholder record, and the first record
        // with this shape id is taken. Without a match the shape gets no placeholder style and is
        // not registered on slideBuilder.
        if (shape.getPlaceholderData() != null) {
            // find the placeholder entry of this shape
            if (placeholders != null && placeholders.length > 0) {
                for (int ix = 0; ix != placeholders.length; ix++) {
                    if (placeholders[ix].getShapeId() == shapeId) {
                        propertied = placeholders[ix];
                        break;
                    }
                }
            }
            PlaceholderStyle fp = null;
            // A placeholder style is set only when buildPlaceholderFill can build one.
            if (propertied != null && (fp = buildPlaceholderFill(shape, propertied)) != null) {
                builder.setPlaceholderStyle(fp);
            }
        }

        // The shape is built before registration, since slideBuilder receives parts of the built
        // result.
        TextContent result2 = builder.build(context);

        // Registration needs only the matched record, not a built style. The text body, list style
        // and body properties of the built shape go to slideBuilder, followed by the record and
        // whether the shape has a text anchor.
        if (propertied != null) {
            slideBuilder.addTextBody(result2.getTextBody());
            slideBuilder.addListStyle(result2.getListStyle());
            slideBuilder.addBodyProperties(result2.getBodyProperties());
            slideBuilder.addPlaceholder(propertied, hasText);
        }

        return result2;
    }

    // Converts a stored adjust value to the preset geometry's scale.
    private static double scaleAdjustment(final double value, final String shape) {
        // Applies a linear map chosen by preset name; names not listed pass through unchanged. For
        // Octagon a stored 5400 becomes about 24999.94, and for Star8 the negative slope turns
        // 5400 into about 25000.21. Names are compared exactly, so they must be the ones returned
        // by ShapeMapper.toPresetName.
        double adjustmentValue;
        if ("Star4".equals(shape) || "Star8".equals(shape)
                || "Star16".equals(shape) || "Star24".equals(shape)
                || "Star32".equals(shape)) {
            adjustmentValue = 4.629531388152078 * value * (-1) + 49999.68346595933;
        } else if ("Parallelogram".equals(shape) || "Trapezoid".equals(shape)
                || "RoundRect".equals(shape)) {
            adjustmentValue = 9.965583173996176 * value * (1) + -0.6271510516235139;
        } else if ("Octagon".equals(shape) || "Hexagon".equals(shape)
                || "Plus".equals(shape) || "Can".equals(shape)
                || "Cube".equals(shape) || "Bevel".equals(shape)
                || "Donut".equals(shape) || "NoSmoking".equals(shape)
                || "Triangle".equals(shape) || "Sun".equals(shape)
                || "Moon".equals(shape) || "BentConnector3".equals(shape) || "CurvedConnector3".equals(shape)) {
            adjustmentValue = 4.629738899542706 * value * (1) + -0.6526036288560135;
        } else if ("FoldedCorner".equals(shape)) {
            adjustmentValue = -4.629606099110546 * value * (1) + 99999.7458703939;
        } else if ("SmileyFace".equals(shape)) {
            adjustmentValue = 4.631304347826087 * value * (1) + -76486.69217391305;
        } else if ("BracketPair".equals(shape) || "BracePair".equals(shape)
                || "LeftBrace".equals(shape)
                || "RightBrace".equals(shape)
                || "VerticalScroll".equals(shape)
                || "HorizontalScroll".equals(shape)) {
            adjustmentValue = 4.629601963504428 * value * (1) + 0.29879415217146743;
        } else if ("LeftBracket".equals(shape)
                || "RightBracket".equals(shape)) {
            adjustmentValue = 11.365243004418263 * value * (1) + 0.43888070691900793;
        } else {
            adjustmentValue = value;
        }

        return adjustmentValue;
    }

    /**
     * Reads properties 327 to 336 into a map keyed adj, adj1 to adj10, or adj2, with each value
     * scaled for the preset. Returns null only for a null table, and otherwise a map that may be
     * empty.
     */
    private static Map collectAdjustValues(ArtPropertyTable sp, String shape) {
        if (sp == null)
            return null;
        ArtIntProperty p = (ArtIntProperty) sp.getProperty(327);
        ArtIntProperty p2 = (ArtIntProperty) sp.getProperty(328);
        ArtIntProperty p3 = (ArtIntProperty) sp.getProperty(329);
        ArtIntProperty p4 = (ArtIntProperty) sp.getProperty(330);
        ArtIntProperty p5 = (ArtIntProperty) sp.getProperty(331);
        ArtIntProperty p6 = (ArtIntProperty) sp.getProperty(332);
        ArtIntProperty p7 = (ArtIntProperty) sp.getProperty(333);
        ArtIntProperty p8 = (ArtIntProperty) sp.getProperty(334);
        ArtIntProperty p9 = (ArtIntProperty) sp.getProperty(335);
        ArtIntProperty p10 = (ArtIntProperty) sp.getProperty(336);

        Map map = new HashMap();
        // With both 327 and 328, they become adj1 and adj2, and each present one of 329 to 336
        // adds adj3 to adj10. 327 alone becomes adj, and 328 alone becomes adj2. With neither, the
        // map stays empty even when 329 to 336 exist.
        if (p != null) {
            if (p2 != null) {
                map.put("adj1", new Double(scaleAdjustment(p.getValue(), shape)));
                map.put("adj2", new Double(scaleAdjustment(p2.getValue(), shape)));

                if (p3 != null) {
                    map.put("adj3", new Double(scaleAdjustment(p3.getValue(), shape)));
                }

                if (p4 != null) {
                    map.put("adj4", new Double(scaleAdjustment(p4.getValue(), shape)));
                }

                if (p5 != null) {
                    map.put("adj5", new Double(scaleAdjustment(p5.getValue(), shape)));
                }

                if (p6 != null) {
                    map.put("adj6", new Double(scaleAdjustment(p6.getValue(), shape)));
                }

                if (p7 != null) {
                    map.put("adj7", new Double(scaleAdjustment(p7.getValue(), shape)));
                }

                if (p8 != null) {
                    map.put("adj8", new Double(scaleAdjustment(p8.getValue(), shape)));
                }

                if (p9 != null) {
                    map.put("adj9", new Double(scaleAdjustment(p9.getValue(), shape)));
                }

                if (p10 != null) {
                    map.put("adj10", new Double(scaleAdjustment(p10.getValue(), shape)));
                }
            } else {
                map.put("adj", new Double(scaleAdjustment(p.getValue(), shape)));
            }
        } else if (p2 != null) {
            map.put("adj2", new Double(scaleAdjustment(p2.getValue(), shape)));
        }

        return map;

    }

    /**
     * Create a geometry from given shape, if it has vertices and segment info. If not, return null.
     *
     * @param shape The shape to create a geometry for.
     * @return The geometry, or null if cannot be created.
     */
    private static ShapeGeometry createGeometry(EscherContainer shape) {
        // Builds one stroked path with fill mode Norm from the packed vertex and segment arrays.
        // The path's width and height come from properties 320 to 323, or from the shape anchor
        // when both are not positive.
        ArtPropertyTable sp = shape.getProperties();
        byte[] vertices = sp.getVertices();
        byte[] segments = sp.getSegmentInfo();
        if (vertices == null)
            return null;
        if (segments == null)
            return null;

        GeometryBuilder gb = new GeometryBuilder();

        // Both counts are read as signed shorts from offset 0 of their arrays.
        short vertexCount = ByteReader.readShort(vertices, 0);
        short segmentCount = ByteReader.readShort(segments, 0);

        // All segments, including several move-to entries, go into this single path.
        gb.startPath();
        gb.setFillMode(FillMode.Norm);
        gb.setStroke(true);

        ArtIntProperty pf = (ArtIntProperty) sp.getProperty(320);
        ArtIntProperty pc = (ArtIntProperty) sp.getProperty(321);
        ArtIntProperty pd = (ArtIntProperty) sp.getProperty(322);
        ArtIntProperty pp = (ArtIntProperty) sp.getProperty(323);

        double xLeft = pf == null ? 0 : pf.getValue();
        double yLeft = pc == null ? 0 : pc.getValue();
        double xRight = pd == null ? 0 : pd.getValue();
        double yRight = pp == null ? 0 : pp.getValue();

        // Width is 322 minus 320 and height is 323 minus 321, with missing properties counting as
        // 0; for example, 320 of 0 and 322 of 21600 give a width of 21600. The anchor replaces
        // them only when both are zero or negative, so one valid dimension is kept alongside a
        // non-positive one.
        double width = xRight - xLeft;
        double height = yRight - yLeft;

        if (width <= 0 && height <= 0) {
            Rect2 a = shape.getShapeAnchor();
            width = a.width;
            height = a.height;
        }

        gb.setWidth(width);
        gb.setHeight(height);
        int currentPoint = 0;
        // Each segment entry consumes vertices in order: move and line one, quadratic two, cubic
        // three. The loop stops when either the segment count or the vertex count is reached, so a
        // shorter vertex array ends the path early.
        for (int i = 0; i < segmentCount && currentPoint < vertexCount; i++) {
            byte[] type = VertexData.entry(i, segments);
            if (Arrays.equals(type, VertexData.MOVE_TO)) {
                // Each vertex entry holds X at byte offset 0 and Y at offset 2, both as shorts.
                byte[] bt = VertexData.entry(currentPoint++, vertices);
                short X = ByteReader.readShort(bt, 0);
                short Y = ByteReader.readShort(bt, 2);
                gb.moveTo(new GeometryValue(X), new GeometryValue(Y));
            } else if (Arrays.equals(type, VertexData.LINE_TO)) {
                byte[] bt = VertexData.entry(currentPoint++, vertices);
                short X = ByteReader.readShort(bt, 0);
                short Y = ByteReader.readShort(bt, 2);
                gb.lineTo(new GeometryValue(X), new GeometryValue(Y));
            } else if (Arrays.equals(type, VertexData.QUAD_TO)) {
                byte[] bt = VertexData.entry(currentPoint++, vertices);
                short A = ByteReader.readShort(bt, 0);
                short B = ByteReader.readShort(bt, 2);

                bt = VertexData.entry(currentPoint++, vertices);
                short C = ByteReader.readShort(bt, 0);
                short D = ByteReader.readShort(bt, 2);
                gb.quadBezierTo(new GeometryValue(A), new GeometryValue(B), new GeometryValue(C), new GeometryValue(D));
            } else if (Arrays.equals(type, VertexData.CURVE_WITH_FLAG)) {
                // This segment kind also consumes the following segment entry, so i advances once
                // more.
                i++;
                byte[] bt = VertexData.entry(currentPoint++, vertices);
                short A = ByteReader.readShort(bt, 0);
                short B = ByteReader.readShort(bt, 2);

                bt = VertexData.entry(currentPoint++, vertices);
                short C = ByteReader.readShort(bt, 0);
                short D = ByteReader.readShort(bt, 2);

                bt = VertexData.entry(currentPoint++, vertices);
                short E = ByteReader.readShort(bt, 0);
                short F = ByteReader.readShort(bt, 2);

                gb.cubicBezierTo(new GeometryValue(A), new GeometryValue(B), new GeometryValue(C),
                        new GeometryValue(D), new GeometryValue(E), new GeometryValue(F));
            } else if (Arrays.equals(type, VertexData.CURVE_WITH_END_FLAG)) {
                i++;
                byte[] bt = VertexData.entry(currentPoint++, vertices);
                short A = ByteReader.readShort(bt, 0);
                short B = ByteReader.readShort(bt, 2);

                bt = VertexData.entry(currentPoint++, vertices);
                short C = ByteReader.readShort(bt, 0);
                short D = ByteReader.readShort(bt, 2);

                bt = VertexData.entry(currentPoint++, vertices);
                short E = ByteReader.readShort(bt, 0);
                short F = ByteReader.readShort(bt, 2);

                gb.cubicBezierTo(new GeometryValue(A), new GeometryValue(B), new GeometryValue(C),
                        new GeometryValue(D), new GeometryValue(E), new GeometryValue(F));
            } else if (Arrays.equals(type, VertexData.CURVE_TO)) {
                byte[] bt = VertexData.entry(currentPoint++, vertices);
                short A = ByteReader.readShort(bt, 0);
                short B = ByteReader.readShort(bt, 2);
                bt = VertexData.entry(currentPoint++, vertices);
                short C = ByteReader.readShort(bt, 0);
                short D = ByteReader.readShort(bt, 2);
                bt = VertexData.entry(currentPoint++, vertices);
                short E = ByteReader.readShort(bt, 0);
                short F = ByteReader.readShort(bt, 2);

                gb.cubicBezierTo(new GeometryValue(A), new GeometryValue(B), new GeometryValue(C),
                        new GeometryValue(D), new GeometryValue(E), new GeometryValue(F));
            } else if (Arrays.equals(type, VertexData.CURVE_ESCAPE)) {
                // An escape entry names its subtype in the next segment entry. Only CURVE_TO draws
                // here; any other subtype is consumed without effect.
                i++;
                type = VertexData.entry(i, segments);
                if (Arrays.equals(type, VertexData.CURVE_TO)) {
                    byte[] bt = VertexData.entry(currentPoint++, vertices);
                    short A = ByteReader.readShort(bt, 0);
                    short B = ByteReader.readShort(bt, 2);
                    bt = VertexData.entry(currentPoint++, vertices);
                    short C = ByteReader.readShort(bt, 0);
                    short D = ByteReader.readShort(bt, 2);
                    bt = VertexData.entry(currentPoint++, vertices);
                    short E = ByteReader.readShort(bt, 0);
                    short F = ByteReader.readShort(bt, 2);

                    gb.cubicBezierTo(new GeometryValue(A), new GeometryValue(B), new GeometryValue(C),
                            new GeometryValue(D), new GeometryValue(E), new GeometryValue(F));
                }
            } else if (Arrays.equals(type, VertexData.LINE_ESCAPE)) {
                // Line escapes read the next entry: LINE_TO draws one point if a vertex remains,
                // CLOSE closes the path, and other subtypes do nothing.
                i++;
                type = VertexData.entry(i, segments);
                if (Arrays.equals(type, VertexData.LINE_TO)) {
                    if (currentPoint + 1 <= vertexCount) {
                        byte[] bt = VertexData.entry(currentPoint++, vertices);
                        short A = ByteReader.readShort(bt, 0);
                        short B = ByteReader.readShort(bt, 2);
                        gb.lineTo(new GeometryValue(A), new GeometryValue(B));
                    }
                } else if (Arrays.equals(type, VertexData.CLOSE)) {
                    gb.closePath();
                }
            } else if (Arrays.equals(type, VertexData.SKIP_POINT)) {
                // A skip entry drops one vertex without drawing.
                currentPoint++;
            }
        }

        ShapeGeometry path = gb.build();

        return path;
    }

    /**
     * Creates the placeholder style of the given shape from the placeholder
     * entries of the master.
     * <p/>
     * Returns null if no appropriate style can be made.
     *
     * @param shape Current shape.
     * @param palhs Placeholder record of the shape.
     * @return The placeholder style.
     */
    private PlaceholderStyle buildPlaceholderFill(EscherContainer shape,
                                                  TextPlaceholder palhs) {
        // Only shapes with a text anchor can get a style. The wanted entry type comes from the
        // slide reference, through the text entry at that index among this slide's text entries,
        // or else from the text header; otherwise it stays -1.
        if (shape.getClientData() != null && shape.getClientData().getTextAnchor() != null) {
            PlaceholderAtom slideReference = palhs.getSlideReference();
            int blipEntryIndex = -1;
            if (slideReference != null) {
                int ed = slideReference.getIndex();
                if (colorMapping != null) {
                    SlideTextEntry[] cs = colorMapping.getTextEntries(slideIndex);
                    SlideAtom slideAtom;
                    // An index at or past the number of text entries leaves the type at -1.
                    if (ed < cs.length && (slideAtom = cs[ed].getSlideAtom()) != null) {
                        blipEntryIndex = slideAtom.getType();
                    }
                }
            } else if (palhs.getTextHeader() != null) {
                blipEntryIndex = palhs.getTextHeader().getTextType();
            }

            PlaceholderEntry masg = null;
            PlaceholderEntry titg = null;
            // The first pass keeps the type-0 and type-1 entries and stops once both are found.
            // With repeats, the last entry of each type seen before that point is kept; they are
            // passed along with the matching entry.
            if (blipFills != null && blipFills.length > 0) {
                // first collect the body and title entries
                boolean hasMasg = false;
                boolean hasTitg = false;
                for (int i = 0; i != blipFills.length; i++) {
                    if (0 == blipFills[i].getType()) {
                        masg = blipFills[i];
                        hasMasg = true;
                    } else if (1 == blipFills[i].getType()) {
                        titg = blipFills[i];
                        hasTitg = true;
                    }
                    if (hasMasg && hasTitg)
                        break;
                }
                // The first entry whose type equals the wanted type is handed to FillBuilder with
                // the master data and color scheme. With no match, which includes -1 unless an
                // entry has that type, the result is null.
                for (int i = 0; i != blipFills.length; i++) {
                    if (blipFills[i].getType() == blipEntryIndex) {
                        PlaceholderEntry bfe = blipFills[i];
                        return new FillBuilder(masterMap, background).build(blipEntryIndex, bfe, masg, titg);
                    }
                }
                return null;
            }
        }
        return null;
    }

    /**
     * Builds a linear gradient from a shape's fill properties. Stops come from the blob in
     * property 407 when it has elements, and otherwise from two colors in 385 and 387 at positions
     * 0 and 1. Property 396 decides stop order, and properties 397 to 400 together with 831 and
     * fillType decide the four fill edges. The path type is the given fillmode with clamp tiling,
     * and null is returned only for a stop count of 0.
     */
    private GradientFill buildGradientFill(EscherContainer shape,
                                           GradientPathType fillmode,
                                           int fillType) {
        ArtPropertyTable sp = shape.getProperties();
        LinearGradientSpec result = new LinearGradientSpec();

        // Check color blend first.
        ArtBlipProperty pbcol = (ArtBlipProperty) sp.getProperty(407);
        int cc;
        int[] colors = null;
        int[] indices;
        float[] y;

        if (pbcol != null && !pbcol.isEmpty()) {
            cc = pbcol.getCount();
            indices = new int[cc];
            y = new float[cc];
            // Each blob element holds a color int at byte 0 and a 16.16 position at byte 4, so
            // 0x00008000 is 0.5. Only for exactly two stops are alphas read from 386 and 388;
            // colors stays null otherwise, and only the two-stop branches below read it.
            if (2 == cc) {
                for (int i = 0; i != cc; i++) {
                    byte[] bytes = pbcol.getElement(i);
                    int color = ByteReader.readInt(bytes, 0);
                    float pos = ByteReader.readInt(bytes, 4) / 65536.0F;
                    indices[i] = color;
                    y[i] = pos;
                }

                ArtIntProperty pc1 = (ArtIntProperty) sp.getProperty(386);
                ArtIntProperty pc2 = (ArtIntProperty) sp.getProperty(388);
                colors = new int[cc];
                colors[0] = alphaOf(pc1);
                colors[1] = alphaOf(pc2);
            } else {
                for (int i = 0; i != cc; i++) {
                    byte[] bytes = pbcol.getElement(i);
                    int color = ByteReader.readInt(bytes, 0);
                    float pos = ByteReader.readInt(bytes, 4) / 65536.0F;
                    indices[i] = color;
                    y[i] = pos;
                }
            }
        } else {
            ArtIntProperty pc1 = (ArtIntProperty) sp.getProperty(385);
            ArtIntProperty pc2 = (ArtIntProperty) sp.getProperty(387);
            ArtIntProperty pc3 = (ArtIntProperty) sp.getProperty(386);
            ArtIntProperty pc4 = (ArtIntProperty) sp.getProperty(388);
            cc = 2;
            indices = new int[2];
            y = new float[2];
            colors = new int[2];
            // Without a blob, the first color defaults to -1 and the second to -16777216. Bit
            // 0x00000008 of property 412 also forces that second default, ignoring 387.
            indices[0] = pc1 == null ? -1 : pc1.getValue();
            ArtIntProperty propertyValue = (ArtIntProperty) sp.getProperty(412);
            if (propertyValue != null) {
                if ((propertyValue.getValue() & 0x00000008) == 0) {
                    indices[1] = pc2 == null ? -16777216 : pc2.getValue();
                } else {
                    indices[1] = -16777216;
                }
            } else {
                indices[1] = pc2 == null ? -16777216 : pc2.getValue();
            }
            y[0] = 0.0F;
            y[1] = 1.0F;
            colors[0] = alphaOf(pc3);
            colors[1] = alphaOf(pc4);
        }

        // Positions are scaled by 100000, so 0.5 becomes 50000.
        if (cc > 0) {
            ArtIntProperty q = (ArtIntProperty) sp.getProperty(396);
            if (q != null) {
                int a = q.getValue();
                // Property 396 equal to 100 keeps colors in stop order. Any other present value
                // adds no stops at all, and an absent one adds the colors in reverse order against
                // the positions.
                if (100 == a) {
                    if (2 == cc) {
                        result.addPosition((int) (y[0] * 1000 * 100));
                        result.addPosition((int) (y[1] * 1000 * 100));
                        // Two-stop colors carry their alphas through Color2.withAlpha; with more
                        // stops the colors are built by fromRgb without the alpha array.
                        result.addColor(Color2.withAlpha(colors[0], resolveColor(indices[0], 255).getRgb()));
                        result.addColor(Color2.withAlpha(colors[1], resolveColor(indices[1], 255).getRgb()));
                    } else {
                        for (int i = 0; i != cc; i++) {
                            result.addPosition((int) (y[i] * 1000 * 100));
                            result.addColor(Color2.fromRgb(resolveColor(indices[i], 255).getRgb()));
                        }
                    }
                }
            } else {
                if (2 == cc) {
                    result.addPosition((int) (y[0] * 1000 * 100));
                    result.addPosition((int) (y[1] * 1000 * 100));
                    result.addColor(Color2.withAlpha(colors[1], resolveColor(indices[1], 255).getRgb()));
                    result.addColor(Color2.withAlpha(colors[0], resolveColor(indices[0], 255).getRgb()));
                } else {
                    for (int i = 0; i != cc; i++) {
                        result.addPosition((int) (y[i] * 1000 * 100));
                    }
                    for (int i = cc - 1; i >= 0; i--) {
                        result.addColor(Color2.fromRgb(resolveColor(indices[i], 255).getRgb()));
                    }
                }
            }
            ArtIntProperty pbcall = (ArtIntProperty) sp.getProperty(397);
            ArtIntProperty pbrli = (ArtIntProperty) sp.getProperty(398);
            ArtIntProperty pbrcr = (ArtIntProperty) sp.getProperty(399);
            ArtIntProperty pbr = (ArtIntProperty) sp.getProperty(400);
            float flt = 0;
            float frt = 0;
            float flb = 0;
            float frb = 0;
            // The four edge values start at 0. None of 397 to 400 sets right and bottom to 1; 397
            // and 399 alone set left and bottom; 398 and 400 alone set top and right. All four set
            // left and top, except that with a positive 831, fillType 6 sets all four to 0.5 and
            // any type other than 5 leaves all at 0. Other combinations keep all at 0.
            if (pbcall == null && pbrli == null && pbrcr == null && pbr == null) {
                flb = frb = 1;
            } else if (pbcall != null && pbrli == null && pbrcr != null && pbr == null) {
                flt = frb = 1;
            } else if (pbcall == null && pbrli != null && pbrcr == null && pbr != null) {
                frt = flb = 1;
            } else if (pbcall != null && pbrli != null && pbrcr != null && pbr != null) {
                if ((q = (ArtIntProperty) sp.getProperty(831)) != null && q.getValue() > 0) {
                    if (6 == fillType)
                        flt = frt = flb = frb = 0.5f;
                    else if (5 == fillType)
                        flt = frt = 1;
                } else
                    flt = frt = 1;
            }
            // Each edge is scaled by 100000, so 0.5 becomes 50000.
            result.setFillLeft(PercentValue.of((int) (flt * 1000 * 100)));
            result.setFillTop(PercentValue.of((int) (frt * 1000 * 100)));
            result.setFillRight(PercentValue.of((int) (flb * 1000 * 100)));
            result.setFillBottom(PercentValue.of((int) (frb * 1000 * 100)));

            // Both callers pass Rectangle, so every gradient built here has that path type.
            result.setPathType(EnumValue2.of(fillmode));
            result.setTileMode(EnumValue2.of(TileMode.Clamp));

            return result.build();
        }
        return null;
    }

    /**
     * Creates a gradient fill with an angle from the given shape.
     *
     * @param shape the shape carrying the fill properties
     * @return the gradient, or null if it cannot be made.
     */
    private PathGradientSpec buildPathGradient(EscherContainer shape) {
        // Uses the same stop reading as buildGradientFill, plus an angle from property 395.
        // Property 396 chooses the layout: 100 keeps stop order, and 50 and -50 mirror the stops
        // around the middle. Any other present value adds two stops in order only for two-stop
        // gradients, and an absent 396 reverses the colors.
        ArtPropertyTable sp = shape.getProperties();

        VisualBuilder result = new VisualBuilder();

        ArtBlipProperty pbcol = (ArtBlipProperty) sp.getProperty(407);
        int cc;
        int[] colors = null;
        int[] indices;
        float[] y;
        if (pbcol != null && !pbcol.isEmpty()) {
            cc = pbcol.getCount();
            indices = new int[cc];
            y = new float[cc];
            if (2 == cc) {
                for (int i = 0; i != cc; i++) {
                    byte[] bytes = pbcol.getElement(i);
                    int color = ByteReader.readInt(bytes, 0);
                    float pos = ByteReader.readInt(bytes, 4) / 65536.0F;
                    indices[i] = color;
                    y[i] = pos;
                }
                ArtIntProperty pc1 = (ArtIntProperty) sp.getProperty(386);
                ArtIntProperty pc2 = (ArtIntProperty) sp.getProperty(388);
                colors = new int[cc];
                colors[0] = alphaOf(pc1);
                colors[1] = alphaOf(pc2);
            } else {
                for (int i = 0; i != cc; i++) {
                    byte[] bytes = pbcol.getElement(i);
                    int color = ByteReader.readInt(bytes, 0);
                    float pos = ByteReader.readInt(bytes, 4) / 65536.0F;
                    indices[i] = color;
                    y[i] = pos;
                }
            }
        } else {
            ArtIntProperty pc1 = (ArtIntProperty) sp.getProperty(385);
            ArtIntProperty pc2 = (ArtIntProperty) sp.getProperty(387);
            ArtIntProperty pc3 = (ArtIntProperty) sp.getProperty(386);
            ArtIntProperty pc4 = (ArtIntProperty) sp.getProperty(388);
            cc = 2;
            indices = new int[2];
            y = new float[2];
            colors = new int[2];
            indices[0] = pc1 == null ? -1 : pc1.getValue();
            ArtIntProperty propertyValue = (ArtIntProperty) sp.getProperty(412);
            if (propertyValue != null) {
                if ((propertyValue.getValue() & 0x00000008) == 0) {
                    indices[1] = pc2 == null ? -16777216 : pc2.getValue();
                } else {
                    indices[1] = -16777216;
                }
            } else {
                indices[1] = pc2 == null ? -16777216 : pc2.getValue();
            }
            y[0] = 0.0F;
            y[1] = 1.0F;
            colors[0] = alphaOf(pc3);
            colors[1] = alphaOf(pc4);
        }

        if (cc > 0) {
            // the angle is stored as 16.16 fixed point
            ArtIntProperty p = (ArtIntProperty) sp.getProperty(395);
            // The integer degrees are reduced modulo 360 with the sign kept, and four values are
            // remapped before ShapeMapper normalizes: 0 becomes 90, -90 becomes 0, -135 becomes 45
            // and -45 becomes 315. A raw 0xFFA60000 is -90 and ends as 0.
            int a = p == null ? 0 : p.getValue();
            a = a >>= 16;

            a = a % 360;
            if (a == 0)
                a = 90;
            else if (a == -90)
                a = 0;
            else if (a == -135)
                a = 45;
            else if (a == -45)
                a = 315;

            a = (int) ShapeMapper.normalizeAngle((float) a);

            p = (ArtIntProperty) sp.getProperty(396);
            if (p != null) {
                int t = p.getValue();
                if (100 == t) {
                    if (2 == cc) {
                        result.addPosition((int) (y[0] * 1000 * 100));
                        result.addPosition((int) (y[1] * 1000 * 100));
                        result.addColor(Color2.withAlpha(colors[0], resolveColor(indices[0], 255).getRgb()));
                        result.addColor(Color2.withAlpha(colors[1], resolveColor(indices[1], 255).getRgb()));

                    } else {
                        for (int i = 0; i != cc; i++) {
                            result.addPosition((int) (y[i] * 1000 * 100));
                            result.addColor(Color2.fromRgb(resolveColor(indices[i], 255).getRgb()));

                        }
                    }
                } else if (50 == t) {
                    // symmetric gradient
                    if (90 == a) {
                        // With two stops and 396 equal to 50 at angle 90, the positions are y0,
                        // half of y1 and y1, for example 0, 50000 and 100000, colored first,
                        // second, first. At other angles the colors are second, first, second. For
                        // -50 the two color patterns are swapped between the angle cases.
                        if (2 == cc) {
                            result.addPosition((int) (y[0] * 1000 * 100));
                            result.addPosition((int) (y[1] / 2 * 1000 * 100));
                            result.addPosition((int) (y[1] * 1000 * 100));
                            result.addColor(Color2.withAlpha(colors[0], resolveColor(indices[0], 255).getRgb()));
                            result.addColor(Color2.withAlpha(colors[1], resolveColor(indices[1], 255).getRgb()));
                            result.addColor(Color2.withAlpha(colors[0], resolveColor(indices[0], 255).getRgb()));
                        } else {
                            // With more stops, the first half gets positions y/2 and the second
                            // half y/2 plus 0.5, one half in stop order and the other reversed.
                            // Stops at 0, 0.5 and 1 give positions 0, 25000, 50000, 50000, 75000
                            // and 100000, with colors c0, c1, c2, c2, c1, c0 here; the other
                            // layout gives c2, c1, c0, c0, c1, c2.
                            for (int i = 0; i != cc; i++) {
                                result.addPosition((int) ((y[i] / 2) * 1000 * 100));
                                result.addColor(Color2.fromRgb(resolveColor(indices[i], 255).getRgb()));

                            }
                            for (int i = 0; i != cc; i++)
                                result.addPosition((int) ((y[i] / 2 + 0.5) * 1000 * 100));

                            for (int i = cc - 1; i >= 0; i--) {
                                result.addColor(Color2.fromRgb(resolveColor(indices[i], 255).getRgb()));
                            }
                        }
                    } else {
                        if (2 == cc) {
                            result.addPosition((int) (y[0] * 1000 * 100));
                            result.addPosition((int) (y[1] / 2 * 1000 * 100));
                            result.addPosition((int) (y[1] * 1000 * 100));
                            result.addColor(Color2.withAlpha(colors[1], resolveColor(indices[1], 255).getRgb()));
                            result.addColor(Color2.withAlpha(colors[0], resolveColor(indices[0], 255).getRgb()));
                            result.addColor(Color2.withAlpha(colors[1], resolveColor(indices[1], 255).getRgb()));

                        } else {
                            for (int i = 0; i != cc; i++) {
                                result.addPosition((int) ((y[i] / 2) * 1000 * 100));
                            }

                            for (int i = cc - 1; i >= 0; i--) {
                                result.addColor(Color2.fromRgb(resolveColor(indices[i], 255).getRgb()));
                            }
                            for (int i = 0; i != cc; i++) {
                                result.addPosition((int) ((y[i] / 2 + 0.5) * 1000 * 100));
                                result.addColor(Color2.fromRgb(resolveColor(indices[i], 255).getRgb()));
                            }
                        }
                    }
                } else if (-50 == t) {
                    if (90 == a) {
                        if (2 == cc) {
                            result.addPosition((int) (y[0] * 1000 * 100));
                            result.addPosition((int) (y[1] / 2 * 1000 * 100));
                            result.addPosition((int) (y[1] * 1000 * 100));
                            result.addColor(Color2.withAlpha(colors[1], resolveColor(indices[1], 255).getRgb()));
                            result.addColor(Color2.withAlpha(colors[0], resolveColor(indices[0], 255).getRgb()));
                            result.addColor(Color2.withAlpha(colors[1], resolveColor(indices[1], 255).getRgb()));
                        } else {
                            for (int i = 0; i != cc; i++) {
                                result.addPosition((int) ((y[i] / 2) * 1000 * 100));
                            }
                            for (int i = cc - 1; i >= 0; i--) {
                                result.addColor(Color2.fromRgb(resolveColor(indices[i], 255).getRgb()));
                            }
                            for (int i = 0; i != cc; i++) {
                                result.addPosition((int) ((y[i] / 2 + 0.5) * 1000 * 100));
                                result.addColor(Color2.fromRgb(resolveColor(indices[i], 255).getRgb()));

                            }
                        }
                    } else {
                        if (2 == cc) {
                            result.addPosition((int) (y[0] * 1000 * 100));
                            result.addPosition((int) (y[1] / 2 * 1000 * 100));
                            result.addPosition((int) (y[1] * 1000 * 100));
                            result.addColor(Color2.withAlpha(colors[0], resolveColor(indices[0], 255).getRgb()));
                            result.addColor(Color2.withAlpha(colors[1], resolveColor(indices[1], 255).getRgb()));
                            result.addColor(Color2.withAlpha(colors[0], resolveColor(indices[0], 255).getRgb()));
                        } else {
                            for (int i = 0; i != cc; i++) {
                                result.addPosition((int) ((y[i] / 2) * 1000 * 100));
                                result.addColor(Color2.fromRgb(resolveColor(indices[i], 255).getRgb()));
                            }

                            for (int i = 0; i != cc; i++)
                                result.addPosition((int) ((y[i] / 2 + 0.5) * 1000 * 100));
                            for (int i = cc - 1; i >= 0; i--) {
                                result.addColor(Color2.fromRgb(resolveColor(indices[i], 255).getRgb()));
                            }
                        }
                    }
                } else {
                    // Other values of 396 add stops only for two stops, in order; with more stops
                    // the gradient is built without stops.
                    if (2 == cc) {
                        result.addPosition((int) (y[0] * 1000 * 100));
                        result.addPosition((int) (y[1] * 1000 * 100));
                        result.addColor(Color2.withAlpha(colors[0], resolveColor(indices[0], 255).getRgb()));
                        result.addColor(Color2.withAlpha(colors[1], resolveColor(indices[1], 255).getRgb()));

                    }
                }
            } else {
                // An absent 396 reverses the colors against the positions, as in
                // buildGradientFill.
                if (2 == cc) {
                    result.addPosition((int) (y[0] * 1000 * 100));
                    result.addPosition((int) (y[1] * 1000 * 100));
                    result.addColor(Color2.withAlpha(colors[1], resolveColor(indices[1], 255).getRgb()));
                    result.addColor(Color2.withAlpha(colors[0], resolveColor(indices[0], 255).getRgb()));
                } else {
                    for (int i = 0; i != cc; i++) {
                        result.addPosition((int) (y[i] * 1000 * 100));
                    }
                    for (int i = cc - 1; i >= 0; i--) {
                        result.addColor(Color2.fromRgb(resolveColor(indices[i], 255).getRgb()));
                    }
                }
            }

            // The final angle is stored as degrees times 60000.
            result.setAngle(new IndexValue(a * 60000));

            // Rotate-with-shape is set only when a secondary table exists, and it is true only
            // when that table's property 447 has both 0x00000020 and 0x00200000 set.
            SecondaryPropertyTable nv = shape.getSecondaryProperties();
            if (nv != null) {
                ArtIntProperty flags = (ArtIntProperty) nv.getProperty(447);
                boolean rotateWithShape = false;
                if (flags != null && (flags.getValue() & 0x00000020) != 0 && (flags.getValue() & 0x00200000) != 0) {
                    rotateWithShape = true;
                }
                result.setRotateWithShape(BooleanProperty.of(rotateWithShape));
            }

            result.setTileMode(EnumValue2.of(TileMode.Clamp));
            return result.build();
        }
        return null;
    }

    // Solid fill color of a shape, or null when the shape is not filled.
    private ArtColor colorFor(ArtPropertyTable sp) {
        // Returns null, meaning unfilled, when property 447 has bit 0x00100000 set and bit
        // 0x00000010 clear. Otherwise the color starts at 0. Without 385 it becomes -1 when 447
        // has both bits; without 447 it becomes -1 for a 772 of 9 and -16777216 for a 772 of 8.
        // With 385, its value is used only when 447 has bit 0x00000010, so 385 without 447 still
        // gives 0. Alpha comes from 386 as in alphaOf, and the result goes through resolveColor.
        ArtIntProperty pc1 = (ArtIntProperty) sp.getProperty(385);
        ArtIntProperty pc1a = (ArtIntProperty) sp.getProperty(447);
        ArtIntProperty pc2 = (ArtIntProperty) sp.getProperty(386);

        if (pc1a != null && (pc1a.getValue() & 0x00100000) != 0 && (pc1a.getValue() & 0x00000010) == 0) {
            return null;
        }

        int fillFlags = pc1a == null ? 0 : pc1a.getValue();
        int color = 0;
        if (pc1 == null) {
            if (pc1a != null) {
                if ((pc1a.getValue() & 0x00100000) != 0 && (pc1a.getValue() & 0x00000010) != 0)
                    color = -1;
            } else {
                ArtIntProperty bw = (ArtIntProperty) sp.getProperty(772);
                if (bw != null) {
                    if (9 == bw.getValue()) {
                        color = -1;
                    } else if (8 == bw.getValue()) {
                        color = -16777216;
                    }
                }
            }
        } else if (pc1 != null && (fillFlags & 0x00000010) != 0) {
            color = pc1.getValue();
        }

        int fb = pc2 == null ? 255 :
                (pc2.getValue() >> 8) >= 255 ? 255 : (pc2.getValue() >> 8) & 255;

        return resolveColor(color, fb);
    }

    /**
     * Resolves scheme color references and applies the given alpha.
     *
     * @param col        the stored color
     * @param brightness alpha of the result
     * @return the color
     */
    private ArtColor resolveColor(int col, int brightness) {
        // 0x08000000 + n refers to entry n of the color scheme
        int index;
        // Only values 0x08000000 to 0x08000007 are looked up, and only when a scheme was loaded;
        // for example, 0x08000002 takes scheme entry 2. Any other value, negative ones included,
        // is used as stored. The color is then split into red, green and blue and rebuilt with the
        // given alpha.
        if (col >= 134217728 && (index = col - 134217728) >= 0 && index <= 7 && background != null) {
            col = background.getColor(index);
        }
        ArtColor ph = new ArtColor(col, true);
        return new ArtColor(ph.getRed(), ph.getGreen(), ph.getBlue(), brightness);
    }

    /**
     * Shifts right by 8 and caps the result at 255: an absent property gives 255, 0x8000 gives 128
     * and 0x10000 gives 255.
     */
    private static int alphaOf(ArtIntProperty pc) {
        return pc == null ? 255 : (pc.getValue() >> 8) >= 255 ? 255 : (pc.getValue() >> 8) & 255;
    }

    /**
     * Gets the same alpha as alphaOf, then scales it so that 255 becomes 100000 and 128 becomes
     * about 50196.
     */
    private static int getAlphaPercent(ArtPropertyTable sp, short type) {
        ArtIntProperty pc2 = (ArtIntProperty) sp.getProperty(type);
        int fb = pc2 == null ? 255 :
                (pc2.getValue() >> 8) >= 255 ? 255 : (pc2.getValue() >> 8) & 255;

        return (int) ((1.0f * fb / 255) * 1000 * 100);
    }

    private static int getRotation(ArtPropertyTable sp) {
        ArtIntProperty pasz = (ArtIntProperty) sp.getProperty(4);
        // Keeps the integer part and reduces it modulo 360, keeping the sign, before ShapeMapper
        // normalizes it. A raw 0x01C20000 is 450 and becomes 90, and an absent property 4 gives 0.
        int aszotch = pasz == null ? 0 : pasz.getValue();
        // the rotation is stored as 16.16 fixed point
        aszotch = (aszotch >> 16) % 360;
        return (int) ShapeMapper.normalizeAngle((float) aszotch);
    }

    // Maps a master id to the persist id of that master, or -1.
    private int resolveSchemeIndex(int index) {
        // Searches the document's master list in order and returns the persist id of the first
        // entry whose slide id matches. loadSlide uses the result as the part index for master
        // lookups.
        int result = -1;
        if (colorScheme != null) {
            SlideListEntry[] scheme = colorScheme.getEntries();
            for (int i = 0; i != scheme.length; i++) {
                if (scheme[i].getPersistAtom().getSlideId() == index)
                    return scheme[i].getPersistAtom().getPersistId();
            }
        }
        return result;
    }

}
