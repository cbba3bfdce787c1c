/*
 * Shared store for one presentation: its file, a handle registry, message, color and temp file
 * providers, a shape tree, and lookup tables of styles, UUID objects, masters, notes, layouts and
 * the slide list. Setters and put methods are package-private, so the table is filled from this
 * package and read through the public getters. Masters must be added before layouts, and layouts
 * before slides, since putLayout and addSlide reject items whose getItem is null. The lock object
 * is shared with DocumentSession, which notifies on it when extraction finishes.
 */
package com.lanrobex.office.powerpoint;

import com.lanrobex.office.TempFileManager;
import com.lanrobex.office.powerpoint.fonts.ImageFile;
import com.lanrobex.office.powerpoint.fonts.StyleItem;
import com.lanrobex.office.powerpoint.fonts.StyleRecord;
import com.lanrobex.office.powerpoint.fonts.ThemeStyle;
import com.lanrobex.office.powerpoint.fonts.Typeface2;
import com.lanrobex.office.powerpoint.style.Guid;
import com.lanrobex.office.powerpoint.style.ShapeTree;
import com.lanrobex.office.powerpoint.style.StyleRegistry;
import com.lanrobex.office.powerpoint.properties.TextRunGetter;
import com.lanrobex.office.powerpoint.util.ClassKey;
import com.lanrobex.office.powerpoint.util.HandleRegistry;
import com.lanrobex.office.powerpoint.util.Key;
import com.lanrobex.office.powerpoint.util.KeyGenerator;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Presentation相关ContentManager
 * 
 */
public class PPTContext {
	// //////// Handle Start ////////

	/**
	 * Handle registry
	 */
	private HandleRegistry handleRegistry;

	/**
	 * File instance
	 */
	private File file;

	// //////// Handle End ////////

	private final Object lock;

	// //////// Resource Start ////////

	private IMessageProvider messageProvider;

	private ISystemColorProvider colorProvider;

	private TempFileManager tempFileManager;

	// //////// Resource End ////////

	// //////// Data Start ////////

	private ShapeTree shapeTree;

	/**
	 * Keyed by each Typeface2's name; adding a style whose name is already present replaces the
	 * earlier one.
	 */
	private Map styleMap; // <name, Typeface2>

	/**
	 * Filled by putObjectByUuid; a second object with the same UUID replaces the first.
	 */
	private Map uuidMap;// <UUID, StyleRegistry>

	/**
	 * 保存母版引用
	 */
	private Map masterMap; // <Key, ImageFile>

	/**
	 * 保存备注引用
	 */
	private Map notesMap; // <Key, StyleRecord>

	/**
	 * 布局引用 Id -> Layout
	 */
	private Map layoutMap; // <Key, StyleItem>

	/**
	 * 幻灯片
	 */
	private List slides; // <ThemeStyle>

	// //////// Data End ////////

	public static final ClassKey layoutKey = ClassKey.of(PPTContext.class, StyleRecord.class.getName());
	public static final ClassKey slideKey = ClassKey.of(PPTContext.class, ImageFile.class.getName());

	public PPTContext(File file) {
		this.file = file;

		handleRegistry = new HandleRegistry();

		// getObjectByUuid, getMaster, getLayout and getSlide read under this lock;
		// DocumentSession.onFinish calls notifyAll on it.
		lock = new Object();

		styleMap = new HashMap();
		uuidMap = new HashMap();
		masterMap = new HashMap();
		notesMap = new HashMap();
		layoutMap = new HashMap();
		slides = new ArrayList();

		// Both generators start at 1 and are found again through the registry by layoutKey and
		// slideKey.
		handleRegistry.register(layoutKey, new KeyGenerator(1L));
		handleRegistry.register(slideKey, new KeyGenerator(1L));
	}

	public final File getFile() {
		return file;
	}

	public final Object getLock() {
		return lock;
	}

	public final HandleRegistry getHandleRegistry() {
		return handleRegistry;
	}

	public final IMessageProvider getMessageProvider() {
		return messageProvider;
	}

