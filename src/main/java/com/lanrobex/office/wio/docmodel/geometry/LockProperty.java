/*
 * Stores a shape's thirteen lock flags, where a null flag means unset, not false. The only way to
 * fill an instance is Builder: setters record references, then build asks createLockProperty for
 * an instance and copies all thirteen references into it. equals checks the flags in order through
 * flagEquals, which counts null as a value of its own. clone makes a new Builder, copies each
 * non-null flag as a clone and builds again, so the copy shares no flag objects with the original.
 */
package com.lanrobex.office.wio.docmodel.geometry;

import com.lanrobex.office.wio.docmodel.properties.BooleanProperty;
import com.lanrobex.office.wio.docmodel.properties.Property;

/**
 * Thirteen lock flags for a shape, each a BooleanProperty. Flags have no defaults and no setters
 * on this class; a flag never set on the Builder stays null.
 */
public class LockProperty extends Property {

	/**
	 * Changing this value makes previously serialized LockProperty objects fail to deserialize.
	 */
	private static final long serialVersionUID = 988814906475413872L;
	/**
	 * Only Builder.build assigns these private fields, which it can do because Builder is nested.
	 * Once build returns, setters called later on the same builder do not change the built object.
	 */
	private BooleanProperty lockAdjustHandles;
	private BooleanProperty lockAspectRatio;
	private BooleanProperty lockCropping;
	private BooleanProperty lockGrouping;
	private BooleanProperty lockPosition;
	private BooleanProperty lockRotation;
	private BooleanProperty lockSelection;
	private BooleanProperty lockShapeType;
	private BooleanProperty lockText;
	private BooleanProperty lockUnGrouping;
	private BooleanProperty lockVerticies;
	private BooleanProperty lockArrowHeads;
	private BooleanProperty lockResize;

	/**
	 * Each getter returns the stored reference itself, or null for an unset flag. Callers must
	 * check for null before reading a value.
	 */
	public BooleanProperty getLockAdjustHandles() {
		return lockAdjustHandles;
	}

	public BooleanProperty getLockArrowHeads() {
		return lockArrowHeads;
	}

	public BooleanProperty getLockAspectRatio() {
		return lockAspectRatio;
	}

	public BooleanProperty getLockCropping() {
		return lockCropping;
	}

	public BooleanProperty getLockGrouping() {
		return lockGrouping;
	}

	public BooleanProperty getLockPosition() {
		return lockPosition;
	}

	public BooleanProperty getLockRotation() {
		return lockRotation;
	}

	public BooleanProperty getLockSelection() {
		return lockSelection;
	}

	public BooleanProperty getLockShapeType() {
		return lockShapeType;
	}

	public BooleanProperty getLockText() {
		return lockText;
	}

	public BooleanProperty getLockUnGrouping() {
		return lockUnGrouping;
	}

	public BooleanProperty getLockVerticies() {
		return lockVerticies;
	}

	public BooleanProperty getLockResize() {
		return lockResize;
	}

	/**
	 * Unlike LineProperty.Builder there is no initDefault, so build leaves every flag not passed
	 * to a setter null.
	 */
	public static class Builder {
		/**
		 * Each field starts null, and the last setter call for a flag wins.
		 */
		private BooleanProperty lockAdjustHandles;
		private BooleanProperty lockAspectRatio;
		private BooleanProperty lockCropping;
		private BooleanProperty lockGrouping;
		private BooleanProperty lockPosition;
		private BooleanProperty lockRotation;
		private BooleanProperty lockSelection;
		private BooleanProperty lockShapeType;
		private BooleanProperty lockText;
		private BooleanProperty lockUnGrouping;
		private BooleanProperty lockVerticies;
		private BooleanProperty lockArrowHeads;
		private BooleanProperty lockResize;

		/**
		 * Override to return a subclass. build assigns all thirteen flags on whatever instance
		 * this returns.
		 */
		protected LockProperty createLockProperty() {
			// A subclass returned here still gets all thirteen fields, since they are declared on
			// LockProperty.
			return new LockProperty();
		}

