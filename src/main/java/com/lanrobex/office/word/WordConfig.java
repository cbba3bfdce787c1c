package com.lanrobex.office.word;

import com.lanrobex.office.license.LicenseHelper;

/**
 * Static helper only; the private constructor blocks instances.
 */
public final class WordConfig {

    /**
     * The license is read on every call; nothing is cached here.
     */
    public static final boolean isReadOnly() {
        // bit 2 of the licensed word features enables editing
        return (LicenseHelper.INSTANCE.getWordFeatures() & 2L) == 0L;
    }

    private WordConfig() {

    }

}
