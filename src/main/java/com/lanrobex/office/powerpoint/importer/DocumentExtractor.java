/*
 * Builds the slide model from a binary presentation's record store. Style master data, pictures
 * and themes go into the target first. The DocumentContainer's master list is then read twice:
 * once to build slide masters keyed by persist id, and once to build slide layouts from any
 * SlideContainer that shares a master entry's persist id. Last, each slide-list entry is built
 * against a layout found through its layout id. The lookup maps are instance fields, so keys
 * created by one call remain for a later call on the same object.
 */
package com.lanrobex.office.powerpoint.importer;

import com.lanrobex.office.powerpoint.ExtractTarget;
import com.lanrobex.office.powerpoint.PPTContext;
import com.lanrobex.office.powerpoint.extractor.EntityStore;
import com.lanrobex.office.powerpoint.extractor.PartName;
import com.lanrobex.office.powerpoint.extractor.RecordWrapper;
import com.lanrobex.office.powerpoint.format.ppt.record.container.SlideContainer;
import com.lanrobex.office.powerpoint.format.ppt.record.core.Record;
import com.lanrobex.office.powerpoint.format.ppt.record.document.DocumentContainer;
import com.lanrobex.office.powerpoint.format.ppt.record.document.list.RecordInfo;
import com.lanrobex.office.powerpoint.format.ppt.record.document.list.RecordList;
import com.lanrobex.office.powerpoint.format.ppt.record.document.list.RecordListEntry;
import com.lanrobex.office.powerpoint.importer.master.MasterDataLoader;
import com.lanrobex.office.powerpoint.master.MasterLoader;
import com.lanrobex.office.powerpoint.importer.master.PictureLoader;
import com.lanrobex.office.powerpoint.importer.master.SlideBuilder;
import com.lanrobex.office.powerpoint.importer.master.SlideLayoutBuilder;
import com.lanrobex.office.powerpoint.importer.master.StyleCollector;
import com.lanrobex.office.powerpoint.layout.GeneratorKey;
import com.lanrobex.office.powerpoint.layout.Key;
import com.lanrobex.office.powerpoint.layout.KeyGenerator;
import com.lanrobex.office.powerpoint.text.element.ColorMap;
import com.lanrobex.office.powerpoint.model.element.NamedElement;
import com.lanrobex.office.powerpoint.text.element.Shape;
import com.lanrobex.office.powerpoint.picture.LayoutSlide;
import com.lanrobex.office.powerpoint.picture.MasterData;
import com.lanrobex.office.powerpoint.picture.PictureFile;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class DocumentExtractor extends AbstractExtractor {

	/**
	 * Persist id of a master-list entry to the master Key drawn for it.
	 */
	private Map masters = new HashMap();
	/**
	 * Layout id read from a SlideContainer to the layout Key drawn for it; filled only by
	 * getOrCreateLayout.
	 */
	private Map layouts = new HashMap();
	/**
	 * Passed to the picture, master, layout and slide loaders; this class itself never reads or
	 * writes it.
	 */
	private Map slides = new HashMap();

	/**
	 * Master key to the first layout key built for that master.
	 */
	private Map slideByMaster = new HashMap();
	/**
	 * Layout id of a master-list entry to the key of the first master built with that layout id.
	 */
	private Map masterByLayoutId = new HashMap();
	/**
	 * Layout id of a master-list entry to the layout key built in the second pass; this map is
	 * consulted first when placing slides.
	 */
	private Map slideByLayoutId = new HashMap();
	/**
	 * Layout id of a master-list entry to that entry's master persist id, used to build a fallback
	 * layout.
	 */
	private Map masterIdByLayoutId = new HashMap();
	/**
	 * Master persist id to the fallback layout key shared by every slide that falls back to that
	 * master.
	 */
	private Map layoutsByMasterId = new HashMap();

	/**
	 * Returns null when no key has been drawn for this persist id.
	 */
	private Key findMaster(int persistId) {
		return (Key) masters.get(new Integer(persistId));
	}

	/**
	 * Draws a layout key only on the first request for the id, and only when a generator is
	 * registered for gKey. Otherwise the result is whatever findLayout holds, which is null if no
	 * key was ever drawn.
	 */
	private Key getOrCreateLayout(int persistId, PPTContext context, GeneratorKey gKey) {
		if (findLayout(persistId) == null) {
			if (context.getRegistry().getGenerator(gKey) != null) {
				Key layoutKey = context.getRegistry().getGenerator(gKey).next();
				if(layouts.get(new Integer(persistId)) != null) {
					throw new IllegalArgumentException(new StringBuilder("SlideLayout persistId : Key [")
							.append(persistId).append(" : ").append(layoutKey.getId()).append("] already exists!").toString());
				}
				
				layouts.put(new Integer(persistId), layoutKey);
			}
		}
		
		return findLayout(persistId);
	}

	private Key findLayout(int persistId) {
		return (Key) layouts.get(new Integer(persistId));
	}

	@Override
	public final void extractContent(ExtractTarget target, EntityStore entityStore) {
		// Stops before any loading if cancel() was already called.
		checkCancelled();
		PPTContext context = target.getContext();
		// Step 1: Collect styles
		StyleCollector styleCollector = new StyleCollector(context);
		// Map of name to MasterData; each value is added to the target in the map's iteration
		// order.
		Map masterDatas = styleCollector.collectMasters(entityStore);

		// Step 1: extract master datas
		for (Iterator iter = masterDatas.keySet().iterator(); iter.hasNext();) {
			String name = (String) iter.next();
			target.addMasterData((MasterData) masterDatas.get(name));
		}

		// Step 1: extract page datas
		PictureLoader pictureLoader = new PictureLoader(context, slides);
		// PictureLoader returns page data already keyed, so entries are copied into the target
		// unchanged.
		Map pictures = pictureLoader.load(entityStore);
		for (Iterator iter = pictures.keySet().iterator(); iter.hasNext();) {
			Key pageDataKey = (Key) iter.next();
			target.putPageData(pageDataKey, (PictureFile) pictures.get(pageDataKey));
		}

		// Step 2: extract themes
		Map themes = styleCollector.collectThemes(entityStore);
		MasterDataLoader masterDataLoader = new MasterDataLoader(themes);
		// The themes collected here are also handed to each MasterLoader below.
		target.addMasterData(masterDataLoader.load(entityStore));

		// Step 3: extract master definitions, layout definitions and slide
		// definitions
		PartName documentName = new PartName("/", "DocumentContainer");
		// Without a DocumentContainer entity nothing past this point runs, so the target gets only
		// master data and page data.
		if (entityStore.hasEntity(documentName)) {
			RecordWrapper documentRw = (RecordWrapper) entityStore.getEntity(documentName);
			Record documentRecord = documentRw.getRecord();
			if (documentRecord instanceof DocumentContainer) {
				DocumentContainer doc = (DocumentContainer) documentRecord;
				RecordList slideList = doc.getSlideList();
				RecordList masterList = doc.getMasterList();
				RecordListEntry[] masterRecordEntries = null;

				// Step 3.2.1: Create Master Sheet and Slide Layout
				if (masterList != null) {
					masterRecordEntries = masterList.getEntries();
					for (int k = 0; k != masterRecordEntries.length; k++) {
						RecordInfo ri = masterRecordEntries[k].getInfo();
						int persistId = ri.getPersistId();
						int layoutId = ri.getLayoutId();
						PartName masterName = new PartName("/", "MainMasterContainer", persistId);
						
						if (entityStore.hasEntity(masterName)) {
							GeneratorKey mGKey = PPTContext.slideMasterType;
							// A key is drawn once per persist id, so two master entries with the
							// same persist id share one key. No key is drawn if the slide master
							// generator is not registered.
							if (findMaster(persistId) == null) {
								if (context.getRegistry().getGenerator(mGKey) != null) {
									Key masterKey = context.getRegistry().getGenerator(mGKey).next();
									if (masters.get(new Integer(persistId)) != null) {
										throw new IllegalArgumentException(new StringBuilder("SlideMaster persistId : Key [")
												.append(persistId).append(" : ").append(masterKey.getId()).append("] already exists!").toString());
									}
									
									masters.put(new Integer(persistId), masterKey);
								}
							}
							
							Key valMaster = findMaster(persistId);
							// The master is built only once per key, and the layout-id maps are
							// filled only when it is built. The first entry wins: with entries
							// (persist 5, layout 2) then (persist 7, layout 2), layout id 2 maps
							// to the master of persist 5.
							if (target.getContext().getSlideMaster(valMaster) == null) {
								MasterLoader ml = new MasterLoader(persistId, context, slides, themes, entityStore);
								target.putSlideMaster(valMaster, ml.build());

								if (masterByLayoutId.get(new Integer(layoutId)) == null) {
									masterByLayoutId.put(new Integer(layoutId), valMaster);
								}

								if (masterIdByLayoutId.get(new Integer(layoutId)) == null) {
									masterIdByLayoutId.put(new Integer(layoutId), new Integer(persistId));
								}
							}
						}
					}

					// Second pass over the same entries. A SlideContainer stored under a master
					// entry's persist id supplies the layout id used to pick the master and the
					// layout key; entries without one are skipped.
					for (int k = 0; k != masterRecordEntries.length; k++) {
						RecordInfo ri = masterRecordEntries[k].getInfo();
						int persistId = ri.getPersistId();
						int layoutId = ri.getLayoutId();
						PartName slideName = new PartName("/", "SlideContainer", persistId);
						if (entityStore.hasEntity(slideName)) {
							RecordWrapper slideRw = (RecordWrapper) entityStore.getEntity(slideName);
							Record slideRecord = slideRw.getRecord();
							if (slideRecord instanceof SlideContainer) {
								SlideContainer slideContainer = (SlideContainer) slideRecord;
								int layoutIdInner = slideContainer.getAtom().getLayoutId();

								if (masterByLayoutId.get(new Integer(layoutIdInner)) != null) {
									Key masterKey = (Key) masterByLayoutId.get(new Integer(layoutIdInner));
									// The layout key comes from the generator named by the
									// master's own generator key, and is keyed by the container's
									// layout id.
									Key layoutKey = getOrCreateLayout(layoutIdInner, context, target.getContext().getSlideMaster(masterKey).getGeneratorKey());
									if (target.getContext().getSlideLayout(layoutKey) == null) {
										SlideLayoutBuilder slb = new SlideLayoutBuilder(persistId, masterKey, context, slides, entityStore);
										target.putSlideLayout(layoutKey, slb.build());

										// slideByLayoutId is keyed by the master entry's layout
										// id, not by layoutIdInner, which was used to find the
										// master and the layout key.
										if (slideByLayoutId.get(new Integer(layoutId)) == null) {
											slideByLayoutId.put(new Integer(layoutId), layoutKey);
										}
										
										if (slideByMaster.get(masterKey) == null) {
											slideByMaster.put(masterKey, layoutKey);
										}
									}
								}
							}
						}
					}
				}

				// Step 3.2.2: Create slide record
				if (slideList != null) {
					RecordListEntry[] slideRecordEntries = slideList.getEntries();
					// Slides are added in slide-list order; entries without a SlideContainer
					// entity are skipped.
					for (int j = 0; j != slideRecordEntries.length; j++) {
						RecordInfo ri = slideRecordEntries[j].getInfo();
						int persistId = ri.getPersistId();
						PartName slideName = new PartName("/", "SlideContainer", persistId);
						if (entityStore.hasEntity(slideName)) {
							RecordWrapper slideRw = (RecordWrapper) entityStore.getEntity(slideName);
							Record slideRecord = slideRw.getRecord();
							if (slideRecord instanceof SlideContainer) {
								SlideContainer slideContainer = (SlideContainer) slideRecord;
								int layoutId = slideContainer.getAtom().getLayoutId();

								// A layout from the second pass is preferred. Otherwise, a slide
								// whose layout id matches a built master falls back to a layout
								// made for that master, and any other slide is not added.
								if (slideByLayoutId.get(new Integer(layoutId)) != null) {
									target.addSlide(new SlideBuilder(persistId, (Key) slideByLayoutId.get(new Integer(layoutId)), context, slides, entityStore).build());
								} else if (masterByLayoutId.get(new Integer(layoutId)) != null) {	
									Key m_Key = (Key) masterByLayoutId.get(new Integer(layoutId));

									if (masterIdByLayoutId.get(new Integer(layoutId)) != null) {										
										int mid = ((Integer) masterIdByLayoutId.get(new Integer(layoutId))).intValue();

										GeneratorKey lGKey = target.getContext().getSlideMaster(m_Key).getGeneratorKey();
										// One fallback layout key per master persist id, drawn on
										// first need and reused for later slides of the same
										// master.
										Key lKey = (Key) layoutsByMasterId.get(new Integer(mid));
										if (lKey == null && context.getRegistry().getGenerator(lGKey) != null) {
											lKey = context.getRegistry().getGenerator(lGKey).next();
											layoutsByMasterId.put(new Integer(mid), lKey);
										}

										if (target.getContext().getSlideLayout(lKey) == null) {											
											// The shape key generator is registered on first use.
											// The master persist id is parsed into a key for an
											// empty root shape, whose built ColorMap seeds the
											// fallback LayoutSlide.
											GeneratorKey gkey = GeneratorKey.of(Shape.class, "03_Slide_Shape");
											
											if (context.getRegistry().getGenerator(gkey) == null) {
												context.getRegistry().registerGenerator(gkey, new KeyGenerator(1L));
											}
											
											Key shapeKey = context.getRegistry().getGenerator(gkey).parse(String.valueOf(mid));
											NamedElement element = new NamedElement(shapeKey, "EmptyRootShape");
											ColorMap colorMap = (ColorMap) element.build(context);

											LayoutSlide layout = new LayoutSlide(context, colorMap, m_Key);
											target.putSlideLayout(lKey, layout);
										}
										
										
										// lKey stays null when no generator is registered for the
										// master's generator key, and then the slide is not added.
										if (lKey != null) {
											target.addSlide(new SlideBuilder(persistId, lKey, context, slides, entityStore).build());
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
}
