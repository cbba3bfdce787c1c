/*
 * Converts a parsed binary presentation into the model held by a PPTContext, and writes every
 * object through PPTSyncWriter. It first writes fonts, the master list and the style sheet. It
 * then walks the DocumentContainer part in three passes: masters from the master list groups,
 * layouts from the same groups, and slides from the custom show groups. Private maps link each
 * group's persistId and refId to keys drawn from the context's handle registry, so each pass
 * relies on keys recorded by the one before it. slideMap is a single lookup passed to every
 * converter.
 */
package com.lanrobex.office.powerpoint.loader;

import com.lanrobex.office.powerpoint.PPTContext;
import com.lanrobex.office.powerpoint.PPTSyncWriter;
import com.lanrobex.office.powerpoint.extractor.EntityManager;
import com.lanrobex.office.powerpoint.extractor.PartName;
import com.lanrobex.office.powerpoint.extractor.PartWrapper;
import com.lanrobex.office.powerpoint.format.binary.record.base.BlipEntry;
import com.lanrobex.office.powerpoint.format.binary.record.document.DocumentContainer;
import com.lanrobex.office.powerpoint.core.ppt.records.document.show.ShowGroup;
import com.lanrobex.office.powerpoint.core.ppt.records.document.show.ShowGroupHeader;
import com.lanrobex.office.powerpoint.core.ppt.records.document.show.ShowListContainer;
import com.lanrobex.office.powerpoint.format.binary.record.slide.SlideContainer;
import com.lanrobex.office.powerpoint.loader.slideconvert.LayoutConverter;
import com.lanrobex.office.powerpoint.loader.slideconvert.MasterConverter;
import com.lanrobex.office.powerpoint.loader.slideconvert.MasterListConverter;
import com.lanrobex.office.powerpoint.loader.slideconvert.ResourceConverter;
import com.lanrobex.office.powerpoint.loader.slideconvert.SlideConverter;
import com.lanrobex.office.powerpoint.loader.slideconvert.StyleSheetConverter;
import com.lanrobex.office.powerpoint.model.elements.ElementRef;
import com.lanrobex.office.powerpoint.elements.Shape;
import com.lanrobex.office.powerpoint.elements.ThemeRef;
import com.lanrobex.office.powerpoint.fonts.ImageFile;
import com.lanrobex.office.powerpoint.fonts.StyleItem;
import com.lanrobex.office.powerpoint.fonts.Typeface2;
import com.lanrobex.office.powerpoint.style.ShapeTree;
import com.lanrobex.office.powerpoint.util.ClassKey;
import com.lanrobex.office.powerpoint.util.Key;
import com.lanrobex.office.powerpoint.util.KeyGenerator;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds a presentation from a binary 'DocumentContainer' node.
 */
public final class PresentationBuilder extends Exporter {
	
	/**
	 * A map from a master's persistId to the master's key.
	 */
	private Map<Integer, Key> masterByPersistId = new HashMap<Integer, Key>();
	
	/**
	 * A map from a persistId to the key of a layout.
	 */
	private Map<Integer, Key> layoutByPersistId = new HashMap<Integer, Key>();
	
	/**
	 * A lookup shared with the converters.
	 */
	private Map<String, Key> slideMap = new HashMap<String, Key>();
	
	/**
	 * A map from a master's key to the key of the first layout created for it.
	 */
	private Map<Key, Key> slideByLayoutRef = new HashMap<Key, Key>();
	
	/**
	 * A map from a master reference id to the master's key.
	 */
	private Map<Integer, Key> masterRefByPersistId = new HashMap<Integer, Key>();
	
	/**
	 * A map from a master reference id to the key of a layout.
	 */
	private Map<Integer, Key> slideRefByPersistId = new HashMap<Integer, Key>();
	
	/**
	 * A map from a master reference id to the master's persistId.
	 */
	private Map<Integer, Integer> masterPersistIdByRef = new HashMap<Integer, Integer>();
	
	public PresentationBuilder() {
		super();
	}
	
