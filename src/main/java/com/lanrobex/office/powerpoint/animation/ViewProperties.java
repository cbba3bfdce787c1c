/*
 * Parses the top-level view settings. The last active view name and a comment visibility flag come
 * from attributes, and up to eight optional children describe individual views, grid spacing and
 * extensions. Each recognised child name maps to one field: openChild creates a new handler,
 * stores it and returns it, while any unrecognised name throws a RuntimeException. Defaults apply
 * to attributes only. lastView starts as "sldView" and showComments as true, while every child
 * field stays null until its element appears.
 */
package com.lanrobex.office.powerpoint.animation;

import com.lanrobex.office.powerpoint.parser.XmlElementHandler;
import com.lanrobex.office.powerpoint.drawingml.Extents;

import org.xml.sax.Attributes;

public final class ViewProperties extends XmlElementHandler {
	/**
	 * <b>a.k.a.:</b> lastView<br>
	 * <b>optional:</b> yes<br>
	 * @default "sldView"
	 */
	public String lastView = "sldView";
	
	/**
	 * <b>a.k.a.:</b> showComments<br>
	 * @default true
	 */
	public boolean showComments = true;
	
	/**
	 * <b>optional:</b> yes
	 */
	public NormalViewProperties normalViewPr;
	
	/**
	 * <b>optional:</b> yes
	 */
	public SlideViewProperties slideViewPr;
	
	/**
	 * <b>optional:</b> yes
	 */
	public OutlineViewProperties outlineViewPr;
	
	/**
	 * <b>a.k.a.:</b> notesTextViewPr<br>
	 * <b>optional:</b> yes
	 */
	public NotesTextViewProperties notesTextViewPr;
	
	/**
	 * <b>a.k.a.:</b> sorterViewPr<br>
	 * <b>optional:</b> yes
	 */
	public SlideSorterViewProperties sorterViewPr;
	
	/**
	 * <b>a.k.a.:</b> notesViewPr<br>
	 * <b>optional:</b> yes
	 */
	public NotesViewProperties notesViewPr;
	
	/**
	 * <b>a.k.a.:</b> gridSpacing<br>
	 * <b>optional:</b> yes
	 */
	public Extents gridSpacing;
	
	/**
	 * <b>optional:</b> yes
	 */
	public ExtensionList extLst;
	
	@Override
	public final void applyAttributes(Attributes attrs) {
		String lastView_str = null;
		/**
		 * <b>a.k.a.:</b> lastView<br>
		 * <b>optional:</b> yes<br>
		 * @default "sldView"
		 */
		lastView_str = attrs.getValue("lastView");
		if (lastView_str != null) {
			// Any string is accepted as is; unknown view names are not rejected.
			lastView = new String(lastView_str);
		}
		
		String showComments_str = null;
		/**
		 * <b>a.k.a.:</b> showComments<br>
		 * @default true
		 */
		showComments_str = attrs.getValue("showComments");
		if (showComments_str != null) {
			// Only an explicit value other than "true" (in any case) or "1" turns comments off;
			// for example, "0" gives false.
			showComments = Boolean.parseBoolean(showComments_str) || "1".equals(showComments_str);
		}
	}
	
	@Override
	public final XmlElementHandler openChild(String uri) {
		// Each branch overwrites its field, so a repeated child keeps only its last occurrence.
		if ("normalViewPr".equals(uri))
		{
			normalViewPr = new NormalViewProperties();
			return normalViewPr;
		}
		else if ("slideViewPr".equals(uri))
		{
			slideViewPr = new SlideViewProperties();
			return slideViewPr;
		}
		else if ("outlineViewPr".equals(uri))
		{
			outlineViewPr = new OutlineViewProperties();
			return outlineViewPr;
		}
		else if ("notesTextViewPr".equals(uri))
		{
			notesTextViewPr = new NotesTextViewProperties();
			return notesTextViewPr;
		}
		else if ("sorterViewPr".equals(uri))
		{
			sorterViewPr = new SlideSorterViewProperties();
			return sorterViewPr;
		}
		else if ("notesViewPr".equals(uri))
		{
			notesViewPr = new NotesViewProperties();
			return notesViewPr;
		}
		else if ("gridSpacing".equals(uri))
		{
			// gridSpacing uses the Extents handler from the drawingml package.
			gridSpacing = new Extents();
			return gridSpacing;
		}
		else if ("extLst".equals(uri))
		{
			extLst = new ExtensionList();
			return extLst;
		}
		else throw new RuntimeException("Element 'CT_ViewProperties' sholdn't have child element '" + uri + "'!");
	}
}
