/*
 * Event whose source is the WebDAV connection it reports on; getConnection can cast the source
 * back because the constructor only accepts a connection.
 */
package oracle.jdevimpl.webdav.model.event;

import java.util.EventObject;

import oracle.jdevimpl.webdav.model.WebDAVConnection;

public class WebDAVConnectionEvent extends EventObject 
{

    public WebDAVConnectionEvent(WebDAVConnection connection) 
    {
        super(connection);
    }

    public WebDAVConnection getConnection() 
    {
        return (WebDAVConnection) getSource();
    }
}
