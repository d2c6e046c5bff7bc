// Stand-in for the help engine's menu labels.
package oracle.help.java.util;

public class MenuUtils
{
  public static String getDefaultMenuLabel(String key)
  {
    if ("menu.Display_New".equals(key))
      return "Display in New Window";
    if ("menu.Display".equals(key))
      return "Display";
    return key;
  }
}
