/*
 * Japanese resource bundle whose content array is indexed by the public int constants, from 0 to
 * 17. A static initializer resolves the class named oracle.jdeveloper.common.Res, loads a bundle
 * under that class's name with its class loader, and keeps it; the static getString, getChar,
 * getInteger and format methods all delegate to that loaded bundle, while getContents hands back
 * this class's own array.
 */
package oracle.jdeveloper.common;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

/**
 * The Japanese resource bundle for the package o.j.common.
 */
public final class Res_ja
  extends ArrayResourceBundle
{
  private static final ArrayResourceBundle resources;
  public static final int ERROR_BAD_COMPONENT_TYPE = 0;
  public static final int ERROR_UNKNOWN_ACTION = 1;
  public static final int ALERT_TITLE = 2;
  public static final int MESSAGE_OVERWRITE = 3;
  public static final int BUTTON_MOVE_UP = 4;
  public static final int BUTTON_MOVE_DOWN = 5;
  public static final int BUTTON_ADD_PATH = 6;
  public static final int BUTTON_ADD_ARCHIVE = 7;
  public static final int BUTTON_REMOVE = 8;
  public static final int LIBRARY_LIST_HEADER = 9;
  public static final int LIBRARIES_BUTTON_ADD = 10;
  public static final int MESSAGE_DIAGNOSTICS_REDIRECTED = 11;
  public static final int BUTTON_BROWSE = 12;
  public static final int MESSAGE_INVALID_PKG = 13;
  public static final int POPUP_CUT = 14;
  public static final int POPUP_COPY = 15;
  public static final int POPUP_PASTE = 16;
  public static final int POPUP_SELALL = 17;
  private static final Object[] contents;

  /**
   * Runs once at class load; resClass caches the looked-up class, and a failed lookup surfaces as
   * NoClassDefFoundError from classForName, so the class cannot initialize.
   */
  static
  {
    Class cls;
    if((cls = Res_ja.resClass) == null)
      resClass = cls = classForName("oracle.jdeveloper.common.Res");
    final String name = cls.getName();
    if((cls = Res_ja.resClass) == null)
      resClass = cls = classForName("oracle.jdeveloper.common.Res");
    resources = (ArrayResourceBundle)BundleLoader.getBundle(name, cls.getClassLoader());
    // Entry positions must match the constants above; for example MESSAGE_OVERWRITE is 3, so its
    // string takes two parameters, {0} and {1}, as supplied by the two-argument format.
    contents = (new Object[] {
      /* 0 */ "エラー: コンポーネントがボタンではありません。",
      /* 1 */ "エラー: 不明な処理{0}",
      /* 2 */ "警告",
      /* 3 */ "{0} {1}はすでに存在しています。\n上書きしますか。",
      /* 4 */ "上へ移動",
      /* 5 */ "下へ移動",
      /* 6 */ "パスの追加",
      /* 7 */ "ZIP/JARの追加",
      /* 8 */ "削除",
      /* 9 */ "ライブラリの選択",
      /* 10 */ "ライブラリの追加...",
      /* 11 */ "<<サブプロセスにより生成された診断結果は\n IDEのログ・コンソールにリダイレクトされました。>>\n\n",
      /* 12 */ "参照...",
      /* 13 */ "{0}は有効なパッケージ名ではありません。",
      /* 14 */ "切取り",
      /* 15 */ "コピー",
      /* 16 */ "貼付け",
      /* 17 */ "すべて選択"
    });
  }

  public static final ArrayResourceBundle getInstance()
  {
    return resources;
  }

  public static String getString(int key)
  {
    return resources.getStringImpl(key);
  }

  public static char getChar(int key)
  {
    return resources.getCharImpl(key);
  }

  public static Integer getInteger(int key)
  {
    return resources.getIntegerImpl(key);
  }

  /**
   * Returns the shared static array itself rather than a copy.
   */
  protected Object[] getContents()
  {
    return contents;
  }

  public static String format(int index, Object params[])
  {
    return resources.formatImpl(index, params);
  }

  public static String format(int index, Object param1)
  {
    return resources.formatImpl(index, param1);
  }

  public static String format(int index, Object param1, Object param2)
  {
    return resources.formatImpl(index, param1, param2);
  }

  public static String format(int index, Object param1, Object param2, Object param3)
  {
    return resources.formatImpl(index, param1, param2, param3);
  }

  /**
   * Converts the checked ClassNotFoundException into the unchecked NoClassDefFoundError, keeping
   * only its message, so it can be called from the static initializer.
   */
  static  Class classForName(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch(ClassNotFoundException exception)
    {
      throw new NoClassDefFoundError(exception.getMessage());
    }
  }

  private static  Class resClass;
}
