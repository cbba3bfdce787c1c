/*
 * Fills a shared WordContextMenu with labels and a click listener for one of three situations: a
 * text selection change, a long press or a selected shape. Each builder checks
 * WordConfig.isReadOnly and offers fewer entries in read-only mode. Labels come from
 * ResourceCenter by numeric id, and each listener's switch maps the position back to an action, so
 * the order of the label array and the case numbers must stay in step. The menu passed in is
 * returned, and its earlier items and listener are replaced, except for a read-only shape
 * selection.
 */
package com.lanrobex.office.word.ui.contextmenu;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.lanrobex.office.word.WordConfig;
import com.lanrobex.office.word.rendering.RenderShapeText;
import com.lanrobex.office.word.resource.ResourceCenter;
import com.lanrobex.office.word.view.WordView;
import com.lanrobex.office.word.view.WordViewImplBase;

public class WordContextMenuBuilder {

    /**
     * In edit mode the five positions copy the selection, cut it if it is not empty, paste, toggle
     * the soft keyboard and open the system input method picker. In read-only mode only the copy
     * entry remains.
     */
    public static WordContextMenu buildOnSelectionChange(final Context context,
            final WordContextMenu wordContextMenu, final WordView wordViewImpl) {
        String[] MenuOnSelectionChange = null;

        if (!WordConfig.isReadOnly()) {
            MenuOnSelectionChange = new String[]{
                    ResourceCenter.getText(context, 15),
                    ResourceCenter.getText(context, 16),
                    ResourceCenter.getText(context, 17),
                    ResourceCenter.getText(context, 18),
                    ResourceCenter.getText(context, 19)};

            wordContextMenu.setMenuItems(MenuOnSelectionChange);

            wordContextMenu
                    .setOnWordContextMenuItemClickListener(new WordContextMenu.OnWordContextMenuItemClickListener() {

                        @Override
                        public void onItemClick(ToolItem item, int position) {
                            // The active view is looked up when an item is tapped, not when the
                            // menu is built, so the action goes to whichever view is active then.
                            // wordViewImpl must be a WordViewImplBase, or the cast throws
                            // ClassCastException.
                            WordViewImplBase wordView = ((WordViewImplBase) wordViewImpl)
                                    .activeWordView();
                            switch (position) {
                                case 0: {
                                    // Copy reads the current selection bounds at click time and
                                    // passes them to copy explicitly.
                                    int selectionStart = wordView
                                            .getSelectionStart();
                                    int selectionEnd = wordView
                                            .getSelectionEnd();
                                    wordView
                                            .copy(selectionStart, selectionEnd);
                                    break;
                                }
                                case 1: {
                                    wordView.cutSelectionIfNotEmpty();
                                    break;
                                }
                                case 2: {
                                    wordView.paste();
                                    break;
                                }
                                case 3: {
                                    // The soft keyboard is toggled on the outer view given to the
                                    // builder, not on the active view.
                                    wordViewImpl.toggleSoftInput();
                                    break;
                                }
                                case 4: {
                                    // This is the last case, so falling out of the switch needs no
                                    // break.
                                    InputMethodManager imManager = (InputMethodManager) context
                                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                                    imManager.showInputMethodPicker();
                                }
                            }
                        }
                    });
        } else {
            MenuOnSelectionChange = new String[]{
                    ResourceCenter.getText(context, 15)
            };
            wordContextMenu.setMenuItems(MenuOnSelectionChange);
            wordContextMenu
                    .setOnWordContextMenuItemClickListener(new WordContextMenu.OnWordContextMenuItemClickListener() {

                        @Override
                        public void onItemClick(ToolItem item, int position) {
                            switch (position) {
                                case 0: {
                                    // The read-only copy takes the selection from the outer view
                                    // itself instead of going through activeWordView.
                                    int selectionStart = wordViewImpl
                                            .getSelectionStart();
                                    int selectionEnd = wordViewImpl
                                            .getSelectionEnd();
                                    wordViewImpl.copy(selectionStart, selectionEnd);
                                    break;
                                }
                            }
                        }
                    });
        }
        return wordContextMenu;

    }

