// Stand-in for the IDE's XML editor help support: the context-sensitive help of the XML editors' items (the host's help system is not here, so it keeps nothing).
package oracle.bali.xml.addin.help;

public class XMLHelpSupport
{
  public XMLHelpSupport()
  {
  }
}
