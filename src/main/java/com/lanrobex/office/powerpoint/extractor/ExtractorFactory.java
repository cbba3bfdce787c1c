/*
 * Maps lower-case file extensions to Extractor subclasses and creates the extractor that matches a
 * file. createExtractor detects the type from the file, looks up the class, and calls its
 * constructor that takes a File. It returns null when the type is unknown, nothing is registered,
 * or construction fails. The registry is filled when this class's static block loads Extractor,
 * whose own static block registers the PPT and PPTX extractors.
 */
package com.lanrobex.office.powerpoint.extractor;

import android.util.Log;

import com.lanrobex.office.powerpoint.layout.FileTypeDetector;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ExtractorFactory {
    /**
     * A single shared instance, although every factory method shown is static.
     */
    private static ExtractorFactory instance = new ExtractorFactory();

    /**
     * Thread-safe map from lower-case extension to extractor class.
     */
    private static final Map registry = new ConcurrentHashMap();

    private ExtractorFactory() {
    }

    public static ExtractorFactory getInstance() {
        return instance;
    }

    public static Extractor createExtractor(File file) {
        String ext = FileTypeDetector.detect(file);
        if (ext != null) {
            // Lower-casing here matches register, so "PPTX" and "pptx" find the same class.
            ext = ext.toLowerCase();
            Class clazz = (Class) registry.get(ext);
            if (clazz != null) {
                try {
                    // The registered class needs a public constructor taking one File. Without
                    // one, getConstructor throws, the error is logged, and null is returned.
                    return (Extractor) clazz.getConstructor(
                            new Class[]{File.class}).newInstance(
                            new Object[]{file});
                } catch (Exception e) {
                    Log.e("PptViewer",
                            "Can not initialize class " + clazz.toString(), e);
                }
            }
        }
        return null;
    }

    public static void register(String ext, Class clazz) {
        // Registering the same extension again replaces the earlier class.
        registry.put(ext.toLowerCase(), clazz);
    }

    static {
        // Loading Extractor runs its static block, which registers the known extractors.
        try {
            Class.forName(Extractor.class.getName());
        } catch (ClassNotFoundException e) {
            Log.e("PptViewer",
                    "Can not found Extractor class. Alternate your proguard configuration.",
                    e);
        }
    }
}
