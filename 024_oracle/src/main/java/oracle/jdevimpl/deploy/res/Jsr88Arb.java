/*
 * Holds the English strings for a deployment configuration panel: save and restore labels,
 * overwrite and read-only prompts, save and restore error reports, an undeploy confirmation and a
 * target-selection list. Integer constants index the contents array, which getContents passes to
 * the ArrayResourceBundle base class. Plain lookups use getString, getChar and getInteger, and the
 * four format overloads send a key with arguments to formatImpl for entries that carry a {0}
 * placeholder. All these static methods work through one shared bundle that BundleLoader fetches
 * during class initialization.
 */
package oracle.jdevimpl.deploy.res;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

/**
 * Application resources for Deploy package.
**/
public final class Jsr88Arb extends ArrayResourceBundle 
{
  /**
   * accessor for resources singleton
  **/
  public static final ArrayResourceBundle getInstance()
  {
    // Returns the bundle fetched during class initialization; every call yields the same object.
    return resources;
  }

  public static String getString(final int key)
  {
    // Returns the raw entry, so a {0} placeholder such as the one in MESSAGE_OVERWRITE stays
    // unfilled; use format for those keys.
    return resources.getStringImpl(key);
  }
  
  public static char getChar(final int key)
  {
    return resources.getCharImpl(key);
  }

  public static Integer getInteger(final int key)
  {
    return resources.getIntegerImpl(key);
  }

  protected Object[] getContents()
  {
    // Supplies the nineteen entries to the base class, with index equal to key: key 17 maps to
    // "Select Deployment Targets".
    return contents;
  }
  
  /**
   * Initialized once at class load under this class's name and loader; the cast throws
   * ClassCastException if any other bundle type comes back.
   */
  private static final ArrayResourceBundle resources =
    (ArrayResourceBundle)BundleLoader.getBundle (Jsr88Arb.class.getName(), Jsr88Arb.class.getClassLoader());

  /**
   * Values run 0 to 18 without gaps and must match array positions, so a new key takes 19 and is
   * appended to contents.
   */
  public static final int CONFIG_PANEL_LABEL_SAVE                  = 0;
  public static final int CONFIG_PANEL_LABEL_RESTORE               = 1;
  public static final int CONFIG_PANEL_TITLE                       = 2;
  public static final int CONFIG_PANEL_SAVE_TITLE                  = 3;
  public static final int CONFIG_PANEL_RESTORE_TITLE               = 4;
  public static final int TITLE_CONFIRM_OVERWRITE                  = 5;
  public static final int MESSAGE_OVERWRITE                        = 6;
  public static final int TITLE_FILE_READONLY                      = 7;
  public static final int MESSAGE_FILE_READONLY                    = 8;
  public static final int TITLE_ERROR_SAVING                       = 9;
  public static final int ERROR_SAVING                            = 10;
  public static final int ERROR_SAVING2                           = 11;
  public static final int TITLE_ERROR_RESTORING                   = 12;
  public static final int ERROR_RESTORING                         = 13;
  public static final int ERROR_RESTORING2                        = 14;
  public static final int REDEPLOY_CONFIRMATION                   = 15;
  public static final int REDEPLOY_CONFIRMATION_TITLE             = 16;
  public static final int TITLE_SELECT_TARGETS                    = 17;
  public static final int LIST_SELECT_TARGETS                     = 18;

  /**
   * Entries 6, 8, 10, 13 and 15 contain a {0} placeholder, and none uses {1} or higher. The two
   * literals joined by + at index 15 form one compile-time constant, so REDEPLOY_CONFIRMATION
   * still occupies a single slot.
   */
  private static final Object[] contents = {  
    "&Save..."                                                  //CONFIG_PANEL_LABEL_SAVE
  , "&Restore..."                                               //CONFIG_PANEL_LABEL_RESTORE
  , "Configure Application"                                     //CONFIG_PANEL_TITLE
  , "Save Configuration"                                        //CONFIG_PANEL_SAVE_TITLE
  , "Restore Configuration"                                     //CONFIG_PANEL_RESTORE_TITLE
  , "Confirm Overwrite"                                         //TITLE_CONFIRM_OVERWRITE
  , "The file {0} already exists. Do you want to replace it?"   //MESSAGE_OVERWRITE
  , "Read-only File"                                            //TITLE_FILE_READONLY
  , "Cannot overwrite file {0}.  File is read only."            //MESSAGE_FILE_READONLY
  , "Error Saving Configuration"                                //TITLE_ERROR_SAVING
  , "The following error was encountered while saving the configuration:\n{0}"      //ERROR_SAVING
  , "An error was encountered while saving the configuration."                      //ERROR_SAVING2
  , "Error Restoring Configuration"                             //TITLE_ERROR_RESTORING
  , "The following error was encountered while restoring the configuration:\n{0}"   //ERROR_RESTORING
  , "An error was encountered while restoring the configuration."                   //ERROR_RESTORING2
  , "An application named {0} is currently deployed to the target server. The existing application will "
    + "have to be undeployed before the new application can be deployed. Do you wish to continue with this undeployment?"                          //REDEPLOY_CONFIRMATION
  ,"Confirm Undeploy"                                           //REDEPLOY_CONFIRMATION_TITLE
  , "Select Deployment Targets"                                 //TITLE_SELECT_TARGETS
  , "&Deploy to Server Instance(s):"                            //LIST_SELECT_TARGETS
  };

  /**
   * Takes any number of arguments as an array; the three fixed overloads below pass one, two or
   * three values to the matching formatImpl.
   */
  public static String format(final int id, final Object[] args)
  {
    return resources.formatImpl(id, args);
  }

  /**
   * Fits every entry here, since each formatted message uses only {0}: format(MESSAGE_OVERWRITE,
   * name) fills the file name into entry 6.
   */
  public static String format(final int id, final Object arg0)
  {
    return resources.formatImpl(id, arg0);
  }

  /**
   * Passes two arguments to formatImpl, although no entry in this class has a {1} placeholder.
   */
  public static String format(final int id, final Object arg0, final Object arg1)
  {
    return resources.formatImpl(id, arg0, arg1);
  }
  
  public static String format(final int id, final Object arg0, final Object arg1, final Object arg2)
  {
    return resources.formatImpl(id, arg0, arg1, arg2);
  }
  
}
