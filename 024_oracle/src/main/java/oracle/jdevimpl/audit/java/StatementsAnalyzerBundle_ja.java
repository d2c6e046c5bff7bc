/*
 * Supplies the Japanese text for the statement audit rules (multiple, nested and trivial
 * assignment) and their category. Because the class extends ListResourceBundle and its name
 * carries the _ja suffix, ResourceBundle.getBundle selects it for the ja locale and answers key
 * lookups from the table below.
 */
package oracle.jdevimpl.audit.java;

import java.util.ListResourceBundle;

public class StatementsAnalyzerBundle_ja extends ListResourceBundle {
    /**
     * Returns the shared static table itself rather than a copy. ListResourceBundle reads it on
     * the first key lookup and builds its own map from it.
     */
    public Object[][] getContents() {
        return contents;
    }

    /**
     * Each row is a {key, text} pair, and row order does not affect lookup. When a message is
     * formatted with java.text.MessageFormat, {0} and {1} take positional arguments and each ''
     * prints as one apostrophe, so ''{0}'' shows the first argument in single quotes.
     */
    static final Object[][] contents = {
            { "rule.multiple-assignment.message",
                "''{0}''と''{1}''が1つの文で代入されています" },
            { "rule.multiple-assignment.tip",
                "複数代入" },
            { "rule.nested-assignment.description",
                "ネストした代入を行うと、式が読みにくくなり、判断が難しくなります         式を編集する機会が増えるため、エラーの原因になります。         また、ネストした代入を使用しないように決めておけば、誤って         式に\"==\"ではなく\"=\"を使用したエラーを見つけることができます。" },
            { "rule.multiple-assignment.label",
                "複数代入" },
            { "rule.nested-assignment.message",
                "''{0}''は、式の中で代入されています。" },
            { "rule.trivial-assignment.description",
                "変数をそれ自身に代入(例: <code>x = x;</code>)しても通常は問題ありませんが、         その代入には意味がないため、何か別の入力が意図されていた可能性が         あります(例: <code>this.x = x;</code>)。" },
            { "rule.nested-assignment.label",
                "ネストした代入" },
            { "category.statements.tip",
                "文の使用方法の規則" },
            { "category.statements.description",
                "文の使用方法の標準規則に準拠しているかどうかを検証する規則。" },
            { "rule.trivial-assignment.label",
                "自明な代入" },
            { "rule.trivial-assignment.message",
                "変数''{0}''がそれ自身に代入されています" },
            { "rule.multiple-assignment.description",
                "複数代入を行うと、コードが判読性が悪くなり、最初に使用する際に         ローカル変数を宣言しにくくなります。" },
            { "rule.trivial-assignment.tip",
                "自明な代入" },
            { "rule.nested-assignment.tip",
                "ネストした代入" },
            { "category.statements.label",
                "文" },
        };
}
