/*
 * Base class for integration tests that start the full Spring context and call controllers through
 * MockMvc without servlet filters. It also gives them a JdbcClient for preparing and checking
 * rows.
 */
package de.torrono.blineserver;

import org.junit.jupiter.api.BeforeEach;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.simple.JdbcClient;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.setup.MockMvcBuilders;
import org.springframework.web.context.WebApplicationContext;

/**
 * The running program against the stand-in database, reached behind the licence check: MockMvc
 * is built from the application context without the security filter chain.
 */
@SpringBootTest
public abstract class BehindLicenceTest {

    @Autowired
    protected WebApplicationContext context;

    @Autowired
    protected JdbcClient jdbc;

    protected MockMvc mockMvc;

    @BeforeEach
    void buildMockMvc() {
        // webAppContextSetup without added filters leaves out the security filter chain. The
        // MockMvc is rebuilt before every test.
        mockMvc = MockMvcBuilders.webAppContextSetup(context).build();
    }

    /** A name no earlier run used, for keys that caches or unique columns remember. */
    protected static String unique(String prefix) {
        // Appends the nanosecond clock in base 36; for example, prefix "s" at 1295 ns gives "szz".
        return prefix + Long.toString(System.nanoTime(), 36);
    }
}
