package oracle.jdevimpl.vcs.res;

import java.util.ListResourceBundle;

/**
 * Japanese bundle, chosen by ResourceBundle for ja locales through the _ja suffix.
 */
public class Resource_ja extends ListResourceBundle
{
  static final Object[][] contents =
    {
    {"VCS_OWNER", "Example Vendor Ltd."},
    {"VCS_NAME", "バージョニング・サポート"},
    {"VCS_DESCRIPTION", "バージョン・コントロールの統合サポートを提供します"},
    };

  public Object[][] getContents()
  {
      return contents;
    }
}
