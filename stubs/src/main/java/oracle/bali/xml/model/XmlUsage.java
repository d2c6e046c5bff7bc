// Stand-in for the IDE's XML library: a named use of a document (the editor or view it is shown in), which metadata can be asked for.
package oracle.bali.xml.model;

public class XmlUsage
{
  private final String _name;

  public XmlUsage(String name)
  {
    _name = name;
  }

  public String toString()
  {
    return _name;
  }

  // the uses of a document's views
  public static final XmlUsage EXPLORER = new XmlUsage("EXPLORER");
  public static final XmlUsage XML_CODE_EXPLORER = new XmlUsage("XML_CODE_EXPLORER");
  /** The document's code (source) editor. */
  public static final XmlUsage XML_CODE_EDITOR = new XmlUsage("XML_CODE_EDITOR");
  // the property inspector of a document's view
  public static final XmlUsage PROPERTY_INSPECTOR = new XmlUsage("PROPERTY_INSPECTOR");
  // the component palette and the code editor's property inspector
  public static final XmlUsage COMPONENT_PALETTE = new XmlUsage("COMPONENT_PALETTE");
  public static final XmlUsage XML_CODE_PROPERTY_INSPECTOR = new XmlUsage("XML_CODE_PROPERTY_INSPECTOR");
  // the status bar shown under a document's editor
  public static final XmlUsage STATUS_BAR = new XmlUsage("STATUS_BAR");
}
