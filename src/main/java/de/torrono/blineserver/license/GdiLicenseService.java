/*
 * Reads a Base64-encoded JSON license token from the GDIDEF table, parses it into claims and keeps
 * the derived state in atomic references that the query methods read without locking. init loads
 * it once at startup and scheduledRefresh reloads it on a fixed delay; both go through
 * loadLicense, which replaces the state via setLicenseStateAndNotify. A LicenseStateChangedEvent
 * is published only when the new state differs from the current one. Until a load succeeds the
 * state is unlicensed, writable and has no modules.
 */
package de.torrono.blineserver.license;

import de.torrono.blineserver.constants.LicenseInfoConstants;
import de.torrono.blineserver.license.config.GdiLicenseConfig;
import de.torrono.blineserver.license.event.LicenseStateChangedEvent;
import de.torrono.blineserver.license.model.LicenseClaims;
import de.torrono.blineserver.license.model.LicenseState;
import de.torrono.blineserver.license.model.ProductVariant;
import de.torrono.blineserver.telemetry.TelemetryIdentity;

import jakarta.annotation.PostConstruct;

import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.Base64;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.concurrent.atomic.AtomicReference;

import lombok.RequiredArgsConstructor;
import lombok.extern.slf4j.Slf4j;

import org.springframework.context.ApplicationEventPublisher;
import org.springframework.dao.DataAccessException;
import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.jdbc.core.simple.JdbcClient;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.stereotype.Service;

import tools.jackson.databind.ObjectMapper;

@Slf4j
@Service
@RequiredArgsConstructor
public class GdiLicenseService {

	/**
	 * UPPER makes the record type match case-insensitive; loadLicense calls single(), so zero or
	 * several matching rows throw a DataAccessException.
	 */
	private static final String QUERY_LICENSE = "SELECT M2 FROM GDIDEF WHERE UPPER(SATZART) = 'FA1'";

	private final JdbcClient jdbcClient;
	private final ObjectMapper objectMapper;
	private final GdiLicenseConfig licenseConfig;
	private final ApplicationEventPublisher eventPublisher;
	/**
	 * The initial state denies Vision, is not read-only and enables no modules, so every check
	 * says no until a token loads.
	 */
	private final AtomicReference<LicenseState> licenseState = new AtomicReference<>(new LicenseState(false, false, Map.of()));
	/**
	 * Empty until a token is parsed; it is set even when that token later proves expired or lacks
	 * exp.
	 */
	private final AtomicReference<Optional<TelemetryIdentity>> telemetryIdentity = new AtomicReference<>(Optional.empty());

	@PostConstruct
	public void init() {
		log.info("License service starting: refresh={}s, initialDelay={}s",
				licenseConfig.getRefreshIntervalSeconds(), licenseConfig.getInitialDelaySeconds());
		try {
			// Any failure keeps the initial state; EmptyResultDataAccessException must be caught
			// before its parent DataAccessException to get its own message.
			loadLicense();
		} catch (EmptyResultDataAccessException e) {
			log.warn("No license row found in GDIDEF (SATZART='FA1') — Vision=false");
		} catch (DataAccessException e) {
			log.warn("DB unavailable during license read — Vision=false: {}", e.getMessage());
		} catch (Exception e) {
			log.error("License token cannot be parsed — Vision=false: {}", e.getMessage());
		}
	}

	@Scheduled(
		fixedDelayString = "${bline.license.refresh-interval-seconds:300}000",
		initialDelayString = "${bline.license.initial-delay-seconds:60}000"
	)
	public void scheduledRefresh() {
		try {
			loadLicense();
		} catch (DataAccessException e) {
			// A missing row also lands here, since it is a DataAccessException, so the previous
			// state is kept.
			log.warn("DB unavailable during license refresh — preserving last-known state: {}", e.getMessage());
		} catch (Exception e) {
			log.error("License token cannot be parsed during refresh — Vision=false: {}", e.getMessage());
			// A malformed token, unlike a database error, resets the state to unlicensed.
			setLicenseStateAndNotify(false, false, Map.of());
		}
	}

