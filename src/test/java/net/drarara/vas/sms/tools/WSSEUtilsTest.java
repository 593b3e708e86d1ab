/*
 * Pins WSSEUtils: the digest for fixed inputs, the check against it, and random nonces of the
 * requested length.
 */
package net.drarara.vas.sms.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class WSSEUtilsTest {

	@Test
	public void digestIsMd5HexOfPasswordNonceAndTime() {
		// printf %s 'secretabc1000' | md5sum
		String digest = "ff7d26a96daf5c30e8db23655eb8a6e6";
		assertEquals(digest, WSSEUtils.createPasswordDigest("secret", "abc", 1000L));
		assertTrue(WSSEUtils.isPasswordValid("secret", "abc", 1000L, digest));
		// Only the password's case differs here, so the check is case-sensitive.
		assertFalse(WSSEUtils.isPasswordValid("Secret", "abc", 1000L, digest));
	}

	@Test
	public void nonceHasTheLengthAskedFromTheDictionary() {
		// Every character must be an ASCII letter or digit.
		assertTrue(WSSEUtils.radomNonce(32).matches("[0-9a-zA-Z]{32}"));
		assertEquals("", WSSEUtils.radomNonce(0));
	}
}
