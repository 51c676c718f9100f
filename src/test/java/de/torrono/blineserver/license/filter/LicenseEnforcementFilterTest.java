/*
 * Runs LicenseEnforcementFilter directly, with a mocked GdiLicenseService and a real
 * ProblemDetailWriter, so each test only stubs isVisionLicensed and isReadOnly and then reads the
 * status and body. The send helper builds one request, passes it through the filter with a fresh
 * MockFilterChain, and checks that "reached the chain" and "status 200" agree before it returns
 * the response.
 */
package de.torrono.blineserver.license.filter;

import static org.assertj.core.api.Assertions.assertThat;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import de.torrono.blineserver.license.GdiLicenseService;
import de.torrono.blineserver.security.problem.ProblemDetailWriter;

import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockFilterChain;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;

import tools.jackson.databind.json.JsonMapper;

/** The check's own branches, with the licence state handed in by a mock. */
class LicenseEnforcementFilterTest {

    /**
     * Unstubbed Mockito booleans answer false. writableLicencePassesWrites stubs only
     * isVisionLicensed, so isReadOnly stays false there and the licence counts as writable.
     */
    private final GdiLicenseService licence = mock(GdiLicenseService.class);
    private final LicenseEnforcementFilter filter =
            new LicenseEnforcementFilter(licence, new ProblemDetailWriter(new JsonMapper()));

    private MockHttpServletResponse send(String method, String path) throws Exception {
        var request = new MockHttpServletRequest(method, path);
        // MockHttpServletRequest keeps the servlet path empty unless it is set. Setting it to the
        // request path means exemptions such as login apply whichever of the two paths the filter
        // reads.
        request.setServletPath(path);
        var response = new MockHttpServletResponse();
        var chain = new MockFilterChain();
        filter.doFilter(request, response, chain);
        // A request that passes reaches the chain and keeps status 200.
        assertThat(chain.getRequest() != null).isEqualTo(response.getStatus() == 200);
        return response;
    }

    @Test
    void notLicensedBlocksEveryRequestLoginIncluded() throws Exception {
        when(licence.isVisionLicensed()).thenReturn(false);

        assertThat(send("GET", "/api/customer").getStatus()).isEqualTo(503);
        // Login is not exempt while the licence is missing. The problem body carries the reason
        // text.
        assertThat(send("POST", "/api/auth/login").getContentAsString()).contains("license is not valid");
    }

    @Test
    void readOnlyBlocksWritesButNotReadsOrLogin() throws Exception {
        when(licence.isVisionLicensed()).thenReturn(true);
        when(licence.isReadOnly()).thenReturn(true);

        // Every write method gets 403 under a read-only licence. The GET and login calls below
        // still get through.
        for (String method : new String[] {"POST", "PUT", "DELETE", "PATCH"}) {
            assertThat(send(method, "/api/customer").getStatus()).isEqualTo(403);
        }
        assertThat(send("GET", "/api/customer").getStatus()).isEqualTo(200);
        assertThat(send("POST", "/api/auth/login").getStatus()).isEqualTo(200);
    }

    @Test
    void writableLicencePassesWrites() throws Exception {
        when(licence.isVisionLicensed()).thenReturn(true);

        // A writable licence lets even a DELETE reach the chain.
        assertThat(send("DELETE", "/api/customer/1").getStatus()).isEqualTo(200);
    }
}
