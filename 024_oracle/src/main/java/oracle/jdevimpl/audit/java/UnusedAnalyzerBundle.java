/*
 * Holds the English text for several groups of strings: the unused-code and deprecation audit
 * rules, their Usages category, the quick-fix transforms that remove unused declarations, and the
 * confirmation prompts shown when a removed initializer may have side effects. The class only
 * exposes a static key/value table through getContents. java.util.ListResourceBundle reads that
 * table to answer getString lookups by key. The class name has no locale suffix, so
 * ResourceBundle.getBundle uses it as the base bundle of the UnusedAnalyzerBundle family when no
 * more specific locale variant matches.
 */
package oracle.jdevimpl.audit.java;

import java.util.ListResourceBundle;

/**
 * A lookup for a key that is not in the table falls back to any parent bundle and otherwise ends
 * in MissingResourceException. Every key that a rule, transform or prompt asks for must therefore
 * appear here, spelled exactly. The remove-convert-unused-variable prompt works as a set: its
 * message ends with "You can either:", and its remove.label and convert.label entries supply the
 * two choices, deleting the declaration with its expression or keeping the expression as a
 * statement.
 */
public class UnusedAnalyzerBundle extends ListResourceBundle {
    /**
     * Returns the same static array on every call rather than a copy. ListResourceBundle loads it
     * into an internal map once, on the first lookup, so changes made to the array after that
     * point do not reach lookups.
     */
    public Object[][] getContents() {
        return contents;
    }

