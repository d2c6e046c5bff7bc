/*
 * Holds the shared state and scanning helpers of a hand-written SAX-style parser for web-app
 * markup: the current XMLReader, the ParserError reporter, the SAX and extra handlers, the feature
 * flags and the IDE context. Subclasses drive a parse through parseDocument. They reach the
 * protected helpers, which read comments, processing instructions, entity references and attribute
 * values from the reader and pass the results to the handlers. After each comment or PI, the
 * helpers record a location span through extraInfoHandler, chained by previousOffset. Grammar and
 * metadata lookups go through the JDevXmlContext obtained from the IDE context. init clears
 * per-document state and closes the reader, so a reader must be set after init and before
 * scanning.
 */
package oracle.jdevimpl.webapp.parser;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Iterator;

import oracle.bali.xml.grammar.GrammarProvider;
import oracle.bali.xml.grammar.resolver.GrammarResolver;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.metadata.MetadataEvaluator;
import oracle.bali.xml.model.XmlMetadataResolver;
import oracle.ide.Context;
import oracle.jdeveloper.xml.dtd.grammar.Entity;
import oracle.jdeveloper.xml.dtd.grammar.Notation;
import oracle.jdevimpl.webapp.common.WebAppMetadataResolver;
import oracle.jdevimpl.webapp.grammar.GrammarUtils;
import oracle.jdevimpl.webapp.util.EmptyIterator;

import org.xml.sax.ContentHandler;
import org.xml.sax.DTDHandler;
import org.xml.sax.EntityResolver;
import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXException;
import org.xml.sax.SAXNotRecognizedException;
import org.xml.sax.SAXNotSupportedException;
import org.xml.sax.ext.DeclHandler;
import org.xml.sax.ext.LexicalHandler;

/**
 * Abstract base: subclasses supply parseDocument and findEntity(String, boolean), and every
 * scanning helper reads through the package-visible reader field.
 */
