/*
 * Represents the META-INF/jboss.xml deployment descriptor as an IDE node. Reading and writing go
 * through the JbossIO that newBindingIO creates, and getJboss exposes the parsed descriptor.
 * findOrCreateIn locates or creates the node for a project through a DescriptorNodeFactory keyed
 * on that path. The node never opens an editing dialog, and it uses the EJB jar descriptor icon.
 */
package oracle.jdeveloper.xml.jboss.ejb;

import java.awt.Component;
import java.io.IOException;

import javax.swing.Icon;

import oracle.ide.Context;
import oracle.ide.model.Project;
import oracle.jdeveloper.deploy.DeployException;
import oracle.jdeveloper.deploy.res.DeployArb;
import oracle.jdeveloper.xml.BindingIO;
import oracle.jdevimpl.xml.DescriptorNode;
import oracle.jdevimpl.xml.DescriptorNodeFactory;

public final class JbossNode extends DescriptorNode
{

    public static final String REL_PATH = "META-INF/jboss.xml";

    protected BindingIO newBindingIO()
    {
        return new JbossIO();
    }

    protected boolean showDialog(Component comp, Object obj, Context context)
    {
        return false;
    }

    protected Icon getIconImpl()
    {
        return DeployArb.getIcon(DeployArb.EJB_JAR_XML_ICON);
    }

    public Jboss getJboss()
        throws IOException
    {
        // The cast throws ClassCastException if getDescriptor returns an object that is not a
        // Jboss.
        return(Jboss)getDescriptor();
    }

    public static JbossNode findOrCreateIn(Project project, boolean editNow, boolean showIfNotCreated)
        throws DeployException
    {
        Class cls = _$jbossnodecls;
        if(cls == null) {
            cls = classForName("oracle.jdeveloper.xml.jboss.ejb.JbossNode");
            _$jbossnodecls = cls;
        }
        // The literal path is the same as REL_PATH, and the node class is cached in a static field
        // after its first lookup.
        DescriptorNodeFactory factory = new DescriptorNodeFactory("META-INF/jboss.xml", cls);
        return(JbossNode)factory.findOrCreateIn(project, null, editNow, showIfNotCreated, true);
    }

    // Loads a class by name, reporting a missing class as a linkage error
    static Class classForName(String s)
    {
        try
        {
            return Class.forName(s);
        }
        catch(ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    private static Class _$jbossnodecls;
}
