/*
 * Supplies the Japanese-locale text for the audit package as a fixed table of key/value pairs,
 * using Java's ListResourceBundle mechanism. ResourceBundle.getBundle selects this class for a
 * Japanese locale because of the "_ja" suffix on the class name. It then calls getContents to
 * build its lookup map the first time a key is requested. A key missing from this table is looked
 * up in the parent bundle of the lookup chain, if there is one. The values are display labels,
 * single-letter mnemonics, help topic identifiers, and message patterns with numbered placeholders
 * that callers fill in.
 */
package oracle.jdevimpl.audit;

import java.util.ListResourceBundle;

/**
 * Message bundle for the audit package.
 */
public class AuditBundle_ja extends ListResourceBundle
{
  /**
   * Hands ListResourceBundle the whole static table. The superclass reads it lazily, on the first
   * getObject, getString or getKeys call, and copies every row into its own hash map. From then
   * on, every lookup goes to that map rather than back to this method.
   */
  @Override
  public Object[][] getContents()
  {
    // Returns the one shared array rather than building a new one, so every instance of this
    // bundle reports the same rows. ListResourceBundle rejects a null key or null value with a
    // NullPointerException while building its map. With a duplicate key, the row read last wins.
    return contents;
  }

  /**
   * Each row is a two-element {key, value} pair; keys must be Strings, and here every value is a
   * String too. Row order has no effect on lookup. Numbered placeholders run from {0} up to {4},
   * as in status.completed.detail. Count-specific keys carry their own argument counts: the "-n-n"
   * forms use {0} and {1}, while "-n-1" and "-n-0" use only {0}. The doubled quotes in the editor
   * transform tips follow java.text.MessageFormat quoting, where each pair prints as one literal
   * apostrophe. The two filter tips start with "<html>", which Swing components render as HTML.
   */
  static final Object[][] contents =
  {
    { "profile.reset.mnemonic", "F" },
    { "results.export.browse.mnemonic", "B" },
    { "profile.audit.null.description.label", "\u898F\u5247\u307E\u305F\u306F\u30AB\u30C6\u30B4\u30EA\u304C\u9078\u629E\u3055\u308C\u3066" +
                                              "\u3044\u307E\u305B\u3093" },
    { "results.tree.package.default.label", "(default)" },
    { "profile.rules.mnemonic", "R" },
    { "results.export.chooser.filter.xml.label", "XML\u30C9\u30AD\u30E5" +
                                                 "\u30E1\u30F3\u30C8" },
    { "results.export.apply-style-sheet.mnemonic", "A" },
    { "profile.saveas.confirm.dialog.title", "\u4E0A\u66F8\u304D\u4FDD\u5B58" +
                                             "\u306E\u78BA\u8A8D" },
    { "exceptions-1-0", "1\u4F8B\u5916(\u8868\u793A\u306A\u3057)" },
    { "profile.saveas.dialog.checkbox.label", "\u65E7\u30D0\u30FC\u30B8\u30E7\u30F3\u306B\u4E0A\u66F8\u304D" },
    { "results.filter.apply.label", "\u9069\u7528" },
    { "results.export.output-file.mnemonic", "O" },
    { "profile.saveas.dialog.ok.label", "\u4FDD\u5B58" },
    { "results.group-by.audit.title", "\u30B0\u30EB\u30FC\u30D7\u5316" },
    { "preferences.audit-during-compile.tip", "\u30D3\u30EB\u30C9\u4E2D\u306B\u30B3\u30F3\u30D1\u30A4\u30EB\u3055\u308C" +
                                              "\u305F\u3059\u3079\u3066\u306E\u30D5\u30A1\u30A4\u30EB\u3092\u30B3\u30FC\u30C9" +
                                              "\u76E3\u67FB" },
    { "profile.delete.confirm.dialog.title", "\u4E8B\u524D\u5B9A\u7FA9\u3055" +
                                             "\u308C\u305F\u30D7\u30ED\u30D5\u30A1\u30A4\u30EB\u306E\u524A\u9664\u306E" +
                                             "\u78BA\u8A8D " },
    { "profile.export.ioexception.message", "\u30D7\u30ED\u30D5\u30A1\u30A4" +
                                            "\u30EB{0}\u3092{1}\u306B\u4FDD\u5B58\u3067\u304D\u307E\u305B\u3093\u3067\u3057" +
                                            "\u305F: {2}\n " },
    { "profile.export.ioexception.title", "\u30A8\u30AF\u30B9\u30DD\u30FC" +
                                          "\u30C8\u306B\u5931\u6557\u3057\u307E\u3057\u305F" },
    { "results.filter.clear.label", "\u6D88\u53BB" },
    { "profile.audit.inspector.label", "\u30D7\u30ED\u30D1\u30C6\u30A3:" },
    { "results.export.metrics.completed", "\u30B3\u30FC\u30C9\u6E2C\u5B9A" +
                                          "\u7D50\u679C\u304C{0}\u306B\u4FDD\u5B58\u3055\u308C\u307E\u3057\u305F" },
    { "results.export.style-sheet.label", "\u30B9\u30BF\u30A4\u30EB\u30B7" +
                                          "\u30FC\u30C8:" },
    { "profile.saveas.dialog.checkbox.mnemonic", "O" },
    { "profile.export.mnemonic", "X" },
    { "profile.delete.mnemonic", "D" },
    { "results.goto-source.mnemonic", "G" },
    { "preferences.editor-delay.label", "\u7DE8\u96C6\u5F8C\u306E\u9045" +
                                        "\u5EF6:" },
    { "results.about.title", "\u898F\u5247\u306B\u95A2\u3059\u308B\u60C5" +
                             "\u5831" },
    { "results.export.exception.title", "\u30A8\u30AF\u30B9\u30DD\u30FC" +
                                        "\u30C8\u306B\u5931\u6557\u3057\u307E\u3057\u305F" },
    { "profile.metrics.label", "\u30B3\u30FC\u30C9\u6E2C\u5B9A" },
    { "run.selector.label", "\u30D7\u30ED\u30D5\u30A1\u30A4\u30EB:" },
    { "fix.confirm.dialog.cancel.label", "\u53D6\u6D88" },
    { "profile.selector.renderer.modified.label", "{0}(\u5909\u66F4)" },
    { "fix.confirm.dialog.ok.label", "\u9069\u7528" },
    { "results.export.exception.message", "\"{0}\"\u3078\u306E\u30A8\u30AF" +
                                          "\u30B9\u30DD\u30FC\u30C8\u304C\u4F8B\u5916\u306B\u3088\u308A\u5931\u6557\u3057" +
                                          "\u307E\u3057\u305F: {1}\n " },
    { "results.fix.exception.message", "\u4F8B\u5916\u3067{0}\u306E" +
                                       "\u4FEE\u6B63\u306B\u5931\u6557\u3057\u307E\u3057\u305F: {1}\n " },
    { "profile.rules.label", "\u898F\u5247" },
    { "profile.audit.help", "f1_aud_profile_dlg_html" },
    { "results.about.selection.label", "\u898F\u5247\"{0}\"\u306B\u95A2\u3059" +
                                       "\u308B\u60C5\u5831" },
    { "results.fix.mnemonic", "X" },
    { "profile.saveas.ioexception.title", "\u4FDD\u5B58\u306B\u5931\u6557\u3057\u307E\u3057\u305F" },
    { "preferences.audit.help", "f1_aud_dlg_pref_audit_html" },
    { "fix.confirm.dialog.title", "\u30C7\u30D5\u30A9\u30EB\u30C8\u306E" +
                                  "\u4FEE\u6B63\u9069\u7528\u306E\u78BA\u8A8D" },
    { "results.export.style-sheet.mnemonic", "S" },
    { "results.export.chooser.filter.all.label", "\u3059\u3079\u3066\u306E" +
                                                 "\u30D5\u30A1\u30A4\u30EB" },
    { "results.export.label", "\u30A8\u30AF\u30B9\u30DD\u30FC\u30C8..." },
    { "results.unhide-all-violations.label", "\u975E\u8868\u793A\u306E" +
                                             "\u9055\u53CD\u3092\u8868\u793A" },
    { "profile.audit.title", "\u30B3\u30FC\u30C9\u76E3\u67FB\u30D7\u30ED" +
                             "\u30D5\u30A1\u30A4\u30EB" },
    { "run.ok.label", "\u5B9F\u884C" },
    { "results.filter.package.label", "\u30D1\u30C3\u30B1\u30FC\u30B8:" },
    { "results.refresh.mnemonic", "R" },
    { "profile.export.dialog.title", "\u30D7\u30ED\u30D5\u30A1\u30A4" +
                                     "\u30EB\u306E\u30A8\u30AF\u30B9\u30DD\u30FC\u30C8" },
    { "results.export.audit.default-title", "{0}\u306E\u30B3\u30FC\u30C9" +
                                            "\u76E3\u67FB\u7D50\u679C" },
    { "profile.saveas.confirm.dialog.cancel.label", "\u53D6\u6D88" },
    { "run.audit.help", "f1_aud_dlg_html" },
    { "editor.menu.label", "\u30B3\u30FC\u30C9\u30FB\u30A2\u30B7\u30B9" +
                           "\u30C8" },
    { "audit.status.started", "{0}\u3067\u30B3\u30FC\u30C9\u76E3\u67FB\u958B\u59CB" }, 
    { "profile.apply.ioexception.title", "\u9069\u7528\u306B\u5931\u6557" +
                                         "\u3057\u307E\u3057\u305F" },
    { "profile.assists.mnemonic", "A" },
    { "results.collapse-all.mnemonic", "L" },
    { "editor.style.warning.label", "\u8B66\u544A" },
    { "editor.style.error.label", "\u30A8\u30E9\u30FC" },
    { "preferences.compile-profile.tip", "\u30D3\u30EB\u30C9\u4E2D\u306E" +
                                         "\u30B3\u30FC\u30C9\u76E3\u67FB\u306B\u4F7F\u7528\u3059\u308B\u30D7\u30ED" +
                                         "\u30D5\u30A1\u30A4\u30EB" },
    { "exceptions-n", "{0}\u4F8B\u5916" },
    { "violations-n-n", "{0}\u9055\u53CD(" +
                        "{1}\u4EF6\u3092\u8868\u793A)" },
    { "audit.selection.label", "\u30B3\u30FC\u30C9\u76E3\u67FB - {0}..." },
    { "profile.audit.description.label", "\u8AAC\u660E:" },
    { "editor.style.unused.label", "\u672A\u4F7F\u7528" },
    { "profile.selector.renderer.unmodified.label", "{0}" },
    { "preferences.audit-while-editing.label", "\u30B3\u30FC\u30C9\u30FB" +
                                               "\u30A2\u30B7\u30B9\u30C8\u306E\u6709\u52B9\u5316" },
    { "results.about.label", "\u60C5\u5831" },
    { "profile.saveas.dialog.name.mnemonic", "N" },
    { "results.export.metrics.title", "\u30B3\u30FC\u30C9\u6E2C\u5B9A\u7D50" +
                                      "\u679C\u306E\u30A8\u30AF\u30B9\u30DD\u30FC\u30C8" },
    { "profile.saveas.mnemonic", "S" },
    { "results.export.audit.help", "f1_aud_saveas_dlg_html" },
    { "results.export.chooser.filter.text.label", "\u30C6\u30AD\u30B9\u30C8" +
                                                  "\u30FB\u30C9\u30AD\u30E5\u30E1\u30F3\u30C8" },
    { "results.default-fix.mnemonic", "A" },
    { "results.goto-source.uneditable-file.message", "\u30D5\u30A1\u30A4" +
                                                     "\u30EB{0}\u306F\u7DE8\u96C6\u53EF\u80FD\u3067\u306F\u3042\u308A\u307E\u305B\u3093" },
    { "results.show-over-threshold.label", "\u3057\u304D\u3044\u5024\u3092\u8D85" +
                                           "\u3048\u308B\u3082\u306E\u306E\u307F\u8868\u793A" },
    { "results.filter-by.audit.title", "\u30D5\u30A3\u30EB\u30BF\u65B9\u6CD5" },
    { "profile.assists.label", "\u30B3\u30FC\u30C9\u30FB\u30A2\u30B7\u30B9" +
                               "\u30C8" },
    { "documents-n", "{0}\u30C9\u30AD\u30E5\u30E1\u30F3\u30C8" },
    { "results.export.transformer-exception.message", "\u30B9\u30BF\u30A4" +
                                                      "\u30EB\u30B7\u30FC\u30C8{1}\u306B\u3088\u308B\"{0}\"\u3078\u306E\u30A8\u30AF" +
                                                      "\u30B9\u30DD\u30FC\u30C8\u304C\u5931\u6557\u3057\u307E\u3057\u305F: {2}\n " },
    { "preferences.audit.node.message", "\u30B3\u30FC\u30C9\u76E3\u67FB" +
                                        "\u30D7\u30ED\u30D5\u30A1\u30A4\u30EB\u3092\u4F5C\u6210\u3001\u7DE8\u96C6\u307E\u305F" +
                                        "\u306F\u524A\u9664\u3059\u308B\u306B\u306F\u3001       \u30B3\u30FC\u30C9" +
                                        "\u76E3\u67FB\u3092\u5C55\u958B\u3057\u3001\u30C4\u30EA\u30FC\u30FB\u30B3\u30F3\u30C8" +
                                        "\u30ED\u30FC\u30EB\u306E\u30B3\u30FC\u30C9\u76E3\u67FB\u30D7\u30ED\u30D5\u30A1" +
                                        "\u30A4\u30EB\u3092\u9078\u629E\u3057\u307E\u3059\u3002" },
    { "seconds-n", "{0}\u79D2" },
    { "editor.style.advisory.label", "\u30A2\u30C9\u30D0\u30A4" +
                                     "\u30B6\u30EA" },
    { "profile.audit.null.inspector.label", "\u898F\u5247\u304C\u9078" +
                                            "\u629E\u3055\u308C\u3066\u3044\u307E\u305B\u3093" },
    { "results.export.mnemonic", "E" },
    { "audit.tab.label", "\u30B3\u30FC\u30C9\u76E3\u67FB" },
    { "profile.delete.label", "\u524A\u9664" },
    { "results.export.title.mnemonic", "T" },
    { "results.fix.save.exception.title", "\u4FDD\u5B58\u306B\u5931\u6557\u3057" +
                                          "\u307E\u3057\u305F" },
    { "preferences.show-code-assistance-in-gutter.label",
      "\u30B3\u30FC\u30C9\u30FB\u30A2\u30B7\u30B9\u30C8\u30FB\u30A2\u30A4" +
      "\u30B3\u30F3\u3092\u5DE6\u4F59\u767D\u306B\u8868\u793A" },
    { "results.fix.exception.title", "\u4FEE\u6B63\u306E\u9069\u7528\u306B" +
                                     "\u5931\u6557\u3057\u307E\u3057\u305F" },
    { "results.fixed.0.message", "\u9055\u53CD\u306E\u4FEE\u6B63\u306A\u3057" },
    { "results.filter-by.audit.help", "f1_aud_filterby_dlg_html" },
    { "results.group-by.metrics.title", "\u30B0\u30EB\u30FC\u30D7\u5316" },
    { "documents-n-n", "{0}\u30C9\u30AD\u30E5\u30E1\u30F3\u30C8(" +
                       "{1}\u4EF6\u3092\u8868\u793A)" },
    { "inspector.apply.exception.title", "\u5909\u66F4\u3055\u308C\u305F\u5024" +
                                         "\u306F\u6709\u52B9\u3067\u306F\u3042\u308A\u307E\u305B\u3093" },
    { "preferences.show-code-assistance-in-gutter.tip",
      "\u30B3\u30FC\u30C9\u30FB\u30A2\u30B7\u30B9\u30BF\u30F3\u30B9\u30FB" +
      "\u30DC\u30BF\u30F3(\u96FB\u7403)\u3092\u30A8\u30C7\u30A3\u30BF\u306E\u5DE6" +
      "\u4F59\u767D\u306B\u8868\u793A\u3057\u307E\u3059" },
    { "results.group.label", "\u30B0\u30EB\u30FC\u30D7\u5316..." },
    { "profile.saveas.confirm.dialog.ok.label", "\u4E0A\u66F8\u304D" },
    { "run.selector.mnemonic", "P" },
    { "results.export.metrics.help", "f1_met_saveas_dlg_html" },
    { "results.goto-source.no-file.message",
      "\u7DE8\u96C6\u3059\u308B\u30D5\u30A1\u30A4\u30EB\u304C\u3042\u308A\u307E\u305B\u3093" },
    { "exceptions-1", "1\u4F8B\u5916" },
    { "profile.delete.confirm.dialog.message",
      "\u30D7\u30ED\u30D5\u30A1\u30A4\u30EB{0}\u306F\u30B3\u30FC\u30C9\u76E3\u67FB" +
      "\u307E\u305F\u306F\u30B3\u30FC\u30C9\u76E3\u67FB\u62E1\u5F35\u306B\u3088\u308A" +
      "\u4F5C\u6210\u3055\u308C\u307E\u3057\u305F\u3002\n\n\u524A\u9664\u3057\u3066" +
      "\u3082\u3088\u308D\u3057\u3044\u3067\u3059\u304B\u3002\n " },
    { "exceptions-0", "\u4F8B\u5916\u306A\u3057" },
    { "violations-n-1", "{0}\u9055\u53CD(1" +
                        "\u4EF6\u3092\u8868\u793A)" },
    { "violations-n-0", "{0}\u9055\u53CD(\u8868" +
                        "\u793A\u306A\u3057)" },
    { "preferences.editor-profile.mnemonic", "P" },
    { "preferences.audit.profiles.help", "f1_aud_dlg_pref_config_html" },
    { "audit.mnemonic", "T" },
    { "preferences.audit-during-compile.mnemonic", "D" },
    { "results.export.metrics.default-title",
      "{0}\u306E\u30B3\u30FC\u30C9\u6E2C\u5B9A\u7D50\u679C" },
    { "results.hide-violations.mnemonic", "H" },
    { "run.edit.label", "\u7DE8\u96C6..." },
    { "preferences.editor-delay.tip",
      "\u7DE8\u96C6\u5F8C\u306E\u30B3\u30FC\u30C9\u76E3\u67FB\u304C\u9045\u5EF6\u3059" +
      "\u308B\u30DF\u30EA\u79D2\u6570" },
    { "fix.confirm.dialog.middle.message", "\n\u9069\u7528\u3055\u308C\u308B\u4FEE\u6B63:" },
    { "documents-1", "1\u30C9\u30AD\u30E5\u30E1\u30F3\u30C8" },
    { "documents-0", "\u30C9\u30AD\u30E5\u30E1\u30F3\u30C8\u306A\u3057" },
    { "violations-1-0", "1\u9055\u53CD(\u8868\u793A\u306A\u3057)" },
    { "seconds-1", "1\u79D2" },
    { "seconds-0", "1\u79D2" },
    { "profile.migrator.exception.message", "{0}\u3092{1}\u3078\u30B3\u30D4\u30FC" +
                                            "\u4E2D\u306B\u4F8B\u5916\u304C\u767A\u751F\u3057\u307E\u3057\u305F: {2}" },
    { "results.tree.package.label", "\u30D1\u30C3\u30B1\u30FC\u30B8" +
                                    "{0}" },
    { "results.export.apply-style-sheet.label", "\u30B9\u30BF\u30A4" +
                                                "\u30EB\u30B7\u30FC\u30C8\u306E\u9069\u7528" },
    { "preferences.editor-profile.tip",
      "\u7DE8\u96C6\u4E2D\u306E\u30B3\u30FC\u30C9\u76E3\u67FB\u306B\u4F7F\u7528" +
      "\u3059\u308B\u30D7\u30ED\u30D5\u30A1\u30A4\u30EB" },
    { "results.expand-all.label", "\u3059\u3079\u3066\u958B\u304F " },
    { "results.export.audit.title", "\u30B3\u30FC\u30C9\u76E3\u67FB" +
                                    "\u7D50\u679C\u306E\u30A8\u30AF\u30B9\u30DD\u30FC\u30C8" },
    { "results.fix.label", "\u4FEE\u6B63" },
    { "results.fixed.n.message", "{0}\u9055\u53CD\u3092\u4FEE\u6B63" },
    { "documents-n-1", "{0}\u30C9\u30AD\u30E5\u30E1\u30F3\u30C8(1" +
                       "\u4EF6\u3092\u8868\u793A)" },
    { "editor.style.constant.label", "\u5B9A\u6570" },
    { "run.edit.mnemonic", "E" },
    { "documents-n-0", "{0}\u30C9\u30AD\u30E5\u30E1\u30F3\u30C8(\u8868" +
                       "\u793A\u306A\u3057)" },
    { "results.fix.save.exception.message", "\u4F8B\u5916\u3067{0}\u306E" +
                                            "\u4FDD\u5B58\u306B\u5931\u6557\u3057\u307E\u3057\u305F: {1}\n " },
    { "column.construct.tip", "\u69CB\u6210\u307E\u305F\u306F\u9055\u53CD" },
    { "results.expand-all.mnemonic", "X" },
    { "results.export.browse.label", "\u53C2\u7167..." },
    { "profile.audit.description.mnemonic", "E" },
    { "audit.addin.summary", "\u30D7\u30ED\u30B8\u30A7\u30AF\u30C8\u30FB\u30D5\u30A1\u30A4\u30EB" +
                             "\u304C\u898F\u5247\u306B\u5F93\u3063\u3066\u3044\u308B\u3053\u3068\u3092\u78BA\u8A8D\u3057\u307E" +
                             "\u3059\u3002" },
    { "profile.apply.ioexception.message", "\u30D7\u30ED\u30D5\u30A1\u30A4\u30EB\u5909" +
                                           "\u66F4\u306E\u9069\u7528\u306B\u5931\u6557\u3057\u307E\u3057\u305F: {1}\n " },
    { "results.export.title.label", "\u30BF\u30A4\u30C8\u30EB:" },
    { "results.filter.name.tip", "<html>" +
                                 "\u30D5\u30A1\u30A4\u30EB\u540D\u30D1\u30BF\u30FC\u30F3:" +
                                 "    <table cellpadding=\"0\" >    <tr><td width=20></td>" +
                                 "<td>*</td><td width=20></td><td>0\u307E\u305F\u306F\u8907\u6570" +
                                 "\u306E\u6587\u5B57\u306B\u4E00\u81F4</td></tr>    <tr><td></td><td>?" +
                                 "</td><td></td><td>1\u6587\u5B57\u306E\u307F\u4E00\u81F4</td></tr>" +
                                 "    <tr><td></td><td>!<i>x</i></td><td></td><td><i>x</i>" +
                                 "\u306B\u4E00\u81F4\u3059\u308B\u540D\u524D\u3092\u9664\u5916</td></tr>" +
                                 "    <tr><td></td><td><i>x</i>, <i>y</i></td><td></td><td><i>x</i>" +
                                 "\u3068<i>y</i>\u306E\u96C6\u7D04</td></tr>    </table>" +
                                 "    </html>" },
    { "profile.saveas.case.confirm.dialog.message", "\u540D\u524D\"" +
                                                    "{1}\"\u306F\u3001\u65E2\u5B58\u306E\u30D7\u30ED\u30D5\u30A1\u30A4\u30EB\u540D{0}" +
                                                    "\u3068\u5927\u6587\u5B57/\u5C0F\u6587\u5B57\u304A\u3088\u3073\u7A7A\u767D\u306E\u307F\u306E" +
                                                    "\u9055\u3044\u3067\u3059\u3002\n\n{0}\u3092\u4E0A\u66F8\u304D\u3057\u3066\"{1}" +
                                                    "\"\u306E\u540D\u524D\u306B\u5909\u66F4\u3057\u307E\u3059\u304B\u3002\n " },
    { "results.about.mnemonic", "O" },
    { "profile.metrics.mnemonic", "M" },
    { "editor.start-analysis.label", "\u5206\u6790\u4E2D..." },
    { "results.summary.label", "{0}: {1}, {2}, {3}" },
    { "preferences.compile-profile.mnemonic", "C" },
    { "audit.status.cancelled", "\u30B3\u30FC\u30C9\u76E3\u67FB\u53D6\u6D88" },
    { "preferences.audit-while-editing.tip", "\u30B3\u30FC\u30C9\u30FB" +
                                             "\u30A8\u30C7\u30A3\u30BF\u306E\u73FE\u884C\u30D5\u30A1\u30A4\u30EB\u3092\u30B3" +
                                             "\u30FC\u30C9\u76E3\u67FB" },
    { "results.export.output-file.label", "\u51FA\u529B\u30D5" +
                                          "\u30A1\u30A4\u30EB:" },
    { "documents-1-0", "1\u30C9\u30AD\u30E5\u30E1\u30F3\u30C8(\u8868" +
                       "\u793A\u306A\u3057)" },
    { "audit.tab.summary", "\u30B3\u30FC\u30C9\u76E3\u67FB - {0}" },
    { "results.group.mnemonic", "B" },
    { "results.cancel.mnemonic", "C" },
    { "results.export.chooser.title", "\u51FA\u529B\u30D5\u30A1\u30A4\u30EB" },
    { "audit.status.completed", "\u30B3\u30FC\u30C9\u76E3\u67FB\u5B8C\u4E86" },
    { "profile.import.dialog.title", "\u30D7\u30ED\u30D5\u30A1\u30A4\u30EB" +
                                     "\u306E\u30A4\u30F3\u30DD\u30FC\u30C8" },
    { "editor.menu.mnemonic", "A" },
    { "results.group-by.metrics.help", "f1_met_constraints_dlg_html" },
    { "report.xslt.description", "XML\u5F62\u5F0F\u307E\u305F\u306FXSLT\u30B9\u30BF" +
                                 "\u30A4\u30EB\u30B7\u30FC\u30C8\u5909\u63DB\u3055\u308C\u305FHTML\u5F62\u5F0F\u3067\u7D50\u679C" +
                                 "\u3092\u30EC\u30DD\u30FC\u30C8" },
    { "audit.tab.help", "f1_aud_logviewer_dlg_html" },
    { "results.collapse-all.label", "\u3059\u3079\u3066\u9589\u3058\u308B" },
    { "editor.show-transform.tip", "''{0}''\u306E\u96FB\u7403\u3092\u623B\u3059" },
    { "profile.saveas.ioexception.message", "\u30D7\u30ED\u30D5\u30A1\u30A4\u30EB{0}" +
                                            "\u306F\u4FDD\u5B58\u3067\u304D\u307E\u305B\u3093\u3067\u3057\u305F: {1}\n " },
    { "profile.import.mnemonic", "I" },
    { "results.fix.context.mnemonic", "A" },
    { "preferences.audit-while-editing.mnemonic", "C" },
    { "preferences.audit-during-compile.label", "\u30B3\u30F3\u30D1\u30A4" +
                                                "\u30EB\u4E2D\u306E\u30B3\u30FC\u30C9\u76E3\u67FB" },
    { "audit.status.auditing", "\u30B3\u30FC\u30C9\u76E3\u67FB\u4E2D - {0}" },
    { "editor.mark.tip", "\u3053\u306E\u884C\u306E\u30AF\u30A4\u30C3\u30AF\u4FEE\u6B63" +
                         "\u3068\u30B3\u30FC\u30C9\u30FB\u30A2\u30B7\u30B9\u30C8" },
    { "profile.saveas.dialog.name.label", "\u540D\u524D:" },
    { "audit.multiple.selection.label", "\u9078\u629E" },
    { "profile.import.label", "\u30A4\u30F3\u30DD\u30FC\u30C8..." },
    { "results.unhide-all-violations.mnemonic", "S" },
    { "results.fixed.1.message", "1\u9055\u53CD\u3092\u4FEE\u6B63" },
    { "preferences.audit.node.label", "\u30B3\u30FC\u30C9\u76E3\u67FB" },
    { "audit.label", "\u30B3\u30FC\u30C9\u76E3\u67FB..." },
    { "preferences.editor-delay.mnemonic", "D" },
    { "profile.delete.confirm.dialog.cancel.label", "\u53D6\u6D88" },
    { "profile.saveas.dialog.title", "\u5225\u306E\u30D7\u30ED\u30D5" +
                                     "\u30A1\u30A4\u30EB\u3068\u3057\u3066\u4FDD\u5B58" },
    { "results.fix.context.default.label", "\"{0}\"\u306E\u9069\u7528" +
                                           "(\u30C7\u30D5\u30A9\u30EB\u30C8)" },
    { "results.export.audit.completed", "\u30B3\u30FC\u30C9\u76E3\u67FB" +
                                        "\u7D50\u679C\u304C{0}\u306B\u4FDD\u5B58\u3055\u308C\u307E\u3057\u305F" },
    { "audit.addin.description", "\u30D7\u30ED\u30B8\u30A7\u30AF\u30C8\u30FB\u30D5" +
                                 "\u30A1\u30A4\u30EB\u304C\u30AB\u30B9\u30BF\u30DE\u30A4\u30BA\u53EF\u80FD\u306A\u898F\u5247" +
                                 "\u306E\u30BB\u30C3\u30C8\u306B\u5F93\u3063\u3066\u3044\u308B\u3053\u3068\u3092\u78BA\u8A8D\u3057" +
                                 "\u307E\u3059\u3002" },
    { "results.filter.package.tip", "<html>" +
                                    "\u30D1\u30C3\u30B1\u30FC\u30B8\u540D\u30D1\u30BF\u30FC\u30F3:" +
                                    "    <table cellpadding=\"0\" >    <tr><td width=20></td>" +
                                    "<td>*</td><td width=20></td><td>0\u307E\u305F\u306F\u8907\u6570" +
                                    "\u306E\u6587\u5B57\u306B\u4E00\u81F4</td></tr>    " +
                                    "<tr><td></td><td>?</td><td></td><td>1\u6587\u5B57\u306E" +
                                    "\u307F\u4E00\u81F4</td></tr>    <tr><td></td>" +
                                    "<td>!<i>x</i></td><td></td><td><i>x</i>\u306B\u4E00\u81F4" +
                                    "\u3059\u308B\u540D\u524D\u3092\u9664\u5916</td></tr>    " +
                                    "<tr><td></td><td><i>x</i>, <i>y</i></td><td></td><td><i>x</i>" +
                                    "\u3068<i>y</i>\u306E\u96C6\u7D04</td></tr>    " +
                                    "</table>    </html>" },
    { "results.show-over-threshold.mnemonic", "O" },
    { "apply-default-fixes.label", "\u30C7\u30D5\u30A9\u30EB\u30C8" +
                                   "\u306E\u4FEE\u6B63\u3092\u9069\u7528" },
    { "violations-n", "{0}\u9055\u53CD" },
    { "profile.selector.mnemonic", "P" },
    { "profile.reset.label", "\u30C7\u30D5\u30A9\u30EB\u30C8" +
                             "\u306B\u623B\u3059" },
    { "exceptions-n-n", "{0}\u4F8B\u5916(" +
                        "{1}\u4EF6\u3092\u8868\u793A)" },
    { "fix.confirm.dialog.top-n.message", "\u30B3\u30FC\u30C9\u76E3\u67FB" +
                                          "\u3092\u884C\u3046\u3068\u3001\u73FE\u5728\u958B\u3044\u3066\u3044\u306A\u3044{0}" +
                                          "\u30D5\u30A1\u30A4\u30EB\u304C\u5909\u66F4\u3055\u308C\u3066\u4FDD\u5B58\u3055" +
                                          "\u308C\u307E\u3059(\u3053\u308C\u306B\u5BFE\u5FDC\u3059\u308B\u300C\u5143\u306B" +
                                          "\u623B\u3059\u300D\u30A2\u30AF\u30B7\u30E7\u30F3\u306F\u3001\u5F71\u97FF\u3092\u53D7" +
                                          "\u3051\u308B\u3069\u306E\u30D5\u30A1\u30A4\u30EB\u304B\u3089\u3082\u5B9F\u884C\u3067" +
                                          "\u304D\u307E\u3059)\u3002\n\n\u5F71\u97FF\u3092\u53D7\u3051\u308B\u30D5\u30A1\u30A4" +
                                          "\u30EB:" },
    { "profile.selector.label", "\u30D7\u30ED\u30D5\u30A1\u30A4" +
                                "\u30EB:" },
    { "column.construct.label", "\u69CB\u6210" },
    { "profile.saveas.confirm.dialog.message", "\u30D7\u30ED\u30D5" +
                                               "\u30A1\u30A4\u30EB\u540D{0}\u306F\u3059\u3067\u306B\u5B58\u5728\u3057" +
                                               "\u3066\u3044\u307E\u3059\u3002\n\n\u4E0A\u66F8\u304D\u3057\u3066\u3082\u3088" +
                                               "\u308D\u3057\u3044\u3067\u3059\u304B\u3002\n " },
    { "inspector.apply.exception.message", "{0}" +
                                           "\u306E\u5909\u66F4\u3055\u308C\u305F\u5024\u306F\u6709\u52B9\u3067\u306F" +
                                           "\u3042\u308A\u307E\u305B\u3093\u3002\u4FEE\u6B63\u3055\u308C\u306A\u3044\u5834" +
                                           "\u5408\u306F\u3001\u5143\u306E\u5024\u3092\u7D99\u7D9A\u3057\u3066\u4F7F\u7528\u3057" +
                                           "\u307E\u3059\u3002\u30A8\u30E9\u30FC: {1}\n " },
    { "results.cancel.label", "\u53D6\u6D88" },
    { "results.group-by.audit.help", "f1_aud_constraints_dlg_html" },
    { "results.fix.context.label", "\"{0}\"\u306E\u9069\u7528" },
    { "profile.delete.confirm.dialog.ok.label", "\u524A\u9664" },
    { "run.audit.title", "\u30B3\u30FC\u30C9\u76E3\u67FB - {0}" },
    { "editor.style.deprecated.label", "\u975E\u63A8\u5968" },
    { "report.xml.description", "XML\u5F62\u5F0F\u3067\u7D50\u679C\u3092\u30EC\u30DD\u30FC\u30C8 " },
    { "profile.saveas.dialog.help", "f1_aud_save_profile_html" },
    { "results.hide-violations.label", "\"{0}\"\u9055\u53CD" +
                                       "\u3092\u975E\u8868\u793A " },
    { "preferences.audit.profiles.node.label", "\u30D7\u30ED\u30D5\u30A1" +
                                               "\u30A4\u30EB" },
    { "fix.confirm.dialog.top-1.message", "\u30B3\u30FC\u30C9\u76E3\u67FB" +
                                          "\u3092\u884C\u3046\u3068\u3001\u73FE\u5728\u958B\u3044\u3066\u3044\u306A" +
                                          "\u30441\u30D5\u30A1\u30A4\u30EB\u304C\u5909\u66F4\u3055\u308C\u3066\u4FDD" +
                                          "\u5B58\u3055\u308C\u307E\u3059(\u3053\u308C\u306B\u5BFE\u5FDC\u3059\u308B" +
                                          "\u300C\u5143\u306B\u623B\u3059\u300D\u30A2\u30AF\u30B7\u30E7\u30F3\u306F\u3001" +
                                          "\u5F71\u97FF\u3092\u53D7\u3051\u308B\u3069\u306E\u30D5\u30A1\u30A4\u30EB\u304B" +
                                          "\u3089\u3082\u5B9F\u884C\u3067\u304D\u307E\u3059)\u3002\n\n\u5F71\u97FF\u3092" +
                                          "\u53D7\u3051\u308B\u30D5\u30A1\u30A4\u30EB:" },
    { "status.completed.detail", "{0}: {1}, " +
                                 "{2}, {3}, {4}" },
    { "preferences.editor-profile.label",
      "\u30B3\u30FC\u30C9\u30FB\u30A2\u30B7\u30B9\u30C8\u30FB\u30D7\u30ED\u30D5" +
      "\u30A1\u30A4\u30EB:" },
    { "preferences.show-code-assistance-in-gutter.mnemonic", "S" },
    { "results.refresh.label", "\u30EA\u30D5\u30EC\u30C3\u30B7\u30E5" },
    { "preferences.compile-profile.label",
      "\u30D7\u30ED\u30D5\u30A1\u30A4\u30EB\u306E\u30B3\u30F3\u30D1\u30A4\u30EB:" },
    { "results.filter.name.label", "\u30D5\u30A1\u30A4\u30EB:" },
    { "results.goto-source.label", "\u30BD\u30FC\u30B9\u3092\u8868\u793A" },
    { "results.export.chooser.filter.html.label",
      "HTML\u30C9\u30AD\u30E5\u30E1\u30F3\u30C8" },
    { "violations-1", "1\u9055\u53CD" },
    { "editor.hide-transform.tip", "''{0}''\u306E\u96FB\u7403\u3092\u975E\u8868\u793A" },
    { "violations-0", "\u9055\u53CD\u306A\u3057" },
    { "results.default-fix.label", "\u30C7\u30D5\u30A9\u30EB\u30C8" +
                                   "\u306E\u4FEE\u6B63\u3092\u9069\u7528" },
    { "exceptions-n-1", "{0}\u4F8B\u5916(1" +
                        "\u4EF6\u3092\u8868\u793A)" },
    { "exceptions-n-0", "{0}\u4F8B\u5916(\u8868" +
                        "\u793A\u306A\u3057)" },
    { "audit.addin.label", "\u30B3\u30FC\u30C9\u76E3\u67FB" },
    { "profile.selector.renderer.new.label", "{0}(\u65B0\u898F)" },
    { "profile.export.label", "\u30A8\u30AF\u30B9\u30DD\u30FC\u30C8..." },
    { "profile.saveas.label", "\u5225\u540D\u4FDD\u5B58..." }
  };
}
