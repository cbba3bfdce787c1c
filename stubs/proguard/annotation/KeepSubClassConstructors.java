/*
 * Stand-in for proguard.annotation.KeepSubClassConstructors, a ProGuard annotation that the served
 * net.sf.proguard:proguard-annotations 6.0.3 lacks. It only marks a class for the shrinker (keep the
 * constructors of its subclasses); nothing reads it at run time.
 */
package proguard.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.CLASS)
@Documented
public @interface KeepSubClassConstructors {
}
