package oracle.jdeveloper.cm.dt.browser.jndi;

import javax.naming.Context;
import javax.swing.Icon;

import oracle.jdeveloper.cm.ds.jndi.JndiDatasource;
import oracle.jdeveloper.cm.dt.browser.CBBaseNode;

/**
 * A model and controller for a resource within a JNDI datasource.<br>
 * The resource is a leaf node in the JNDI datasource folder structure.<br>
 */
public class JndiObjectNode extends CBBaseNode implements Comparable
{
  public JndiObjectNode(JndiDatasource ds,
                        Context ctx,
                        String name,
                        Object obj,
                        String path)
  {
    super();
      
    setName(name);
    _ds  = ds;
    _ctx = ctx;
    _obj = obj;
    _path = path;
  }

  public Icon getIcon()
  {
    return null;
  }

  /**
   * Returns the object found at listing time; it is not looked up again.
   */
  public Object getBoundObject()
  {
    return _obj;
  }

  /**
   * Returns 1 for any folder, which mirrors JndiObjectFolder returning -1 for a node.
   */
  public int compareTo(Object o)
  {
    if (o instanceof JndiObjectFolder)
      return 1; // folders always come before leaf nodes
    else
      return super.compareTo(o);
  }

  private JndiDatasource _ds;
  private Context        _ctx;
  private Object         _obj;
  private String         _path;
}
