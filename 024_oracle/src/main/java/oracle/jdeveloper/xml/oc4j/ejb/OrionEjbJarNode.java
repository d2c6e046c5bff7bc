/*
 * Represents a project's META-INF/orion-ejb-jar.xml descriptor as an IDE node, supplying its
 * schema, root element name, version detection, XML binding, editor dialog and icon.
 * findOrCreateIn builds a DescriptorNodeFactory whose newDescriptor override seeds each newly made
 * descriptor. Seeding registers the node with the project's EJB module container. When the
 * standard ejb-jar descriptor is available, it also adds a named deployment entry for each
 * session, entity or message-driven bean found there.
 */
package oracle.jdeveloper.xml.oc4j.ejb;

import java.awt.Component;
import java.io.IOException;
import java.util.Iterator;

import javax.swing.Icon;

import oracle.ide.Context;
import oracle.ide.model.Project;
import oracle.ide.xml.StartElementPacket;
import oracle.ide.xml.XMLUtil;
import oracle.javatools.xml.bind.ElementList;
import oracle.jdeveloper.deploy.DeployException;
import oracle.jdeveloper.deploy.res.DeployArb;
import oracle.jdeveloper.ejb.EjbAppManager;
import oracle.jdeveloper.ejb.EjbModuleContainer;
import oracle.jdeveloper.ejb.EjbModuleEngine;
import oracle.jdeveloper.xml.BindingIO;
import oracle.jdeveloper.xml.j2ee.ejb.Ejb;
import oracle.jdeveloper.xml.j2ee.ejb.EjbJar;
import oracle.jdeveloper.xml.oc4j.Oc4jNode;
import oracle.jdevimpl.deploy.ejb.oc4j.Oc4jEjbJarEditor;
import oracle.jdevimpl.xml.DescriptorNode;
import oracle.jdevimpl.xml.DescriptorNodeFactory;

import org.xml.sax.Attributes;

public final class OrionEjbJarNode extends Oc4jNode
{
  /**
   * Passed to DescriptorNodeFactory as the path where this descriptor is looked up or created.
   */
  public static final String REL_PATH = "META-INF/orion-ejb-jar.xml";

  public String getGrammarDisplayName()
  {
    return "OC4J EJB Jar";
  }

  /**
   * Returns the location of the XML schema against which the orion ejb jar file should be parsed.
   * @return location of the XML schema file
   */
  @Override
  public String getSchemaLocation()
  {
    return "META-INF/orion-ejb-jar-10_0.xsd";
  }

  /**
   * Returns the name of the root node in orion ejb jar.
   * @return name of the root node in orion ejb jar.
   */
  @Override
  public String getRootNode()
  {
    return "orion-ejb-jar";
  }

  /**
   * Reads only the root element from the node's reader. A version attribute of exactly "10.0" maps
   * to the schema URL; otherwise the root's systemId is returned, or null when there is no root
   * element.
   */
  @Override
  public String getDescriptorVersion()
  {
    try
    {
      StartElementPacket sep = XMLUtil.getXMLRootElement(getReader());
      Attributes attrs = sep != null ? sep.attributes : null;
      if (attrs != null)
      {
        // The empty namespace URI means only an unprefixed version attribute is matched.
        String versionStr = attrs.getValue("", "version");

        if ("10.0".equals(versionStr))
        {
          return "http://xmlns.oracle.com/oracleas/schema/orion-ejb-jar-10_0.xsd";
        }
      }
      return sep != null ? sep.systemId : null;
    }
    catch (IOException e)
    {
      // An I/O failure is printed and reported as an unknown (null) version rather than thrown.
      e.printStackTrace();
      return null;
    }
  }

  protected BindingIO newBindingIO()
  {
    return new OrionEjbJarIO();
  }

  protected boolean showDialog(Component parent, Object descriptor, Context context)
  {
    // Casts the descriptor argument to OrionEjbJar, so callers must pass this node's bound
    // descriptor; the method returns the editor dialog's result.
    Oc4jEjbJarEditor editor = new Oc4jEjbJarEditor((OrionEjbJar) descriptor, this, context);
    return editor.showDialog(parent);
  }

