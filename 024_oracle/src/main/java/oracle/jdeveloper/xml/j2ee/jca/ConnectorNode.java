/*
 * Represents the ra.xml connector descriptor as an IDE node. Reading and writing go through the
 * ConnectorIO returned by newBindingIO, and getConnector casts the parsed descriptor to its
 * Connector root interface. No edit dialog is offered. The static findOrCreateIn methods locate or
 * create META-INF/ra.xml in a project through a DescriptorNodeFactory, using this class object,
 * which is loaded by name once and then cached.
 */
package oracle.jdeveloper.xml.j2ee.jca;

import oracle.jdeveloper.deploy.res.DeployArb;
import oracle.jdeveloper.xml.BindingIO;
import oracle.jdeveloper.xml.j2ee.J2eeNode;

/**
 * This class is the model node associated with ra.xml.
 */
public final class ConnectorNode extends J2eeNode
{
    /*--------------------------------------------------------------------
     |    Static Constants                                                |
     --------------------------------------------------------------------*/
    /** The name of the ra.xml resource file. */
    public static final String REL_PATH = "META-INF/ra.xml";
    /** The metadata ID attached to all nodes which are ConnectorNodes. */
    public final static String CONNECTOR_METADATA_PROVIDER_ID = "CONNECTOR_METADATA";
    /** The name of the root element */
    public static final String ROOT_NODE = "connector";
    /*--------------------------------------------------------------------
     |    Static Variables                                                |
     --------------------------------------------------------------------*/
    private static Class connectorNodeClass;
    /*--------------------------------------------------------------------
     |    Methods                                                         |
     --------------------------------------------------------------------*/
    
    protected BindingIO newBindingIO()
    {
        // Each call returns a new ConnectorIO; it treats a null or unrecognised version as the 1.5
        // schema, and only the 1.0 system id selects the DTD.
        return new ConnectorIO();
    }
    
    /**
     * No dialog is shown for this node.
     */
    protected boolean showDialog(java.awt.Component parent,
                                 Object bean,
                                 oracle.ide.Context ctx) {
        // Nothing is displayed, and the bean and context are ignored.
        return false;
    }
    
    /**
     * Returns the icon specific to this kind of node.
     */
    protected javax.swing.Icon getIconImpl() {
        return DeployArb.getIcon(DeployArb.CONNECTOR_XML_ICON);
    }
    
    protected String getMetadataID() {
        return CONNECTOR_METADATA_PROVIDER_ID;
    }
    
    public String getGrammarDisplayName() {
        return "Connector";
    }
    
    public String getRootNode() {
        return ROOT_NODE;
    }
    
    // Start Properties
    public Connector getConnector() throws java.io.IOException
    {
        // Can throw IOException from reading the descriptor; the cast works because
        // ConnectorBinding declares Connector as its root interface.
        return (Connector)getDescriptor();
    }
    
    // End properties
    
    static public ConnectorNode findOrCreateIn(oracle.ide.model.Project perspective,
                                               boolean forJar,
                                               boolean openEditor)
    throws oracle.jdeveloper.deploy.DeployException
    {
        // A null version makes ConnectorIO fall back to the 1.5 schema without warning.
        return findOrCreateIn(perspective, null, forJar, openEditor);
    }
    
    static public ConnectorNode findOrCreateIn(oracle.ide.model.Project perspective,
                                               String version,
                                               boolean forJar,
                                               boolean openEditor)
    throws oracle.jdeveloper.deploy.DeployException
    {
        // Cached after the first load, so later calls skip Class.forName.
        Class cls = connectorNodeClass;
        if (cls == null) {
            cls = loadClass("oracle.jdeveloper.xml.j2ee.jca.ConnectorNode");
            connectorNodeClass = cls;
        }
        
        // Unlike EjbJarNode, no content set override is given, so the factory's own location rule
        // for REL_PATH applies.
        oracle.jdevimpl.xml.DescriptorNodeFactory dnf =
            new oracle.jdevimpl.xml.DescriptorNodeFactory(ConnectorNode.REL_PATH, cls);
        // forJar goes in the same argument slot where EjbJarNode passes addToProject.
        ConnectorNode retValue =
            (ConnectorNode)dnf.findOrCreateIn(perspective, version, forJar, openEditor,
                    true);
        return retValue;
    }
    
   static  Class loadClass(String name)
   {
      try
      {
         return Class.forName(name);
      }
      catch (java.lang.ClassNotFoundException exc)
      {
         // Same conversion to NoClassDefFoundError as in EjbJarNode, so a missing class surfaces
         // as an Error.
         throw new NoClassDefFoundError(exc.getMessage());
      }
   }

}
