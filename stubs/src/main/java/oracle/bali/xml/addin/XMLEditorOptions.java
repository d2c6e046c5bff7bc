// Stand-in for the IDE's XML editor options: the key its settings are stored under.
package oracle.bali.xml.addin;

public class XMLEditorOptions
{
  public static final String KEY_SETTINGS = "XMLEditorOptions";
}
