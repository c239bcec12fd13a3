package MelnoVio;

import com.nokia.example.utils.RecordStoreUtils;

/**
 * Keeps short texts across runs, one record store per key.
 */
public class rms_counter {

	/**
	 * The text kept under key, "" when there is none.
	 */
	public static String Get(String key) {
		byte[] data = RecordStoreUtils.load(key);
		return data == null ? "" : new String(data);
	}

	public static void Set(String key, String value) {
		RecordStoreUtils.save(key, value.getBytes());
	}
}
