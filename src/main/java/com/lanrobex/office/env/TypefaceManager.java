/*
 * Builds two maps from font family name to Typeface, one from TrueType files in an asset folder
 * and one from a directory on disk, and answers font requests from them. Each load method clears
 * its map, interrupts any earlier loader thread and starts a thread that reads the 'name' table of
 * every .ttf file with loadFontNames, then stores the created Typeface under each family name
 * found. The maps also serve as locks and wait/notify monitors: create and getFontNames block
 * while a loader is alive, and the loader calls notifyAll when it ends.
 */
package com.lanrobex.office.env;

import android.content.res.AssetManager;
import android.graphics.Typeface;

import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class TypefaceManager {

    /**
     * One 12-byte entry of the name table: six unsigned 16-bit fields read in stream order, where
     * offset and length locate the string inside the table's string storage.
     */
    private static class NameRecord {
        int platformID;
        int platformSpecificID;
        int languageID;
        int nameID;
        int length;
        int offset;

        void read(InputStream is) throws IOException {
            platformID = readUInt16(is);
            platformSpecificID = readUInt16(is);
            languageID = readUInt16(is);
            nameID = readUInt16(is);
            length = readUInt16(is);
            offset = readUInt16(is);
        }
    }

    private TypefaceManager() {
    }

    /**
     * Family names from asset fonts; this map is also the monitor guarding itself and
     * systemThread.
     */
    private static Map<String, Typeface> system = new HashMap<String, Typeface>();
    private static Map<String, Typeface> custom = new HashMap<String, Typeface>();

    /**
     * Case-insensitive .ttf check; Locale.US keeps lowercasing independent of the device language.
     */
    private static boolean isFontFile(String target) {
        return target.toLowerCase(Locale.US).endsWith(".ttf");
    }

    /**
     * Reads the stream strictly forward: header, table directory up to the 'name' entry, then that
     * table's records and strings. It returns one family name per matching record, duplicates
     * kept. Any short read or skip throws EOFException.
     */
    private static List<String> loadFontNames(InputStream is) throws IOException {
        // version / table count
        byte checksum[] = readBytes(is, 4);
        // The first four bytes must be exactly 0, 1, 0, 0, or the stream is rejected.
        if (!Arrays.equals(checksum, new byte[] { 0, 1, 0, 0 }))
            throw new IOException("Checksum");
        int num_tables = readUInt16(is);

        /* Search range = */is.skip(6);

        // Tracks the stream position: 4 bytes read, 2 for the table count and 6 skipped give 12,
        // and each directory record then adds 16.
        long next_table_offset = 12;

        // find the 'name' table
        long name_table_offset = 0;
        long name_table_length = 0;
        for (int i = 0; i < num_tables; i++) {
            byte[] name_bytes = readBytes(is, 4);

            /* check_sum */is.skip(4);

            long offset = readUInt32(is);
            long length = readUInt32(is);

            next_table_offset += 16;

            // The 'name' table is used only if it is non-empty and starts past the current
            // position, since the stream can only skip forward.
            if (length > 0 && offset > next_table_offset && Arrays.equals(name_bytes, new byte[] { 'n', 'a', 'm', 'e' })) {
                // Example: if the fifth record names 'name' at offset 300, the position is 12 +
                // 5*16 = 92, so 208 bytes are skipped.
                long skip = offset - next_table_offset;
                if (is.skip(skip) != skip)
                    throw new EOFException();
                name_table_offset = offset;
                name_table_length = length;

                next_table_offset = name_table_offset;

                break;
            }
        }

        // load the names
        if (name_table_length > 0) {
            /* format_selector */readUInt16(is);

            // The name table header is 6 bytes: format, record count and the string storage offset
            // from the table start.
            int name_records_count = readUInt16(is);
            int string_storage_offset = readUInt16(is);

            // Skip up to the string buffer
            long skip = string_storage_offset - 6 - name_records_count * 12;
            // Records take 12 bytes each after the 6-byte header, so 3 records with storage offset
            // 42 leave a gap of 42 - 6 - 36 = 0. The string storage runs to the table's end.
            long bufLength = name_table_length - string_storage_offset;

            if (skip < 0 || bufLength < 0)
                throw new EOFException();

            // All records are read first because they precede the string storage in the stream.
            List<NameRecord> records = new ArrayList<NameRecord>(name_records_count);
            List<String> list = new ArrayList<String>(name_records_count);
            for (int i = 0; i < name_records_count; i++) {
                NameRecord record = new NameRecord();
                record.read(is);
                records.add(record);
            }
            if (is.skip(skip) != skip)
                throw new EOFException();

            // The buffer holds the whole string storage, so each record's offset indexes it
            // directly.
            byte[] buf = new byte[(int) bufLength];
            if (is.read(buf) != bufLength)
                throw new EOFException();

            for (int i = 0; i < name_records_count; i++) {
                NameRecord r = records.get(i);

                // nameID 1 is the font family name
                if (r.nameID == 1) {
                    String encoding = "ISO-8859-1";
                    // Platforms 0 and 3 are decoded as big-endian UTF-16, all others as
                    // ISO-8859-1.
                    if (r.platformID == 0 || r.platformID == 3) {
                        encoding = "UTF-16BE";
                    }
                    // An offset or length outside the buffer throws here; the loaders catch this
                    // per file.
                    String s = new String(buf, r.offset, r.length, encoding);
                    list.add(s);
                }
            }
            return list;

        } else
            throw new IOException("'name' table not found!");
    }

    /**
     * Big-endian: bytes 0x01, 0x02 give 258. The OR is negative if either read returned -1.
     */
    private static int readUInt16(InputStream is) throws IOException {
        int ch1 = is.read();
        int ch2 = is.read();
        if ((ch1 | ch2) < 0)
            throw new EOFException();
        return (ch1 << 8) + (ch2 << 0);
    }

    /**
     * Same big-endian assembly over four bytes, with EOFException if any read hit end of stream.
     */
    private static long readUInt32(InputStream is) throws IOException {
        int ch1 = is.read();
        int ch2 = is.read();
        int ch3 = is.read();
        int ch4 = is.read();
        if ((ch1 | ch2 | ch3 | ch4) < 0)
            throw new EOFException();
        return ((long) (ch1 << 24) + (ch2 << 16) + (ch3 << 8) + (ch4 << 0));
    }

    /**
     * One read call must deliver exactly byteLength bytes; fewer count as end of data.
     */
    private static byte[] readBytes(InputStream is, int byteLength) throws IOException {
        byte[] buf = new byte[byteLength];
        if (is.read(buf) != byteLength)
            throw new EOFException();
        return buf;
    }

    private static Thread systemThread;

    /**
     * Returns at once while loading runs in the background. Clearing and interrupting happen under
     * the system lock, and the loader checks isInterrupted under that lock before each put, so a
     * replaced thread adds nothing afterwards.
     */
    public static void loadSystemFont(final AssetManager am, final String folder) {
        synchronized (system) {
            system.clear();
            if (systemThread != null && systemThread.isAlive())
                systemThread.interrupt();

            systemThread = new Thread() {

                @Override
                public void run() {
                    String[] target;
                    try {
                        target = am.list(folder);
                        for (String typeface : target) {
                            if (isFontFile(typeface)) {
                                // An empty folder means the asset root, so the file name alone is
                                // the path.
                                String path = folder.length() == 0 ? typeface : folder + "/" + typeface;
                                try {
                                    InputStream is = am.open(path);
                                    List<String> list;
                                    try {
                                        list = TypefaceManager.loadFontNames(is);
                                    } finally {
                                        is.close();
                                    }

                                    Typeface tf = Typeface.createFromAsset(am, path);
                                    if (tf != null)
                                        synchronized (system) {
                                            // break leaves the loop over files, so a replaced
                                            // thread stops adding fonts but still reaches
                                            // notifyAll.
                                            if (isInterrupted())
                                                break;
                                            // A later file with the same family name replaces the
                                            // earlier Typeface.
                                            for (String item : list)
                                                system.put(item, tf);
                                        }

                                } catch (Exception e) {
                                    // A failure in one file is printed, and the remaining files
                                    // are still processed.
                                    e.printStackTrace();
                                }
                            }
                        }

                    } catch (IOException e) {
                        // If the folder cannot be listed, nothing is added, but waiters are still
                        // woken below.
                        e.printStackTrace();
                    }
                    synchronized (system) {
                        // Wakes create and getFontNames calls waiting for this loader to finish.
                        system.notifyAll();
                    }
                }
            };
            systemThread.start();
        }
    }

    private static Thread customThread;

    /**
     * Same scheme as loadSystemFont, for .ttf files directly inside folder on disk.
     */
    public static void loadCustomFont(final File folder) {
        synchronized (custom) {
            custom.clear();
            if (customThread != null && customThread.isAlive())
                customThread.interrupt();

            customThread = new Thread() {

                @Override
                public void run() {
                    // listFiles returns null if folder is not a readable directory, which leaves
                    // the map empty.
                    File target[] = folder.listFiles();
                    if (target != null) {
                        // Oldest files come first, so when two files share a family name the
                        // newest file's Typeface is kept.
                        Arrays.sort(target, new FileComparator());

                        for (File file : target) {
                            if (file.isFile() && file.canRead() && TypefaceManager.isFontFile(file.getName())) {
                                try {
                                    InputStream is = new FileInputStream(file);
                                    List<String> list;
                                    try {
                                        list = TypefaceManager.loadFontNames(is);
                                    } finally {
                                        is.close();
                                    }

                                    Typeface tf = Typeface.createFromFile(file);
                                    if (tf != null)
                                        synchronized (custom) {
                                            if (isInterrupted())
                                                break;
                                            for (String item : list)
                                                custom.put(item, tf);
                                        }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                    synchronized (custom) {
                        custom.notifyAll();
                    }
                }
            };
            customThread.start();
        }
    }

    /*
     * (non-Javadoc)
     * @see android.graphics.Typeface#getDefault()
     */
    public static Typeface getDefault() {
        return Typeface.DEFAULT;
    }

    /*
     * (non-Javadoc)
     * @see android.graphics.Typeface#create(java.lang.String, int)
     */
    public static Typeface create(String familyName, int style) {
        // wait releases the lock so the loader can keep adding entries and notify at the end.
        // Asset fonts take precedence over disk fonts of the same name.
        synchronized (system) {
            if (systemThread != null && systemThread.isAlive())
                try {
                    system.wait();
                } catch (InterruptedException e) {
                    // An interrupted wait is rethrown unchecked rather than falling back to a
                    // font.
                    throw new RuntimeException(e);
                }
            if (system.containsKey(familyName)) {
                return Typeface.create(system.get(familyName), style);
            }
        }

        synchronized (custom) {
            if (customThread != null && customThread.isAlive())
                try {
                    custom.wait();
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
            if (custom.containsKey(familyName)) {
                return Typeface.create(custom.get(familyName), style);
            }
        }
        // Names in neither map go to the platform's own lookup by family name.
        return Typeface.create(familyName, style);
    }

    /**
     * Three generic names come first, then asset and disk names once their loaders finish; a name
     * in both maps appears twice, and map order is unspecified.
     */
    public static List<String> getFontNames() {
        List<String> list = new ArrayList<String>();
        
        list.add("Serif");
        list.add("sans-serif");
        list.add("monospace");
        
        synchronized (system) {
            if (systemThread != null && systemThread.isAlive())
                try {
                    system.wait();
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
            list.addAll(system.keySet());
        }

        synchronized (custom) {
            if (customThread != null && customThread.isAlive())
                try {
                    custom.wait();
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
            list.addAll(custom.keySet());
        }
        return list;
    }

    /**
     * Sorts by ascending last-modified time; equal times compare as 0.
     */
    private static class FileComparator implements Comparator<File> {
        @Override
        public int compare(File lhs, File rhs) {
            long lhsModified = lhs.lastModified();
            long rhsModified = rhs.lastModified();
            return lhsModified < rhsModified ? -1 : (lhsModified > rhsModified ? 1 : 0);
        }
    }
}
