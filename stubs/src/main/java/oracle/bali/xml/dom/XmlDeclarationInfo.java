// Stand-in for the IDE's XML document model: the XML declaration (version, encoding, standalone) a document is written with.
package oracle.bali.xml.dom;

public class XmlDeclarationInfo
{
  public static final String VERSION_1_0 = "1.0";

  private final String version;
  private final String encoding;
  private final String standalone;

  public XmlDeclarationInfo(String version, String encoding, String standalone)
  {
    this.version = version;
    this.encoding = encoding;
    this.standalone = standalone;
  }

  public String getVersion()
  {
    return version;
  }

  public String getEncoding()
  {
    return encoding;
  }

  public String getStandalone()
  {
    return standalone;
  }
}
