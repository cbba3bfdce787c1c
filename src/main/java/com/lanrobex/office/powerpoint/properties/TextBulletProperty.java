/*
 * Models a paragraph's bullet as one of four variants: none, picture, a single character, or an
 * automatic number with a numbering type and start value. Each variant defines equals(Property)
 * for itself; CharBullet and AutoNumberBullet are made through static create methods since their
 * constructors are private, and NoneBullet is a single shared instance.
 */
package com.lanrobex.office.powerpoint.properties;

import com.lanrobex.office.powerpoint.properties.ext.TextBulletNumberType;

public abstract class TextBulletProperty implements Property {

	private static final long serialVersionUID = -5561824651781333247L;

	public static class NoneBullet extends TextBulletProperty {
		private static final long serialVersionUID = 4496814778032560556L;

		private static final NoneBullet instance =new NoneBullet();
		
		public static NoneBullet getInstance(){
			return instance;
		}
		
		private NoneBullet(){
		}
		
		/**
		 * Deserialisation returns the shared instance instead of a new copy, which keeps the
		 * identity test in equals correct for values read back from a stream.
		 */
		private Object readResolve() {
			return instance;
		}
		
		@Override
		public boolean equals(Property property) {
			if (this == property) {
				return true;
			}
			return false;
		}
	}
	
	public static class BlipBullet extends TextBulletProperty {

		private static final long serialVersionUID = 8270402266019906475L;

		@Override
		public boolean equals(Property property) {
			return false;
		}
	}
	
	public static class CharBullet extends TextBulletProperty {
		private static final long serialVersionUID = -2922617350133943919L;

		public static CharBullet create(char c){
			return new CharBullet(c);
		}
		
		public static CharBullet create(String bulletText){
			// Only the first character is kept and an empty string becomes a space, so "abc" gives
			// 'a' and "" gives ' '; a null string throws NullPointerException at isEmpty.
			return new CharBullet(bulletText.isEmpty()?' ':bulletText.charAt(0));
		}
		
		private char bulletText;

		private CharBullet(char bulletText){
			this.bulletText = bulletText;
		}
		
		public char getBulletText(){
			return bulletText;
		}
		
		@Override
		public boolean equals(Property property) {
			if (property instanceof CharBullet) {
				if (((CharBullet) property).bulletText == bulletText) {
					return true;
				}
				return false;
			}
			return false;
		}
	}
	
	public static class AutoNumberBullet extends TextBulletProperty{
		private static final long serialVersionUID = -8606811926415310573L;
		private TextBulletNumberType type;
		private int startNumber;
		
		public static AutoNumberBullet create(TextBulletNumberType type){
			// Numbering starts at 1 unless a start number is given.
			return new AutoNumberBullet(type, 1);
		}
		
		public static AutoNumberBullet create(TextBulletNumberType type, int startNumber){
			return new AutoNumberBullet(type, startNumber);
		}
		
		private AutoNumberBullet(TextBulletNumberType type, int startNumber){
			this.type = type;
			this.startNumber = startNumber;
		}
		
		public TextBulletNumberType getType(){
			return type;
		}
		
		public int getStartNumber(){
			return startNumber;
		}
		
		@Override
		public boolean equals(Property property) {
			if (property instanceof AutoNumberBullet) {
				AutoNumberBullet other = (AutoNumberBullet) property;
				// The numbering type is compared by reference and the start number by value, so
				// the same type starting at 1 and at 2 are different bullets.
				if (other.type == type && other.startNumber == startNumber) {
					return true;
				}
				return false;
			}
			return false;
		}
	}

}
