package oracle.jdevimpl.deploy;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Turns a deployment tool's command-line template into the arguments of a process. The template
 * is split at white space (line ends included); a double-quoted part stays in one argument, without
 * its quotes. Each <tt>${key}</tt> in an argument is replaced by the value the macros map holds for
 * key; an argument that is only a macro whose value is null or empty is left out. A key the map
 * does not hold is left as written.
 */
public class CommandLineTokenizer
{
  public CommandLineTokenizer()
  {
  }

  public String[] toArgs(String cmdLine, Map macros)
  {
    List args = new ArrayList();
    for (Iterator iter = split(cmdLine).iterator(); iter.hasNext();)
    {
      String token = (String) iter.next();
      String arg = substitute(token, macros);
      if (arg.length() == 0 && token.length() > 0 && isMacroOnly(token))
        continue;
      args.add(arg);
    }
    return (String[]) args.toArray(new String[args.size()]);
  }

  private static List split(String cmdLine)
  {
    List tokens = new ArrayList();
    StringBuffer token = null;
    boolean quoted = false;
    for (int i = 0; i < cmdLine.length(); i++)
    {
      char c = cmdLine.charAt(i);
      if (c == '"')
      {
        quoted = !quoted;
        if (token == null)
          token = new StringBuffer();
      }
      else if (Character.isWhitespace(c) && !quoted)
      {
        if (token != null)
          tokens.add(token.toString());
        token = null;
      }
      else
      {
        if (token == null)
          token = new StringBuffer();
        token.append(c);
      }
    }
    if (token != null)
      tokens.add(token.toString());
    return tokens;
  }

  private static boolean isMacroOnly(String token)
  {
    return token.startsWith("${") && token.indexOf('}') == token.length() - 1;
  }

  private static String substitute(String token, Map macros)
  {
    StringBuffer out = new StringBuffer();
    int from = 0;
    while (true)
    {
      int start = token.indexOf("${", from);
      int end = start < 0 ? -1 : token.indexOf('}', start);
      if (end < 0)
      {
        out.append(token.substring(from));
        return out.toString();
      }
      String key = token.substring(start + 2, end);
      out.append(token, from, start);
      if (macros != null && macros.containsKey(key))
      {
        Object value = macros.get(key);
        if (value != null)
          out.append(value);
      }
      else
      {
        out.append(token, start, end + 1);
      }
      from = end + 1;
    }
  }
}
