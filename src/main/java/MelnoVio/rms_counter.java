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
		if (data == null) {
			return "";
		}
		try {
			return new String(data, "UTF-8");
		} catch (Exception e) {
			return new String(data);
		}
	}

	public static void Set(String key, String value) {
		try {
			RecordStoreUtils.save(key, value.getBytes("UTF-8"));
		} catch (Exception e) {
			RecordStoreUtils.save(key, value.getBytes());
		}
	}
}
