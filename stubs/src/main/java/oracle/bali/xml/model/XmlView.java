// Stand-in for the IDE's XML model view: a view of an XML document with its selection.
package oracle.bali.xml.model;

public class XmlView
{
  private final Selection selection = new Selection();

  public Selection getSelection()
  {
    return selection;
  }
}
