/*
 * Holds every part parsed from one presentation: its properties, embedded fonts, table styles,
 * pictures, masters, layouts, slides, note masters and notes. It also holds the image loader, key
 * factory and providers that other code reads from it. Parts are added through package-private
 * append methods, which PPTContextAccessor calls while holding syncObject. Several of the public
 * lookups take the same lock, so they wait for an append that is in progress. A layout and a slide
 * must each have a parent set before they are appended.
 */
package com.lanrobex.office.powerpoint;

import android.content.Context;

import com.lanrobex.office.InternalTypefaceProvider;
import com.lanrobex.office.TempFileManager;
import com.lanrobex.office.powerpoint.model.objects.BlipResource;
import com.lanrobex.office.powerpoint.model.objects.CommentAuthor;
import com.lanrobex.office.powerpoint.model.objects.EmbedFontResource;
import com.lanrobex.office.powerpoint.model.objects.HandoutMaster;
import com.lanrobex.office.powerpoint.model.objects.Note;
import com.lanrobex.office.powerpoint.model.objects.NoteMaster;
import com.lanrobex.office.powerpoint.model.objects.Slide;
import com.lanrobex.office.powerpoint.model.objects.SlideLayout;
import com.lanrobex.office.powerpoint.model.objects.SlideMaster;
import com.lanrobex.office.powerpoint.model.objects.SoundResource;
import com.lanrobex.office.powerpoint.properties.PresentationProperties;
import com.lanrobex.office.powerpoint.properties.TableStyleProperties;
import com.lanrobex.office.powerpoint.properties.UUIDProperty;
import com.lanrobex.office.powerpoint.properties.getter.PresentationPropertiesGetter;
import com.lanrobex.office.powerpoint.util.Key;
import com.lanrobex.office.powerpoint.util.KeyFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnull;

/**
 * 注意：该类对于线程来说不是线程安全的。
 *
 */
public class PPTContext {

    /**
     * Key scopes for slide masters, note masters and pictures, each registered on idFactory in the
     * constructor.
     */
    public static final KeyFactory.Scope SLIDE_MASTER_KEY = KeyFactory.Scope.get(PPTContext.class, SlideMaster.class.getName());
    public static final KeyFactory.Scope NOTE_MASTER_KEY = KeyFactory.Scope.get(PPTContext.class, NoteMaster.class.getName());
    public static final KeyFactory.Scope BLIP_KEY = KeyFactory.Scope.get(PPTContext.class, BlipResource.class.getName());
    /**
     * Sound resources by integer id; they are set as a whole from outside and read without the
     * sync object.
     */
    private Map<Integer, SoundResource> soundMap;

    /**
     * Stores the caller's map itself, so later changes the caller makes to it show through
     * getSoundMap.
     */
    public void setSoundMap(Map<Integer, SoundResource> soundMap) {
        this.soundMap = soundMap;
    }

    public Map<Integer, SoundResource> getSoundMap() {
        return soundMap;
    }

    private File targetFile;
    private Context context;
    /**
     * for object id.
     */
    private KeyFactory idFactory;
    /**
     * One loader per context, so its caches are shared by everything that draws this presentation.
     */
    private NImageLoader imageLoader;

    /**
     * Final, so every caller locks the same object for the whole life of the context.
     */
    private final Object syncObject;

    /**
     * 演示文稿的属性。
     */
    private PresentationProperties pprops;

    /**
     * 嵌入的字体。
     */
    private Map<String, EmbedFontResource> embedTypefaces;
    /**
     * 表格样式。
     */
    private Map<UUID, TableStyleProperties> tableStyles;
    /**
     * 图片
     */
    private Map<Key, BlipResource> blips;
    /**
     * 所有的SlideMaster。
     */
    private Map<Key, SlideMaster> masters;

    /**
     * 所有的布局。
     */
    private Map<Key, SlideLayout> layouts;

    /**
     * 所有的幻灯片。
     */
    private List<Slide> slides;
    /**
     * 所有的备注配置。
     */
    private Map<Key, NoteMaster> noteMasters;
    /**
     * 所有的备注。
     */
    private Map<Key, Note> notes;