  protected Icon getIconImpl()
  {
    return DeployArb.getIcon(DeployArb.EJB_JAR_XML_ICON);
  }

  /**
   * Casts whatever getDescriptor loads; an IOException from loading propagates to the caller.
   */
  public OrionEjbJar getOrionEjbJar() throws IOException
  {
    return (OrionEjbJar) getDescriptor();
  }

  /**
   * Delegates with a null version, leaving the version choice to the factory.
   */
  public static OrionEjbJarNode findOrCreateIn(Project project, boolean create, boolean openEditor)
    throws DeployException
  {
    return findOrCreateIn(project, null, create, openEditor);
  }

  /**
   * The anonymous factory subclass hooks descriptor creation, so a new descriptor is populated
   * before the factory hands it back.
   */
  public static OrionEjbJarNode findOrCreateIn(Project project, final String version, boolean create,
    boolean openEditor) throws DeployException
  {
    DescriptorNodeFactory factory = new DescriptorNodeFactory(REL_PATH, OrionEjbJarNode.class)
    {
      protected Object newDescriptor(DescriptorNode node, String version) throws IOException
      {
        // The base factory builds the empty descriptor first, and then it is filled from the
        // project's EJB module.
        OrionEjbJar orionEjbJar = (OrionEjbJar) super.newDescriptor(node, version);
        initOrionEjbJar(project, (OrionEjbJarNode) node, orionEjbJar);
        return orionEjbJar;
      }
    };

    return (OrionEjbJarNode) factory.findOrCreateIn(project, version, create, openEditor, true);
  }

  /**
   * Every lookup step here can yield null, and any null ends seeding without error, leaving the
   * descriptor without added deployments.
   */
  private static void initOrionEjbJar(Project project, OrionEjbJarNode node, OrionEjbJar orionEjbJar)
  {
    EjbModuleContainer ejbModuleContainer = EjbAppManager.getEjbModuleContainer(project);
    if (ejbModuleContainer != null)
    {
      // Registered before the engine check, so the container is linked to this node even when no
      // ejb-jar data is available.
      ejbModuleContainer.setOrionEjbJarNode(node);
      EjbModuleEngine ejbModuleEngine = ejbModuleContainer.getEjbModuleEngine();
      if (ejbModuleEngine != null)
      {
        EjbJar ejbJar = ejbModuleEngine.getEjbJar();
        if (ejbJar != null)
        {
          oracle.jdeveloper.xml.j2ee.ejb.EnterpriseBeans entBeans = ejbJar.getEnterpriseBeans();
          if (entBeans != null)
          {
            // Makes sure an enterprise-beans element exists to hold the deployments.
            EnterpriseBeans orionEntBeans = orionEjbJar.getOrCreateEnterpriseBeans();
            ElementList ejbDeployments = orionEntBeans.getEjbDeployments();
            for (Iterator iter = entBeans.getEjbs().iterator(); iter.hasNext();)
            {
              Ejb ejb = (Ejb) iter.next();
              String ejbName = ejb.getEjbName();
              EjbDeployment ejbDeployment;
              // 1 = session, 2 = entity, 4 = message driven
              switch (ejb.type())
              {
                // Example: an ejb-jar listing one entity bean and then one session bean yields an
                // entity deployment and a session deployment, each named after its bean and
                // appended in ejb-jar order.
                case 2:
                  ejbDeployment = orionEntBeans.createEntityDeployment();
                  break;
                case 1:
                  ejbDeployment = orionEntBeans.createSessionDeployment();
                  break;
                case 4:
                  ejbDeployment = orionEntBeans.createMessageDrivenDeployment();
                  break;
                // Any other type code skips the bean entirely, with no name set and nothing added.
                default:
                  continue;
              }
              // The new deployment is appended to the list only after its name is set.
              ejbDeployment.setName(ejbName);
              ejbDeployments.add(ejbDeployment);
            }
          }
        }
      }
    }
  }
}
