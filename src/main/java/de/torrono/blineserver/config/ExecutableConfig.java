/*
 * Binds bline.server.executablePath and bline.server.configFile, with built-in defaults;
 * configFile is a relative path that BLineConfig resolves against the current directory.
 */
package de.torrono.blineserver.config;

import jakarta.validation.constraints.NotNull;

import lombok.Data;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;
import org.springframework.validation.annotation.Validated;

@ConfigurationProperties(prefix = "bline.server")
@Component
@Validated
@Data
public class ExecutableConfig {
    @NotNull
    private String executablePath = "BLine.exe";

    @NotNull
    private String configFile = "BLineServer/BLine.cfg";
}
