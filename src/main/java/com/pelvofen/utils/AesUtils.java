/*
 * Turns a text into hex ciphertext under a text key and back again. Both directions build their
 * cipher through cipher(), which derives the key and the iv from a SHA-256 of the key text, and
 * hex is the only form the ciphertext takes outside this class. Any failure on either side,
 * including a wrong key or a malformed hex string, is caught and becomes null.
 */
package com.pelvofen.utils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES (CBC, PKCS5) of a text under a text key, written as hex. The 128-bit key and the iv are
 * taken from the key's digest, so the same key and value always give the same result.
 * A value that cannot be decrypted gives null.
 */
public final class AesUtils {

	private static final Charset UTF8 = Charset.forName("UTF-8");

	private AesUtils() {
	}

	/**
	 * Encrypts value with key (e.g. the saved password under the user name).
	 */
	public static String encrypt(String key, String value) {
		// A null key or value gives null at once, before any digest is taken.
		if (key == null || value == null) return null;
		try {
			byte[] out = cipher(Cipher.ENCRYPT_MODE, key).doFinal(value.getBytes(UTF8));
			return toHex(out);
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Reverses {@link #encrypt(String, String)} with the same key.
	 */
	public static String decryptValue(String key, String value) {
		if (key == null || value == null) return null;
		try {
			byte[] out = cipher(Cipher.DECRYPT_MODE, key).doFinal(fromHex(value));
			return new String(out, UTF8);
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * The form in which a password goes to the server: the password encrypted under itself.
	 */
	public static String encryptPass(String pass) {
		return encrypt(pass, pass);
	}

	private static Cipher cipher(int mode, String key) throws Exception {
		// The 32-byte digest is split in two: bytes 0-15 become the AES-128 key and bytes 16-31
		// the iv, so the key text alone decides both.
		byte[] digest = MessageDigest.getInstance("SHA-256").digest(key.getBytes(UTF8));
		byte[] k = new byte[16];
		byte[] iv = new byte[16];
		System.arraycopy(digest, 0, k, 0, 16);
		System.arraycopy(digest, 16, iv, 0, 16);
		Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
		cipher.init(mode, new SecretKeySpec(k, "AES"), new IvParameterSpec(iv));
		return cipher;
	}

	private static String toHex(byte[] bytes) {
		StringBuilder sb = new StringBuilder(bytes.length * 2);
		for (byte b : bytes) {
			// Each byte becomes two lowercase hex digits, high nibble first; the mask drops the
			// sign, so byte -1 gives 15 and 15, written "ff".
			sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
		}
		return sb.toString();
	}

	private static byte[] fromHex(String hex) {
		// Odd length or a non-hex character throws here, and decryptValue catches it and returns
		// null.
		if (hex.length() % 2 != 0) throw new IllegalArgumentException("odd hex length");
		byte[] out = new byte[hex.length() / 2];
		for (int i = 0; i < out.length; i++) {
			int hi = Character.digit(hex.charAt(2 * i), 16);
			int lo = Character.digit(hex.charAt(2 * i + 1), 16);
			if (hi < 0 || lo < 0) throw new IllegalArgumentException("not hex");
			out[i] = (byte) ((hi << 4) | lo);
		}
		return out;
	}
}
