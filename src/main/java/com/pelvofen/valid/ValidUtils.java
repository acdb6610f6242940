/*
 * Static checks of user input, each returning false for null. Most are a single anchored regex
 * match; the id card check adds a weighted checksum on the 18-character form. The EditText
 * overloads only read the field's current text and pass it on.
 */
package com.pelvofen.valid;

import android.widget.EditText;

import java.util.regex.Pattern;

/**
 * Checks of what a user types: phone number, password, id card, email, medical card.
 */
public final class ValidUtils {

	/** Mainland mobile number: 11 digits, 1 then 3-9. */
	private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
	/** 6 to 16 letters, digits or symbols, no spaces. */
	private static final Pattern PASSWORD = Pattern.compile("^\\S{6,16}$");
	private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
	/** Id card: 15 digits, or 17 digits and a check digit or X. */
	private static final Pattern ID_CARD = Pattern.compile("^(\\d{15}|\\d{17}[\\dXx])$");
	/** Medical card: 6 to 20 letters or digits. */
	private static final Pattern MEDI_CARD = Pattern.compile("^[0-9A-Za-z]{6,20}$");
	/**
	 * One weight for each of the first 17 digits of an 18-character id card, by position.
	 */
	private static final int[] ID_WEIGHTS = { 7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2 };
	/**
	 * Indexed by the weighted sum modulo 11: remainder 0 needs '1', 2 needs 'X' and 10 needs '2'.
	 */
	private static final char[] ID_CHECKS = { '1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2' };

	private ValidUtils() {
	}

	public static boolean isValidPhoneNumber(String phone) {
		return phone != null && PHONE.matcher(phone).matches();
	}

	public static boolean isValidPhoneNumber(EditText edit) {
		return isValidPhoneNumber(edit.getText().toString());
	}

	public static boolean isValidPassword(String pass) {
		return pass != null && PASSWORD.matcher(pass).matches();
	}

	/**
	 * Both present and equal (a password and its confirmation).
	 */
	public static boolean isSame(String first, String second) {
		// A null first gives false; a null second gives false through equals.
		return first != null && first.equals(second);
	}

	/**
	 * An 18-character id card must also carry the right check character.
	 */
	public static boolean isValidIdCard(String idCard) {
		if (idCard == null || !ID_CARD.matcher(idCard).matches()) return false;
		// The 15-digit form has no check character, so the pattern alone decides it.
		if (idCard.length() == 15) return true;
		int sum = 0;
		for (int i = 0; i < 17; i++) {
			sum += (idCard.charAt(i) - '0') * ID_WEIGHTS[i];
		}
		// A lower-case x is accepted because the last character is upper-cased before it is
		// compared with ID_CHECKS.
		return Character.toUpperCase(idCard.charAt(17)) == ID_CHECKS[sum % 11];
	}

	public static boolean isValidIdCard(EditText edit) {
		return isValidIdCard(edit.getText().toString());
	}

	public static boolean isValidEmail(String email) {
		return email != null && EMAIL.matcher(email).matches();
	}

	public static boolean isValidYongKangMediCard(String card) {
		return card != null && MEDI_CARD.matcher(card).matches();
	}
}
