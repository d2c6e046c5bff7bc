package oracle.jdeveloper.cm.dt.browser.jdbc;

/**
 * A model and controller for a database view in the connection browser.
 */
public class ViewNode extends RelationNode
{
    public ViewNode()
    {
        super();
    }

    /** A view node for the view at that URL. */
    public ViewNode(java.net.URL url)
    {
        super(url);
    }
}
