package oracle.jdevimpl.webdav.model;

import java.net.URL;

/** An interface for files located in some WebDAV directory.
 */
public interface WebDAVFile extends WebDAVContext
{
    /**
     * newLocation is a full URL rather than a bare file name.
     */
    public void rename( URL newLocation );
}
