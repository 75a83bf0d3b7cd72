package d.a.a.h.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Class annotation indicating the dependencies required by the chosen class.
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
@Inherited
public @interface Dependencies {
	/**
	 * Dependencies given by their full class names.
	 * 
	 * @return the required dependencies as array of string representing their full names.
	 */
	String[] names() default {};

	/**
	 * Dependencies given by their classes.
	 * 
	 * @return the required dependencies as array of class objects
	 */
	Class[] types() default {};
}
