/*
 * Maps a Firebird table onto an entity class: its annotated fields form fixed columns, and every
 * other column in the schema cache travels in the entity's additional-fields map. The constructor
 * resolves the reflective metadata once: mapped columns, insertable and updatable fields, key
 * fields, an optional record-typed compound key, and whether the database generates the key. Reads
 * build a SELECT of mapped plus dynamic columns, with filter predicates, ordering and ROWS paging,
 * and map each row back through mapRow. Writes build INSERT, UPDATE and DELETE text from the same
 * metadata with named parameters, and separate methods read and write binary BLOB columns.
 */
package de.torrono.blineserver.web.generic.repository;

import de.torrono.blineserver.web.generic.entity.DynamicEntity;
import de.torrono.blineserver.web.generic.exception.BlobColumnNotFoundException;
import de.torrono.blineserver.web.generic.exception.BlobColumnTypeException;
import de.torrono.blineserver.web.generic.exception.UnknownBodyFieldException;
import de.torrono.blineserver.web.generic.filter.FilterCriteria;
import de.torrono.blineserver.web.generic.filter.InvalidFilterException;
import de.torrono.blineserver.web.generic.filter.SqlFragment;
import de.torrono.blineserver.web.generic.filter.SqlPredicateBuilder;
import de.torrono.blineserver.web.generic.schema.BlobType;
import de.torrono.blineserver.web.generic.schema.SchemaCache;
import de.torrono.blineserver.web.generic.utils.EntityReflectionUtils;
import de.torrono.blineserver.web.generic.utils.FirebirdTypeMapper;
import de.torrono.blineserver.web.generic.write.BooleanColumn;

import jakarta.persistence.Column;
import jakarta.persistence.Id;

import java.lang.reflect.Field;
import java.lang.reflect.RecordComponent;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageImpl;
import org.springframework.data.domain.Pageable;
import org.springframework.data.domain.Sort;
import org.springframework.jdbc.core.simple.JdbcClient;
import org.springframework.transaction.annotation.Transactional;

/**
 * E must be a DynamicEntity so that columns outside the mapped fields can be stored in and read
 * from its additional-fields map; ID is either a single key value or the record type held by the
 * embedded id field.
 */
public abstract class GenericRepository<E extends DynamicEntity, ID> {

  protected final JdbcClient jdbcClient;
  protected final SchemaCache schemaCache;
  protected final SqlPredicateBuilder sqlPredicateBuilder;
  /**
   * Stored upper-case and concatenated directly into every statement.
   */
  private final String tableName;
  private final Class<E> entityClass;
  /**
   * Column names mapped by the entity's own fields; any other schema column is treated as dynamic.
   */
  private final Set<String> staticColumns;

  /**
   * Keyed by column name, these fields feed the INSERT column list and its parameters.
   */
  private final Map<String, Field> insertableFields;
  /**
   * The same for the SET list of UPDATE.
   */
  private final Map<String, Field> updatableFields;

  private final Map<String, Field> idFields;
  /**
   * Key column of a single key, or the first component's column of a compound key; used in the
   * single-key WHERE, the default ORDER BY and RETURNING.
   */
  private final String pkColumnName;

  /**
   * True only when the key is a single non-insertable column, in which case insert returns the
   * value from RETURNING.
   */
  private final boolean serverGeneratedPk;

  /**
   * Null unless the entity has an embedded record key; its presence alone is what makes
   * isCompoundKey true.
   */
  private final Field embeddedIdField;

