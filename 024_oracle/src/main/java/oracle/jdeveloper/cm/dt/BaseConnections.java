package oracle.jdeveloper.cm.dt;

import java.net.URL;

import oracle.ide.model.DefaultContainer;

/**
 * A category folder of the connection navigator (database, application server ...): it holds
 * the connection nodes of one connection class and makes a new one for a connection URL.
 */
public abstract class BaseConnections extends DefaultContainer
{
    /** A new connection node of this category at url. */
    public abstract ConnectionNode create(URL url);

    /** The connection class the category holds, e.g. CLASS_DATABASE. */
    public abstract String getConnectionClassName();

    /** The connection nodes, the saved connections loaded first (once, when a folder is first shown). */
    public java.util.Iterator getChildren()
    {
        ConnectionsProvider.getInstance().loadConnections();
        return super.getChildren();
    }
}
