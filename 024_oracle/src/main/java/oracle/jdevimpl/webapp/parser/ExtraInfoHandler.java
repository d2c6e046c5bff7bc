package oracle.jdevimpl.webapp.parser;

import org.xml.sax.SAXException;

/**
 * Receives where in the text each node a parser reads lies.
 */
public interface ExtraInfoHandler
{
  /**
   * The node just read spans from start to end (offsets in the text read).
   */
  public void setElementStartLocationInfo(int start, int end)
    throws SAXException;
}