  protected GenericRepository(Class<E> entityClass, String tableName, SchemaCache schemaCache, JdbcClient jdbcClient, SqlPredicateBuilder sqlPredicateBuilder) {
    this.entityClass = entityClass;
    this.tableName = tableName.toUpperCase(Locale.ROOT);
    this.schemaCache = schemaCache;
    this.jdbcClient = jdbcClient;
    this.sqlPredicateBuilder = sqlPredicateBuilder;
    this.staticColumns = buildStaticColumns(entityClass);
    // Assigned before resolvePkColumnName and detectServerGeneratedPk run below, because both call
    // isCompoundKey, which reads this field.
    this.embeddedIdField = EntityReflectionUtils.resolveEmbeddedIdField(entityClass).orElse(null);
    this.insertableFields = EntityReflectionUtils.collectInsertableFields(entityClass);
    this.updatableFields = EntityReflectionUtils.collectUpdatableFields(entityClass);
    this.idFields = EntityReflectionUtils.resolveIdFields(entityClass);
    this.pkColumnName = resolvePkColumnName();
    this.serverGeneratedPk = detectServerGeneratedPk(entityClass);
    // Access is opened once here so that later reflective reads and writes work on private fields
    // without repeating it on each call.
    this.insertableFields.values().forEach(f -> f.setAccessible(true));
    this.updatableFields.values().forEach(f -> f.setAccessible(true));
    this.idFields.values().forEach(f -> f.setAccessible(true));
    if (Objects.nonNull(embeddedIdField)) {
      embeddedIdField.setAccessible(true);
    }
  }

  @Transactional(readOnly = true)
  public Page<E> findPage(List<FilterCriteria> criteria, Pageable pageable) {
    // The fragment's parameters are bound to both the count and the data query, since both share
    // the same WHERE text.
    SqlFragment fragment = sqlPredicateBuilder.build(criteria);
    // Schema columns already covered by mapped fields are dropped, so each column appears only
    // once in the select list.
    Set<String> nonBlobDynamicCols = schemaCache.getColumns(tableName).keySet()
        .stream()
        .filter(c -> !staticColumns.contains(c))
        .collect(Collectors.toSet());
    Set<String> blobDynamicCols = schemaCache.getBlobColumns(tableName).keySet()
        .stream()
        .filter(c -> !staticColumns.contains(c))
        .collect(Collectors.toSet());
    // Order here does not matter to mapping, since mapRow reads each value by column label rather
    // than by position.
    Set<String> dynamicCols = new LinkedHashSet<>();
    dynamicCols.addAll(nonBlobDynamicCols);
    dynamicCols.addAll(blobDynamicCols);
    String colList = buildColumnList(dynamicCols);
    String whereClause = fragment.whereSql().isEmpty() ? "" : " " + fragment.whereSql();
    // An unsorted request orders by the key columns so that consecutive pages do not overlap.
    String orderBy = buildOrderBy(pageable.getSort());
    // Firebird ROWS m TO n is 1-based and inclusive
    long firstRow = pageable.getOffset() + 1;
    // Example: offset 20 with page size 10 gives ROWS 21 TO 30.
    long lastRow = pageable.getOffset() + pageable.getPageSize();
    String dataSql = "SELECT " + colList + " FROM " + tableName + whereClause + " ORDER BY " + orderBy + " ROWS " + firstRow + " TO " + lastRow;
    String countSql = "SELECT COUNT(*) FROM " + tableName + whereClause;
    // The count runs first; when it is zero the data query is skipped and an empty page is
    // returned.
    long totalCount = jdbcClient.sql(countSql).params(fragment.params()).query((rs, rowNum) -> rs.getLong(1)).single();
    if (totalCount == 0L) {
      return new PageImpl<>(List.of(), pageable, 0L);
    }
    // Each row becomes a new entity through mapRow, using the dynamic column set chosen above.
    List<E> content = jdbcClient.sql(dataSql).params(fragment.params()).query((rs, rowNum) -> mapRow(rs, dynamicCols)).list();
    return new PageImpl<>(content, pageable, totalCount);
  }

  @Transactional(readOnly = true)
  public Optional<E> findById(ID id) {
    // Same column set as findPage, so a single-row lookup yields an entity with the same shape as
    // a page entry.
    Set<String> nonBlobDynamicCols = schemaCache.getColumns(tableName).keySet()
        .stream()
        .filter(c -> !staticColumns.contains(c))
        .collect(Collectors.toSet());
    Set<String> blobDynamicCols = schemaCache.getBlobColumns(tableName).keySet()
        .stream()
        .filter(c -> !staticColumns.contains(c))
        .collect(Collectors.toSet());
    Set<String> dynamicCols = new LinkedHashSet<>();
    dynamicCols.addAll(nonBlobDynamicCols);
    dynamicCols.addAll(blobDynamicCols);
    String colList = buildColumnList(dynamicCols);
    // No row for the key yields an empty Optional.
    String sql = "SELECT " + colList + " FROM " + tableName + " WHERE " + buildIdWhereClause("");
    return jdbcClient.sql(sql)
        .params(buildIdParams(id, ""))
        .query((rs, rowNum) -> mapRow(rs, dynamicCols))
        .optional();
  }

