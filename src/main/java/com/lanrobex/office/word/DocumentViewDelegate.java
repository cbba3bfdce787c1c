/*
 * Implements the SDK's DocumentView by creating one WordViewControllerDelegate in its constructor
 * and handing it out. That object serves as the controller, supplies the displayed view and
 * receives the destroy call.
 */
package com.lanrobex.office.word;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.lanrobex.sdk.DocumentView;
import com.lanrobex.sdk.DocumentViewController;

import java.util.Map;

import proguard.annotation.Keep;

@Keep
public class DocumentViewDelegate implements DocumentView {


    private WordViewControllerDelegate wordView;

    @Keep
    public DocumentViewDelegate(Context context, AttributeSet attrs, Map<String, String> attributes) {
        wordView = new WordViewControllerDelegate(context, attrs, attributes);
    }

    @Override
    public DocumentViewController getController() {
        return wordView;
    }

	@Override
	public View asView() {
		return wordView.asView();
	}

	@Override
	public void destroy() {
		// Forwards to the delegate's destory, which calls destroy on the word view it wraps.
		wordView.destory();
	}


}
