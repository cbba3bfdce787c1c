package com.lanrobex.office.drawing.oliveart.constant;

/**
 * This interface represents how the data for the blip is stored.
 */
public interface OliveBlipFlags {
    /**
     * Indicates that the data of the blip has a comment
     */
    int oliveblipflagComment = 0;

    /**
     * Indicates that the data of the blip is a local file on the system
     */
    int oliveblipflagFile = 1;

    /**
     * Indicates that the data of the blip is a URL
     */
    int oliveblipflagURL = 2;

    /**
     * Indicates that the data of the blip does not need to be saved.
     */
    int oliveblipflagDoNotSave = 4;

    /**
     * Indicates that the data of the blip is linked to a file
     */
    int oliveblipflagLinkToFile = 8;
}
