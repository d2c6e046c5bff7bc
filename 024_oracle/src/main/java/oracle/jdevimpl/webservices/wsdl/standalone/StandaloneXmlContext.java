package oracle.jdevimpl.webservices.wsdl.standalone;

import java.awt.Component;
import java.io.IOException;
import java.io.Reader;
import java.net.URL;
import java.util.logging.Level;

import oracle.bali.xml.dom.DomModel;
import oracle.bali.xml.dom.buffer.BufferDomModel;
import oracle.bali.xml.dom.buffer.DefaultParserConfiguration;
import oracle.bali.xml.gui.XmlGui;
import oracle.bali.xml.gui.swing.SwingXmlContext;
import oracle.bali.xml.model.XmlModel;
import oracle.ide.Ide;
import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.buffer.TextBufferFactory;
import oracle.jdevimpl.webservices.wsdl.WSDLXmlModel;
import oracle.xml.parser.v2.XMLDOMImplementation;

/**
 * A minimal implementation of XmlContext which may be used in
 * non-IDE contexts.  This is a concrete implementation of the
 * abstract SwingXmlContext class.
 */
public class StandaloneXmlContext
  extends SwingXmlContext {

  /**
   * Creates a new StandaloneXmlContext object, where
   * the parameter reader provides the initial document
   * contents.
   * @param reader where to read document contents
   */
  public StandaloneXmlContext(final Reader reader) {
    // createSourceDomModel builds the DOM over _buffer, so the buffer is created and filled before
    // the model is set.
    _buffer = TextBufferFactory.createTextBuffer();
    try {
      _buffer.read(reader);
    }
    catch (final IOException ioex) {
      // On a read failure the error is only logged. The buffer keeps whatever was read, and the
      // model is still set.
      getLogger().log(Level.SEVERE, "error accessing reader "+reader, ioex);
    }

    final XmlModel xmlModel = new WSDLXmlModel();
    setModel(xmlModel);
  }

  /**
   * {@inheritDoc} This implementation returns the IDE main window.
   */
  public Component getRootDocumentUIComponent() {
    return Ide.getMainWindow();
  }

    /**
     *  {@inheritDoc} This implementation returns null.
     */
    public XmlGui getActiveGui() {
        return null;
    }
    /**
     * {@inheritDoc} Not implemented; throws an
     * UnsupportedOperationException unconditionally.
     */
  public URL getURLForRelativePath(final String relativePath) {
    throw new UnsupportedOperationException("not implemented");
  }

  /**
   * {@inheritDoc} Not implemented; throws an
   * UnsupportedOperationException unconditionally.
   */
  public String getRelativePathForURL(final URL absoluteURL) {
    throw new UnsupportedOperationException("not implemented");
  }

  @Override
  protected DomModel createSourceDomModel(final XmlModel xmlModel) {

    // The DOM is parsed from the text buffer, with whitespace handling taken from the given XML
    // model.
    return new BufferDomModel(this, _buffer,
                                            new XMLDOMImplementation(),
                                            new DefaultParserConfiguration(),
                                            xmlModel.getWhitespaceHandler());
  }

  private TextBuffer _buffer;
}
