/*
 * Loads a DocumentView implementation at runtime from excel.jar and keeps it for getExcelView. The
 * constructor has DexUpdater extract the archive, opens the jar from the app's files directory
 * with a DexClassLoader, and builds the view reflectively with the activity as its Context. Each
 * failure, including a failed package lookup, surfaces as ExcelReflectException, so a constructed
 * proxy always holds a view.
 */
package com.lanrobex.sdk.view.excel.viewer.api.proxy;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.widget.Toast;

import com.lanrobex.office.update.DexUpdater;
import com.lanrobex.sdk.DocumentView;

import dalvik.system.DexClassLoader;

import java.io.File;
import java.lang.reflect.InvocationTargetException;

import proguard.annotation.Keep;
import proguard.annotation.KeepClassMemberNames;
import proguard.annotation.KeepClassMembers;

@Keep
@KeepClassMembers
@KeepClassMemberNames
public class ExcelViewerProxy {

	private DocumentView excelView;
	
	@SuppressLint("NewApi")
	public ExcelViewerProxy(Activity act) {
		try {
			DexUpdater.extractLibraryFiles(act, "excel.jar", "excel");
		} catch (PackageManager.NameNotFoundException e1) {
			Toast.makeText(act, "dex validation failed", Toast.LENGTH_SHORT).show();
			throw new ExcelReflectException(e1);
		}
		File dexFile = new File(act.getFilesDir(), "excel.jar");
		// The activity's loader is the parent, so DocumentView resolves to the same class on both
		// sides and the cast below succeeds; optimized output goes beside the jar.
		DexClassLoader dcl = new DexClassLoader(dexFile.getAbsolutePath(), dexFile.getParent(),null, act.getClassLoader());
		try {
			Class<?> excelClass = dcl.loadClass("com.lanrobex.sdk.view.excel.view.TableView");
			excelView = (DocumentView) excelClass.getConstructor(Context.class).newInstance(act);
		} catch (ClassNotFoundException e) {
			throw new ExcelReflectException(e);
		} catch (IllegalArgumentException e) {
			throw new ExcelReflectException(e);
		} catch (InstantiationException e) {
			throw new ExcelReflectException(e);
		} catch (IllegalAccessException e) {
			throw new ExcelReflectException(e);
		} catch (InvocationTargetException e) {
			throw new ExcelReflectException(e);
		} catch (NoSuchMethodException e) {
			throw new ExcelReflectException(e);
		}
	}
	
	public DocumentView getExcelView(){
		return excelView;
	}
}
