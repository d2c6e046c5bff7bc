/*
 * Supplies the local-variable form of the introduce dialog: its title, help topic, and preference
 * key with no default bits, plus name suggestions from JotNaming.suggestVariableNames; everything
 * else comes from IntroduceVariableDialog.
 */
package oracle.jdevimpl.refactoring.oprs.introduce;

import java.util.List;

import oracle.ide.Context;
import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.expression.SourceExpression;
import oracle.jdeveloper.resource.RefactoringArb;
import oracle.jdevimpl.refactoring.util.JotNaming;

public final class IntroduceLocalVariableDialog extends IntroduceVariableDialog {

    public static final String PREFERENCE_KEY = "INTRODUCE_VARIABLE_PREFS";

    public IntroduceLocalVariableDialog(Context context,
                                        SourceExpression expression,
                                        SourceElement[] replacableExpressions) {
        super(IntroduceLocalVariableDialog.PREFERENCE_KEY, context, expression,
              replacableExpressions);
    }

    protected final String getTitle() {
        return RefactoringArb.getString(65);
    }

    public final String getPreferenceKey() {

        return PREFERENCE_KEY;
    }

    protected final int getDefaultPreferences() {

        return 0;
    }

    protected final String getHelpTopicID() {
        return "f1_jrf_dintroducevar_html";
    }

    /**
     * Passes the expression held in _sourceElement to JotNaming along with the type name.
     */
    protected List getVariableNames(String typeName) {
        return JotNaming.suggestVariableNames(_sourceElement, typeName);
    }

}
