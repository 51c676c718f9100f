package de.torrono.blineserver.license.model;

/**
 * Account descriptor embedded in the GDI license JWT.
 *
 * @param typeId numeric account type identifier
 */
public record AccountInfo(Integer typeId) {
}
