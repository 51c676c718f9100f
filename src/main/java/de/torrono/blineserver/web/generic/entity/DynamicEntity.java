package de.torrono.blineserver.web.generic.entity;

import java.util.Map;

/**
 * Interface for entities that carry additional, dynamically resolved columns next to their
 * regular mapped fields.
 *
 * <p><strong>Usage pattern for concrete entity classes:</strong>
 * <ol>
 *   <li>Declare a private field {@code Map<String, Object> dynamicFields}.</li>
 *   <li>Annotate it with {@link jakarta.persistence.Transient @Transient} so JPA ignores it
 *       during persistence mapping.</li>
 *   <li>Implement {@link #getAdditionalFields()} by returning the field.</li>
 *   <li>Implement {@link #setAdditionalFields(Map)} by setting the field.</li>
 * </ol>
 *
 * <pre>{@code
 * @Entity
 * public class MyEntity implements DynamicEntity {
 *
 *     // Standard JPA-mapped fields here …
 *
 *     @Transient
 *     private Map<String, Object> dynamicFields = new LinkedHashMap<>();
 *
 *     @Override
 *     public Map<String, Object> getAdditionalFields() {
 *         return dynamicFields;
 *     }
 *
 *     @Override
 *     public void setAdditionalFields(Map<String, Object> additionalFields) {
 *         this.dynamicFields = additionalFields;
 *     }
 * }
 * }</pre>
 */
public interface DynamicEntity {

    /**
     * Returns the dynamic columns of this entity instance.
     *
     * @return a map of column name → column value; empty by default
     */
    default Map<String, Object> getAdditionalFields() {
        // Implementations that do not override this get an immutable empty map, so callers must
        // not put into it; any write throws UnsupportedOperationException.
        return Map.of();
    }

    /**
     * Sets the dynamic-column map of this entity instance.
     *
     * @param additionalFields map of column name → value
     */
    void setAdditionalFields(Map<String, Object> additionalFields);
}
