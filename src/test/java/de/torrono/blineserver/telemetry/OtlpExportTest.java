/*
 * Starts the whole Spring Boot application with OTLP metric export pointed at a JDK HttpServer on
 * a random loopback port, then waits up to 30 s for the first push. The static initializer must
 * start the receiver before the DynamicPropertySource method runs, because the export URL reads
 * its port. Each POST to /v1/metrics is queued in RECEIVED with its Authorization header and body,
 * and the test takes the first one.
 */
package de.torrono.blineserver.telemetry;

import static org.assertj.core.api.Assertions.assertThat;

import de.torrono.core.crypt.GDICryptUtils;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;

/**
 * The running program pushes its metrics to an OTLP receiver on this machine, with the Basic
 * credentials of bline.telemetry.auth.standard.*, the password given as ENC(...).
 */
@SpringBootTest
class OtlpExportTest {

    /**
     * One captured push: the raw Authorization header and the body as text.
     */
    record Received(String authorization, String body) {
    }

    static final LinkedBlockingQueue<Received> RECEIVED = new LinkedBlockingQueue<>();
    static final HttpServer RECEIVER;

    static {
        try {
            // Port 0 lets the system pick a free port. Backlog 0 keeps the system default.
            RECEIVER = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        RECEIVER.createContext("/v1/metrics", exchange -> {
            byte[] body = exchange.getRequestBody().readAllBytes();
            RECEIVED.add(new Received(exchange.getRequestHeaders().getFirst("Authorization"),
                    new String(body, StandardCharsets.ISO_8859_1)));
            // The length -1 sends a 200 with no response body.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        RECEIVER.start();
    }

    @DynamicPropertySource
    static void exportToTheReceiver(DynamicPropertyRegistry registry) {
        registry.add("management.otlp.metrics.export.url",
                () -> "http://127.0.0.1:" + RECEIVER.getAddress().getPort() + "/v1/metrics");
        // A one-second step makes the first export arrive well within the 30 s poll.
        registry.add("management.otlp.metrics.export.step", () -> "1s");
        registry.add("bline.telemetry.auth.standard.username", () -> "otel");
        // The password is encrypted with GDICryptUtils and wrapped in ENC(...). The header
        // expected below uses the plain text, so the test passes only if the application decrypts
        // the value.
        registry.add("bline.telemetry.auth.standard.password", () -> "ENC(" + encrypt("geheim") + ")");
    }

    private static String encrypt(String text) {
        try {
            return GDICryptUtils.encrypt(text);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @AfterAll
    static void stopReceiver() {
        RECEIVER.stop(0);
    }

    @Test
    void metricsArePushedWithVersionAndBasicAuth() throws Exception {
        Received received = RECEIVED.poll(30, TimeUnit.SECONDS);

        assertThat(received).isNotNull();
        assertThat(received.authorization())
                .isEqualTo("Basic " + Base64.getEncoder().encodeToString("otel:geheim".getBytes(StandardCharsets.UTF_8)));
        // The body must carry the service.version attribute, the version text and the service
        // name.
        assertThat(received.body()).contains("service.version").contains("1.0.0").contains("blineserver");
    }
}
