/*
 * Declares integer ids for user-facing strings and drawables, plus static helpers that resolve
 * them through whichever ResourceCenter ResourceCenterFactory.INSTANCE supplies. Each id is the
 * previous one plus one, starting from 0, so string ids run from 0 to 24 and drawable ids from 0
 * to 11. A subclass maps an id back to its resource, for example by using it as an array index, so
 * the order of these constants is part of the contract.
 */
package com.lanrobex.office.word.resource;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public abstract class ResourceCenter {

    /**
     * String ids and drawable ids are separate sequences that both start at 0, so the same number
     * means different things; which getter receives it decides the meaning, and 0 is the UNDEFINE
     * slot in each.
     */
    public static final int STRING_UNDEFINE = 0;
    public static final int STRING_YES = STRING_UNDEFINE + 1;
    public static final int STRING_NO = STRING_YES + 1;
    public static final int STRING_CONFIRM = STRING_NO + 1;
    public static final int STRING_CANCEL = STRING_CONFIRM + 1;
    /**
     * Counting from STRING_UNDEFINE = 0, STRING_OK is 5; inserting a constant in the middle shifts
     * every later id by one, so any table indexed by these ids must gain an entry at the same
     * place.
     */
    public static final int STRING_OK = STRING_CANCEL + 1;
    public static final int STRING_BAD_IMAGE_FORMAT = STRING_OK + 1;
    public static final int STRING_BOOKMARK_INSERTED = STRING_BAD_IMAGE_FORMAT + 1;
    public static final int STRING_BOOKMARK_DELETED = STRING_BOOKMARK_INSERTED + 1;
    public static final int STRING_ROTATION = STRING_BOOKMARK_DELETED + 1;
    public static final int STRING_ROTATION_WAIT = STRING_ROTATION + 1;
    public static final int STRING_ZOOM = STRING_ROTATION_WAIT + 1;
    public static final int STRING_ZOOM_WAIT = STRING_ZOOM + 1;
    public static final int STRING_PLEASE_SAVE_RECOVERED_DOCUMENT = STRING_ZOOM_WAIT + 1;
    public static final int STRING_OPERATION_ACROSS_CELLS_UNSUPPORTED = STRING_PLEASE_SAVE_RECOVERED_DOCUMENT + 1;
    public static final int STRING_WORD_MENU_COPY = STRING_OPERATION_ACROSS_CELLS_UNSUPPORTED + 1;
    public static final int STRING_WORD_MENU_CUT = STRING_WORD_MENU_COPY + 1;
    public static final int STRING_WORD_MENU_PASTE = STRING_WORD_MENU_CUT + 1;
    public static final int STRING_WORD_MENU_KEYBOARD = STRING_WORD_MENU_PASTE + 1;
    public static final int STRING_WORD_MENU_INPUTMETHOD = STRING_WORD_MENU_KEYBOARD + 1;
    public static final int STRING_WORD_MENU_CHOOSEWORD = STRING_WORD_MENU_INPUTMETHOD + 1;
    public static final int STRING_WORD_MENU_EDIT_SHAPETEXT = STRING_WORD_MENU_CHOOSEWORD + 1;
    public static final int STRING_WORD_MENU_DELETE_SHAPE = STRING_WORD_MENU_EDIT_SHAPETEXT + 1;
    public static final int STRING_WORD_MENU_ROTATE_CLOCKWISE = STRING_WORD_MENU_DELETE_SHAPE + 1;
    public static final int STRING_WORD_MENU_ROTATE_COUNTER = STRING_WORD_MENU_ROTATE_CLOCKWISE + 1;

    public static final int DRAWABLE_UNDEFINE = 0;
    public static final int DRAWABLE_CURSOR_INDICATOR = DRAWABLE_UNDEFINE + 1;
    public static final int DRAWABLE_CURSOR_SELECTION_INDICATOR_START = DRAWABLE_CURSOR_INDICATOR + 1;
    public static final int DRAWABLE_CURSOR_SELECTION_INDICATOR_END = DRAWABLE_CURSOR_SELECTION_INDICATOR_START + 1;
    public static final int DRAWABLE_PARAGRAPH_END_MARK = DRAWABLE_CURSOR_SELECTION_INDICATOR_END + 1;
    public static final int DRAWABLE_FORMAT_REVISION_MARK = DRAWABLE_PARAGRAPH_END_MARK + 1;
    public static final int DRAWABLE_DEFAULT_IMAGE = DRAWABLE_FORMAT_REVISION_MARK + 1;
    public static final int DRAWABLE_BOTTOM_TOOLBAR_SWITCH = DRAWABLE_DEFAULT_IMAGE + 1;
    public static final int DRAWABLE_WORD_EXPAND_POINT = DRAWABLE_BOTTOM_TOOLBAR_SWITCH + 1;
    public static final int DRAWABLE_WORD_HIT_POINT_CIRCLE = DRAWABLE_WORD_EXPAND_POINT + 1;
    public static final int DRAWABLE_WORD_COPYPASTE_ARROWUP = DRAWABLE_WORD_HIT_POINT_CIRCLE + 1;
    public static final int DRAWABLE_WORD_PROGRESSBAR_CIRCLE = DRAWABLE_WORD_COPYPASTE_ARROWUP + 1;

    /**
     * Each static helper looks the center up on every call rather than keeping it, so it uses
     * whatever instance the factory returns at that moment.
     */
    public static String getText(Context context, int resID) {
        return ResourceCenterFactory.INSTANCE.getResourceCenter().getTextResource(context, resID);
    }

    public static Drawable getDrawable(Context context, int resID) {
        return ResourceCenterFactory.INSTANCE.getResourceCenter().getDrawableResource(context, resID);
    }

    public static Bitmap getDefaultBitmap(Context context) {
        return ResourceCenterFactory.INSTANCE.getResourceCenter().getDefaultBitmapResource(context);
    }

    /**
     * resID is one of the STRING_ constants; the Context lets an implementation read Android
     * resources.
     */
    public abstract String getTextResource(Context context, int resID);

    public abstract Drawable getDrawableResource(Context context, int resID);

    public abstract Bitmap getDefaultBitmapResource(Context context);

}
