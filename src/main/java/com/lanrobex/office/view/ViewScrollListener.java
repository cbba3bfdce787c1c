/*
 * Callback for scroll events. EMPTY_VIEW_SCROLL_LISTENER ignores them, so callers can hold a
 * non-null default.
 */
package com.lanrobex.office.view;

public interface ViewScrollListener {
    public static final ViewScrollListener EMPTY_VIEW_SCROLL_LISTENER = new ViewScrollListener() {
        @Override
        public void postViewScrolled(boolean allFinished) {
        }
    };
    
    public abstract void postViewScrolled(boolean allFinished);
}
