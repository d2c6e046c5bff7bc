package oracle.jdeveloper.cm.dt.browser.jdbc;

/**
 * A Java class, source or resource stored in the database, as listed by its Java folder.
 */
public class JavaObjectNode extends OCBBaseNode
{
    public JavaObjectNode()
    {
        super();
    }
}
