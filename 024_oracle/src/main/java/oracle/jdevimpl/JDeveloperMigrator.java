/*
 * Gives the ExtensionMigrator base class its two inputs through protected overrides: an extension
 * identifier different from the J2EE migrator's and a list of 62 settings keys, built the same
 * way.
 */
package oracle.jdevimpl;

import java.util.ArrayList;
import java.util.List;

import oracle.bali.xml.addin.XMLEditorOptions;
import oracle.bali.xml.addin.schema.SchemaOptions;
import oracle.ide.migration.ExtensionMigrator;

public class JDeveloperMigrator extends ExtensionMigrator
{
  /**
   * Returns a fresh, mutable list on every call, in insertion order, which is only loosely
   * alphabetical.
   */
  protected List getSettingKeys()
  {
    ArrayList list = new ArrayList();
    // Keys come in several naming styles, such as camel case, upper case with underscores, and
    // hyphenated words; each is an exact string, so changing its case or separators yields a
    // different key.
    list.add("AntOptions");
    list.add("audit-preferences");
    list.add("BookmarkOptions");
    list.add("BreakpointsWindowOptions");
    list.add("CaretOptions");
    list.add("ClassesWindowOptions");
    list.add("CodingStylePreferences");
    list.add("compareOptions");
    list.add("cvs_command_options");
    list.add("cvs_system_properties");
    list.add("cvs_versioning_properties");
    list.add("cvs_version_tool_properties");
    list.add("DataPanelOptions");
    list.add("DebugWindowOptions");
    list.add("deployment-options");
    list.add("DisplayOptions");
    list.add("document-extensions-options");
    list.add("DUPLICATE_CLASS_DEFAULTS");
    list.add("EditorOptions");
    list.add("PREF_EXTRACT_INTERFACE");
    list.add("FIND_CLASS_DLG_DEFAULTS");
    list.add("FindOptions");
    list.add("FontSizeOptions");
    list.add("HeapWindowOptions");
    list.add("HelpOptions");
    list.add("InsightOptions");
    list.add("InspectorWindowOptions");
    list.add("INTRODUCE_FIELD_PREFS");
    list.add("INTRODUCE_VARIABLE_PREFS");
    list.add("INTRODUCE_PARAMETER_PREFS");
    list.add("JavaExplorerOptions");   
    list.add("JavaImportOptions");
    list.add("JavaInsightOptions");
    list.add("JavaEditingOptions");
    list.add("JavaUnderlinesOptions");
    list.add("JavaCodeFoldingOptions");
    list.add("JavadocSettings");
    list.add("LibraryManagerOptions");
    list.add("LocalsWindowOptions");
    list.add("MonitorsWindowOptions");
    list.add("MOVE_CLASSES_PREF");
    list.add("PrintingHTMLOptions");
    list.add("PrintingOptions");
    list.add("ProfilerSettings");
    list.add("REFACTORING_PREF_FLAGS");
    list.add("RENAME_CLASS_DEFAULTS");
    list.add("RENAME_FIELD_DEFAULTS");
    list.add("RENAME_METHOD_DEFAULTS");
    list.add("RENAME_PACKAGE_DEFAULTS");
    list.add("RENAME_VARIABLE_DEFAULTS");
    // Taken from a constant on the XML schema options class instead of a literal, so its text is
    // whatever that class defines.
    list.add(SchemaOptions.KEY_SETTINGS);
    list.add("SmartWindowOptions");
    list.add("StackWindowOptions");
    list.add("SyntaxColorsOptions");
    list.add("code-template-options");
    list.add("ThreadsWindowOptions");
    list.add("ToDoOptions");
    list.add("UIEditorOptions");
    list.add("UndoOptions");
    list.add("sourcesafe_properties");
    list.add("WatchWindowOptions");

    // Also a constant, from the XML editor options class, added last after the literal keys.
    list.add(XMLEditorOptions.KEY_SETTINGS);
    return list;
  }

  protected String getExtensionID()
  {
    return "oracle.jdeveloper";
  }
}
