package com.lanrobex.office.powerpoint.annotatios;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Define, for parser.java use <br>
 * @param define indicate field type,could be ELEMENT,ATTRIBUTE,OPTIONAL,DEFAULT,COLOR or point to class
 * @param location03 location of the ,such as slide/ffffffff96bab560@id
 * @param location07 location of the same ,such as //sldLayoutIdLst/sldLayoutId/@id
 * @param use is use or not,sometime parser may warning because of editing
 * @see {@link Use}
 */
@Target({ElementType.FIELD, ElementType.TYPE})
@Documented
@Retention(value=RetentionPolicy.SOURCE)
public @interface Define {
	// Source retention only, so these values exist for tools reading the source and are gone at
	// runtime. Elements default to empty strings and INUSE.
	String define() default "";
	String location03() default "";
	String location07() default "";
	Use use() default Use.INUSE;
}
