/*
 * Provides RC4 encryption plus conversion of binary strings to decimal, hexadecimal and octal
 * text. rc4Crypt runs the standard RC4 key schedule and keystream, so the same call both encrypts
 * and decrypts. hexDecrypt parses hex text into bytes, passes them through rc4Crypt and decodes
 * the result with the named charset. Each binary converter rejects empty or non-matching input,
 * splits at a separator from StringDecoder into integer and fraction digits, converts both sides
 * and joins them.
 */
package app.dialog;

import android.annotation.SuppressLint;
import app.text.StringDecoder;

import java.io.UnsupportedEncodingException;
import java.util.regex.Pattern;

/**
 * 加密解密算法
 */
@SuppressLint("DefaultLocale") public class CipherUtil {

	public static byte[] rc4Crypt(byte[] pszSrc, String pszKey) {
		/* Iteration counters */
		int i = 0;
		int j = 0;
		byte[] encrypt = new byte[pszSrc.length];
		byte[] baSrc = pszSrc; // Source
		byte[] baKey = pszKey.getBytes();// key
		int nCount = 256;
		/* Init state vector */;
		byte[] baSBox = new byte[nCount];
		// The state starts as the identity permutation 0 to 255 before the key shuffles it.
		for (int j2 = 0; j2 < baSBox.length; j2++) {
			baSBox[j2] = (byte) j2;
		}
		/* Get and verify key length */
		if (baKey.length == 0) {
			baSBox = null;
		} else {
			int k = 0;
			j = 0;
			for (int j2 = 0; j2 < 256; j2++) {
				// The & 0xff masks turn signed Java bytes into 0 to 255 before adding; the key
				// bytes repeat cyclically through k.
				j = (j + (baSBox[j2] & 0xff) + (baKey[k] & 0xff)) & 0xff;
				byte bak = baSBox[j2];
				baSBox[j2] = baSBox[j];
				baSBox[j] = bak;
				k = ((k + 1) % baKey.length);
			}
		}

		/* Initialize Loop Vars */ i = 0;
		j = 0;
		// Output length equals input length, and each output byte is the input byte XOR the state
		// byte at S[i]+S[j] mod 256.
		for (int j2 = 0; j2 < baSrc.length; j2++) {
			i = ((i + 1) & 0xFF);
			j = ((j + (baSBox[i] & 0xff)) & 0xFF);
			/* Swap Elements at i & j */
			byte bytTemp = baSBox[i];
			baSBox[i] = baSBox[j];
			baSBox[j] = bytTemp;
			/* Index into SBOX with sum of
			 * SBOX[i] and SBOX[j] mod 256
			 */
			int t = ((baSBox[i] & 0xff) + (baSBox[j] & 0xff)) & 0xff;
			/* Get keystream byte & eor with input byte */
			byte bytCipher = (byte) (baSrc[j2] ^ baSBox[t]);
			encrypt[j2] = bytCipher;
		}

		/* All done */
		return encrypt;
	}

	/**
	 * rc4解密
	 *
	 * @param hex   加密字符串
	 * @param secretKey   密钥
	 * @param charset 字符集
	 * @return 解密后的字符串
	 * @throws UnsupportedEncodingException e
	 */
	public static   String hexDecrypt(String hex,String secretKey,String charset) throws UnsupportedEncodingException{
		if (null != hex) {
			// An odd length is rounded up by one, so 5 characters give 3 bytes; the string is
			// extended with the StringDecoder prefix before parsing.
			int length = hex.length() % 2 == 1 ? hex.length() + 1 : hex.length();
			byte[] data = new byte[length / 2];
			int i = 0;
			int nIndex = 0;
			if(hex.length() % 2 == 1){
				hex = StringDecoder.decode("") + hex;
			}
			while (i < length) {
				// Each pair of characters is parsed as one base-16 byte, e.g. "a1" gives 0xA1,
				// which is -95 as a signed byte; a non-hex pair throws NumberFormatException.
				data[nIndex++] = (byte) Integer.parseInt(hex.substring(i, i + 2), 16);
				i += 2;
			}
			data = rc4Crypt(data, secretKey);
			return new String(data,charset);
		}else {
			return null;
		}
	}
	/**
	 * 二进制转换为十进制
	 *
	 * @param binary 二进制字符串
	 * @return 十进制字符串
	 */
	public static  String binaryToDecimal(String binary) {
		String binaryStr = binary;
		if (binaryStr.length() == 0) {
			return "";
		}
		Pattern pattern = Pattern.compile(StringDecoder.decode(""));
		if (!pattern.matcher(binaryStr).matches()) {
			return StringDecoder.decode("");
		}
		int point = binaryStr.indexOf(StringDecoder.decode(""));
		char[] beforepoint, afterpoint;

		if (point < 0) {
			beforepoint = binaryStr.toCharArray();
			afterpoint = StringDecoder.decode("").toCharArray();
		} else {
			beforepoint = binaryStr.substring(0, point).toCharArray();
			afterpoint = binaryStr.substring(point + 1, binaryStr.length()).toCharArray();
		}
		double left = 0;
		double right = 0;
		for (int i = 0; i < beforepoint.length; i++)
			left += (double) (beforepoint[i] - '0') * Math.pow((double) 2, (double) (beforepoint.length - i - 1));
		for (int i = 0; i < afterpoint.length; i++)
			right += (double) (afterpoint[i] - '0') * Math.pow(2, -i - 1);
		return String.format(StringDecoder.decode(""), left + right);
	}

