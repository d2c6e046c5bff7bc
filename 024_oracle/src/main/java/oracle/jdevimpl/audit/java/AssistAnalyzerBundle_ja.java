/*
 * Supplies Japanese-locale text for code-assist labels, messages, descriptions, tips and dialog
 * strings as a fixed table of key/value pairs. The resource-bundle machinery calls getContents,
 * which hands back the single static contents array, and builds its key lookup from those pairs.
 * Keys fall into dotted families such as transform.*.label, rule.*.message, rule.*.description,
 * implement-methods.* and create-*-failed.*, and brace placeholders inside values are left for
 * calling code to fill. No key appears twice, so the order of the rows has no effect on lookup,
 * and the class holds no state beyond that array.
 */
package oracle.jdevimpl.audit.java;

import java.util.ListResourceBundle;

/**
 * The _ja suffix is what lets ResourceBundle.getBundle choose this class for a Japanese locale
 * when the base name oracle.jdevimpl.audit.java.AssistAnalyzerBundle is requested. getBundle
 * creates the instance reflectively, so the class needs a public no-argument constructor, which
 * here is the implicit one. A key missing from this table is looked up in the parent bundle chain
 * if a less specific bundle exists, and getString throws MissingResourceException only when no
 * bundle in the chain has it.
 */
