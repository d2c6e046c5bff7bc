/*
 * Supplies the English texts for the statements audit category and its three rules, multiple,
 * nested and trivial assignment, as a ListResourceBundle keyed by string. Each rule has a label,
 * tip, description and message; the category has a label, tip and description.
 */
package oracle.jdevimpl.audit.java;

import java.util.ListResourceBundle;

public class StatementsAnalyzerBundle extends ListResourceBundle
{
    @Override
    public Object[][] getContents()
    {
        // Hands back the shared static array itself rather than building a new one.
        return contents;
    }
    
    /**
     * Keys follow "rule.<name>.<part>" or "category.<name>.<part>" and are looked up by key, so
     * entry order does not matter; messages carry positional placeholders {0} and {1}, and
     * descriptions may contain HTML code tags.
     */
    static final Object[][] contents =
    {
        {"rule.multiple-assignment.message",
                 "'{0}' and '{1}' assigned in one statement"},
        {"rule.multiple-assignment.tip",
                 "Multiple assignment"},
        {"rule.nested-assignment.description",  
                 "Nested assignments make expressions harder to read and reason about. They increase the chances of an edit to the expression introducing an error. Further, avoiding their use as a policy means that this rule catches the accidental substitution of \"=\" for \"==\" in expressions."},
        {"rule.multiple-assignment.label",
                 "Multiple Assignment"},
        {"rule.nested-assignment.message",
                 "'{0}' assigned inside expression."},
        {"rule.trivial-assignment.description",
                 "Assigning a variable to itself (e.g.,  <code>x = x;</code>) is nominally harmless, but because there is no point in doing so, something else was almost certainly intended (e.g., <code>this.x = x;</code>)."},
        {"rule.nested-assignment.label",
                 "Nested Assignment"},
        {"category.statements.tip",
                 "Statement usage conventions"},
        {"category.statements.description",
                 "Rules which verify adherence to standard statement usage conventions."},
        {"rule.trivial-assignment.label",
                 "Trivial Assignment"},
        {"rule.trivial-assignment.message",
                 "Variable '{0}' assigned to itself"},
        {"rule.multiple-assignment.description",
                 "Multiple assignment tends to obfuscate code and discourages declaring local variables at the point of first use."},
        {"rule.trivial-assignment.tip",
                 "Trivial assignment"},
        {"rule.nested-assignment.tip",
                 "Nested assignment"},
        {"category.statements.label",
                 "Statements"},
    };
}
