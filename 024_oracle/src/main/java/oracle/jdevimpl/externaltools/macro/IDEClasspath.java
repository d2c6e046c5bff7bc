/*
 * Expands "${ide.classpath}" to the running JVM's "java.class.path" system property, which is the
 * class path of the IDE process and not of any project. The context is never consulted, so every
 * reference gives the same value.
 */
package oracle.jdevimpl.externaltools.macro;

import oracle.ide.Context;
import oracle.jdeveloper.externaltools.macro.MacroExpander;
import oracle.jdevimpl.resource.ExternalToolsArb;

/**
 * macro implementation.  Labels are in ExternalToolsArb
 */
public final class IDEClasspath extends MacroExpander
{


    public String getShortLabel()
    {
        return ExternalToolsArb.getString(ExternalToolsArb.IDECLASSPATH_NAME);
    }

    public String getLongLabel()
    {
        return ExternalToolsArb.getString(ExternalToolsArb.IDECLASSPATH_DESCRIPTION);
    }

    public String expand(Context context)
    {
        return System.getProperty("java.class.path");
    }

    public String getMacro()
    {
        return "ide.classpath";
    }

}
