/*
 * Loads a login user for Spring Security from a table whose name and username and password columns
 * come from configuration. The matching row becomes a User with that row's username and password
 * and one fixed ROLE_USER authority.
 */
package de.torrono.blineserver.security.service;

import de.torrono.blineserver.security.config.BLineUserStoreConfig;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;

import lombok.RequiredArgsConstructor;

import org.springframework.jdbc.core.simple.JdbcClient;
import org.springframework.security.core.GrantedAuthority;
import org.springframework.security.core.authority.SimpleGrantedAuthority;
import org.springframework.security.core.userdetails.User;
import org.springframework.security.core.userdetails.UserDetails;
import org.springframework.security.core.userdetails.UserDetailsService;
import org.springframework.security.core.userdetails.UsernameNotFoundException;
import org.springframework.stereotype.Service;

@Service
@RequiredArgsConstructor
public class FirebirdUserDetailsService implements UserDetailsService {

    private final JdbcClient jdbcClient;
    private final BLineUserStoreConfig config;

    @Override
    public UserDetails loadUserByUsername(String username) throws UsernameNotFoundException {
        // Table and column names are concatenated into the SQL because identifiers cannot be bind
        // parameters; only the username value is bound.
        String sql = "SELECT "
                + config.getUsernameColumn() + ", "
                + config.getPasswordColumn()
                + " FROM " + config.getTableName()
                + " WHERE " + config.getUsernameColumn() + " = :username";

        // No row ends in UsernameNotFoundException, and more than one row makes optional() throw
        // IncorrectResultSizeDataAccessException.
        return jdbcClient.sql(sql)
                .param("username", username)
                .query((rs, rowNum) -> buildUserDetails(rs))
                .optional()
                .orElseThrow(() -> new UsernameNotFoundException("User not found: " + username));
    }

    private UserDetails buildUserDetails(ResultSet rs) throws SQLException {
        // Columns are read by label, so the configured names must match what the query returns.
        // The User gets the username as stored, not as typed.
        String storedUsername = rs.getString(config.getUsernameColumn());
        String password = rs.getString(config.getPasswordColumn());

        List<GrantedAuthority> authorities = List.of(new SimpleGrantedAuthority("ROLE_USER"));

        // User's constructor throws IllegalArgumentException for a null password or a null or
        // empty username.
        return new User(storedUsername, password, authorities);
    }
}
