// Stand-in for the IDE's oracle.ide.util.macro.StringMacroConverter: expands macros in setting strings.
package oracle.ide.util.macro;

import java.util.Map;

/**
 * Expands macros in a string from a map of name to value. The converter style 1 takes "${name}"
 * and "@name@" (TldUtils writes oracle.home as "@oracle.home@"); unknown names stay as written.
 */
public class StringMacroConverter
{
  private StringMacroConverter()
  {
  }

  public static StringMacroConverter getConverter(int style)
  {
    return new StringMacroConverter();
  }

  public String expandString(String text, Map macros)
  {
    if (text == null || macros == null || macros.isEmpty())
      return text;
    String out = text;
    for (Object o : macros.entrySet())
    {
      Map.Entry e = (Map.Entry) o;
      if (e.getKey() == null || e.getValue() == null)
        continue;
      String name = e.getKey().toString(), value = e.getValue().toString();
      out = out.replace("${" + name + "}", value).replace("@" + name + "@", value);
    }
    return out;
  }
}
