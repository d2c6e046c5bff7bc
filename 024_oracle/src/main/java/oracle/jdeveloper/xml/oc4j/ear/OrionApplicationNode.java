/*
 * IDE descriptor node for META-INF/orion-application.xml in a project, connected to
 * OrionApplicationIO for binding. When the class initializes, it registers the bundled DTD under
 * the system id and maps the public id to it, so both ids lead to that DTD. findOrCreateIn builds
 * a factory that fills each new descriptor with links to the project's data-sources and jazn-data
 * files when those nodes exist. Both lookups resolve this class by name and memoize the result in
 * a static field.
 */
package oracle.jdeveloper.xml.oc4j.ear;

import java.awt.Component;
import java.io.IOException;
import java.net.URL;

import javax.swing.Icon;

import oracle.ide.Context;
import oracle.ide.model.Element;
import oracle.ide.model.Project;
import oracle.jdeveloper.deploy.DeployException;
import oracle.jdeveloper.deploy.res.DeployArb;
import oracle.jdeveloper.xml.BindingIO;
import oracle.jdeveloper.xml.dtd.DtdRegistry;
import oracle.jdeveloper.xml.oc4j.Oc4jNode;
import oracle.jdeveloper.xml.oc4j.ds.DataSourcesNode;
import oracle.jdeveloper.xml.oc4j.jazn.JaznDataNode;
import oracle.jdevimpl.xml.DescriptorNode;
import oracle.jdevimpl.xml.DescriptorNodeFactory;

/**
 * Provide appropriate XML binding and descriptor node for
 *  XML files that typecheck as orion-application.xml.
 */
public final class OrionApplicationNode
  extends Oc4jNode
{
  /**
   * Descriptor location relative to the archive root; the factory is also given this path.
   */
  public static final String REL_PATH = "META-INF/orion-application.xml";

  /**
   * These are filled lazily by name lookups. Without synchronization, a race only repeats the same
   * Class.forName call.
   */
  private static Class orionApplicationNodeClassCache;
  private static Class j2eeNodeClassCache;

  /**
   * Any Exception during registration is printed rather than thrown, so class initialization still
   * completes.
   */
  static
  {
    try
    {
      Class j2eeNodeClass = j2eeNodeClassCache;
      if (j2eeNodeClass == null)
      {
         j2eeNodeClass = loadClass("oracle.jdeveloper.xml.j2ee.J2eeNode");
         j2eeNodeClassCache = j2eeNodeClass;
      }
      // The leading slash makes this an absolute resource lookup through J2eeNode's class loader.
      URL url = j2eeNodeClass.getResource("/META-INF/orion-application.dtd");
      DtdRegistry.registerSystemId(OrionApplicationIO.SYSTEM_ID, url, true, true);
      // The public id maps to the system id, so both DOCTYPE forms reach the same registered DTD.
      DtdRegistry.registerPublicId(OrionApplicationIO.PUBLIC_ID, OrionApplicationIO.SYSTEM_ID);
    }
    catch (Exception exc)
    {
      exc.printStackTrace();
    }
  }

  public String getSchemaLocation()
  {
    // Relative schema path whose file name matches the end of SCHEMA_LOCATION_10_0.
    return "META-INF/orion-application-10_0.xsd";
  }

  public String getRootNode()
  {
    return OrionApplicationIO.ROOT_ELEMENT;
  }

  public String getGrammarDisplayName()
  {
    return "OC4J Application";
  }

  public int getPackagingLevel()
  {
    return 1;
  }

  protected BindingIO newBindingIO()
  {
    return new OrionApplicationIO();
  }

  protected boolean showDialog(Component parent, Object o, Context context)
  {
    return false;
  }

  protected Icon getIconImpl()
  {
    return DeployArb.getIcon(DeployArb.APPLICATION_XML_ICON);
  }

  public OrionApplication getOrionApplication()
    throws IOException
  {
    // Casts the descriptor that the base node builds through the OrionApplicationIO from
    // newBindingIO.
    return (OrionApplication)getDescriptor();
  }

  public static OrionApplicationNode findInElement(Element elem)
  {
    Class cl = orionApplicationNodeClassCache;
    if ( cl == null )
    {
      cl = loadClass("oracle.jdeveloper.xml.oc4j.ear.OrionApplicationNode");
      orionApplicationNodeClassCache = cl;
    }
    // Callers treat null as meaning no such node is present, as the factory below does for its
    // sibling node types.
    return (OrionApplicationNode)DescriptorNode.findInElement(elem, cl);
  }

  public static OrionApplicationNode findOrCreateIn
    (
      Project project,
      boolean addToProject,
      boolean openEditor
    ) throws DeployException
  {
    // Passes a null version, which OrionApplicationIO's initDocument and getDoctypeInfo treat as
    // the schema form.
    return findOrCreateIn(project, null, addToProject, openEditor);
  }

  public static OrionApplicationNode findOrCreateIn
    (
      final Project project,
      final String version,
      boolean addToProject,
      boolean openEditor)
    throws DeployException
  {
    Class cl = orionApplicationNodeClassCache;
    if ( cl == null )
    {
      cl = loadClass("oracle.jdeveloper.xml.oc4j.ear.OrionApplicationNode");
      orionApplicationNodeClassCache = cl;
    }

    // The anonymous subclass only changes how a newly created descriptor is filled in.
    DescriptorNodeFactory factory =
      new DescriptorNodeFactory(REL_PATH, cl)
      {
        // Starts from the base descriptor. If the project has a data-sources node, it adds a
        // data-sources child at ./data-sources.xml. If it has a jazn-data node, it adds a jazn
        // child at ./jazn-data.xml with provider XML.
        protected Object newDescriptor(DescriptorNode newNode, String version)
          throws IOException
        {
          final OrionApplication orionApp =
                  (OrionApplication)super.newDescriptor(newNode, version);
      
          // project is a final parameter so this anonymous class can read it.
          if (DataSourcesNode.findInElement(project) != null)
          {
            final DataSources ds = orionApp.createDataSources();
            orionApp.setDataSources(ds);
            ds.setPath("./data-sources.xml");
          }
      
          if (JaznDataNode.findInElement(project) != null)
          {
            final Jazn jz = orionApp.createJazn();
            // The jazn child is attached only after its location and provider are filled, and is
            // skipped if creation returns null.
            if (jz != null)
            {
              jz.setLocation("./jazn-data.xml");
              jz.setProvider("XML");
              orionApp.setJazn(jz);
            }
          }
          
          return orionApp;
        }
      };

    return (OrionApplicationNode)factory.findOrCreateIn(
                           project, version, addToProject, openEditor, true);
  }

  // loads a class by name, turning ClassNotFoundException into NoClassDefFoundError
  static Class loadClass(String name)
  {
    try
    {
      return Class.forName(name);
    }
    catch (ClassNotFoundException cnfe)
    {
      // Rethrown as an Error so callers, including the static initializer, need no
      // checked-exception handling. The static block's catch of Exception does not intercept it.
      throw new NoClassDefFoundError(cnfe.getMessage());
    }
  }
}
