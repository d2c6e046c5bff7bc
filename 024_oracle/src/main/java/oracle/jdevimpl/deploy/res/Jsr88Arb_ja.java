/*
 * Holds the Japanese strings for the same nineteen deployment-configuration keys as Jsr88Arb, with
 * identical constant names and values. Its static getters and format overloads do not read this
 * class's array directly. They delegate to a shared bundle that BundleLoader fetches under
 * Jsr88Arb's name and class loader, and only getContents returns the Japanese entries defined
 * here.
 */
package oracle.jdevimpl.deploy.res;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

/**
 * Application resources for Deploy package.
**/
public final class Jsr88Arb_ja extends ArrayResourceBundle 
{
  /**
   * accessor for resources singleton
  **/
  public static final ArrayResourceBundle getInstance()
  {
    // Returns the bundle obtained with Jsr88Arb's name and loader, the same arguments Jsr88Arb
    // uses for its own shared bundle.
    return resources;
  }

  public static String getString(final int key)
  {
    // Resolves the key through that shared bundle, not through this class's contents array.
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
    // The only member here that exposes the Japanese array; key 5 maps to "上書きの確認".
    return contents;
  }
  
  /**
   * Takes Jsr88Arb.class for both the name and the class loader, and runs once when this class
   * initializes.
   */
  private static final ArrayResourceBundle resources =
    (ArrayResourceBundle)BundleLoader.getBundle (Jsr88Arb.class.getName(), Jsr88Arb.class.getClassLoader());

  /**
   * These values must stay equal to the matching constants in Jsr88Arb, so that one key reaches
   * the same message in either array.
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
   * Must keep the English order: nineteen entries at indices 0 to 18, with {0} at the same indices
   * 6, 8, 10, 13 and 15. The three literals joined by + at index 15 compile into one constant and
   * fill a single slot.
   */
  private static final Object[] contents = {  
    "保存(&S)..."                                                  //CONFIG_PANEL_LABEL_SAVE
  , "リストア(&R)..."                                               //CONFIG_PANEL_LABEL_RESTORE
  , "アプリケーションの構成"                                     //CONFIG_PANEL_TITLE
  , "構成の保存"                                        //CONFIG_PANEL_SAVE_TITLE
  , "構成のリストア"                                     //CONFIG_PANEL_RESTORE_TITLE
  , "上書きの確認"                                         //TITLE_CONFIRM_OVERWRITE
  , "ファイル{0}はすでに存在します。置き換えますか。"   //MESSAGE_OVERWRITE
  , "読取り専用ファイル"                                            //TITLE_FILE_READONLY
  , "ファイル{0}を上書きできません。このファイルは読取り専用です。"            //MESSAGE_FILE_READONLY
  , "構成の保存中にエラーが発生しました"                                //TITLE_ERROR_SAVING
  , "構成を保存中に次のエラーが発生しました:\n{0}"      //ERROR_SAVING
  , "構成を保存中にエラーが発生しました。"                      //ERROR_SAVING2
  , "構成のリストア中にエラーが発生しました"                             //TITLE_ERROR_RESTORING
  , "構成をリストア中に次のエラーが発生しました:\n{0}"   //ERROR_RESTORING
  , "構成をリストア中にエラーが発生しました。"                   //ERROR_RESTORING2
  , "{0}という名前のアプリケーションが現在ターゲット・サーバーにデプロイされています。"
      + "新しいアプリケーションをデプロイする前に既存のアプリケーションをアンデプロイする必要があります。"
      + "このアンデプロイを続行しますか。"                          //REDEPLOY_CONFIRMATION
  ,"アンデプロイの確認"                                           //REDEPLOY_CONFIRMATION_TITLE
  , "デプロイメント・ターゲットの選択"                                 //TITLE_SELECT_TARGETS
  , "サーバー・インスタンスへのデプロイ(&D):"                            //LIST_SELECT_TARGETS
  };

  /**
   * All four overloads delegate to formatImpl on the shared bundle with the same arity, matching
   * their counterparts in Jsr88Arb.
   */
  public static String format(final int id, final Object[] args)
  {
    return resources.formatImpl(id, args);
  }

  public static String format(final int id, final Object arg0)
  {
    return resources.formatImpl(id, arg0);
  }

  public static String format(final int id, final Object arg0, final Object arg1)
  {
    return resources.formatImpl(id, arg0, arg1);
  }
  
  public static String format(final int id, final Object arg0, final Object arg1, final Object arg2)
  {
    return resources.formatImpl(id, arg0, arg1, arg2);
  }
  
}
