package de.torrono.blineserver.web.generic.write;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a field whose Java {@code boolean} value is stored as a string column, using the
 * configured true/false strings.
 *
 * <p>Defaults are {@code "J"} and {@code "N"}.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface BooleanColumn {
    /**
     * Override both strings together when a column uses another pair; if they are equal, true and
     * false cannot be told apart.
     */
    String trueValue()  default "J";
    String falseValue() default "N";
}
