package oracle.jdeveloper.cm.dt.browser.jndi;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.naming.Context;
import javax.naming.NameClassPair;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.NoPermissionException;
import javax.swing.Icon;

import oracle.ide.Ide;
import oracle.javatools.dialogs.ExceptionDialog;
import oracle.jdeveloper.cm.ds.jndi.JndiDatasource;
import oracle.jdeveloper.cm.dt.CmUtil;
import oracle.jdeveloper.cm.dt.browser.CBBaseFolder;
import oracle.jdeveloper.cm.dt.browser.CBBaseNode;
import oracle.jdeveloper.cm.dt.browser.jdbc.SchemaFolder;

/**
 * A model and controller for resources contained in a JNDI datasource.<br>
 * The resources contained in the JNDI datasource are displayed in a folder
 * structure reflecting that of the underlying JNDI provider.<br>
 */
public class JndiObjectFolder extends CBBaseFolder implements Comparable
{
  public JndiObjectFolder(JndiDatasource ds, Context ctx, String name, String path)
  {
    // The path must end in "/" because child names are appended to it directly.
    super();
    
    setName(name);
    _ctx = ctx;
    _ds  = ds;
    _path = path;
  }

  protected Context getContext()
  {
    return _ctx;
  }
  
  protected JndiDatasource getDatasource()
  {
    return _ds;
  }
  
  /**
   * Returns a list of CBBaseNodes representing the children of this folder.
   *
   * @return List of CBBaseNodes
   * @see #closeImpl
   */
  protected List getChildrenList()
  {
    // l is created before the try, so a failed listing returns an empty list, not null.
    String       userId    = CmUtil.getUserName(getURL());
    List         l    = new ArrayList(10);

    try
      {
        // Lists the names directly under this context. Each name is then looked up, which needs
        // lookup permission.
        NamingEnumeration
          em = _ctx.list("");
        
        String
          connName = _ds.getConnectionName();
        String
          jndiObjectType = "JSERVER OBJECTS";
        
        while (em.hasMoreElements())
        {
          // An error in one entry skips only that entry; the rest of the listing goes on.
          try
          {
            Object
              e = em.nextElement();
            if (e instanceof NameClassPair)
            {
              NameClassPair
                pair = (NameClassPair)e;
              
              // skip objects we are not permitted to look up
              try
              {
                String
                  objName = pair.getName();
                // A NoPermissionException here skips the entry before any node is made.
                Object o = _ctx.lookup(objName);
                // With path "/" and name "jdbc", the URL path is "/jdbc" and a subfolder gets path
                // "/jdbc/".
                String
                  fullTreePath = _path + objName;
      
                CBBaseNode node;
                URL url = CmUtil.getNodeURL(connName, 
                                            null,
                                            userId,
                                            jndiObjectType,
                                            fullTreePath);
                if (o instanceof Context)
                {
                   node = new JndiObjectFolder(_ds, (Context)o, objName, fullTreePath + "/");
                } 
                else
                {
                  // A leaf keeps the context and path of its parent folder, not its own full path.
                  node = new JndiObjectNode(_ds, _ctx, objName, o, _path);
                }
                node.setURL(url);
                l.add(node);
              }
              catch (NoPermissionException nperEx)
              {
                // currently, we just ignore "bad" objects in the JNDI context
              }
            }
          }
          catch (Exception generalError)
          {
            // currently, we just ignore "bad" objects in the JNDI context
          }
        }
      }
    catch (NamingException ex)
      {
        // Shown only when listing the context itself fails.
        ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), ex);
      }
    
    return l;
  }

  /**
   * Returns the icon to be associated to this JServerObjectClass tree node.
   * 
   * @see SchemaNode#getShortLabel
   * @see SchemaNode#getLongLabel
   */
  public Icon getIcon()
  {
    return null;
  }

  public int compareTo(Object o)
  {
    // Folders order by short label and always before JndiObjectNode. This matches
    // JndiObjectNode.compareTo returning 1 for a folder, so the order is consistent both ways.
    if (o instanceof JndiObjectFolder)
    {
      JndiObjectFolder
        that = (JndiObjectFolder) o;
      return this.getShortLabel().compareTo(that.getShortLabel());
    }
    else if (o instanceof JndiObjectNode)
    {
      return -1; // sort folders first
    }
    else if (o instanceof SchemaFolder)
    {
      return 1; // sort schema folders last
    }
    else
    {
      return super.compareTo(o);
    }
  }
  
  private JndiDatasource _ds;
  private Context        _ctx;
  private String         _path;
}
