package oracle.jdevimpl.refactoring.oprs.introduce;

import java.util.List;

import oracle.ide.Context;
import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.expression.SourceExpression;
import oracle.jdeveloper.resource.RefactoringArb;
import oracle.jdevimpl.refactoring.util.JotNaming;

/**
 * Dialog for introducing a parameter; its settings are kept under PREFERENCE_KEY, apart from the
 * other introduce dialogs.
 */
public final class 
IntroduceParameterDialog extends IntroduceVariableDialog
{
    public static final String PREFERENCE_KEY = "INTRODUCE_PARAMETER_PREFS";

    public IntroduceParameterDialog(Context context, SourceExpression selectedExpression,
                                    SourceElement[] replacableExpressions)
    {
        super(PREFERENCE_KEY, context, selectedExpression, replacableExpressions);
    }

    protected final String getTitle()
    {
        return RefactoringArb.getString(66);
    }

    protected final String 
    getPreferenceKey()
    {
        return PREFERENCE_KEY;
    }

    /**
     * By default the introduction of a parameter does not have final set.
     */
    protected final int 
    getDefaultPreferences()
    {
        // No preference bits are set, so PREF_FINAL in IntroduceVariableDialog starts clear.
        return 0;
    }

    /**
     * @return the help topic ID to show when help is clicked
     */
    protected final String
    getHelpTopicID()
    {
        return "f1_jrf_dintroduceparam_html";
    }

    /**
     * Suggests parameter names for the given type name.
     */
    protected List getVariableNames(String suggestedName)
    {
        // Names follow JotNaming's rules for parameters rather than for local variables.
        return JotNaming.suggestParameterNames(_sourceElement, suggestedName);
    }
}
