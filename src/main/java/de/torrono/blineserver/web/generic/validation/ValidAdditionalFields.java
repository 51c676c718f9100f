/*
 * Declares a Bean Validation constraint for a field or parameter; the check itself runs in
 * AdditionalFieldsValidator. Runtime retention lets the validator read table() during validation.
 * message, groups and payload are the members every constraint annotation must declare.
 */
package de.torrono.blineserver.web.generic.validation;

import jakarta.validation.Constraint;
import jakarta.validation.Payload;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Checks the entries of an {@code additionalFields} map against the column metadata of
 * {@link #table()}.
 */
@Documented
@Constraint(validatedBy = AdditionalFieldsValidator.class)
@Target({ElementType.FIELD, ElementType.PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
public @interface ValidAdditionalFields {

    String table();

    String message() default "Invalid additional fields";

    Class<?>[] groups() default {};

    Class<? extends Payload>[] payload() default {};
}
