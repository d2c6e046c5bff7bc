package oracle.jdeveloper.refactoring.util;

import java.net.URL;

import oracle.ide.net.URLFileSystem;

/**
 * Makes the files a refactoring will change writable before it changes any.
 */
public class MakeWritableHelper
{
  /** False when one of the (existing) files stays read-only; the refactoring then does nothing. */
  public static boolean makeWritable(URL[] urls)
  {
    for (int i = 0; i < urls.length; i++)
    {
      URL url = urls[i];
      if (URLFileSystem.exists(url) && URLFileSystem.isReadOnly(url)
          && !URLFileSystem.setReadOnly(url, false) && !Util.setReadOnly(url, false))
      {
        return false;
      }
    }
    return true;
  }
}
