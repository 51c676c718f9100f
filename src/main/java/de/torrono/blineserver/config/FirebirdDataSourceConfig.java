package de.torrono.blineserver.config;

import com.zaxxer.hikari.HikariConfig;
import com.zaxxer.hikari.HikariDataSource;

import javax.sql.DataSource;

import lombok.extern.slf4j.Slf4j;

import org.springframework.boot.autoconfigure.AutoConfiguration;
import org.springframework.boot.autoconfigure.condition.ConditionalOnMissingBean;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Primary;
import org.springframework.jdbc.datasource.DataSourceTransactionManager;
import org.springframework.transaction.PlatformTransactionManager;

/**
 * Wires a single shared {@link DataSource} backed by the Firebird JDBC driver and
 * HikariCP connection pool, together with a {@link PlatformTransactionManager}
 * for declarative {@code @Transactional} support.
 */
@AutoConfiguration
@Slf4j
public class FirebirdDataSourceConfig {

   /**
    * Built once from the config values present at startup. A later hot reload of the database
    * settings does not reach this pool.
    */
   @Bean
   @Primary
   @ConditionalOnMissingBean(DataSource.class)
   public DataSource dataSource(BLineConfig bLineConfig) {
      String databaseName = bLineConfig.getDatabaseName();
      // Fails startup with an explicit message instead of building a URL with no database.
      if (databaseName == null || databaseName.isBlank()) {
         throw new IllegalStateException("BLineConfig.databaseName is null or blank — check BLine.cfg contains a valid DBName entry");
      }

      int sqlDialect = bLineConfig.getDbSQLDialect();

      String normalizedDatabaseName = normalizeDatabaseName(databaseName);
      String jdbcUrl = "jdbc:firebirdsql://" + normalizedDatabaseName
            + "?encoding=WIN1252&sql_dialect=" + sqlDialect;

      log.info("Configuring Firebird DataSource: {}", jdbcUrl);

      HikariConfig config = new HikariConfig();
      config.setJdbcUrl(jdbcUrl);
      config.setUsername(bLineConfig.getDbUserName());
      config.setPassword(bLineConfig.getDbPassword());
      config.setDriverClassName("org.firebirdsql.jdbc.FBDriver");
      // RDB$DATABASE is the Firebird system table with exactly one row, so this query checks a
      // connection cheaply.
      config.setConnectionTestQuery("SELECT 1 FROM RDB$DATABASE");
      // Keep trying to obtain an initial connection for up to 30 s before failing startup.
      config.setInitializationFailTimeout(30_000L);

      return new HikariDataSource(config);
   }

    /**
     * Declares a Spring-managed {@link PlatformTransactionManager} over the shared
     * {@link DataSource} so that {@code @Transactional} annotations work.
     */
   @Bean
   public PlatformTransactionManager transactionManager(DataSource dataSource) {
      return new DataSourceTransactionManager(dataSource);
   }

   /**
    * Converts a database name from the {@code host/port:path} format into the
    * {@code host:port/path} format used in the Firebird JDBC URL.
    *
    * <p>If the input is already in the expected {@code host:port/path} form, or if it is
    * a bare path with no host/port prefix, it is returned unchanged. The port segment is
    * only rewritten when a slash appears before the first colon (i.e. the string has the
    * {@code host/port:path} shape) and the port consists of digits; otherwise the input is
    * returned as-is.
    *
    * @param databaseName the raw database spec from {@code BLine.cfg}
    * @return the normalised spec suitable for the Firebird JDBC URL
    */
   static String normalizeDatabaseName(String databaseName) {
      int hostSep = databaseName.indexOf('/');
      int portSep = databaseName.indexOf(':');
      // "srv:C:/db.fdb" stays unchanged because the first '/' comes after the first ':'.
      if (hostSep != -1 && portSep != -1 && hostSep < portSep) {
         String host = databaseName.substring(0, hostSep);
         String rest = databaseName.substring(hostSep + 1);
         // Never -1: the first ':' lies after hostSep, so rest still contains it.
         int colonSep = rest.indexOf(':');
         String port = rest.substring(0, colonSep);
         // An empty port also passes allMatch, so "srv/:x" becomes "srv:/x".
         if (port.chars().allMatch(Character::isDigit)) {
            String path = rest.substring(colonSep + 1);
            return host + ":" + port + "/" + path;
         }
      }
      return databaseName;
   }

}
