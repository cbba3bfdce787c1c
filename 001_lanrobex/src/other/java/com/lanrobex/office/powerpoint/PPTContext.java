/*
 * Holds everything parsed from one presentation: document properties, masters, layouts and page
 * data keyed by Key, animation record tables keyed by UUID, and the ordered slide list. The
 * package-private put and add methods fill it during parsing. They reject duplicate keys and parts
 * whose container is not yet set. Public getters read it back, several under lock. DocumentSession
 * also waits and notifies on that same lock object to signal the end of extraction.
 */
package com.lanrobex.office.powerpoint;

import com.google.common.base.Preconditions;
import com.lanrobex.office.TempFileManager;
import com.lanrobex.office.powerpoint.layout.GeneratorKey;
import com.lanrobex.office.powerpoint.layout.GeneratorRegistry;
import com.lanrobex.office.powerpoint.layout.Key;
import com.lanrobex.office.powerpoint.layout.KeyGenerator;
import com.lanrobex.office.powerpoint.picture.LayoutSlide;
import com.lanrobex.office.powerpoint.picture.MasterData;
import com.lanrobex.office.powerpoint.picture.MasterSheet;
import com.lanrobex.office.powerpoint.picture.PictureFile;
import com.lanrobex.office.powerpoint.picture.ShapeImpl;
import com.lanrobex.office.powerpoint.properties.AnimationRecordTable;
import com.lanrobex.office.powerpoint.properties.SlideShowProperties;
import com.lanrobex.office.powerpoint.properties.UuidAtom;
import com.lanrobex.office.powerpoint.tablestyle.CharacterFontProperties;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class PPTContext {

    public static final GeneratorKey slideMasterType = GeneratorKey.of(PPTContext.class, MasterSheet.class.getName());
    public static final GeneratorKey pageDataType = GeneratorKey.of(PPTContext.class, PictureFile.class.getName());
    /**
     * pageDataMap is filled only by addMasterData. The other maps pair as follows: getPageData
     * reads slideMasterMap (filled by putPageData), getSlideMaster reads slideLayoutMap
     * (putSlideMaster), and getSlideLayout reads masterMap (putSlideLayout).
     */
    private Map pageDataMap;
    private Map recordMap;
    private Map slideLayoutMap;
    private Map slideMasterMap;
    private Map masterMap;
    private SlideShowProperties document;
    private File file;
    private final Object lock;
    private IMessageProvider messageProvider;
    private ISystemColorProvider systemColorProvider;
    private TempFileManager tempFileManager;
    /**
     * Slides in the order addSlide received them; getSlide indexes this list after subtracting an
     * offset.
     */
    private List slides;
    private GeneratorRegistry registry;

    public PPTContext(File file) {
        this.file = file;
        registry = new GeneratorRegistry();
        lock = new Object();
        pageDataMap = new HashMap();
        recordMap = new HashMap();
        slideLayoutMap = new HashMap();
        slideMasterMap = new HashMap();
        masterMap = new HashMap();
        slides = new ArrayList();
        // Each of the two GeneratorKey constants gets its own KeyGenerator in this context's
        // registry.
        registry.register(slideMasterType, new KeyGenerator(1));
        registry.register(pageDataType, new KeyGenerator(1));
    }

    public final PictureFile getPageData(Key key) {
        synchronized (lock) {
            return (PictureFile) slideMasterMap.get(key);
        }
    }

    public final AnimationRecordTable getRecord(UUID uuid) {
        synchronized (lock) {
            return (AnimationRecordTable) recordMap.get(uuid);
        }
    }

    public final File getFile() {
        return file;
    }

    public final GeneratorRegistry getRegistry() {
        return registry;
    }

    final void addMasterData(MasterData masterData) {
        Preconditions.checkNotNull(masterData);
        pageDataMap.put(masterData.getKey(), masterData);
    }

    final void setDocument(SlideShowProperties document) {
        // The caller's object is copied, not kept. The first call makes a fresh
        // SlideShowProperties; later calls clear and refill that same instance.
        if (this.document == null) {
            this.document = new SlideShowProperties();
        } else {
            this.document.clear();
        }
        document.copyTo(this.document);
    }

    final void addRecord(AnimationRecordTable table) {
        // Property 2401 must hold a UuidAtom. Its UUID becomes the map key, so a later table with
        // the same UUID replaces the earlier one.
        UuidAtom uuidAtom = (UuidAtom) table.getProperty(2401);
        if (uuidAtom == null) {
            throw new IllegalArgumentException("Must has uuid.");
        }
        recordMap.put(uuidAtom.getUuid(), table);
    }

    final void putPageData(Key key, PictureFile pictureFile) {
        // A duplicate key throws IllegalArgumentException, as in putSlideLayout and
        // putSlideMaster, so a part is never silently replaced.
        if (slideMasterMap.containsKey(key)) {
            throw new IllegalArgumentException();
        }
        slideMasterMap.put(key, pictureFile);
    }

    public final MasterSheet getSlideMaster(Key drawingKey) {
        return (MasterSheet) slideLayoutMap.get(drawingKey);
    }

    final void putSlideLayout(Key key, LayoutSlide layout) {
        if (masterMap.containsKey(key)) {
            throw new IllegalArgumentException();
        }
        // The layout must already be linked to its container, otherwise IllegalStateException is
        // thrown.
        if (layout.getContainer() == null) {
            throw new IllegalStateException("Add SlideMaster before add layouts.");
        }
        masterMap.put(key, layout);
    }

    final void addSlide(ShapeImpl slide) {
        if (slide.getContainer() == null) {
            throw new IllegalStateException("Add layout before add slides.");
        }
        slides.add(slide);
    }

    final void putSlideMaster(Key key, MasterSheet layout) {
        if (slideLayoutMap.containsKey(key)) {
            throw new IllegalArgumentException();
        }
        slideLayoutMap.put(key, layout);
    }

    public final Object getLock() {
        return lock;
    }

    public final LayoutSlide getSlideLayout(Key layoutKey) {
        synchronized (lock) {
            return (LayoutSlide) masterMap.get(layoutKey);
        }
    }

    public final ShapeImpl getSlide(int slideNo) {
        // Slide numbers are shifted by the view's getFontRef value. With 1 there and three slides,
        // slideNo 1 to 3 give indexes 0 to 2, while 0 or 4 give null.
        int idx = slideNo - getDocumentView().getFontRef();
        if (idx < 0 || idx >= slides.size()) {
            return null;
        }
        synchronized (lock) {
            return (ShapeImpl) slides.get(idx);
        }
    }

    final void setTempFileManager(TempFileManager tempFileManager) {
        this.tempFileManager = tempFileManager;
    }

    final void setMessageProvider(IMessageProvider messageProvider) {
        this.messageProvider = messageProvider;
    }

    final void setSystemColorProvider(ISystemColorProvider provider) {
        systemColorProvider = provider;
    }

    public final IMessageProvider getMessageProvider() {
        return messageProvider;
    }

    public final ISystemColorProvider getSystemColorProvider() {
        return systemColorProvider;
    }

    public final TempFileManager getTempFileManager() {
        return tempFileManager;
    }

    public final CharacterFontProperties getDocumentView() {
        // Creates an empty document on first use so it is never null; each call wraps it in a new
        // CharacterFontProperties.
        if (document == null) {
            document = new SlideShowProperties();
        }
        return new CharacterFontProperties(document);
    }

    public final int getSlideCount() {
        return slides.size();
    }
}
