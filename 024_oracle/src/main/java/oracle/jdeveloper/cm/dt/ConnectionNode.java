package oracle.jdeveloper.cm.dt;

import java.io.IOException;
import java.net.URL;

import oracle.ide.model.Node;
import oracle.jdeveloper.cm.ConnectionDescriptor;
import oracle.jdeveloper.cm.dt.browser.ConnectionBrowser;
import oracle.jdeveloper.cm.dt.browser.ConnectionBrowserFactory;

/**
 * A named connection in the connection navigator: its URL is the bare connection name under
 * jdev.cm, and it carries the connection's descriptor.
 */
public class ConnectionNode extends Node implements ConnectionBrowsable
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

    private ConnectionBrowser _browser;

    /**
     * The browser of this connection's type, created and opened on this node the first time it is
     * asked for; null when no browser is registered for the type.
     */
    public ConnectionBrowser getConnectionBrowser()
    {
        if (_browser == null)
        {
            _browser = ConnectionBrowserFactory.getInstance().getConnectionBrowser(this);
            if (_browser != null)
            {
                try
                {
                    _browser.openConnectionBrowser(this);
                }
                catch (oracle.jdeveloper.cm.CMException e)
                {
                    // not connected: no browser
                    e.printStackTrace();
                    _browser = null;
                }
            }
        }
        return _browser;
    }

    public boolean mayHaveChildren()
    {
        return true;
    }

    /** The navigator lists the browser's nodes (a database's schemas) under the connection. */
    public java.util.Iterator getChildren()
    {
        ConnectionBrowser browser = getConnectionBrowser();
        return browser != null ? browser.getChildren() : super.getChildren();
    }

    /** Whether the connection is open: its browser has been opened and not closed since. */
    public boolean isConnected()
    {
        return _browser != null;
    }

    /** Closing the node closes its browser (and so its connection). */
    protected void closeImpl() throws IOException
    {
        if (_browser != null)
        {
            _browser.closeConnectionBrowser();
            _browser = null;
        }
        super.closeImpl();
    }
}
