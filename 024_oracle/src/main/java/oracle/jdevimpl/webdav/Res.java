package oracle.jdevimpl.webdav;

import java.util.ListResourceBundle;

/**
 * Messages of the WebDAV add-in (the WebDAV log tab), by key; Res_ja holds the Japanese ones.
 */
public class Res extends ListResourceBundle
{
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents =
  {
    {"MH_HOST_TAB", "WebDAV"},
    {"WEBDAV_ABOUT_TITLE", "WebDAV Support"},
    {"MM_HOST_TAB_TOOLTIP", "WebDAV Messages"},
  };
}
