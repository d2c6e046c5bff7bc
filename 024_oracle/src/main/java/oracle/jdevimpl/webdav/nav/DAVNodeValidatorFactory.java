/*
 * Supplies cached validators that decide whether an IDE element qualifies for a WebDAV action:
 * download, upload, lock, unlock, or presence in the open workspaces. Each getter creates its
 * validator on the first call and returns that same object afterwards. The inner validators
 * inspect the element's URL or type; the file variants run an extra folder rejection on top of
 * their parent's shared check. Lock and unlock checks ask the shared version service from
 * WebDAVServiceFactory whether the URL is locked.
 */
package oracle.jdevimpl.webdav.nav;

import java.net.URL;
import java.util.Iterator;

import oracle.ide.Ide;
import oracle.ide.composite.CompositeFileElementRegistry;
import oracle.ide.model.Element;
import oracle.ide.model.Folder;
import oracle.ide.model.Locatable;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.model.Workspaces;
import oracle.ide.net.URLFileSystem;
import oracle.jdevimpl.webdav.ElementValidator;
import oracle.jdevimpl.webdav.HostUtil;
import oracle.jdevimpl.webdav.error.JDevWebDAVException;
import oracle.jdevimpl.webdav.model.WebDAVServiceFactory;
import oracle.jdevimpl.webdav.model.WebDAVVersion;
import oracle.jdevimpl.webdav.nav.node.WebDAVFolderNode;

public class DAVNodeValidatorFactory extends NavNodeValidatorFactory 
{
    /**
     * Compared case-insensitively with URL.getProtocol, so "FILE" or "File" also counts as a local
     * file.
     */
    private static final String FILEPROTOCOL = "file";
    
    /**
     * Validator cache: each field stays null until its getter first runs, and no method here
     * resets it.
     */
    private static ElementValidator m_UploadInstance = null;  
    private static ElementValidator m_UploadFileInstance = null; 
    private static ElementValidator m_WorkspaceInstance = null;   
    private static ElementValidator m_DownloadInstance = null;
    private static ElementValidator m_DownloadFileInstance = null; 
    private static ElementValidator m_UnLockFileInstance = null; 
    private static ElementValidator m_UnLockInstance = null; 
    private static ElementValidator m_LockFileInstance = null;
    private static ElementValidator m_LockInstance = null; 
    /**
     * Constructor for DAVNodeValidatorFactory.
     */
    public DAVNodeValidatorFactory() 
    {
        super();
    }
    
    /**
     * Lazy creation: the first call stores the new validator, and every later call returns that
     * stored object.
     */
    static public ElementValidator getDownloadFileInstance()
    {
        if (m_DownloadFileInstance == null)
            m_DownloadFileInstance= new DAVDownloadFileValidator();
        return m_DownloadFileInstance;    
    }
     
     static public ElementValidator getDownloadInstance()
    {
        if (m_DownloadInstance == null)
            m_DownloadInstance= new DAVDownloadValidator();
        return m_DownloadInstance;    
    }
       
    static public ElementValidator getLockFileInstance()
    {
        if (m_LockFileInstance == null)
            m_LockFileInstance= new LockFileValidator();
        return m_LockFileInstance;    
    }

    static public ElementValidator getLockInstance()
    {
        if (m_LockInstance == null)
            m_LockInstance = new LockValidator();
        return m_LockInstance;    
    }    
    
    
    static public ElementValidator getUnLockFileInstance()
    {
        if (m_UnLockFileInstance == null)
            m_UnLockFileInstance= new UnLockFileValidator();
        return m_UnLockFileInstance;    
    }
     
     static public ElementValidator getUnLockInstance()
    {
        if (m_UnLockInstance == null)
            m_UnLockInstance= new UnLockValidator();
        return m_UnLockInstance;    
    }
       
    
    static public ElementValidator getUpLoadFileInstance() 
    {
        if (m_UploadFileInstance == null) 
            m_UploadFileInstance = new DAVUploadFileValidator();
        
        return m_UploadFileInstance;        
    }
 
    static public ElementValidator getUpLoadInstance() 
    {
        if (m_UploadInstance == null) 
            m_UploadInstance = new DAVUploadValidator();
              
        return m_UploadInstance;        
    }
    
    static public ElementValidator getWorkspaceInstance() 
    {
        if (m_WorkspaceInstance == null) 
            m_WorkspaceInstance = new DAVWorkspaceValidator();
        
        return m_WorkspaceInstance;        
    }
 
    static private class DAVDownloadFileValidator extends DAVDownloadValidator 
    {
        /**
         * Runs the host-URL check first, then rejects URLs that URLFileSystem reports as directory
         * paths, so only remote files pass.
         */
        public boolean isValid(Locatable loc) throws JDevWebDAVException 
        {
            if (super.isValid(loc))  
                //must not be a folder
                 return !URLFileSystem.isDirectoryPath(loc.getURL());
            else return false;
        }
    }   
        
    static private class DAVDownloadValidator implements ElementValidator 
    {
        public boolean isValid(Locatable node) throws JDevWebDAVException 
        {                                
            // Accepts any element whose URL HostUtil recognises as a host URL; folders and files
            // alike pass.
            return HostUtil.isHostURL(node.getURL());
        }
    }
       
