/*
 * Supplies the label, description and message texts of the Javadoc audit category, its
 * missing-doc-comment rule and the add-doc-comment transform.
 */
package oracle.jdevimpl.javadoc.audit;

import java.util.ListResourceBundle;

/**
 * Resources of the Javadoc rules.
 */
public class DocAnalyzerBundle extends ListResourceBundle {
    /**
     * The message's {0} is filled with the member name the analyzer reports.
     */
    static final Object[][] contents = {
        { "category.javadoc.label", "Javadoc" },
        { "category.javadoc.description", "Rules which check the doc comments of classes and methods." },
        { "rule.missing-doc-comment.label", "Missing Doc Comment" },
        { "rule.missing-doc-comment.description", "A class or method has no doc comment." },
        { "rule.missing-doc-comment.message", "{0} has no doc comment" },
        { "transform.add-doc-comment.label", "Add Doc Comment" }
    };

    public Object[][] getContents() {
        return contents;
    }
}
