/*
 * Runtime-visible annotation for fields and methods that carries one required name in value and
 * optional extra names in alternate, which default to an empty array.
 */
package app.binding;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD})
public @interface Alternate {

    String[] alternate() default {};

    String value();
}
