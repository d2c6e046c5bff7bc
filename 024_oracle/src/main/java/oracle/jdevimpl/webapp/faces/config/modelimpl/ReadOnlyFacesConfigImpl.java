/*
 * Loads a faces config document read-only from a URL. The document is parsed on first access with
 * an empty DTD, so it is not validated against any DTD, and parser warnings and error output are
 * discarded. Listener registration is ignored.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URL;

import oracle.bali.xml.model.XmlModelListener;
import oracle.jdeveloper.faces.model.FacesConfigListener;
import oracle.xml.parser.v2.DOMParser;
import oracle.xml.parser.v2.DTD;
import oracle.xml.parser.v2.XMLParseException;

import org.w3c.dom.Document;
import org.xml.sax.SAXException;

/**
 * Read only FacesConfig implementation that parses its document
 * with an empty DTD instead of validating it against any dtd.
 */
public class ReadOnlyFacesConfigImpl
  extends FacesConfigImpl {

  public ReadOnlyFacesConfigImpl(URL url) {
    _url = url;
    __init();
  }

  /**
   * Parses on the first call and caches the document. A parse or I/O failure is swallowed and
   * leaves _document null, so null is returned and the next call parses again.
   */
  Document __getDocument() {
    if (_document == null) {
      DOMParser parser = new DOMParser();
      parser.setDoctype(new DTD());
      parser.showWarnings(false);
      parser.setDebugMode(false);
      parser.setPreserveWhitespace(false);

      try {
        // Parser error messages go to a stream that discards every byte.
        parser.setErrorStream(new NullOutputStream());
        parser.parse(_url);
        _document = parser.getDocument();
      } catch (XMLParseException xmlpe) {
      } catch (SAXException saxe) {
      } catch (IOException ioe) {
      }
    }

    return _document;

  }


  /**
   * unsupported on this implementation
   */
  public void addFacesConfigListener(FacesConfigListener l) {
  }

  public void removeFacesConfigListener(FacesConfigListener l) {
  }

  /**
   * unsupported on this implementation
   */
  public void addXmlModelListener(XmlModelListener listener) {
  }

  public void removeXmlModelListener(XmlModelListener listener) {
  }

  /**
   * OutputStream whose write drops each byte; the inherited array writes route through this
   * method.
   */
  static class NullOutputStream extends OutputStream {
    public NullOutputStream() {
    }

    public void write(int c) {
    }
  }

  private URL _url;
  private Document _document;
}
