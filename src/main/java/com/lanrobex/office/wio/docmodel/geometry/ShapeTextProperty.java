/*
 * Holds four margins and an optional IndexedTextDocument for a shape's text, built through the
 * nested Builder. The Builder and the class start the margins at the same values, so an object
 * built without margin setters matches one made by the protected constructor. txbxContent stays
 * null unless set.
 */
package com.lanrobex.office.wio.docmodel.geometry;

import com.lanrobex.office.wio.docmodel.impl.IndexedTextDocument;
import com.lanrobex.office.wio.docmodel.properties.Property;
import com.lanrobex.office.wio.docmodel.properties.WidthProperty;

public class ShapeTextProperty extends Property {

	private static final long serialVersionUID = -8067128906083384165L;

	public static class Builder {

		/**
		 * Top and bottom default to create(2, 72L), and left and right to create(2, 144L). Keep
		 * these in step with the field initializers of the outer class.
		 */
		private WidthProperty topMargin = WidthProperty.create(
				2, 72L);
		private WidthProperty bottomMargin = WidthProperty.create(
				2, 72L);
		private WidthProperty leftMargin = WidthProperty.create(
				2, 144L);
		private WidthProperty rightMargin = WidthProperty.create(
				2, 144L);

		private IndexedTextDocument txbxContent;

		private ShapeTextProperty createShapeTextProperty() {
			return new ShapeTextProperty();
		}

		public Builder setTopMargin(WidthProperty topMargin) {
			this.topMargin = topMargin;
			return this;
		}

		public Builder setBottomMargin(WidthProperty bottomMargin) {
			this.bottomMargin = bottomMargin;
			return this;
		}

		public Builder setLeftMargin(WidthProperty leftMargin) {
			this.leftMargin = leftMargin;
			return this;
		}

		public Builder setRightMargin(WidthProperty rightMargin) {
			this.rightMargin = rightMargin;
			return this;
		}

		public Builder setTxbxContent(IndexedTextDocument txbxContent) {
			this.txbxContent = txbxContent;
			return this;
		}

		/**
		 * Only references are copied, so the result holds the same margin and document objects as
		 * this builder. Any of them may be null if a setter was given null.
		 */
		public ShapeTextProperty build() {
			ShapeTextProperty shapeTextProperty = createShapeTextProperty();
			shapeTextProperty.topMargin = this.topMargin;
			shapeTextProperty.bottomMargin = this.bottomMargin;
			shapeTextProperty.leftMargin = this.leftMargin;
			shapeTextProperty.rightMargin = this.rightMargin;
			shapeTextProperty.txbxContent = this.txbxContent;

			return shapeTextProperty;
		}
	}

	private WidthProperty topMargin = WidthProperty.create(2, 72L);
	private WidthProperty bottomMargin = WidthProperty.create(2, 72L);
	private WidthProperty leftMargin = WidthProperty.create(2, 144L);
	private WidthProperty rightMargin = WidthProperty.create(2, 144L);
	private IndexedTextDocument txbxContent;

	/**
	 * Outside this package, instances come through the Builder or a subclass. The field
	 * initializers supply the default margins.
	 */
	protected ShapeTextProperty() {

	}

	public WidthProperty getTopMargin() {
		return topMargin;
	}

	public WidthProperty getBottomMargin() {
		return bottomMargin;
	}

	public WidthProperty getLeftMargin() {
		return leftMargin;
	}

	public WidthProperty getRightMargin() {
		return rightMargin;
	}

	public IndexedTextDocument getTxbxContent() {
		return txbxContent;
	}

	@Override
	public boolean equals(Property property) {
		return false;
	}

	@Override
	public String toString() {
		return "ShapeTextProperty";
	}

	@Override
	public ShapeTextProperty clone() throws CloneNotSupportedException {
		return this;
	}

}
