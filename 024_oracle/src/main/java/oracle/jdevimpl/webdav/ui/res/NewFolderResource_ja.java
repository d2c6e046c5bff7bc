package oracle.jdevimpl.webdav.ui.res;

import java.util.ListResourceBundle;

/**
 * This is the Japanese resource file for the NewFolder class
 *
 */
public class NewFolderResource_ja extends ListResourceBundle
{
  /**
   * Keys must match those of the base NewFolder bundle, since lookups fall back to it for any key
   * missing here.
   */
  static final Object[][] contents =
    {
      { "NewFolder.F1Help", "f1_wddcreatefolder_html" },
      { "NewFolder.NewFolderText.mnemonic", "F" },
      { "NewFolder.NewFolderText.text", "フォルダ名:" },
      { "DLG_TITLE", "新規フォルダ" }
    };

  /**
   * getContents() returns an array of 2 element arrays. The first
   * element is the key String, the second is the resource for the
   * key.
   * @return an array of key/resource object pairs.
   *
   * @see java.util.ListResourceBundle#getContents
   */
  public Object[][] getContents()
  {
    // Returns the shared static array, not a copy, so callers must not modify it.
    return (contents);
  }

}
