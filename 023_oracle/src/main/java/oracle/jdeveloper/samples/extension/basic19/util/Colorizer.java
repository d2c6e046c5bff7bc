package oracle.jdeveloper.samples.extension.basic19.util;

import oracle.jdeveloper.sourcecolors.SourceColorizer;

/**
 * A line of Java source as colored HTML, through the IDE's source colorizer.
 */
public class Colorizer
{
  /**
   * line as HTML; fullDocument "yes" wraps it as a preformatted block, "no"
   * gives the bare colored text.
   */
  public static String toHTML(String line, String fullDocument)
  {
    return SourceColorizer.toHTML("java", "yes".equalsIgnoreCase(fullDocument), line, null);
  }
}
