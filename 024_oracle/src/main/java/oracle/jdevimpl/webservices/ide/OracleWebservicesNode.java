/*
 * Project node for META-INF/oracle-webservices.xml. It does its XML reading and writing through
 * OracleWebservicesIO. The static factory methods find the node in a project, or add it, through
 * DescriptorNodeFactory, keyed by the relative path and this class.
 */
package oracle.jdevimpl.webservices.ide;

import java.awt.Component;

import javax.swing.Icon;

import oracle.ide.Context;
import oracle.ide.model.Project;
import oracle.jdeveloper.deploy.DeployException;
import oracle.jdeveloper.deploy.res.DeployArb;
import oracle.jdeveloper.xml.BindingIO;
import oracle.jdeveloper.xml.oc4j.Oc4jNode;
import oracle.jdevimpl.xml.DescriptorNodeFactory;

public class OracleWebservicesNode extends Oc4jNode
{
    public static final String REL_PATH = "META-INF/oracle-webservices.xml";


	public String getSchemaLocation()
	{
		// This is a relative META-INF path, unlike the full schema URL that OracleWebservicesIO
		// writes into documents.
		return "META-INF/oracle-webservices-10_0.xsd";
	}

	public String getRootNode()
	{
		return OracleWebservicesIO.ROOT_ELEMENT;
	}

	public String getGrammarDisplayName()
	{
		return "Oracle Webservices";
	}
	
	protected Icon getIconImpl()
    {
		return DeployArb.getIcon(DeployArb.GENERIC_DESCRIPTOR_ICON);
	}

    public int getPackagingLevel() 
    { 
        return 0; 
    }


    protected BindingIO newBindingIO() 
    {
        return new OracleWebservicesIO();
    }

    /**
     * Returning false means no editing dialog is offered for this descriptor.
     */
    protected boolean showDialog(Component parent, Object descriptor, Context context)
    {
        return false;
    }


    //
    // Factory methods
    //

    public static OracleWebservicesNode findOrCreateIn(Project project, boolean isProjectContainer, boolean isSelected)
        throws DeployException
    {
        // A null schema URN leads OracleWebservicesIO to treat the file as 10.0.
        return findOrCreateIn(project, null, isProjectContainer, isSelected);
    }

    public static OracleWebservicesNode findOrCreateIn(Project project, String schemaURN, boolean isProjectContainer,
                                                  boolean isSelected)
        throws DeployException
    {
        // The Class object is looked up by name once and then cached in a static field.
        Class c = oracleWebservicesNodeClass;
        if(c == null)
            c =
                oracleWebservicesNodeClass =
                    classForName("oracle.jdevimpl.webservices.ide.OracleWebservicesNode");

        DescriptorNodeFactory factory =
            new DescriptorNodeFactory(REL_PATH, c);
        // The node is located or created under REL_PATH, and the result is cast back to this type.
        return (OracleWebservicesNode)factory.findOrCreateIn(project, schemaURN, isProjectContainer,
                                                        isSelected,
                                                        true);
    }
    
    //
    // Cached variables for performance: each contains corresponding Class object.
    //
    private static Class oracleWebservicesNodeClass;
    
    static Class classForName(String name)
    {
        try
        {
            return Class.forName(name);
        }
        catch(ClassNotFoundException e)
        {
            // A missing class becomes an unchecked error, so callers need not handle
            // ClassNotFoundException.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }    
}