public abstract class AbstractParser
  implements ParserConstants
{

    protected AbstractParser()
    {
        // Both modes stay at -1 until setParserMode or setValidationMode is called.
        parserMode = -1;
        validationMode = -1;
        parsing = false;
        // Scratch pair that the reader's comment scans fill with a start index and a length into
        // the returned char array, matching the arguments of LexicalHandler.comment.
        bounds = new int[2];
        preserveWS = false;
        // Namespaces default to on, and setFeature never lets them be switched off.
        namespaceFeature = true;
        namespacePrefixFeature = true;
        stringInternFeature = true;
        doctypePresent = false;
        // Starts as the shared empty iterator, so getExternalMetadataSource returns null only if
        // null is set explicitly.
        externalMetadataSource = EmptyIterator.getInstance();
    }

    /**
     * The copy shares the source's reader, error reporter, handlers and flags by reference. bounds
     * gets a fresh array because it is per-parser scratch space. previousOffset is not copied and
     * starts at 0.
     */
    protected AbstractParser(AbstractParser abstractparser)
    {
        _context = abstractparser.getIdeContext();
        reader = abstractparser.reader;
        parserMode = abstractparser.parserMode;
        validationMode = abstractparser.validationMode;
        err = abstractparser.err;
        baseURL = abstractparser.baseURL;
        parsing = abstractparser.parsing;
        bounds = new int[2];
        preserveWS = abstractparser.preserveWS;
        namespaceFeature = abstractparser.namespaceFeature;
        namespacePrefixFeature = abstractparser.namespacePrefixFeature;
        stringInternFeature = abstractparser.stringInternFeature;
        validationFeature = abstractparser.validationFeature;
        entResolver = abstractparser.entResolver;
        lexHandler = abstractparser.lexHandler;
        cntHandler = abstractparser.cntHandler;
        declHandler = abstractparser.declHandler;
        dtdHandler = abstractparser.dtdHandler;
        jspHandler = abstractparser.jspHandler;
        extraInfoHandler = abstractparser.extraInfoHandler;
        documentHandler = abstractparser.documentHandler;
        fixedDTD = abstractparser.fixedDTD;
        doctypePresent = abstractparser.doctypePresent;
        externalMetadataSource = abstractparser.externalMetadataSource;
    }

    public final Context getIdeContext()
    {
        return _context;
    }

    public final XMLReader getReader()
    {
        return reader;
    }

    public boolean getFeature(String name)
        throws SAXNotRecognizedException, SAXNotSupportedException
    {
        // Interning lets the == comparisons below match the interned string literals for the SAX
        // feature URIs.
        name = name.intern();
        if(name == "http://xml.org/sax/features/namespaces")
            return namespaceFeature;
        if(name == "http://xml.org/sax/features/namespace-prefixes")
            return namespacePrefixFeature;
        if(name == "http://xml.org/sax/features/string-interning")
            return stringInternFeature;
        if(name == "http://xml.org/sax/features/validation")
            return validationFeature;
        // The two external-entity features always report true, because setFeature rejects any
        // attempt to turn them off.
        if(name == "http://xml.org/sax/features/external-general-entities")
            return true;
        if(name == "http://xml.org/sax/features/external-parameter-entities")
            return true;
        else
            throw new SAXNotRecognizedException(err.getMessage1(500, name));
    }

    public final int getParserMode()
    {
        return parserMode;
    }

    public final int getValidationMode()
    {
        return validationMode;
    }

    public final URL getBaseURL()
        throws MalformedURLException
    {
        // An explicit base URL applies only while the top-level reader is active. Inside a nested
        // reader, the reader's own system id is parsed instead, which throws MalformedURLException
        // if it is not a valid URL.
        if(reader.isTopLevelReader() && baseURL != null)
            return baseURL;
        else
            return new URL(reader.getSystemId());
    }

    public final ParserError getError()
    {
        return err;
    }

    public final ErrorHandler getErrorHandler()
    {
        // The error handler is kept inside ParserError, so setError must run before this or
        // setErrorHandler.
        return err.getErrorHandler();
    }

    public final EntityResolver getEntityResolver()
    {
        return entResolver;
    }

    public final DTDHandler getDTDHandler()
    {
        return dtdHandler;
    }

    public final JSPHandler getJSPHandler()
    {
        return jspHandler;
    }

    public final ExtraInfoHandler getExtraInfoHandler()
    {
        return extraInfoHandler;
    }

    public final LexicalHandler getLexicalHandler()
    {
        return lexHandler;
    }

    public final DeclHandler getDeclHandler()
    {
        return declHandler;
    }

    public final ContentHandler getContentHandler()
    {
        return cntHandler;
    }

    public final DocumentHandler getDocumentHandler()
    {
        return documentHandler;
    }

    public final boolean getParsingStatus()
    {
        return parsing;
    }

    public final Iterator getExternalMetadataSource()
    {
        return externalMetadataSource;
    }

    /**
     * Marks the end of each scanned construct for the location spans, and requires a reader to be
     * set.
     */
    public final int getCurrentPosition()
    {
        return reader.getCurrentPosition() - 32;
    }

    public void setIdeContext(Context context)
    {
        _context = context;
    }

    public final void setReader(XMLReader xmlreader)
    {
        reader = xmlreader;
    }

    public void setFeature(String name, boolean value)
        throws SAXNotRecognizedException, SAXNotSupportedException
    {
        name = name.intern();
        // Only these four flags are stored, and they may change only while no parse is in
        // progress.
        if(name == "http://xml.org/sax/features/namespaces" || name == "http://xml.org/sax/features/namespace-prefixes" || name == "http://xml.org/sax/features/string-interning" || name == "http://xml.org/sax/features/validation")
        {
            if(parsing)
                throw new SAXNotSupportedException(err.getMessage1(501, name));
            if(name == "http://xml.org/sax/features/namespaces")
            {
                // The namespaces feature accepts only true; a false value throws before any flag
                // is written.
                if(!value)
                    throw new SAXNotSupportedException(err.getMessage1(501, name));
                namespaceFeature = value;
            } else
            if(name == "http://xml.org/sax/features/namespace-prefixes")
                namespacePrefixFeature = value;
            else
            if(name == "http://xml.org/sax/features/string-interning")
                stringInternFeature = value;
            else
            if(name == "http://xml.org/sax/features/validation")
                validationFeature = value;
        } else
        if(name == "http://xml.org/sax/features/external-general-entities")
        {
            // External general entities can be set to true, which changes nothing, but never to
            // false.
            if(!value)
                throw new SAXNotSupportedException(err.getMessage1(501, name));
        } else
        if(name == "http://xml.org/sax/features/external-parameter-entities")
        {
            if(!value)
                throw new SAXNotSupportedException(err.getMessage1(501, name));
        } else
        {
            // Unknown feature names throw SAXNotRecognizedException, the same as getFeature.
            throw new SAXNotRecognizedException(err.getMessage1(500, name));
        }
    }

    public final void setParserMode(int mode)
    {
        parserMode = mode;
    }

    public final void setValidationMode(int mode)
    {
        validationMode = mode;
    }

    public final void setBaseURL(URL url)
    {
        baseURL = url;
    }

    public final void setError(ParserError parsererror)
    {
        err = parsererror;
    }

    public final void setErrorHandler(ErrorHandler errorhandler)
    {
        err.setErrorHandler(errorhandler);
    }

    public final void setEntityResolver(EntityResolver entityresolver)
    {
        entResolver = entityresolver;
    }

    public final void setDTDHandler(DTDHandler dtdhandler)
    {
        dtdHandler = dtdhandler;
    }

    public final void setJSPHandler(JSPHandler jsphandler)
    {
        jspHandler = jsphandler;
    }

    public final void setExtraInfoHandler(ExtraInfoHandler extrainfohandler)
    {
        extraInfoHandler = extrainfohandler;
    }

    public final void setLexicalHandler(LexicalHandler lexicalhandler)
    {
        lexHandler = lexicalhandler;
    }

    public final void setDeclHandler(DeclHandler declhandler)
    {
        declHandler = declhandler;
    }

    public final void setContentHandler(ContentHandler contenthandler)
    {
        cntHandler = contenthandler;
    }

    public final void setDocumentHandler(DocumentHandler documenthandler)
    {
        documentHandler = documenthandler;
    }

    public final void setPreserveWhitespace(boolean preserve)
    {
        preserveWS = preserve;
    }

    public final void setExternalMetadataSource(Iterator iterator)
    {
        externalMetadataSource = iterator;
    }

    public void init()
        throws SAXException, IOException
    {
        // doctypePresent is recomputed for each document: a fixed DTD counts as a doctype even
        // before any DOCTYPE is read.
        doctypePresent = false;
        if(fixedDTD)
            doctypePresent = true;
        // reset closes and drops the reader, and err.reset clears the error state. Callers must
        // therefore install the reader for the next document after init.
        reset();
        err.reset();
    }

    public void reset()
        throws SAXException, IOException
    {
        // Does nothing when no reader is set, so reset can be called repeatedly.
        if(reader != null)
        {
            reader.close();
            reader = null;
        }
    }

    public abstract void parseDocument()
        throws SAXException, IOException;

    public String getNoQuotesAttrValue()
        throws SAXException, IOException
    {
        // The default treats any unquoted attribute value as error 125 and yields null. Subclasses
        // that accept unquoted values override this, for example with parseAttrValueWithoutQuotes.
        err.error0(125, 0);
        return null;
    }

    public String getSpecialAttrValue()
        throws SAXException, IOException
    {
        // null means no special value starts at the current position. Both attribute parsers then
        // fall back to plain text scanning.
        return null;
    }

    public void parseWhiteSpace()
        throws SAXException, IOException
    {
        reader.skipWhiteSpace();
    }

    public Entity parseEntity(boolean parameterEntity)
        throws SAXException, IOException
    {
        // Reads the entity name that follows an already consumed '&'. The name is then resolved
        // through the subclass's findEntity.
        String name = reader.scanQName();
        if(!reader.tryRead(59));
        Entity xmlentity = findEntity(name, parameterEntity);
        // A missing entity reports error 250 with its name and returns null. Callers such as
        // parseAttrEntityRef turn that null into an empty string.
        if(xmlentity == null)
            err.error1(250, 0, name);
        return xmlentity;
    }

    protected abstract Entity findEntity(String name, boolean parameterEntity);

    /**
     * Narrows the subclass lookup to XMLEntity and returns null for any other entity type.
     */
    protected XMLEntity findXMLEntity(String name, boolean parameterEntity)
    {
        Entity entity = findEntity(name, parameterEntity);
        if(entity instanceof XMLEntity)
            return (XMLEntity)entity;
        else
            return null;
    }

    /**
     * This overload does not use the subclass lookup. It asks the grammar resolver of the current
     * XML context for the entity by namespace.
     */
    public Entity findEntity(String namespaceURI, String entityName)
    {
        GrammarResolver gResolver = getGrammarResolver();
        return
            GrammarUtils.getEntity(gResolver, namespaceURI, entityName);
    }

    public Notation findNotation(String namespaceURI, String notationName)
        throws SAXException
    {
        GrammarResolver gResolver = getGrammarResolver();
        return
            GrammarUtils.getNotation(gResolver, namespaceURI, notationName);
    }

    protected void parseComment()
        throws SAXException, IOException
    {
        // Empty comments, where the length in bounds[1] is 0, are not passed to the lexical
        // handler. Their span is still recorded.
        char chars[] = reader.scanComment(bounds);
        if(bounds[1] > 0)
            lexHandler.comment(chars, bounds[0], bounds[1]);
        // Records the span from the end of the previous construct to here, then moves
        // previousOffset forward so the next span starts where this one ended. extraInfoHandler
        // must be set, because it is not null-checked.
        extraInfoHandler.setElementStartLocationInfo(previousOffset, getCurrentPosition());
        previousOffset = getCurrentPosition();
    }

    protected void parsePI()
        throws SAXException, IOException
    {
        boolean isXmlDecl = false;
        String target = reader.scanQName();
        // A target of "xml" in any letter case is reported as error 109 and is not forwarded as a
        // processing instruction.
        if(target.toLowerCase().equals("xml"))
        {
            err.error0(109, 0);
            isXmlDecl = true;
        }
        boolean hadWhiteSpace = reader.skipWhiteSpace();
        String data = reader.scanPI();
        // Error 190 is reported when data follows the target with no whitespace between them.
        if(!hadWhiteSpace && data.length() != 0)
            err.error0(190, 0);
        if(!isXmlDecl)
        {
            if(data == "")
                err.error1(205, 1, "?>");
            cntHandler.processingInstruction(target, data);
        }
        extraInfoHandler.setElementStartLocationInfo(previousOffset, getCurrentPosition());
        previousOffset = getCurrentPosition();
    }

    protected void parseCStyleComment()
        throws SAXException, IOException
    {
        char chars[] = reader.scanCStyleComment(bounds);
        if(bounds[1] > 0)
            lexHandler.comment(chars, bounds[0], bounds[1]);
        extraInfoHandler.setElementStartLocationInfo(previousOffset, getCurrentPosition());
        previousOffset = getCurrentPosition();
    }

    protected void parseJSPComment()
        throws SAXException, IOException
    {
        char chars[] = reader.scanJSPComment(bounds);
        // Unlike the other comment forms, JSP comments are forwarded only when a JSP handler is
        // set.
        if(bounds[1] > 0 && jspHandler != null)
            jspHandler.jspComment(chars, bounds[0], bounds[1]);
        extraInfoHandler.setElementStartLocationInfo(previousOffset, getCurrentPosition());
        previousOffset = getCurrentPosition();
    }

    protected String parseAttrEntityRef()
        throws SAXException, IOException
    {
        String value = "";
        Entity entity = parseEntity(false);
        if(entity == null)
            return "";
        // Entities that have a system id are external, and expanding them inside an attribute
        // value is error 127, which yields an empty string.
        if(entity.getSystemId() != null)
        {
            err.error0(127, 0);
            return "";
        }
        int length = 0;
        if(entity instanceof XMLEntity)
            length = ((XMLEntity)entity).getLength();
        else
            length = entity.getValue() != null ? entity.getValue().length() : 0;
        // A length of -1 returns the entity's stored value directly, without pushing a reader for
        // its content.
        if(length == -1)
            return entity.getValue();
        // Pushes the entity's text as a nested reader, reads it to its end, then pops back to the
        // enclosing input. Text pieces and nested references are joined in order, so an entity
        // whose text is "a" followed by a reference to an entity holding "b" expands to "ab".
        if(!reader.pushEntityRef(entity))
            return "";
        int range[] = new int[2];
        while(true)
        {
            String part = reader.scanAttrString(65535);
            value = value.concat(part);
            if(reader.isEOF())
            {
                reader.popXMLReader();
                return value;
            }
            if(reader.tryRead('<'))
            {
                // Markup is not allowed in an attribute entity value: it is reported as error 126
                // and scanning goes on after the '<'.
                err.error0(126, 0);
                continue;
            }
            if(reader.tryRead('&'))
                value = value.concat(parseAttrEntityRef());
        }
    }

    protected String parseAttrValue()
        throws SAXException, IOException
    {
        // Unquoted values go to the overridable getNoQuotesAttrValue, which by default reports an
        // error.
        if(!isQuote())
            return getNoQuotesAttrValue();
        // Consumes the opening quote and keeps it, so only the same quote character closes the
        // value.
        int quote = reader.read();
        String value = getSpecialAttrValue();
        if(value == null)
            value = "";
        // A value that starts with markup right after any special prefix is read by
        // getCorrectValue up to the closing quote.
        if(reader.peek() == 60)
        {
            value = (new StringBuffer()).append(value).append(getCorrectValue(quote)).toString();
            return value;
        }
        do
        {
            if(value == null)
                value = reader.scanAttrString(quote);
            else
                value = value.concat(reader.scanAttrString(quote));
            if(reader.tryRead('>'))
            {
                // Reaching '>' ends the value even without a closing quote. The '>' is pushed back
                // so the caller still sees the tag end.
                reader.push('>');
                return value;
            }
            if(reader.tryRead(quote))
                return value;
            if(reader.tryRead('<'))
            {
                // The '<' is pushed back so getSpecialAttrValue can examine the markup that begins
                // there.
                reader.push('<');
                if(value == null)
                    value = "";
                String special = getSpecialAttrValue();
                if(special != null)
                    value = (new StringBuffer()).append(value).append(special).toString();
                if(reader.tryRead(quote))
                    return value;
                // If getSpecialAttrValue did not consume the pushed-back '<', the rest of the
                // value up to the quote is read by getCorrectValue.
                if(reader.peek() == 60)
                {
                    value = (new StringBuffer()).append(value).append(getCorrectValue(quote)).toString();
                    return value;
                }
            } else
            if(reader.tryRead('&'))
                value = value.concat(parseAttrEntityRef());
        } while(!reader.isEOF());
        // Reaching the end of input returns whatever was collected, without reporting a missing
        // closing quote.
        return value;
    }

    protected String parseAttrValueWithoutQuotes()
        throws SAXException, IOException
    {
        String value = getSpecialAttrValue();
        if(value == null)
            value = "";
        // The next character is only peeked, not consumed. Meeting it again later ends the value.
        int terminator = reader.peek();
        while(true)
        {
            value = value.concat(reader.scanAttrStringWithoutQuotes(terminator));
            int c = reader.peek();
            // The character is masked to 7 bits so the table index stays in 0..127, and c < 127
            // excludes other characters. For example, 0x89 masks to 0x09, but it is not treated as
            // whitespace.
            if(XMLReader.isWhiteSpaceChar[c & 0x7f] && c < 127)
                return value;
            // '>' is left unread so the caller can close the tag.
            if(c == 62)
                return value;
            if(reader.tryRead(terminator))
                return value;
            if(reader.tryRead('<'))
                err.error0(126, 0);
            else
            if(reader.tryRead('&'))
                value = value.concat(parseAttrEntityRef());
            if(reader.isEOF())
                return value;
        }
    }

    protected boolean isQuote()
        throws SAXException, IOException
    {
        int c = reader.peek();
        // Only peeks, so the quote is still there for parseAttrValue to read.
        return c == 39 || c == 34;
    }

    protected JDevXmlContext getXmlContext()
    {
        // The XML context is looked up from the IDE context on every call, so every grammar and
        // metadata helper below needs setIdeContext to have been called.
        return JDevXmlContext.getXmlContext(_context);
    }

    protected XmlMetadataResolver getMetadataResolver()
    {
        //IDE specific implementation
        return
            getXmlContext().getModel().getXmlMetadataResolver();
    }

    protected WebAppMetadataResolver getWebAppMetadataResolver()
    {
        //IDE specific implementation
        XmlMetadataResolver mdResolver = getMetadataResolver();
        // Returns null when the model's metadata resolver is not the web-app kind.
        return mdResolver instanceof WebAppMetadataResolver ?
                (WebAppMetadataResolver)mdResolver : null;
    }

    protected MetadataEvaluator getMetadataEvaluator()
    {
        //IDE specific implementation
        return getMetadataResolver().getMetadataEvaluator();
    }

    protected GrammarProvider getGrammarProvider()
    {
        //IDE specific implementation
        return getXmlContext().getGrammarProvider();
    }

    protected GrammarResolver getGrammarResolver()
    {
        return getXmlContext().getGrammarResolver();
    }

    // Reads a quoted value containing markup up to the closing quote,
    // keeping quote characters that directly follow an '='.
    private String getCorrectValue(int quote)
        throws SAXException, IOException
    {
        String value = "";
        // lastEqual marks an '=' that is directly followed by the quote character, so that quote
        // opens an inner value instead of closing this one. balanceEquals then keeps the matching
        // inner closing quote. Tracing the input <t a="v"/>" appends '=' and its quote, then 'v'
        // and its quote, then consumes the final quote and returns <t a="v"/>.
        boolean lastEqual = false;
        boolean balanceEquals = false;
        do
        {
            // The outer value ends at a quote that was not taken as an inner one, or at end of
            // input.
            if(reader.isEOF() || reader.tryRead(quote))
                break;
            String special = null;
            special = getSpecialAttrValue();
            if(special != null)
            {
                value = (new StringBuffer()).append(value).append(special).toString();
            } else
            {
                int c = reader.read();
                // Whitespace leaves lastEqual as it was. Characters from 127 up count as
                // non-whitespace, the same as in parseAttrValueWithoutQuotes.
                if(!XMLReader.isWhiteSpaceChar[c & 0x7f] || c >= 127)
                {
                    if(c == 61 && quote == reader.peek())
                    {
                        lastEqual = true;
                        balanceEquals = true;
                    } else
                    {
                        lastEqual = false;
                    }
                }
                value = (new StringBuffer()).append(value).append((char)c).toString();
                if(lastEqual && quote == reader.peek())
                {
                    value = (new StringBuffer()).append(value).append((char)reader.read()).toString();
                    // Goes back to the loop top after taking the quote that opens an inner value,
                    // so the closing-quote check does not see it.
                    continue;
                }
                if(balanceEquals && quote == reader.peek())
                {
                    value = (new StringBuffer()).append(value).append((char)reader.read()).toString();
                    balanceEquals = false;
                }
            }
        } while(true);
        return value;
    }

    /**
     * The current input. reset closes it and sets it to null, and the scanning helpers use it
     * without a null check.
     */
    XMLReader reader;
    ParserError err;
    URL baseURL;
    /**
     * setFeature refuses flag changes while this is true. This class only initializes and copies
     * it.
     */
    boolean parsing;
    /**
     * Shared scratch array filled by every comment scan, so its contents are valid only right
     * after a scan.
     */
    int bounds[];
    boolean preserveWS;
    boolean namespaceFeature;
    boolean namespacePrefixFeature;
    boolean stringInternFeature;
    boolean validationFeature;
    EntityResolver entResolver;
    LexicalHandler lexHandler;
    ContentHandler cntHandler;
    DeclHandler declHandler;
    DTDHandler dtdHandler;
    JSPHandler jspHandler;
    ExtraInfoHandler extraInfoHandler;
    DocumentHandler documentHandler;
    /**
     * When true, init counts the document as having a doctype.
     */
    boolean fixedDTD;
    boolean doctypePresent;
    /**
     * End of the last construct whose span was recorded. The next span starts here. It is 0 for a
     * new parser.
     */
    int previousOffset;
    Iterator externalMetadataSource;
    private Context _context;
    private int parserMode;
    private int validationMode;
}
