package MelnoVio;

/**
 * Owner type of the localisation keys in L10nConstants$keys. It holds no members.
 */
public class L10nConstants {
}
