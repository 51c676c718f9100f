package de.torrono.blineserver.web.generic.filter;

import java.util.Map;

/**
 * A SQL fragment produced by {@link SqlPredicateBuilder}, containing the parameterised
 * WHERE clause and the corresponding bind-parameter map.
 *
 * <p>The {@code whereSql} field starts with {@code "WHERE "} (including the space) so it can
 * be directly appended to an existing SELECT/COUNT statement. When the criteria list is empty
 * both fields hold their zero-filter representations: an empty string {@code ""} and an empty
 * map {@code Map.of()}.
 *
 * @param whereSql  the WHERE clause template (e.g. {@code "WHERE NAME = :p0 AND AGE >= :p1"})
 * @param params    named bind-parameter map (e.g. {@code {"p0": "John", "p1": 18}})
 */
public record SqlFragment(String whereSql, Map<String, Object> params) {}
