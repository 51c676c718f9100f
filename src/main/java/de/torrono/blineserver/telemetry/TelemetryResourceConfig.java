/*
 * Builds the OpenTelemetry resource and the OTLP metrics exporter settings from build info, the
 * optional license identity and Spring properties. The Resource bean and the exporter's
 * resourceAttributes add the same four license keys, each only when its value is non-null: typed
 * long and string attributes in the Resource, plain strings in the exporter. The OtlpConfig reads
 * the Environment on every call rather than caching values. Export is gated by a property, and a
 * Basic authorization header is added from product-specific credentials. A third bean names server
 * request observations by OpenTelemetry conventions.
 */
package de.torrono.blineserver.telemetry;

import de.torrono.blineserver.license.GdiLicenseService;

import io.micrometer.registry.otlp.OtlpConfig;
import io.opentelemetry.api.common.AttributeKey;
import io.opentelemetry.api.common.Attributes;
import io.opentelemetry.api.common.AttributesBuilder;
import io.opentelemetry.sdk.resources.Resource;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import lombok.RequiredArgsConstructor;
import lombok.extern.slf4j.Slf4j;

import org.springframework.boot.context.properties.bind.Bindable;
import org.springframework.boot.context.properties.bind.Binder;
import org.springframework.boot.info.BuildProperties;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.core.env.Environment;
import org.springframework.http.server.observation.OpenTelemetryServerRequestObservationConvention;
import org.springframework.http.server.observation.ServerRequestObservationConvention;

/**
 * Centralizes BLine-specific OpenTelemetry resource metadata on top of Spring Boot's standard
 * resource auto-configuration. Resource attributes describe the process/service emitting
 * telemetry, such as service name and version.
 */
@Slf4j
@Configuration
@RequiredArgsConstructor
public class TelemetryResourceConfig {

    /**
     * Source of the version written to service.version in both the Resource and the exporter
     * attributes.
     */
    private final BuildProperties buildProperties;
    /**
     * Queried afresh each time attributes are built, so a later identity change is picked up by
     * later calls.
     */
    private final GdiLicenseService licenseService;
    private final Environment environment;

    /**
     * Starts from service.version and adds only the identity fields that are non-null; IDs are
     * widened to long for longKey, e.g. licenseId 42 becomes customer.license_id=42L.
     */
    @Bean
    public Resource blineServerResource() {
        AttributesBuilder attrsBuilder = Attributes.builder()
                .put(AttributeKey.stringKey("service.version"), buildProperties.getVersion());

        // With no identity present, the resource carries only service.version.
        licenseService.getTelemetryIdentity().ifPresent(identity -> {
            if (Objects.nonNull(identity.licenseId())) {
                attrsBuilder.put(AttributeKey.longKey("customer.license_id"),
                        identity.licenseId().longValue());
            }
            if (Objects.nonNull(identity.installVersion())) {
                attrsBuilder.put(AttributeKey.stringKey("bline.product_version"),
                        identity.installVersion());
            }
            if (Objects.nonNull(identity.licenseTypeId())) {
                attrsBuilder.put(AttributeKey.longKey("customer.license_type_id"),
                        identity.licenseTypeId().longValue());
            }
            if (Objects.nonNull(identity.accountTypeId())) {
                attrsBuilder.put(AttributeKey.longKey("customer.account_type_id"),
                        identity.accountTypeId().longValue());
            }
        });

        return Resource.create(attrsBuilder.build());
    }

    /**
     * Overrides Spring Boot's auto-configured {@link OtlpConfig} to gate the OTLP metrics
     * exporter via {@code bline.telemetry.enabled}, add a Basic authorization header and
     * add license-based resource attributes.
     * When the property is absent or {@code true}, metrics are exported.
     */
    @Bean
    public OtlpConfig blineOtlpConfig() {
        // Methods not overridden here fall back to the interface defaults, which look up keys
        // through prefix and get.
        return new OtlpConfig() {
            @Override
            public String prefix() {
                // Default getters join this prefix and a property name, e.g.
                // management.otlp.metrics.export.url.
                return "management.otlp.metrics.export";
            }

            @Override
            public String get(String key) {
                // Returns null for an absent key, which lets the default value apply.
                return environment.getProperty(key);
            }

            @Override
            public boolean enabled() {
                // Absent means true, so export stays on unless the property is explicitly false.
                return environment.getProperty("bline.telemetry.enabled", Boolean.class, true);
            }

            @Override
            public Map<String, String> headers() {
                // Copies any configured headers into a mutable ordered map, or starts empty when
                // none are bound.
                LinkedHashMap<String, String> headers = new LinkedHashMap<>(
                        Binder.get(environment)
                                .bind("management.otlp.metrics.export.headers",
                                        Bindable.mapOf(String.class, String.class))
                                .orElseGet(Collections::emptyMap));
                // Selects the radius or the standard credential set; absent means standard.
                boolean isRadius = environment.getProperty("bline.product.radius", Boolean.class, false);
                String authPrefix = isRadius ? "bline.telemetry.auth.radius" : "bline.telemetry.auth.standard";
                String username = environment.getProperty(authPrefix + ".username");
                String password = environment.getProperty(authPrefix + ".password");
                // Both values must be non-null and non-blank, otherwise no header is added and
                // configured headers pass through unchanged.
                if (Objects.nonNull(username) && !username.isBlank()
                        && Objects.nonNull(password) && !password.isBlank()) {
                    // For username "a" and password "b" the string "a:b" encodes to "YTpi", giving
                    // "Basic YTpi".
                    String encoded = Base64.getEncoder().encodeToString(
                            (username + ":" + password).getBytes(StandardCharsets.UTF_8));
                    // Overwrites any Authorization header supplied through the headers property.
                    headers.put("Authorization", "Basic " + encoded);
                }
                return Collections.unmodifiableMap(headers);
            }

            @Override
            public Map<String, String> resourceAttributes() {
                // Configured resource attributes are loaded first so the entries below can
                // override them.
                LinkedHashMap<String, String> attributes = new LinkedHashMap<>();
                Binder.get(environment)
                        .bind(
                                "management.opentelemetry.resource-attributes",
                                Bindable.mapOf(String.class, String.class))
                        .ifBound(attributes::putAll);
                // Only fills service.name when not configured, falling back to
                // spring.application.name and then "blineserver".
                attributes.computeIfAbsent("service.name", k ->
                        environment.getProperty("spring.application.name", "blineserver"));
                // Always replaces a configured service.version with the build version.
                attributes.put("service.version", buildProperties.getVersion());

                // License values overwrite configured keys of the same name and are stored as
                // strings via String.valueOf.
                licenseService.getTelemetryIdentity().ifPresent(identity -> {
                    if (Objects.nonNull(identity.licenseId())) {
                        attributes.put("customer.license_id", String.valueOf(identity.licenseId()));
                    }
                    if (Objects.nonNull(identity.installVersion())) {
                        attributes.put("bline.product_version", identity.installVersion());
                    }
                    if (Objects.nonNull(identity.licenseTypeId())) {
                        attributes.put("customer.license_type_id", String.valueOf(identity.licenseTypeId()));
                    }
                    if (Objects.nonNull(identity.accountTypeId())) {
                        attributes.put("customer.account_type_id", String.valueOf(identity.accountTypeId()));
                    }
                });

                return Collections.unmodifiableMap(attributes);
            }
        };
    }

    /**
     * Replaces the default server request naming with Spring's OpenTelemetry-convention variant.
     */
    @Bean
    public ServerRequestObservationConvention
    openTelemetryServerRequestObservationConvention() {
        return new OpenTelemetryServerRequestObservationConvention();
    }
}
