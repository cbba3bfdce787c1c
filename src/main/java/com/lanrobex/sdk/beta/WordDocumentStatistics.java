package com.lanrobex.sdk.beta;

import proguard.annotation.Keep;
import proguard.annotation.KeepPublicClassMemberNames;
import proguard.annotation.KeepPublicClassMembers;

/**
 * Counts returned by WordViewBetaController.getDocumentStatistics. Characters are counted both
 * with and without spaces.
 */
@Keep
@KeepPublicClassMembers
@KeepPublicClassMemberNames
public interface WordDocumentStatistics {
    /**
     * Get number of characters without spaces.
     */
    int getNumCharsNoSpaces();
    /**
     * Get number of characters with spaces.
     */
    int getNumCharsWithSpaces();
    /**
     * Get number of words.
     */
    int getNumWords();
    /**
     * Get number of paragraphs.
     */
    int getNumParagraphs();
    /**
     * Get number of sections.
     */
    int getNumSections();
}
