/*
 * Supplies the tree entry that lists the applications of the application server found in the
 * editor's namespace, with one child node per application. getChildIterator yields the server's
 * Application objects, and createTreeNode turns each object it is handed into a node backed by the
 * ApplicationPanel class with its own help ID.
 */
package oracle.jdevimpl.xml.oc4j.server;

import java.util.Iterator;

import javax.swing.tree.DefaultMutableTreeNode;

import oracle.ide.panels.Navigable;
import oracle.ide.panels.NavigableContext;
import oracle.ide.util.Namespace;
import oracle.jdeveloper.xml.oc4j.server.Application;
import oracle.jdeveloper.xml.oc4j.server.ApplicationServer;
import oracle.jdevimpl.xml.ParentNavigable;

/**
 * Navigable that displays all the deployed applications on the embedded OC4J server.
 */
public class ApplicationsNavigable
  extends ParentNavigable
{
  public ApplicationsNavigable()
  {
    // The title and prompt come from ServerArb keys 13 and 14.
    super(ServerArb.getString(ServerArb.APPLICATIONS_NAV),
          ServerArb.getString(ServerArb.APPLICATIONS_NAV_PROMPT));
    setHelpID("f1_eos_apps_html");
  }

  protected Iterator getChildIterator(Namespace data)
  {
    ApplicationServer server = ApplicationServerEditor.getApplicationServer(data);
    return server.getApplications().iterator();
  }
  
  protected DefaultMutableTreeNode createTreeNode(NavigableContext nc,
                                                  Object data)
  {
    // The cast throws ClassCastException for anything but an Application, so this relies on
    // getChildIterator yielding only Application objects.
    return createTreeNodeImpl(nc, (Application)data);
  }
  
  static DefaultMutableTreeNode createTreeNodeImpl(NavigableContext nc,
                                                   Application app)
  {
    String name = app.getName();
    // The panel class is resolved by name on the first call and kept in applicationPanelClass for
    // later calls. The node's user object must be a Navigable for the cast that sets the help ID
    // to succeed.
    DefaultMutableTreeNode node =
      createTreeNode(nc,
                     app,
                     "server.xml-application",
                     name,
                     applicationPanelClass != null ?
                       applicationPanelClass :
                       (applicationPanelClass =
                          classForName("oracle.jdevimpl.xml.oc4j.server.ApplicationPanel")),
                     null);
    ((Navigable)node.getUserObject()).setHelpID("f1_eos_apps_inst_html");
    return node;
  }

  private static Class applicationPanelClass;

  static Class classForName(String s)
  {
    try
    {
      return Class.forName(s);
    }
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
