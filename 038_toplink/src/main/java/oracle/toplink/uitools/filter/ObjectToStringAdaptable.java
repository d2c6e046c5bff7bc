package oracle.toplink.uitools.filter;

/**
 * Interface used by Matchers to convert objects to their string representation.
 */
public interface ObjectToStringAdaptable {

    /**
     * Convert the input object to a String for filtering.
     */
    public String convertToString(Object item);
}
