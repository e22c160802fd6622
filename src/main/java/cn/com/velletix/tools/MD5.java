/*
 * Hashes the UTF-8 bytes of a string with MD5.
 */
package cn.com.velletix.tools;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5 {

	/**
	 * UTF-8 字节的 MD5, 32 位小写十六进制
	 */
	public static String getEncoderByMd5(String str) throws NoSuchAlgorithmException,
			UnsupportedEncodingException {
		MessageDigest md5 = MessageDigest.getInstance("MD5");
		byte[] digest = md5.digest(str.getBytes("UTF-8"));
		StringBuilder builder = new StringBuilder();
		for (byte b : digest) {
			// OR-ing 0x100 forces three hex digits, so substring(1) keeps a leading zero: byte
			// 0x0a gives "10a", then "0a".
			builder.append(Integer.toHexString((b & 0xff) | 0x100).substring(1));
		}
		return builder.toString();
	}
}
