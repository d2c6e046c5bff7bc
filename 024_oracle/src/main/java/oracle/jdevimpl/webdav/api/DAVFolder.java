/*
 * Models a WebDAV collection that fills its child list from the server. populateFolders lists the
 * collection's members: sub-collections become DAVFolder children with this folder as parent, and
 * other resources become IDE nodes from NodeFactory or plain DAVFile leaves. The URL-to-resource
 * pair of each member it handles is then handed to the client's URL mapping in a single call.
 * Naming and reflection failures are rethrown as JDevWebDAVException with a localized message.
 * sortList puts folders before files, each group ordered by name, and createFolder makes a server
 * subcontext and can add it as a child.
 */
package oracle.jdevimpl.webdav.api;

import java.net.URL;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

import javax.naming.Binding;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.PartialResultException;

import oracle.ide.model.DeployableTextNode;
import oracle.ide.model.Displayable;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Observer;
import oracle.ide.model.UnrecognizedTextNode;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.javatools.util.ResourcePicker;
import oracle.jdevimpl.webdav.HostUtil;
import oracle.jdevimpl.webdav.error.JDevWebDAVException;
import oracle.jdevimpl.webdav.model.WebDAVFolder;
import oracle.webdav.DAVContext;
import oracle.webdav.Resource;

/**
 * Abstraction representing a webdav folder.
 */
public class DAVFolder extends DAVContainer implements Comparable, WebDAVFolder 
{
  private static final String NLS_RES_FILE = "NLSResource";

  private static Observer s_obs = null;
  
  /** suffixes of files that get no IDE node and are shown as plain files **/
  private static String s_navExcepts[] = {".jpr", ".jws", ".upk"};
  
  private static int RES_UNKNOWN = 0;
  private static int RES_FOLDER  = 1;
  private static int RES_FILE    = 2;
  
  /**
   * Set by the code that creates this folder; stays null for a folder built only through the
   * constructor.
   */
  private WebDAVFolder m_parent;
  
  public DAVFolder(URL url)
  {
    super(url);
  }
    
  public void setParent(WebDAVFolder parent)
  {
    m_parent = parent;
  }
  
  public boolean canCreateFolder() 
  { 
    return true; 
  }
  
  public WebDAVFolder getParent() 
  { 
    return m_parent; 
  }
  
  // Comparable API
  public int compareTo(Object o)
  {
    // Throws ClassCastException when o is not a DAVFolder; names are compared case-sensitively.
    DAVFolder otherFolder = (DAVFolder)o;
    return this.getName().compareTo(otherFolder.getName());
  }
    
  public WebDAVFolder createFolder(String name, boolean add) throws JDevWebDAVException
  {
    try 
    {
      DAVContext con = (DAVContext)this.getContext();
      // The collection is created on the server first, so when this fails no local child object
      // exists.
      DAVContext fcon = (DAVContext)con.createSubcontext(name);

      URL url = URLFactory.newURL(fcon.getURL());      
      WebDAVFolder fld = new DAVFolder(url);
      // The new folder reuses the subcontext just created rather than looking it up again by URL.
      fld.setDAVContext(fcon);
      ((DAVFolder)fld).setParent(this); 
      
      // With add false the caller gets the folder, but it is not placed in this folder's child
      // list.
      if (add)
      {
        addInternal(fld);
      }
      
      return fld;
    } 
    catch (NamingException ne) 
    {
      // The class object is resolved once and cached in a static field; the picker reads this
      // class's localized messages.
      ResourcePicker rp = ResourcePicker.getPicker(davFolderClass == null ? (davFolderClass = classForName("oracle.jdevimpl.webdav.api.DAVFolder")) : davFolderClass);
      throw new JDevWebDAVException  (rp.getString ("FAILED_CREATE_FOLDER", name), ne);
    }
  }
  
  protected void populate() throws JDevWebDAVException
  {
    populateFolders();
  }
  
