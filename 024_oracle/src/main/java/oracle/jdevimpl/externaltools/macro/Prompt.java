package oracle.jdevimpl.externaltools.macro;

import oracle.ide.Context;
import oracle.jdeveloper.externaltools.macro.MacroExpander;
import oracle.jdevimpl.resource.ExternalToolsArb;

/**
 * Expands "prompt" by asking the user for text each time it is expanded.
 */
public final class Prompt extends MacroExpander {
    /**
     * A short label describing the macro.
     * 
     * @return The short label
     */
    public String getShortLabel() {
        return ExternalToolsArb.getString(ExternalToolsArb.PROMPT_NAME);
    }

    /**
     * A longer label describing the macro.
     * 
     * @return The long label
     */
    public String getLongLabel() {
        return ExternalToolsArb.getString(ExternalToolsArb.PROMPT_DESCRIPTION);
    }

    /**
     * Prompt for a value.
     * 
     * @return The value entered
     */
    public String expand(Context context) {
      // A null label makes the prompt fall back to its default resource label and mnemonic.
      return PromptUtil.prompt(context, null);
    }

    /**
     * The example expansion displayed in the dialog. Return a blank
     * to avoid displaying an expansion result.
     * @return the blank string!
     */
    public String getSampleExpansion(Context cx) {
      // Returning "" here instead of calling expand keeps a sample display from opening the prompt
      // dialog.
      return "";
    }

    /**
     * The macro itself which will be used into the final string substitution.
     * 
     * @return The macro
     */
    public String getMacro() {
        return "prompt";
    }
    
    /**
     * True because it doesn't make sense to prompt for filenames.
     */
    public boolean isDirectoryMacro() { return true; }
}
