/*
 * Builds document views by reflection, choosing whichever viewer implementations are packaged. The
 * static block looks up one implementation class per format when the class initializes, and stores
 * null for any that is absent. Each public method picks one of these classes and passes it, with
 * the caller's options, to createView. That method calls a (Context, AttributeSet, Map)
 * constructor with a null AttributeSet and casts the result to DocumentView. A missing format
 * therefore yields null, while a failing constructor surfaces as a RuntimeException.
 */
package com.lanrobex.sdk;

import android.content.Context;
import android.util.AttributeSet;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import proguard.annotation.Keep;
import proguard.annotation.KeepPublicClassMemberNames;
import proguard.annotation.KeepPublicClassMembers;

@Keep
@KeepPublicClassMembers
@KeepPublicClassMemberNames
public abstract class DocumentViewFactory {

	/**
	 * Each of these stays null when its class is not found, and createView then returns null for
	 * that format.
	 */
	@Nullable
	private static Class<?> WORD_VIEW;
	@Nullable
	private static Class<?> SPREADSHEET_VIEW;
	@Nullable
	private static Class<?> PRESENTATION_VIEW;
	@Nullable
	private static Class<?> PDF_VIEW;

	static {
		try {
			WORD_VIEW = Class.forName("com.lanrobex.office.word.DocumentViewDelegate");
		} catch (ClassNotFoundException e) {
			WORD_VIEW = null;
		}

		try {
			SPREADSHEET_VIEW = Class.forName("com.lanrobex.sdk.view.excel.view.TableView");
		} catch (ClassNotFoundException e) {
			SPREADSHEET_VIEW = null;
		}

		try {
			PRESENTATION_VIEW = Class.forName("com.lanrobex.office.powerpoint.extension.impl.PPTDocumentView");
		} catch (ClassNotFoundException e) {
			PRESENTATION_VIEW = null;
		}

		try {
			PDF_VIEW = Class.forName("com.lanrobex.office.pdf.PDFDocumentView");
		} catch (ClassNotFoundException e) {
			PDF_VIEW = null;
		}
	}

	/**
	 * No instances: every entry point is static.
	 */
	private DocumentViewFactory() {

	}

	/**
	 * This method is used to get a Word view.
	 */
	public static DocumentView newWordView(Context context) {
		// Null options reach the view constructor unchanged as its Map argument.
		return newWordView(context, null);
	}
	
	public static DocumentView newWordView(Context context, Map<String, String> options) {
		return createView(context, options, WORD_VIEW);
	}

	/**
	 * This method is used to get a SpreadSheet view.
	 */
	public static DocumentView newSpreadsheetView(Context context) {
		return newSpreadsheetView(context, null);
	}
	
	public static DocumentView newSpreadsheetView(Context context, Map<String, String> options) {
		return createView(context, options, SPREADSHEET_VIEW);
	}

	/**
	 * This method is used to get a Excel view.
	 */
	public static DocumentView newExcelView(Context context) {
		// Excel is an alias and yields the same spreadsheet view.
		return newSpreadsheetView(context);
	}

	/**
	 * This method is used to get a PowerPoint view.
	 */
	public static DocumentView newPresentationView(Context context) {
		return newPresentationView(context, null);
	}
	
	public static DocumentView newPresentationView(Context context, Map<String, String> options) {
		return createView(context, options, PRESENTATION_VIEW);
	}

	/**
	 * This method is used to get a PPT view.
	 */
	public static DocumentView newPPTView(Context context) {
		return newPresentationView(context);
	}

	/**
	 * This method is used to get a PDF view.
	 */
	public static DocumentView newPDFView(Context context) {
		return createView(context, null, PDF_VIEW);
	}
	
	public static DocumentView newPDFView(Context context, Map<String, String> options) {
		return createView(context, options, PDF_VIEW);
	}

	private static DocumentView createView(@Nonnull Context context, @Nullable Map<String, String> options, @Nullable Class<?> clazz) {
		if (clazz != null) {
			try {
				// Only a public constructor with exactly these three parameter types matches;
				// otherwise NoSuchMethodException falls into the generic catch below.
				Constructor<?> constructor = clazz.getConstructor(Context.class, AttributeSet.class, Map.class);
				return (DocumentView) constructor.newInstance(context, null, options);
			} catch (InvocationTargetException e) {
				// Unwraps the constructor's own exception, so callers see that cause rather than
				// the reflection wrapper.
				throw new RuntimeException(e.getTargetException());
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}

		// Reached only when the format's class was not found, so callers must handle null.
		return null;
	}
}
