/*
 * Models the EJB deployment descriptor as an IDE node whose child EJBs live in a separate module
 * container rather than in the node itself. When the class loads, it registers local copies of the
 * 1.1 and 2.0 DTDs, so descriptors naming those identifiers resolve inside the IDE install. Every
 * child operation and the save step first fetch that container through EjbAppManager, keyed by
 * this node. Saving writes the container before the descriptor. The static factories locate or
 * create the node in a project, and newInstance also links the container back to the new node.
 */
package oracle.jdeveloper.xml.j2ee.ejb;

import java.awt.Component;
import java.io.IOException;
import java.net.URL;
import java.util.Collections;
import java.util.Iterator;

import javax.swing.Icon;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.editor.EditorUtil;
import oracle.ide.exception.ChangeVetoException;
import oracle.ide.model.Element;
import oracle.ide.model.ElementAttributes;
import oracle.ide.model.Folder;
import oracle.ide.model.IdeVetoableSubject;
import oracle.ide.model.Project;
import oracle.ide.model.Subject;
import oracle.ide.model.UpdateMessage;
import oracle.ide.model.VetoableSubject;
import oracle.ide.net.URLFactory;
import oracle.ide.xml.StartElementPacket;
import oracle.ide.xml.XMLUtil;
import oracle.javatools.marshal.TransientMarker;
import oracle.jdeveloper.deploy.DeployException;
import oracle.jdeveloper.deploy.res.DeployArb;
import oracle.jdeveloper.ejb.EjbAppManager;
import oracle.jdeveloper.ejb.EjbContainer;
import oracle.jdeveloper.ejb.EjbModuleContainer;
import oracle.jdeveloper.ejb.EjbModuleEngine;
import oracle.jdeveloper.model.PathsConfiguration;
import oracle.jdeveloper.xml.BindingIO;
import oracle.jdeveloper.xml.dtd.DtdRegistry;
import oracle.jdeveloper.xml.j2ee.J2eeNode;
import oracle.jdevimpl.deploy.ejb.dd.EjbJarEditor;
import oracle.jdevimpl.xml.DescriptorNode;
import oracle.jdevimpl.xml.DescriptorNodeFactory;

import org.xml.sax.Attributes;

/**
 * This class implements the model view of an ejb-jar.xml deployment
 * descriptor. Its children are held by the associated EjbModuleContainer.
 */
