package oracle.jdevimpl.webdav.model;

import java.awt.Frame;
import java.util.List;

/**
 * This interface is to be implemented by NavigatorContext classes 
 * that provide access to WebDAV model objects
 */
public interface WebDAVNavigatorContext
{
    public WebDAVModel getModel();
    
    /**
     * Returns a raw List, so callers cast each element themselves.
     */
    public List getSelectedObjects();
        
    public Frame getParentFrame();
}
