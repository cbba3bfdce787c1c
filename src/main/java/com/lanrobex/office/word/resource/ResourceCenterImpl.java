/*
 * Supplies the built-in strings and images for the resource ids declared in ResourceCenter.
 * Strings come from a fixed array indexed by id. Images are PNG files read as class-path resources
 * next to ResourceCenterFactoryImpl and decoded with BitmapFactory, which rescales them from the
 * density they were drawn for to the screen's density. Most drawables go through loadBitmap, which
 * turns a missing file into Resources.NotFoundException.
 */
package com.lanrobex.office.word.resource;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.graphics.drawable.StateListDrawable;

import java.io.IOException;
import java.io.InputStream;

import org.apache.poi.util.IOUtils;

public class ResourceCenterImpl extends ResourceCenter {

    /**
     * Position i holds the text for string id i, so the empty first entry pairs with
     * STRING_UNDEFINE and the array has 25 entries for ids 0 to 24.
     */
    private static final String[] STRING_ARRAY = new String[] { "",
            "是",// STRING_YES
            "否",// STRING_NO
            "确认",// STRING_CONFIRM
            "取消",// STRING_CANCEL
            "好的",// STRING_OK
            "错误的图像格式",// STRING_BAD_IMAGE_FORMAT
            "书签已插入",// STRING_BOOKMARK_INSERTED
            "书签已删除",// STRING_BOOKMARK_DELETED
            "旋转",// STRING_ROTATION
            "请稍等",// STRING_ROTATION_WAIT
            "缩放",// STRING_ZOOM
            "请稍等",// STRING_ZOOM_WAIT
            "请保存已恢复的文档",// STRING_PLEASE_SAVE_RECOVERED_DOCUMENT
            "不支持的操作",// STRING_OPERATION_ACROSS_CELLS_UNSUPPORTED
            "复制",// STRING_WORD_MENU_COPY
            "剪切",// STRING_WORD_MENU_CUT
            "粘贴",// STRING_WORD_MENU_PASTE
            "键盘",// STRING_WORD_MENU_KEYBOARD
            "输入法",// STRING_WORD_MENU_INPUTMETHOD
            "选择",// STRING_WORD_MENU_CHOOSEWORD
            "编辑文字",// STRING_WORD_MENU_EDIT_SHAPETEXT
            "删除",// STRING_WORD_MENU_DELETE_SHAPE
            "顺时针旋转",// STRING_WORD_MENU_ROTATE_CLOCKWISE
            "逆时针旋转",// STRING_WORD_MENU_ROTATE_COUNTER
    };

    /**
     * The id is used directly as the index; an id outside 0 to 24 throws
     * ArrayIndexOutOfBoundsException.
     */
    public String getTextResource(Context context, int resID) {
        return STRING_ARRAY[resID];
    }

