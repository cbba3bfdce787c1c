/*
 * Turns a VML lock element into the document model's lock geometry property. The constructor only
 * keeps the element, and getLockProperty reads its eleven string attributes one after another when
 * it is called. It maps each attribute to a true or false flag on a LockProperty.Builder and then
 * builds the result. The element is held by reference, so changes made to its attributes before
 * getLockProperty runs show up in the result.
 */
package com.lanrobex.office.wio.convert.docx;

import com.lanrobex.office.opc.vml.office.CT_Lock;
import com.lanrobex.office.wio.docmodel.geometry.ILockPropertyFactory;
import com.lanrobex.office.wio.docmodel.geometry.LockProperty;
import com.lanrobex.office.wio.docmodel.properties.BooleanProperty;

/**
 * Builds a LockProperty from a VML lock element. Each attribute is read by its first letter only,
 * ignoring case, so "t", "true" and "True" all mean locked.
 */
public class LockPropertyFactory implements ILockPropertyFactory {

	/**
	 * The only state in this class; it is package-visible and not final, so code in the same
	 * package can replace it before getLockProperty reads it.
	 */
	CT_Lock ct_lock;
	
	/**
	 * ct_lock may be null; getLockProperty then returns null instead of a property.
	 */
	public LockPropertyFactory(CT_Lock ct_lock) {
		// The reference is stored as is, and none of its attributes are read until getLockProperty
		// is called.
		this.ct_lock = ct_lock;
	}
	
