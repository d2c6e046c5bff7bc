/*
 * Expands "${promptl:label=...}" by asking the user for a value through PromptUtil.prompt, with
 * the label parameter as the prompt text. getSampleExpansion returns an empty string, so the
 * registry's sample mode never opens a prompt.
 */
package oracle.jdevimpl.externaltools.macro;

import java.util.Collection;
import java.util.Collections;

import oracle.ide.Context;
import oracle.jdeveloper.externaltools.macro.Parameter;
import oracle.jdeveloper.externaltools.macro.ParameterizedMacro;
import oracle.jdevimpl.resource.ExternalToolsArb;

/**
 * Macro that prompts the user to enter values
 */
public final class LabeledPrompt extends ParameterizedMacro
{
    private static final Parameter PARAM_LABEL =
        new Parameter("label", ExternalToolsArb.getString(ExternalToolsArb.LABELED_PROMPT_ATTR));

    @Override
    public Collection getSupportedParameters()
    {
        return Collections.singleton(PARAM_LABEL);
    }

    @Override
    public String getMacro()
    {
        return "promptl";
    }

    @Override
    public String expand(Context context)
    {
        // The label is null after a bare "${promptl}", because the registry clears every parameter
        // before each reference is expanded.
        return PromptUtil.prompt(context, getValue(PARAM_LABEL));
    }

    @Override
    public String getSampleExpansion(Context context)
    {
        return "";
    }

    @Override
    public String getShortLabel()
    {
        return ExternalToolsArb.getString(ExternalToolsArb.LABELED_PROMPT);
    }

    @Override
    public String getLongLabel()
    {
        return ExternalToolsArb.getString(ExternalToolsArb.LABELED_PROMPT_DESCRIPTION);
    }

    @Override
    public boolean isDirectoryMacro()
    {
        return true;
    }
}
