package oracle.jdeveloper.xml.oc4j.car;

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
import oracle.jdevimpl.xml.DescriptorNode;
import oracle.jdevimpl.xml.DescriptorNodeFactory;

public final class OrionApplicationClientNode
  extends Oc4jNode
{
  public static final String REL_PATH = "META-INF/orion-application-client.xml";


  private static Class j2eeNodeClass;


  /**
   * Registers the bundled DTD under its system ID, with the public ID as an alias. A failing
   * Exception is only printed, so class loading goes on.
   */
  static
  {
    try {
      // If J2eeNode is absent, classForName throws NoClassDefFoundError. That is an Error, not an
      // Exception, so the catch below lets it escape.
      Class basis = j2eeNodeClass != null ? j2eeNodeClass : (j2eeNodeClass = classForName("oracle.jdeveloper.xml.j2ee.J2eeNode"));
      URL dtdURL = basis.getResource("/META-INF/orion-application-client.dtd");
      // The 9.0.3 IDs equal the 9.0.2 strings, so this one registration covers both versions.
      DtdRegistry.registerSystemId(OrionApplicationClientIO.SYSTEM_ID_9_0_3, dtdURL, true, true);

      // register the public id as an alias of the system id
      DtdRegistry.registerPublicId(OrionApplicationClientIO.PUBLIC_ID_9_0_3,
                                   OrionApplicationClientIO.SYSTEM_ID_9_0_3);
    } catch (Exception e) { e.printStackTrace(); }
  } 


  public String getGrammarDisplayName() { return "OC4J Application Client"; }

  public String getSchemaLocation() { return "META-INF/orion-application-client-10_0.xsd"; }

  public String getRootNode() { return "orion-application-client"; }

  protected BindingIO newBindingIO() { return new OrionApplicationClientIO(); }


  /**
   * No dialog is offered for this descriptor; it always reports false.
   */
  protected boolean showDialog(Component parent, Object metaObject, Context cxt) { return false; }

  protected Icon getIconImpl() { return DeployArb.getIcon(DeployArb.APPLICATION_CLIENT_XML_ICON); }


  public OrionApplicationClient getOrionApplicationClient() throws IOException { return (OrionApplicationClient)getDescriptor(); }


  /** return OrionApplicationClientNode if specified Element is in context; null otherwise */
  public static OrionApplicationClientNode findInElement(Element elem) { return (OrionApplicationClientNode)DescriptorNode.findInElement(elem, orionApplicationClientNodeClass != null ? orionApplicationClientNodeClass : (orionApplicationClientNodeClass = classForName("oracle.jdeveloper.xml.oc4j.car.OrionApplicationClientNode"))); }

  /** convenience for findOrCreateIn with the default descriptor version */
  public static OrionApplicationClientNode findOrCreateIn(Project project, boolean addToProject, boolean openEditor) throws DeployException { return OrionApplicationClientNode.findOrCreateIn(project, null, addToProject, openEditor); }

  /** find the descriptor in the project, or create one
     * @param project The project that should contain the node.
     * @param version A String to specify the schema version of the descriptor, or <code>null</code> to use the default
     *                associated with this node.
     * @return descriptor as an OrionApplicationClientNode instance
     */
  public static OrionApplicationClientNode findOrCreateIn(Project project, String version, boolean addToProject, boolean openEditor) throws DeployException
  {
    // The factory looks for the descriptor at REL_PATH. A null version means the default for this
    // node.
    DescriptorNodeFactory factory = new DescriptorNodeFactory(OrionApplicationClientNode.REL_PATH, orionApplicationClientNodeClass != null ? orionApplicationClientNodeClass : (orionApplicationClientNodeClass = classForName("oracle.jdeveloper.xml.oc4j.car.OrionApplicationClientNode")));
    return (OrionApplicationClientNode)factory.findOrCreateIn(project, version, addToProject, openEditor, true);
  } 


  /**
   * Filled lazily by the expressions above. A race only repeats the same Class.forName, which
   * stores the same Class.
   */
  private static Class orionApplicationClientNodeClass;


  /**
   * Turns the checked ClassNotFoundException into an unchecked Error, so the call can sit inside
   * field initializers and expressions.
   */
  static Class classForName(String str)
  {
    try
    {
      return Class.forName(str);

    } catch (ClassNotFoundException cnfe)
    {
      throw new NoClassDefFoundError(cnfe.getMessage());
    } 
  } 
}
