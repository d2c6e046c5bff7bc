// Stand-in for the IDE's model helpers (oracle.javatools.util.ModelUtil): string checks its callers use.
package oracle.javatools.util;

public final class ModelUtil
{
    private ModelUtil()
    {
    }

    /** True for a non-null string with at least one character. */
    public static boolean hasLength(String s)
    {
        return s != null && s.length() > 0;
    }
}
