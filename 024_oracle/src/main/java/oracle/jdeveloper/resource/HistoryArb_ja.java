package oracle.jdeveloper.resource;

import java.awt.Image;

import javax.swing.Icon;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

//  This class maps all the keys from the static member names
//  to their String values.

public final class HistoryArb_ja extends ArrayResourceBundle 
{

  /**
   * This loads by HistoryArb's name, not this class's, so these static helpers return exactly what
   * HistoryArb's helpers return. Whether the Japanese text below is used depends on which bundle
   * that call selects.
   */
  private static final 
    ArrayResourceBundle resources = 
      (ArrayResourceBundle) BundleLoader.getBundle(
        HistoryArb.class.getName(), HistoryArb.class.getClassLoader());

  //
  // Return the singleton instance of this class
  //
  public static final ArrayResourceBundle getInstance()
  {
    // Same bundle as HistoryArb.getInstance().
    return resources;
  }

  //
  // Return a string out of the current resource bundle.
  // @param id the key of the string to be returned
  //
  public static String getString(int id)
  {
    // Any of HistoryArb's ids works here, since the constants below repeat the same values.
    return resources.getStringImpl(id);
  }

  //
  // Return a char out of the current resource bundle.
  // @param id the key of the char to return
  //
  public static char getChar(int id)
  {
    return resources.getCharImpl(id);
  }

  //
  // Return an int out of the current resource bundle.
  // @param id the key of the Integer to return
  //
  public static Integer getInteger(int id)
  {
    return resources.getIntegerImpl(id);
  }


  //
  // Key mnemonic ints to resources from the ARB. 
  //

  public static final int                 HISTORY =  0;
  /**
   * Each value must stay equal to the matching constant in HistoryArb, because one id indexes both
   * arrays.
   */
  public static final int                 ALL_FILTER =  1;
  public static final int                 DATE =  2;
  public static final int                 DATE_DESCRIPTION =  3;
  public static final int                 REVISION =  4;
  public static final int                 REVISION_DESCRIPTION =  5;
  public static final int                 REVISION_PROTOTYPE =  6;
  public static final int                 FILTER_CUSTOMIZE =  7;
  public static final int                 VIEW =  8;
  public static final int                 ACCESSIBLE_HISTORY =  9;
  public static final int                 LOCAL_EDITS = 10;
  public static final int                 FILE_ON_DISK = 11;
  public static final int                 LOCAL_CHANGE = 12;
  public static final int                 LOCAL_CHANGE_ICON = 13;
  public static final int                 EDITOR_BUFFER = 14;
  public static final int                 EDITOR_BUFFER_ICON = 15;
  public static final int                 DESCRIPTION = 16;
  public static final int                 DESCRIPTION_DESCRIPTION = 17;
  public static final int                 CURRENT_CONTENTS = 18;
  public static final int                 LEFT_FILTER = 19;
  public static final int                 RIGHT_FILTER = 20;
  public static final int                 RESTORE_HISTORY = 21;
  public static final int                 RESTORE_HISTORY_MNEMONIC = 22;
  public static final int                 RESTORE_HISTORY_ICON = 23;
  public static final int                 RESTORED_FROM = 24;
  public static final int                 COMPARE_NOT_AVAILABLE = 25;
  public static final int                 HISTORY_MENU = 26;
  public static final int                 CURRENT_REVISION = 27;
  public static final int                 DEFAULT_FILTER_TODAY = 28;
  public static final int                 DEFAULT_FILTER_ONE_WEEK = 29;
  public static final int                 DEFAULT_MY_CHANGES = 30;
  public static final int                 DEFAULT_FILTER_ANNOTATED = 31;
  public static final int                 DEFAULT_FILTER_TAGGED = 32;
  public static final int                 HISTORY_ACCESSIBLE_NAME = 33;

