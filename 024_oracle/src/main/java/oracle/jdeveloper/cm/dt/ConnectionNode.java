package oracle.jdeveloper.cm.dt;

import java.io.IOException;
import java.net.URL;

import oracle.ide.model.Node;
import oracle.jdeveloper.cm.ConnectionDescriptor;

/**
 * A named connection in the connection navigator: its URL is the bare connection name under
 * jdev.cm, and it carries the connection's descriptor.
 */
public class ConnectionNode extends Node
{
    private ConnectionDescriptor _desc;

    public ConnectionNode()
    {
        super();
    }

    public ConnectionNode(URL url)
    {
        super(url);
    }

    public void setConnectionDescriptor(ConnectionDescriptor desc) throws IOException
    {
        _desc = desc;
    }

    public ConnectionDescriptor getConnectionDescriptor()
    {
        return _desc;
    }

    public String getConnectionName()
    {
        return CmUtil.getConnName(getURL());
    }

    public String getShortLabel()
    {
        return getConnectionName();
    }
}
