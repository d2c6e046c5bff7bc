// Stand-in for the IDE's XML library: the names of the XML editing preferences.
package oracle.bali.xml.model;

public final class XmlPreferences
{
  private XmlPreferences()
  {
  }

  /** Whether views show the items metadata marks as expert. */
  public static final String SHOW_EXPERT_ITEMS = "SHOW_EXPERT_ITEMS";
}
