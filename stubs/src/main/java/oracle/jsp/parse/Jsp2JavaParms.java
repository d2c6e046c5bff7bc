// Stand-in for the JSP translator's parameters (page to Java): the settings a page's jsp-property-group gives.
package oracle.jsp.parse;

import java.util.ArrayList;
import java.util.List;

public class Jsp2JavaParms
{
  /** The page is a JSP document (XML syntax). */
  public boolean isXML;
  /** ${...} is template text, not an expression. */
  public boolean elIgnored;
  /** Scripting elements are an error. */
  public boolean scriptingInvalid;
  /** The page encoding, or null for the default. */
  public String encoding;
  /** Paths included at the start of the page, in order. */
  public List includePrelude = new ArrayList();
  /** Paths included at the end of the page, in order. */
  public List includeCoda = new ArrayList();
}
