package de.torrono.blineserver.security.config;

import de.torrono.blineserver.license.filter.LicenseEnforcementFilter;
import de.torrono.blineserver.schema.filter.SchemaGuardFilter;
import de.torrono.blineserver.security.SecurityConstants;
import de.torrono.blineserver.security.filter.JwtAuthenticationFilter;
import de.torrono.blineserver.security.problem.ProblemDetailAccessDeniedHandler;
import de.torrono.blineserver.security.problem.ProblemDetailAuthEntryPoint;

import jakarta.servlet.Filter;

import org.springframework.boot.autoconfigure.condition.ConditionalOnWebApplication;
import org.springframework.boot.web.servlet.FilterRegistrationBean;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.security.config.annotation.method.configuration.EnableMethodSecurity;
import org.springframework.security.config.annotation.web.builders.HttpSecurity;
import org.springframework.security.config.annotation.web.configurers.AbstractHttpConfigurer;
import org.springframework.security.config.http.SessionCreationPolicy;
import org.springframework.security.web.SecurityFilterChain;
import org.springframework.security.web.authentication.UsernamePasswordAuthenticationFilter;

@Configuration(proxyBeanMethods = false)
@EnableMethodSecurity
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
    public FilterRegistrationBean<LicenseEnforcementFilter> licenseFilterRegistration(
            LicenseEnforcementFilter licenseFilter) {
        return SecurityConfig.disabledRegistration(licenseFilter);
    }

    @Bean
    public FilterRegistrationBean<SchemaGuardFilter> schemaGuardFilterRegistration(SchemaGuardFilter schemaGuardFilter) {
        return SecurityConfig.disabledRegistration(schemaGuardFilter);
    }

    private static <F extends Filter> FilterRegistrationBean<F> disabledRegistration(F filter) {
        var registration = new FilterRegistrationBean<>(filter);
        registration.setEnabled(false);
        return registration;
    }
}
