package de.torrono.blineserver.web.generic;

import de.torrono.blineserver.web.generic.filter.FilterParamParser;
import de.torrono.blineserver.web.generic.filter.InvalidFilterException;
import de.torrono.blineserver.web.generic.service.GenericEntityService;

import java.util.Locale;

import org.springframework.data.domain.Sort;

/**
 * Abstract base controller for entity endpoints. Holds the entity service and the
 * filter parameter parser and provides parsing of the {@code sort} query parameter.
 */
public abstract class GenericEntityController<DTO, ID> {
    protected static final int DEFAULT_PAGE_SIZE = 20;
    protected static final int MAX_PAGE_SIZE     = 100;

    /**
     * The default {@link org.springframework.data.domain.Sort} field applied when the caller
     * does not supply the {@code sort} query parameter.
     *
     * <p>Implement to return the property name of the underlying entity class to sort by.
     * It is forwarded directly to {@link org.springframework.data.domain.Sort#by}.
     */
    protected abstract String defaultSortField();

    /**
     * Parses the {@code sort} query parameter into a {@link org.springframework.data.domain.Sort}.
     *
     * <ul>
     *   <li>{@code "id"} → ascending sort on the field</li>
     *   <li>{@code "-id"} → descending sort on the field</li>
     *   <li>absent or blank → {@link #defaultSortField()} ascending</li>
     * </ul>
     *
     * @throws InvalidFilterException if the field is not in the entity allowlist
     */
    protected Sort parseSortParam(String sortParam) {
        if (sortParam == null || sortParam.isBlank()) {
            // The default field is neither lower-cased nor checked against the allowlist.
            return Sort.by(Sort.Direction.ASC, defaultSortField());
        }
        // Only one leading minus is stripped, so "--id" keeps "-id" as the field name and a lone
        // "-" leaves an empty name; both then go through the allowlist check below.
        boolean desc = sortParam.startsWith("-");
        // Lower-casing with Locale.ROOT makes "ID" and "id" the same key on any server locale; the
        // allowlist keys must therefore be lower case.
        String field = (desc ? sortParam.substring(1) : sortParam).toLowerCase(Locale.ROOT);
        // Unknown names are rejected here, so only allowlisted names ever reach Sort.by.
        if (!filterParamParser.buildAllowlist().containsKey(field)) {
            throw new InvalidFilterException(
                    "Unknown sort field: '" + field + "'. Sort is only supported on known column names.");
        }
        // The lower-cased key itself becomes the sort property, so it must match the entity
        // property name in lower case.
        return Sort.by(desc ? Sort.Direction.DESC : Sort.Direction.ASC, field);
    }

    protected final GenericEntityService<?, ID, DTO> service;
    protected final FilterParamParser filterParamParser;

    protected GenericEntityController(
            GenericEntityService<?, ID, DTO> service,
            FilterParamParser filterParamParser) {
        this.service = service;
        this.filterParamParser = filterParamParser;
    }

}
