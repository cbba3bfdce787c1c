package com.lanrobex.office.word.entity;

import android.content.Context;

import com.lanrobex.office.word.view.WordView;

/**
 * Store some state values in word module.
 */
public class WordContext {
	private static Context applicationContext = null;

	/**
	 * The holder class is loaded only on the first getInstance() call, which creates the single
	 * instance.
	 */
	private static final class WordContextHolder{
		private static WordContext INSTANCE = new WordContext();
	}
	
	public static WordContext getInstance(){
		return WordContextHolder.INSTANCE;
	}
	
	public void setApplicationContext(Context context){
		// Only the first non-null context is kept. The static field holds its application context,
		// so it never holds an activity.
		if(applicationContext == null && context != null){
			applicationContext = context.getApplicationContext();
		}
	}
	
	public Context applicationContext(){
		return applicationContext;
	}
	
	/**
	 * The revising style of the document.
	 */
	public WordView.RevisingStyle mRevisingStyle = WordView.RevisingStyle.OriginalShowReviStat;
	
	/**
	 * Flag that set when document is in revising mode.
	 */
	public boolean mInRevisingMode = false;
	
	public void setRevisingMode(){
		mInRevisingMode = true;
	}
	
	public boolean inRevisingMode(){
		return mInRevisingMode;
	}
	
}
