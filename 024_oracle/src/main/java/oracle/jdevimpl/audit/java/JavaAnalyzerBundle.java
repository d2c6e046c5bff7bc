/*
 * Supplies the English text for a set of Java source-error audit rules and one category, as a
 * ListResourceBundle keyed by dotted strings. Keys follow the shape "rule.<id>.<facet>" or
 * "category.<id>.<facet>", where the facet is label, tip, message, description or reference, and
 * some message keys add a variant segment such as castable, uncastable, nonstatic, invocable or
 * inaccessible. Values are plain strings, some with named brace placeholders like {methodName} and
 * some with HTML tags like <br> or <code>. The bundle returns them verbatim; filling in
 * placeholders is left to whoever reads the bundle.
 */
package oracle.jdevimpl.audit.java;

import java.util.ListResourceBundle;

/**
 * Java's ResourceBundle machinery loads this class by name, so the public no-argument constructor
 * and the class name must stay as they are. A sibling with a locale suffix, as with
 * MetricsAnalyzerBundle_ja, would be looked up first for that locale and fall back here for
 * missing keys.
 */
public class JavaAnalyzerBundle extends ListResourceBundle {
  /**
   * Holds no state of its own; all text comes from the static table below.
   */
  public JavaAnalyzerBundle() {
    super();
  }

  /**
   * ListResourceBundle reads these key/value pairs to build its lookup, so each inner array must
   * be exactly {String key, Object value}. The method hands back the shared static array itself,
   * not a copy.
   */
  public Object[][] getContents() {
    return contents;
  }

