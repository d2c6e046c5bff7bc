/*
 * English strings for the naming audit rules. The table holds one category, a rule for methods
 * named like their class, and a rule for each of interface, class, field, method, constant,
 * parameter and variable names. Each of those seven carries a label, a description, a message, a
 * tip and a reference, plus a pattern variant with a default regular expression, a label, a
 * message and a tip. Messages put the offending name in {0}, and pattern messages put the pattern
 * in quotes as {1}. Descriptions embed <i> and <code> tags as part of their text.
 */
package oracle.jdevimpl.audit.java;

import java.util.ListResourceBundle;

/**
 * Resource bundle for the NamesAnalyzerBundle.
 */
public class NamesAnalyzerBundle extends ListResourceBundle
{
  /**
   * Returns the shared static array itself rather than a copy. ListResourceBundle builds its key
   * lookup from this array, so every key must appear once and pair with one value.
   */
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Each pattern default is written with a doubled backslash, so the regex reads \p{...}. The
   * constant default [^\p{Ll}]+ allows only characters that are not lowercase letters: "MAX_SIZE"
   * matches and "maxSize" does not. [^\p{Lu}].* only requires a first character that is not an
   * uppercase letter, so "count" and "_count" match and "Count" does not. [^\p{Ll}].* requires a
   * first character that is not a lowercase letter: "Widget" matches and "widget" does not. The
   * ".convention.label" and ".pattern.label" keys name the rule properties.
   */
  static final Object[][] contents =
    {
      { "category.names.label", "Names" },
      { "category.names.tip",
        "Naming conventions" },
      { "category.names.description",
        "Rules which verify adherence to standard naming conventions." },
 
      { "rule.constructor-method-name.label",
        "Constructor Method Name" },    
      { "rule.constructor-method-name.description",
        "A method named the same as its class was probably intended to be "+
        "a constructor, but even if not, is likely to be confused for one." },
      { "rule.constructor-method-name.message",
        "Method {0} named as if constructor" },
      { "rule.constructor-method-name.tip",
        "Method named as constructor" },
      // no reference
      
      { "rule.unconventional-interface-name.label",
        "Unconventional Interface Name" },    
      { "rule.unconventional-interface-name.description",
        "The standard convention for interface names is mixed case, with " +
        "the first letter of each word capitalized (JLS, section 6.8.2). " +
        "By default, this rule enforces the standard convention. An " +
        "alternate convention can be specified by setting the <i>Convention</i> " +
        "property to <code>Alternate</code> and setting the <i>Pattern</i> " +
        "property to a regular expression (as supported by the JDK 1.4 " +
        "<code>java.util.regex.Pattern</code> class), which every name " +
        "must match." },
      { "rule.unconventional-interface-name.convention.label",
        "Convention" },
      { "rule.unconventional-interface-name.message",
        "Interface name {0} first letter should be uppercase." },
      { "rule.unconventional-interface-name.tip",
        "Interface name name first letter should be uppercase" },
      { "rule.unconventional-interface-name.reference",
        "JLS 6.8.2" },
  
      { "rule.unconventional-class-name.label",
        "Unconventional Class Name" },    
      { "rule.unconventional-class-name.description",
        "The standard convention for class names is mixed case, with " +
        "the first letter of each word capitalized (JLS, section 6.8.2). " +
        "By default, this rule enforces the standard convention. An " +
        "alternate convention can be specified by setting the <i>Convention</i> " +
        "property to <code>Alternate</code> and setting the <i>Pattern</i> " +
        "property to a regular expression (as supported by the JDK 1.4 " +
        "<code>java.util.regex.Pattern</code> class), which every name " +
        "must match." },
      { "rule.unconventional-class-name.convention.label",
        "Convention" },
      { "rule.unconventional-class-name.message",
        "Class name {0} first letter should be capitalized" },
      { "rule.unconventional-class-name.tip",
        "Class name first letter should be capitalized" },
      { "rule.unconventional-class-name.reference",
        "JLS 6.8.2" },
      
      { "rule.unconventional-field-name.label",
        "Unconventional Field Name" },    
      { "rule.unconventional-field-name.description",
        "The standard convention for non-final field names is mixed case, " +
        "with the first letter lowercase and the first letter of each " +
        "subsequent word capitalized (JLS, section 6.8.4). " +
        "By default, this rule enforces the standard convention. An " +
        "alternate convention can be specified by setting the <i>Convention</i> " +
        "property to <code>Alternate</code> and setting the <i>Pattern</i> " +
        "property to a regular expression (as supported by the JDK 1.4 " +
        "<code>java.util.regex.Pattern</code> class), which every name " +
        "must match." },
      { "rule.unconventional-field-name.convention.label",
        "Convention" },
      { "rule.unconventional-field-name.message",
        "Field name {0} first letter should be lowercase" },
      { "rule.unconventional-field-name.tip",
        "Field name first letter should be lowercase" },
      { "rule.unconventional-field-name.reference",
        "JLS 6.8.4" },
      
      { "rule.unconventional-method-name.label",
        "Unconventional Method Name" },    
      { "rule.unconventional-method-name.description",
        "The standard convention for method names is mixed case, with " +
        "the first letter lowercase and the first letter of each " +
        "subsequent word capitalized (JLS, section 6.8.3). " +
        "By default, this rule enforces the standard convention. An " +
        "alternate convention can be specified by setting the <i>Convention</i> " +
        "property to <code>Alternate</code> and setting the <i>Pattern</i> " +
        "property to a regular expression (as supported by the JDK 1.4 " +
        "<code>java.util.regex.Pattern</code> class), which every name " +
        "must match." },
      { "rule.unconventional-method-name.convention.label",
        "Convention" },
      { "rule.unconventional-method-name.message",
        "Method name {0} first letter should be lowercase" },
      { "rule.unconventional-method-name.tip",
        "Method name first letter should be lowercase" },
      { "rule.unconventional-method-name.reference",
        "JLS 6.8.3" },
      
      { "rule.unconventional-constant-name.label",
        "Unconventional Constant Name" },    
      { "rule.unconventional-constant-name.description",
        "The standard convention for constant names is all uppercase " +
        "characters, with components separated by underscores " +
        "(JLS, section 6.8.5). " +
        "By default, this rule enforces the standard convention. An " +
        "alternate convention can be specified by setting the <i>Convention</i> " +
        "property to <code>Alternate</code> and setting the <i>Pattern</i> " +
        "property to a regular expression (as supported by the JDK 1.4 " +
        "<code>java.util.regex.Pattern</code> class), which every name " +
        "must match." },
      { "rule.unconventional-constant-name.convention.label",
        "Convention" },
      { "rule.unconventional-constant-name.message",
        "Constant name {0} should be all uppercase." },
      { "rule.unconventional-constant-name.tip",
        "Constant name should be all uppercase" },
      { "rule.unconventional-constant-name.reference",
        "JLS 6.8.6" },
      
      { "rule.unconventional-parameter-name.label",
        "Unconventional Parameter Name" },    
      { "rule.unconventional-parameter-name.description",
        "The standard convention for non-final parameter names is mixed " +
        "case, with the first letter lowercase and the first letter of " +
        "each subsequent word capitalized (JLS, section 6.8.6). " +
        "By default, this rule enforces the standard convention. An " +
        "alternate convention can be specified by setting the <i>Convention</i> " +
        "property to <code>Alternate</code> and setting the <i>Pattern</i> " +
        "property to a regular expression (as supported by the JDK 1.4 " +
        "<code>java.util.regex.Pattern</code> class), which every name " +
        "must match." },
      { "rule.unconventional-parameter-name.convention.label",
        "Convention" },
      { "rule.unconventional-parameter-name.message",
        "Parameter name {0} first letter should be lowercase" },
      { "rule.unconventional-parameter-name.tip",
        "Parameter name first letter should be lowercase" },
      { "rule.unconventional-parameter-name.reference",
        "JLS 6.8.6" },
      
      { "rule.unconventional-variable-name.label",
        "Unconventional Variable Name" },    
      { "rule.unconventional-variable-name.description",
        "The standard convention for non-final variable names is mixed " +
        "case, with the first letter lowercase and the first letter of " +
        "each subsequent word capitalized (JLS, section 6.8.6). " +
        "By default, this rule enforces the standard convention. An " +
        "alternate convention can be specified by setting the <i>Convention</i> " +
        "property to <code>Alternate</code> and setting the <i>Pattern</i> " +
        "property to a regular expression (as supported by the JDK 1.4 " +
        "<code>java.util.regex.Pattern</code> class), which every name " +
        "must match." },
      { "rule.unconventional-variable-name.convention.label",
        "Convention" },
      { "rule.unconventional-variable-name.message",
        "Variable name {0} should use mixed case with first letter lowercase" },
      { "rule.unconventional-variable-name.tip",
        "Variable name first letter should be lowercase" },
      { "rule.unconventional-variable-name.reference",
        "JLS 6.8.6" },
      
      { "rule.unconventional-constant-name.pattern.label",
        "Pattern" },
      { "rule.unconventional-constant-name-pattern.default",
        "[^\\p{Ll}]+" },
      { "rule.unconventional-constant-name-pattern.label",
        "Unconventional Constant Name" },
      { "rule.unconventional-constant-name-pattern.message",
        "Constant name {0} should match pattern \"{1}\"" },
      { "rule.unconventional-constant-name-pattern.tip",
        "Constant name should match pattern" },

      { "rule.unconventional-parameter-name-pattern.default",
        "[^\\p{Lu}].*" },
      { "rule.unconventional-parameter-name.pattern.label",
        "Pattern" },
      { "rule.unconventional-parameter-name-pattern.label",
        "Unconventional Parameter Name" },
      { "rule.unconventional-parameter-name-pattern.message",
        "Parameter name {0} should match pattern \"{1}\"" },
      { "rule.unconventional-parameter-name-pattern.tip",
        "Parameter name should match pattern" },
      
      { "rule.unconventional-variable-name-pattern.default",
        "[^\\p{Lu}].*" },
      { "rule.unconventional-variable-name.pattern.label",
        "Pattern" },
      { "rule.unconventional-variable-name-pattern.label",
        "Unconventional Variable Name" },
      { "rule.unconventional-variable-name-pattern.message",
        "Variable name {0} should match pattern \"{1}\"" },
      { "rule.unconventional-variable-name-pattern.tip",
        "Variable name should match pattern" },

      { "rule.unconventional-field-name-pattern.default",
        "[^\\p{Lu}].*" },
      { "rule.unconventional-field-name.pattern.label",
        "Pattern" },
      { "rule.unconventional-field-name-pattern.label",
        "Unconventional Field Name" },
      { "rule.unconventional-field-name-pattern.message",
        "Field name {0} should match pattern \"{1}\"" },
      { "rule.unconventional-field-name-pattern.tip",
        "Field name should match pattern" },

      { "rule.unconventional-method-name-pattern.default",
        "[^\\p{Lu}].*" },
      { "rule.unconventional-method-name.pattern.label",
        "Pattern" },
      { "rule.unconventional-method-name-pattern.label",
        "Unconventional Method Name" },
      { "rule.unconventional-method-name-pattern.message",
        "Method name {0} should match pattern \"{1}\"" },
      { "rule.unconventional-method-name-pattern.tip",
        "Method name should match pattern" },

      { "rule.unconventional-interface-name-pattern.default",
        "[^\\p{Ll}].*" },
      { "rule.unconventional-interface-name.pattern.label",
        "Pattern" },
      { "rule.unconventional-interface-name-pattern.label",
        "Unconventional Interface Name" },
      { "rule.unconventional-interface-name-pattern.message",
        "Interface name {0} should match pattern \"{1}\"" },
      { "rule.unconventional-interface-name-pattern.tip",
        "Interface name should match pattern" },

      { "rule.unconventional-class-name-pattern.default",
        "[^\\p{Ll}].*" },
      { "rule.unconventional-class-name.pattern.label",
        "Pattern" },
      { "rule.unconventional-class-name-pattern.label",
        "Unconventional Class Name" },
      { "rule.unconventional-class-name-pattern.message",
        "Class name {0} should match pattern \"{1}\"" },
      { "rule.unconventional-class-name-pattern.tip",
        "Class name should match pattern" },
    };
}
