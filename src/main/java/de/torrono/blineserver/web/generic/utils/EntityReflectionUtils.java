package de.torrono.blineserver.web.generic.utils;

import jakarta.persistence.Column;
import jakarta.persistence.EmbeddedId;
import jakarta.persistence.Id;

import java.lang.reflect.Field;
import java.lang.reflect.RecordComponent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;

/**
 * Shared reflection utilities for resolving JPA entity field metadata.
 * Centralizes {@code @EmbeddedId}, {@code @Column}, and {@code @Id} resolution
 * used across column derivation, insert/update field collection, and ID resolution.
 */
public final class EntityReflectionUtils {

    private EntityReflectionUtils() {
    }

    /**
     * Resolves the {@code @EmbeddedId} field on the entity class hierarchy.
     * Walks from the concrete class up to (but not including) {@link Object}.
     */
    public static Optional<Field> resolveEmbeddedIdField(Class<?> entityClass) {
        // Subclasses are searched before superclasses, and the first @EmbeddedId found is
        // returned.
        for (var cls = entityClass; Objects.nonNull(cls) && cls != Object.class; cls = cls.getSuperclass()) {
            for (var field : cls.getDeclaredFields()) {
                if (Objects.nonNull(field.getAnnotation(EmbeddedId.class))) {
                    return Optional.of(field);
                }
            }
        }
        return Optional.empty();
    }

    /**
     * Returns the record components of an {@code @EmbeddedId} field.
     *
     * @throws IllegalArgumentException if the field type is not a record
     */
    public static List<RecordComponent> resolveEmbeddedIdComponents(Field embeddedIdField) {
        var recordType = embeddedIdField.getType();
        if (!recordType.isRecord()) {
            throw new IllegalArgumentException("@EmbeddedId field '" + embeddedIdField.getName()
                    + "' must be a Java record type, but was: " + recordType.getName());
        }
        // Components come in the order of the record header.
        return List.of(recordType.getRecordComponents());
    }

    /**
     * Derives a column-to-Java-type mapping from {@code @Column}-annotated fields and
     * {@code @EmbeddedId} record components on the entity class hierarchy.
     * Walks from the concrete class up to {@link Object}.
     *
     * @return unmodifiable map of lowercase column name to Java type
     * @throws IllegalArgumentException if @EmbeddedId is not a record
     */
    public static Map<String, Class<?>> deriveFieldTypes(Class<?> entityClass) {
        // Embedded-id components are added first, and putIfAbsent keeps the first entry. A
        // component therefore wins over a @Column field with the same column name, and subclass
        // fields win over superclass fields.
        var types = new HashMap<String, Class<?>>();

        var embeddedIdOpt = resolveEmbeddedIdField(entityClass);
        if (embeddedIdOpt.isPresent()) {
            var embeddedIdField = embeddedIdOpt.get();
            for (var component : resolveEmbeddedIdComponents(embeddedIdField)) {
                var backing = getBackingField(component);
                // Annotations on a record component are propagated to its private field, so the
                // @Column is read from the backing field. It may be null, in which case the
                // component name is used.
                Column col = backing.getAnnotation(Column.class);
                types.putIfAbsent(deriveColumnName(backing, col), component.getType());
            }
        }

        for (var cls = entityClass; Objects.nonNull(cls) && cls != Object.class; cls = cls.getSuperclass()) {
            for (var field : cls.getDeclaredFields()) {
                // The embedded-id field itself has no column. Its columns come from its components
                // above.
                if (Objects.nonNull(field.getAnnotation(EmbeddedId.class))) {
                    continue;
                }
                Column colAnnotation = field.getAnnotation(Column.class);
                if (Objects.isNull(colAnnotation)) {
                    continue;
                }
                var columnName = deriveColumnName(field, colAnnotation);
                var javaType = field.getType();
                types.putIfAbsent(columnName, javaType);
            }
        }
        return Collections.unmodifiableMap(types);
    }

    /**
     * Returns the column names derived from all {@code @Column} fields and
     * {@code @EmbeddedId} components on the entity hierarchy.
     */
    public static Set<String> deriveStaticColumns(Class<?> entityClass) {
        return Set.copyOf(deriveFieldTypes(entityClass).keySet());
    }

    /**
     * Collects insertable column fields: [embeddedIdComponents..., @Column insertable=true fields...].
     */
    public static Map<String, Field> collectInsertableFields(Class<?> entityClass) {
        // The returned map has no defined iteration order.
        var fields = new HashMap<String, Field>();

        var embeddedIdOpt = resolveEmbeddedIdField(entityClass);
        if (embeddedIdOpt.isPresent()) {
            for (var component : resolveEmbeddedIdComponents(embeddedIdOpt.get())) {
                var backing = getBackingField(component);
                Column col = backing.getAnnotation(Column.class);
                // Embedded-id components are included whatever their insertable flag is.
                fields.putIfAbsent(deriveColumnName(backing, col), backing);
            }
        }

        for (var cls = entityClass; Objects.nonNull(cls) && cls != Object.class; cls = cls.getSuperclass()) {
            for (var field : cls.getDeclaredFields()) {
                if (Objects.nonNull(field.getAnnotation(EmbeddedId.class))) {
                    continue;
                }
                Column col = field.getAnnotation(Column.class);
                // Fields without @Column are never inserted, even when they carry @Id.
                if (Objects.isNull(col) || !col.insertable()) {
                    continue;
                }
                fields.putIfAbsent(deriveColumnName(field, col), field);
            }
        }
        return Collections.unmodifiableMap(fields);
    }

