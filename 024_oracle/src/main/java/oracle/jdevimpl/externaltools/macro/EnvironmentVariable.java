/*
 * Expands the "env" macro to the value of a named environment variable, with the name given as the
 * single "var" parameter. MacroRegistryImpl clears the parameter and then fills it from the text
 * after the colon, so "${env:var=HOME}" reaches expand with "HOME" set.
 */
package oracle.jdevimpl.externaltools.macro;

import java.util.Collection;
import java.util.Collections;

import oracle.ide.Context;
import oracle.javatools.util.EnvironmentVariables;
import oracle.jdeveloper.externaltools.macro.Parameter;
import oracle.jdeveloper.externaltools.macro.ParameterizedMacro;
import oracle.jdevimpl.resource.ExternalToolsArb;

/**
 * The {@link Context} version of
 * <CODE>{@link oracle.javatools.util.EnvironmentVariables#getVariable(String)}</CODE>.
 * <p>
 * Evaluates to the empty string if no variable name is given.
 */
public final class EnvironmentVariable extends ParameterizedMacro
{
    /**
     * The only parameter this macro accepts; its display label comes from the resource bundle.
     */
    private static final Parameter PARAM_VAR =
        new Parameter("var", ExternalToolsArb.getString(ExternalToolsArb.ENVIRONMENT_VAR_ATTR));

    @Override
    public Collection getSupportedParameters()
    {
        return Collections.singleton(PARAM_VAR);

    }

    @Override
    public String getMacro()
    {
        return "env";
    }

    @Override
    public String expand(Context context)
    {
        // Null after a bare "${env}" reference, because the registry clears the parameter first;
        // null or empty gives the empty string with no lookup.
        final String var = getValue(PARAM_VAR);
        if (var != null && var.length() > 0)
        {
            return EnvironmentVariables.getVariable(var);
        }
        return "";
    }

    @Override
    public String getShortLabel()
    {
        return ExternalToolsArb.getString(ExternalToolsArb.ENVIRONMENT_NAME);
    }

    @Override
    public String getLongLabel()
    {
        return ExternalToolsArb.getString(ExternalToolsArb.ENVIRONMENT_DESCRIPTION);
    }

    @Override
    public boolean isDirectoryMacro()
    {
        return true;
    }
}