		/**
		 * Returns this so calls can be chained. Passing null clears a flag set by an earlier call.
		 */
		public Builder setLockAdjustHandles(BooleanProperty lockAdjustHandles) {
			this.lockAdjustHandles = lockAdjustHandles;
			return this;
		}

		public Builder setLockAspectRatio(BooleanProperty lockAspectRatio) {
			this.lockAspectRatio = lockAspectRatio;
			return this;
		}

		public Builder setLockCropping(BooleanProperty lockCropping) {
			this.lockCropping = lockCropping;
			return this;
		}

		public Builder setLockGrouping(BooleanProperty lockGrouping) {
			this.lockGrouping = lockGrouping;
			return this;
		}

		public Builder setLockPosition(BooleanProperty lockPosition) {
			this.lockPosition = lockPosition;
			return this;
		}

		public Builder setLockRotation(BooleanProperty lockRotation) {
			this.lockRotation = lockRotation;
			return this;
		}

		public Builder setLockSelection(BooleanProperty lockSelection) {
			this.lockSelection = lockSelection;
			return this;
		}

		public Builder setLockShapeType(BooleanProperty lockShapeType) {
			this.lockShapeType = lockShapeType;
			return this;
		}

		public Builder setLockText(BooleanProperty lockText) {
			this.lockText = lockText;
			return this;
		}

		public Builder setLockUnGrouping(BooleanProperty lockUnGrouping) {
			this.lockUnGrouping = lockUnGrouping;
			return this;
		}

		public Builder setLockVerticies(BooleanProperty lockVerticies) {
			this.lockVerticies = lockVerticies;
			return this;
		}

		public Builder setLockArrowHeads(BooleanProperty lockArrowHeads) {
			this.lockArrowHeads = lockArrowHeads;
			return this;
		}

		public Builder setLockResize(BooleanProperty lockResize) {
			this.lockResize = lockResize;
			return this;
		}

		/**
		 * Flags are shared by reference with the builder, not copied. A null given to a setter
		 * stays null.
		 */
		public LockProperty build() {
			// The instance is created before any flag is copied, so an overriding factory's
			// instance receives the same assignments.
			LockProperty ret = createLockProperty();
			ret.lockAdjustHandles = this.lockAdjustHandles;
			ret.lockAspectRatio = this.lockAspectRatio;
			ret.lockCropping = this.lockCropping;
			ret.lockGrouping = this.lockGrouping;
			ret.lockPosition = this.lockPosition;
			ret.lockRotation = this.lockRotation;
			ret.lockSelection = this.lockSelection;
			ret.lockShapeType = this.lockShapeType;
			ret.lockText = this.lockText;
			ret.lockUnGrouping = this.lockUnGrouping;
			ret.lockVerticies = this.lockVerticies;
			ret.lockArrowHeads = this.lockArrowHeads;
			ret.lockResize = this.lockResize;

			// The builder stays usable after this. A second build gives a separate LockProperty
			// that refers to the same flag objects.
			return ret;
		}

	}

	/**
	 * True only when all thirteen flags match. An obj that is not a LockProperty gives false.
	 */
	@Override
	public boolean equals(Property obj) {
		boolean ret = false;
		// instanceof is false for null, so equals(null) returns false without throwing. A subclass
		// instance passes this test, and only these thirteen flags are compared.
		if (obj instanceof LockProperty) {
			LockProperty dt = (LockProperty) obj;
			// && stops at the first flag that differs, so the remaining flags are not compared.
			ret = flagEquals(this.lockAdjustHandles, dt.lockAdjustHandles)
					&& flagEquals(this.lockAspectRatio, dt.lockAspectRatio)
					&& flagEquals(this.lockCropping, dt.lockCropping)
					&& flagEquals(this.lockGrouping, dt.lockGrouping)
					&& flagEquals(this.lockPosition, dt.lockPosition)
					&& flagEquals(this.lockRotation, dt.lockRotation)
					&& flagEquals(this.lockSelection, dt.lockSelection)
					&& flagEquals(this.lockShapeType, dt.lockShapeType)
					&& flagEquals(this.lockText, dt.lockText)
					&& flagEquals(this.lockUnGrouping, dt.lockUnGrouping)
					&& flagEquals(this.lockVerticies, dt.lockVerticies)
					&& flagEquals(this.lockArrowHeads, dt.lockArrowHeads)
					&& flagEquals(this.lockResize, dt.lockResize);
		}
		return ret;
	}

