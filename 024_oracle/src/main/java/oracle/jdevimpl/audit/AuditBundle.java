/*
 * Supplies the English text for the audit feature as a Java ListResourceBundle: each row of the
 * static table pairs a string key with a menu label, mnemonic letter, tooltip, dialog message,
 * help topic id or message pattern. Patterns carry numbered placeholders such as {0} and {1},
 * which callers fill in when they format the text. Counted phrases get one key per case, such as
 * violations-0, violations-1 and violations-n, with variants that also say how many are shown.
 * getContents hands the table to ListResourceBundle, which builds its key lookup from it, so a
 * string is added or changed only by editing a row.
 */
package oracle.jdevimpl.audit;

import java.util.ListResourceBundle;

/**
 * String resources for localization.
 */
public class AuditBundle extends ListResourceBundle 
{
  /**
   * Returns the string resource lookup table.
   */
  public Object[][] getContents()
  {
    // ListResourceBundle calls this to build its lookup map, so it returns the static array
    // itself, not a copy, and any change made to it before the first lookup would also be picked
    // up. Each row must hold a String key and a non-null value, or loading the bundle fails. When
    // a pattern is formatted with java.text.MessageFormat, a doubled apostrophe such as ''{0}''
    // prints as one quote around the filled-in value.
    return contents;
  }

