package oracle.toplink.uitools.filter;

/**
 * Matches an item by the string its ObjectToStringAdaptable returns, not by toString(), using the
 * wildcard rules of StringMatcher.
 */
public class ObjectFilteredByString extends StringMatcher {
    /** The adaptable used to convert objects to strings for comparison. */
    private ObjectToStringAdaptable objectToStringAdaptable;

    /**
     * Creates a matcher with MATCH_BEGINNING and IGNORE_CASE set true
     */
    public ObjectFilteredByString() {
    }

    /**
     * Creates a matcher with the matchType specified and IGNORE_CASE set true
     */
    public ObjectFilteredByString(String matchType) {
        super(matchType);
    }

    /**
     * Creates a matcher with the matchType and ignoreCase specified
     */
    public ObjectFilteredByString(String matchType, boolean ignoreCase) {
        super(matchType, ignoreCase);
    }

    /**
     * Create an Matcher for the supplied Adaptable
     * ObjectToStringAdaptable.
     * @param newObjectToStringAdaptable an ObjectToStringAdaptable used to convert objects
     * to their string representation.
     */
    public ObjectFilteredByString(ObjectToStringAdaptable newObjectToStringAdaptable) {
        // The implicit super() gives MATCH_BEGINNING with ignoreCase true. The other constructors
        // leave the adaptable null, so it must be set before any non-null item is checked.
        this.setObjectToStringAdaptable(newObjectToStringAdaptable);
    }

    /**
     * INTERNAL: Return the ObjectToStringAdaptable.
     */
    public ObjectToStringAdaptable getObjectToStringAdaptable() {
        return this.objectToStringAdaptable;
    }

    /**
     * Check if the object meets the criteria for this filter.
     * @param item the object to check
     * @return true iff the object meets the criteria for this filter.
     */
    public boolean meetsCriteria(Object item) {
        String stringToMatch;
        // A null item is never converted and reaches the matcher as null, which always matches. A
        // non-null item with no adaptable set throws a NullPointerException.
        if(item != null) {
            stringToMatch = this.getObjectToStringAdaptable().convertToString(item);
        } else {
            stringToMatch = null;
        }
        // The converted string is matched as it is, since toString on a String returns the string
        // itself.
        return super.meetsCriteria(stringToMatch);
    }

    /**
     * INTERNAL: Set the ObjectToStringAdaptable.
     * @param newObjectToStringAdaptable an ObjectToStringAdaptable used to convert objects
     * to their string representation.
     */
    public void setObjectToStringAdaptable(ObjectToStringAdaptable newObjectToStringAdaptable) {
        this.objectToStringAdaptable = newObjectToStringAdaptable;
    }
}
