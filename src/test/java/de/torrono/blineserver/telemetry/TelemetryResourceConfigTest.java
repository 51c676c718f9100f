/*
 * Builds TelemetryResourceConfig with a BuildProperties version of 1.2.3, a mocked licence service
 * and a MockEnvironment, and reads the resulting OtlpConfig. Only environment properties change
 * between cases. They show which username and password pair fills the Authorization header, that
 * export is on unless bline.telemetry.enabled is false, and that resource attributes carry the
 * build version.
 */
package de.torrono.blineserver.telemetry;

import static org.assertj.core.api.Assertions.assertThat;

import de.torrono.blineserver.license.GdiLicenseService;

import java.util.Properties;

import io.micrometer.registry.otlp.OtlpConfig;

import org.junit.jupiter.api.Test;
import org.mockito.Mockito;
import org.springframework.boot.info.BuildProperties;
import org.springframework.mock.env.MockEnvironment;

/** The export settings' own rules: which credential pair, and the on/off switch. */
class TelemetryResourceConfigTest {

    private static OtlpConfig otlp(MockEnvironment environment) {
        var build = new Properties();
        build.setProperty("version", "1.2.3");
        // The licence mock keeps Mockito's default answers, so nothing here depends on a licence
        // state.
        return new TelemetryResourceConfig(new BuildProperties(build), Mockito.mock(GdiLicenseService.class), environment)
                .blineOtlpConfig();
    }

    /**
     * Both credential pairs are present, so the test shows which one is chosen, not merely that
     * one exists.
     */
    private static MockEnvironment credentials() {
        return new MockEnvironment()
                .withProperty("bline.telemetry.auth.standard.username", "std")
                .withProperty("bline.telemetry.auth.standard.password", "a")
                .withProperty("bline.telemetry.auth.radius.username", "rad")
                .withProperty("bline.telemetry.auth.radius.password", "b");
    }

    @Test
    void basicAuthComesFromThePairOfTheProductMode() {
        // Without bline.product.radius the standard pair is used. With it set to true the radius
        // pair is used, giving a different header value.
        assertThat(otlp(credentials()).headers()).containsEntry("Authorization", "Basic c3RkOmE=");
        assertThat(otlp(credentials().withProperty("bline.product.radius", "true")).headers())
                .containsEntry("Authorization", "Basic cmFkOmI=");
        // A username without a password yields no Authorization header at all.
        assertThat(otlp(new MockEnvironment().withProperty("bline.telemetry.auth.standard.username", "std")).headers())
                .doesNotContainKey("Authorization");
    }

    @Test
    void exportIsOnUnlessSwitchedOffAndCarriesTheBuildVersion() {
        // An environment without bline.telemetry.enabled still exports.
        assertThat(otlp(new MockEnvironment()).enabled()).isTrue();
        assertThat(otlp(new MockEnvironment().withProperty("bline.telemetry.enabled", "false")).enabled()).isFalse();
        assertThat(otlp(new MockEnvironment()).resourceAttributes())
                .containsEntry("service.version", "1.2.3")
                .containsEntry("service.name", "blineserver");
    }
}
