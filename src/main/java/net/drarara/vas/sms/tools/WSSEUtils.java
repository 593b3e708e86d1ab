/*
 * Builds and checks MD5 password digests over password, nonce and timestamp, and generates random
 * alphanumeric nonces.
 */
package net.drarara.vas.sms.tools;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Random;

import org.apache.commons.codec.binary.Hex;
import org.apache.commons.lang3.StringUtils;

public class WSSEUtils {

	public final static CharSequence RADOM_DIC = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";

	public static String createPasswordDigest(String password, String nonce, Long timestamp) {
		try {
			MessageDigest md5 = MessageDigest.getInstance("MD5");
			// Hashes the plain concatenation as lowercase hex: for password "p", nonce "ab" and
			// timestamp 123 the input is "pab123". Bytes come from the platform default charset.
			return new String(Hex.encodeHex(md5.digest((password + nonce + timestamp).getBytes())));
		} catch (NoSuchAlgorithmException e) {
			throw new RuntimeException(e);
		}
	}

	public static String radomNonce(int length) {
		Random random = new SecureRandom();
		StringBuffer nonce = new StringBuffer();
		for (int i = 0; i < length; i++) {
			// Each character is drawn from the 62 dictionary characters; a length of zero or less
			// yields an empty string.
			nonce.append(RADOM_DIC.charAt(random.nextInt(RADOM_DIC.length())));
		}
		return nonce.toString();
	}

	public static boolean isPasswordValid(String password, String nonce, Long timestamp, String passwordDigest) {
		// Recomputes the digest and compares case-sensitively; a null digest never matches.
		return StringUtils.equals(passwordDigest, createPasswordDigest(password, nonce, timestamp));
	}

	public final static void main(String[] args) {
		System.out.println(radomNonce(8));
		System.out.println(radomNonce(16));
		System.out.println(radomNonce(18));
		System.out.println(radomNonce(32));
	}
}
