/*
 * Holds the product and OEM property keys, the relative license info file path, and the license
 * type ID meaning read-only.
 */
package de.torrono.blineserver.constants;

/**
 * Constants for license information configuration.
 */
public final class LicenseInfoConstants {

	private LicenseInfoConstants() {
		// Utility class - prevent instantiation
	}

	/**
	 * Property names for license information.
	 */
	public static final String PROP_PRODUKT = "Produkt";
	public static final String PROP_OEM = "OEM";

	/**
	 * Default license file name.
	 */
	public static final String DEFAULT_LICENSE_INFO_FILE = "Lizenz/license.info";

	/**
	 * GdiLicenseService marks the license read-only when the token's licenseTypeId equals this
	 * value.
	 */
	public static final int READ_ONLY_LICENSE_TYPE_ID = 4;
}
