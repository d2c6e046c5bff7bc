package oracle.jdevimpl.webapp.parser;

import org.xml.sax.SAXException;

/**
 * Receives the JSP markup a parser reads.
 */
public interface JSPHandler
{
  /**
   * A JSP comment's text, chars[start .. start + length).
   */
  public void jspComment(char[] chars, int start, int length)
    throws SAXException;
}
