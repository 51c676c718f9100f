package de.torrono.blineserver.license.config;

import lombok.Getter;
import lombok.Setter;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

/**
 * Typed configuration properties for GDI Vision license management.
 *
 * <p>Bound to {@code bline.license.*} properties.</p>
 */
@Getter
@Setter
@Component
@ConfigurationProperties(prefix = "bline.license")
public class GdiLicenseConfig {

    /** Interval in seconds between periodic license data refreshes. Default: 300 (5 min). */
    private int refreshIntervalSeconds = 300;

    /** Initial delay in seconds before the first refresh is attempted. Default: 60 (1 min). */
    private int initialDelaySeconds = 60;
}
