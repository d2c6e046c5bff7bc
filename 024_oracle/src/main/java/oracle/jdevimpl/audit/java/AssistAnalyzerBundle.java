/*
 * Supplies, as key and value string pairs, the user-visible labels, dialog texts, mnemonics and
 * rule descriptions for the Java assist transforms and rules. The transforms above load it by
 * class name through Localizer. Keys follow a dotted scheme such as transform.<name>.label,
 * matching the name a transform passes to its superclass, as with add-try-catch and
 * add-exception-plural. A .context.label variant carries longer wording that names the target.
 * Values hold placeholders in braces: most are named, such as {expectedType}, while
 * create-type-failed.message uses positional {0} and {1}.
 */
package oracle.jdevimpl.audit.java;

import java.util.ListResourceBundle;

/**
 * The resource bundle contains all user visible messages that are used when
 * running the Java source editor text assist analyzers
 */
public class AssistAnalyzerBundle extends ListResourceBundle {
  /**
   * Gets every resource message in the bundle
   * @return the resource messages
   */
  public Object[][] getContents() {
    // Returns the static array itself, not a copy. ListResourceBundle builds its key lookup from
    // these rows, so each row must hold a String key at index 0 and a non-null value at index 1. A
    // null in either place makes building the lookup fail with a NullPointerException.
    return contents;
  }

