package oracle.jdevimpl.deploy.common;

import java.io.PrintWriter;
import java.net.URL;
import java.util.Map;

import oracle.ide.model.Project;
import oracle.jdeveloper.deploy.DeployException;
import oracle.jdeveloper.model.JProjectLibraries;
import oracle.jdevimpl.deploy.res.ToolsArb;

/**
 * Convenience class for working with a Java command line.
 */
public class JavaCommandLine extends CommandLine
{
    public JavaCommandLine(Project project, PrintWriter log)
    {
        super(log);
        // Any failure to find the JDK executable is printed and leaves _java null. checkJava
        // reports that case later.
        String javaPath = null;
        try
        {
            javaPath = JProjectLibraries.getInstance(project).getJDK().getJavaExecutableNoConsole();
        }
        catch (Exception e)
        {
            e.printStackTrace();
            javaPath = null;
        }

        _java = javaPath;
    }
    
    
    
    /**
     * Sets the maximum heap size (in MB).
     * @param maxHeapSize The maximum heap size (in MB).
     */
    public void setMaxHeapSize(int maxHeapSize)
    {
        _maxHeapSize = maxHeapSize;
    }
    
    /**
     * Does nothing.
     * 
     * @param earURL The URL of the Java EE .ear file.
     * @param j2eeAppName The name of the application on the application server.
     * @param connectionName the name of the container to use.
     */
    public void deployEar(URL earURL, String j2eeAppName, String connectionName)
      throws DeployException
    {
    }
    

    protected void addToMacros(Map macros)
    {
        macros.put("java", _java);
        // A positive size becomes a flag, e.g. 512 gives "-Xmx512m". Zero or negative yields an
        // empty string, so the JVM default applies.
        macros.put(
            "jvm.max.heap.size", 
            (_maxHeapSize > 0) ? ("-Xmx" + _maxHeapSize + "m") : "");
    }
    
    protected void checkJava()
      throws DeployException
    {
        // Aborts with DeployException after logging two messages when no java executable was
        // found.
        if (_java == null)
        {
            logln(ToolsArb.getString(ToolsArb.OC4J_UNABLE_TO_DEPLOY_NO_JAVA));
            logln(ToolsArb.getString(ToolsArb.OC4J_UNABLE_TO_DEPLOY_CHECK_PROJECT_JDK));            
            throw new DeployException();
        }
    }
    
    private final String _java;
    
    private int _maxHeapSize;
    
}
