// Stand-in for the CSS editor's insight list items (a package in no file of the code base): a plain name, as an at-rule.
package oracle.jdevimpl.webapp.css.ceditor.insight.data;

import oracle.javatools.editor.insight.ListDataItem;

public class CSSStringItem extends ListDataItem
{
  private final String name;

  public CSSStringItem(String name)
  {
    this.name = name;
  }

  public String getName()
  {
    return name;
  }
}