  @Transactional(readOnly = true)
  public Optional<byte[]> readBlobColumn(ID id, String columnName) {
    String colLower = columnName.toLowerCase(Locale.ROOT);
    Map<String, BlobType> blobCols = schemaCache.getBlobColumns(tableName);
    // A column absent from the BLOB map gives null here, so unknown columns, ordinary columns and
    // text BLOB columns all end in an empty result instead of an error, unlike writeBlobColumn.
    BlobType blobType = blobCols.get(colLower);
    if (blobType != BlobType.BINARY) {
      return Optional.empty();
    }
    String colUpper = colLower.toUpperCase(Locale.ROOT);
    String sql = "SELECT " + colUpper + " FROM " + tableName + " WHERE " + buildIdWhereClause("");
    // Empty is also returned when no row matches or when the stored value is SQL NULL, so callers
    // cannot tell these cases apart.
    return jdbcClient.sql(sql)
        .params(buildIdParams(id, ""))
        .query((rs, rowNum) -> rs.getBytes(colUpper))
        .optional()
        .filter(Objects::nonNull);
  }

  @Transactional
  public int writeBlobColumn(ID id, String columnName, byte[] data) {
    String colLower = columnName.toLowerCase(Locale.ROOT);
    Map<String, BlobType> blobCols = schemaCache.getBlobColumns(tableName);
    // Columns missing from the BLOB map are told apart: a known ordinary column raises a type
    // error, an unknown name a not-found error.
    if (!blobCols.containsKey(colLower)) {
      if (schemaCache.getColumns(tableName).containsKey(colLower)) {
        throw new BlobColumnTypeException("Column '" + columnName + "' is not a binary BLOB column of " + tableName);
      } else {
        throw new BlobColumnNotFoundException("Column '" + columnName + "' does not exist in " + tableName);
      }
    }
    BlobType blobType = blobCols.get(colLower);
    // A column that is in the BLOB map but of text type is refused as well.
    if (blobType != BlobType.BINARY) {
      throw new BlobColumnTypeException("Column '" + columnName + "' is not a binary BLOB column of " + tableName);
    }
    // The name reaches the SQL text only after it has been found in the schema cache.
    String colUpper = colLower.toUpperCase(Locale.ROOT);
    String sql = "UPDATE " + tableName + " SET " + colUpper + " = :data WHERE " + buildIdWhereClause("");
    Map<String, Object> params = new LinkedHashMap<>(buildIdParams(id, ""));
    params.put("data", data);
    // Returns the number of rows changed, which is 0 when no row has the given key.
    return jdbcClient.sql(sql).params(params).update();
  }

