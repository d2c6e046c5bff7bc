/*
 * Holds the English text for the expressions audit category, its lowercase-long-literal rule, and
 * the label of the uppercase-long-literal transform, all exposed through a ListResourceBundle
 * table.
 */
package oracle.jdevimpl.audit.java;

import java.util.ListResourceBundle;

public class ExpressionsAnalyzerBundle extends ListResourceBundle {
  /**
   * The transform entry uses a "transform." prefix, apart from the "rule." and "category." keys,
   * so a transform's label is found under its own id. All three kinds of entry share this one
   * table.
   */
  static final Object[][] contents = {
        { "category.expressions.tip", "Expression usage conventions" },
        { "rule.lowercase-long-literal.description", "Long literals are indicated by a trailing letter \"L\", either uppercase or lowercase. Because lowercase \"l\" is easily confused with digit \"1\", its use is strongly discouraged (JLS, section 3.10.1)." },
        { "rule.lowercase-long-literal.message", "Long literal '{0}' uses lowercase L" },
        { "rule.lowercase-long-literal.label", "Lowercase Long Literal" }, 
        { "category.expressions.label", "Expressions" },    
        { "category.expressions.description", "Rules which verify adherence to standard expression usage conventions." },
        { "rule.lowercase-long-literal.tip", "Long literal uses lowercase L" }, 
        { "transform.uppercase-long-literal.label", "Uppercase Long Literal" }
  };
  
  public Object[][] getContents() {
    return contents;
  }
}
