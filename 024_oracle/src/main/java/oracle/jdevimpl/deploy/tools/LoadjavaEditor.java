/*
 * Builds the navigation tree for the loadjava options pages, and stores and fetches the
 * LoadjavaOptions object in a Namespace under one fixed key. getNavigable puts the main
 * LoadjavaPanel page over two child pages, privileges and resolver. Each panel class is loaded by
 * name once and cached in a static field.
 */
package oracle.jdevimpl.deploy.tools;

import oracle.ide.panels.Navigable;
import oracle.ide.util.Namespace;
import oracle.jdeveloper.deploy.tools.LoadjavaOptions;
import oracle.jdevimpl.deploy.res.ToolsArb;

public class LoadjavaEditor
{
  private static final String LOADJAVA_OPTIONS_DATA_KEY = "loadjava-options";

  public static Navigable getNavigable()
  {
    Class panelCls = privilegesPanelClass; 
    if (panelCls == null) {
      panelCls = loadClass("oracle.jdevimpl.deploy.tools.LoadjavaPrivilegesPanel");
      privilegesPanelClass = panelCls;
    }
    Navigable privilege_nav = new Navigable(ToolsArb.getString(ToolsArb.CATEGORY_PRIVILEGES) , panelCls);
    Class resolverPanelCls = resolverPanelClass; 
    if (resolverPanelCls == null) {
      resolverPanelCls = loadClass("oracle.jdevimpl.deploy.tools.LoadjavaResolverPanel");
      resolverPanelClass = resolverPanelCls;
    }
    
    Navigable resolver_nav = new Navigable(ToolsArb.getString(ToolsArb.CATEGORY_RESOLVER), resolverPanelCls);
    
    Navigable[] childNavigables = {privilege_nav, resolver_nav};

    Class self = panelClass; 
    if (self == null) {
      self= loadClass("oracle.jdevimpl.deploy.tools.LoadjavaPanel");
      panelClass = self;
    }
    
    return new Navigable(ToolsArb.getString(ToolsArb.LOADJAVA_OPTIONS_NAVIGABLE_TITLE), self, childNavigables);
  }
  
  public static LoadjavaOptions getLoadjavaOptions(Namespace data)
  {
    // The stored value is cast to LoadjavaOptions, so any other type under this key fails with
    // ClassCastException.
    return (LoadjavaOptions)data.find(LOADJAVA_OPTIONS_DATA_KEY);
  }
  
  public static void setLoadjavaOptions(LoadjavaOptions opts, Namespace data)
  {
    data.findAndReplace(LOADJAVA_OPTIONS_DATA_KEY, opts);
  }

  /**
   * Wraps ClassNotFoundException in the unchecked NoClassDefFoundError.
   */
  static Class loadClass(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
  
  private static Class privilegesPanelClass;
  private static Class resolverPanelClass;
  private static Class panelClass;

}
