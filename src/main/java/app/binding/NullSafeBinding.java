/*
 * Runtime-visible annotation for types or fields that names a class in value, with a nullSafe flag
 * that is true unless set.
 */
package app.binding;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.FIELD})
public @interface NullSafeBinding {

    Class value();

    boolean nullSafe() default true;
}
