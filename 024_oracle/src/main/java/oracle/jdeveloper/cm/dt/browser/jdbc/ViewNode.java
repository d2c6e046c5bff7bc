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
}
