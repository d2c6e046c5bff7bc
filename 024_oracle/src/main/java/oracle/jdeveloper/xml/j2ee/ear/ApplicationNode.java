package oracle.jdeveloper.xml.j2ee.ear;

import java.awt.Component;
import java.io.IOException;
import java.net.URL;

import javax.swing.Icon;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.model.Element;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.jdeveloper.deploy.DeployException;
import oracle.jdeveloper.deploy.res.DeployArb;
import oracle.jdeveloper.xml.BindingIO;
import oracle.jdeveloper.xml.dtd.DtdRegistry;
import oracle.jdeveloper.xml.j2ee.J2eeNode;
import oracle.jdevimpl.xml.DescriptorNode;
import oracle.jdevimpl.xml.DescriptorNodeFactory;

/**
 * An <code>ApplicationNode</code> represents an application.xml file,
 * which is the deployment descriptor for an Enterprise Application
 * (.ear).
 */
public final class ApplicationNode extends J2eeNode
{
  /** The relative path of the deployment descriptor, application.xml,
   * from the root of an Enterprise Application (.ear).
   */
  public static final String REL_PATH = "META-INF/application.xml";

  /** The ID used to find metadata file given an Element. */
  public static final String APPLICATION_METADATA_PROVIDER_ID = "APPLICATION_METADATA";

  /** The root element name of the application.xml file. */
  public static final String ROOT_NODE = "application";

  /**
   * Runs once when the class loads. It maps the application.xml DTD IDs to copies inside
   * oc4j-schemas.jar under the Oracle home, so documents naming these IDs resolve against the jar.
   */
  static
  {
    // register the dtd for application.xml
    try
    {
      URL localURL = URLFactory.newFileURL(Ide.getOracleHomeDirectory() +
                                           "j2ee/home/lib/oc4j-schemas.jar");

      // 1.3 version of application.dtd
      URL dtdURL = URLFactory.newJarURL(localURL, "META-INF/application_1_3.dtd");
      DtdRegistry.registerSystemId("http://java.sun.com/dtd/application_1_3.dtd", dtdURL, true, true);
      // Maps the 1.3 public ID to the system ID registered just above. Both strings must match the
      // DOCTYPE written in 1.3 application.xml files.
      DtdRegistry.registerPublicId("-//Sun Microsystems, Inc.//DTD J2EE Application 1.3//EN", "http://java.sun.com/dtd/application_1_3.dtd");

      // 1.2 version of application.dtd
      dtdURL = URLFactory.newJarURL(localURL, "META-INF/application_1_2.dtd");
      DtdRegistry.registerSystemId("http://java.sun.com/j2ee/dtds/application_1_2.dtd", dtdURL, true, true);
      DtdRegistry.registerPublicId("-//Sun Microsystems, Inc.//DTD J2EE Application 1.2//EN", "http://java.sun.com/j2ee/dtds/application_1_2.dtd");
    }
    catch(Exception e)
    {
      // Any failure, such as a bad home path, is printed and swallowed. Class loading still
      // succeeds, but the DTD mappings may be partly or wholly absent.
      e.printStackTrace();
    }
  }

  /**
   * @return Returns the application packaging level.
   */
  public int getPackagingLevel()
  {
    // META-INF/application.xml descriptor is part of an Enterprise Application
    return 1;
  }

  /**
   * Returns the I/O implementation for application descriptors.
   */
  protected BindingIO newBindingIO()
  {
    return new ApplicationIO();
  }

  /**
   * No dialog is shown for application descriptors.
   * @return <code>false</code>
   */
  protected boolean showDialog(Component owner,
                               Object content,
                               Context ctx)
  {
    return false;
  }

  /**
   * Gets an icon for the META-INF/application.xml file node.
   */
  protected Icon getIconImpl()
  {
    return DeployArb.getIcon(DeployArb.APPLICATION_XML_ICON);
  }

  /**
   * @return The Metadata ID for finding the Metadata file
   */
  protected String getMetadataID()
  {
    return APPLICATION_METADATA_PROVIDER_ID;
  }

  //---------------------------- DescriptorNode ------------------------------

  /**
   * @return Returns the user-friendly name for the descriptor file.
   */
  public String getGrammarDisplayName()
  {
    return "Application";
  }

  /**
   * @return Returns the root element name of the descriptor.
   */
  public String getRootNode()
  {
    return ROOT_NODE;
  }

  //--------------------------- ApplicationNode --------------------------------

  /**
   * @return Returns the <code>Application</code> bean for this node.
   */
  public Application getApplication() throws IOException
  {
    return (Application) getDescriptor();
  }

  /**
   * @return Search the given element for an application.xml deployment descriptor.
   */
  public static ApplicationNode findInElement(Element firstElement)
  {
    // The Class object is resolved on first use and cached in a static field. Two threads racing
    // here only repeat the same lookup and store the same value.
    Class clazz = applicationNodeClass;
    if (clazz == null)
      applicationNodeClass = clazz = classForName("oracle.jdeveloper.xml.j2ee.ear.ApplicationNode");

    return (ApplicationNode)
      DescriptorNode.findInElement(firstElement, clazz);
  }

  /** Finds or creates the application.xml descriptor node in the project. */
  public static ApplicationNode findOrCreateIn(Project project, boolean allowCreate, boolean allowDialog)
    throws DeployException
  {
    return findOrCreateIn(project, null, allowCreate, allowDialog);
  }

  /** Finds or creates the application.xml descriptor node of the given version in the project. */
  public static ApplicationNode findOrCreateIn(Project project, String version, boolean allowCreate, boolean allowDialog)
    throws DeployException
  {
    Class clazz = applicationNodeClass;
    if (clazz == null)
      applicationNodeClass = clazz = classForName("oracle.jdeveloper.xml.j2ee.ear.ApplicationNode");
    // This anonymous factory only adds the display-name default. Finding the existing node and
    // creating a missing one stay with DescriptorNodeFactory.
    DescriptorNodeFactory fact = new DescriptorNodeFactory(REL_PATH, clazz)
    {
      protected Object newDescriptor(DescriptorNode node, String version)
        throws IOException
      {
        Application desc = (Application) super.newDescriptor(node, version);
        // A descriptor for the 1.4 schema gets no default display name. Every other version,
        // including null, gets one formatted from the project's file name.
        if (!"http://java.sun.com/xml/ns/j2ee/application_1_4.xsd".equals(version))
        {
          // set display name to project name
          desc.setDisplayName(DeployArb.format(DeployArb.DEFAULT_APPLICATION_XML_DISPLAY_NAME, URLFileSystem.getName(project.getURL())));
        }

        return desc;
      }
    };
    return (ApplicationNode)
      fact.findOrCreateIn(project, version, allowCreate, allowDialog, true);
  }

  /**
   * Holds null until the first findInElement or findOrCreateIn call.
   */
  private static Class applicationNodeClass;

  /**
   * Turns a missing class into NoClassDefFoundError, an unchecked Error, so callers need no
   * checked-exception handling.
   */
  static Class classForName(String classname)
  {
    try
    {
      return Class.forName(classname);
    }
    catch (ClassNotFoundException cnf)
    {
      throw new NoClassDefFoundError(cnf.getMessage());
    }
  }
}
