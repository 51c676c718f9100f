/*
 * Registers three Caffeine caches by name on one CaffeineCacheManager, each with a size cap and an
 * expiry counted from write. Schema metadata expires after five minutes, valid tokens after the
 * lifetime from BLineAuthConfig, and web-access checks after a TTL from BLineUserStoreConfig. The
 * class also turns on Spring caching and scheduling.
 */
package de.torrono.blineserver.config;

import com.github.benmanes.caffeine.cache.Caffeine;

import de.torrono.blineserver.security.config.BLineAuthConfig;
import de.torrono.blineserver.security.config.BLineUserStoreConfig;

import java.util.concurrent.TimeUnit;

import org.springframework.cache.CacheManager;
import org.springframework.cache.annotation.EnableCaching;
import org.springframework.cache.caffeine.CaffeineCacheManager;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.scheduling.annotation.EnableScheduling;

@Configuration
@EnableCaching
@EnableScheduling
public class CacheConfig {

   @Bean
   public CacheManager cacheManager(BLineAuthConfig authConfig,
         BLineUserStoreConfig userStoreConfig) {
      // Both injected TTLs are read once, when this bean is built. Tying the token cache to the
      // auth expiration means a cached token entry is gone no later than the configured token
      // lifetime after it was written.
      CaffeineCacheManager cacheManager = new CaffeineCacheManager();

      // Configure the cache for schema metadata
      cacheManager.registerCustomCache(
            "schemaCache",
            Caffeine.newBuilder()
                  // Cache up to 100 entries (database schemas)
                  .maximumSize(100)
                  // Expire entries after 5 minutes
                  .expireAfterWrite(5, TimeUnit.MINUTES)
                  .build()
      );

      // Configure the cache for valid JWT tokens
      cacheManager.registerCustomCache(
            "validTokenCache",
            Caffeine.newBuilder()
                  .maximumSize(10000) // Cache up to 10,000 valid tokens
                  .expireAfterWrite(authConfig.getExpirationSeconds(), TimeUnit.SECONDS)
                  .build()
      );

      // Configure the cache for webAccess checks
      cacheManager.registerCustomCache(
            "webAccessCache",
            Caffeine.newBuilder()
                  .maximumSize(1000)
                  .expireAfterWrite(userStoreConfig.getWebAccessCacheTtlSeconds(), TimeUnit.SECONDS)
                  .build()
      );

      return cacheManager;
   }
}
