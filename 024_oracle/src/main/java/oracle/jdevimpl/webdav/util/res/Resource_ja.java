package oracle.jdevimpl.webdav.util.res;

import java.util.ListResourceBundle;

public class Resource_ja extends ListResourceBundle
{
  /**
   * Keys must match the base bundle; the trailing comma after the last row is legal Java.
   */
  static final Object contents[][] =
  {
    { "WARNING_TITLE", "警告" },
    { "ERROR_TITLE", "エラー" },
    { "INFORMATION_TITLE", "情報" },
    { "ERROR_WITHOUT_DESCRIPTION_TEXT", "エラー: 使用可能なメッセージがありません" },
  };

  // getContents() returns an array of 2 element arrays. the first
  // element is the key String, the second is the resource
  // for the key.
  //
  public Object[][] getContents()
  {
    // Returns the shared array, not a copy.
    return contents;
  }
}