    /**
     * Collects updatable column fields: [@Column updatable=true, not @Id field].
     * Excludes embedded-id components and {@code @Id annotated} fields to protect primary keys.
     */
    public static Map<String, Field> collectUpdatableFields(Class<?> entityClass) {
        var fields = new HashMap<String, Field>();

        // Also get embeddedId component names to exclude them
        Optional<Field> embeddedIdOpt = resolveEmbeddedIdField(entityClass);
        // Column names of the id components, used below to exclude any @Column field that maps to
        // the same column.
        Set<String> embeddedIdComponentNames = new HashSet<>();
        if (embeddedIdOpt.isPresent()) {
            for (var component : resolveEmbeddedIdComponents(embeddedIdOpt.get())) {
                var backing = getBackingField(component);
                Column col = backing.getAnnotation(Column.class);
                embeddedIdComponentNames.add(deriveColumnName(backing, col));
            }
        }

        for (var cls = entityClass; Objects.nonNull(cls) && cls != Object.class; cls = cls.getSuperclass()) {
            for (var field : cls.getDeclaredFields()) {
                if (Objects.nonNull(field.getAnnotation(EmbeddedId.class))) {
                    continue;
                }
                Column col = field.getAnnotation(Column.class);
                if (Objects.isNull(col) || !col.updatable()) {
                    continue;
                }
                // @Id fields are left out even when @Column marks them updatable.
                if (Objects.nonNull(field.getAnnotation(Id.class))) {
                    continue;
                }
                String colName = deriveColumnName(field, col);
                // The match is by column name, so a separate field that maps to an id component's
                // column is excluded too.
                if (embeddedIdComponentNames.contains(colName)) {
                    continue;
                }
                fields.putIfAbsent(colName, field);
            }
        }
        return Collections.unmodifiableMap(fields);
    }

    /**
     * Resolves ID column fields: returns embedded-id component fields if present,
     * otherwise {@code @Id annotated fields} in the class hierarchy.
     */
    public static Map<String, Field> resolveIdFields(Class<?> entityClass) {
        // When an @EmbeddedId exists, plain @Id fields are ignored entirely.
        Optional<Field> embeddedIdOpt = resolveEmbeddedIdField(entityClass);
        if (embeddedIdOpt.isPresent()) {
            var fields = new HashMap<String, Field>();
            for (var component : resolveEmbeddedIdComponents(embeddedIdOpt.get())) {
                var backing = getBackingField(component);
                Column col = backing.getAnnotation(Column.class);
                fields.putIfAbsent(deriveColumnName(backing, col), backing);
            }
            return Collections.unmodifiableMap(fields);
        }
        var fields = new HashMap<String, Field>();
        for (var cls = entityClass; Objects.nonNull(cls) && cls != Object.class; cls = cls.getSuperclass()) {
            for (var field : cls.getDeclaredFields()) {
                if (Objects.isNull(field.getAnnotation(Id.class))) {
                    continue;
                }
                // @Id fields need no @Column. When it is absent, the field name is used.
                Column col = field.getAnnotation(Column.class);
                fields.putIfAbsent(deriveColumnName(field, col), field);
            }
        }
        return Collections.unmodifiableMap(fields);
    }

    /**
     * Walks the class hierarchy collecting all declared fields.
     */
    public static List<Field> collectFields(Class<?> cls) {
        var fields = new ArrayList<Field>();
        // Keeps every declared field, including static and synthetic ones, with subclass fields
        // first. Fields with the same name on different levels are all kept.
        for (; Objects.nonNull(cls) && cls != Object.class; cls = cls.getSuperclass()) {
            fields.addAll(Arrays.asList(cls.getDeclaredFields()));
        }
        return fields;
    }

    /**
     * Derives the column name from an entity field by reading {@code @Column} first.
     * Falls back to the field name; the result is lowercased.
     */
    private static String deriveColumnName(Field field, Column col) {
        // A blank @Column name counts as unset. Example: @Column(name = "KD_NR") gives kd_nr,
        // while a field kdNr without a name gives kdnr, with no underscore added.
        if (Objects.nonNull(col) && !col.name().isBlank()) {
            return col.name().toLowerCase(Locale.ROOT);
        }
        return field.getName().toLowerCase(Locale.ROOT);
    }

    /**
     * Returns the backing {@link Field} for a record component by name.
     */
    private static Field getBackingField(RecordComponent component) {
        try {
            // By the language rules, every record component has a private field with the same
            // name.
            return component.getDeclaringRecord().getDeclaredField(component.getName());
        } catch (NoSuchFieldException e) {
            throw new IllegalStateException(
                    "Cannot find backing field for record component '" + component.getName() + "'", e);
        }
    }
}
