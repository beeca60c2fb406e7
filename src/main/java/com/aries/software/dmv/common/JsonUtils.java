/*
 * Converts objects to and from JSON through one shared Gson instance. Both parsing overloads print
 * any failure and return null, so a null result can mean bad input or an actual JSON null.
 */
package com.aries.software.dmv.common;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;

public final class JsonUtils {

	private static Gson sGson = new Gson();

	public static String jsonStringFromObject(Object object) {

		return sGson.toJson(object);
	}

	public static <T> T objectFromJson(InputStream in, Class<T> typeOfT) {

		JsonReader reader = null;
		T object = null;

		try {

			// The stream is always read as UTF-8, whatever the platform's default charset is.
			reader = new JsonReader(new InputStreamReader(in, "UTF-8"));
			object = sGson.fromJson(reader, typeOfT);
			// Closing the reader also closes the caller's stream, but only after a successful
			// parse.
			reader.close();
		}
		catch (UnsupportedEncodingException e1) {

			e1.printStackTrace();
		}
		catch (IOException e) {

			e.printStackTrace();
		}

		return object;
	}

	public static <T> T objectFromJson(String json, Class<T> typeOfT) {

		T object = null;

		try {

			object = sGson.fromJson(json, typeOfT);
		}
		catch (Exception ex) {

			ex.printStackTrace();
		}

		return object;
	}
}
