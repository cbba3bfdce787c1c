/*
 * Builds the slide model from an Open XML presentation package. extractContent follows the root
 * relationships to the main presentation part and reads its relationships for the view,
 * presentation and table style parts. It then registers every file entity as page data and walks
 * the slide id list. Each slide first extracts its layout, which first extracts its master, which
 * builds its theme and, for the first master only, the table styles. masterEntities and
 * layoutEntities record parts already handled, so shared masters and layouts are built once.
 */
package com.lanrobex.office.powerpoint.importer;

import com.lanrobex.office.powerpoint.PPTContext;
import com.lanrobex.office.powerpoint.ExtractTarget;
import com.lanrobex.office.powerpoint.extractor.EntityStore;
import com.lanrobex.office.powerpoint.extractor.FileEntity;
import com.lanrobex.office.powerpoint.extractor.PartName;
import com.lanrobex.office.powerpoint.extractor.XmlEntity;
import com.lanrobex.office.powerpoint.schema.relationship.Relationship;
import com.lanrobex.office.powerpoint.format.schema.relationship.Relationships;
import com.lanrobex.office.powerpoint.drawingml.model.ColorMapping;
import com.lanrobex.office.powerpoint.animation.Presentation;
import com.lanrobex.office.powerpoint.animation.SlideDefinition;
import com.lanrobex.office.powerpoint.animation.SlideIdEntry;
import com.lanrobex.office.powerpoint.animation.SlideLayout;
import com.lanrobex.office.powerpoint.animation.SlideMaster;
import com.lanrobex.office.powerpoint.importer.fillconvert.LayoutLoader;
import com.lanrobex.office.powerpoint.importer.fillconvert.MasterPropertiesLoader;
import com.lanrobex.office.powerpoint.importer.fillconvert.SlideLoader;
import com.lanrobex.office.powerpoint.importer.fillconvert.TableStyleLoader;
import com.lanrobex.office.powerpoint.fillconvert.ThemeBuilder;
import com.lanrobex.office.powerpoint.importer.fillconvert.ThemeExtractor;
import com.lanrobex.office.powerpoint.fillconvert.ValueParsers;
import com.lanrobex.office.powerpoint.layout.FileFormat;
import com.lanrobex.office.powerpoint.layout.Key;
import com.lanrobex.office.powerpoint.layout.KeyGenerator;
import com.lanrobex.office.powerpoint.picture.LayoutSlide;
import com.lanrobex.office.powerpoint.picture.MasterSheet;
import com.lanrobex.office.powerpoint.picture.PictureFile;
import com.lanrobex.office.powerpoint.picture.ShapeContext;
import com.lanrobex.office.powerpoint.picture.ShapeImpl;
import com.lanrobex.office.powerpoint.model.ShapeWrapper;
import com.lanrobex.office.powerpoint.properties.AnimationRecordTable;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class PresentationExtractor extends AbstractExtractor {
	/**
	 * Master part to the slide master key drawn for it; the entry is added before the master is
	 * built.
	 */
	private Map masterEntities = new HashMap();
	/**
	 * Layout part to its layout key; the entry is added only after the layout is fully built and
	 * stored.
	 */
	private Map layoutEntities = new HashMap();
	/**
	 * File part name to page data key, filled before any slide is loaded and handed to the loaders
	 * so they can resolve references to files.
	 */
	public HashMap partEntities = new HashMap();
	/**
	 * Found among the presentation relationships in extractContent. It stays null when the package
	 * has none, and then no table styles are added.
	 */
	private PartName tableStylesPart = null;
	/**
	 * Set by the first extractMaster call, so table styles are added to the target at most once
	 * per instance.
	 */
	private boolean tableStylesLoaded = false;

	public PresentationExtractor() {
	}
	
	/**
	 * Linear scan that returns the target of the first relationship whose id equals rId, or null
	 * when none matches; rId must not be null.
	 */
	public static String findRelTarget(XmlEntity relationships, String rId) {
		Relationships relationshipObjects = (Relationships) relationships.getContent();
		for (Iterator iter = relationshipObjects.relationships.iterator(); iter.hasNext();) {
			Relationship rs = (Relationship) iter.next();
			if (rId.equals(rs.relationshipId)) {
				return rs.target;
			}
		}
		return null;
	}

	/**
	 * Does nothing when tableStylesPart is null; otherwise each loaded record is added in list
	 * order.
	 */
	private static void extractTableStyles(EntityStore entityStore, PartName tableStylesPart, ExtractTarget target) {
		if(tableStylesPart != null) {
			TableStyleLoader tsLoader = new TableStyleLoader();
			tsLoader.load(entityStore, tableStylesPart);
			List styles = tsLoader.getRecords();
			for (Iterator iter = styles.iterator(); iter.hasNext();) {
				AnimationRecordTable style = (AnimationRecordTable) iter.next();
				target.addRecord(style);
			}
		}
	}

	/**
	 * Builds one slide layout and its master, once per layout part. A repeated part returns at
	 * once, leaving the key from the first call in layoutEntities.
	 */
	private void extractLayout(EntityStore entityStore, PartName layoutPart, ExtractTarget target) {
		checkCancelled();
		if (layoutEntities.containsKey(layoutPart)) {
			return;
		}
		// The relationships part sits under _rels beside the layout, named after it with .rels
		// appended, as Open Packaging lays them out. It must exist, since its content is read
		// without a check.
		XmlEntity ships = (XmlEntity) entityStore.getEntity(new PartName(layoutPart.getPath(), "_rels/" + layoutPart.getName() + ".rels"));
		// Step 2.1: extract master
		Key masterId = null;
		Relationships relationships = (Relationships) ships.getContent();
		for (Iterator iter = relationships.relationships.iterator(); iter.hasNext();) {
			Relationship rs = (Relationship) iter.next();
			// Only the first slideMaster relationship is followed. The master is extracted before
			// the layout so its key is in masterEntities when read back; masterId stays null if
			// the layout names no master.
			if ("http://schemas.openxmlformats.org/officeDocument/2006/relationships/slideMaster".equals(rs.type)) {
				PartName masterPart = new PartName(layoutPart.getPath(), rs.target);
				extractMaster(entityStore, masterPart, target);
				masterId = (Key) masterEntities.get(masterPart);
				break;
			}
		}

		// Step 2.2: extract the layout shapes
		LayoutLoader shapesLoader = new LayoutLoader(target.getContext(), LayoutSlide.class, layoutPart.getName(), layoutPart, ships, partEntities);
		shapesLoader.load(entityStore, layoutPart);

		LayoutSlide layoutSlide = new LayoutSlide(target.getContext(), shapesLoader.shapes, masterId);
		layoutSlide.setTransition(shapesLoader.getTransition());
		layoutSlide.setCommonData(shapesLoader.getCommonData());
		if (shapesLoader.getColorMapOverride() != null) {
			layoutSlide.setColorMapOverride(shapesLoader.getColorMapOverride());
		}
		if (shapesLoader.getTiming() != null) {
			layoutSlide.setTiming(shapesLoader.getTiming());
		}
		layoutSlide.setHeaderFooter(shapesLoader.getHeaderFooter());
		layoutSlide.setBackground(shapesLoader.background);
		layoutSlide.setExtensions(shapesLoader.getExtensions());

		ShapeWrapper shapes = layoutSlide.build();

		// The parsed layout part's color map override is applied to the wrapper returned by
		// build(), separately from the override set on layoutSlide from the loader.
		if (entityStore.hasEntity(layoutPart)) {
			XmlEntity _sr = (XmlEntity) entityStore.getEntity(layoutPart);
			SlideLayout l = (SlideLayout) _sr.getContent();

			if (l.colorMapOverride != null) {
				LayoutLoader.applyColorMapOverride(shapes, l.colorMapOverride);
			}
		}

		// The layout key is drawn from the generator registered under the master's generator key.
		// The part is recorded only at this point, so a cancel during loading leaves it
		// unrecorded.
		MasterSheet master = target.getContext().getSlideMaster(masterId);
		KeyGenerator generator = target.getContext().getRegistry().getGenerator(master.getGeneratorKey());
		Key layoutKey = generator.next();
		layoutEntities.put(layoutPart, layoutKey);
		target.putSlideLayout(layoutKey, layoutSlide);
	}

	private void extractMaster(EntityStore entityStore, PartName masterPart, ExtractTarget target) {
		checkCancelled();
		KeyGenerator sMGenerator = target.getContext().getRegistry().getGenerator(PPTContext.slideMasterType);
		// A key is drawn on every call, before the check below, so a repeated master part still
		// advances the generator while keeping the key from its first call.
		Key masterKey = sMGenerator.next();

		boolean need = false;

		// Because the part is recorded before building, a second request for the same master
		// returns early.
		if (!masterEntities.containsKey(masterPart)) {
			masterEntities.put(masterPart, masterKey);
			need = true;
		}

		if (!need) {
			return;
		}
		XmlEntity ships = (XmlEntity) entityStore.getEntity(new PartName(masterPart.getPath(), "_rels/" + masterPart.getName() + ".rels"));
		// Step 3.1: extract theme
		PartName themePart = null;
		Relationships relationships = (Relationships) ships.getContent();
		for (Iterator iter = relationships.relationships.iterator(); iter.hasNext();) {
			Relationship rs = (Relationship) iter.next();
			// Only the first theme relationship is used. The master must have one, because
			// themePart is used without a null check below.
			if ("http://schemas.openxmlformats.org/officeDocument/2006/relationships/theme".equals(rs.type)) {
				themePart = new PartName(masterPart.getPath(), rs.target);
				break;
			}
		}

		checkCancelled();
		ThemeBuilder builder = null;
		PartName tRelName = new PartName(themePart.getPath(), "_rels/" + themePart.getName() + ".rels");
		// The theme's own relationships are optional; when present, the builder gets them along
		// with partEntities to resolve parts the theme refers to.
		if (entityStore.hasEntity(tRelName)) {
			XmlEntity tRelationships = (XmlEntity) entityStore.getEntity(tRelName);
			builder = new ThemeBuilder(target.getContext(), tRelationships, themePart, partEntities);
		} else {
			builder = new ThemeBuilder(target.getContext());
		}

		ShapeContext theme = builder.createColorScheme(entityStore, themePart);

		MasterPropertiesLoader shapesLoader = new MasterPropertiesLoader(target.getContext(), masterPart, ships, partEntities, MasterSheet.class, masterPart.getName());
		shapesLoader.load(entityStore, masterPart);

		MasterSheet masterSheet = new MasterSheet(target.getContext(), theme, shapesLoader.shapes);
		masterSheet.setCommonData(shapesLoader.getCommonData());
		masterSheet.setBackground(shapesLoader.background);
		masterSheet.setTransition(shapesLoader.getTransition());
		masterSheet.setTiming(shapesLoader.getTiming());
		masterSheet.setTextStyles(shapesLoader.getTextStyles());

		ShapeWrapper shapes = masterSheet.build();

		if (entityStore.hasEntity(masterPart)) {
			XmlEntity _sm = (XmlEntity) entityStore.getEntity(masterPart);
			SlideMaster m = (SlideMaster) _sm.getContent();

			// Each of the twelve slots of the master's color map is parsed into a theme color on
			// the built wrapper: six accents, two backgrounds, two text colors and two hyperlink
			// colors.
			if (m.colorMap != null) {
				ColorMapping colorMap = m.colorMap;
				shapes.setAccent1(ValueParsers.parseThemeColor(colorMap.accent1));
				shapes.setAccent2(ValueParsers.parseThemeColor(colorMap.accent2));
				shapes.setAccent3(ValueParsers.parseThemeColor(colorMap.accent3));
				shapes.setAccent4(ValueParsers.parseThemeColor(colorMap.accent4));
				shapes.setAccent5(ValueParsers.parseThemeColor(colorMap.accent5));
				shapes.setAccent6(ValueParsers.parseThemeColor(colorMap.accent6));
				shapes.setBg1(ValueParsers.parseThemeColor(colorMap.bg1));
				shapes.setBg2(ValueParsers.parseThemeColor(colorMap.bg2));
				shapes.setHyperlink(ValueParsers.parseThemeColor(colorMap.hyperlink));
				shapes.setFollowedHyperlink(ValueParsers.parseThemeColor(colorMap.followedHyperlink));
				shapes.setTx1(ValueParsers.parseThemeColor(colorMap.tx1));
				shapes.setTx2(ValueParsers.parseThemeColor(colorMap.tx2));
			}
		}

		target.putSlideMaster(masterKey, masterSheet);

		// The first master extracted also adds the table styles. extractContent sets
		// tableStylesPart before any slide is processed, so it is known by then.
		if (!tableStylesLoaded) {
			extractTableStyles(entityStore, tableStylesPart, target);
			tableStylesLoaded = true;
		}
	}

	@Override
	public final void extractContent(ExtractTarget target, EntityStore entityStore) {
		// Step 1: get presentation.xml
		XmlEntity ships = (XmlEntity) entityStore.getEntity(new PartName("/_rels/", ".rels"));
		// a. get main content type
		Relationships relationships = (Relationships) ships.getContent();
		// Uses the first officeDocument relationship; officeDocument stays null if there is none,
		// and each relationship type must be non-null for equals.
		String officeDocument = null;
		for (Iterator iter = relationships.relationships.iterator(); iter.hasNext();) {
			Relationship rs = (Relationship) iter.next();
			if (rs.type.equals("http://schemas.openxmlformats.org/officeDocument/2006/relationships/officeDocument")) {
				officeDocument = rs.target;
				break;
			}
		}
		PartName presentationPart = new PartName("/", officeDocument);
		XmlEntity _pr = (XmlEntity) entityStore.getEntity(presentationPart);
		Presentation presentation = (Presentation) _pr.getContent();

		// b. get view props, presentation props and table styles parts
		PartName viewPropsPart = null;
		PartName presentPropsPart = null;

		// Step 1.1: get slide ids
		List ids = presentation.slideIdList.entries;

		// Step 1.2: get presentation relationships
		XmlEntity presentationRelationships = (XmlEntity) entityStore.getEntity(new PartName(officeDocument, "_rels/presentation.xml.rels"));
		Relationships slideShipRelationships = (Relationships) presentationRelationships.getContent();
		for (Iterator iter = slideShipRelationships.relationships.iterator(); iter.hasNext();) {
			Relationship rs = (Relationship) iter.next();
			// There is no break here, so for each of the three types the last matching
			// relationship wins.
			if ("http://schemas.openxmlformats.org/officeDocument/2006/relationships/viewProps".equals(rs.type)) {
				viewPropsPart = new PartName(presentationPart.getPath(), rs.target);
			}
			if ("http://schemas.openxmlformats.org/officeDocument/2006/relationships/presProps".equals(rs.type)) {
				presentPropsPart = new PartName(presentationPart.getPath(), rs.target);
			}
			if ("http://schemas.openxmlformats.org/officeDocument/2006/relationships/tableStyles".equals(rs.type)) {
				tableStylesPart = new PartName(presentationPart.getPath(), rs.target);
			}
		}

		ThemeExtractor themeExtractor = new ThemeExtractor();
		themeExtractor.load(entityStore, presentationPart, presentPropsPart, viewPropsPart);
		target.addMasterData(themeExtractor.getMasterData());

		// Every FileEntity in the store becomes page data before any slide loads, so loaders can
		// find its key in partEntities. Keys are drawn in the key set's iteration order.
		Set partNames = entityStore.getEntityKeys();
		for (Iterator iter = partNames.iterator(); iter.hasNext();) {
			PartName partName = (PartName) iter.next();
			Object entity = entityStore.getEntity(partName);
			if (entity instanceof FileEntity) {
				File file = ((FileEntity) entity).getFile();
				PictureFile pictureFile = new PictureFile(target.getContext(), file, FileFormat.detect(file));
				KeyGenerator generator = target.getContext().getRegistry().getGenerator(PPTContext.pageDataType);
				Key pageDataKey = generator.next();
				partEntities.put(partName, pageDataKey);
				target.putPageData(pageDataKey, pictureFile);
			}
		}

		for (Iterator iter = ids.iterator(); iter.hasNext();) {
			SlideIdEntry idEntry = (SlideIdEntry) iter.next();
			int slideId = (int) idEntry.slideId;
			String rId = idEntry.relationshipId;
			// 1-based position of the first entry with this relationship id
			Iterator iterator = ids.iterator();
			// For example, with relationship ids a, b, c in the list, entry b gets index 2, and a
			// repeated id gets the index of its first occurrence.
			int slideIndex = 1;
			while (iterator.hasNext()) {
				SlideIdEntry next = (SlideIdEntry) iterator.next();
				if (rId.equals(next.relationshipId)) {
					break;
				}
				slideIndex++;
			}
			// slideTarget is null when no presentation relationship has this id.
			String slideTarget = findRelTarget(presentationRelationships, rId);
			PartName slidePart = new PartName(presentationPart.getPath(), slideTarget);
			checkCancelled();

			XmlEntity ships2 = (XmlEntity) entityStore.getEntity(new PartName(slidePart.getPath(), "_rels/" + slidePart.getName() + ".rels"));
			// Step 2.1: extract layout
			Key masterId = null;
			relationships = (Relationships) ships2.getContent();
			for (Iterator iter1 = relationships.relationships.iterator(); iter1.hasNext();) {
				Relationship rs = (Relationship) iter1.next();
				// Only the first slideLayout relationship is followed; extracting the layout also
				// extracts its master.
				if ("http://schemas.openxmlformats.org/officeDocument/2006/relationships/slideLayout".equals(rs.type)) {
					PartName layoutPart = new PartName(slidePart.getPath(), rs.target);
					extractLayout(entityStore, layoutPart, target);
					// Despite its name, masterId holds the layout key here, and the slide is built
					// against that layout.
					masterId = (Key) layoutEntities.get(layoutPart);
					break;
				}
			}

			// The loader gets the slide id and its 1-based position, along with partEntities for
			// file references.
			SlideLoader shapesLoader = new SlideLoader(slideId, slideIndex, target.getContext(), ShapeImpl.class, slidePart.getName(), slidePart, ships2, partEntities);
			shapesLoader.load(entityStore, slidePart);

			ShapeImpl shapeImpl = new ShapeImpl(target.getContext(), shapesLoader.shapes, masterId, null);
			shapeImpl.setTransition(shapesLoader.getTransition());
			shapeImpl.setCommonData(shapesLoader.getCommonData());
			shapeImpl.setTiming(shapesLoader.getTiming());

			// The slide's background is set only when the loader found one.
			if (shapesLoader.background != null) {
				shapeImpl.setBackground(shapesLoader.background);
			}

			ShapeWrapper shapes = shapeImpl.build();

			// As with layouts, the parsed slide's color map override is applied to the built
			// wrapper.
			if (entityStore.hasEntity(slidePart)) {
				XmlEntity _sr = (XmlEntity) entityStore.getEntity(slidePart);
				SlideDefinition s = (SlideDefinition) _sr.getContent();

				if (s.colorMapOverride != null) {
					SlideLoader.applyColorMapOverride(shapes, s.colorMapOverride);
				}
			}

			// Slides reach the target in slide id list order.
			target.addSlide(shapeImpl);
		}
	}
}