  /**
   * Builds one entity from the current row: mapped fields first, then the compound key record,
   * then the dynamic columns into the additional-fields map. Requires a no-argument constructor,
   * and reflective failures are rethrown as SQLException so they propagate out of the row mapper.
   */
  protected E mapRow(ResultSet rs, Set<String> dynamicColumnNames) throws SQLException {
    E entity;
    try {
      entity = entityClass.getDeclaredConstructor().newInstance();
    } catch (ReflectiveOperationException e) {
      throw new SQLException("Failed to instantiate " + entityClass.getSimpleName(), e);
    }
    // Fields without @Column are skipped, so unmapped fields keep their default values.
    for (Field field : EntityReflectionUtils.collectFields(entityClass)) {
      Column colAnnotation = field.getAnnotation(Column.class);
      if (colAnnotation == null) {
        continue;
      }
      // A blank name counts as unset, and the field name is used, as in EntityReflectionUtils.
      String colUpper = (colAnnotation.name().isBlank() ? field.getName() : colAnnotation.name()).toUpperCase(Locale.ROOT);
      field.setAccessible(true);
      try {
        Object value = readFieldValue(rs, field, colUpper);
        field.set(entity, value);
      } catch (IllegalAccessException e) {
        throw new SQLException("Failed to set field " + field.getName() + " via reflection", e);
      }
    }

    // Compound keys are records, so they are built through their canonical constructor
    if (isCompoundKey()) {
      try {
        Class<?> recordType = embeddedIdField.getType();
        List<RecordComponent> components = EntityReflectionUtils.resolveEmbeddedIdComponents(embeddedIdField);
        // Arguments and parameter types are filled in component order, which matches the canonical
        // constructor's parameter order.
        Object[] args = new Object[components.size()];
        Class<?>[] paramTypes = new Class<?>[components.size()];
        for (int i = 0; i < components.size(); i++) {
          var component = components.get(i);
          // A record component's value lives in a private field of the same name, whose @Column
          // annotation gives the column.
          Field backing = component.getDeclaringRecord().getDeclaredField(component.getName());
          backing.setAccessible(true);
          Column col = backing.getAnnotation(Column.class);
          String colUpper = (Objects.nonNull(col) && !col.name().isBlank())
              ? col.name().toUpperCase(Locale.ROOT)
              : component.getName().toUpperCase(Locale.ROOT);
          args[i] = readFieldValue(rs, backing, colUpper);
          paramTypes[i] = component.getType();
        }
        Object idValue = recordType.getDeclaredConstructor(paramTypes).newInstance(args);
        embeddedIdField.set(entity, idValue);
      } catch (ReflectiveOperationException e) {
        throw new SQLException("Failed to construct @EmbeddedId record for " + entityClass.getSimpleName(), e);
      }
    }

    Map<String, BlobType> blobCols = schemaCache.getBlobColumns(tableName);
    Map<String, Object> dynamicValues = new LinkedHashMap<>();
    for (String col : dynamicColumnNames) {
      String colUpper = col.toUpperCase(Locale.ROOT);
      // Text BLOBs are read as strings; every other dynamic column, binary BLOBs included, is
      // stored as the driver's getObject value.
      BlobType blobType = blobCols.get(col);
      Object value = (blobType == BlobType.TEXT) ? rs.getString(colUpper) : rs.getObject(colUpper);
      dynamicValues.put(col, value);
    }
    // The map passed is keyed by the names exactly as given in dynamicColumnNames.
    entity.setAdditionalFields(dynamicValues);
    return entity;
  }

  private Object readFieldValue(ResultSet rs, Field field, String colUpper) throws SQLException {
    // The @BooleanColumn marker is passed to the type mapper together with the field's declared
    // type.
    boolean isBooleanColumn = Objects.nonNull(field.getAnnotation(BooleanColumn.class));
    return FirebirdTypeMapper.readValue(rs, field.getType(), colUpper, isBooleanColumn);
  }

  protected Set<String> getStaticColumns() {
    return staticColumns;
  }

  private static <E> Set<String> buildStaticColumns(Class<E> entityClass) {
    return EntityReflectionUtils.deriveStaticColumns(entityClass);
  }

  protected static boolean isTruthy(String value) {
    // Null gives false; otherwise surrounding whitespace is trimmed before the lookup, so a padded
    // value matches the same as an unpadded one.
    return Objects.nonNull(value) && FirebirdTypeMapper.TRUTHY_CHAR_VALUES.contains(value.trim());
  }

  /**
   * For a compound key this gives only the first component's column; it is used for the default
   * ordering of single keys and for RETURNING.
   */
  protected String resolvePkColumnName() {
    if (isCompoundKey()) {
      List<RecordComponent> components = EntityReflectionUtils.resolveEmbeddedIdComponents(embeddedIdField);
      if (!components.isEmpty()) {
        var first = components.getFirst();
        try {
          Field backing = first.getDeclaringRecord().getDeclaredField(first.getName());
          Column col = backing.getAnnotation(Column.class);
          return (Objects.nonNull(col) && !col.name().isBlank())
              ? col.name().toUpperCase(Locale.ROOT)
              : first.getName().toUpperCase(Locale.ROOT);
        } catch (NoSuchFieldException e) {
          throw new IllegalStateException("Cannot find backing field for record component", e);
        }
      }
    }
    // Reached as well when the compound key has no components. The first @Id field found wins, and
    // without @Column, or with a blank name, its field name is used.
    return EntityReflectionUtils.collectFields(entityClass).stream()
        .filter(f -> Objects.nonNull(f.getAnnotation(Id.class)))
        .map(f -> {
          Column col = f.getAnnotation(Column.class);
          return (Objects.nonNull(col) && !col.name().isBlank()) ? col.name().toUpperCase(Locale.ROOT) : f.getName().toUpperCase(Locale.ROOT);
        })
        .findFirst()
        .orElseThrow(() -> new IllegalStateException("No @Id-annotated @Column field found on entity class " + entityClass.getSimpleName() + ". " + "Ensure exactly one field carries both @Id and @Column."));
  }

