package oracle.jdeveloper.xml.wl.ejb.cmp;

import java.awt.Component;
import java.io.IOException;

import javax.swing.Icon;

import oracle.ide.Context;
import oracle.ide.model.Element;
import oracle.ide.model.Project;
import oracle.jdeveloper.deploy.DeployException;
import oracle.jdeveloper.deploy.res.DeployArb;
import oracle.jdeveloper.xml.BindingIO;
import oracle.jdevimpl.xml.DescriptorNode;
import oracle.jdevimpl.xml.DescriptorNodeFactory;

/**
 * This class represents a weblogic-cmp-rdbms-jar.xml file in the JDeveloper model.
 */
public final class WeblogicRdbmsJarNode extends DescriptorNode
{
    @Override
    protected BindingIO newBindingIO()
    {
        return new WeblogicRdbmsJarIO();
    }

    @Override
    protected boolean showDialog(Component parent, Object ui, Context context)
    {
        return false;
    }

    @Override
    protected Icon getIconImpl()
    {
        return DeployArb.getIcon(DeployArb.EJB_JAR_XML_ICON);
    }

    /**
     * Returns the underlying weblogic-cmp-rdbms-jar.xml instance as a
     * descriptor object.
     * @throws IOException in case the document cannot be loaded.
     * @return the WeblogicRdbmsJar interface
     * @see #getDescriptor
     */
    public WeblogicRdbmsJar getWeblogicRdbmsJar() throws IOException
    {
        return (WeblogicRdbmsJar)this.getDescriptor();
    }

    /**
     * Loaded on first use and then reused by findInElement and findOrCreateIn.
     */
    private static Class cachedWeblogicRdbmsJarNodeClass;
    
    /**
     * Returns whatever DescriptorNode.findInElement finds for this node class, cast to this type.
     */
    public static WeblogicRdbmsJarNode findInElement(Element modelelem)
    {
        Class cls;
        if ((cls = cachedWeblogicRdbmsJarNodeClass) == null) {
            cls = classForName("oracle.jdeveloper.xml.wl.ejb.cmp.WeblogicRdbmsJarNode");
            cachedWeblogicRdbmsJarNodeClass = cls;
        }
        return (WeblogicRdbmsJarNode)DescriptorNode.findInElement(modelelem, cls);
    }

    /**
     * Finds or creates a WeblogicRdbmsJarNode in a Project.
     * If this Project contains a WeblogicRdbmsJarNode then this
     * node is returned. Otherwise, a empty WeblogicRdbmsJarNode
     * is created. 
     * @param projectElem is the Project in which to search/create the
     * WeblogicRdbmsJarNode.
     * @throws DeployException if a new descriptor file cannot be created.
     * @return the WeblogicRdbmsJarNode. 
     * @see #findInElement
     */
    public static WeblogicRdbmsJarNode findOrCreateIn(Project projectElem,
                                                      boolean addToProject,
                                                      boolean openEditor) throws DeployException
    {
        Class cls;
        if ((cls = cachedWeblogicRdbmsJarNodeClass) == null) {
            cls = classForName("oracle.jdeveloper.xml.wl.ejb.cmp.WeblogicRdbmsJarNode");
            cachedWeblogicRdbmsJarNodeClass = cls;
        }
        // The factory looks for, or creates, the descriptor at this path inside the project.
        DescriptorNodeFactory descriptorNodeFactory =
            new DescriptorNodeFactory("META-INF/weblogic-cmp-rdbms-jar.xml", cls);
        // A new descriptor file is created only when none is found. Failure to create it is
        // reported as DeployException.
        return (WeblogicRdbmsJarNode)descriptorNodeFactory.findOrCreateIn(
                projectElem, null, addToProject, openEditor, true);
    }

    /**
     * A missing class becomes an unchecked NoClassDefFoundError, so callers need not declare
     * ClassNotFoundException. This method never returns null.
     */
    static Class classForName(String s)
    {
        try {
            return Class.forName(s);
        } catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }
}