	/** Package-private: allows same-package tests to trigger an immediate reload. */
	void triggerRefreshForTest() throws Exception {
		loadLicense();
	}

	public Optional<TelemetryIdentity> getTelemetryIdentity() {
		return telemetryIdentity.get();
	}

	public boolean isVisionLicensed() {
		return licenseState.get().visionLicensed();
	}

	public boolean isModuleEnabled(String licenseKey) {
		if (Objects.isNull(licenseKey)) return false;
		// An absent key yields null, which Boolean.TRUE.equals treats as disabled, just like an
		// explicit false.
		return Boolean.TRUE.equals(licenseState.get().modulePermits().get(licenseKey));
	}

	public boolean isReadOnly() {
		return licenseState.get().readOnly();
	}

	private void setLicenseStateAndNotify(boolean visionLicensed, boolean readOnly, Map<String, Boolean> modules) {
		// Map.copyOf makes an immutable snapshot and throws NullPointerException on a null key or
		// value, which loadLicense's callers log as a parse failure.
		LicenseState newState = new LicenseState(visionLicensed, readOnly, Map.copyOf(modules));
		// Skipping an equal state stops a refresh that finds nothing new from publishing a
		// duplicate event.
		if (newState.equals(licenseState.get())) {
			return;
		}
		licenseState.set(newState);
		eventPublisher.publishEvent(new LicenseStateChangedEvent(newState));
	}

	private void loadLicense() throws Exception {
		byte[] bytes = jdbcClient.sql(QUERY_LICENSE).query(byte[].class).single();
		String raw = new String(bytes, StandardCharsets.UTF_8).strip();
		// strip removes surrounding whitespace and the MIME decoder ignores line breaks inside the
		// Base64 text.
		byte[] decoded = Base64.getMimeDecoder().decode(raw);
		LicenseClaims claims = objectMapper.readValue(decoded, LicenseClaims.class);
		log.debug("License token parsed: full claims={}", claims);
		var license = claims.license();
		var account = claims.account();
		// Built before the expiry check, so telemetry identity exists even for expired tokens;
		// missing license or account parts become null fields.
		telemetryIdentity.set(Optional.of(new TelemetryIdentity(
			Objects.nonNull(license) ? license.id() : null,
			Objects.nonNull(license) ? license.installVersion() : null,
			Objects.nonNull(license) ? license.licenseTypeId() : null,
			Objects.nonNull(account) ? account.typeId() : null)));

		Long expSeconds = claims.exp();
		if (Objects.isNull(expSeconds)) {
			log.warn("License token missing exp claim — Vision=false");
			setLicenseStateAndNotify(false, false, Map.of());
			return;
		}
		// exp is in epoch seconds and the token is valid through that exact second: exp=1000 is
		// accepted at now=1000 and rejected at 1001.
		if (Instant.now().getEpochSecond() > expSeconds) {
			log.warn("License token is expired (exp={}) — Vision=false", expSeconds);
			setLicenseStateAndNotify(false, false, Map.of());
			return;
		}

		boolean visionLicensed = Objects.nonNull(claims.product()) && ProductVariant.isVisionVariant(claims.product().variant());
		// Integer.valueOf(...).equals treats a null licenseTypeId as not read-only instead of
		// failing on unboxing.
		boolean readOnly = Objects.nonNull(license)
			&& Integer.valueOf(LicenseInfoConstants.READ_ONLY_LICENSE_TYPE_ID).equals(license.licenseTypeId());
		// A missing modules claim means no module is enabled.
		Map<String, Boolean> modules = Objects.nonNull(claims.modules()) ? claims.modules() : Map.of();
		setLicenseStateAndNotify(visionLicensed, readOnly, modules);
		log.info("License loaded: variant={}, enabled modules={}",
			Objects.nonNull(claims.product()) ? claims.product().variant() : "null",
			modules.keySet());
	}

}
