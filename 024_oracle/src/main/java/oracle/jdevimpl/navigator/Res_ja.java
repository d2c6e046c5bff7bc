/*
 * Japanese text, mnemonic letters and image paths for the navigator are stored in an array whose
 * positions are named by the int constants. A static block loads the bundle named after the Res
 * class, using that class's loader, and keeps it in resources. Each static getter and format
 * overload forwards its key to that bundle, while getContents hands this class's own array to
 * ArrayResourceBundle.
 */
package oracle.jdevimpl.navigator;

import java.awt.Image;

import javax.swing.Icon;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

public final class Res_ja
  extends ArrayResourceBundle {
  /**
   * Set once in the static block and read by every static accessor, so none of them works until
   * that block has finished.
   */
  private static final ArrayResourceBundle resources;
  /**
   * Each constant indexes contents, so the values and array positions must stay in step:
   * WORKING_SETS_HIDE_MNEMONIC is 10 and contents[10] is "H".
   */
  public static final int APPLICATION_NAVIGATOR_MENU_ITEM = 0;
  public static final int SYSTEM_NAVIGATOR_MENU_ITEM = 1;
  public static final int CONTENT_SET_ADD_CONTENT_CMD_LABEL = 2;
  public static final int CONTENT_SET_REMOVE_CONTENT_CMD_LABEL = 3;
  public static final int TOGGLE_LIBRARIES = 4;
  public static final int LIBRARY_ICON = 5;
  public static final int WORKING_SETS_LABEL = 6;
  public static final int WORKING_SETS_NEW_FROM_SELECTION_CMD = 7;
  public static final int WORKING_SETS_NEW_FROM_SELECTION_MNEMONIC = 8;
  public static final int WORKING_SETS_HIDE_CMD = 9;
  public static final int WORKING_SETS_HIDE_MNEMONIC = 10;
  public static final int WORKING_SETS_HIDE_ICON = 11;
  public static final int WORKING_SETS_UNHIDE_CMD = 12;
  public static final int WORKING_SETS_UNHIDE_MNEMONIC = 13;
  public static final int WORKING_SETS_UNHIDE_ICON = 14;
  public static final int WORKING_SETS_UNHIDE_ALL_CMD = 15;
  public static final int WORKING_SETS_UNHIDE_ALL_MNEMONIC = 16;
  public static final int WORKING_SETS_MANAGE_CMD = 17;
  public static final int WORKING_SETS_MANAGE_MNEMONIC = 18;
  public static final int WORKING_SETS_ICON = 19;
  public static final int WORKING_SETS_ADD_TO_WORKING_SET_CMD = 20;
  public static final int WORKING_SETS_ADD_TO_WORKING_SET_MNEMONIC = 21;
  public static final int WORKING_SETS_ADD_TO_WORKING_SET_FEEDBACK_LABEL = 22;
  private static final Object[] contents;
  private static Class resClass;

  static {
    Class resClassForName = resClass;

    if (resClassForName == null) {
      resClassForName = loadClass("oracle.jdevimpl.navigator.Res");
      resClass = resClassForName;
    }

    String name = resClassForName.getName();
    // resClass was set just above, so this check finds it non-null and reuses that Class.
    Class resClassForLoader = resClass;

    if (resClassForLoader == null) {
      resClassForLoader = loadClass("oracle.jdevimpl.navigator.Res");
      resClass = resClassForLoader;
    }

    // The bundle name is the Res class's fully qualified name, looked up with the class loader
    // that loaded Res.
    resources =
        (ArrayResourceBundle) BundleLoader.getBundle(name, resClassForLoader.getClassLoader());
    // Order matters, because inserting an entry shifts every later index. Entry 22 has {0} and {1}
    // placeholders for the two-argument format. The single letters serve getMnemonic, and the .png
    // and .gif strings serve getIcon and getImage.
    contents = new Object[] {
      "アプリケーション・ナビゲータ2",
      "システム・ナビゲータ",
      "プロジェクトに追加",
      "プロジェクトから削除",
      "ライブラリの切替え",
      "images/library.png",
      "ワーキング・セット",
      "選択から新規...",
      "N",
      "非表示",
      "H",
      "../../jdeveloper/resource/images/remove_from_jpr.gif",
      "子を表示",
      "U",
      "../../jdeveloper/resource/images/add_to_jpr.gif",
      "すべての子を表示",
      "A",
      "ワーキング・セットの管理...",
      "M",
      "images/workingSets.png",
      "ワーキング・セットへ追加",
      "A",
      "ワーキング・セットに{0}を追加、\"{1}\"。"
    };
  }

  public static final ArrayResourceBundle getInstance() {
    return resources;
  }

  public static String getString(int key) {
    return resources.getStringImpl(key);
  }

  public static char getChar(int key) {
    return resources.getCharImpl(key);
  }

  public static Integer getInteger(int key) {
    return resources.getIntegerImpl(key);
  }

  @Override
  protected Object[] getContents() {
    return contents;
  }

  public static String format(int index, Object[] params) {
    return resources.formatImpl(index, params);
  }

  public static String format(int index, Object param1) {
    return resources.formatImpl(index, param1);
  }

  public static String format(int index, Object param1, Object param2) {
    return resources.formatImpl(index, param1, param2);
  }

  public static String format(int index, Object param1, Object param2,
                              Object param3) {
    return resources.formatImpl(index, param1, param2, param3);
  }

  public static Icon getIcon(int key) {
    return resources.getIconImpl(key);
  }

  public static Image getImage(int key) {
    return resources.getImageImpl(key);
  }

  public static char getMnemonic(int key) {
    return resources.getMnemonicImpl(key);
  }

  /**
   * Rethrows ClassNotFoundException as NoClassDefFoundError, an unchecked Error, so the static
   * block can call it; a missing Res then stops this class from initializing.
   */
  static Class loadClass(String s) {
    try {
      return Class.forName(s);
    }
    catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
