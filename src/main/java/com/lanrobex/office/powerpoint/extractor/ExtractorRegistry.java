/*
 * Maps lower-cased file extensions to Extractor subclasses and builds an extractor for a given
 * file by reflection. Registration happens in Extractor's static block, which this class forces to
 * run when it loads. Lookup returns null when the file has no extension, the extension is unknown,
 * or construction fails.
 */
package com.lanrobex.office.powerpoint.extractor;

import android.util.Log;

import com.lanrobex.office.powerpoint.util.FileUtils;

import java.io.File;
import java.lang.reflect.Constructor;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 按文件扩展名创建文件提取器.
 */
public final class ExtractorRegistry {

    /**
     * Keys are lower case, because both register and createExtractor lower-case the extension.
     */
    private final static Map extractors = new ConcurrentHashMap();

    /**
     * 不要去掉,否则混淆后找不到Extractor类.
     */
    static {
        try {
            // Initialising Extractor runs its static block, which fills extractors. Without this
            // the map can stay empty and every lookup returns null.
            Class.forName(Extractor.class.getName());
        } catch (ClassNotFoundException e) {
            Log.e("Lanrobex", "Can not found Extractor class. Alternate your proguard configuration.", e);
        }
    }

    /**
     * 注册新的文件提取器.
     *
     * @param extension      文件扩展名
     * @param extractorClass 提取器类
     */
    public static void register(String extension, Class extractorClass) {
        extractors.put(extension.toLowerCase(), extractorClass);
    }

    private static ExtractorRegistry instance = new ExtractorRegistry();

    public static ExtractorRegistry getInstance() {
        return instance;
    }

    private ExtractorRegistry() {
    }

    public static Extractor createExtractor(File file) {
        String extension = FileUtils.getExtension(file);
        if (extension == null) {
            return null;
        }
        extension = extension.toLowerCase();
        Class exClass = (Class) extractors.get(extension);
        if (exClass != null) {
            try {
                // The registered class must have a public constructor taking a File. Any failure
                // here is logged and null is returned.
                Constructor c = exClass.getConstructor(File.class);
                return (Extractor) c.newInstance(new Object[]{file});

            } catch (Exception e) {
                Log.e("Lanrobex", "Can not initialize class " + exClass.toString(), e);
            }
        }
        return null;
    }
}