  protected String getTableName() {
    return tableName;
  }

  private String buildColumnList(Set<String> dynamicCols) {
    // Example: static columns id and name with dynamic column note give "ID, NAME, NOTE"; with no
    // dynamic columns no trailing comma is added.
    String staticColList = staticColumns.stream().map(c -> c.toUpperCase(Locale.ROOT)).collect(Collectors.joining(", "));
    String dynamicColList = dynamicCols.stream().map(c -> c.toUpperCase(Locale.ROOT)).collect(Collectors.joining(", "));
    return dynamicCols.isEmpty() ? staticColList : staticColList + ", " + dynamicColList;
  }

  private String buildOrderBy(Sort sort) {
    if (sort.isUnsorted()) {
      // A compound key orders by all its columns, e.g. "A, B" from "A = :a AND B = :b", because
      // its first column alone is not unique.
      return isCompoundKey()
          ? buildIdWhereClause("").replaceAll(" = :\\w+", "").replace(" AND ", ", ")
          : resolvePkColumnName();
    }
    // Only known columns may be sorted on, as they are concatenated into the SQL
    Set<String> allowed = new HashSet<>(staticColumns);
    allowed.addAll(schemaCache.getColumns(tableName).keySet());
    return sort.stream().map(order -> {
      // Properties are lower-cased for the lookup and emitted upper-case, so a descending sort on
      // "Name" becomes "NAME DESC".
      String field = order.getProperty().toLowerCase(Locale.ROOT);
      if (!allowed.contains(field)) {
        // An unknown property aborts the whole query rather than being ignored.
        throw new InvalidFilterException("Unknown sort field: '" + field + "'");
      }
      return field.toUpperCase(Locale.ROOT) + (order.isAscending() ? " ASC" : " DESC");
    }).collect(Collectors.joining(", "));
  }

  private boolean isCompoundKey() {
    return Objects.nonNull(embeddedIdField);
  }

  private String buildIdWhereClause(String paramPrefix) {
    if (isCompoundKey()) {
      List<RecordComponent> components = EntityReflectionUtils.resolveEmbeddedIdComponents(embeddedIdField);
      StringBuilder sb = new StringBuilder();
      for (int i = 0; i < components.size(); i++) {
        RecordComponent component = components.get(i);
        try {
          Field backing = component.getDeclaringRecord().getDeclaredField(component.getName());
          Column col = backing.getAnnotation(Column.class);
          String colUpper = (Objects.nonNull(col) && !col.name().isBlank())
              ? col.name().toUpperCase(Locale.ROOT)
              : component.getName().toUpperCase(Locale.ROOT);
          String paramName = (Objects.nonNull(col) && !col.name().isBlank())
              ? col.name().toLowerCase(Locale.ROOT)
              : component.getName().toLowerCase(Locale.ROOT);
          if (i > 0) {
            sb.append(" AND ");
          }
          sb.append(colUpper).append(" = :").append(paramPrefix).append(paramName);
        } catch (NoSuchFieldException e) {
          throw new IllegalStateException("Cannot find backing field for record component", e);
        }
      }
      return sb.toString();
    } else {
      return pkColumnName + " = :" + paramPrefix + "id";
    }
  }

