/*
 * Login request body; @NotBlank rejects null, empty or whitespace-only values when validated.
 */
package de.torrono.blineserver.web.auth.dto;

import jakarta.validation.constraints.NotBlank;

public record LoginRequest(@NotBlank String username, @NotBlank String password) {
}
