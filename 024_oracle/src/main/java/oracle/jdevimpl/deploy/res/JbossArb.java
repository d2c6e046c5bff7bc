/*
 * Holds the English display strings for a JBoss deployment-descriptor editor and serves them by
 * integer key. Each public int constant is the index of its string in the contents array, and
 * getContents hands that array to the ArrayResourceBundle base class. The static getters all
 * delegate to one shared bundle, resources, which BundleLoader supplies once during class
 * initialization from this class's name and class loader. Callers therefore use the static methods
 * and never build an instance themselves.
 */
package oracle.jdevimpl.deploy.res;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

// ---------------------------------------------------------------------    
/**
 * Application resources for JBoss.
**/
// ---------------------------------------------------------------------    
public final class JbossArb extends ArrayResourceBundle 
{
  /**
   * accessor for resources singleton
  **/
  public static final ArrayResourceBundle getInstance()
  {
    // Returns the bundle fetched during class initialization, so every call yields the same
    // object.
    return resources;
  }

  /**
   * Delegates to the inherited getStringImpl on the shared bundle, so the text comes from whatever
   * bundle BundleLoader returned for this class name, not from a direct read of the contents
   * field.
   */
  public static String getString(final int key)
  {
    return resources.getStringImpl(key);
  }
  
  /**
   * Uses the same key space as getString, although every entry in contents is a String literal.
   */
  public static char getChar(final int key)
  {
    return resources.getCharImpl(key);
  }

  public static Integer getInteger(final int key)
  {
    return resources.getIntegerImpl(key);
  }

  /**
   * Supplies the entries to the ArrayResourceBundle base class; position in the returned array is
   * the key, so key 0 maps to "JBoss Deployment Descriptor".
   */
  protected Object[] getContents()
  {
    return contents;
  }
  
  /**
   * Initialized once when the class loads; the cast throws ClassCastException if the loader
   * returns a bundle of any other type.
   */
  private static final ArrayResourceBundle resources =
    (ArrayResourceBundle)BundleLoader.getBundle (JbossArb.class.getName(), JbossArb.class.getClassLoader());

  /**
   * Each value equals the position of its entry in contents, counting from 0:
   * JBOSS_SECURITY_DOMAIN_LABEL is 7 and the eighth entry is "Security Domain:". A new key must
   * take the next number, 18, with its string appended at the end of contents.
   */
  public static final int JBOSS_DIALOG_TITLE                               = 0;
  public static final int JBOSS_JBOSS_GENERAL_NAV                          = 1;
  public static final int JBOSS_ENTERPRISE_BEANS_NAV                       = 2;
  public static final int JBOSS_RESOURCE_MANAGERS_NAV                      = 3;
  public static final int JBOSS_EBEANS_ADD_BUTTON                          = 4;
  public static final int JBOSS_EBEANS_DELETE_BUTTON                       = 5;
  public static final int JBOSS_ENFORCE_EJB_1_1_CHECKBOX                   = 6;
  public static final int JBOSS_SECURITY_DOMAIN_LABEL                      = 7;
  public static final int JBOSS_RESOURCE_MANAGERS_LIST                     = 8;
  public static final int JBOSS_RESOURCE_MANAGERS_RES_NAME                 = 9;
  public static final int JBOSS_RESOURCE_MANAGERS_RES_CLASS                = 10;
  public static final int JBOSS_RESOURCE_MANAGERS_RES_JNDI_NAME            = 11;
  public static final int JBOSS_RESOURCE_MANAGERS_RES_URL                  = 12;
  public static final int JBOSS_RESOURCE_MANAGERS_ERROR_NO_RES_NAME        = 13;
  public static final int JBOSS_RESOURCE_MANAGERS_ERROR_NO_RES_JNDI_NAME   = 14;
  public static final int JBOSS_RESOURCE_MANAGERS_ERROR_NO_RES_URL         = 15;
  public static final int JBOSS_RESOURCE_MANAGERS_ERROR_VALIDATION         = 16;
  public static final int JBOSS_RESOURCE_MANAGERS_CREATE_DIALOG            = 17;

  /**
   * Eighteen entries, indices 0 to 17, in the same order as the constants, each tagged by a
   * trailing comment naming its key. Inserting or removing an entry mid-array shifts every later
   * key onto the wrong text.
   */
  private static final Object[] contents = {  
    "JBoss Deployment Descriptor"                                    //JBOSS_DIALOG_TITLE
    , "JBoss General"                                                //JBOSS_JBOSS_GENERAL_NAV
    , "Enterprise Beans"                                             //JBOSS_ENTERPRISE_BEANS_NAV
    , "Resource Managers"                                            //JBOSS_RESOURCE_MANAGERS_NAV
    , "&Add"                                                         //JBOSS_EBEANS_ADD_BUTTON
    , "&Delete"                                                      //JBOSS_EBEANS_DELETE_BUTTON
    , "Enforce EJB 1.1 restrictions"                                 //JBOSS_ENFORCE_EJB_1_1_CHECKBOX
    , "Security Domain:"                                             //JBOSS_SECURITY_DOMAIN_LABEL
    , "Resource Managers"                                            //JBOSS_RESOURCE_MANAGERS_LIST
    , "Resource Name:"                                               //JBOSS_RESOURCE_MANAGERS_RES_NAME
    , "Resource Class:"                                              //JBOSS_RESOURCE_MANAGERS_RES_CLASS
    , "Resource JNDI Name:"                                          //JBOSS_RESOURCE_MANAGERS_RES_JNDI_NAME
    , "Resource URL:"                                                //JBOSS_RESOURCE_MANAGERS_RES_URL
    , "No resource name specified."                                  //JBOSS_RESOURCE_MANAGERS_ERROR_NO_RES_NAME
    , "No resource JNDI name specified."                             //JBOSS_RESOURCE_MANAGERS_ERROR_NO_RES_JNDI_NAME
    , "No resource URL specified."                                   //JBOSS_RESOURCE_MANAGERS_ERROR_NO_RES_URL
    , "Resource Managers Validation"                                 //JBOSS_RESOURCE_MANAGERS_ERROR_VALIDATION
    , "Create JBoss Resource Manager"                                //JBOSS_RESOURCE_MANAGERS_CREATE_DIALOG
  };
}
