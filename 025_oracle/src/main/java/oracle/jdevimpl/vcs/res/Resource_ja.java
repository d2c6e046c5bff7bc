/*
 * Japanese resource bundle that supplies the owner, name and description strings of the versioning
 * support by key.
 */
package oracle.jdevimpl.vcs.res;

import java.util.ListResourceBundle;

public class Resource_ja
  extends ListResourceBundle
{
  public Object[][] getContents()
  {
    return contents;
  }
  
  static final Object[][] contents = {
    { "VCS_OWNER", "Example Vendor Inc." }, 
    { "VCS_NAME", "バージョニング・サポート" }, 
    { "VCS_DESCRIPTION", "バージョン・コントロールの統合サポートを提供します" } };
}