	/**
	 * Examples: both null gives true; null against a set flag gives false, so an unset flag never
	 * equals an explicit false; two non-null flags defer to BooleanProperty.equals.
	 */
	private static boolean flagEquals(BooleanProperty a, BooleanProperty b) {
		if (a == null || b == null) {
			// With at least one side null, a == b holds only when both are null.
			return a == b;
		}
		// a is non-null here, so calling equals on it cannot throw a NullPointerException.
		return a.equals(b);
	}

	/**
	 * The Builder has no defaults, so skipping null flags leaves them null. The copy therefore has
	 * exactly the same set and unset flags, and each set flag is cloned rather than shared.
	 */
	@Override
	public LockProperty clone() throws CloneNotSupportedException {
		// A base Builder, not an overridden one, so the result is always a plain LockProperty even
		// when this object is a subclass.
		Builder builder = new Builder();
		// The null check is needed because calling clone on an unset flag would throw a
		// NullPointerException. Leaving the builder field null keeps the flag unset in the copy.
		if (this.lockAdjustHandles != null) {
			builder.setLockAdjustHandles(this.lockAdjustHandles.clone());
		}
		if (this.lockAspectRatio != null) {
			builder.setLockAspectRatio(this.lockAspectRatio.clone());
		}
		if (this.lockCropping != null) {
			builder.setLockCropping(this.lockCropping.clone());
		}
		if (this.lockGrouping != null) {
			builder.setLockGrouping(this.lockGrouping.clone());
		}
		if (this.lockPosition != null) {
			builder.setLockPosition(this.lockPosition.clone());
		}
		if (this.lockRotation != null) {
			builder.setLockRotation(this.lockRotation.clone());
		}
		if (this.lockSelection != null) {
			builder.setLockSelection(this.lockSelection.clone());
		}
		if (this.lockShapeType != null) {
			builder.setLockShapeType(this.lockShapeType.clone());
		}
		if (this.lockText != null) {
			builder.setLockText(this.lockText.clone());
		}
		if (this.lockUnGrouping != null) {
			builder.setLockUnGrouping(this.lockUnGrouping.clone());
		}
		if (this.lockVerticies != null) {
			builder.setLockVerticies(this.lockVerticies.clone());
		}
		if (this.lockArrowHeads != null) {
			builder.setLockArrowHeads(this.lockArrowHeads.clone());
		}
		if (this.lockResize != null) {
			builder.setLockResize(this.lockResize.clone());
		}

		// build shares references, but each reference here is a fresh clone, so the original and
		// the copy stay independent.
		LockProperty ret = builder.build();
		return ret;
	}

	/**
	 * Unset flags print as "null".
	 */
	@Override
	public String toString() {
		// Labels follow field declaration order. Each line appends one value and then the label
		// for the next, so the string ends with lockResize's value and "]".
		StringBuilder sb = new StringBuilder("LockProperty: [lockAdjustHandles=");
		sb.append(lockAdjustHandles).append(", lockAspectRatio=");
		sb.append(lockAspectRatio).append(", lockCropping=");
		sb.append(lockCropping).append(", lockGrouping=");
		sb.append(lockGrouping).append(", lockPosition=");
		sb.append(lockPosition).append(", lockRotation=");
		sb.append(lockRotation).append(", lockSelection=");
		sb.append(lockSelection).append(", lockShapeType=");
		sb.append(lockShapeType).append(", lockText=");
		sb.append(lockText).append(", lockUnGrouping=");
		sb.append(lockUnGrouping).append(", lockVerticies=");
		sb.append(lockVerticies).append(", lockArrowHeads=");
		sb.append(lockArrowHeads).append(", lockResize=");
		sb.append(lockResize).append("]");
		return sb.toString();
	}

}