public class AssistAnalyzerBundle_ja extends ListResourceBundle
{
  /**
   * This is the only method ListResourceBundle requires a subclass to supply; the superclass's
   * handleGetObject and getKeys both read from a map it builds from these rows on first lookup.
   * Each row must be a two-element array holding a String key and a non-null value, because a null
   * key or value makes that load throw NullPointerException.
   */
  @Override
  public Object[][] getContents()
  {
    // Every call returns the same static array rather than a copy, so the pairs that get loaded
    // are exactly the rows below. Those rows include the rule.*.description values, which are
    // wrapped in <html>...</html> with their English example names inside <code> left
    // untranslated. They also include rule.constant-expression-assist.message, which is only
    // {value}, so that message is the supplied value with no Japanese text around it.
    return contents;
  }
  
  
  /**
   * Each row is {key, value}, with the Japanese written as Java unicode escapes and ASCII parts
   * such as public, protected, package private, try/catch, OK and the single-letter mnemonics M, S
   * and G left literal. Named placeholders such as {type12}, {methodName}, {typeName}.{methodName}
   * or {invokeName}({parameterTypeNames}) must match the names the formatting code substitutes
   * exactly, or they stay unfilled. Each of the thirteen entries transform.import-type0 through
   * transform.import-type12 carries its own {typeN}. create-type-failed.message instead uses the
   * indexed {0} and {1}, with {1} placed before {0} in the text.
   */
  static final Object[][] contents = 
  {
      {"transform.import-type12.label",
       "'{type12}'\u306E\u30A4\u30F3\u30DD\u30FC\u30C8"},
      {"transform.set-constructor-visibility-public.label",
       "public\u306E\u8A2D\u5B9A"},
      {"rule.boolean-expression-assist.message",
       "\u30D6\u30FC\u30EB\u5F0F\u30B3\u30FC\u30C9\u30FB\u30A2\u30B7\u30B9\u30BF\u30F3\u30B9\u3002"},
      {"rule.constant-expression-assist.label", "\u5B9A\u6570\u5F0F"},
      {"implement-methods.resolved.description",
       "\u5B9F\u88C5\u3059\u308B\u30B9\u30FC\u30D1\u30FC\u30BF\u30A4\u30D7\u30FB\u30E1\u30BD\u30C3\u30C9\u3092\u9078\u629E\u3057\u307E\u3059\u3002"},
      {"transform.set-constructor-visibility-protected.label",
       "protected\u306E\u8A2D\u5B9A"},
      {"transform.import-type1.label", "'{type1}'\u306E\u30A4\u30F3\u30DD\u30FC\u30C8"},
      {"transform.set-method-visibility-protected.label",
       "protected\u306E\u8A2D\u5B9A"},
      {"transform.create-method.label", "\u30E1\u30BD\u30C3\u30C9'{methodName}'\u306E\u4F5C\u6210"},
      {"rule.local-variable-assist.label", "\u30ED\u30FC\u30AB\u30EB\u5909\u6570"},
      {"transform.move-type-into-type.label",
       "\u30AF\u30E9\u30B9'{unqualifiedTypeName}'\u3092\u30AF\u30E9\u30B9'{fileName}'\u3078\u79FB\u52D5"},
      {"create-type-failed.message",
       "{1}\u306E\u30D5\u30A1\u30A4\u30EB{0}\u306F\u3059\u3067\u306B\u5B58\u5728\u3057\u307E\u3059\u3002"},
      {"rule.boolean-expression-assist.label", "\u30D6\u30FC\u30EB\u5F0F"},
      {"rule.for-assist.message", "for\u6587\u30B3\u30FC\u30C9\u30FB\u30A2\u30B7\u30B9\u30BF\u30F3\u30B9\u3002"},
      {"transform.set-method-visibility-protected.context.label",
       "'{typeName}.{methodName}'\u3092protected\u306B\u8A2D\u5B9A"},
      {"transform.set-constructor-visibility-default.label",
       "package private\u306E\u8A2D\u5B9A"},
      {"transform.extract-initializer.label",
       "\u5BA3\u8A00\u3068\u5272\u5F53\u3066\u306E\u5206\u96E2"},
      {"transform.add-exception-plural.label",
       "\u4F8B\u5916\u3092\u30E1\u30BD\u30C3\u30C9\u30FB\u30D8\u30C3\u30C0\u30FC\u306B\u8FFD\u52A0"},
      {"transform.import-type6.label", "'{type6}'\u306E\u30A4\u30F3\u30DD\u30FC\u30C8"},
      {"create-type-failed.ok.label", "OK"},
      {"transform.import-type0.label", "'{type0}'\u306E\u30A4\u30F3\u30DD\u30FC\u30C8"},
      {"rule.if-assist.message", "if\u6587\u30B3\u30FC\u30C9\u30FB\u30A2\u30B7\u30B9\u30BF\u30F3\u30B9\u3002"},
      {"implement-methods.sort-alphabetically.tip",
       "\u30E1\u30BD\u30C3\u30C9\u3092\u30A2\u30EB\u30D5\u30A1\u30D9\u30C3\u30C8\u9806\u3067\u30BD\u30FC\u30C8\u3057\u307E\u3059"},
      {"rule.constant-expression-assist.description",
       "<html>\u5B9A\u6570\u5F0F\u306B\u9069\u7528\u3055\u308C\u308B\u3082\u306E\u3092\u88DC\u5B8C\u3057\u307E\u3059\u3002</html>"},
      {"transform.import-type11.label", "'{type11}'\u306E\u30A4\u30F3\u30DD\u30FC\u30C8"},
      {"rule.ctor-assist.message",
       "\u30B3\u30F3\u30B9\u30C8\u30E9\u30AF\u30BF\u6587\u30B3\u30FC\u30C9\u30FB\u30A2\u30B7\u30B9\u30BF\u30F3\u30B9\u3002"},
      {"implement-methods.methods.label", "\u30E1\u30BD\u30C3\u30C9:"},
      {"category.assists.label", "\u30B3\u30FC\u30C9\u30FB\u30A2\u30B7\u30B9\u30C8"},
      {"transform.organize-imports.label",
       "\u30A4\u30F3\u30DD\u30FC\u30C8\u306E\u7DE8\u6210"},
      {"rule.boolean-expression-assist.description",
       "<html>\u30D6\u30FC\u30EB\u5F0F\u306B\u9069\u7528\u3055\u308C\u308B\u3082\u306E\u3092\u88DC\u5B8C\u3057\u307E\u3059\u3002\u4F8B: <code>Negate Expression</code></html>"},
      {"implement-methods.sort-alphabetically.label",
       "\u30A2\u30EB\u30D5\u30A1\u30D9\u30C3\u30C8\u9806\u3067\u30BD\u30FC\u30C8"},
      {"transform.import-type5.label", "'{type5}'\u306E\u30A4\u30F3\u30DD\u30FC\u30C8"},
      {"transform.add-argument-casts.context.label",
       "\u30AD\u30E3\u30B9\u30C8\u3092\u8FFD\u52A0\u3057\u3066'{invokeName}({parameterTypeNames})'\u3092\u8D77\u52D5"},
      {"implement-methods.group-by-class.label",
       "\u30AF\u30E9\u30B9\u3067\u30B0\u30EB\u30FC\u30D7\u5316"},
      {"transform.import-type10.label", "'{type10}'\u306E\u30A4\u30F3\u30DD\u30FC\u30C8"},
      {"transform.add-cast.label", "'{expectedType}'\u3078\u30AD\u30E3\u30B9\u30C8"},
      {"rule.local-variable-assist.message",
       "\u30ED\u30FC\u30AB\u30EB\u5909\u6570\u30B3\u30FC\u30C9\u30FB\u30A2\u30B7\u30B9\u30BF\u30F3\u30B9\u3002"},
      {"transform.add-argument-casts.label",
       "\u30AD\u30E3\u30B9\u30C8\u3092\u8FFD\u52A0\u3057\u3066\u8D77\u52D5"},
      {"transform.create-inner-class.label",
       "\u5185\u90E8\u30AF\u30E9\u30B9'{name}'\u306E\u4F5C\u6210"},
      {"implement-methods.methods.mnemonic", "M"},
      {"rule.import-assist.description",
       "<html>\u30A4\u30F3\u30DD\u30FC\u30C8\u5BA3\u8A00\u5F0F\u306B\u9069\u7528\u3055\u308C\u308B\u3082\u306E\u3092\u88DC\u5B8C\u3057\u307E\u3059\u3002\u4F8B: <code>Organize Imports</code></html>"},
      {"transform.set-constructor-visibility-public.context.label",
       "'{typeName}({parameterTypeNames})'\u3092public\u306B\u8A2D\u5B9A"},
      {"transform.rename-file.label",
       "\u30D5\u30A1\u30A4\u30EB'{sourceName}'\u3092'{targetName}'\u3078\u540D\u524D\u5909\u66F4"},
      {"rule.constant-expression-assist.message", "{value}"},
      {"rule.ctor-assist.description",
       "<html>for\u30B3\u30F3\u30B9\u30C8\u30E9\u30AF\u30BF\u306B\u9069\u7528\u3055\u308C\u308B\u3082\u306E\u3092\u88DC\u5B8C\u3057\u307E\u3059\u3002\u4F8B: <code>Use Autoboxing</code></html>"},
      {"implement-methods.unresolved.description",
       "\u5B9F\u88C5\u3059\u308B\u30B9\u30FC\u30D1\u30FC\u30BF\u30A4\u30D7\u30FB\u30E1\u30BD\u30C3\u30C9\u3092\u9078\u629E\u3057\u307E\u3059\u3002     \u5F37\u8ABF\u8868\u793A\u3055\u308C\u305F\u30E1\u30BD\u30C3\u30C9\u30FB\u30D1\u30E9\u30E1\u30FC\u30BF\u30FB\u30BF\u30A4\u30D7\u304C\u30B3\u30F3\u30C6\u30F3\u30C4\u30FB\u30D1\u30B9\u3001     \u30E9\u30A4\u30D6\u30E9\u30EA\u3001\u307E\u305F\u306F\u4F9D\u5B58\u30AA\u30D6\u30B8\u30A7\u30AF\u30C8\u306B\u898B\u3064\u304B\u308A\u307E\u305B\u3093\u3002\u6700\u826F\u306E\u7D50\u679C\u3092     \u51FA\u3059\u305F\u3081\u306B\u3001\u5148\u306B\u3053\u308C\u3092\u89E3\u6C7A\u3057\u3066\u304F\u3060\u3055\u3044\u3002"},
      {"transform.move-type-to-file.label", "\u30AF\u30E9\u30B9\u3092\u30D5\u30A1\u30A4\u30EB\u3078\u79FB\u52D5"},
      {"create-interface-failed.title",
       "\u30A4\u30F3\u30BF\u30D5\u30A7\u30FC\u30B9\u306E\u4F5C\u6210\u306B\u5931\u6557\u3057\u307E\u3057\u305F"},
      {"rule.ctor-assist.label", "\u30B3\u30F3\u30B9\u30C8\u30E9\u30AF\u30BF\u6587"},
      {"transform.import-type4.label", "'{type4}'\u306E\u30A4\u30F3\u30DD\u30FC\u30C8"},
      {"transform.add-try-catch.label", "try/catch\u3067\u56F2\u3080"},
      {"rule.for-assist.description",
       "<html>for\u6587\u306B\u9069\u7528\u3055\u308C\u308B\u3082\u306E\u3092\u88DC\u5B8C\u3057\u307E\u3059\u3002\u4F8B: <code>Use 1.5 For Syntax</code></html>"},
      {"transform.set-class-abstract.label", "'{name}'\u3092abstract\u306B\u3059\u308B"},
      {"transform.set-constructor-visibility-protected.context.label",
       "'{typeName}({parameterTypeNames})'\u3092protected\u306B\u8A2D\u5B9A"},
      {"transform.create-class.label",
       "\u30AF\u30E9\u30B9'{name}'\u306E\u4F5C\u6210..."},
      {"implement-methods.group-by-class.tip",
       "\u30E1\u30BD\u30C3\u30C9\u3092\u30AF\u30E9\u30B9\u3067\u30B0\u30EB\u30FC\u30D7\u5316\u3057\u307E\u3059"},
      {"transform.invert-if.label", "if\u6587\u306E\u53CD\u8EE2"},
      {"transform.set-method-visibility-public.label", "public\u306E\u8A2D\u5B9A"},
      {"transform.import-type9.label", "'{type9}'\u306E\u30A4\u30F3\u30DD\u30FC\u30C8"},
      {"transform.import-type3.label", "'{type3}'\u306E\u30A4\u30F3\u30DD\u30FC\u30C8"},
      {"rule.import-assist.message",
       "\u30A4\u30F3\u30DD\u30FC\u30C8\u5BA3\u8A00\u30B3\u30FC\u30C9\u30FB\u30A2\u30B7\u30B9\u30BF\u30F3\u30B9\u3002"},
      {"transform.set-method-visibility-public.context.label",
       "'{typeName}.{methodName}'\u3092public\u306B\u8A2D\u5B9A"},
      {"transform.set-constructor-visibility-default.context.label",
       "'{typeName}({parameterTypeNames})'\u3092package private\u306B\u8A2D\u5B9A"},
      {"rule.local-variable-assist.description",
       "<html>\u30ED\u30FC\u30AB\u30EB\u5909\u6570\u5BA3\u8A00\u306B\u9069\u7528\u3055\u308C\u308B\u3082\u306E\u3092\u88DC\u5B8C\u3057\u307E\u3059\u3002\u4F8B: <code>Separate Declaration And Assignment</code></html>"},
      {"transform.create-interface.label",
       "\u30A4\u30F3\u30BF\u30D5\u30A7\u30FC\u30B9'{name}'\u3092\u4F5C\u6210..."},
      {"transform.move-type-to-file.context.label",
       "\u30AF\u30E9\u30B9'{name}'\u3092\u30D5\u30A1\u30A4\u30EB'{name}.java'\u3078\u79FB\u52D5"},
      {"implement-methods.sort-alphabetically.mnemonic", "S"},
      {"implement-methods.title", "\u30E1\u30BD\u30C3\u30C9\u306E\u5B9F\u88C5"},
      {"transform.rename-mismatched-type.label",
       "\u30AF\u30E9\u30B9'{name}'\u3092'{primaryName}'\u3078\u540D\u524D\u5909\u66F4"},
      {"transform.implement-methods.label",
       "\u30E1\u30BD\u30C3\u30C9\u306E\u5B9F\u88C5..."},
      {"transform.import-type8.label", "'{type8}'\u306E\u30A4\u30F3\u30DD\u30FC\u30C8"},
      {"rule.if-assist.description",
       "<html>if\u6587\u306B\u9069\u7528\u3055\u308C\u308B\u3082\u306E\u3092\u88DC\u5B8C\u3057\u307E\u3059\u3002\u4F8B: <code>Invert If Statement</code></html>"},
      {"implement-methods.group-by-class.mnemonic", "G"},
      {"transform.import-type2.label", "'{type2}'\u306E\u30A4\u30F3\u30DD\u30FC\u30C8"},
      {"rule.if-assist.label", "if\u6587"},
      {"transform.set-method-visibility-default.context.label",
       "'{typeName}.{methodName}'\u3092package private\u306B\u8A2D\u5B9A"},
      {"rule.for-assist.label", "for\u6587"},
      {"transform.convert-for.label", "\u69CB\u65871.5\u306E\u4F7F\u7528"},
      {"rule.import-assist.label", "\u30A4\u30F3\u30DD\u30FC\u30C8\u5BA3\u8A00"},
      {"transform.autobox-ctor.label", "Autoboxing\u306E\u4F7F\u7528"},
      {"transform.add-exception-singular.label",
       "\u4F8B\u5916\u3092\u30E1\u30BD\u30C3\u30C9\u30FB\u30D8\u30C3\u30C0\u30FC\u306B\u8FFD\u52A0"},
      {"transform.set-method-visibility-default.label",
       "package private\u306E\u8A2D\u5B9A"},
      {"create-class-failed.title",
       "\u30AF\u30E9\u30B9\u306E\u4F5C\u6210\u306B\u5931\u6557\u3057\u307E\u3057\u305F"},
      {"transform.import-type7.label", "'{type7}'\u306E\u30A4\u30F3\u30DD\u30FC\u30C8"},
      {"transform.negate-boolean-expression.label",
       "\u5F0F'{text}'\u306E\u5426\u5B9A"},
      {"category.assists.description",
       "\u30B3\u30FC\u30C9\u30FB\u30A2\u30B7\u30B9\u30C8\u306E\u64EC\u4F3C\u898F\u5247\u3002"},
  };
}
