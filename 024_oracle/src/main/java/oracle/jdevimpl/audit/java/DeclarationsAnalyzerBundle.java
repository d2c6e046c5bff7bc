/*
 * Supplies the English text for a declarations audit category and its three modifier-order rules,
 * one each for classes, fields and methods. Keys follow the pattern "category.<id>.<part>" or
 * "rule.<id>.<part>", where the part is label, tip or description, plus message for rules. Each
 * message carries a {0} placeholder for the name of the class, field or method being reported, and
 * the descriptions contain HTML code tags. Lookups go by key, so the order of the entries has no
 * effect.
 */
package oracle.jdevimpl.audit.java;

import java.util.ListResourceBundle;

/**
 * Each inner array is a key followed by its value; the ListResourceBundle base reads getContents
 * to answer getString and getObject.
 */
public class DeclarationsAnalyzerBundle extends ListResourceBundle
{
  /**
   * Returns the shared static array itself rather than a copy.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Fifteen pairs: four for each of the three rules and three for the category. Each rule's
   * description lists a different recommended modifier sequence suited to its kind of declaration.
   */
  static final Object contents[][] = {
    {
      "rule.unconventional-field-modifier-order.tip",
      "Unconventional modifier order."
    },

    {
      "category.declarations.tip",
      "Class, method and field declaration usage"
    },

    {
      "rule.unconventional-field-modifier-order.label",
      "Unconventional Field Modifier Order"
    },

    {
      "category.declarations.description",
      "Rules which verify proper declaration of classes, methods, and fields."
    },

    {
      "rule.unconventional-class-modifier-order.message",
      "Class {0} modifiers appear in unconventional order."
    },

    {
      "rule.unconventional-field-modifier-order.description",
      "Modifiers can be listed in any order, but consistently using the " +
        "same order improves readability and maintainability. The Java " +
        "Language Specification (JLS) recommends the following ordering: " +
        "<code>public</code>, <code>protected</code>, <code>private</code>, " +
        "<code>static</code>, <code>final</code>, <code>transient</code>, " +
        "<code>volatile</code> (JLS, section 8.3.1)."
    },

    {
      "rule.unconventional-method-modifier-order.tip",
      "Unconventional modifier order."
    },

    {
      "rule.unconventional-class-modifier-order.label",
      "Unconventional Class Modifier Order"
    },

    {
      "rule.unconventional-field-modifier-order.message",
      "Field {0} modifiers appear in unconventional order."
    },

    {
      "category.declarations.label",
      "Declarations"
    },

    {
      "rule.unconventional-method-modifier-order.label",
      "Unconventional Method Modifier Order"
    },

    {
      "rule.unconventional-class-modifier-order.description",
      "Modifiers can be listed in any order, but consistently using the " +
        "same order improves readability and maintainability. The Java " +
        "Language Specification (JLS) recommends the following ordering: " +
        "<code>public</code>, <code>protected</code>, <code>private</code>, " +
        "<code>abstract</code>, <code>static</code>, <code>final</code>, " +
        "<code>strictfp</code> (JLS, section 8.1.1)."
    },

    {
      "rule.unconventional-method-modifier-order.message",
      "Method {0} modifiers appear in unconventional order."
    },

    {
      "rule.unconventional-method-modifier-order.description",
      "Modifiers can be listed in any order, but consistently using the " +
        "same order improves readability and maintainability. The Java " +
        "Language Specification (JLS) recommends the following ordering: " +
        "<code>public</code>, <code>protected</code>, <code>private</code>, " +
        "<code>abstract</code>, <code>static</code>, <code>final</code>, " +
        "<code>synchronized</code>, <code>native</code>, " +
        "<code>strictfp</code> (JLS, section 8.4.3)."
    },

    {
      "rule.unconventional-class-modifier-order.tip",
      "Unconventional modifier order."
    },

  };
}
