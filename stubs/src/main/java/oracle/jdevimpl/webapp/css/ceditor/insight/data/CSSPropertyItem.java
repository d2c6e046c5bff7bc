// Stand-in for the CSS editor's insight list items (a package in no file of the code base): a CSS property's name.
package oracle.jdevimpl.webapp.css.ceditor.insight.data;

public class CSSPropertyItem extends CSSStringItem
{
  public CSSPropertyItem(String name)
  {
    super(name);
  }
}