  /**
   * This array must hold the same 34 entries, in the same order, as HistoryArb's contents. An id
   * picks an entry by position, so a missing or extra line moves every later translation onto the
   * wrong key. Icon paths and the R entry are copied unchanged. Labels keep the base's mnemonic
   * letter after & in parentheses, as in (&I) for Rev&ision.
   */
  private static final Object[] contents =
  {
    "履歴",    // HISTORY
    "すべて",    // ALL_FILTER
    "日付",    // DATE
    "このエントリが作成された日付",    // DATE_DESCRIPTION
    "リビジョン",    // REVISION
    "このエントリのリビジョン識別子",    // REVISION_DESCRIPTION
    "エディタ・バッファBLAH",    // REVISION_PROTOTYPE
    "カスタマイズ...",    // FILTER_CUSTOMIZE
    "表示:",    // VIEW
    "ディレクトリ{1}の{0}の履歴",    // ACCESSIBLE_HISTORY The {1} is the directory name.
    "ローカルでの変更",    // LOCAL_EDITS
    "ディスク上のファイル",    // FILE_ON_DISK
    "ローカル",    // LOCAL_CHANGE
    "images/disk.gif",    // LOCAL_CHANGE_ICON
    "エディタ・バッファ",    // EDITOR_BUFFER
    "images/localBuffer.gif",    // EDITOR_BUFFER_ICON
    "説明",    // DESCRIPTION
    "変更の簡単な説明",    // DESCRIPTION_DESCRIPTION
    "現在のバッファ・コンテンツ",    // CURRENT_CONTENTS
    "リビジョン・フィルタ(&I):",    // LEFT_FILTER
    "右フィルタ(&G):",    // RIGHT_FILTER
    "リビジョンからのリストア",    // RESTORE_HISTORY
    "R",    // RESTORE_HISTORY_MNEMONIC
    "images/restore.gif",    // RESTORE_HISTORY_ICON
    "リビジョン{0}からのリストア",    // RESTORED_FROM
    "比較を使用できません",    // COMPARE_NOT_AVAILABLE
    "履歴",    // HISTORY_MENU
    "現在のリビジョン",    // CURRENT_REVISION
    "今日",    // DEFAULT_FILTER_TODAY
    "先週",    // DEFAULT_FILTER_ONE_WEEK
    "変更",    // DEFAULT_MY_CHANGES
    "注釈付き",    // DEFAULT_FILTER_ANNOTATED
    "タグ付き",    // DEFAULT_FILTER_TAGGED
    "履歴ビューア",    // HISTORY_ACCESSIBLE_NAME
  };

  //
  // Return an array of objects to be loaded into the resource bundle.
  //
  protected Object[] getContents()
  {
    // Returns the static array itself, which every instance of this class shares.
    return contents;
  }

  //
  // Format one parameterized string out of the current resource bundle.
  // @param id the key of the string to be returned
  //
  // @param args the list of arguments to insert into the string
  //
  public static String format(int id, Object[] args)
  {
    return resources.formatImpl(id, args);
  }

  //
  // Format one parameterized string out of the current resource bundle.
  // @param id the key of the string to be returned
  // @param arg0 the single argument
  //
  public static String format(int id, Object arg0)
  {
    return resources.formatImpl(id, arg0);
  }

  //
  // Format one parameterized string out of the current resource bundle.
  // @param id the key of the string to be returned
  // @param arg0 the first argument
  // @param arg1 the second argument
  //
  public static String format(int id, Object arg0, Object arg1)
  {
    // The Japanese ACCESSIBLE_HISTORY pattern puts the directory {1} before {0}. The number inside
    // each placeholder, not its place in the sentence, decides which argument fills it, so callers
    // pass arguments in the same order as for the English text.
    return resources.formatImpl(id, arg0, arg1);
  }

  //
  // Format one parameterized string out of the current resource bundle.
  // @param id the key of the string to be returned
  // @param arg0 the first argument
  // @param arg1 the second argument
  // @param arg2 the third argument
  //
  public static String format(int id, Object arg0, Object arg1, Object arg2)
  {
    return resources.formatImpl(id, arg0, arg1, arg2);
  }

  //
  // Return an Icon corresponding to a resource name from the current resource bundle.
  // @param id the key of the icon resource to be returned
  //
  public static Icon getIcon(int id)
  {
    // The icon entries are paths, not words, which is why the Japanese copy keeps them unchanged.
    return resources.getIconImpl(id);
  }

  //
  // Return an Image corresponding to a resource name from the current resource bundle.
  // @param id the key of the icon resource to be returned
  //
  public static Image getImage(int id)
  {
    return resources.getImageImpl(id);
  }

  //
  // Return an char corresponding to the mnemonic of a string from the current resource bundle.
  // @param id the key of the string to be returned
  //
  public static char getMnemonic(int id)
  {
    return resources.getMnemonicImpl(id);
  }
}
