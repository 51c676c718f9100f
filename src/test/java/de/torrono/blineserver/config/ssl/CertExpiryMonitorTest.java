/*
 * Creates certificates with the JDK's keytool at chosen start dates and validities, points
 * server.ssl.certificate at them in a MockEnvironment, runs CertExpiryMonitor, and checks its log
 * output.
 */
package de.torrono.blineserver.config.ssl;

import static org.assertj.core.api.Assertions.assertThat;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.junit.jupiter.api.io.TempDir;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;
import org.springframework.mock.env.MockEnvironment;

@ExtendWith(OutputCaptureExtension.class)
class CertExpiryMonitorTest {

    @TempDir
    Path dir;

    /** A self-signed certificate made by the JDK's keytool, as a PEM file. */
    private String certificate(String name, String startDate, int validityDays) throws Exception {
        // keytool is taken from the running JDK's java.home, so no PATH entry is needed.
        String keytool = Path.of(System.getProperty("java.home"), "bin", "keytool").toString();
        String keystore = dir.resolve(name + ".p12").toString();
        String pem = dir.resolve(name + ".pem").toString();
        // The first command creates an EC key pair with the given start offset and validity in
        // days. The second exports the certificate in PEM text form with -rfc.
        for (var command : new String[][] {
                {keytool, "-genkeypair", "-keystore", keystore, "-storepass", "changeit", "-alias", name,
                        "-keyalg", "EC", "-dname", "CN=" + name, "-startdate", startDate, "-validity", "" + validityDays},
                {keytool, "-exportcert", "-rfc", "-keystore", keystore, "-storepass", "changeit", "-alias", name,
                        "-file", pem}}) {
            // Tool output is discarded; a non-zero exit code fails the test at once.
            assertThat(new ProcessBuilder(command).redirectErrorStream(true)
                    .redirectOutput(ProcessBuilder.Redirect.DISCARD).start().waitFor()).isZero();
        }
        return pem;
    }

    private static void check(MockEnvironment environment) {
        // run is called directly with null, with no Spring context.
        new CertExpiryMonitor(environment).run(null);
    }

    @Test
    void warnsBeforeAndAfterExpiryAndSkipsWithoutSsl(CapturedOutput output) throws Exception {
        // Without a certificate property, the monitor only reports that SSL is off.
        check(new MockEnvironment());
        assertThat(output).contains("SSL disabled");

        // The certificate started a day ago and lasts 400 days, so about 399 days remain and no
        // warning is expected. Captured output keeps growing across checks, so this negative check
        // relies on running before the warning cases.
        check(new MockEnvironment().withProperty("server.ssl.certificate", certificate("valid", "-1d", 400)));
        assertThat(output).doesNotContain("renew soon").doesNotContain("EXPIRED");

        // Start −1 day plus 11 days puts the end about 10 days ahead, minus the seconds already
        // used; the expected text counts 9 days.
        check(new MockEnvironment().withProperty("server.ssl.certificate", certificate("soon", "-1d", 11)));
        assertThat(output).contains("SSL certificate expires in 9 day(s)");

        // Start −40 days plus 10 days puts the end 30 days in the past.
        check(new MockEnvironment().withProperty("server.ssl.certificate", certificate("expired", "-40d", 10)));
        assertThat(output).contains("SSL certificate has EXPIRED 30 day(s) ago");
    }
}