	/**
	 * Builds a new property on every call; nothing is cached between calls.
	 */
	public LockProperty getLockProperty() {
		if(ct_lock != null){
	        LockProperty.Builder lockBuilder = new LockProperty.Builder();

	            // A missing attribute counts as unlocked, which matches LockPropertyWriter writing
	            // only the locked flags. A value starting with neither "f" nor "t" calls no
	            // setter, so the builder's own default applies.
	            if (ct_lock.adjusthandles == null || ct_lock.adjusthandles.isEmpty() || (ct_lock.adjusthandles != null && ct_lock.adjusthandles.toLowerCase().substring(0,1).equals("f"))) {
	                // The isEmpty test runs before substring(0,1), so an empty attribute counts as
	                // false instead of throwing StringIndexOutOfBoundsException; for example ""
	                // gives false, and "FALSE" lowercases to "false", whose first letter "f" also
	                // gives false.
	                lockBuilder.setLockAdjustHandles(BooleanProperty.create(false));
	            }
	            else if (ct_lock.adjusthandles != null && ct_lock.adjusthandles.toLowerCase().substring(0,1).equals("t")) {
	                // Reached only for a non-empty value whose lowercased first character is "t",
	                // so "T", "true" and even "tx" all lock adjust handles. Values such as "1",
	                // "yes" or " true" with a leading space match neither branch.
	                lockBuilder.setLockAdjustHandles(BooleanProperty.create(true));
	            }
	            // The same null, empty, "f", "t" ladder repeats for each remaining attribute. Each
	            // attribute is judged on its own, so one unrecognised value leaves only its own
	            // flag unset and does not affect the others.
	            if (ct_lock.aspectratio == null || ct_lock.aspectratio.isEmpty() || (ct_lock.aspectratio != null && ct_lock.aspectratio.toLowerCase().substring(0,1).equals("f"))) {
	                lockBuilder.setLockAspectRatio(BooleanProperty.create(false));
	            }
	            else if (ct_lock.aspectratio != null && ct_lock.aspectratio.toLowerCase().substring(0,1).equals("t")) {
	                lockBuilder.setLockAspectRatio(BooleanProperty.create(true));
	            }
	            if (ct_lock.cropping == null || ct_lock.cropping.isEmpty() || (ct_lock.cropping != null && ct_lock.cropping.toLowerCase().substring(0,1).equals("f"))) {
	                lockBuilder.setLockCropping(BooleanProperty.create(false));
	            }
	            else if (ct_lock.cropping != null && ct_lock.cropping.toLowerCase().substring(0,1).equals("t")) {
	                lockBuilder.setLockCropping(BooleanProperty.create(true));
	            }
	            if (ct_lock.grouping == null || ct_lock.grouping.isEmpty() || (ct_lock.grouping != null && ct_lock.grouping.toLowerCase().substring(0,1).equals("f"))) {
	                lockBuilder.setLockGrouping(BooleanProperty.create(false));
	            }
	            else if (ct_lock.grouping != null && ct_lock.grouping.toLowerCase().substring(0,1).equals("t")) {
	                lockBuilder.setLockGrouping(BooleanProperty.create(true));
	            }
	            // A missing position attribute is null on the element and takes the first branch,
	            // so position is set to unlocked explicitly rather than left to the builder.
	            if (ct_lock.position == null || ct_lock.position.isEmpty() || (ct_lock.position != null && ct_lock.position.toLowerCase().substring(0,1).equals("f"))) {
	                lockBuilder.setLockPosition(BooleanProperty.create(false));
	            }
	            else if (ct_lock.position != null && ct_lock.position.toLowerCase().substring(0,1).equals("t")) {
	                lockBuilder.setLockPosition(BooleanProperty.create(true));
	            }
	            if (ct_lock.rotation == null || ct_lock.rotation.isEmpty() || (ct_lock.rotation != null && ct_lock.rotation.toLowerCase().substring(0,1).equals("f"))) {
	                lockBuilder.setLockRotation(BooleanProperty.create(false));
	            }
	            else if (ct_lock.rotation != null && ct_lock.rotation.toLowerCase().substring(0,1).equals("t")) {
	                lockBuilder.setLockRotation(BooleanProperty.create(true));
	            }
	            if (ct_lock.selection == null || ct_lock.selection.isEmpty() || (ct_lock.selection != null && ct_lock.selection.toLowerCase().substring(0,1).equals("f"))) {
	                lockBuilder.setLockSelection(BooleanProperty.create(false));
	            }
	            else if (ct_lock.selection != null && ct_lock.selection.toLowerCase().substring(0,1).equals("t")) {
	                lockBuilder.setLockSelection(BooleanProperty.create(true));
	            }
	            if (ct_lock.shapetype == null || ct_lock.shapetype.isEmpty() || (ct_lock.shapetype != null && ct_lock.shapetype.toLowerCase().substring(0,1).equals("f"))) {
	                lockBuilder.setLockShapeType(BooleanProperty.create(false));
	            }
	            else if (ct_lock.shapetype != null && ct_lock.shapetype.toLowerCase().substring(0,1).equals("t")) {
	                lockBuilder.setLockShapeType(BooleanProperty.create(true));
	            }
	            // For example, text="False" lowercases to "false", whose first letter is "f", so
	            // setLockText receives false.
	            if (ct_lock.text == null || ct_lock.text.isEmpty() || (ct_lock.text != null && ct_lock.text.toLowerCase().substring(0,1).equals("f"))) {
	                lockBuilder.setLockText(BooleanProperty.create(false));
	            }
	            else if (ct_lock.text != null && ct_lock.text.toLowerCase().substring(0,1).equals("t")) {
	                lockBuilder.setLockText(BooleanProperty.create(true));
	            }
	            if (ct_lock.ungrouping == null || ct_lock.ungrouping.isEmpty() || (ct_lock.ungrouping != null && ct_lock.ungrouping.toLowerCase().substring(0,1).equals("f"))) {
	                lockBuilder.setLockUnGrouping(BooleanProperty.create(false));
	            }
	            else if (ct_lock.ungrouping != null && ct_lock.ungrouping.toLowerCase().substring(0,1).equals("t")) {
	                lockBuilder.setLockUnGrouping(BooleanProperty.create(true));
	            }
	            if (ct_lock.verticies == null || ct_lock.verticies.isEmpty() || (ct_lock.verticies != null && ct_lock.verticies.toLowerCase().substring(0,1).equals("f"))) {
	                lockBuilder.setLockVerticies(BooleanProperty.create(false));
	            }
	            else if (ct_lock.verticies != null && ct_lock.verticies.toLowerCase().substring(0,1).equals("t")) {
	                // For example, verticies="TRUE" lowercases to "true" with first letter "t", so
	                // setLockVerticies receives true.
	                lockBuilder.setLockVerticies(BooleanProperty.create(true));
	            }

	        // All eleven flags are set here whenever every attribute present starts with "t" or
	        // "f".
	        return lockBuilder.build();
		}
		else{
			// No lock element gives no lock property at all, not one with every flag false.
			return null;
		}
	}
	
}
