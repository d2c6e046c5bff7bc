/*
 * Represents the OC4J web application descriptor in a project and supplies its display name,
 * schema location, root element, icon, reader and writer, and editor dialog. Lookups go through
 * DescriptorNode helpers keyed by this class, whose Class object is loaded lazily and cached in a
 * static field. findOrCreateIn builds a DescriptorNodeFactory that gives newly created descriptors
 * a servlet webdir of "/servlet/" and files them under the web content set.
 */
package oracle.jdeveloper.xml.oc4j.war;

import java.awt.Component;
import java.io.IOException;

import javax.swing.Icon;

import oracle.ide.Context;
import oracle.ide.model.Element;
import oracle.ide.model.Project;
import oracle.jdeveloper.deploy.DeployException;
import oracle.jdeveloper.deploy.res.DeployArb;
import oracle.jdeveloper.model.J2eeSettings;
import oracle.jdeveloper.xml.BindingIO;
import oracle.jdeveloper.xml.oc4j.Oc4jNode;
import oracle.jdevimpl.deploy.war.oc4j.Oc4jWebAppEditor;
import oracle.jdevimpl.xml.DescriptorNode;
import oracle.jdevimpl.xml.DescriptorNodeFactory;

/**
 * The OrionWebAppNode class extends Oc4jNode and holds the
 * OC4J (Orion) Web Application descriptor. The root of the
 * model is an OrionWebApp.
 */
public final class OrionWebAppNode extends Oc4jNode
{
  /**
   * Relative path given to DescriptorNodeFactory when it finds or creates the descriptor.
   */
  public static final String REL_PATH = "WEB-INF/orion-web.xml";

  /**
   * Class object for this node type, loaded on first use by findInElement or findOrCreateIn and
   * then shared by both.
   */
  private static Class orionWebAppNodeClass;

  public String getGrammarDisplayName()
  {
    return "OC4J Web Application";
  }

  public String getSchemaLocation()
  {
    return "META-INF/orion-web-10_0.xsd";
  }


  public String getRootNode()
  {
    return "orion-web-app";
  }

  /**
   * Each call returns a new OrionWebAppIO, which reads and writes the descriptor and supplies its
   * XML binding.
   */
  protected BindingIO newBindingIO()
  {
    return new OrionWebAppIO();
  }

  protected boolean showDialog(Component parent, Object descriptor,
                               Context context)
  {
    // The descriptor is cast to OrionWebApp, so it must be the root of this node's model; the
    // result is whatever the editor dialog reports.
    return new Oc4jWebAppEditor((OrionWebApp)descriptor, this).showDialog();
  }

  protected Icon getIconImpl()
  {
    return DeployArb.getIcon(DeployArb.WEB_XML_ICON);
  }

  public OrionWebApp getOrionWebApp() throws IOException
  {
    // Casts the loaded descriptor; any IOException from getDescriptor propagates to the caller.
    return (OrionWebApp)getDescriptor();
  }

  public static OrionWebAppNode findInElement(Element elem)
  {
    Class c = orionWebAppNodeClass;
    if (c == null)
      orionWebAppNodeClass = c = classForName("oracle.jdeveloper.xml.oc4j.war.OrionWebAppNode");
    // Delegates the search to DescriptorNode, matching nodes by this class.
    return (OrionWebAppNode)
                    DescriptorNode.findInElement(elem, c);
  }

  public static OrionWebAppNode findOrCreateIn(Project project,
                                               boolean addToProject,
                                               boolean openEditor)
                             throws DeployException
  {
    // Passes a null descriptor version, which leaves the choice of version to the factory.
    return findOrCreateIn(project, null, addToProject, openEditor);
  }

  public static OrionWebAppNode findOrCreateIn(Project project,
                                               String descriptorVersion,
                                               boolean addToProject,
                                               boolean openEditor)
                             throws DeployException
  {
    Class c = orionWebAppNodeClass;
    if (c == null)
      orionWebAppNodeClass = c = classForName("oracle.jdeveloper.xml.oc4j.war.OrionWebAppNode");
    DescriptorNodeFactory factory;
    factory = new DescriptorNodeFactory(true, REL_PATH, c)
              {
                protected Object newDescriptor(DescriptorNode node,
                                               String descriptorVersion)
                                throws IOException
                {
                  // New descriptors get "/servlet/" as the servlet webdir
                  OrionWebApp orionWebApp = (OrionWebApp)
                                     super.newDescriptor(node,
                                                         descriptorVersion);
                  // Only descriptors created through this factory get this default, before they
                  // are returned to the caller.
                  orionWebApp.setServletWebdir("/servlet/");
                  return orionWebApp;
                }

                protected String getContentSetKey()
                {
                  // Places the descriptor in the project's web content set.
                  return J2eeSettings.WEB_CONTENT_SET_KEY;
                }
              };
    // The cast holds because the factory was built with this class.
    return (OrionWebAppNode)
                   factory.findOrCreateIn(project, descriptorVersion,
                                          addToProject, openEditor, true);
  }

  static Class classForName(String className)
  {
    try {
      return Class.forName(className);
    }
    catch (ClassNotFoundException ex) {
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }

}
