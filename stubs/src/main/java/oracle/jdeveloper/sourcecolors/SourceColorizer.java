// Stand-in for the IDE's source colorizer: a line of source as HTML, its keywords, literals and comments in the editor's colors.
package oracle.jdeveloper.sourcecolors;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class SourceColorizer
{
  private static final Set<String> JAVA_KEYWORDS = new HashSet<String>(Arrays.asList(
    "abstract", "assert", "boolean", "break", "byte", "case", "catch", "char", "class", "const",
    "continue", "default", "do", "double", "else", "enum", "extends", "final", "finally", "float",
    "for", "goto", "if", "implements", "import", "instanceof", "int", "interface", "long", "native",
    "new", "package", "private", "protected", "public", "return", "short", "static", "strictfp",
    "super", "switch", "synchronized", "this", "throw", "throws", "transient", "try", "void",
    "volatile", "while", "true", "false", "null"));

  private SourceColorizer()
  {
  }

  /**
   * text (of the given language; only "java" is colored) as HTML: keywords bold and blue, string
   * and character literals green, comments gray; with fullDocument, wrapped in a pre block.
   * styles (may be null) maps "keyword", "literal" and "comment" to CSS styles used instead.
   */
  public static String toHTML(String language, boolean fullDocument, String text, Map styles)
  {
    StringBuilder out = new StringBuilder();
    boolean java = "java".equalsIgnoreCase(language);
    int i = 0;
    int n = text.length();
    while (i < n)
    {
      char c = text.charAt(i);
      if (java && c == '/' && i + 1 < n && (text.charAt(i + 1) == '/' || text.charAt(i + 1) == '*'))
      {
        int end = text.charAt(i + 1) == '/' ? n : text.indexOf("*/", i + 2);
        end = end < 0 ? n : (text.charAt(i + 1) == '/' ? n : end + 2);
        span(out, style(styles, "comment", "color:#808080"), text.substring(i, end));
        i = end;
      }
      else if (java && (c == '"' || c == '\''))
      {
        int end = i + 1;
        while (end < n && text.charAt(end) != c)
          end += text.charAt(end) == '\\' ? 2 : 1;
        end = Math.min(n, end + 1);
        span(out, style(styles, "literal", "color:#008000"), text.substring(i, end));
        i = end;
      }
      else if (java && Character.isJavaIdentifierStart(c))
      {
        int end = i + 1;
        while (end < n && Character.isJavaIdentifierPart(text.charAt(end)))
          end++;
        String word = text.substring(i, end);
        if (JAVA_KEYWORDS.contains(word))
          span(out, style(styles, "keyword", "color:#000080;font-weight:bold"), word);
        else
          out.append(word);
        i = end;
      }
      else
      {
        escape(out, String.valueOf(c));
        i++;
      }
    }
    return fullDocument ? "<pre>" + out + "</pre>" : out.toString();
  }

  private static String style(Map styles, String key, String fallback)
  {
    Object s = styles == null ? null : styles.get(key);
    return s == null ? fallback : s.toString();
  }

  private static void span(StringBuilder out, String style, String text)
  {
    out.append("<span style=\"").append(style).append("\">");
    escape(out, text);
    out.append("</span>");
  }

  private static void escape(StringBuilder out, String text)
  {
    for (char c : text.toCharArray())
      out.append(c == '<' ? "&lt;" : c == '>' ? "&gt;" : c == '&' ? "&amp;" : String.valueOf(c));
  }
}
