/*
 * Pins the accepted and rejected inputs of ValidUtils for the form fields. Each pair sits on one
 * boundary: length, leading digit, stray characters, check character or null.
 */
package com.pelvofen.valid;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** What the forms accept: phone, password, id card, email, medical card. */
public class ValidUtilsTest {

	@Test
	public void phoneNumber() {
		assertTrue(ValidUtils.isValidPhoneNumber("13812345678"));
		// Ten digits, a leading 2 and a trailing letter are each rejected, and null is rejected
		// rather than throwing.
		assertFalse(ValidUtils.isValidPhoneNumber("1381234567"));
		assertFalse(ValidUtils.isValidPhoneNumber("23812345678"));
		assertFalse(ValidUtils.isValidPhoneNumber("1381234567a"));
		assertFalse(ValidUtils.isValidPhoneNumber((String) null));
	}

	@Test
	public void passwordAndConfirmation() {
		assertTrue(ValidUtils.isValidPassword("abc123"));
		// Five and seventeen characters fall outside the accepted length, and a space is refused.
		// isSame is false for two nulls.
		assertFalse(ValidUtils.isValidPassword("abc12"));
		assertFalse(ValidUtils.isValidPassword("abc 123"));
		assertFalse(ValidUtils.isValidPassword("12345678901234567"));
		assertTrue(ValidUtils.isSame("abc123", "abc123"));
		assertFalse(ValidUtils.isSame("abc123", "abc124"));
		assertFalse(ValidUtils.isSame(null, null));
	}

	@Test
	public void idCardWithCheckCharacter() {
		// The 18-character id is tested against its check character, accepted in either case of X,
		// and the same body ending in 1 fails. The 15-character form passes, but 14 characters do
		// not.
		assertTrue(ValidUtils.isValidIdCard("11010519491231002X"));
		assertTrue(ValidUtils.isValidIdCard("11010519491231002x"));
		assertFalse(ValidUtils.isValidIdCard("110105194912310021"));
		assertTrue(ValidUtils.isValidIdCard("110105491231002"));
		assertFalse(ValidUtils.isValidIdCard("11010549123100"));
	}

	@Test
	public void emailAndMedicalCard() {
		assertTrue(ValidUtils.isValidEmail("a.b@hospital.cn"));
		assertFalse(ValidUtils.isValidEmail("a.b@hospital"));
		assertTrue(ValidUtils.isValidYongKangMediCard("A1234567"));
		// A space or a length of three is refused.
		assertFalse(ValidUtils.isValidYongKangMediCard("12 34567"));
		assertFalse(ValidUtils.isValidYongKangMediCard("123"));
	}
}
