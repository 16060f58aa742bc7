/*
 * Encrypts text with AES in CBC mode under one fixed key and a fresh random IV for each call, and
 * returns the IV followed by the ciphertext as hex. Decryption splits that layout apart again, and
 * the same input encrypts differently each time.
 */
package com.zalsavia.mediaroom.socket.design.hostMsg;

import com.zalsavia.mediaroom.util.ParseUtils;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES加解密（CBC，随机IV在密文前），密文为小写十六进制；用于发送给电脑心跳服务的密码
 */
public class Cryptos {

	private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
	private static final SecretKeySpec KEY = new SecretKeySpec("mediaroomHostMsg".getBytes(StandardCharsets.UTF_8), "AES");
	private static final int IV_LENGTH = 16;

	public static String aesEncrypt(String input) {
		try {
			byte[] iv = new byte[IV_LENGTH];
			new SecureRandom().nextBytes(iv);
			Cipher cipher = Cipher.getInstance(TRANSFORMATION);
			cipher.init(Cipher.ENCRYPT_MODE, KEY, new IvParameterSpec(iv));
			byte[] encrypted = cipher.doFinal(input.getBytes(StandardCharsets.UTF_8));
			// The IV comes first, then the ciphertext: 5 bytes of input pad to one 16-byte block,
			// giving 32 bytes before hex encoding.
			byte[] out = Arrays.copyOf(iv, IV_LENGTH + encrypted.length);
			System.arraycopy(encrypted, 0, out, IV_LENGTH, encrypted.length);
			return ParseUtils.bytesToHexStringNoSpace(out, out.length);
		} catch (GeneralSecurityException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * @throws IllegalArgumentException 不是本类加密的密文
	 */
	public static String aesDecrypt(String hex) {
		try {
			byte[] in = ParseUtils.hexStringToBytes(hex);
			Cipher cipher = Cipher.getInstance(TRANSFORMATION);
			cipher.init(Cipher.DECRYPT_MODE, KEY, new IvParameterSpec(in, 0, IV_LENGTH));
			return new String(cipher.doFinal(in, IV_LENGTH, in.length - IV_LENGTH), StandardCharsets.UTF_8);
		} catch (GeneralSecurityException | RuntimeException e) {
			throw new IllegalArgumentException("无法解密：" + hex, e);
		}
	}
}