  /**
   * Rows are grouped by feature: transform labels, the create-type failure dialog, the Implement
   * Methods dialog, the throws and try/catch labels, then rule labels under Assist Rules. Looking
   * up a key absent here fails with MissingResourceException unless a parent bundle supplies it.
   * Each mnemonic is a single letter that occurs in its label, as M in Methods:. Rule descriptions
   * are HTML fragments wrapped in html tags. The import-type keys run from type0 to type12, each
   * label using its own numbered placeholder.
   */
  static final Object[][] contents = {
    // Assist Transforms
    {"transform.add-cast.label", "Cast To '{expectedType}'"},
    {"transform.create-class.label", "Create Class '{name}'..."},
    {"transform.create-inner-class.label", "Create Inner Class '{name}'"},
    {"transform.create-interface.label", "Create Interface '{name}'..."},
    {"transform.create-method.label", "Create Method '{methodName}'"},
    {"transform.import-type0.label", "Import '{type0}'"},
    {"transform.import-type1.label", "Import '{type1}'"},
    {"transform.import-type2.label", "Import '{type2}'"},
    {"transform.import-type3.label", "Import '{type3}'"},
    {"transform.import-type4.label", "Import '{type4}'"},
    {"transform.import-type5.label", "Import '{type5}'"},
    {"transform.import-type6.label", "Import '{type6}'"},
    {"transform.import-type7.label", "Import '{type7}'"},
    {"transform.import-type8.label", "Import '{type8}'"},
    {"transform.import-type9.label", "Import '{type9}'"},
    {"transform.import-type10.label", "Import '{type10}'"},
    {"transform.import-type11.label", "Import '{type11}'"},
    {"transform.import-type12.label", "Import '{type12}'"},
    {"transform.organize-imports.label", "Organize Imports"},
    {"transform.move-type-to-file.context.label", "Move Class '{name}' To File '{name}.java'"},
    {"transform.move-type-to-file.label", "Move Class To File"},
    {"transform.move-type-into-type.label", "Move Class '{unqualifiedTypeName}' Into Class '{fileName}'"},
    {"transform.rename-file.label", "Rename File '{sourceName}' To '{targetName}'"},
    {"transform.rename-mismatched-type.label", "Rename Class '{name}' To '{primaryName}'"},
    {"transform.set-class-abstract.label", "Make '{name}' Abstract"},
    {"transform.set-constructor-visibility-public.label", "Set Public"},
    {"transform.set-constructor-visibility-public.context.label",
      "Set '{typeName}({parameterTypeNames})' Public"},
    {"transform.set-constructor-visibility-protected.label", "Set Protected"},
    {"transform.set-constructor-visibility-protected.context.label",
      "Set '{typeName}({parameterTypeNames})' Protected"},
    {"transform.set-constructor-visibility-default.label", "Set Package Private"},
    {"transform.set-constructor-visibility-default.context.label",
      "Set '{typeName}({parameterTypeNames})' Package Private"},
    {"transform.set-method-visibility-public.label", "Set Public"},
    {"transform.set-method-visibility-public.context.label", "Set '{typeName}.{methodName}' Public"},
    {"transform.set-method-visibility-protected.label", "Set Protected"},
    {"transform.set-method-visibility-protected.context.label", "Set '{typeName}.{methodName}' Protected"},
    {"transform.set-method-visibility-default.label", "Set Package Private"},
    {"transform.set-method-visibility-default.context.label", "Set '{typeName}.{methodName}' Package Private"},
    {"transform.add-argument-casts.label", "Add Casts To Invoke"},
    {"transform.add-argument-casts.context.label", "Add Casts To Invoke '{invokeName}({parameterTypeNames})'"},
    {"transform.implement-methods.label", "Implement Methods..."},
    {"transform.extract-initializer.label", "Separate Declaration And Assignment"},
    {"transform.invert-if.label", "Invert If Statement"},
    {"transform.convert-for.label", "Use 1.5 For Syntax"},
    {"transform.autobox-ctor.label", "Use Autoboxing"},
    {"create-class-failed.title", "Create Class Failed"},
    {"create-interface-failed.title", "Create Interface Failed"},
    {"create-type-failed.message", "File {0} in {1} already exists."},
    {"create-type-failed.ok.label", "Ok"},

    {"implement-methods.title", "Implement Methods"},
    {"implement-methods.resolved.description", "Select supertype methods to implement."},
    {"implement-methods.unresolved.description",
      "Select supertype methods to implement. The highlighted method parameter types cannot be found in content paths, libraries, or dependent projects. For best results, resolve this first."},
    {"implement-methods.methods.label", "Methods:"},
    {"implement-methods.methods.mnemonic", "M"},
    {"implement-methods.sort-alphabetically.label", "Sort Alphabetically"},
    {"implement-methods.sort-alphabetically.tip", "Sort methods alphabetically"},
    {"implement-methods.sort-alphabetically.mnemonic", "S"},
    {"implement-methods.group-by-class.label", "Group By Class"},
    {"implement-methods.group-by-class.tip", "Group methods by class"},
    {"implement-methods.group-by-class.mnemonic", "G"},

    {"transform.add-exception-singular.label", "Add Exception To Method Header"},
    {"transform.add-exception-plural.label", "Add Exceptions To Method Header"},
    {"transform.add-try-catch.label", "Surround With Try/Catch"},
    // Assist Rules
    {"category.assists.label", "Code Assists"},
    {"category.assists.description", "Pseudo-rules for code assists."},

    {"rule.constant-expression-assist.label", "Constant Expression"},
    {"rule.constant-expression-assist.message", "{value}"},
    {"rule.constant-expression-assist.description", "<html>Assists which apply to constant expressions.</html>"},

    {"rule.boolean-expression-assist.label", "Boolean Expression"},
    {"rule.boolean-expression-assist.message", "Boolean expression code assistance."},
    {"rule.boolean-expression-assist.description",
      "<html>Assists which apply to boolean expressions, for example, <code>Negate Expression</code>.</html>"},

    {"rule.local-variable-assist.label", "Local Variable"},
    {"rule.local-variable-assist.message", "Local variable code assistance."},
    {"rule.local-variable-assist.description",
      "<html>Assists which apply to local variable declarations, for example, <code>Separate Declaration And Assignment<code>.</html>"},

    {"rule.for-assist.label", "For Statement"},
    {"rule.for-assist.message", "For statement code assistance."},
    {"rule.for-assist.description",
      "<html>Assists which apply to for statements, for example, <code>Use 1.5 For Syntax</code>.</html>"},

    {"rule.if-assist.label", "If Statement"},
    {"rule.if-assist.message", "If statement code assistance."},
    {"rule.if-assist.description",
      "<html>Assists which apply to if statements, for example, <code>Invert If Statement</code>.</html>"},

    {"rule.ctor-assist.label", "Constructor Statement"},
    {"rule.ctor-assist.message", "Constructor statement code assistance."},
    {"rule.ctor-assist.description",
      "<html>Assists which apply to for constructors, for example, <code>Use Autoboxing</code>.</html>"},

    {"rule.import-assist.label", "Import Declaration"},
    {"rule.import-assist.message", "Import declaration code assistance."},
    {"rule.import-assist.description",
      "<html>Assists which apply to import declarations expressions, for example, <code>Organize Imports</code>.</html>"},

    {"transform.negate-boolean-expression.label", "Negate Expression '{text}'"}
  };
}
