/*
 * Uses the Spring context and database from BehindLicenceTest. It renames a column of
 * VALID_TOKENS, forces SchemaGuardService to check again, and confirms that SchemaGuardFilter
 * answers every request with 503. The filter follows the service's stored result, which changes
 * only after a check runs, so triggerCheckForTest is called after each schema change.
 */
package de.torrono.blineserver.schema;

import static org.assertj.core.api.Assertions.assertThat;

import de.torrono.blineserver.BehindLicenceTest;
import de.torrono.blineserver.schema.filter.SchemaGuardFilter;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mock.web.MockFilterChain;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;

class SchemaGuardServiceTest extends BehindLicenceTest {

    @Autowired
    SchemaGuardService schemaGuard;
    @Autowired
    SchemaGuardFilter schemaGuardFilter;

    private int filterStatus() throws Exception {
        var request = new MockHttpServletRequest("GET", "/api/customer");
        request.setServletPath("/api/customer");
        var response = new MockHttpServletResponse();
        schemaGuardFilter.doFilter(request, response, new MockFilterChain());
        return response.getStatus();
    }

    @Test
    void aMissingColumnBlocksEveryRequestUntilTheCheckPassesAgain() throws Exception {
        // The starting schema must pass, otherwise the 503 below would prove nothing.
        assertThat(schemaGuard.isSchemaValid()).isTrue();
        assertThat(filterStatus()).isEqualTo(200);

        // The column is renamed rather than dropped, so its data survives and the finally block
        // can rename it back exactly.
        jdbc.sql("ALTER TABLE VALID_TOKENS ALTER COLUMN EXPIRES_AT TO EXPIRES_GONE").update();
        try {
            schemaGuard.triggerCheckForTest();
            assertThat(schemaGuard.isSchemaValid()).isFalse();
            assertThat(filterStatus()).isEqualTo(503);
        } finally {
            jdbc.sql("ALTER TABLE VALID_TOKENS ALTER COLUMN EXPIRES_GONE TO EXPIRES_AT").update();
            schemaGuard.triggerCheckForTest();
        }
        assertThat(schemaGuard.isSchemaValid()).isTrue();
    }
}
