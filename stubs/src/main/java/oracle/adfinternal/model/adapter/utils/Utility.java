// Stand-in for the URL data control's query helpers: parameters are written {name} in a query.
package oracle.adfinternal.model.adapter.utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Utility
{
  private static final Pattern PARAM = Pattern.compile("\\{([^{}]+)\\}");

  private Utility()
  {
  }

  /** The names of the parameters in query, each once, in order. */
  public static List getParamList(String query)
  {
    List names = new ArrayList();
    Matcher m = PARAM.matcher(query);
    while (m.find())
      if (!names.contains(m.group(1)))
        names.add(m.group(1));
    return names;
  }

  /** query with each parameter replaced by its value in values; a parameter without a value stays. */
  public static String substituteParamValue(String query, Map values)
  {
    StringBuffer sb = new StringBuffer();
    Matcher m = PARAM.matcher(query);
    while (m.find())
    {
      Object value = values == null ? null : values.get(m.group(1));
      m.appendReplacement(sb, Matcher.quoteReplacement(value == null ? m.group() : value.toString()));
    }
    m.appendTail(sb);
    return sb.toString();
  }
}
