/*
 * Turns an encoded string into bytes using a lookup table that must be installed through setTbl
 * before any decoding. The input is read in groups of up to four mapped characters, each
 * contributing six bits to a 24-bit value, and one to three bytes are emitted per group.
 * Characters whose table entry is -1 are skipped one at a time between groups.
 */
package com.aries.software.dmv.database;

import java.io.ByteArrayOutputStream;

public class Decoder {
	private static int[] tbl;

	public static byte[] decode(String data) {

		byte[] bytes = data.getBytes();

		ByteArrayOutputStream output = new ByteArrayOutputStream();

		int inputIndex = 0;

		while (inputIndex < bytes.length) {

			if (tbl[bytes[inputIndex]] != -1) {

				// The first mapped value fills bits 18 to 23. Each following character that maps
				// to a value adds its six bits lower down and raises len by one. With four valid
				// characters, len is 3 and three bytes are written; with only two, len is 1 and
				// one byte is written.
				int val = ((tbl[bytes[inputIndex]] & 0xFF) << 18);
				int len = 0;

				if (inputIndex + 1 < bytes.length) {

					if (tbl[bytes[inputIndex + 1]] != -1) {

						val |= ((tbl[bytes[inputIndex + 1]] & 0xFF) << 12);
						len++;
					}
				}
				if (inputIndex + 2 < bytes.length) {

					if (tbl[bytes[inputIndex + 2]] != -1) {

						val |= ((tbl[bytes[inputIndex + 2]] & 0xFF) << 6);
						len++;
					}
				}
				if (inputIndex + 3 < bytes.length) {

					if (tbl[bytes[inputIndex + 3]] != -1) {

						val |= ((tbl[bytes[inputIndex + 3]] & 0xFF) << 0);
						len++;
					}
				}

				while (len > 0) {

					// Takes bits 16 to 23 as the next byte, then shifts left by eight so that the
					// next byte moves into that position.
					output.write((char) ((val & 0xFF0000) >> 16));
					val <<= 8;
					len--;
				}

				// Always advances a full group of four, even if some of those characters were
				// skipped because their entry is -1.
				inputIndex += 4;
			}
			else inputIndex++;
		}

		return output.toByteArray();
	}

	public static String decodeToString(String string) {

		if (string == null) {

			return "";
		}

		// The trimmed copy is used only for the emptiness check; the untrimmed string is what gets
		// decoded.
		String decoded = string.trim();

		if (decoded.isEmpty()) {

			return "";
		}

		decoded = new String(decode(string));
		return decoded;
	}

	public static void setTbl(int[] tbl) {
		Decoder.tbl = tbl;
	}
}