public final class EjbJarNode
        extends J2eeNode
        implements VetoableSubject, Folder {
    // ==  Properties ============================================================

    /** The RELATIVE path name of the descriptor  */
    public static final String REL_PATH = "META-INF/ejb-jar.xml";

    /** The metadata provider ID for ejb-jar.xml */
    public static final String EJB_JAR_METADATA_PROVIDER_ID = "EJB_JAR_METADATA";

    /** The name of the root element */
    public static final String ROOT_NODE = "ejb-jar";

    // ==  Static Fields =========================================================

    /**
     * Cached Class object for EjbJarNode, loaded lazily by name.
     */
    private static Class ejbJarNodeClass;

    // ==  Static Methods ========================================================

    static {
        // Runs once per class load; any failure, such as a missing schemas jar, is only printed,
        // so the class still initialises without these registrations.
        try {
            URL iurl =
                    URLFactory.newFileURL(Ide.getOracleHomeDirectory() +
                                          "j2ee/home/lib/oc4j-schemas.jar");
            URL url =
                    URLFactory.newJarURL(iurl, "META-INF/ejb-jar_1_1.dtd");
            // The system identifier maps to the DTD inside the jar, and the public identifier maps
            // to that system identifier, so a document naming either one reaches the bundled copy.
            DtdRegistry.registerSystemId("http://java.sun.com/j2ee/dtds/ejb-jar_1_1.dtd",
                                         url, true, true);
            DtdRegistry.registerPublicId("-//Sun Microsystems, Inc.//DTD Enterprise JavaBeans 1.1//EN",
                                         "http://java.sun.com/j2ee/dtds/ejb-jar_1_1.dtd");
            url = URLFactory.newJarURL(iurl, "META-INF/ejb-jar_2_0.dtd");
            DtdRegistry.registerSystemId("http://java.sun.com/dtd/ejb-jar_2_0.dtd",
                                         url, true, true);
            DtdRegistry.registerPublicId("-//Sun Microsystems, Inc.//DTD Enterprise JavaBeans 2.0//EN",
                                         "http://java.sun.com/dtd/ejb-jar_2_0.dtd");
        } catch (Exception exe) {
            exe.printStackTrace();
        }
    }

    // ==  Constructors ==========================================================

    public EjbJarNode() {
        super();
        // Set at construction, so every instance, including ones built reflectively by the
        // descriptor factory, carries these flags.
        getAttributes().set(ElementAttributes.RENAMEABLE |
                            ElementAttributes.HIDE_CHILDREN);
    }

    // ==  Instance Methods ======================================================

    public String getDescriptorVersion() {
        // Schema-based descriptors are recognised by the root element's version attribute and
        // DTD-based ones by their system identifier; for example version="2.1" gives the 2.1 xsd,
        // while a 2.0 DTD document without that attribute gives its DTD system id.
        try {
            StartElementPacket sep =
                XMLUtil.getXMLRootElement(getReader());
            Attributes attrs = sep != null ? sep.attributes : null;
            if (attrs!= null)
            {
                // The empty namespace URI selects the unqualified version attribute on the root
                // element.
                String version = attrs.getValue("", "version");
                if("3.0".equals(version))
                {
                    return "http://java.sun.com/xml/ns/j2ee/ejb-jar_3_0.xsd";
                }
                else if("2.1".equals(version))
                {
                    return "http://java.sun.com/xml/ns/j2ee/ejb-jar_2_1.xsd";
                }
            }
            // Reached when there is no version attribute or it is neither 3.0 nor 2.1; with no
            // root element the result is null, as it is after a printed IOException.
            return sep != null ? sep.systemId : null;            
        } catch (IOException ioe) {
            ioe.printStackTrace();
            return null;
        }
    }

    /**
     * Returns the BindingIO used for ejb-jar.xml
     */
    protected BindingIO newBindingIO() {
        return new EjbJarIO();
    }

    protected boolean showDialog(Component parent, Object bean, Context ctx) {
        // Show an editor for the given ejb-jar element node
        EjbJarEditor ejbJarEditor = new EjbJarEditor((EjbJar)bean, this, getDescriptorVersion());
        return ejbJarEditor.showDialog(parent);
    }

    protected Icon getIconImpl() {
        return DeployArb.getIcon(DeployArb.EJB_JAR_XML_ICON);
    }

    protected String getMetadataID() {
        return EJB_JAR_METADATA_PROVIDER_ID;
    }

    public String getRootNode() {
        return ROOT_NODE;
    }

    public String getGrammarDisplayName() {
        return "EJB Jar";
    }

    /**
     * Relies on createSubject supplying an IdeVetoableSubject; the cast fails on any subject that
     * is not vetoable.
     */
    public void notifyVetoObservers(Object source,
                                    UpdateMessage msg) throws ChangeVetoException {
        // Notify veto-able observers that we're about to change...
        ((VetoableSubject)getSubject()).notifyVetoObservers(source, msg);
    }

    protected Subject createSubject() {
        return new IdeVetoableSubject();
    }

    /**
     * The container is saved before the descriptor; an IOException from it propagates and the
     * descriptor is not saved, while any other exception is printed and the descriptor save still
     * runs.
     */
    protected void saveImpl() throws IOException {
        // Save the child models node first
        try {
            getEjbModuleContainer().save();
        } catch (IOException ioex) {
            throw ioex;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        super.saveImpl();
    }

    /**
     * Its children are the module's EJBs, which come from the module container.
     */
    public boolean mayHaveChildren() {
        return true;
    }

    /**
     * Children are never cached on the node; each call reads them from the container, so they
     * reflect its current state.
     */
    public Iterator getChildren() {
        // Return an iterator that contains all EJB instances of the module
        // container associated with this node, or an empty iterator if
        // there is no such container.
        EjbModuleContainer ejbModuleContainer = getEjbModuleContainer();
        if  ( ejbModuleContainer != null )
            return ejbModuleContainer.getChildren();
        else
            return Collections.EMPTY_LIST.iterator();
    }
    
    @Override
    public boolean canAdd(Element element) {
        // Only EjbContainer elements are accepted; add itself passes any element straight to the
        // container without this check.
        return element instanceof EjbContainer;
    }    

    public boolean add(Element obj) {
        // Add obj to our list of children
        return getEjbModuleContainer().add(obj);
    }

    public boolean canRemove(Element elem) 
    {
      return elem instanceof EjbContainer;
    }
    
    public boolean remove(Element obj) {
        // Remove obj from our list of children
        return getEjbModuleContainer().remove(obj);
    }

    public boolean containsChild(Element child) {
        // Like the other child methods, this resolves the container anew on each call, creating it
        // if none exists yet.
        return getEjbModuleContainer().containsChild(child);
    }

    public int size() {
        return getEjbModuleContainer().size();
    }


    public void removeAll() {
        getEjbModuleContainer().removeAll();
    }

    public boolean add(Element element, boolean force) {
        return getEjbModuleContainer().add(element);
    }

    public boolean remove(Element element, boolean force) {
        boolean unused = getEjbModuleContainer().remove(element);
        if (unused && force) {
            unused = true;
        }
        return unused;
    }

    public void removeAll(boolean force) {
        getEjbModuleContainer().removeAll();
    }

    public EjbJar getEjbJar() throws IOException
    {
        return (EjbJar) getDescriptor();
    }

    /**
     * Projects are resolved through EjbAppManager; any other element is searched by DescriptorNode
     * using the class object, which is loaded by name once and then cached in the static field
     * shared with newInstance.
     */
    public static EjbJarNode findInElement(Element elem) {
        if (elem instanceof Project) 
            return EjbAppManager.findEjbJarNode( (Project) elem);

        Class clazz = ejbJarNodeClass;
        if (clazz == null) {
            clazz = loadClass("oracle.jdeveloper.xml.j2ee.ejb.EjbJarNode");
            ejbJarNodeClass = clazz;
        }
        return (EjbJarNode) DescriptorNode.findInElement(elem, clazz);
    }

    public static EjbJarNode findOrCreateIn(Project prj)
            throws DeployException {
        return EjbAppManager.findOrCreateEjbJarNode(prj);
    }

    public static EjbJarNode findOrCreateIn(Project prj, String version)
            throws DeployException {
        return EjbAppManager.findOrCreateEjbJarNode(prj, version);
    }

    public static EjbJarNode findOrCreateIn(Project prj, boolean addToProject,
                                            boolean openEditor)
            throws DeployException {
        // Passing a null version lets the manager choose the descriptor version.
        return findOrCreateIn(prj, null, addToProject, openEditor);
    }

    /**
     * Unlike the findOrCreateIn variants, this builds the node directly with a
     * DescriptorNodeFactory on META-INF/ejb-jar.xml instead of going through EjbAppManager's
     * find-or-create.
     */
    public static EjbJarNode newInstance(Project prj, String version,
            boolean addToProject, boolean openEditor)
        throws DeployException {
        Class cls = ejbJarNodeClass;
        if (cls==null) {
            cls = loadClass("oracle.jdeveloper.xml.j2ee.ejb.EjbJarNode");
            ejbJarNodeClass = cls;
        }

        DescriptorNodeFactory dnf =
            new DescriptorNodeFactory(EjbJarNode.REL_PATH, cls) {
                /**
                 * Override to provide the correct location
                 */
                protected String getContentSetKey() {
                    // Places the descriptor under the project's Java content set rather than the
                    // factory's own choice.
                    return PathsConfiguration.JAVA_CONTENT_SET_KEY;
                }
            };
        EjbJarNode node =
            (EjbJarNode) dnf.findOrCreateIn(prj, version, addToProject, openEditor,
                    true);
        // force the module container to also reference this node
        EjbModuleContainer container =
            EjbAppManager.getEjbModuleContainer(prj);
        // Links the project's module container to this node, so the node and the container refer
        // to each other.
        container.setEjbJarNode(node);

        return node;
    }

    public static EjbJarNode findOrCreateIn(Project prj, String version,
                                            boolean addToProject,
                                            boolean openEditor)
            throws DeployException {
        final EjbJarNode retValue =
                EjbAppManager.findOrCreateEjbJarNode(prj, version);

        if (openEditor) {
            // The editor opens only after the manager has returned the node, using the node's URL.
            EditorUtil.openExplicitDefaultEditorInFrame(retValue.getURL());
        }

        return retValue;
    }


    public void setEjbModuleContainer(EjbModuleContainer ejbModuleContainer)
    {
    }


    /**
     * Obtain the engine associated with this module
     */
    public EjbModuleEngine getEjbModuleEngine() throws TransientMarker
    {
        return getEjbModuleContainer().getEjbModuleEngine();
    }


    /**
     * Obtain the container associated with this JAR node
     */
    public EjbModuleContainer getEjbModuleContainer() throws TransientMarker
    {
        // The container's lifetime is held by EjbAppManager, which finds or creates it for this
        // node on every call.
        return EjbAppManager.findOrCreateEjbModuleContainer( this );
    }


    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError, an Error, so callers
     * need no try block.
     */
    static  Class loadClass(String name)
    {
      try
      {
        return Class.forName(name);
      }
      catch (java.lang.ClassNotFoundException exc)
      {
        throw new NoClassDefFoundError(exc.getMessage());
      }
    }
}
