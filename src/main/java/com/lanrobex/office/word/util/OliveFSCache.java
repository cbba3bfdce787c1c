/*
 * Process-wide single-slot cache that pairs one File with its parsed OliveFSFileSystem, so
 * reopening the same file can reuse it. The file system is held through a SoftReference, so get
 * can return null once the garbage collector has reclaimed it, even if the file matches. Every
 * method is synchronized on the singleton.
 */
package com.lanrobex.office.word.util;

import com.lanrobex.office.compound.olivefs.filesystem.OliveFSFileSystem;

import java.io.File;
import java.lang.ref.SoftReference;

public class OliveFSCache {
    private static final OliveFSCache sInstance = new OliveFSCache();

    public static OliveFSCache getInstance() {
        return sInstance;
    }

    private static class Entry {
        final File mFile;
        final SoftReference<OliveFSFileSystem> mFS;

        Entry(File file, OliveFSFileSystem fs) {
            mFile = file;
            mFS = new SoftReference<OliveFSFileSystem>(fs);
        }
    }

    private Entry mCachedEntry;// only cache one!

    private OliveFSCache() {
    }

    public synchronized void clear() {
        if (mCachedEntry == null) {
            return;
        }
        mCachedEntry = null;
        // The entry has just been dropped, so the gc request gives the cached file system a chance
        // to be reclaimed.
        System.gc();
    }

    public synchronized void set(File file, OliveFSFileSystem fs) {
        // Replaces any earlier entry; only one file is cached at a time.
        mCachedEntry = new Entry(file, fs);
    }

    public synchronized OliveFSFileSystem get(File file) {
        if (mCachedEntry == null) {
            return null;
        }
        // Matches with File.equals, which compares paths, so another path to the same file is a
        // miss.
        if (!mCachedEntry.mFile.equals(file)) {
            return null;
        }
        return mCachedEntry.mFS.get();
    }
}
