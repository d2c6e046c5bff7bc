/*
 * Supplies the default text for application exception messages as a java.util.ListResourceBundle
 * keyed by the exception id written as a string. The constructor fills a private table of key and
 * message pairs through initContents. ListResourceBundle reads that table through getContents the
 * first time a key is requested and copies it into its own lookup map. Messages may carry numbered
 * placeholders such as {0} and {1} for arguments. When ResourceBundle.getBundle loads the _ja
 * bundle of the same package, this bundle becomes its parent and answers any key that bundle
 * lacks.
 */
package oracle.toplink.tsceditor.exception.i18n;

import java.util.ListResourceBundle;

/**
 * Public with a public no-argument constructor because ResourceBundle.getBundle creates bundle
 * classes by reflection. The class name is the base name that the _ja bundle extends with its
 * locale suffix.
 */
public final class ExceptionListResourceBundle extends ListResourceBundle {

  /**
   * Rows of {key, message}, where each key is the decimal exception id as a String, so a lookup
   * for id 211 passes "211" rather than the int. ListResourceBundle throws a NullPointerException
   * when it loads a row with a null key or value. If a key appeared twice, the later row would
   * replace the earlier one.
   */
  private Object[][] contents;

  /**
   * Builds a fresh array and assigns it to contents, and the constructor calls it once. Row order
   * does not affect lookup, so 227 placed before 223 changes nothing. A lookup for an id with no
   * row, such as 6, 7 or 9, ends in MissingResourceException unless a parent bundle has it. Worked
   * example: row 53 with the arguments A and B reads "...The plugin mode is set has A and
   * attempted to set it has B."
   */
  void initContents() {
     // Ids are grouped by range: below 10 for general application errors, 40 to 107 for the IDE,
     // 110 for the plugin factory, 200 to 202 for XML tags, 210 to 222 for file system errors, and
     // 223 to 227 for XML documents. A quote around a placeholder is written as two apostrophes,
     // as in ''{0}''. For example, id 211 with the argument a.xml reads: Could not find the file
     // 'a.xml'. A new message needs the same key in ExceptionListResourceBundle_ja, or Japanese
     // users will see the text from this bundle.
     contents = new Object[][] { { "-1",
                                   "This exception was thrown in the application and was not handled." },
                                 { "0",
                                   "This exception was catched by the ExceptionHandler but was not catched by the application: {0}" },
                                 { "1",
                                   "A fatal error has occured during the launch of the application." },

                                 { "2",
                                   "The exception id cannot be changed once it is set." },

                                 { "3",
                                   "An internal error occured in the application." },
                                 { "4",
                                   "Could not read the file containing the application settings that were persistence the last time the application was running." },
                                 { "5", "" },


							   { "8", "Cannot open a non-existing document: ''{0}''."},

                                 //IDE specific error message

                                 { "40",
                                   "The log file could not be opened. The System error and output streams will not be redirected." },
                                 { "50", "The plugin mode cannot be set as null." },
                                 { "51",
                                   "An error was encountered while loading the plugin ''{0}''." },
                                 { "52",
                                   "The supplied class ''{0}'' does not create a Plugin object." },
                                 { "53",
                                   "The plugin mode was already set, can only do it once. The plugin mode is set has {0} and attempted to set it has {1}." },
                                 { "60",
                                   "No UIPersistence is registered for the given file type: {0}." },

                                 { "70",
                                   "A problem was encountered while clicking on a node." },

                                 { "80",
                                   "A problem was encountered while performing a task." },

                                 { "90",
                                   "An error occured while setting the active workbench." },

                                 { "91",
                                   "An error occured while closing a workbench." },

                                 { "92",
                                   "An error occured while creating a workbench." },

                                 { "100",
                                   "No file factory was registered for the following file type: {0}." },

                                 { "101",
                                   "Supplied factory ''{0}'' doesn''t create a Persistence." },

                                 { "102",
                                   "There is already a registered Persistence for the file type: {0}." },

                                 { "103",
                                   "The parent file type ''{0}'' has not been registered yet." },
                                 { "104", "The file type cannot be null." },

                                 { "105",
                                   "The file type ''{0}'' is already present, cannot add it twice." },
                                 { "106",
                                   "A problem was encountered when closing the document." },

                                 { "107",
                                   "Some problem were encountered when closing the selected documents." },

                                 //Plugin specific error message

                                 { "110",
                                   "The type ''{0}'' is not recognized by the TSC plug-in factory class." },

                                 //Common message


                                 { "200", "The tag ''{0}'' is missing from the XML document." },

                                 { "201",
                                   "The tag ''{0}'' does not have a value and one is required based on the DTD." },

                                 { "202",
                                   "The collection of the element ''{0}'' must be non-empty." },

                                 //Error message based on the file system

                                 { "210",
                                   "Could not create the file ''{0}''" },

                                 { "211", "Could not find the file ''{0}''" },

                                 { "212", "Can't move the directory ''{0}''" },

                                 { "213",
                                   "Can't move a file when the destination ''{0}'' already exist." },

                                 { "214",
                                   "Could not create the directory ''{0}''" },

                                 { "215",
                                   "Could not close the file ''{0}''." },

                                 { "216",
                                   "Could not open the file ''{0}''." },

                                 { "217",
                                   "A problem has occured while working with ''{0}''." },
                                 { "218",
                                   "Error creating the path before saving the file ''{0}''." },

                                 { "219",
                                   "A problem has occured while serializing the XML document ''{0}''." },
                                 { "220",
                                   "The jar file ''{0}'' may not contain the file ''{1}''." },

                                 { "221",
                                   "A problem has occured while transfering the date from the source to the destination." },
                                 { "222",
                                   "Could not read ''{0}'' due to a parsing error." },

                                 //Error messages based on the XML document

                                 { "227",
                                   "The document type is either not specified in the file or the application does not have an XML reader for this type of document." },

                                 { "223",
                                   "The document ''{0}'' is not a valid document the application can open." },
                                 { "224",
                                   "The document ''{0}'' cannot be modified..." },
                                 { "225",
                                   "Could not create the temporary file." },

                                 { "226",
                                   "A problem occured while attempting to save the document." }


     };
  }

  /**
   * ListResourceBundle calls this on the first lookup. It returns the field itself, not a copy, so
   * the rows must already be set. It is declared public here although the inherited method is
   * protected, so other classes can read the raw table too.
   */
  public Object[][] getContents() {
     return contents;
  }

  /** Construct a new list resource bundle. */
  public ExceptionListResourceBundle() {
     // Fills contents before any lookup can reach getContents. Without this call the table stays
     // null, and the first lookup throws a NullPointerException inside ListResourceBundle.
     initContents();
  }
}
