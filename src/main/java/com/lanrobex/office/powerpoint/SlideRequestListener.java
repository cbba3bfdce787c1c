package com.lanrobex.office.powerpoint;

/**
 * Asked by the presentation view for another slide when the user swipes past the current one.
 * Each method returns whether the slide was shown.
 */
public interface SlideRequestListener {

	boolean nextSlide();

	boolean prevSlide();

	boolean requertSlide(int slideNumber);
}