  /**
   * Produces the values for the placeholders of buildIdWhereClause under the same prefix and the
   * same naming rule, so the two methods must change together.
   */
  private Map<String, Object> buildIdParams(ID id, String paramPrefix) {
    Map<String, Object> params = new LinkedHashMap<>();
    if (isCompoundKey()) {
      List<RecordComponent> components = EntityReflectionUtils.resolveEmbeddedIdComponents(embeddedIdField);
      for (RecordComponent component : components) {
        try {
          Field backing = component.getDeclaringRecord().getDeclaredField(component.getName());
          Column col = backing.getAnnotation(Column.class);
          String paramName = (Objects.nonNull(col) && !col.name().isBlank())
              ? col.name().toLowerCase(Locale.ROOT)
              : component.getName().toLowerCase(Locale.ROOT);
          // The id must be an instance of the key record, since each component's accessor is
          // invoked on it.
          Object value = component.getAccessor().invoke(id);
          params.put(paramPrefix + paramName, value);
        } catch (ReflectiveOperationException e) {
          throw new IllegalStateException("Cannot read record component '" + component.getName() + "' from compound key", e);
        }
      }
    } else {
      // A single key is bound as given under the name id.
      params.put(paramPrefix + "id", id);
    }
    return params;
  }

  @Transactional
  public ID insert(E entity) {
    // Parameters are collected before the SQL is built, so an unknown additional field is rejected
    // before any statement runs.
    Map<String, Object> params = buildParams(entity, insertableFields);
    addAdditionalFieldParams(entity, params);
    String sql = buildInsertSql(entity);
    if (serverGeneratedPk) {
      // The generated key comes back from the RETURNING clause.
      return executeInsertReturning(sql, params);
    }
    jdbcClient.sql(sql).params(params).update();
    // Otherwise the key returned is the one the entity already holds.
    return readIdFromEntity(entity);
  }

  @Transactional
  public void deleteById(ID id) {
    // Deleting a key that has no row changes nothing and raises no error.
    String sql = "DELETE FROM " + tableName + " WHERE " + buildIdWhereClause("");
    jdbcClient.sql(sql).params(buildIdParams(id, "")).update();
  }

  @Transactional
  public int update(ID id, E entity) {
    Map<String, Object> params = buildParams(entity, updatableFields);
    addAdditionalFieldParams(entity, params);
    // Key parameters are prefixed so they cannot collide with the SET parameters
    params.putAll(buildIdParams(id, "_"));
    // Example: a single key column ID that is also updatable appears as "ID = :id" in SET and as
    // "ID = :_id" in WHERE.
    String sql = buildUpdateSql(entity);
    // Returns the number of rows changed, 0 when the key has no row.
    return jdbcClient.sql(sql).params(params).update();
  }

  private String buildInsertSql(E entity) {
    // Column and placeholder lists come from the same list, so their positions line up: mapped
    // columns first, then the additional fields in map order.
    List<String> cols = new ArrayList<>(insertableFields.keySet());
    cols.addAll(entity.getAdditionalFields().keySet());
    String colList = cols.stream()
        .map(c -> c.toUpperCase(Locale.ROOT))
        .collect(Collectors.joining(", "));
    // Placeholders are lower-cased like the parameter names that addAdditionalFieldParams stores.
    String paramList = cols.stream()
        .map(c -> ":" + c.toLowerCase(Locale.ROOT))
        .collect(Collectors.joining(", "));
    String sql = "INSERT INTO " + getTableName() + " (" + colList + ") VALUES (" + paramList + ")";
    if (serverGeneratedPk) {
      // Only the key column is returned, and executeInsertReturning reads it as the first column.
      sql += " RETURNING " + pkColumnName;
    }
    return sql;
  }

  private String buildUpdateSql(E entity) {
    List<String> cols = new ArrayList<>(updatableFields.keySet());
    cols.addAll(entity.getAdditionalFields().keySet());
    String setClauses = cols.stream()
        .map(c -> c.toUpperCase(Locale.ROOT) + " = :" + c.toLowerCase(Locale.ROOT))
        .collect(Collectors.joining(", "));
    // The WHERE placeholders use the "_" prefix to match the key parameters that update adds.
    return "UPDATE " + getTableName() + " SET " + setClauses + " WHERE " + buildIdWhereClause("_");
  }