	/**
	 * The stages run in a fixed order: fonts, master list, style sheet, then the DocumentContainer
	 * part if there is one. If that part is missing or is not a DocumentContainer, only the first
	 * three stages write anything.
	 */
	@Override
	public final void buildDocument(PPTSyncWriter output, EntityManager extraction) {
		// The Exporter state and the key maps of this builder are reset for each call.
		reset();
		// getSlideMaster and resolveSlideLayout return a stored key without allocating a new one.
		// Entries left from an earlier document would make this run reuse those keys instead of
		// drawing fresh ones from the registry.
		masterByPersistId.clear();
		layoutByPersistId.clear();
		slideMap.clear();
		slideByLayoutRef.clear();
		masterRefByPersistId.clear();
		slideRefByPersistId.clear();
		masterPersistIdByRef.clear();
		PPTContext context = output.getContext();

		// Fonts
		ResourceConverter releaser = new ResourceConverter(context);
		// Each converted font is added in the iteration order of the returned map.
		Map<String, Typeface2> fonts = releaser.convertFonts(extraction);
		for (String key : fonts.keySet()) {
			output.addStyle(fonts.get(key));
		}

		// The same slideMap instance is handed to the master, layout and slide converters below,
		// so entries one converter puts into it are visible to the later ones.
		MasterListConverter converter_masterlist = new MasterListConverter(context, slideMap);
		Map<Key, ImageFile> masterlist = converter_masterlist.convert(extraction);
		for (Key key : masterlist.keySet())
			output.putMaster(key, masterlist.get(key));

		// Styles
		Map styles = releaser.convertStyles(extraction);
		// The raw style map from the ResourceConverter is used both here and by each
		// MasterConverter in the master pass.
		StyleSheetConverter sheet = new StyleSheetConverter(styles);
		ShapeTree styleSheet = sheet.convert(extraction);
		output.setShapeTree(styleSheet);

		// The document part is looked up by a fixed path and name. Master and slide parts are
		// later found under the same path with a persistId added.
		PartName ref = new PartName("/", "DocumentContainer");
		if (extraction.containsPartName(ref)) {
			BlipEntry mem = ((PartWrapper) extraction.getEntity(ref)).getElement();
			if (mem instanceof DocumentContainer) {
				DocumentContainer document = ((DocumentContainer) mem);
				
				// The custom show groups drive the slide pass; when this is null, no slides are
				// added.
				ShowListContainer customShowList = document.getCustomShows();
				
				ShowListContainer showList = document.getMasterList();
				if (null != showList) {
					// Masters
					ShowGroup[] groups = showList.getGroups();
					// First pass: only groups whose persistId names a MainMasterContainer part
					// produce a master. Other groups are skipped here and may become layouts in
					// the second pass.
					for (int pos = 0; pos != groups.length; pos++) {
						ShowGroupHeader header = groups[pos].getHeader();
						int persistId = header.getPersistId();
						int refId = header.getRefId();
						
						PartName src = new PartName("/", "MainMasterContainer", persistId);
						if (extraction.containsPartName(src)) {
							// allocate a key for a master not seen so far
							ClassKey _key = PPTContext.layoutKey;
							// A key is drawn only when this persistId has none yet and the
							// registry holds a generator for PPTContext.layoutKey.
							if (null == getSlideMaster(persistId) && context.getHandleRegistry().get(_key) != null) {
								Key newKey = context.getHandleRegistry().get(_key).next();
								if (null != masterByPersistId.get(new Integer(persistId))) {
									String msg = "SlideMaster persistId : Key [" + persistId + " : " + newKey.getNumber()
											+ "] already exists!";
									throw new IllegalArgumentException(msg);
								}
								masterByPersistId.put(new Integer(persistId), newKey);
							}
							
							Key masterKey = getSlideMaster(persistId);
							// The notes lookup keeps a master from being converted twice when two
							// groups share a persistId.
							if (null == output.getContext().getNotes(masterKey)) {
								output.putNotes(masterKey, new MasterConverter(persistId, context, slideMap, styles, extraction).convert());
								
								// Only the first group with a given refId is recorded. For
								// example, groups (refId 7, persistId 3) and then (refId 7,
								// persistId 5) leave refId 7 mapped to persistId 3 and to its key.
								if (null == masterRefByPersistId.get(new Integer(refId))) {
									masterRefByPersistId.put(new Integer(refId), masterKey);
								}
								if (null == masterPersistIdByRef.get(new Integer(refId))) {
									masterPersistIdByRef.put(new Integer(refId), persistId);
								}
							}
						}
					}
					// Layouts
					for (int pos = 0; pos != groups.length; pos++) {
						// Second pass: a group becomes a layout when its persistId names a
						// SlideContainer whose master ref equals the refId of a master recorded in
						// the first pass.
						ShowGroupHeader header = groups[pos].getHeader();
						int persistId = header.getPersistId();
						int refId = header.getRefId();
						PartName src = new PartName("/", "SlideContainer", persistId);
						if (extraction.containsPartName(src)) {
							BlipEntry __ms = ((PartWrapper) extraction.getEntity(src)).getElement();
							if (__ms instanceof SlideContainer) {
								int r_persistId = ((SlideContainer) __ms).getSlideAtom().getMasterRef();
								boolean relationable_master = null != masterRefByPersistId.get(new Integer(r_persistId));
								if (relationable_master) {
									Key masterKey = (Key) masterRefByPersistId.get(new Integer(r_persistId));
									// The layout key is resolved by the persistId of the layout
									// group, so each layout group gets its own key.
									Key layoutKey = resolveSlideLayout(persistId, context,
											output.getContext().getNotes(masterKey).getLayoutClassKey());
									// A null layoutKey means the registry has no generator for the
									// master record's layout class key; nothing is stored for this
									// group in that case.
									StyleItem layout = null == layoutKey ? null : output.getContext().getLayout(layoutKey);
									if (null != layoutKey && null == layout) {
										output.putLayout(layoutKey, new LayoutConverter(persistId, masterKey, context, slideMap, extraction).convert());
										
										// The refId-to-layout mapping feeds the slide pass.
										// slideByLayoutRef keeps only the first layout created for
										// each master.
										if (null == slideRefByPersistId.get(new Integer(refId))) {
											slideRefByPersistId.put(new Integer(refId), layoutKey);
										}
										if (null == slideByLayoutRef.get(masterKey)) {
											slideByLayoutRef.put(masterKey, layoutKey);
										}
									}
								}
							}
						}
					}
				}
				
				// Slides
				if (customShowList != null) {
					// Third pass: a slide whose master ref matches a layout's refId is converted
					// against that layout. Otherwise, if it matches a master's refId, it uses a
					// layout keyed by that master's persistId.
					ShowGroup[] groups = customShowList.getGroups();
					for (int pos = 0; pos != groups.length; pos++) {
						int persistId = groups[pos].getHeader().getPersistId();
						PartName src = new PartName("/", "SlideContainer", persistId);
						if (extraction.containsPartName(src)) {
							BlipEntry __ms = ((PartWrapper) extraction.getEntity(src)).getElement();
							if (__ms instanceof SlideContainer) {
								int r_persistId = ((SlideContainer) __ms).getSlideAtom().getMasterRef();
								boolean relationable_slide = null != slideRefByPersistId.get(new Integer(r_persistId));
								if (relationable_slide) {
									Key layoutKey = (Key) slideRefByPersistId.get(new Integer(r_persistId));
									output.addSlide(new SlideConverter(persistId, layoutKey, context, slideMap, extraction).convert());
								} else if (null != masterRefByPersistId.get(new Integer(r_persistId))) {
									Key masterKey = (Key) masterRefByPersistId.get(new Integer(r_persistId));
									
									boolean relationable_master = null != masterPersistIdByRef.get(new Integer(r_persistId));
									if (relationable_master) {
										int masterId = ((Integer) masterPersistIdByRef.get(new Integer(r_persistId))).intValue();
										// This layout is keyed by the master's persistId, so all
										// slides on the same master share one layout key, and the
										// empty layout below is built only once.
										Key layoutKey = resolveSlideLayout(masterId, context,
												output.getContext().getNotes(masterKey).getLayoutClassKey());
										StyleItem layout = null == layoutKey ? null : output.getContext().getLayout(layoutKey);
										if (null != layoutKey && null == layout) {
											// no layout for this master yet: use an empty root shape
											ClassKey shape_key = ClassKey.of(Shape.class, "03_Slide_Shape");
											// The generator for this class key is created on first
											// use and starts at 1.
											if (null == context.getHandleRegistry().get(shape_key))
												context.getHandleRegistry().put(shape_key, new KeyGenerator(1L));
											
											// The shape key is parsed from the master's persistId;
											// for example, masterId 3 yields this generator's key
											// for "3".
											Key shapeRef = context.getHandleRegistry().get(shape_key).parse(String.valueOf(masterId));
											ElementRef elmRef = new ElementRef(shapeRef, "EmptyRootShape");
											
											layout = new StyleItem(context, (ThemeRef) elmRef.resolve(context), masterKey);
											output.putLayout(layoutKey, layout);
										}
										
										// A slide is added only when a layout key exists. If there
										// is no generator for the layout class key, the slide is
										// not written.
										if (layoutKey != null) {
											output.addSlide(new SlideConverter(persistId, layoutKey, context, slideMap, extraction).convert());
										}
									}
								}
							}
						}
					}
				}
			}
		}
	}
	
	private Key getSlideMaster(int persistId) {
		return (Key) masterByPersistId.get(new Integer(persistId));
	}
	
	private Key getSlideLayout(int persistId) {
		return (Key) layoutByPersistId.get(new Integer(persistId));
	}
	
	/**
	 * Returns the key stored for persistId. When none is stored, it draws the next key from the
	 * generator registered under the given class key. If no generator is registered, it returns
	 * null and stores nothing, so a later call can still allocate once a generator exists.
	 */
	private Key resolveSlideLayout(int persistId, PPTContext context, ClassKey key) {
		if (null == getSlideLayout(persistId) && context.getHandleRegistry().get(key) != null) {
			Key layoutKey = context.getHandleRegistry().get(key).next();
			if (null != layoutByPersistId.get(new Integer(persistId))) {
				String msg = "SlideLayout persistId : Key [" + persistId + " : " + layoutKey.getNumber()
						+ "] already exists!";
				throw new IllegalArgumentException(msg);
			}
			layoutByPersistId.put(new Integer(persistId), layoutKey);
		}
		return getSlideLayout(persistId);
	}
	
}
