package de.torrono.blineserver.web.generic.utils;

import de.torrono.blineserver.web.generic.write.BooleanColumn;

import java.lang.reflect.Field;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.time.LocalDateTime;
import java.util.Objects;
import java.util.Set;

/**
 * Stateless type conversion between Firebird JDBC and Java.
 */
public final class FirebirdTypeMapper {

    /** Truthy CHAR values for boolean columns. Compare with {@code TRUTHY_CHAR_VALUES.contains(raw)}. */
    public static final Set<String> TRUTHY_CHAR_VALUES = Set.of("J", "Y", "1");

    /**
     * Holds only static helpers and is never instantiated.
     */
    private FirebirdTypeMapper() {}

    /**
     * Reads a JDBC value from the result set and converts it to the given Java type.
     *
     * @param rs    the ResultSet positioned on the current row
     * @param type  the target Java type
     * @param colUpper the column name (already uppercased)
     * @param isBooleanColumn if {@code true}, {@code Boolean}/{@code boolean} fields are read from a CHAR column
     *                        and compared against {@link #TRUTHY_CHAR_VALUES}.
     */
    public static Object readValue(ResultSet rs, Class<?> type, String colUpper, boolean isBooleanColumn) throws SQLException {
        if (isBooleanColumn && (type == Boolean.class || type == boolean.class)) {
            String raw = rs.getString(colUpper);
            if (Objects.isNull(raw)) {
                // A primitive cannot hold null, so SQL NULL becomes false. The wrapper type stays
                // null.
                return type == boolean.class ? Boolean.FALSE : null;
            }
            // CHAR values are space-padded, so they are trimmed first. Anything but J, Y or 1
            // reads as false, including lowercase letters.
            return TRUTHY_CHAR_VALUES.contains(raw.trim());
        } else if (type == LocalDateTime.class) {
            Timestamp ts = rs.getTimestamp(colUpper);
            return Objects.nonNull(ts) ? ts.toLocalDateTime() : null;
        } else if (type == String.class) {
            return rs.getString(colUpper);
        } else if (type == Short.class) {
            short val = rs.getShort(colUpper);
            // getShort returns 0 for SQL NULL, and wasNull tells the two apart. The same applies
            // to the numeric branches below.
            return rs.wasNull() ? null : val;
        } else if (type == Integer.class) {
            int val = rs.getInt(colUpper);
            return rs.wasNull() ? null : val;
        } else if (type == Double.class) {
            double val = rs.getDouble(colUpper);
            return rs.wasNull() ? null : val;
        } else if (type == Long.class) {
            long val = rs.getLong(colUpper);
            return rs.wasNull() ? null : val;
        } else if (type == Float.class) {
            float val = rs.getFloat(colUpper);
            return rs.wasNull() ? null : val;
        } else if (type == byte[].class) {
            // byte[] fields always read as null, so BLOB content is never loaded here.
            return null; // skip BLOBs
        } else {
            return rs.getObject(colUpper);
        }
    }

    /** Converts a Java object to a JDBC-compatible value. Null-safe. */
    public static Object toJdbcValue(Object value, Field field) {
        if (Objects.isNull(value)) {
            return null;
        }
        if (value instanceof Boolean b) {
            return convertBoolean(b, field);
        }
        if (value instanceof LocalDateTime ldt) {
            return Timestamp.valueOf(ldt);
        }
        return value;
    }

    /** Converts a Boolean to a CHAR "J"/"N" Firebird value. Null-safe. */
    public static String booleanToChar(Boolean value) {
        if (Objects.isNull(value)) {
            return null;
        }
        return value ? "J" : "N";
    }

    private static Object convertBoolean(Boolean value, Field field) {
        String trueValue = "J";
        String falseValue = "N";

        if (Objects.nonNull(field)) {
            BooleanColumn ann = field.getAnnotation(BooleanColumn.class);
            if (Objects.nonNull(ann)) {
                trueValue = ann.trueValue();
                falseValue = ann.falseValue();
            }
        }

        return value ? trueValue : falseValue;
    }
}