  /**
   * Converts each field's value to a JDBC value through the type mapper, keyed by the same name as
   * the field map entry.
   */
  private Map<String, Object> buildParams(E entity, Map<String, Field> fieldMap) {
    Map<String, Object> params = new LinkedHashMap<>();
    Object embeddedIdValue = null;
    if (isCompoundKey()) {
      try {
        // Fetched once before the loop and reused for every field declared on the record.
        embeddedIdValue = embeddedIdField.get(entity);
      } catch (IllegalAccessException e) {
        throw new IllegalStateException("Cannot access @EmbeddedId field " + embeddedIdField.getName(), e);
      }
    }
    for (var entry : fieldMap.entrySet()) {
      Field field = entry.getValue();
      try {
        // Fields declared on the key record are read from the embedded id, not the entity
        Object raw = isCompoundKey() && field.getDeclaringClass().isRecord()
            ? field.get(embeddedIdValue)
            : field.get(entity);
        params.put(entry.getKey(), FirebirdTypeMapper.toJdbcValue(raw, field));
      } catch (IllegalAccessException e) {
        throw new IllegalStateException("Cannot access field " + field.getName(), e);
      }
    }
    return params;
  }

  private void addAdditionalFieldParams(E entity, Map<String, Object> params) {
    if (entity.getAdditionalFields().isEmpty()) {
      return;
    }
    for (Map.Entry<String, Object> entry : entity.getAdditionalFields().entrySet()) {
      // Each key is checked against the schema before its value is stored, so an unknown name
      // fails before buildInsertSql or buildUpdateSql concatenates it into SQL.
      validateAdditionalFieldKey(entry.getKey());
      // Additional values have no backing field, so null is passed as the field for conversion.
      params.put(entry.getKey().toLowerCase(Locale.ROOT), FirebirdTypeMapper.toJdbcValue(entry.getValue(), null));
    }
  }

  private void validateAdditionalFieldKey(String key) {
    String normalized = key.toLowerCase(Locale.ROOT);
    // The check ignores case, because the key is lower-cased before the lookup.
    if (!schemaCache.getColumns(getTableName()).containsKey(normalized)) {
      throw new UnknownBodyFieldException("Unknown field '" + key + "' in additionalFields: not a recognised column of " + getTableName());
    }
  }

  @SuppressWarnings("unchecked")
  private ID readIdFromEntity(E entity) {
    if (isCompoundKey()) {
      try {
        return (ID) embeddedIdField.get(entity);
      } catch (IllegalAccessException e) {
        throw new IllegalStateException("Cannot read @EmbeddedId field " + embeddedIdField.getName(), e);
      }
    }
    // Reached only for a single key that the database does not generate.
    if (idFields.isEmpty()) {
      throw new IllegalStateException("Cannot return @Id field value: no @Id-annotated field found on " + entity.getClass().getSimpleName() + ". Ensure exactly one field carries @Id.");
    }
    // With several @Id fields, the first in the map's iteration order is used.
    Field idField = idFields.values().iterator().next();
    try {
      return (ID) idField.get(entity);
    } catch (IllegalAccessException e) {
      throw new IllegalStateException("Cannot read @Id field " + idField.getName(), e);
    }
  }

  @SuppressWarnings("unchecked")
  private ID executeInsertReturning(String sql, Map<String, Object> params) {
    // The returned object is the driver's value for the key column and is cast unchecked to ID.
    return (ID) jdbcClient.sql(sql).params(params).query((rs, rowNum) -> rs.getObject(1)).single();
  }

  // A non-insertable @Id column is taken to be filled in by the database
  private boolean detectServerGeneratedPk(Class<?> entityClass) {
    // A compound key is never treated as generated, so its value always comes from the entity.
    if (isCompoundKey()) {
      return false;
    }
    // Walks from the entity class up to, but not including, Object; the first @Id field met
    // decides, so a key field on a subclass takes precedence over one on a superclass.
    for (Class<?> cls = entityClass; Objects.nonNull(cls) && cls != Object.class; cls = cls.getSuperclass()) {
      for (Field field : cls.getDeclaredFields()) {
        if (Objects.nonNull(field.getAnnotation(Id.class))) {
          Column col = field.getAnnotation(Column.class);
          // An @Id without @Column, or with an insertable column, counts as supplied by the
          // entity.
          return Objects.nonNull(col) && !col.insertable();
        }
      }
    }
    return false;
  }
}
