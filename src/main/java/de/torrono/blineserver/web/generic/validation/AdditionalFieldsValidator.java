/*
 * Bean Validation check for an additionalFields map, tied to the table named on the
 * ValidAdditionalFields annotation. initialize stores that table name, and isValid then loads the
 * table's column metadata from SchemaCache. Each non-null entry whose lowercased key matches a
 * column is checked by the column's Firebird type code. Every failing entry adds its own violation
 * on a property node named after its key, replacing the default message, so one call can report
 * several fields.
 */
package de.torrono.blineserver.web.generic.validation;

import de.torrono.blineserver.web.generic.schema.ColumnMeta;
import de.torrono.blineserver.web.generic.schema.SchemaCache;

import jakarta.validation.ConstraintValidator;
import jakarta.validation.ConstraintValidatorContext;

import java.time.LocalDateTime;
import java.time.format.DateTimeParseException;
import java.util.Locale;
import java.util.Map;

import lombok.RequiredArgsConstructor;

import org.springframework.stereotype.Component;

/**
 * Validates {@code additionalFields} map entries against actual DB column metadata.
 * Checks type compatibility, string lengths, and numeric ranges for each field.
 * Skips unknown fields (not found in schema) — those pass through silently.
 */
@Component
@RequiredArgsConstructor
public class AdditionalFieldsValidator implements ConstraintValidator<ValidAdditionalFields, Map<String, Object>> {

    private final SchemaCache schemaCache;
    /**
     * Set in initialize, which the validation framework calls before isValid.
     */
    private String table;

    @Override
    public void initialize(ValidAdditionalFields annotation) {
        this.table = annotation.table();
    }

    @Override
    public boolean isValid(Map<String, Object> additionalFields, ConstraintValidatorContext ctx) {
        if (additionalFields == null || additionalFields.isEmpty()) {
            return true;
        }

        Map<String, ColumnMeta> metadata = schemaCache.getColumnMetadata(table);
        boolean valid = true;

        // Only the per-field violations built below are reported; when the method returns true, no
        // violation is raised at all.
        ctx.disableDefaultConstraintViolation();

        for (var entry : additionalFields.entrySet()) {
            String fieldName = entry.getKey();
            Object value = entry.getValue();

            if (value == null) {
                continue; // null values are valid
            }

            // The key is lowercased with Locale.ROOT, so "Name" and "NAME" look up the same column
            // entry.
            ColumnMeta meta = metadata.get(fieldName.toLowerCase(Locale.ROOT));
            if (meta == null) {
                continue; // unknown field — pass through
            }

            String error = validateValue(value, meta, fieldName);
            if (error != null) {
                // Error texts can echo the caller's input, such as a rejected timestamp string, so
                // they are escaped before being used as a message template.
                ctx.buildConstraintViolationWithTemplate(escapeMessageTemplate(error))
                   .addPropertyNode(fieldName)
                   .addConstraintViolation();
                valid = false;
            }
        }

        // The loop never stops early, so every bad field is reported in one pass.
        return valid;
    }

    // Escapes characters that the message interpolator treats as parameter or expression delimiters.
    private static String escapeMessageTemplate(String message) {
        // A backslash is placed before each special character, so "got: {x}" becomes "got: \{x\}".
        StringBuilder sb = new StringBuilder(message.length());
        for (char c : message.toCharArray()) {
            if (c == '\\' || c == '{' || c == '}' || c == '$') {
                sb.append('\\');
            }
            sb.append(c);
        }
        return sb.toString();
    }

    // Dispatches on the Firebird RDB$FIELD_TYPE code of the column.
    private static String validateValue(Object value, ColumnMeta meta, String fieldName) {
        // A null result means the value passes; any other code is not checked.
        return switch (meta.firebirdType()) {
            case 7         -> validateIntegerRange(value, Short.MIN_VALUE, Short.MAX_VALUE, "SMALLINT", fieldName);
            case 8         -> validateIntegerRange(value, Integer.MIN_VALUE, Integer.MAX_VALUE, "INTEGER", fieldName);
            case 16        -> validateIntegerRange(value, Long.MIN_VALUE, Long.MAX_VALUE, "BIGINT", fieldName);
            // Only the Java type is checked here; precision and scale are not.
            case 10, 27    -> validateNumeric(value, fieldName);
            // A maxLength of zero or below turns off the length check.
            case 14, 37    -> validateString(value, meta.maxLength(), fieldName);
            case 35        -> validateTimestamp(value, fieldName);
            case 261       -> validateBlob(value, meta.blobSubtype(), fieldName);
            default        -> null; // unknown types — skip
        };
    }

    private static String validateString(Object value, int maxLength, String fieldName) {
        if (!(value instanceof String s)) {
            return "Field '" + fieldName + "' requires a string value";
        }
        if (maxLength > 0 && s.length() > maxLength) {
            return "Field '" + fieldName + "' is too long: maximum " + maxLength + " characters allowed, got " + s.length();
        }
        return null;
    }

    private static String validateIntegerRange(Object value, long min, long max, String typeName, String fieldName) {
        if (!(value instanceof Number n)) {
            return "Field '" + fieldName + "' requires a numeric value (" + typeName + ")";
        }
        double d = n.doubleValue();
        // A fraction such as 3.5 fails here. 40000 for SMALLINT passes this step but then fails
        // the range check against -32768 to 32767.
        if (d != Math.floor(d) || Double.isInfinite(d) || Double.isNaN(d)) {
            return "Field '" + fieldName + "' requires a whole number (" + typeName + "), got decimal";
        }
        long l = n.longValue();
        if (l < min || l > max) {
            return "Field '" + fieldName + "' value " + l + " is out of range for " + typeName
                    + " (" + min + " to " + max + ")";
        }
        return null;
    }

    private static String validateNumeric(Object value, String fieldName) {
        if (!(value instanceof Number)) {
            return "Field '" + fieldName + "' requires a numeric value";
        }
        return null;
    }

    private static String validateTimestamp(Object value, String fieldName) {
        if (value instanceof LocalDateTime) {
            return null;
        }
        if (value instanceof String s) {
            try {
                // Parses the ISO local date-time form, so a value with an offset or zone, or a
                // date alone, is rejected.
                LocalDateTime.parse(s);
                return null;
            } catch (DateTimeParseException e) {
                return "Field '" + fieldName + "' requires a valid ISO 8601 timestamp, got: " + s;
            }
        }
        return "Field '" + fieldName + "' requires a timestamp value";
    }

    private static String validateBlob(Object value, int blobSubtype, String fieldName) {
        // subtype 1 is a text BLOB
        if (blobSubtype == 1) {
            if (!(value instanceof String)) {
                return "Field '" + fieldName + "' requires a string value (TEXT BLOB)";
            }
            return null;
        }
        // Binary BLOB — cannot be set from additionalFields
        return "Field '" + fieldName + "' is a binary BLOB and cannot be set via additionalFields";
    }
}