    /**
     * These providers start as null and are set by the package-private setters below; their
     * getters are marked Nonnull but return null until then.
     */
    private InternalTypefaceProvider internalTypefaceProvider;
    private IMessageProvider messageProvider;
    private ISystemColorProvider sysColorProvider;
    private TempFileManager tempFileManager;
    /**
     * Starts with empty collections, no providers and no presentation properties.
     */
    public PPTContext(@Nonnull File targetFile, @Nonnull Context context) {
        super();

        this.targetFile = targetFile;
        this.context = context;

        this.idFactory = new KeyFactory();
        this.imageLoader = new NImageLoader();
        this.syncObject = new Object();

        this.embedTypefaces = new HashMap<String, EmbedFontResource>();
        this.tableStyles = new HashMap<UUID, TableStyleProperties>();
        this.blips = new HashMap<Key, BlipResource>();
        this.masters = new HashMap<Key, SlideMaster>();
        this.layouts = new HashMap<Key, SlideLayout>();
        this.slides = new ArrayList<Slide>();
        this.noteMasters = new HashMap<Key, NoteMaster>();
        this.notes = new HashMap<Key, Note>();

        // IDs in these scopes start at 1.
        idFactory.setKeyGenerator(SLIDE_MASTER_KEY, new KeyFactory.KeyGenerator(1L));
        idFactory.setKeyGenerator(NOTE_MASTER_KEY, new KeyFactory.KeyGenerator(1L));
        idFactory.setKeyGenerator(BLIP_KEY, new KeyFactory.KeyGenerator(1L));
    }

    @Nonnull
    public File getTargetFile() {
        return targetFile;
    }

    /**
     * Always true for this class.
     */
    public boolean isEditable() {
        return true;
    }

    public Context getApplicationContext() {
        return context;
    }
    /**
     * Callers that read several parts in a row can synchronize on this object so that no append
     * lands between their reads.
     */
    @Nonnull
    public Object getSyncObject() {
        return syncObject;
    }

    @Nonnull
    public KeyFactory getIDFactory() {
        return idFactory;
    }

    @Nonnull
    public InternalTypefaceProvider getInternalTypefaceProvider() {
        return internalTypefaceProvider;
    }
    
    void setInternalTypefaceProvider(InternalTypefaceProvider internalTypefaceProvider) {
        this.internalTypefaceProvider = internalTypefaceProvider;
    }
    
    @Nonnull
    public IMessageProvider getMessageProvider() {
        return messageProvider;
    }
    
    void setMessageProvider(@Nonnull IMessageProvider messageProvider) {
        this.messageProvider = messageProvider;
    }
    
    @Nonnull
    public TempFileManager getTempFileManager() {
        return tempFileManager;
    }
    
    void setTempFileManager(@Nonnull TempFileManager tempFileManager) {
        this.tempFileManager = tempFileManager;
    }
    
    @Nonnull
    public ISystemColorProvider getSystemColorProvider() {
        return sysColorProvider;
    }
    
    void setSystemColorProvider(ISystemColorProvider sysColorProvider) {
        this.sysColorProvider = sysColorProvider;
    }

    @Nonnull
    public NImageLoader getImageLoader() {
        return imageLoader;
    }

    /**
     * Get the presentation properties.
     */
    public PresentationPropertiesGetter getPresentationProperties() {
        // Properties are created empty on first read, so callers never see null, and each call
        // wraps the same instance in a new getter.
        if (pprops == null) {
            pprops = new PresentationProperties();
        }
        return new PresentationPropertiesGetter(pprops);
    }

    /**
     * Refills the context's own instance rather than storing the argument: removeAll clears what
     * an earlier call left, then copyPropertiesTo fills the instance from pprops.
     */
    void setPresentationProperties(PresentationProperties pprops) {
        if (this.pprops == null) {
            this.pprops = new PresentationProperties();
        } else {
            this.pprops.removeAll();
        }
        pprops.copyPropertiesTo(this.pprops);
    }

    /**
     * 指定的名称是否在嵌入的字体中。
     */
    public boolean isTypefaceEmbed(String typeface) {
        // Looks up the exact name used as the key in appendEmbedTypeface.
        return this.embedTypefaces.containsKey(typeface);
    }

    public ImmutableList<EmbedFontResource> getEmbedTypefaceList() {
        // Returns a snapshot in HashMap order, which is unspecified, and later appends do not
        // change it.
        return ImmutableList.copyOf(this.embedTypefaces.values());
    }

    /**
     * Fonts are keyed by typeface name, so a second font with the same name replaces the first.
     */
    void appendEmbedTypeface(EmbedFontResource font) {
        // -- Check input arguments:
        Preconditions.checkNotNull(font);
        // --
        this.embedTypefaces.put(font.getTypefaceName(), font);
    }

    @Deprecated
    public List<CommentAuthor> getCommentAuthors() {
        // Always throws, because this context does not keep comment authors.
        throw new UnsupportedOperationException();
    }

