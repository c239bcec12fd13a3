package MelnoVio;

public class L10nConstants {

	/**
	 * Holds lookup keys, not display text.
	 */
	public class keys {

		// Message identifiers; commands are prefixed with CMD_

		/** The name of the application*/
		public static final String APP_NAME="FlappyJump";

		/** Message with string "Exit". */
		public static final String EXIT = "CMD_EXIT";


		/**
		 * Each rate key's value is its own name.
		 */
		public static final String RATE_ME_TITLE = "RATE_ME_TITLE";
		public static final String RATE_ME_MESSAGE = "RATE_ME_MESSAGE";
		public static final String RATE_ME_NOW = "RATE_ME_NOW";
		public static final String RATE_ME_LATER = "RATE_ME_LATER";
		public static final String RATE_ME_CANCEL = "RATE_ME_CANCEL";
		public static final String RATE_ERROR_TITLE = "RATE_ERROR_TITLE";
		public static final String RATE_ERROR_MESSAGE = "RATE_ERROR_MESSAGE";

		public static final String TEST	= "CMD_TEST";

		// example keys
		public static final String EXAMPLE_LABEL = "LABEL";
		public static final String EXAMPLE_CONTENT = "CONTENT";
	}
}
