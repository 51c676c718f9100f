// STAND-IN: the Spring Boot 3 interface that jasypt-spring-boot 4.0.4 (its newest release) still
// implements. Spring Boot 4 moved it to org.springframework.boot.EnvironmentPostProcessor, so
// without this type @EnableEncryptableProperties fails at start with NoClassDefFoundError.
package org.springframework.boot.env;

import org.springframework.boot.SpringApplication;
import org.springframework.core.env.ConfigurableEnvironment;

@FunctionalInterface
public interface EnvironmentPostProcessor {

    void postProcessEnvironment(ConfigurableEnvironment environment, SpringApplication application);
}