    static private class DAVUploadFileValidator implements ElementValidator 
    {
        public boolean isValid(Locatable node) throws JDevWebDAVException 
        {
            URL loc  = node.getURL();
            // A null URL is rejected before the protocol check, so getProtocol is never called on
            // null.
            if (loc == null) return false;
            if (FILEPROTOCOL.equalsIgnoreCase(loc.getProtocol())) {
               //must not be a folder!
               return !URLFileSystem.isDirectoryPath(loc);
            } else {
                // Any protocol other than file, for example http, is rejected.
                return false;
            }
        }
    }

    static private class DAVUploadValidator extends DAVUploadFileValidator 
    {
        public boolean isValid(Locatable node) throws JDevWebDAVException         
        {            
            // Elements that HostUtil reports as using http are rejected first, including folders,
            // so a remote folder never qualifies.
            if (HostUtil.elementUseHttp(node))
                return false;
      
            // Folders pass on type alone. Other elements must pass the parent check, so they need
            // a file URL that is not a directory path.
            if (node instanceof Folder) { 
                return true;
            } else if (super.isValid(node)) 
            {
            	return true;
            }                                
            
            return false;
        }
    }
       
    static private class DAVWebDAVValidator implements ElementValidator 
    {
        /**
         * Accepts only non-folder elements that HostUtil reports as using http; a folder fails
         * whatever its URL.
         */
        public boolean isValid(Locatable node) throws JDevWebDAVException 
        {                                
            if (!(node instanceof Folder) && HostUtil.elementUseHttp(node) )
                return true; 
            else
                return false;
        }
    }
      
    static private class DAVWorkspaceValidator implements ElementValidator 
    {
        /**
         * Checks run in order and stop at the first match. The workspaces object and composite
         * elements pass at once. Other elements need a known node, which must be in the open
         * active project, directly under the workspaces, or inside an open folder beneath them.
         * Anything else passes only with a file URL.
         */
        public boolean isValid(Locatable loc) throws JDevWebDAVException 
        {
            //the workspace itself is added  
            if (loc instanceof Workspaces) return true;
            
            //composite file
             if (loc instanceof Element && CompositeFileElementRegistry.isCompositeElement((Element) loc)) return true;
            
            // When NodeFactory finds no node for the URL, the element is rejected before any
            // project or workspace is consulted.
            Node node = NodeFactory.find(loc.getURL());
            if (node == null) return false;
            Project actProj = Ide.getActiveProject();
            // The active project counts only when one exists and is open.
            if (actProj != null && actProj.isOpen() && actProj.containsChild(node)) return true;
                       
			Workspaces wk = Ide.getWorkspaces();
            
            if (wk.containsChild(node))  return true;
            
            //check the children of the workspaces                
            Iterator it = wk.getChildren();
            
            if (nodeInChildren(it,node)) return true;
            
            // Last chance: an element on the file protocol passes even when no project holds it; a
            // null URL fails.
            URL loc2 = loc.getURL();
            if (loc2 == null) return false;
            return FILEPROTOCOL.equalsIgnoreCase(loc2.getProtocol());
            
        }
        
        /**
         * Depth-first search over the iterator's items. Each folder is asked directly for the
         * node; only open nodes are descended into, so contents of a closed folder are found only
         * when the folder lists the node as a direct child. Recursion depth follows folder
         * nesting.
         */
        private boolean nodeInChildren(Iterator it, Locatable node)
        {
            Object child;
            while (it.hasNext()) 
            {                
                child = it.next();
                if (child instanceof Folder)
                {
                   if (((Folder) child).containsChild((Element) node)) return true;
                   if (child instanceof Node && ((Node) child).isOpen() ) 
                   {
                       Iterator it2 = ((Folder) child).getChildren();
                       if (nodeInChildren(it2,node)) return true;
                   }
                }                
            }
             return false;
        }
       
    }
        
    static private class LockFileValidator extends LockValidator 
    {
       
        /**
         * Folder nodes of the WebDAV tree are rejected before the lock-status check, so only
         * non-folder elements reach the version service.
         */
        public boolean isValid(Locatable node) throws JDevWebDAVException 
        {
            //no folders allowed
            if (node instanceof WebDAVFolderNode ) return false;
            return super.isValid(node);
        }
    }
    
    static private class LockValidator implements ElementValidator 
    {
        public boolean isValid(Locatable node) throws JDevWebDAVException 
        {
           	// Non-host URLs are rejected without asking the version service.
           	if (!HostUtil.isHostURL(node.getURL())) return false;
           	WebDAVVersion ver = WebDAVServiceFactory.getVersionService();
           	// Accepts only host URLs that the shared version service reports as locked.
           	return ver.isLocked(node.getURL());
        }
    }
    
    static private class UnLockFileValidator extends UnLockValidator 
    {
        public boolean isValid(Locatable node) throws JDevWebDAVException 
        {
            //no folders allowed
            if (node instanceof WebDAVFolderNode) return false;
            // Same folder rejection as the lock variant, applied before the unlock check.
            return super.isValid(node);
        }
    }
    
    
    static private class UnLockValidator implements ElementValidator 
    {
        public boolean isValid(Locatable node) throws JDevWebDAVException 
        {
           if (!HostUtil.isHostURL(node.getURL())) return false;
           WebDAVVersion ver = WebDAVServiceFactory.getVersionService();
           // Opposite of the lock check: a host URL passes only when the version service reports
           // it as not locked.
           return !ver.isLocked(node.getURL());
        }
    }
}