    /**
     * Unlike buildOnSelectionChange, the active view is resolved once here, when the menu is
     * built. Edit mode positions are: select surrounding text, paste and toggle soft input;
     * read-only keeps only the first.
     */
    public static WordContextMenu buildOnLongPressed(
            final Context context, final WordContextMenu wordContextMenu,
            final WordView wordViewImpl) {
        final WordViewImplBase wordView = ((WordViewImplBase) wordViewImpl)
                .activeWordView();
        if (!WordConfig.isReadOnly()) {
            String[] MenuOnLongPress = null;
            MenuOnLongPress = new String[]{
                    ResourceCenter.getText(context, 20),
                    ResourceCenter.getText(context, 17),
                    ResourceCenter.getText(context, 18)
            };

            wordContextMenu.setMenuItems(MenuOnLongPress);

            wordContextMenu
                    .setOnWordContextMenuItemClickListener(new WordContextMenu.OnWordContextMenuItemClickListener() {

                        @Override
                        public void onItemClick(ToolItem item, int position) {
                            switch (position) {
                                case 0: {
                                    // The long-press position must already be stored as an Integer
                                    // in the menu's tag. A null tag throws NullPointerException on
                                    // unboxing, and any other type throws ClassCastException.
                                    int where = (Integer) wordContextMenu.getTag();
                                    // activeWordView is called again on the view resolved above,
                                    // so the selection goes to whatever that view reports as
                                    // active.
                                    wordView.activeWordView().selectSurroundingText(where);
                                    break;
                                }
                                case 1: {

                                    wordView.paste();
                                    break;
                                }
                                case 2: {
                                    wordViewImpl.toggleSoftInput();
                                    break;
                                }
                            }
                        }
                    });
        } else {
            String[] MenuOnLongPress = null;
            MenuOnLongPress = new String[]{
                    ResourceCenter.getText(context, 20)
            };

            wordContextMenu.setMenuItems(MenuOnLongPress);

            wordContextMenu
                    .setOnWordContextMenuItemClickListener(new WordContextMenu.OnWordContextMenuItemClickListener() {

                        @Override
                        public void onItemClick(ToolItem item, int position) {
                            switch (position) {
                                case 0: {
                                    int where = (Integer) wordContextMenu.getTag();
                                    wordView.activeWordView().selectSurroundingText(where);
                                    break;
                                }
                            }
                        }
                    });
        }
        return wordContextMenu;


    }

    /**
     * Edit mode positions are: edit the shape's text, rotate by 90 and rotate by -90. In read-only
     * mode no items or listener are set, so the menu comes back as it was.
     */
    public static WordContextMenu buildOnSelectShape(Context context,
            final WordContextMenu wordContextMenu, final WordViewImplBase wordViewImpl) {
        if (!WordConfig.isReadOnly()) {
            String[] MenuOnLongPress = null;
            MenuOnLongPress = new String[]{
                    ResourceCenter.getText(context, 21),
                    ResourceCenter.getText(context, 23),
                    ResourceCenter.getText(context, 24)
            };

            wordContextMenu.setMenuItems(MenuOnLongPress);

            wordContextMenu
                    .setOnWordContextMenuItemClickListener(new WordContextMenu.OnWordContextMenuItemClickListener() {
                        @Override
                        public void onItemClick(ToolItem item, int position) {
                            switch (position) {
                                case 0: {
                                    // The menu is hidden first. Text editing starts only when the
                                    // active view is a RenderShapeText whose shape has text;
                                    // otherwise the tap only closes the menu.
                                    wordViewImpl.hideContextMenu();
                                    WordViewImplBase embeddedWordView = wordViewImpl.activeWordView();
                                    if (embeddedWordView instanceof RenderShapeText) {
                                        RenderShapeText renderShapeText = (RenderShapeText) embeddedWordView;
                                        if (renderShapeText.getGeometryDrawable().getShape().hasShapeText()) {
                                            renderShapeText.getGeometryDrawable().editBegin();
                                            wordViewImpl.postInvalidate();
                                            wordViewImpl.enterStatus(WordView.WordOperationStatus.EditShapeText);
                                        }

                                    }

                                    break;
                                }
                                case 1: {
                                    // The +90 delta is set and then committed on the gesture
                                    // listener's current hit target, so a null hit target throws
                                    // NullPointerException here.
                                    wordViewImpl.gestureListener.mHitTarget.setDeltaRotate(90);
                                    wordViewImpl.gestureListener.mHitTarget.commitRotate();
                                    wordViewImpl.hideContextMenu();
                                    wordViewImpl.postInvalidate();
                                    break;
                                }
                                case 2: {
                                    // Same sequence as position 1, with a -90 delta.
                                    wordViewImpl.gestureListener.mHitTarget.setDeltaRotate(-90);
                                    wordViewImpl.gestureListener.mHitTarget.commitRotate();
                                    wordViewImpl.hideContextMenu();
                                    wordViewImpl.postInvalidate();
                                    break;
                                }
                            }
                        }
                    });
        }



        return wordContextMenu;
    }
}
