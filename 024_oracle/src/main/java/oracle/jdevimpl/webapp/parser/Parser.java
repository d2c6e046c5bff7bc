package oracle.jdevimpl.webapp.parser;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Locale;

import oracle.ide.Context;
import oracle.jdevimpl.webapp.util.EmptyIterator;

import org.xml.sax.ContentHandler;
import org.xml.sax.DTDHandler;
import org.xml.sax.EntityResolver;
import org.xml.sax.ErrorHandler;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXNotRecognizedException;
import org.xml.sax.SAXNotSupportedException;
import org.xml.sax.ext.DeclHandler;
import org.xml.sax.ext.LexicalHandler;

/**
 * Client proxy class used to specify the type of parser to be used.
 * This class will also manage any context created with respect to the
 * underlying XMLReader.
 */
public abstract class Parser 
implements ParserConstants {

  private Context      _context;
  private AbstractParser _mParser;
  protected Hashtable    _mAttributes;
  static final String _mReleaseVersion = "V 1.0";

  /**
   * Picks the concrete parser for the requested mode. A mode with no case here leaves _mParser
   * null. Every accessor then returns its fallback (null, false, -1 or an empty iterator), and
   * every setter and parse call does nothing.
   */
  Parser (int parserMode, int validationMode)
  {
    // Several modes share one parser class, so the class alone does not tell them apart. The exact
    // mode is passed on by setParserMode below.
    switch (parserMode)
    {
      case SGML_DTD_PARSER_MODE:
        _mParser = new gmSgmlDtdParser();
      break;
      case XML_DTD_PARSER_MODE:
        _mParser = new gmXmlDtdParser();
      break;
      case HTML_PARSER_MODE:
      case STRICT_HTML_PARSER_MODE:
        if (validationMode == NO_VALIDATION_MODE)
          _mParser = new NonValidatingParser();
        else
          _mParser = new ValidatingParser();
        break;
      case XHTML_PARSER_MODE:
      case XML_PARSER_MODE:
        if (validationMode == NO_VALIDATION_MODE)
          _mParser = new NonValidatingParser();
        else
          _mParser = new ValidatingParser();
        break;
      case JSP_11_PARSER_MODE:
      case JSP_12_PARSER_MODE:
        if (validationMode == NO_VALIDATION_MODE)
          _mParser = new NonValidatingParser();
        else
          _mParser = new ValidatingParser();
      break;
      case METADATA_EXCEPTIONS_PARSER_MODE:
        _mParser = new MetadataExceptionsParser();
      break;
    }
    // These must run after the switch, because both setters ignore the call while _mParser is
    // still null.
    setParserMode(parserMode);
    setValidationMode(validationMode);
  }

  /**
   * Returns the designated context for this parser.
   * @returns the context object.
   * @see #setIdeContext
   */
  public Context getIdeContext() 
  {
    return _context;
  }

  /**
   * Returns the value of a particular attribute associated with this parser.
   */
  public Object getAttribute (String name)
    throws IllegalArgumentException 
  {
    // A null name throws NullPointerException from intern().
    name = name.intern();
    if (_mAttributes == null)
      return null;
    return _mAttributes.get (name);
  }

  /**
   * Returns the state of a particular feature of the underlying XML reader.
   */
  public boolean getFeature (String name)
    throws SAXNotRecognizedException, SAXNotSupportedException 
  {
    if (_mParser != null)
      return _mParser.getFeature (name);
    else
      return false;
  }

  /**
   * Returns the Xml reader managed by this Parser object
   */
  public XMLReader getReader () 
  {
    if (_mParser != null)
      return _mParser.getReader();
    else
      return null;
  }

  /**
   * Returns the DOM parser mode associated with this parser object
   */
  public int getParserMode () 
  {
    // The -1 fallback equals NONE_PARSER_MODE.
    if (_mParser != null)
      return _mParser.getParserMode();
    else
      return -1;
  }

  /**
   * Returns the validation mode associated with this parser object
   */
  public int getValidationMode () 
  {
    // The -1 fallback equals NO_VALIDATION_MODE.
    if (_mParser != null)
      return _mParser.getValidationMode();
    else
      return -1;
  }

  /**
   * Returns the base URL associated with this parser object
   */
  public URL getBaseURL()
    throws MalformedURLException
  {
    if (_mParser != null)
      return _mParser.getBaseURL();
    else
      return null;
  }

  /**
   * Returns the current parser error manager associated with this parser.
   */
  public ParserError getError() 
  {
    if (_mParser != null)
      return _mParser.getError();
    else
      return null;
  }

  /** 
   * Returns the error handler associated with the error manager.
   */
  public ErrorHandler getErrorHandler()
  {
    // The handler is held by the error manager, not by the parser. If setError installs a
    // different manager, this returns that manager's handler instead.
    if (_mParser != null && _mParser.getError() != null)
      return _mParser.getError().getErrorHandler();
    else
      return null;
  }

  /**
   * Returns the entity resolver associated with the underlying XML reader.
   */
  public EntityResolver getEntityResolver() 
  {
    if (_mParser != null)
      return _mParser.getEntityResolver();
    else
      return null;
  }

  /**
   * Returns the DTD handler associated with the underlying XML reader.
   */
  public DTDHandler getDTDHandler() 
  {
    if (_mParser != null)
      return _mParser.getDTDHandler();
    else
      return null;
  }

  /**
   * Returns the JSP handler associated with the underlying XML reader.
   */
  public JSPHandler getJSPHandler() 
  {
    if (_mParser != null)
      return _mParser.getJSPHandler();
    else
      return null;
  }

  /**
   * Returns the configuration handler associated with the underlying
   * XML reader.
   */
  public ExtraInfoHandler getExtraInfoHandler() 
  {
    if (_mParser != null)
      return _mParser.getExtraInfoHandler();
    else
      return null;
  }

  /**
   * Returns the lexical handler associated with the underlying 
   * XML reader.
   */
  public LexicalHandler getLexicalHandler() 
  {
    if (_mParser != null)
      return _mParser.getLexicalHandler();
    else
      return null;
  }

  /**
   * Returns the declaration handler associated with the underlying XML reader.
   */
  public DeclHandler getDeclHandler () 
  {
    if (_mParser != null)
      return _mParser.getDeclHandler();
    else
      return null;
  }

  /**
   * Returns the content handler associated with the underlying XML reader.
   */
  public ContentHandler getContentHandler () 
  {
    if (_mParser != null)
      return _mParser.getContentHandler();
    else
      return null;
  }

  /**
   * Returns the document handler, if any is currently in effect.
   */
  public DocumentHandler getDocumentHandler() 
  {
    if (_mParser != null)
      return _mParser.getDocumentHandler();
    else
      return null;
  }

  /**
   * Returns true if the underlying XML reader is currently parsing.
   */
  public boolean getParsingStatus() 
  {
    if (_mParser != null)
      return _mParser.getParsingStatus();
    else
      return false;
  }

  /**
   * Returns the current position in the source buffer being currently parsed.
   */
  public int getCurrentPosition()
  {
    // Returns -1 when there is no underlying parser, so -1 never marks a real position.
    if (_mParser != null)
      return _mParser.getCurrentPosition();
    else
      return -1;
  }

  /**
   * Returns an iterator over the external metadata source collection being
   * used by this parser.
   */
  public Iterator getExternalMetadataSource()
  {
    // Returns an empty iterator rather than null, so callers can loop over the result without a
    // null check.
    if (_mParser != null)
      return _mParser.getExternalMetadataSource();
    else
      return EmptyIterator.getInstance();
  }

  /**
   * Returns the version of the current implementation of the parser.
   */
  public static String getReleaseVersion()
  {
    // This is static, so every Parser instance reports the same value.
    return _mReleaseVersion;
  }

  /**
   * Associates the parser with a particular IDE context.
   */
  public void setIdeContext (Context context)
  { 
    // The context is kept here as well, so getIdeContext still answers when there is no underlying
    // parser.
    _context = context;
    if (_mParser != null)
      _mParser.setIdeContext(context);
  }

  /**
   * Sets an attribute for customization at parse-time.
   */
  public void setAttribute (String name, Object obj)
    throws IllegalArgumentException 
  {
    // Hashtable rejects null keys and null values, so setAttribute with a null obj throws
    // NullPointerException.
    name = name.intern();
    // The table is created on the first setAttribute call, with a small initial capacity of 5.
    if (_mAttributes == null)
      _mAttributes = new Hashtable(5);
    _mAttributes.put(name, obj);
  }

  /**
   * Sets the state of a feature associated with the underlying XML reader.
   */
  public void setFeature (String name, boolean state)
    throws SAXNotRecognizedException, SAXNotSupportedException 
  {
    if (_mParser != null)
      _mParser.setFeature (name, state);
  }

  /**
   * Sets the DOM parser mode used by this class
   */
  public void setParserMode (int mode) 
  {
    if (_mParser != null)
      _mParser.setParserMode(mode);
  }

  /**
   * Sets the validation mode used by this class
   */
  public void setValidationMode (int mode) 
  {
    if (_mParser != null)
      _mParser.setValidationMode(mode);
  }

  /**
   * Sets the document start base URL
   */
  public void setBaseURL (URL url)
  {
    if (_mParser != null)
      _mParser.setBaseURL(url);
  }

  /**
   * Sets the error manager used by the underlying parser.
   */
  void setError (ParserError error)
  {
    if (_mParser != null)
      _mParser.setError(error);
  }

  /**
   * Associates an error handler with the current error manager.
   */
  public void setErrorHandler (ErrorHandler handler) 
  {
    // This is ignored when no error manager is set yet, so call setError before setErrorHandler.
    if (_mParser != null && _mParser.getError() != null)
      _mParser.getError().setErrorHandler (handler);
  }

  /**
   * Associates an entity resolver to the underlying XML reader.
   */
  public void setEntityResolver (EntityResolver entityResolver)
  { 
    if (_mParser != null)
      _mParser.setEntityResolver(entityResolver);
  }

  /**
   * Associates a DTD handler to the underlying XML reader.
   */
  public void setDTDHandler (DTDHandler handler) 
  {
    if (_mParser != null)
      _mParser.setDTDHandler(handler);
  }

  /**
   * Associates a JSP handler to the underlying XML reader.
   */
  public void setJSPHandler (JSPHandler handler) 
  {
    if (_mParser != null)
      _mParser.setJSPHandler(handler);
  }

  /**
   * Associates an extra info handler to the underlying XML reader.
   */
  public void setExtraInfoHandler (ExtraInfoHandler handler) 
  {
    if (_mParser != null)
      _mParser.setExtraInfoHandler(handler);
  }

  /**
   * Associates a lexical handler to the underlying XML reader.
   */
  public void setLexicalHandler (LexicalHandler lexHandler) 
  {
    if (_mParser != null)
      _mParser.setLexicalHandler(lexHandler);
  }

  /**
   * Associates a declaration handler to the underlying XML reader.
   */
  public void setDeclHandler (DeclHandler declHandler) 
  {
    if (_mParser != null)
      _mParser.setDeclHandler(declHandler);
  }

  /**
   * Associates a content handler to the underlying XML reader.
   */
  public void setContentHandler (ContentHandler contentHandler)
  {
    if (_mParser != null)
      _mParser.setContentHandler(contentHandler);
  }

  /**
   * Associates a document handler to the underlying XML reader.
   */
  public void setDocumentHandler (DocumentHandler docHandler) 
  {
    if (_mParser != null)
      _mParser.setDocumentHandler(docHandler);
   }

  /**
   * Sets the error locale.
   */
  public void setLocale (Locale locale)
    throws SAXException
  {
    if (_mParser != null && _mParser.getError() != null)
      _mParser.getError().setLocale(locale);
  }

  /**
   * Sets the parser to retain whitespace when parsing a document.
   *
   * @param preserveWhitespace true if whitespace should be retained,
   *        false otherwise.
   */
  public void setPreserveWhitespace(boolean preserveWhitespace)
  {
    if (_mParser != null)
      _mParser.setPreserveWhitespace(preserveWhitespace);
  }

  /**
   * Sets an iterator over the external metadata source collection
   * to be used by the metadata exceptions parser.
   */
  public void setExternalMetadataSource(Iterator iSource)
  {
    if (_mParser != null)
      _mParser.setExternalMetadataSource(iSource);
  }
  
  /**
   * Parses an input stream.
   */
  public final void parse (InputStream in) 
    throws SAXException, IOException 
  {
    if (_mParser == null)
    return;

    try
    {
      // init() runs before the new reader is installed, so the reader is built against the freshly
      // initialised parser state.
      _mParser.init();
      // A new XMLReader is built for every parse. It takes the error manager, entity resolver and
      // validation mode current at this moment, so set those before calling parse.
      _mParser.setReader (
                         new XMLReader (_mParser, _mParser.getError(), 
                                        _mParser.getEntityResolver(), 
                                        _mParser.getValidationMode())
                         );
      _mParser.getReader().pushXMLReader (in, (ParserHandler)null, null);
      _mParser.parseDocument();
    }
    finally
    {
      // Runs on every exit path, including exceptions thrown by init or parseDocument.
      _mParser.getReader().close();
    }
  }

  /**
   * Parses an input stream.
   */
  public final void parse (InputStream in, String encoding) 
    throws SAXException, IOException 
  {
    if (_mParser == null)
    return;

    try
    {
      // Unlike the single-argument stream overload, this closes any reader left over from an
      // earlier parse before starting a new one.
      if (_mParser.getReader() != null)
        _mParser.getReader().close();

      _mParser.init();
      _mParser.setReader (
                         new XMLReader (_mParser, _mParser.getError(), 
                                        _mParser.getEntityResolver(),
                                        _mParser.getValidationMode())
                         );
      _mParser.getReader().pushXMLReader (in, (ParserHandler)null, null, encoding);
      _mParser.parseDocument();
    }
    finally
    {
      _mParser.getReader().close();
    }
  }

  /**
   * Parses a character stream.
   */
  public final void parse (Reader in) 
    throws SAXException, IOException 
  {
    if (_mParser == null)
    return;

    try
    {
      _mParser.init();
      _mParser.setReader (
                         new XMLReader (_mParser, _mParser.getError(), 
                                        _mParser.getEntityResolver(), 
                                        _mParser.getValidationMode())
                         );
      _mParser.getReader().pushXMLReader (in, (ParserHandler)null, null);
      _mParser.parseDocument();
    }
    catch(Exception e)
    {
      e.printStackTrace();
      if (e instanceof SAXException) throw (SAXException)e;
      if (e instanceof IOException) throw (IOException)e;
      throw (RuntimeException)e;
    }
    finally
    {
      _mParser.getReader().close();
    }
  }

  /**
   * Parses a character stream.
   */
  public final void parse (Reader in, String encoding) 
    throws SAXException, IOException 
  {
    if (_mParser == null)
    return;
   
    try
    {
      if (_mParser.getReader() != null)
        _mParser.getReader().close();

      _mParser.init();
      _mParser.setReader (
                         new XMLReader (_mParser, _mParser.getError(), 
                                        _mParser.getEntityResolver(), 
                                        _mParser.getValidationMode())
                         );
      _mParser.getReader().pushXMLReader (in, (ParserHandler)null, null, encoding);
      _mParser.parseDocument();
    }
    catch(Exception e)
    {
      e.printStackTrace();
      if (e instanceof SAXException) throw (SAXException)e;
      if (e instanceof IOException) throw (IOException)e;
      throw (RuntimeException)e;
    }
    finally
    {
      _mParser.getReader().close();
    }
  }

  /**
   * Parses a Uri string.
   */
  public void parse (String uriString)
    throws SAXException, IOException 
  {
    if (_mParser == null)
    return;

    try
    {
      // The string becomes the InputSource system id, and the source is opened from that id.
      InputSource in = new InputSource (uriString);
      _mParser.init();
      _mParser.setReader (
                         new XMLReader (_mParser, _mParser.getError(), 
                                        _mParser.getEntityResolver(), 
                                        _mParser.getValidationMode())
                         );
      _mParser.getReader().pushXMLReader (in);
      _mParser.parseDocument();
    }
    finally
    {
      _mParser.getReader().close();
    }
  }

  /**
   * Parses a Uri string.
   */
  public void parse (String uriString, String encoding)
    throws SAXException, IOException 
  {
    if (_mParser == null)
    return;

    try
    {
      InputSource in = new InputSource (uriString);
      in.setEncoding (encoding);
      _mParser.init();
      _mParser.setReader (
                         new XMLReader (_mParser, _mParser.getError(), 
                                        _mParser.getEntityResolver(), 
                                        _mParser.getValidationMode())
                         );
      _mParser.getReader().pushXMLReader (in);
      _mParser.parseDocument();
    }
    finally
    {
      _mParser.getReader().close();
    }
  }

  /**
   * Parses a URL.
   */
  public final void parse (URL url)
    throws SAXException, IOException 
  {
    if (_mParser == null)
    return;

    try
    {
      _mParser.init();
      _mParser.setReader (
                         new XMLReader (_mParser, _mParser.getError(), 
                                        _mParser.getEntityResolver(), 
                                        _mParser.getValidationMode())
                         );
      // The URL's string form is passed together with the URL itself. A null url throws
      // NullPointerException here, before parsing starts.
      _mParser.getReader().pushXMLReader (url, url.toString(), (ParserHandler)null);
      _mParser.parseDocument();
    }
    finally
    {
      _mParser.getReader().close();
    }
  }

  /**
   * Parses an input source.
   */
  public void parse (InputSource in) 
    throws SAXException, IOException 
  {
    if (_mParser == null)
    return;

    try
    {
      _mParser.init();
      _mParser.setReader (
                         new XMLReader (_mParser, _mParser.getError(), 
                                        _mParser.getEntityResolver(), 
                                        _mParser.getValidationMode())
                         );
      _mParser.getReader().pushXMLReader (in);
      _mParser.parseDocument();
    }
    finally
    {
      _mParser.getReader().close();
    }
  }

  /**
   * Resets the underlying parser.
   */
  public void reset() 
    throws SAXException, IOException
  {
    if (_mParser != null)
      _mParser.reset();
  }

}
