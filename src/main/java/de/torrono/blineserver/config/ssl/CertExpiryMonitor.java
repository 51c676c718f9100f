/*
 * Checks how long the configured SSL certificate remains valid and logs a warning when it has
 * expired or expires within thirty days. The check runs once after startup through
 * ApplicationRunner and then on the scheduled triggers. All runs share checkExpiry, which reads
 * the certificate property fresh each time, so a replaced certificate is seen on the next check.
 */
package de.torrono.blineserver.config.ssl;

import de.torrono.blineserver.constants.ConfigConstants;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.cert.X509Certificate;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import lombok.RequiredArgsConstructor;
import lombok.extern.slf4j.Slf4j;

import org.springframework.boot.ApplicationArguments;
import org.springframework.boot.ApplicationRunner;
import org.springframework.boot.ssl.pem.PemContent;
import org.springframework.core.env.Environment;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.stereotype.Service;

/**
 * Logs a warning when the SSL certificate expires within {@value #EXPIRY_WARN_DAYS} days.
 * Runs at startup and every 24 hours.
 */
@Slf4j
@Service
@RequiredArgsConstructor
public class CertExpiryMonitor implements ApplicationRunner {

	private static final int EXPIRY_WARN_DAYS = 30;

	private final Environment environment;

	@Override
	public void run(ApplicationArguments args) {
		checkExpiry();
	}

	/**
	 * Both triggers are registered: the cron fires at each midnight, and the fixed delay repeats
	 * 24 hours after the previous run ends.
	 */
	@Scheduled(cron = "0 0 0 * * *")
	@Scheduled(fixedDelay = 24, timeUnit = TimeUnit.HOURS)
	public void scheduledExpiryCheck() {
		checkExpiry();
	}

	private void checkExpiry() {
		String certValue = environment.getProperty(ConfigConstants.SPRING_SSL_CERTIFICATE);
		// A missing property is treated as SSL being off, so nothing is read or logged as a
		// warning.
		if (Objects.isNull(certValue)) {
			log.info("SSL disabled — skipping cert expiry check");
			return;
		}
		try {
			// A value starting with the PEM header is taken as inline certificate text; any other
			// value is read as a UTF-8 PEM file path.
			String pemText = certValue.startsWith("-----BEGIN")
					? certValue
					: Files.readString(Path.of(certValue), StandardCharsets.UTF_8);
			PemContent pem = PemContent.of(pemText);
			List<X509Certificate> certs = pem.getCertificates();
			if (certs.isEmpty()) {
				log.warn("SSL certificate property contains no certificate blocks — cannot check expiry");
				return;
			}
			// Only the first certificate block is checked; further certificates in the chain are
			// ignored.
			X509Certificate cert = certs.getFirst();
			// DAYS.between counts whole days truncated toward zero: notAfter 36 hours ahead gives
			// 1, and 12 hours in the past gives 0, which logs "expires in 0 day(s)" rather than
			// expired.
			long daysRemaining = ChronoUnit.DAYS.between(Instant.now(), cert.getNotAfter().toInstant());
			if (daysRemaining < 0)
				log.warn("SSL certificate has EXPIRED {} day(s) ago — service may reject connections", -daysRemaining);
			else if (daysRemaining <= EXPIRY_WARN_DAYS)
				log.warn("SSL certificate expires in {} day(s) — renew soon", daysRemaining);
		} catch (Exception e) {
			// Every read or parse failure is logged and swallowed, so this check never stops
			// startup or the scheduler.
			log.warn("SSL certificate expiry check failed: {}", e.getMessage());
		}
	}

}
