/*
 * Checks that AesUtils.encrypt hides the plaintext and that decryptValue gives it back only under
 * the same user name. Text that is not hex, or null, decrypts to null instead of throwing.
 */
package com.pelvofen.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/** The saved password: encrypted under the user name, read back only with that name. */
public class AesUtilsTest {

	@Test
	public void roundTripUnderTheSameKey() {
		String saved = AesUtils.encrypt("13800000000", "密码abc123");
		assertFalse(saved.contains("abc123"));
		assertEquals("密码abc123", AesUtils.decryptValue("13800000000", saved));
	}

	@Test
	public void otherKeyOrDamagedTextDoesNotGiveThePassword() {
		String saved = AesUtils.encrypt("13800000000", "abc123");
		// Only asserts that a different name does not give back the password; what it returns
		// instead is not fixed.
		assertNotEquals("abc123", AesUtils.decryptValue("13900000000", saved));
		assertNull(AesUtils.decryptValue("13800000000", "not hex"));
		assertNull(AesUtils.decryptValue("13800000000", null));
	}
}