    // -- TableStyle
    @CheckForNull
    public TableStyleProperties getTableStyle(UUID uuid) {
        // Returns null for a UUID that was never appended.
        synchronized (getSyncObject()) {
            return tableStyles.get(uuid);
        }
    }

    /**
     * Styles are keyed by their StyleId UUID. A style without one is rejected, and a second style
     * with the same UUID replaces the first.
     */
    void appendTableStyle(TableStyleProperties tableStyle) {
        // 2401: table style UUID property.
        UUIDProperty uid = (UUIDProperty) tableStyle.getProperty(TableStyleProperties.StyleId);
        if (uid == null) {
            throw new IllegalArgumentException("Must has uuid.");
        }
        this.tableStyles.put(uid.getUUID(), tableStyle);
    }

    // -- Blip Resource
    @CheckForNull
    public BlipResource getBlipResource(Key key) {
        synchronized (getSyncObject()) {
            return blips.get(key);
        }
    }

    /**
     * Unlike fonts and table styles, a duplicate key is rejected with IllegalArgumentException,
     * and the earlier picture stays.
     */
    void appendBlipResource(Key key, BlipResource blip) {
        // -- Check:
        if (blips.containsKey(key)) {
            throw new IllegalArgumentException();
        }
        // --
        blips.put(key, blip);
    }

    public HandoutMaster getHandoutMaster() {
        // Always throws, because this context does not keep handout masters.
        throw new UnsupportedOperationException();
    }

    @CheckForNull
    public SlideMaster getSlideMaster(Key ID) {
        synchronized (getSyncObject()) {
            return this.masters.get(ID);
        }
    }

    void appendSlideMaster(Key ID, SlideMaster master) {
        // -- Check:
        if (masters.containsKey(ID)) {
            throw new IllegalArgumentException();
        }
        // --
        this.masters.put(ID, master);
    }

    @CheckForNull
    public SlideLayout getSlideLayout(Key ID) {
        synchronized (getSyncObject()) {
            return this.layouts.get(ID);
        }
    }

    /**
     * Rejects a duplicate key and then requires a parent on the layout. Only the parent's presence
     * is checked, not whether it was appended to this context.
     */
    void appendSlideLayout(Key ID, SlideLayout layout) {
        // -- Check:
        if (layouts.containsKey(ID)) {
            throw new IllegalArgumentException();
        }
        if (layout.getParent() == null) {
            throw new IllegalStateException("Add SlideMaster before add layouts.");
        }
        // --
        this.layouts.put(ID, layout);
    }

    // --- Slide

    @CheckForNull
    public Slide getSlide(int slideNumber) {
        // Slides are stored from index 0, while numbering starts at the presentation's first slide
        // number. For example, with a first number of 1, slideNumber 3 gives index 2, the third
        // slide, and slideNumber 0 gives -1 and returns null.
        int firstSlideNumber = this.getPresentationProperties().getFirstSlideNumber();
        int index = slideNumber - firstSlideNumber;
        if (index >= 0 && index < this.slides.size()) {
            synchronized (getSyncObject()) {
                return this.slides.get(index);
            }
        } else {
            // for slideNumber out of bound.
            return null;
        }
    }

    /**
     * Counts without taking the sync object.
     */
    public int getSlideCount() {
        return this.slides.size();
    }

    /**
     * A slide without a parent is rejected, and slides keep the order in which they were appended,
     * which getSlide relies on.
     */
    void appendSlide(@Nonnull Slide slide) {
        // -- Check:
        if (slide.getParent() == null) {
            throw new IllegalStateException("Add layout before add slides.");
        }
        // --
        this.slides.add(slide);
    }

    // --- Note

    void appendNoteMaster(Key ID, NoteMaster master) {
        // -- Check:
        if (noteMasters.containsKey(ID)) {
            // As with slide masters, a duplicate ID is rejected, and the first note master for a
            // key stays.
            throw new IllegalArgumentException();
        }
        this.noteMasters.put(ID, master);
    }
    /**
     * Reads without the sync object and returns null for an unknown key.
     */
    public NoteMaster getNoteMaster(Key ID) {
        return this.noteMasters.get(ID);
    }
    void appendNote(Key ID, Note note) {
        // -- Check:
        if (notes.containsKey(ID)) {
            throw new IllegalArgumentException();
        }
        // --
        this.notes.put(ID, note);
    }

    /**
     * Reads without the sync object and returns null for an unknown key.
     */
    public Note getNote(Key ID) {
        return this.notes.get(ID);
    }

}
