/*
 * Sets up stateless security for the servlet web application. One filter chain requires
 * authentication for every request outside the public patterns, and custom handlers write the JSON
 * error responses. A login AuthenticationManager loads users through FirebirdUserDetailsService
 * and checks their passwords with GdiCryptPasswordEncoder. The three custom filters run only
 * inside that chain, because their servlet registrations are switched off so the container does
 * not also run them.
 */
package de.torrono.blineserver.security.config;

import de.torrono.blineserver.license.filter.LicenseEnforcementFilter;
import de.torrono.blineserver.schema.filter.SchemaGuardFilter;
import de.torrono.blineserver.security.SecurityConstants;
import de.torrono.blineserver.security.encoder.GdiCryptPasswordEncoder;
import de.torrono.blineserver.security.filter.JwtAuthenticationFilter;
import de.torrono.blineserver.security.problem.ProblemDetailAccessDeniedHandler;
import de.torrono.blineserver.security.problem.ProblemDetailAuthEntryPoint;
import de.torrono.blineserver.security.service.FirebirdUserDetailsService;

import io.swagger.v3.oas.annotations.enums.SecuritySchemeType;
import io.swagger.v3.oas.annotations.security.SecurityScheme;

import jakarta.servlet.Filter;

import org.springframework.boot.autoconfigure.condition.ConditionalOnWebApplication;
import org.springframework.boot.web.servlet.FilterRegistrationBean;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.security.authentication.AuthenticationManager;
import org.springframework.security.authentication.ProviderManager;
import org.springframework.security.authentication.dao.DaoAuthenticationProvider;
import org.springframework.security.config.annotation.method.configuration.EnableMethodSecurity;
import org.springframework.security.config.annotation.web.builders.HttpSecurity;
import org.springframework.security.config.annotation.web.configurers.AbstractHttpConfigurer;
import org.springframework.security.config.http.SessionCreationPolicy;
import org.springframework.security.crypto.password.PasswordEncoder;
import org.springframework.security.web.SecurityFilterChain;
import org.springframework.security.web.authentication.UsernamePasswordAuthenticationFilter;

/**
 * proxyBeanMethods is off because no bean method here calls another; each dependency arrives as a
 * parameter.
 */
@Configuration(proxyBeanMethods = false)
@EnableMethodSecurity
// The scheme that the controllers' @SecurityRequirement(name = "bearerAuth") refers to.
@SecurityScheme(name = "bearerAuth", type = SecuritySchemeType.HTTP, scheme = "bearer", bearerFormat = "JWT",
        description = "JWT aus POST /api/auth/login")
@ConditionalOnWebApplication(type = ConditionalOnWebApplication.Type.SERVLET)
public class SecurityConfig {

    @Bean
    public SecurityFilterChain securityFilterChain(HttpSecurity http, JwtAuthenticationFilter jwtFilter,
            LicenseEnforcementFilter licenseFilter, SchemaGuardFilter schemaGuardFilter,
            ProblemDetailAuthEntryPoint authEntryPoint,
            ProblemDetailAccessDeniedHandler accessDeniedHandler) throws Exception {
        http
                .authorizeHttpRequests(auth -> auth.requestMatchers(SecurityConstants.PUBLIC_ANT_PATTERNS).permitAll()
                        .anyRequest().authenticated())
                .addFilterBefore(jwtFilter, UsernamePasswordAuthenticationFilter.class)
                .addFilterBefore(licenseFilter, JwtAuthenticationFilter.class)
                .addFilterBefore(schemaGuardFilter, LicenseEnforcementFilter.class)
                .exceptionHandling(ex -> ex
                        .authenticationEntryPoint(authEntryPoint)
                        .accessDeniedHandler(accessDeniedHandler))
                .sessionManagement(session -> session.sessionCreationPolicy(SessionCreationPolicy.STATELESS))
                .csrf(AbstractHttpConfigurer::disable);
        return http.build();
    }

    @Bean
    public PasswordEncoder passwordEncoder() {
        return new GdiCryptPasswordEncoder();
    }

    /**
     * Used by AuthController for the login: the users come from the configured Firebird table and
     * their stored passwords are GDICrypt-encoded.
     */
    @Bean
    public AuthenticationManager authenticationManager(FirebirdUserDetailsService userDetailsService,
            PasswordEncoder passwordEncoder) {
        // The provider loads the user by name, then calls passwordEncoder.matches with the
        // submitted password and the stored value.
        var provider = new DaoAuthenticationProvider(userDetailsService);
        provider.setPasswordEncoder(passwordEncoder);
        return new ProviderManager(provider);
    }

    @Bean
    public FilterRegistrationBean<JwtAuthenticationFilter> jwtFilterRegistration(JwtAuthenticationFilter jwtFilter) {
        return SecurityConfig.disabledRegistration(jwtFilter);
    }

    @Bean
    public FilterRegistrationBean<LicenseEnforcementFilter> licenseFilterRegistration(
            LicenseEnforcementFilter licenseFilter) {
        return SecurityConfig.disabledRegistration(licenseFilter);
    }

    @Bean
    public FilterRegistrationBean<SchemaGuardFilter> schemaGuardFilterRegistration(SchemaGuardFilter schemaGuardFilter) {
        return SecurityConfig.disabledRegistration(schemaGuardFilter);
    }

    /**
     * Spring Boot registers every Filter bean with the servlet container by default. A disabled
     * registration stops that, so each filter runs once, from the security chain only.
     */
    private static <F extends Filter> FilterRegistrationBean<F> disabledRegistration(F filter) {
        var registration = new FilterRegistrationBean<>(filter);
        registration.setEnabled(false);
        return registration;
    }
}