  // Adds the members of this folder: sub-folders and leaf nodes.
  protected void populateFolders() throws JDevWebDAVException
  {
    NamingEnumeration cMem = null;
    
    try
    {
      // Now we need the members since we are a folder
      Resource dRes = (Resource)getContext();
      
      // With no context, the stored context is reset and the lookup retried; if it is still null
      // the folder is left as it is, with no error.
      if (dRes == null)
      {
        setDAVContext(null);
        dRes = (Resource)getContext();
        
        if (dRes == null)
        {
          return;
        }
      }
      
      // Only an existing collection is listed; a missing resource or a non-collection leaves the
      // child list unchanged.
      if(dRes.exists() && DAVResource.isCollection(dRes))
      {
        cMem = DAVResource.getMembers(dRes);
        
        // Gathers URL to Resource pairs for every member handled, so the URL mapping is updated in
        // one call after the loop.
        Map items = new HashMap();
        
        if (cMem != null)
        {
          while (cMem.hasMore())
          {
            Binding obj = (Binding) cMem.next();
            
            if (obj != null)
            {
              Resource mRes = (Resource)obj.getObject();
              // Anything that is not a collection counts as a file.
              int rtype = getResourceType(mRes);
              String urlsp = mRes.getURL();
              URL fURL = URLFactory.newURL(urlsp);
              
              if (rtype == RES_FOLDER)
              {      
                DAVFolder wFld = new DAVFolder(fURL);                
                items.put(fURL, mRes);
                wFld.setParent(this);
                addInternal(wFld);
              }
              else if (rtype == RES_FILE)
              {
                Node fNode = null;
                
                // Excepted suffixes skip NodeFactory, so fNode stays null and the member becomes a
                // plain DAVFile leaf further down.
                if (!exceptionList(fURL))
                {
                  fNode = NodeFactory.findOrCreate(fURL);
                }
              
                // The display name is compared with the node's label below
                String name = null;
                
                try
                {
                  // A failure here is ignored; a null name just turns off the label check below.
                  name =  DAVResource.getDisplayName(mRes);
                }
                catch (Exception ex) { }
                
                // A node that NodeFactory made as an unrecognized text node is uncached and then
                // recreated as a WebDAVTextNode for the same URL.
                if (fNode != null && fNode instanceof UnrecognizedTextNode)
                {
                  // treat it as a text file
                  NodeFactory.uncache(fURL);
                  fNode = NodeFactory.findOrCreate(webDAVTextNodeClass == null ? (webDAVTextNodeClass = classForName("oracle.jdevimpl.webdav.model.WebDAVTextNode")) : webDAVTextNodeClass, fURL);
                  addInternal(fNode);      
                }
                // The node's label doesn't match the resource's display name
                else if (fNode != null && fNode instanceof DeployableTextNode && 
                         name != null && !fNode.getShortLabel().equals(name))
                {
                  // treat it as a text file
                  NodeFactory.uncache(fURL);
                  // For example, a DeployableTextNode labelled "index.html" for a resource whose
                  // display name is "Home Page" is rebuilt as a WebDAVTextNode; a matching label
                  // keeps the original node.
                  fNode = NodeFactory.findOrCreate(webDAVTextNodeClass == null ? (webDAVTextNodeClass = classForName("oracle.jdevimpl.webdav.model.WebDAVTextNode")) : webDAVTextNodeClass, fURL);
                  addInternal(fNode);                
                 }
                 else if (fNode != null)
                 {
                   // We have a valid node in Jdev land                
                   addInternal(fNode);
                 }
                 else
                 {
                   // This will just show a leaf node
                   DAVFile wFile = new DAVFile(fURL);
                   addInternal(wFile);
                 }
                
                // Files and folders both end up in the map; null bindings are skipped and add
                // nothing.
                items.put(fURL, mRes);
              }
            }
          }
          
          ((WebDAVClientApi)HostUtil.getClient()).getURLMapping().add(items);
          
        }
      }
    }
    catch (PartialResultException ex)
    {
      // All four catch blocks give the same localized message naming this folder, with the
      // original exception attached.
      ResourcePicker rp = ResourcePicker.getPicker(davFolderClass == null ? (davFolderClass = classForName("oracle.jdevimpl.webdav.api.DAVFolder")) : davFolderClass);
      throw new JDevWebDAVException(rp.getString("FAILED_GET_CHILDREN", getName()), ex);
    }
    catch (NamingException ex)
    {
      ResourcePicker rp = ResourcePicker.getPicker(davFolderClass == null ? (davFolderClass = classForName("oracle.jdevimpl.webdav.api.DAVFolder")) : davFolderClass);
      throw new JDevWebDAVException(rp.getString("FAILED_GET_CHILDREN", getName()), ex);
    }
    catch (IllegalAccessException ex)
    {
      ResourcePicker rp = ResourcePicker.getPicker(davFolderClass == null ? (davFolderClass = classForName("oracle.jdevimpl.webdav.api.DAVFolder")) : davFolderClass);
      throw new JDevWebDAVException(rp.getString("FAILED_GET_CHILDREN", getName()), ex);
    }
    catch (InstantiationException ex)
    {
      ResourcePicker rp = ResourcePicker.getPicker(davFolderClass == null ? (davFolderClass = classForName("oracle.jdevimpl.webdav.api.DAVFolder")) : davFolderClass);
      throw new JDevWebDAVException(rp.getString("FAILED_GET_CHILDREN", getName()), ex);
    }
    finally
    {
      try
      {
        // Errors from close are ignored so they cannot hide an exception thrown in the try block.
        if (cMem != null) { cMem.close(); }
      }
      catch (Exception ex) { }
    }
  }
  