  /**
   * Row order has no effect on lookup, since entries are found by key. The generic syntax and
   * semantic rules use "{message}" for both message and tip, so their whole text is passed in as
   * one value. Rules with several placeholders expect every named one to be supplied. For example,
   * "rule.public-type-name-conflict.message" uses {name} twice, so the value Foo yields "Public
   * type 'Foo' should appear in 'Foo.java'". With {name} set to Bar, "rule.type-not-found.message"
   * reads "Type 'Bar' not found.".
   */
  static final Object[][] contents = {
    {"rule.type-unassignable.message", "Type '{expectedType}' expected but '{actualType}' found                                                         "},
    {"rule.exceptions-unhandled.tip", "Exceptions not handled: {types}."},
    {
      "rule.syntax-error.message", "{message}"}
    ,
    {"rule.type-not-found.tip", "Type not found"},
    {"rule.method-not-found.tip", "Method not found"},
    {
      "rule.exceptions-unhandled.catchBlockBody.label", "Catch Block Body"}
    ,
    {
      "rule.type-unassignable.description", "The actual type cannot be implicitly converted to the expected type, but could be converted with an explicit cast."}
    ,
    {
      "rule.invalid-modifier.description", "The Java Language Specification requires that top-level types have either <code>public</code> or default (package private) access. <code>private</code> and <code>protected</code> are not allowed. (JLS, section 7.6)."}
    ,
    {
      "rule.type-unassignable.label", "Type Not Assignable"}
    ,
    {"rule.constant-unassignable.description", "The constant value is not representable in the expected type, but could be truncated with an explicit cast."},
    {
      "rule.method-not-found.castable.message", "'{methodName}({argumentTypeNames})' cannot invoke<br>'{methodName}({parameterTypeNames})' in '{owningTypeName}' "}
    ,
    {
      "rule.type-incompatible.message", "Type '{expectedType}' expected but '{actualType}' found                                                         "}
    ,
    {
      "rule.constructor-not-found.uncastable.message", "'{typeName}({argumentTypes})' cannot invoke<br>'{typeName}({parameterTypeNames})'"}
    ,
    {
      "rule.secondary-type.description", "The Java Language Specification permits tools to require that top-level types referenced from other compilation units be stored in files of the same name as the type  (JLS, section 7.6). Even for types only referenced from other top-level types in the same compilation unit, nested types have been recommended since their introduction."}
    ,
    {
      "category.java-errors.tip", "Java Source Errors"}
    ,
    {
      "rule.syntax-warning.label", "Syntax Warning"}
    ,
    {
      "rule.type-unassignable.tip", "Type '{expectedType}' expected                                                        "}
    ,
    {"rule.methods-unimplemented.tip", "Methods not implemented: {methods}."},
    {
      "rule.syntax-advisory.label", "Syntax Advisory"}
    ,
    {
      "rule.semantic-advisory.label", "Semantic Advisory"}
    ,
    {
      "rule.catch-unreachable.tip", "Catch block unreachable"}
    ,
    {
      "rule.method-not-found.uncastable.message", "'{methodName}({argumentTypeNames})' cannot invoke<br>'{methodName}({parameterTypes})' in '{owningTypeName}'"}
    ,
    {"rule.syntax-advisory.description", "Syntax advisories are syntactic issues that are not errors or warnings."},
    {
      "rule.secondary-type.label", "Secondary Type"}
    ,
    {
      "rule.semantic-error.tip", "{message}"}
    ,
    {
      "rule.method-not-found.label", "Method Not Found"}
    ,
    {
      "rule.syntax-advisory.message", "{message}"}
    ,
    {
      "rule.syntax-warning.message", "{message}"}
    ,
    {
      "rule.syntax-warning.description", "Syntax warnings are syntactic issues that do not abort compilation but are deprecated, forward incompatible, or have other potential problems."}
    ,
    {
      "rule.method-not-found.nonstatic.message", "'{methodName}({parameterTypeNames})' in '{owningTypeName}' is not static"}
    ,
    {
      "rule.syntax-error.tip", "{message}"}
    ,
    {
      "rule.semantic-error.label", "Semantic Error"}
    ,
    {
      "rule.methods-unimplemented.message", "Methods not implemented: {methods}."}
    ,
    {
      "rule.public-type-name-conflict.description", "The Java Language Specification permits tools to require that top-level public types be stored in files of the same name as the type (JLS, section 7.6)."}
    ,
    {
      "rule.catch-unreachable.message", "Catch block for {name} unreachable."}
    ,
    {
      "rule.public-type-name-conflict.label", "Public Type Name Conflict"}
    ,
    {
      "rule.constant-unassignable.label", "Constant Not Assignable"}
    ,
    {
      "rule.constant-unassignable.message", "Constant '{value}' wider than type '{expectedType}'"}
    ,
    {
      "rule.syntax-advisory.tip", "{message}"}
    ,
    {
      "rule.method-not-found.message", "Method '{methodName}' not found."}
    ,
    {
      "category.java-errors.label", "Java Source Errors"}
    ,
    {
      "rule.method-not-found.invocable.message", "'{methodName}({parameterTypeNames})' in '{owningTypeName}' is {visibility}"}
    ,
    {
      "rule.syntax-warning.tip", "{message}"}
    ,
    {
      "rule.constructor-not-found.label", "Constructor Not Found"}
    ,
    {
      "rule.exceptions-unhandled.description", "Checked exceptions declared by a called method must either be caught by a try statement surrounding the method call or must be declared thrown by the method enclosing the method call."}
    ,
    {
      "rule.semantic-error.description", "Semantic errors are Java language errors caused by such things as references to nonexistent declarations, mismatched types in assignments, and unhandled checked exceptions. Semantic errors can prevent Audit violations from being reported or cause false violations to be reported."}
    ,
    {
      "rule.methods-unimplemented.description", "Abstract and interface methods declared in supertypes must be implemented by this class, or this class must be declared abstract."}
    ,
    {
      "rule.constructor-not-found.castable.message", "'{typeName}({argumentTypeNames})' cannot invoke<br>'{typeName}({parameterTypeNames})'"}
    ,
    {
      "rule.unnecessary-cast.tip", "Cast unnecessary"}
    ,
    {"rule.method-not-found.description", "The method call could not be resolved to an applicable and accessible method in a project source file or library."},
    {"rule.method-not-found.inaccessible.message", "'{methodName}({parameterTypeNames})' in '{owningTypeName}' is {visibility}"},
    {"rule.unnecessary-cast.label", "Unnecessary Cast"},
    {"rule.secondary-type.message", "Secondary top-level type '{typeName}' should move to file or into primary class"},
    {"rule.semantic-error.message", "{message}"},
    {
      "rule.catch-unreachable.label", "Catch Unreachable"}
    ,
    {"rule.syntax-error.description", "Syntax errors are Java language errors caused by such things as illegal characters, mismatched parentheses, missing or unexpected keywords, and so forth. Syntax errors can prevent Audit violations from being reported or cause false violations to be reported."},
    {
      "rule.semantic-advisory.tip", "{message}"}
    ,
    {
      "rule.methods-unimplemented.label", "Methods Unimplemented"}
    ,
    {
      "rule.invalid-modifier.tip", "Top-level types must be public or package private"}
    ,
    {"rule.public-type-name-conflict.tip", "Name of public type should match file name"},
    {
      "rule.constant-unassignable.tip", "Constant '{value}' wider than type '{expectedType}'"}
    ,
    {"rule.constructor-not-found.inaccessible.message", "'{typeName}({parameterTypeNames})' is {visibility}"},
    {
      "rule.invalid-modifier.message", "Modifier {visibility} not allowed"}
    ,
    {
      "rule.invalid-modifier.reference", "JLS 7.6"}
    ,
    {
      "rule.constructor-not-found.description", "The constructor call could not be resolved to an applicable and accessible constructor in a project source file or library."}
    ,
    {
      "rule.public-type-name-conflict.reference", "JLS 7.6"}
    ,
    {
      "rule.semantic-warning.label", "Semantic Warning"}
    ,
    {"rule.constructor-not-found.tip", "Constructor not found"},
    {"rule.exceptions-unhandled.label", "Exceptions Unhandled"},
    {
      "rule.unnecessary-cast.message", "Unnecessary cast to '{name}'"}
    ,
    {
      "rule.secondary-type.tip", "Secondary top-level type should move to file or into primary class"}
    ,
    {"category.java-errors.description", "Rules which encapsulate Java language errors detected by Audit. These are errors that would be reported by a standard Java compiler."},
    {"rule.semantic-advisory.message", "{message}"},
    {"rule.type-incompatible.description", "The actual type is incompatible with the expected type.                                                       "},
    {"rule.unnecessary-cast.description", "Unnecessary casts hide that the expression is actually type safe, often indicating confusion on the part of the original author, and should be removed."},
    {"rule.catch-unreachable.description", "Catch block unreachable."},
    {"rule.exceptions-unhandled.message", "Exceptions not handled: {types}."},
    {"rule.constructor-not-found.invocable.message", "'{typeName}({parameterTypeNames})' is {visibility}"},
    {"rule.public-type-name-conflict.message", "Public type '{name}' should appear in '{name}.java'"},
    {"rule.semantic-warning.description", "Semantic warnings are semantic issues that are technically valid but are nonstandard or forward incompatible."},
    {"rule.constructor-not-found.message", "Constructor '{typeName}' not found."},
    {"rule.type-incompatible.tip", "Type '{expectedType}' expected                                                        "},
    {
      "rule.secondary-type.reference", "JLS 7.6"}
    ,
    {
      "rule.invalid-modifier.label", "Invalid Modifier"}
    ,
    {"rule.type-not-found.description", "The type name could not be resolved to a type in a project source file or library."},
    {"rule.semantic-advisory.description", "Semantic advisories are semantic issues that are not errors or warnings."},
    {
      "rule.syntax-error.label", "Syntax Error"}
    ,
    {
      "rule.semantic-warning.tip", "{message}"}
    ,
    {
      "rule.type-not-found.message", "Type '{name}' not found."}
    ,
    {
      "rule.type-not-found.label", "Type Not Found"}
    ,
    {
      "rule.type-incompatible.label", "Type Incompatible"}
    ,
    {
      "rule.semantic-warning.message", "{message}"}
    ,
    {
      "have", "other potential problems."}
  };
}
