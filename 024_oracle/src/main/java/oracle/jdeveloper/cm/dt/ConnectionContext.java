package oracle.jdeveloper.cm.dt;

import oracle.ide.Context;

/**
 * Keeps the connection node as a property of an IDE context. A null context is ignored on set and
 * yields null on get.
 */
public final class ConnectionContext 
{
    final private static String CONNECTION_NODE = 
        "ConnectionContext.CONNECTION_NODE";

    public static ConnectionNode getConnectionNode(Context context)
    {
        return (context != null) ? 
            (ConnectionNode)context.getProperty(CONNECTION_NODE) : null;
    }

    /**
     * Associates the ConnectionNode with the given context.
     * @param context the context.
     * @param connectionNode the ConnectionNode to store.
     */
    public static void setConnectionNode(Context context, 
                                         ConnectionNode connectionNode)
    {
        if (context != null)
        {
            context.setProperty(CONNECTION_NODE, connectionNode);
        }
    }
}