    public Drawable getDrawableResource(Context context, int resID) {

        BitmapFactory.Options opts = new BitmapFactory.Options();

        // BitmapFactory scales a decoded image by inTargetDensity / inDensity; with inDensity 240,
        // the hdpi density, a 30 px wide image becomes 60 px on a 480 dpi screen and stays 30 px
        // on a 240 dpi one.
        opts.inTargetDensity = context.getResources().getDisplayMetrics().densityDpi;

        Drawable drawable = null;
        switch (resID) {
        case DRAWABLE_CURSOR_INDICATOR:
            opts.inDensity = 240;
            drawable = new BitmapDrawable(loadBitmap("word_cursor_indicator_hdpi.png", opts));
            break;
        case DRAWABLE_CURSOR_SELECTION_INDICATOR_START:
            opts.inDensity = 240;
            drawable = new BitmapDrawable(loadBitmap("word_selection_indicator_start_hdpi.png", opts));
            break;
        case DRAWABLE_CURSOR_SELECTION_INDICATOR_END:
            opts.inDensity = 240;
            drawable = new BitmapDrawable(loadBitmap("word_selection_indicator_end_hdpi.png", opts));
            break;
        case DRAWABLE_PARAGRAPH_END_MARK:
            // Scaling is switched off, so this image is decoded at its stored pixel size whatever
            // the screen density.
            opts.inScaled = false;
            drawable = new BitmapDrawable(loadBitmap("word_paragraph_end_mark_nodpi.png", opts));
            break;
        case DRAWABLE_FORMAT_REVISION_MARK:
            opts.inDensity = 240;
            drawable = new BitmapDrawable(loadBitmap("word_format_revision_mark_hdpi.png", opts));

            break;
        case DRAWABLE_DEFAULT_IMAGE:
            opts.inDensity = 240;

            // getIdentifier returns 0 when the host app has no drawable named word_default_image;
            // only then is the bundled nine-patch file decoded, and otherwise the app's own
            // drawable is used instead.
            int id = context.getResources().getIdentifier("word_default_image", "drawable",
                    context.getPackageName());
            if (id == 0) {
                InputStream input = openStream("word_default_image_hdpi.9.png");
                try {
                    drawable = NinePatchDrawable.createFromResourceStream(context.getResources(), null,
                            input, null, opts);
                }
                finally {
                    IOUtils.closeQuietly(input);
                }
            }
            else {
                drawable = context.getResources().getDrawable(id);
            }

            break;
        case DRAWABLE_BOTTOM_TOOLBAR_SWITCH:
            opts.inDensity = 240;
            StateListDrawable slDrawable = new StateListDrawable();
            Drawable drawable0 = new BitmapDrawable(loadBitmap("word_bottom_toolbar_switch_off_normal_hdpi.png", opts));
            Drawable drawable1 = new BitmapDrawable(loadBitmap("word_bottom_toolbar_switch_off_pressed_hdpi.png", opts));
            Drawable drawable2 = new BitmapDrawable(loadBitmap("word_bottom_toolbar_switch_on_normal_hdpi.png", opts));
            Drawable drawable3 = new BitmapDrawable(loadBitmap("word_bottom_toolbar_switch_on_pressed_hdpi.png", opts));
            // A StateListDrawable uses the first state set that matches, so pressed-and-checked
            // must be added before checked or pressed alone, and the empty set, which matches any
            // state, must come last as the fallback.
            slDrawable.addState(new int[] { android.R.attr.state_pressed, android.R.attr.state_checked }, drawable3);
            slDrawable.addState(new int[] { android.R.attr.state_checked }, drawable2);
            slDrawable.addState(new int[] { android.R.attr.state_pressed }, drawable1);
            slDrawable.addState(new int[] {}, drawable0);

            drawable = slDrawable;

            break;
        case DRAWABLE_WORD_EXPAND_POINT:
            opts.inDensity = 240;
            drawable = new BitmapDrawable(loadBitmap("word_expand_point_hdpi.png", opts));
            break;
        case DRAWABLE_WORD_HIT_POINT_CIRCLE:
            opts.inDensity = 240;
            drawable = new BitmapDrawable(loadBitmap("word_hit_point_circle_hdpi.png", opts));
            break;
        case DRAWABLE_WORD_COPYPASTE_ARROWUP:
            opts.inDensity = 240;
            drawable = new BitmapDrawable(loadBitmap("word_copypaste_popup_arrow_up_hdpi.png", opts));
            break;
        case DRAWABLE_WORD_PROGRESSBAR_CIRCLE:
            opts.inDensity = 240;
            drawable = new BitmapDrawable(loadBitmap("word_progressbar_circle_hdpi.png", opts));
            break;
        // Any other id, including DRAWABLE_UNDEFINE, has no image.
        default:
            throw new Resources.NotFoundException("Resource not found : " + resID);
        }
        return drawable;

    }

    private static Bitmap loadBitmap(String fileName, BitmapFactory.Options options) throws Resources.NotFoundException {
        InputStream input = openStream(fileName);
        // A missing file gives a null stream, which is reported as NotFoundException carrying the
        // file name.
        if (null == input)
            throw new Resources.NotFoundException(fileName);

        Bitmap bitmap = null;
        try {
            bitmap = BitmapFactory.decodeStream(input, null, options);
            return bitmap;
        }
        finally {
            // The stream is closed even when decoding throws; a failure while closing is ignored,
            // so it cannot replace the decoded result or the original exception.
            try {
                input.close();
            }
            catch (IOException e) {
            }
        }
    }

    private static InputStream openStream(String fileName) {
        // The name has no leading slash, so Class.getResourceAsStream resolves it inside the
        // package of ResourceCenterFactoryImpl and returns null when no such file exists.
        return ResourceCenterFactoryImpl.class.getResourceAsStream(fileName);
    }

    /**
     * Decodes the same bundled nine-patch file as the default image, as a plain bitmap scaled from
     * 240 dpi, without checking whether the app supplies its own drawable.
     */
    public Bitmap getDefaultBitmapResource(Context context) {
        BitmapFactory.Options opts = new BitmapFactory.Options();

        opts.inTargetDensity = context.getResources().getDisplayMetrics().densityDpi;
        opts.inDensity = 240;
        InputStream input = openStream("word_default_image_hdpi.9.png");
        try {
            return BitmapFactory.decodeStream(input, null, opts);
        }
        finally {
            IOUtils.closeQuietly(input);
        }
    }

}
