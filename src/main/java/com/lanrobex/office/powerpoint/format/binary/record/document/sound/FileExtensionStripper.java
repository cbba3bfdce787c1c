package com.lanrobex.office.powerpoint.format.binary.record.document.sound;

import java.io.Serializable;

/** 
 * Given a string of the form text.ext and a string, .ext this returns the text part.
 *
 */
public final class FileExtensionStripper implements Serializable {

/** 
 * Remove the file extension from a string.
 *
 * @param fileName wth the name to trim the extension from
 * @param extension wth the extension to remove
 */
    public static String stripExtension ( String fileName, String extension ) {
        /*
         * Strip the file extension if and only if it's there. 
         *
         * Note strings are immutable.
         */
        int lastPeriodIX = fileName.lastIndexOf('.');
        if (lastPeriodIX >= 0) {
            String origExt = fileName.substring( lastPeriodIX ).trim().toUpperCase();
            if ( origExt.equals( extension.trim().toUpperCase() ) ) {
                fileName = fileName.substring ( 0, lastPeriodIX  );
            }
        }
        return fileName;
    }

}
