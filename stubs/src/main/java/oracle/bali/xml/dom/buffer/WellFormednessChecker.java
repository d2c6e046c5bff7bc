// Stand-in for the IDE's buffer DOM parser: checks a model's text is well-formed XML (the errors as SAX parse exceptions).
package oracle.bali.xml.dom.buffer;

import java.util.ArrayList;
import java.util.List;

public class WellFormednessChecker
{
  private final BufferDomModel _model;

  public WellFormednessChecker(BufferDomModel model)
  {
    _model = model;
  }

  /** The well-formedness errors of the model's text (empty when it parses). */
  public List check()
  {
    List errors = new ArrayList();
    try
    {
      javax.xml.parsers.SAXParserFactory f = javax.xml.parsers.SAXParserFactory.newInstance();
      f.setNamespaceAware(true);
      f.newSAXParser().parse(new org.xml.sax.InputSource(new java.io.StringReader(_model.getText())),
                             new org.xml.sax.helpers.DefaultHandler());
    }
    catch (org.xml.sax.SAXParseException e)
    {
      errors.add(e);
    }
    catch (Exception e)
    {
      errors.add(new org.xml.sax.SAXParseException(e.getMessage(), null));
    }
    return errors;
  }
}