  /**
   * String resource lookup table.
   */  
  static final Object[][] contents =
  {

    // Property page tree node resource label
    {"preferences.audit.node.label", "Audit"},
    // Property page tree node resource tooltip
    {"preferences.audit.node.message", "To create, edit, or delete Audit profiles, expand Audit and select Audit Profiles in the tree control."},

    // Preferences node labels
    {"preferences.audit.profiles.node.label", "Profiles"},
    {"preferences.audit-during-compile.label", "Audit During Compile"},
    {"preferences.audit-while-editing.label", "Enable Code Assist"},
    
    // Format: {0}: profile name, {1}: error text
    {"profile.saveas.ioexception.message", "Profile {0} could not be saved: {1}\n "},
    {"profile.saveas.ioexception.title", "Save Failed"},
    // {0}: existing profile name
    {"profile.saveas.confirm.dialog.message", "A profile named {0} already exists.\n\nAre you sure you want to overwrite it?\n "},
    {"profile.saveas.confirm.dialog.title", "Confirm Save As Overwrite"},
    {"profile.saveas.confirm.dialog.ok.label", "Overwrite"},
    {"profile.saveas.confirm.dialog.cancel.label", "Cancel"},
    // {0}: existing profile name, {1}: new name
    {"profile.saveas.case.confirm.dialog.message",
     "The name \"{1}\" differs only in case and whitespace from the already existing profile named {0}.\n\n" +
     "Are you sure you want to overwrite {0} and rename it \"{1}\"?\n "},

    // {0}: title
    {"results.about.selection.label", "About \"{0}\" Rule"}, 
    {"results.about.label", "About"},
    {"results.about.title", "About Rule"},

    {"status.completed.detail", "{0}: {1}, {2}, {3}, {4}"},
    // Format: {0}: total
    {"violations-n", "{0} violations"},
    // Format: {0}: total
    {"exceptions-n", "{0} exceptions"},
    // Consider localizing appropriate based on language customs, e.g., many/other pluralizations
    {"violations-n-n", "{0} violations ({1} shown)"},
    {"violations-n-1", "{0} violations (1 shown)"},
    {"violations-n-0", "{0} violations (none shown)"},
    {"violations-1", "1 violation"},
    {"violations-1-0", "1 violation (none shown)"},
    {"violations-0", "no violations"},

    // Consider localizing appropriate based on language customs, e.g., many/other pluralizations
    {"exceptions-n-n", "{0} exceptions ({1} shown)"},
    {"exceptions-n-1", "{0} exceptions (1 shown)"},
    {"exceptions-n-0", "{0} exceptions (none shown)"},
    {"exceptions-1", "1 exception"},
    {"exceptions-1-0", "1 exception (none shown)"},
    {"exceptions-0", "no exceptions"},
    // Consider localizing appropriate based on language customs, e.g., many/other pluralizations
    {"documents-n", "{0} documents"},
    {"documents-n-n", "{0} documents ({1} shown)"},
    {"documents-n-1", "{0} documents (1 shown)"},
    {"documents-n-0", "{0} documents (none shown)"},
    {"documents-1", "1 document"},
    {"documents-1-0", "1 document (none shown)"},
    {"documents-0", "no documents"},
    // Consider localizing appropriate based on language customs, e.g., many/other pluralizations
    {"seconds-n", "{0} seconds"},
    {"seconds-1", "1 second"},
    {"seconds-0", "1 second"},

    // Results summary (top line)
    {"results.summary.label", "{0}: {1}, {2}, {3}"},

    // Audit action and add-in strings

    {"audit.label", "Audit..."},
    {"audit.mnemonic", "T"},
    {"audit.addin.description", "Verify that project files comply with a customizable set of rules."},
    {"audit.addin.label", "Audit"},
    {"audit.addin.summary", "Verifies rule compliance of project files."},
    // Selection based commands
    // {0} is a selected file name
    {"audit.selection.label", "Audit {0}..."},
    // Text for mutiple file / project tree type selection
    {"audit.multiple.selection.label", "Selected"},
    // Audit status strings
    // {0} is the name of the item being audited (project, file, etc.)
    {"audit.status.started", "Audit starting on {0}"},
    // {0} is the name of the item being audited (project, file, etc.)
    {"audit.status.auditing", "Auditing {0}"},
    {"audit.status.completed", "Audit completed"},
    {"audit.status.cancelled", "Audit cancelled"},

    // Audit view strings
    {"audit.tab.summary", "Audit {0}"},
    {"audit.tab.help", "f1_aud_logviewer_dlg_html"},
    {"audit.tab.label", "Audit"},
    {"profile.apply.ioexception.message", "Applying profile changes failed: {1}\n "},
    {"profile.apply.ioexception.title", "Apply Failed"},
    {"profile.audit.description.label", "Explanation:"},
    {"profile.audit.description.mnemonic", "E"},
    {"profile.audit.help", "f1_aud_profile_dlg_html"},
    {"profile.audit.inspector.label", "Properties:"},
    {"profile.audit.null.inspector.label", "No rule selected"},
    {"profile.audit.null.description.label", "No rule or category selected"},
    {"profile.audit.title", "Audit Profile"},
    {"profile.delete.confirm.dialog.cancel.label", "Cancel"},
    // {0} is the name of the predefined profile
    {"profile.delete.confirm.dialog.message", "The profile {0} was created by Audit or by an Audit extension.\n\nAre you sure you want to delete it?\n "},
    {"profile.delete.confirm.dialog.ok.label", "Delete"},
    {"profile.delete.confirm.dialog.title", "Confirm Delete Predefined Profile"},
    {"profile.delete.label", "Delete"},
    {"profile.delete.mnemonic", "D"},
    {"profile.export.dialog.title", "Export Profile"},
    {"profile.export.ioexception.message", "Profile {0} could not be saved to {1}: {2}\n "},
    {"profile.export.ioexception.title", "Export Failed"},
    {"profile.export.label", "Export..."},
    {"profile.export.mnemonic", "X"},
    {"profile.import.dialog.title", "Import Profile"},
    {"profile.import.label", "Import..."},
    {"profile.import.mnemonic", "I"},
    {"profile.reset.label", "Restore Defaults"},
    {"profile.reset.mnemonic", "F"},
    {"profile.assists.label", "Code Assists"},
    {"profile.assists.mnemonic", "A"},
    {"profile.metrics.label", "Metrics"},
    {"profile.metrics.mnemonic", "M"},
    {"profile.rules.label", "Rules"},
    {"profile.rules.mnemonic", "R"},
    // saveas, i.e., aka Save As
    {"profile.saveas.dialog.checkbox.label", "Overwrite Old Version"},
    {"profile.saveas.dialog.checkbox.mnemonic", "O"},
    {"profile.saveas.dialog.help", "f1_aud_save_profile_html"},
    {"profile.saveas.dialog.name.label", "Name:"},
    {"profile.saveas.dialog.name.mnemonic", "N"},
    {"profile.saveas.dialog.ok.label", "Save"},
    {"profile.saveas.dialog.title", "Save Profile As"},
    {"profile.saveas.label", "Save As..."},
    {"profile.saveas.mnemonic", "S"},
    // Profile selector
    {"profile.selector.label", "Profile:"},
    {"profile.selector.mnemonic", "P"},
    {"profile.selector.renderer.modified.label", "{0} (Modified)"},
    {"profile.selector.renderer.new.label", "{0} (New)"},
    {"profile.selector.renderer.unmodified.label", "{0}"},

    // Profile migration
    // {0}: source, {1}: destination, {2}: error text
    {"profile.migrator.exception.message", "Exception copying {0} to {1}: {2}"},

    // Audit preferences audit-during-compile panel
    
    {"preferences.compile-profile.label", "Compile Profile:"},
    {"preferences.compile-profile.mnemonic", "C"},
    {"preferences.compile-profile.tip", "Profile to use when auditing during build"},
    {"preferences.audit-during-compile.mnemonic", "D"},
    {"preferences.audit-during-compile.tip", "Audits all files compiled during build"},
    
    // Audit preferences audit-while-editing panel
    
    {"preferences.editor-profile.label", "Code Assist Profile:"},
    {"preferences.editor-profile.mnemonic", "P"},
    {"preferences.editor-profile.tip", "Profile to use when auditing while editing"},
    {"preferences.audit-while-editing.mnemonic", "C"},
    {"preferences.audit-while-editing.tip", "Audits current file in code editor"},
    {"preferences.editor-delay.label", "Delay After Edit:"},
    {"preferences.editor-delay.mnemonic", "D"},
    {"preferences.editor-delay.tip", "Number of milliseconds to delay before auditing after an edit"},
    {"preferences.show-code-assistance-in-gutter.label", "Show Code Assist Icons in Gutter"},
    {"preferences.show-code-assistance-in-gutter.mnemonic", "S"},
    {"preferences.show-code-assistance-in-gutter.tip", "Shows code assistance buttons (lightbulbs) in editor gutter"},

    // Audit preferences dialog
    
    {"preferences.audit.help", "f1_aud_dlg_pref_audit_html"},
    {"preferences.audit.profiles.help", "f1_aud_dlg_pref_config_html"},
    
    // Editor menu item name in the main menubar
    
    {"editor.menu.label", "Code Assist"},
    {"editor.menu.mnemonic", "A"},
    {"editor.show-transform.tip", "Restore lightbulb for ''{0}''"},
    {"editor.hide-transform.tip", "Suppress lightbulb for ''{0}''"},
    {"editor.mark.tip", "Quick fixes and code assists for this line"},
    {"editor.start-analysis.label", "Analyzing..."},
    {"editor.style.advisory.label", "Advisory"},
    {"editor.style.constant.label", "Constant"},
    {"editor.style.deprecated.label", "Deprecated"},
    {"editor.style.error.label", "Error"},
    {"editor.style.unused.label", "Unused"},
    {"editor.style.warning.label", "Warning"},

    // Property inspector
    // {0}: property name, {1}: error text
    {"inspector.apply.exception.message", "The modified value for {0} is not valid. Unless corrected, the original value will continue to be used. The error: {1}\n "},
    {"inspector.apply.exception.title", "Modified Value Not Valid"},

    // Report descriptions
    {"report.xml.description", "Reports results in XML"},
    {"report.xslt.description", "Reports results in XML or HTML transformed by an XSLT stylesheet"},

    // Audit results viewer
    
    {"results.about.mnemonic", "O"},
    {"results.cancel.label", "Cancel"},
    {"results.cancel.mnemonic", "C"},
    {"results.collapse-all.label", "Collapse All"},
    {"results.collapse-all.mnemonic", "L"},
    {"results.default-fix.label", "Apply Default Fixes"},
    {"results.default-fix.mnemonic", "A"},
    {"results.expand-all.label", "Expand All"},
    {"results.expand-all.mnemonic", "X"},
    {"results.export.apply-style-sheet.label", "Apply Style Sheet"},
    {"results.export.apply-style-sheet.mnemonic", "A"},
    {"results.export.audit.default-title", "Audit Results for {0}"},
    {"results.export.audit.help", "f1_aud_saveas_dlg_html"},
    {"results.export.audit.completed", "Audit results saved to {0}"},
    {"results.export.audit.title", "Export Audit Results"},
    {"results.export.browse.label", "Browse..."},
    {"results.export.browse.mnemonic", "B"},
    { "results.export.chooser.filter.all.label", "All Files" },
    { "results.export.chooser.filter.html.label", "HTML Documents" },
    { "results.export.chooser.filter.text.label", "Text Documents" },
    { "results.export.chooser.filter.xml.label", "XML Documents" },
    { "results.export.chooser.title", "Output File" },
    {"results.export.exception.message", "Export to \"{0}\" failed with exception: {1}\n "},
    {"results.export.exception.title", "Export Failed"},
    {"results.export.label", "Export..."},
    {"results.export.metrics.help", "f1_met_saveas_dlg_html"},
    {"results.export.metrics.completed", "Metrics results saved to {0}"},
    {"results.export.metrics.default-title", "Metrics Results for {0}"},
    {"results.export.metrics.title", "Export Metrics Results"},
    {"results.export.output-file.label", "Output File:"},
    {"results.export.output-file.mnemonic", "O"},
    {"results.export.style-sheet.label", "Style Sheet:"},
    {"results.export.style-sheet.mnemonic", "S"},
    {"results.export.title.label", "Title:"},
    {"results.export.title.mnemonic", "T"},
    {"results.export.mnemonic", "E"},
    {"results.export.transformer-exception.message", "Export to \"{0} with style sheet {1} failed: {2}\n "},

    // File name filtering
    
    {"results.filter.name.label", "File:"},
    {"results.filter.name.tip", 
     "<html>File name pattern:" +
     "<table cellpadding=\"0\" >" +
     "<tr><td width=20></td><td>*</td><td width=20></td><td>matches 0 or more characters</td></tr>" +
     "<tr><td></td><td>?</td><td></td><td>matches exactly 1 character</td></tr>" +
     "<tr><td></td><td>!<i>x</i></td><td></td><td>excludes names matching <i>x</i></td></tr>" +
     "<tr><td></td><td><i>x</i>, <i>y</i></td><td></td><td>aggregates <i>x</i> and <i>y</i></td></tr>" +
     "</table></html>"},    
    {"results.filter.package.label", "Package:"},
    {"results.filter.package.tip", 
     "<html>Package name pattern:" +
     "<table cellpadding=\"0\" >" +
     "<tr><td width=20></td><td>*</td><td width=20></td><td>matches 0 or more characters</td></tr>" +
     "<tr><td></td><td>?</td><td></td><td>matches exactly 1 character</td></tr>" +
     "<tr><td></td><td>!<i>x</i></td><td></td><td>excludes names matching <i>x</i></td></tr>" +
     "<tr><td></td><td><i>x</i>, <i>y</i></td><td></td><td>aggregates <i>x</i> and <i>y</i></td></tr>" +
     "</table></html>"},

    // Criteria-based packaging
    
    {"results.group-by.audit.help", "f1_aud_constraints_dlg_html"},
    {"results.group-by.metrics.help", "f1_met_constraints_dlg_html"},
    {"results.tree.package.label", "package {0}"},
    {"results.tree.package.default.label", "(default)"},
    
    // Fix failures
    
    {"results.fix.exception.message", "Fix {0} failed with exception: {1}\n "},
    {"results.fix.exception.title", "Apply Fix Failed"},
    {"results.fix.save.exception.message", "Saving {0} failed with exception: {1}\n "},
    {"results.fix.save.exception.title", "Save Failed"},
    
    // Fix confirmation dialog
    
    {"apply-default-fixes.label", "Apply Default Fixes"},
    {"fix.confirm.dialog.cancel.label", "Cancel"},
    {"fix.confirm.dialog.ok.label", "Apply"},    
    {"fix.confirm.dialog.title", "Confirm Apply Default Fixes"},
    // Optional: Format: {0}: total
    {"fix.confirm.dialog.top-n.message", "Audit will modify and save {0} files that are not now open (the corresponding Undo action will be available from any affected file).\n\nThe affected files are:"},
    {"fix.confirm.dialog.top-1.message", "Audit will modify and save 1 file that is not now open (the corresponding Undo action will be available from any affected file).\n\nThe affected files are:"},
    // Shown between the affected file list and the list of fixes
    {"fix.confirm.dialog.middle.message", "\nThe fixes to be applied are:"},

    // Fix results
    
    // Optional: Format: {0}: fixed (total)
    {"results.fixed.0.message", "Fixed no violations"},
    {"results.fixed.1.message", "Fixed 1 violation"},
    {"results.fixed.n.message", "Fixed {0} violations"},

    // Column headers
    
    {"column.construct.label", "Construct"},
    {"column.construct.tip", "Construct or violation"},

    // Run dialog
    
    {"run.audit.title", "Audit {0}"},
    {"run.audit.help", "f1_aud_dlg_html"},
    {"run.ok.label", "Run"},
    {"run.edit.label", "Edit..."},
    {"run.edit.mnemonic", "E"},
    {"run.selector.label", "Profile:"},
    {"run.selector.mnemonic", "P"},

    // Results navigation menu actions
    
    {"results.hide-violations.label", "Hide \"{0}\" Violations"},
    {"results.hide-violations.mnemonic", "H"},
    {"results.unhide-all-violations.label", "Show Hidden Violations"},
    {"results.unhide-all-violations.mnemonic", "S"},
    {"results.show-over-threshold.label", "Show Over Threshold Only"},
    {"results.show-over-threshold.mnemonic", "O"},
  
    // Context menu strings
    
    {"results.fix.label", "Fix"},
    {"results.fix.mnemonic", "X"},
    {"results.fix.context.label", "Apply \"{0}\""},
    {"results.fix.context.default.label", "Apply \"{0}\" (Default)"},
    {"results.fix.context.mnemonic", "A"},    
    {"results.goto-source.label", "Go to Source"},
    {"results.goto-source.mnemonic", "G"},
    {"results.goto-source.uneditable-file.message", "File {0} not editable"},
    {"results.goto-source.no-file.message", "No file to edit"},
    {"results.group.label", "Group By..."},
    {"results.group.mnemonic", "B"},
    {"results.group-by.audit.title", "Group By"},
    {"results.group-by.metrics.title", "Group By"},
    {"results.refresh.label", "Refresh"},
    {"results.refresh.mnemonic", "R"},
    {"results.filter-by.audit.title", "Filter By"}, 
    {"results.filter-by.audit.help", "f1_aud_filterby_dlg_html"}, 
    {"results.filter.apply.label", "Apply"},
    {"results.filter.clear.label", "Clear"}

  };


}
