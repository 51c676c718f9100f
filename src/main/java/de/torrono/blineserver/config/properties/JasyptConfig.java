/*
 * Turns on Jasypt's encryptable property support and registers GDIStringEncryptor under
 * jasyptStringEncryptor, the bean name jasypt-spring-boot uses by default for property decryption.
 */
package de.torrono.blineserver.config.properties;

import com.ulisesbocchio.jasyptspringboot.annotation.EnableEncryptableProperties;

import org.jasypt.encryption.StringEncryptor;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
@EnableEncryptableProperties
public class JasyptConfig {

    @Bean("jasyptStringEncryptor")
    public StringEncryptor jasyptStringEncryptor() {
        return new GDIStringEncryptor();
    }

}
