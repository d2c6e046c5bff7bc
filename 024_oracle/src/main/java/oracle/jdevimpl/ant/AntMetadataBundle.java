/*
 * Supplies the Apache Ant metadata strings through the standard ListResourceBundle lookup, where
 * getContents hands over a fixed table of key and value pairs. The table holds the display name,
 * messages for deprecated tasks and attributes that name their replacement, and labels for the
 * groups of core and optional types, tasks and selectors.
 */
package oracle.jdevimpl.ant;

import java.util.ListResourceBundle;

/**
 * This class creates the resources bundle for the Apache Ant Metadata.
 */ 
public class AntMetadataBundle extends ListResourceBundle
{
  /**
     * Constructor.
     */
  public AntMetadataBundle()
  {
  }
  
  /**
   * ListResourceBundle calls this to build its key lookup. It returns the shared static array
   * itself, so any change to its rows changes the bundle's data.
   */
  public Object[][] getContents()
  {
    return contents;
  }
  
  /**
   * Each row is a key and its English text.
   */
  static final Object[][] contents = {
    {"DISPLAY_NAME", "Apache Ant"},
    { "RENAMEEXTENSIONS_DEPRECATION",
      "The \"renameextensions\" task is deprecated, use \"move\" instead"},
    { "DELTREE_DEPRECATION",
      "The \"deltree\" task is deprecated, use \"delete\" instead"},
    {"EXECON_DEPRECATION",
     "The \"execon\" task is deprecated, use \"apply\" instead"},
    { "RENAME_DEPRECATION",
      "The \"rename\" task is deprecated, use \"move\" instead"},
    {"FILE_DEPRECATION",
     "The \"file\" attribute is deprecated, use \"destfile\" instead"},
    { "JARFILE_DEPRECATION",
      "The \"jarfile\" attribute is deprecated, use \"destfile\" instead"},
    {"COPYDIR_DEPRECATION",
     "The \"copydir\" task is deprecated, use \"copy\" instead"},
    {"COPYFILE_DEPRECATION",
     "The \"copyfile\" task is deprecated, use \"copy\" instead"},
    { "JLINK_DEPRECATION",
      "The \"jlink\" task is deprecated, use \"jar\" or \"zip\" instead"},
    {"ZIPFILE_DEPRECATION",
     "The \"zipfile\" attribute is deprecated, use \"destfile\" instead"},
    { "JAVADOC2_DEPRECATION",
      "The \"javadoc2\" task is deprecated, use \"javadoc\" instead"},
    {"WARFILE_DEPRECATION",
     "The \"warfile\" attribute is deprecated, use \"destfile\" instead"},
      { "MIMEMAIL_DEPRECATION",
        "The \"mimemail\" task is deprecated, use \"mail\" instead"},
    {"CORE_TYPES", "Core Ant Types" },
    {"OPTIONAL_TYPES", "Optional Ant Types"},
    {"CORE_TASKS", "Core Ant Tasks"},
    {"OPTIONAL_TASKS", "Optional Ant Tasks"},
    {"TASK", "Task"},
    {"SELECTORS", "Ant Selectors"},
  };
}