  protected void sortList () throws JDevWebDAVException 
  {
    if (getList () != null) {
      // Sorts the child list in place, folders first.
      Collections.sort(getList(), new NavComparator());
    }
  }
  
  /**
   * Returns RES_FOLDER for a collection, RES_FILE otherwise
   **/
  private int getResourceType(Resource res) throws JDevWebDAVException
  {
    if (DAVResource.isCollection(res))
    {
      return RES_FOLDER;
    }
    
    return RES_FILE;
  }
  
  private boolean exceptionList(URL url)
  {
    // Compares the suffix, ignoring case, with each listed entry; a URL with no suffix is never
    // excepted.
    String suffix = URLFileSystem.getSuffix(url);
    
    if(suffix != null)
    {
      for(int i=0; i < s_navExcepts.length; i++)
      {
        if(suffix.equalsIgnoreCase(s_navExcepts[i])) { return true; }
      }
      
      return false;
    }
    
    return false;
  }
  
  private class NavComparator implements Comparator
  {
    NavComparator () { }
    
    public int compare (Object o1, Object o2) 
    {
      // Folders sort before any Node or DAVFile, and those sort after any folder.
      if (o1 instanceof DAVFolder && (o2 instanceof Node || o2 instanceof DAVFile)) {
        return -1;
      } 
      else if ((o1 instanceof Node || o1 instanceof DAVFile) && o2 instanceof DAVFolder) {
        return 1;
      } 
      else if (o1 instanceof DAVFolder) {
        // Reached only when o2 is neither a Node nor a DAVFile, and compareTo then casts it to
        // DAVFolder.
        return ((DAVFolder)o1).compareTo (o2);
      } 
      else if (o1 instanceof Node || o1 instanceof DAVFile) 
      {
        // Two leaves are ordered by short label, case-sensitively.
        return ((Displayable)o1).getShortLabel().compareTo(((Displayable)o2).getShortLabel());
      }
      
      // Objects of any other type compare as equal, and because Collections.sort is stable they
      // keep their relative order.
      return 0;
    }
    
    public boolean equals (Object obj) 
    {
      return false;
    }
  }
  
  /**
   * These cache the class objects loaded by classForName; they are filled the first time they are
   * used.
   */
  private static Class webDAVTextNodeClass;
  private static Class davFolderClass;
  
  /**
   * Turns ClassNotFoundException into NoClassDefFoundError, so callers do not have to catch a
   * checked exception.
   */
  static Class classForName(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch(ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
