/*
 * Holds the Japanese display strings for the same eighteen keys as JbossArb, with identical
 * constant names and values, so key 7 selects the security-domain label in either class. The
 * static getters do not read this class's array directly. They go through a shared bundle that
 * BundleLoader fetches under JbossArb's name and class loader. Of all the members, only
 * getContents returns the Japanese entries defined here.
 */
package oracle.jdevimpl.deploy.res;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

// ---------------------------------------------------------------------    
/**
 * Application resources for JBoss.
**/
// ---------------------------------------------------------------------    
public final class JbossArb_ja extends ArrayResourceBundle 
{
  /**
   * accessor for resources singleton
  **/
  public static final ArrayResourceBundle getInstance()
  {
    // Returns the bundle obtained with JbossArb's name and loader, the same arguments JbossArb
    // passes for its own shared bundle.
    return resources;
  }

  /**
   * Resolves the key through that shared bundle, not through the contents array of this class.
   */
  public static String getString(final int key)
  {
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

  /**
   * The only member here that exposes the Japanese array; key 4 maps to "追加(&A)".
   */
  protected Object[] getContents()
  {
    return contents;
  }
  
  /**
   * Takes JbossArb.class, not JbossArb_ja.class, for both the name and the class loader, and runs
   * once when this class initializes.
   */
  private static final ArrayResourceBundle resources =
    (ArrayResourceBundle)BundleLoader.getBundle (JbossArb.class.getName(), JbossArb.class.getClassLoader());

  /**
   * These values must stay equal to the matching constants in JbossArb, because callers may hold
   * keys from either class and use them against either array.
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
   * Must keep exactly the order of the English array, eighteen entries at indices 0 to 17; a
   * missing or extra line here shifts every later key.
   */
  private static final Object[] contents = {  
    "JBossデプロイメント・ディスクリプタ"                              //JBOSS_DIALOG_TITLE
    , "JBoss一般"                                                      //JBOSS_JBOSS_GENERAL_NAV
    , "エンタープライズBean"                                           //JBOSS_ENTERPRISE_BEANS_NAV
    , "リソース・マネージャ"                            //JBOSS_RESOURCE_MANAGERS_NAV
    , "追加(&A)"                                                       //JBOSS_EBEANS_ADD_BUTTON
    , "削除(&D)"                                                       //JBOSS_EBEANS_DELETE_BUTTON
    , "EJB 1.1制限の施行"                                              //JBOSS_ENFORCE_EJB_1_1_CHECKBOX
    , "セキュリティ・ドメイン:"                                        //JBOSS_SECURITY_DOMAIN_LABEL
    , "リソース・マネージャ"                              //JBOSS_RESOURCE_MANAGERS_LIST
    , "リソース名:"                               //JBOSS_RESOURCE_MANAGERS_RES_NAME
    , "リソース・クラス:"                          //JBOSS_RESOURCE_MANAGERS_RES_CLASS
    , "リソースJNDI名:"                      //JBOSS_RESOURCE_MANAGERS_RES_JNDI_NAME
    , "リソースURL:"                                  //JBOSS_RESOURCE_MANAGERS_RES_URL
    , "リソース名が指定されていません。"                   //JBOSS_RESOURCE_MANAGERS_ERROR_NO_RES_NAME
    , "リソースJNDI名が指定されていません。"              //JBOSS_RESOURCE_MANAGERS_ERROR_NO_RES_JNDI_NAME
    , "リソースURLが指定されていません。"                    //JBOSS_RESOURCE_MANAGERS_ERROR_NO_RES_URL
    , "リソース・マネージャの検証"                    //JBOSS_RESOURCE_MANAGERS_ERROR_VALIDATION
    , "JBossリソース・マネージャの作成"                 //JBOSS_RESOURCE_MANAGERS_CREATE_DIALOG
  };
}
