package oracle.jdevimpl.webdav.model;

import oracle.jdevimpl.webdav.api.URLContextMapping;
import oracle.jdevimpl.webdav.dialog.LockDialog;
import oracle.jdevimpl.webdav.dialog.UnlockDialog;
import oracle.jdevimpl.webdav.nav.node.HostConnections;

/**
 * Defines the model for WebDAV. Provides both the connection list as well as the individual
 * loadable collections.
 */
public interface WebDAVModel 
{        
    /**
     * Interface fields are implicitly public static final, so both dialogs are built once when the
     * interface initializes and then shared by every user.
     */
    public static LockDialog    LOCK    =  new LockDialog();
    public static UnlockDialog  UNLOCK  =  new UnlockDialog();
        
    //Return the list of all webdav connections.
    public WebDAVConnectionList getConnectionList();
    
    //Return the connection and hierarchy
    public HostConnections getWebDAVConnection( );
    
    //Return the URLNodes.
    public URLNodes getWebDAVLocations();
    
    public URLContextMapping getURLMapping();
}