	/**
	 * 二进制转换为十六进制
	 *
	 * @param binary 二进制字符串
	 * @return 十六进制字符串
	 */
	public static  String binaryToHex(String binary) {
		String binaryStr = binary;
		if (binaryStr.length() == 0) {
			return "";
		}
		Pattern pattern = Pattern.compile(StringDecoder.decode(""));
		if (!pattern.matcher(binaryStr).matches()) {
			return StringDecoder.decode("");
		}
		int point = binaryStr.indexOf(StringDecoder.decode(""));
		char[] beforepoint, afterpoint;

		if (point < 0) {
			beforepoint = binaryStr.toCharArray();
			afterpoint = StringDecoder.decode("").toCharArray();
		} else {
			beforepoint = binaryStr.substring(0, point).toCharArray();
			afterpoint = binaryStr.substring(point + 1, binaryStr.length()).toCharArray();
		}
		String left = "";
		String right = "";
		// Integer digits are grouped in fours from the right, with missing high bits counted as 0;
		// e.g. "101101" gives 1101 = 13, then 10 = 2, prepended to form "2D".
		for (int i = beforepoint.length - 1; i >= 0; i -= 4) {
			int result = beforepoint[i] - '0'
				+ ((i - 1) < 0 ? 0 : ((beforepoint[i - 1] - '0')) * 2)
				+ ((i - 2) < 0 ? 0 : ((beforepoint[i - 2] - '0')) * 4)
				+ ((i - 3) < 0 ? 0 : ((beforepoint[i - 3] - '0')) * 8);
			int num = 0;
			// 0 to 9 map to characters '0' to '9' (from 48), and 10 to 15 map to uppercase 'A' to
			// 'F' (from 65).
			if (result < 10) {
				num = result + 48;
			} else {
				num = (result - 10) + 65;
			}
			left = (char) num + left;
		}
		// Fraction digits are grouped in fours from the left, with a short last group padded by
		// zeros on the right, so "101" reads as 1010 = 10, giving "A".
		for (int i = 0; i < afterpoint.length; i += 4) {
			int result = ((afterpoint[i] - '0') * 8)
				+ (i + 1 < afterpoint.length ? ((afterpoint[i + 1] - '0') * 4) : 0)
				+ (i + 2 < afterpoint.length ? ((afterpoint[i + 2] - '0') * 2) : 0)
				+ (i + 3 < afterpoint.length ? ((afterpoint[i + 3] - '0') ) : 0);
			int num = 0;
			if (result < 10) {
				num = result + 48;
			} else {
				num = (result - 10) + 65;
			}
			right += (char) num;
		}
		return left + StringDecoder.decode("") + right;
	}

	/**
	 * 二进制转换为八进制
	 *
	 * @param binary 二进制字符串
	 * @return 八进制字符串
	 */
	public static  String binaryToOctal(String binary) {
		String binaryStr = binary;
		if (binaryStr.length() == 0) {
			return "";
		}
		Pattern pattern = Pattern.compile(StringDecoder.decode(""));
		if (!pattern.matcher(binaryStr).matches()) {
			return StringDecoder.decode("");
		}
		int point = binaryStr.indexOf(StringDecoder.decode(""));
		char[] beforepoint, afterpoint;

		if (point < 0) {
			beforepoint = binaryStr.toCharArray();
			afterpoint = StringDecoder.decode("").toCharArray();
		} else {
			beforepoint = binaryStr.substring(0, point).toCharArray();
			afterpoint = binaryStr.substring(point + 1, binaryStr.length()).toCharArray();
		}
		String left = "";
		String right = "";
		// Groups of three from the right: "1101" gives 101 = 5, then 1, forming "15".
		for (int i = beforepoint.length - 1; i >= 0; i -= 3) {
			int result = beforepoint[i] - '0'
				+ ((i - 1) < 0 ? 0 : ((beforepoint[i - 1] - '0')) * 2)
				+ ((i - 2) < 0 ? 0 : ((beforepoint[i - 2] - '0')) * 4);
			left = result + left;
		}
		// Fraction groups of three from the left are right-padded, so "11" reads as 110 = 6.
		for (int i = 0; i < afterpoint.length; i += 3) {
			int result = ((afterpoint[i] - '0') * 4)
				+ (i + 1 < afterpoint.length ? ((afterpoint[i + 1] - '0') * 2) : 0)
				+ (i + 2 < afterpoint.length ? ((afterpoint[i + 2] - '0')) : 0);
			right += result;
		}
		return left + StringDecoder.decode("") + right;
	}
}