	final void setMessageProvider(IMessageProvider provider) {
		messageProvider = provider;
	}

	public final TempFileManager getTempFileManager() {
		return tempFileManager;
	}

	final void setTempFileManager(TempFileManager manager) {
		tempFileManager = manager;
	}

	// /////////// Color Provider interface ///////////
	public final ISystemColorProvider getColorProvider() {
		return colorProvider;
	}

	final void setColorProvider(ISystemColorProvider provider) {
		colorProvider = provider;
	}

	// /////////// Shape Tree interface ///////////

	public final TextRunGetter getShapeTree() {
		// Creates the tree on first use. Each call wraps the one stored tree in a new
		// TextRunGetter.
		if (shapeTree == null)
			shapeTree = new ShapeTree();

		return new TextRunGetter(shapeTree);
	}

	final void setShapeTree(ShapeTree sct) {
		// The context keeps its own tree and fills it from sct, clearing earlier content first.
		if (shapeTree == null)
			shapeTree = new ShapeTree();
		else
			shapeTree.clear();

		sct.copyTo(shapeTree);
	}

	// /////////// Style interface ///////////
	final void addStyle(Typeface2 s) {
		// A null style throws NullPointerException here before anything is stored.
		com.google.common.base.Preconditions.checkNotNull(s);

		styleMap.put(s.getName(), s);
	}

	// /////////// Redirect interface ///////////
	/**
	 * Global refs, This is not just slide object interface !
	 * 
	 * @param key
	 * @return
	 */
	public final StyleRegistry getObjectByUuid(UUID key) {
		synchronized (lock) {
			return (StyleRegistry) uuidMap.get(key);
		}
	}

	final void putObjectByUuid(StyleRegistry p) {
		// Property 2401 must hold a Guid; without it the object is refused with
		// IllegalArgumentException.
		Guid guid = (Guid) p.getProperty(2401);

		if (guid == null)
			throw new IllegalArgumentException("Must has uuid.");

		uuidMap.put(guid.getUuid(), p);
	}

	public final ImageFile getMaster(Key id) {
		synchronized (lock) {
			return (ImageFile) masterMap.get(id);
		}
	}

	final void putMaster(Key id, ImageFile slideMaster) {
		// A second master under the same id throws IllegalArgumentException; putNotes and
		// putLayout apply the same rule.
		if (masterMap.containsKey(id))
			throw new IllegalArgumentException();

		masterMap.put(id, slideMaster);
	}

	public final StyleRecord getNotes(Key id) {
		return (StyleRecord) notesMap.get(id);
	}

	final void putNotes(Key id, StyleRecord slideNotes) {
		if (notesMap.containsKey(id))
			throw new IllegalArgumentException();

		notesMap.put(id, slideNotes);
	}

	public final StyleItem getLayout(Key id) {
		synchronized (lock) {
			return (StyleItem) layoutMap.get(id);
		}
	}

	final void putLayout(Key id, StyleItem slideLayout) {
		if (layoutMap.containsKey(id))
			throw new IllegalArgumentException();
		// A layout must already point to its master (getItem), which enforces the order master,
		// then layout, then slide.
		if (slideLayout.getItem() == null)
			throw new IllegalStateException("Add SlideMaster before add layouts.");

		layoutMap.put(id, slideLayout);
	}

	public final ThemeStyle getSlide(int id) {
		// The id is shifted by getCharSpacing of the shape tree. With a value of 1, getSlide(1)
		// returns list index 0 and getSlide(0) gives -1, so it returns null. Any id outside the
		// list also gives null.
		id -= getShapeTree().getCharSpacing();
		if (id < 0 || id >= slides.size())
			return null;

		synchronized (lock) {
			return (ThemeStyle) slides.get(id);
		}
	}

	public final int getSlideCount() {

		return slides.size();
	}

	final void addSlide(ThemeStyle slide) {
		if (slide.getItem() == null)
			throw new IllegalStateException("Add layout before add slides.");

		slides.add(slide);
	}
}