    /**
     * Rows are {key, text} pairs in no particular order. Lookup goes through a map, so row order
     * does not matter, and a repeated key would leave only one of its values. Keys group by
     * prefix. Each check has rule.<id>.label, .tip, .message and .description. The deprecation
     * rules add rule.<kind>-deprecated.description.message, which has a {description} slot beside
     * {name}. Each removal fix has transform.<id>.label. The side-effect prompts use
     * remove-unused-field, remove-unused-variable and remove-convert-unused-variable, each with
     * title, description and message. Placeholders are named ({name}, {description},
     * {initializer}) rather than positional, so whatever formats these strings must substitute
     * values by those names.
     */
    static final Object[][] contents = {
            { "transform.remove-unnecessary-cast.label", "Remove Unnecessary Cast '{name}'" }, 
            { "transform.remove-unused-interface.label", "Remove Unused Interface '{name}'" }, 
            { "rule.unused-import.description", "Unused imports increase the apparent complexity and obscure the actual dependencies of a compilation unit and should be removed." }, 
            { "rule.unused-method.label", "Unused Method" }, 
            { "rule.unused-field.message", "Field '{name}' not used" }, 
            { "rule.unused-interface.message", "Interface '{name}' not used" }, 
            { "remove-unused-field.title", "Possible Side Effects" }, 
            { "rule.constructor-deprecated.description.message", "Constructor '{name}' deprecated: \"{description}\"" }, 
            { "rule.unused-parameter.message", "Parameter '{name}' not used" }, 
            { "transform.remove-unused-parameter.label", "Remove Unused Parameter '{name}'" }, 
            { "remove-unused-variable.description", "Possible Side Effects in Expression to Remove" }, 
            { "remove-convert-unused-variable.description", "Possible Side Effects in Expression to Remove" }, 
            { "rule.unused-interface.tip", "Interface '{name}' unused" }, 
            { "rule.unused-parameter.description", "Unused parameters add unnecessary complexity and overhead to clients and should be removed if possible. Removal may not be possible if the method  implements a superclass or interface method which cannot be modified." }, 
            { "rule.unused-variable.tip", "Local variable '{name}' unused" }, 
            { "rule.field-deprecated.label", "Deprecated Field" }, 
            { "rule.field-deprecated.tip", "Field deprecated" }, 
            { "category.unused.description", "Rules which report unused declarations, references to deprecated declarations, and unnecesary code." }, 
            { "rule.method-deprecated.tip", "Method deprecated" }, 
            { "transform.remove-unused-field.label", "Remove Unused Field '{name}'" }, 
            { "rule.unused-import.message", "Import '{name}' not used" }, 
            { "rule.method-deprecated.message", "Method '{name}' deprecated." }, 
            { "rule.unused-class.description", "Unused classes add complexity and overhead to their containing class and and to the API it exposes and should be removed." }, 
            { "rule.type-deprecated.label", "Deprecated Type" }, 
            { "transform.remove-unused-constructor.label", "Remove Unused Constructor" }, 
            { "rule.type-deprecated.tip", "Type deprecated" }, 
            { "rule.constructor-deprecated.description", "The called constructor has been deprecated." }, 
            { "rule.unused-field.tip", "Field unused" }, 
            { "rule.unused-method.message", "Method '{name}' not used" }, 
            { "rule.unused-class.tip", "Class '{name}' unused" }, 
            { "remove-convert-unused-variable.message", "<html>The initialization expression in the declaration of local variable \"{name}\" may have side effects.<br>The expression is:&nbsp;&nbsp;<code>{initializer}</code><p>You can either:" }, 
            { "rule.unused-constructor.tip", "Constructor unused" }, 
            { "rule.unused-field.description", "Unused fields add complexity and overhead to their containing class and should be removed." }, 
            { "remove-convert-unused-variable.title", "Possible Side Effects" }, 
            { "rule.unused-method.tip", "Method '{name}' unused" }, 
            { "transform.remove-unused-class.label", "Remove Unused Class '{name}'" }, 
            { "rule.unused-import.tip", "Import '{name}' unused" }, 
            { "remove-unused-field.description", "Possible Side Effects in Expression to Remove" }, 
            { "rule.unused-interface.description", "Unused interfaces add complexity and overhead to their containing class and and to the API it exposes and should be removed." }, 
            { "remove-unused-field.message", "<html>The initialization expression in the declaration of field \"{name}\" may have side effects.<br>The expression is:&nbsp;&nbsp;<code>{initializer}</code><p>Remove anyways?</html>" }, 
            { "rule.field-deprecated.description.message", "Field '{name}' deprecated: \"{description}\"" }, 
            { "remove-convert-unused-variable.remove.label", "<html><b>Remove</b> the declaration and so also the expression, or</html>" }, 
            { "category.unused.label", "Usages" }, 
            { "rule.unused-method.description", "Unused methods add complexity and overhead to their containing class and and to the API it exposes and should be removed." }, 
            { "remove-unused-variable.message", "<html>The initialization expression in the declaration of local variable \"{name}\" may have side effects.<br>The expression is:&nbsp;&nbsp;<code>{initializer}</code><p>Remove anyways?</html>" }, 
            { "rule.unused-variable.description", "Unused local variables add unnecessary complexity to the containing block and should be removed." }, 
            { "rule.unused-interface.label", "Unused Interface" }, 
            { "rule.type-deprecated.description.message", "Type '{name}' deprecated: \"{description}\"" }, 
            { "rule.constructor-deprecated.label", "Deprecated Constructor" }, 
            { "rule.unused-variable.label", "Unused Variable" }, 
            { "rule.unused-parameter.label", "Unused Parameter" }, 
            { "rule.unused-parameter.tip", "Parameter '{name}' unused" }, 
            { "transform.remove-unused-import.label", "Remove Unused Import '{name}'" }, 
            { "transform.remove-unused-method.label", "Remove Unused Method '{name}'" }, 
            { "rule.field-deprecated.description", "The referenced field has been deprecated." }, 
            { "rule.constructor-deprecated.tip", "Constructor deprecated" }, 
            { "rule.unused-field.label", "Unused Field" }, 
            { "rule.unused-variable.message", "Local variable '{name}' not used" }, 
            { "rule.unused-class.message", "Class '{name}' not used" }, 
            { "rule.unused-constructor.message", "Constructor not used" }, 
            { "remove-unused-variable.title", "Possible Side Effects" }, 
            { "category.unused.tip", "Unused, deprecated, and unnecessary code" }, 
            { "rule.constructor-deprecated.message", "Constructor '{name}' deprecated." }, 
            { "rule.method-deprecated.description", "The called method has been deprecated." }, 
            { "rule.unused-constructor.description", "Unused constructors add complexity and overhead to their containing class and and to the API it exposes and should be removed." }, 
            { "rule.type-deprecated.message", "Type '{name}' deprecated." }, 
            { "remove-convert-unused-variable.convert.label", "<html><b>Convert</b> the declaration to a statement and retain the expression.</html>" }, 
            { "rule.unused-constructor.label", "Unused Constructor" }, 
            { "rule.method-deprecated.label", "Deprecated Method" }, 
            { "rule.method-deprecated.description.message", "Method '{name}' deprecated: \"{description}\"" }, 
            { "rule.unused-import.label", "Unused Import" }, 
            { "rule.unused-class.label", "Unused Class" }, 
            { "rule.type-deprecated.description", "The referenced type has been deprecated." }, 
            { "transform.remove-unused-variable.label", "Remove Unused Local Variable '{name}'" }, 
            { "rule.field-deprecated.message", "Field '{name}' deprecated." } };
}
