/*
 * Page navigation contract for paged views: query the page count and current page, step or jump
 * between pages, and register a callback for page changes.
 */
package com.lanrobex.sdk;

import javax.annotation.Nullable;

import proguard.annotation.Keep;
import proguard.annotation.KeepPublicClassMemberNames;
import proguard.annotation.KeepPublicClassMembers;

@Keep
@KeepPublicClassMembers
@KeepPublicClassMemberNames
public interface PageViewController {
    @Keep
    @KeepPublicClassMembers
    @KeepPublicClassMemberNames
    interface PageChangedListener {
        /**
         * The callback may throw any Exception.
         */
        void onPageChanged(int page) throws Exception;
    }

    int getPageCount();

    int getCurrentPage();

    boolean prevPage();

    boolean nextPage();

    boolean gotoPage(int page);

    @Nullable
    PageChangedListener setPageChangedListener(@Nullable PageChangedListener pageChangedListener);
}
