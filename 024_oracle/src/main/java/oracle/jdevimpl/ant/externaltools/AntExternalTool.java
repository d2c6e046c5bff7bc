package oracle.jdevimpl.ant.externaltools;

import oracle.ide.Context;
import oracle.jdeveloper.ant.AntManager;
import oracle.jdeveloper.ant.AntRunConfiguration;
import oracle.jdeveloper.externaltools.ExternalTool;
import oracle.jdeveloper.externaltools.ExternalToolManager;
import oracle.jdeveloper.externaltools.ToolRunException;

/**
 * Holds the definition of an Ant external tool. 
 */
public class AntExternalTool extends ExternalTool
{
    /**
     * Run the Ant external tool.
     * Delegates to AntManager.runAntNonBlocking.
     * @param manager The tool manager
     * @param context The context
     * @throws ToolRunException on error
     */
    public void run(ExternalToolManager manager, Context context)
        throws ToolRunException
    {
        AntManager.getAntManager().runAntNonBlocking(context, runConfiguration,
            null, getReloadBuffers());
    }
    
    /**
     * Set the Ant run configuration.
     * @param runConfiguration the run configuration
     */
    public void setAntRunConfiguration (AntRunConfiguration runConfiguration)
    {
        this.runConfiguration = runConfiguration;
    }
    
    /**
     * Get the Ant run configuration.
     * @return the Ant run configuration
     */
    public AntRunConfiguration getAntRunConfiguration ()
    {
        return runConfiguration;
    }
    
    public Class getType ()
    {
        // The type class is looked up by name on first use and cached in a static field. This is
        // unsynchronized, so concurrent callers may each look it up.
        return antExternalToolTypeClass != null ? antExternalToolTypeClass :
            (antExternalToolTypeClass = classForName(
                "oracle.jdevimpl.ant.externaltools.AntExternalToolType"));
    }

    public Object copyTo (Object target)
    {
        // A non-null target must be an AntExternalTool, or the cast throws ClassCastException. A
        // null target produces a new tool.
        AntExternalTool copy = target != null ? (AntExternalTool)target :
            new AntExternalTool();
        copyToImpl(copy);
        return copy;
    }

    public void copyToImpl (ExternalTool et)
    {
        super.copyToImpl(et);
        AntExternalTool aet = (AntExternalTool)et;
        // The run configuration reference is shared, so the copy and the source refer to the same
        // configuration object.
        aet.runConfiguration = runConfiguration;
    }

    private AntRunConfiguration runConfiguration;
    
    static Class classForName(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e)
        {
            // A missing class is rethrown as an Error, which keeps getType free of checked
            // exceptions.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
    
    private static Class antExternalToolTypeClass;
}
