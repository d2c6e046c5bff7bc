/*
 * Builds the navigation branch for a web app's servlets. The parent node opens the servlet panel,
 * and each servlet in the web app becomes a child node that opens the servlet settings tabs. Both
 * panel classes are looked up by name on first use and kept in static fields.
 */
package oracle.jdevimpl.deploy.war.dd;

import java.util.Iterator;

import javax.swing.tree.DefaultMutableTreeNode;

import oracle.ide.panels.NavigableContext;
import oracle.ide.util.Namespace;
import oracle.javatools.xml.bind.ElementList;
import oracle.jdeveloper.xml.j2ee.war.Servlet;
import oracle.jdevimpl.deploy.res.WarArb;
import oracle.jdevimpl.xml.ParentNavigable;

public class ServletNavigable extends ParentNavigable {

  public ServletNavigable() {
    super( WarArb.getString(WarArb.WEBAPP_NAV_SERVLETS_JSPS ), servletPanelClass());
  }

    private static Class servletPanelClass() {
    Class   cl = servletPanelClass;

    if ( cl == null )
    {
        cl = loadClass("oracle.jdevimpl.deploy.war.dd.ServletPanel");
        servletPanelClass = cl;
    }

    return cl;
  }


  protected Iterator getChildIterator( Namespace dataScope ) {
    // Child order follows the web app's servlet list.
    ElementList children = WebAppEditor.getWebApp( dataScope ).getServlets();
    return children.iterator();
  }


  protected DefaultMutableTreeNode createTreeNode( NavigableContext nc, Object data ) {
      Servlet servlet = (Servlet)data;
      return createTreeNodeImpl( nc, servlet );
  }


  static DefaultMutableTreeNode createTreeNodeImpl( NavigableContext nc, Servlet servlet ) {
    // The node title is the servlet name read when the node is built.
    String   title = servlet.getServletName();
    Class    navigableClass = servletSettingsTabbedPanelClass;

    if ( navigableClass == null )
    {
        navigableClass = loadClass("oracle.jdevimpl.deploy.war.dd.ServletSettingsTabbedPanel");
        servletSettingsTabbedPanelClass = navigableClass;
    }

    // The servlet is stored on the node under the "webapp-servlet" key.
    return createTreeNode( nc, servlet, "webapp-servlet", title, navigableClass,
                           null );
  }

  private static Class servletSettingsTabbedPanelClass;

  private static Class servletPanelClass;


    static Class loadClass(String className) {
        try {
            return java.lang.Class.forName(className);
        }
        catch (java.lang.ClassNotFoundException exc) {
            throw new java.lang.NoClassDefFoundError(exc.getMessage());
        }
    }
}
