package oracle.jdeveloper.xml.j2ee.car;

import java.awt.Component;

import javax.swing.Icon;

import oracle.ide.Context;
import oracle.ide.model.Project;
import oracle.jdeveloper.deploy.DeployException;
import oracle.jdeveloper.deploy.res.DeployArb;
import oracle.jdeveloper.xml.BindingIO;
import oracle.jdeveloper.xml.j2ee.J2eeNode;
import oracle.jdevimpl.deploy.jar.ApplicationClientEditor;
import oracle.jdevimpl.xml.DescriptorNode;
import oracle.jdevimpl.xml.DescriptorNodeFactory;

/**
 * The node of a project's application-client deployment descriptor
 * (META-INF/application-client.xml), read and written through ApplicationClientIO and edited in
 * the application client editor.
 */
public final class ApplicationClientNode extends J2eeNode
{
  public static final String REL_PATH = "META-INF/application-client.xml";

  protected BindingIO newBindingIO()
  {
    return new ApplicationClientIO();
  }

  protected boolean showDialog(Component parent, Object descriptor, Context context)
  {
    return new ApplicationClientEditor((ApplicationClient) descriptor, this, context).showDialog(parent);
  }

  protected Icon getIconImpl()
  {
    return DeployArb.getIcon(DeployArb.APPLICATION_CLIENT_XML_ICON);
  }

  /** Finds the project's application-client.xml, or creates it (adding it to the project when addToProject). */
  public static ApplicationClientNode findOrCreateIn(Project project, boolean addToProject, boolean openEditor)
    throws DeployException
  {
    return findOrCreateIn(project, null, addToProject, openEditor);
  }

  /** As above, a new descriptor of the given version (its DTD or schema URL; null for the default). */
  public static ApplicationClientNode findOrCreateIn(Project project, String version, boolean addToProject, boolean openEditor)
    throws DeployException
  {
    DescriptorNodeFactory factory = new DescriptorNodeFactory(REL_PATH, ApplicationClientNode.class);
    return (ApplicationClientNode) factory.findOrCreateIn(project, version, addToProject, openEditor, true);
  }
}
