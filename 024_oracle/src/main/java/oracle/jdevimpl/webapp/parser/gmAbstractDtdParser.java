/*
 * Parses DTD markup (element, attribute-list, entity and notation declarations, comments,
 * processing instructions, conditional sections and parameter entity references) and reports each
 * one to SAX-style handlers. General entities, their values and notations are stored in a shared
 * DtdLoader, while parameter entities go into a map owned by this parser. parseDocument drives
 * parseMarkupDecl, which reads the keyword after "<!" and dispatches to the matching parser,
 * recursing for INCLUDE sections and parameter entity references. Subclasses supply element and
 * attribute-list parsing and handle an entity value whose opening delimiter is not a quote.
 * externalDtdLevel tracks nesting in external content, and init and reset clear the per-parser
 * entity map and the chain of name checks.
 */
package oracle.jdevimpl.webapp.parser;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import oracle.jdeveloper.xml.dtd.grammar.DtdLoader;
import oracle.jdeveloper.xml.dtd.grammar.Entity;
import oracle.jdevimpl.webapp.util.Debug;
import oracle.xml.parser.v2.XMLConstants;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public abstract class gmAbstractDtdParser extends AbstractParser {

    /**
     * Nesting depth in external content, raised by parseDocument and on entering a parameter
     * entity that has a system id; above zero it allows conditional sections and marks new
     * entities and notations with node flag 64.
     */
    protected int externalDtdLevel;
    /**
     * Head of a linked chain of NameCheck records; each addNameCheck wraps the previous head, and
     * init and reset drop the chain.
     */
    private transient NameCheck nameCheck;

    /**
     * Receives general entities, entity values and notations, and supplies the namespace; parsers
     * built with the copy constructor share the same loader, so they see each other's
     * declarations.
     */
    protected DtdLoader dtdNamespaceLoader;

    // Parameter entities declared in this DTD
    private Map internalEntities;

    /**
     * One MarkupDefaultHandler serves as entity resolver, extra-info, declaration, DTD and lexical
     * handler. setupExternalReader must run after the error handler and resolver are set, because
     * it builds the XMLReader from getError() and getEntityResolver().
     */
    protected gmAbstractDtdParser() {

        MarkupDefaultHandler markupdefaulthandler = new MarkupDefaultHandler();
        setEntityResolver(markupdefaulthandler);
        setExtraInfoHandler(markupdefaulthandler);
        setDeclHandler(markupdefaulthandler);
        setDTDHandler(markupdefaulthandler);
        setLexicalHandler(markupdefaulthandler);
        setError(new ParserError());
        setLoader(new DtdLoader());
        setupExternalReader();
        externalDtdLevel = 0;
    }

    /**
     * Shares the source parser's loader instead of creating a new one.
     */
    protected gmAbstractDtdParser(gmAbstractDtdParser abstractDtdParser)
    {
        this(abstractDtdParser, abstractDtdParser.dtdNamespaceLoader);
    }

    /**
     * Unlike the no-argument constructor, installs no handlers and does not switch to the external
     * reader; it relies on the state taken from the given parser.
     */
    protected gmAbstractDtdParser(AbstractParser abstractParser, DtdLoader loader){
        super(abstractParser);
        setLoader(loader);
        externalDtdLevel = 0;
    }

    public void setLoader(DtdLoader loader) {
        this.dtdNamespaceLoader = loader;
    }


    /**
     * Creates the XMLReader only when none exists, resets it, then makes its external reader (with
     * startInput zeroed) the current reader, so parsing starts in external-subset mode.
     */
    public void setupExternalReader() {
        if(getReader() == null)
            setReader(new XMLReader(this, getError(), getEntityResolver(), getValidationMode()));
        getReader().reset();
        XMLExternalReader extReader = getReader().getExternalReader();
        extReader.startInput = 0;
        setReader(extReader);
    }



    public boolean pushExternalDTD(String systemId, String publicId)
            throws SAXException, IOException {
        return pushExternalDTD(this, systemId, publicId);
    }


    protected String getCurrentNamespace() {
        return this.dtdNamespaceLoader.getNamespace();
    }


    /**
     * Parameter entities are looked up only in this parser's own map and never in the loader, so
     * they are not visible to other parsers that share the loader.
     */
    protected Entity findEntity(String name, boolean parEntity) {
        if(parEntity) {
            return getInternalEntity(name);
        }
        return getGeneralEntity(name);
    }

    protected XMLNotation findNotation(String name) {
        return (XMLNotation)this.dtdNamespaceLoader.findNotation(name);
    }

    /**
     * The locator is set first so errors point into the current reader. The raised level lets
     * conditional sections appear at top level. Any input left when parseMarkupDecl returns, such
     * as text after a stray ']', is reported as error 192.
     */
    public void parseDocument() throws SAXException, IOException {
        err.setLocator(reader);
        externalDtdLevel++;
        parseMarkupDecl();
        if (!reader.isEOF())
            err.error0(192, 0);
        externalDtdLevel--;
    }

    /**
     * Loops over declarations until end of input, a ']' (which closes an INCLUDE section for the
     * caller), or an unrecognised token, which ends this level after error 192.
     */
    public void parseMarkupDecl() throws SAXException, IOException {
        reader.skipWhiteSpace();
        do {
            if (reader.isEOF())
                break;
            // The comment and CDATA start constants are matched from offset 2 because the
            // cDECLSTART match has already consumed their leading "<!".
            if (reader.tryRead(XMLConstants.cDECLSTART, 0, XMLConstants.cDECLSTART.length)) {
                if (reader.tryRead(XMLConstants.cELEMENT, 0, XMLConstants.cELEMENT.length))
                    parseElementDecl();
                else if (reader.tryRead(XMLConstants.cATTLIST, 0, XMLConstants.cATTLIST.length))
                    parseAttlistDecl();
                else if (reader.tryRead(XMLConstants.cENTITY, 0, XMLConstants.cENTITY.length))
                    parseEntityDecl();
                else if (reader.tryRead(XMLConstants.cNOTATION, 0, XMLConstants.cNOTATION.length))
                    parseNotationDecl();
                else if (reader.tryRead(XMLConstants.cCOMMENTSTART, 2, XMLConstants.cCOMMENTSTART.length - 2))
                    parseComment();
                else if (reader.tryRead(XMLConstants.cCDATASTART, 2, XMLConstants.cCDATASTART.length - 2)) {
                    // bounds receives the offset and length of the scanned text; empty sections
                    // are not reported to the content handler.
                    char ac[] = reader.scanCDATA(bounds);
                    if (bounds[1] != 0) {
                    	// This string is used only for the debug trace.
                    	String cdata =  new String(ac, bounds[0], bounds[1]);
                        if (Debug.DEBUG_TRACE)
                            System.out.println("CDATA: " + cdata);
                        cntHandler.characters(ac, bounds[0], bounds[1]);
                    }
                }
                else if (externalDtdLevel > 0 && reader.tryRead('['))
                {
                    // Conditional section (INCLUDE / IGNORE) of an external subset
                    reader.skipWhiteSpace();
                    // After "INCLUDE [", the nested call parses declarations until it consumes the
                    // closing ']'. Only the rest of cENTITYDATAEND, from its second character, is
                    // then expected here, and error 115 is raised if it is missing.
                    if (reader.tryRead(XMLConstants.cINCLUDE, 0, XMLConstants.cINCLUDE.length))
                    {
                        reader.skipWhiteSpace();
                        if (!reader.tryRead('['))
                            err.error0(114, 0);
                        parseMarkupDecl();
                        if (!reader.tryRead(ParserConstants.cENTITYDATAEND, 1, ParserConstants.cENTITYDATAEND.length - 1))
                            err.error0(115, 0);
                    }
                    else
                    {
                        // In trace mode an IGNORE section is scanned as CDATA and printed instead
                        // of being skipped with skipIgnoreSection.
                        if (reader.tryRead(XMLConstants.cIGNORE, 0, XMLConstants.cIGNORE.length))
                        {
                            if (Debug.DEBUG_TRACE)
                            {
                                char ac[] = reader.scanCDATA(bounds);
                                if (bounds[1] != 0)
                                    System.out.println("CDATA: " + new String(ac, bounds[0], bounds[1]));
                            }
                            else
                            {
                                reader.skipIgnoreSection();
                                reader.skipWhiteSpace();
                            }
                        }
                        else if (Debug.DEBUG_TRACE)
                        {
                            // Neither keyword matched: outside trace mode this raises error 101
                            // naming both keywords, then skips the section as if it were IGNORE.
                            char ac[] = reader.scanCDATA(bounds);
                            if (bounds[1] != 0)
                                System.out.println("CDATA: " + new String(ac, bounds[0], bounds[1]));
                        }
                        else
                        {
                            err.error2(101, 0, "IGNORE", "INCLUDE");
                            reader.skipIgnoreSection();
                            reader.skipWhiteSpace();
                        }
                    }
                }
                else {
                    // An unknown "<!" construct stops this level; callers see the unread input,
                    // and parseDocument reports it again if it is not at end of input.
                    err.error0(192, 0);
                    return;
                }
            } else if (externalDtdLevel > 0 && reader.tryRead('[')) {
                // A bare '[' inside an external subset is consumed without further action
            } else if (reader.tryRead(XMLConstants.cPISTART, 0, XMLConstants.cPISTART.length)) {
                // Declarations are parsed directly from the reader stream, and a processing
                // instruction is handed to parsePI.
                parsePI();
            } else if (reader.tryRead('%')) {
                // Parameter entity reference: an unknown entity or a failed push is skipped. An
                // entity with a system id switches to the external reader and raises the level for
                // its content, and both are restored afterwards; an internal entity is read from
                // the same reader and popped when done.
                Entity xmlentity = parseEntity(true);
                if (xmlentity == null) {
                    reader.skipWhiteSpace();
                    continue;
                }
                if (!reader.pushEntityRef(xmlentity)) {
                    reader.skipWhiteSpace();
                    continue;
                }
                if ( xmlentity.getSystemId() != null )
                {
                    // The locator must follow the reader switch so errors report positions in the
                    // entity text.
                    reader = reader.getExternalReader();
                    err.setLocator(reader);
                    externalDtdLevel++;
                }
                parseMarkupDecl();
                if (  xmlentity.getSystemId() != null )
                {
                    externalDtdLevel--;
                    reader = reader.getInternalReader();
                    err.setLocator(reader);
                }
                else
                    reader.popXMLReader();
            }
            else {
                // A ']' ends an INCLUDE section by returning to the caller that checks for the
                // rest of the closing marker.
                if (reader.tryRead(']'))
                    return;
                reader.skipWhiteSpace();
                if(reader.isEOF())
                    return;
                err.error0(192, 0);
                return;
            }
            // Whitespace between declarations is consumed before the end-of-input test at the top
            // of the loop.
            reader.skipWhiteSpace();
        } while(true);
    }


    public abstract  void  parseElementDecl() throws SAXException, IOException;


    /**
     * Parses what follows "<!ENTITY". For a duplicate name, a fresh entity object is still built
     * so the rest parses, but it is registered only when fixedDTD is set; otherwise the stores
     * keep the first declaration, though the handlers and the loader's value index still receive
     * the duplicate.
     */
    private XMLEntity _parseEntityDecl()
            throws SAXException, IOException {
        reader.requireWhiteSpace();
        boolean parameterEntity = reader.checkParEntity();
        String entityName = reader.scanQName();
        // Parameter entity names are reported to the declaration handler with a leading '%'.
        String entityNameDecl = (parameterEntity) ? "%" + entityName: entityName;
        XMLEntity xmlEntity = findXMLEntity(entityName, parameterEntity);
        if (xmlEntity != null) {
            xmlEntity = new XMLEntity(entityName, parameterEntity);
            if (fixedDTD) {
                addEntity(xmlEntity, parameterEntity);
                if (externalDtdLevel > 0)
                    xmlEntity.setNodeFlag(64);
            }
        } else {
            xmlEntity = new XMLEntity(entityName, parameterEntity);
            addEntity(xmlEntity, parameterEntity);
            if (externalDtdLevel > 0)
                xmlEntity.setNodeFlag(64);
        }
        boolean external = false;
        reader.requireWhiteSpace();
        // After a public id, the system literal is read only if whitespace follows; otherwise url
        // becomes "".
        if (reader.tryRead(XMLConstants.cPUBLIC, 0, XMLConstants.cPUBLIC.length))
        {
            external = true;
            reader.requireWhiteSpace();
            xmlEntity.pubid = reader.scanPubIdLiteral();
            if (reader.skipWhiteSpace())
                xmlEntity.url = reader.scanQuotedString();
            else
                xmlEntity.url = "";
        }
        else if (reader.tryRead(XMLConstants.cSYSTEM, 0, XMLConstants.cSYSTEM.length))
        {
            external = true;
            reader.requireWhiteSpace();
            xmlEntity.url = reader.scanQuotedString();
        }
        if (external)
        {
            // A non-empty system id is resolved against the base URL; if that fails, the raw
            // literal is kept.
            if (!"".equals(xmlEntity.url))
                try
                {
                    URL url = new URL(getBaseURL(), xmlEntity.url);
                    xmlEntity.setURL(url.toString());
                }
                catch (MalformedURLException malformedurlexception) {}
            // NDATA requires preceding whitespace (error 190), is not allowed on parameter
            // entities (error 117), and needs a notation name (error 118). It is reported as
            // unparsed, and externalEntityDecl is still sent afterwards.
            boolean hasWhiteSpace = reader.skipWhiteSpace();
            if (reader.tryRead(XMLConstants.cNDATA, 0, XMLConstants.cNDATA.length))
            {
                if (!hasWhiteSpace)
                    err.error0(190, 0);
                if (parameterEntity)
                    err.error0(117, 0);
                reader.requireWhiteSpace();
                xmlEntity.ndata = reader.scanQName();
                if (!parameterEntity && xmlEntity.ndata == null)
                    err.error0(118, 0);
                dtdHandler.unparsedEntityDecl(entityName, xmlEntity.pubid, xmlEntity.url, xmlEntity.ndata);
            }
            declHandler.externalEntityDecl(entityNameDecl, xmlEntity.pubid, xmlEntity.url);
        } else
        {
            // Internal entity: the value has parameter references expanded, is flagged 131072, and
            // is indexed in the loader only for general entities.
            String entityValue = parseEntityValue();
            xmlEntity.setValue(entityValue);
            xmlEntity.setNodeFlag(131072);
            setEntityValue(xmlEntity, parameterEntity);
            declHandler.internalEntityDecl(entityNameDecl, entityValue);
        }
        reader.skipWhiteSpace();
        // A comment between the value and '>' is accepted and passed to the lexical handler in its
        // special-comment form.
        if (reader.tryRead(XMLConstants.cCOMMENTSTART, 2, XMLConstants.cCOMMENTSTART.length - 2))
            parseComment(true);
        reader.skipWhiteSpace();
        if (!reader.tryRead('>'))
            err.error1(100, 0, ">");
        return xmlEntity;
    }

    /**
     * Reads a delimited value with parameter references expanded inline; for example, with %p;
     * bound to x, 'a%p;b' yields axb. Reaching end of input before the closing delimiter raises
     * error 193 and returns the partial value.
     */
    private String parseEntityValue()
            throws SAXException, IOException {
        String entityValue = "";
        int delimiter = reader.read();
        if(delimiter != '"' && delimiter != '\'')
            delimiter = processParseEntityValue(delimiter);
        do {
            entityValue = entityValue + reader.scanEntityString(delimiter);
            if (reader.tryRead(delimiter))
                return entityValue;
            if (reader.tryRead('%')) {
                entityValue = entityValue + parseEntityRefValue();
                if (!reader.isEOF())
                    continue;
            }
            if (reader.isEOF()) {
                err.error0(193, 0);
                return entityValue;
            }
        } while(true);
    }

    protected abstract int processParseEntityValue(int chr)
            throws SAXException, IOException ;

    /**
     * Returns the text of a parameter entity reference with nested references expanded. An unknown
     * entity or a failed push yields "", and a length of -1 returns the stored value without
     * pushing the entity onto the reader.
     */
    private String parseEntityRefValue()
            throws SAXException, IOException {
        String entityValue = "";
        Entity xmlentity = parseEntity(true);
        if (xmlentity == null)
            return "";
        int length = 0;
        if (xmlentity instanceof XMLEntity)
		    length = ((XMLEntity)xmlentity).getLength();
        else
		    length = xmlentity.getValue() != null ? xmlentity.getValue().length() : 0;

        if (length == -1)
        {
            return xmlentity.getValue();
        }
        if (!reader.pushEntityRef(xmlentity))
            return "";
        do {
            // 65535 is passed as the delimiter so the scan stops only at '%' or the end of the
            // pushed entity text.
            entityValue = entityValue + reader.scanEntityString(65535);
            if (reader.tryRead('%')) {
                entityValue = entityValue + parseEntityRefValue();
                if (!reader.isEOF())
                    continue;
            }
            if (reader.isEOF()) {
                // The pushed entity is popped only here, once its text is exhausted.
                reader.popXMLReader();
                return entityValue;
            }
        } while(true);
    }

    /**
     * When an unparsed entity names a notation not yet declared, a name check with code 12 is
     * recorded instead of raising an error.
     */
    public XMLEntity parseEntityDecl()
            throws SAXException, IOException {
        XMLEntity xmlentity = _parseEntityDecl();
        if (xmlentity.ndata != null) {
            XMLNotation xmlNotation = findNotation(xmlentity.ndata);
            if (xmlNotation == null)
                addNameCheck(xmlentity.ndata, reader, 12);
        }
        return xmlentity;
    }

    /**
     * Parses what follows "<!NOTATION". A duplicate raises error 136 and is parsed into an
     * unregistered object, but notationDecl is still called for it. A declaration with neither
     * PUBLIC nor SYSTEM raises error 101 and returns without calling the handler.
     */
    public void parseNotationDecl()
            throws SAXException, IOException {
        reader.requireWhiteSpace();
        String name = reader.scanQName();
        XMLNotation xmlNotation = findNotation(name);
        if (xmlNotation != null) {
            err.error1(136, 1, name);
            xmlNotation = new XMLNotation(name);
        } else {
            xmlNotation = new XMLNotation(name);
            addNotation(xmlNotation);
            if (externalDtdLevel > 0)
                xmlNotation.setNodeFlag(64);
        }
        reader.skipWhiteSpace();
        if (reader.tryRead(XMLConstants.cPUBLIC, 0, XMLConstants.cPUBLIC.length)) {
            reader.requireWhiteSpace();
            xmlNotation.setPublicId(reader.scanPubIdLiteral());
            // With PUBLIC, the system literal is optional; one is read only when '>' does not
            // follow directly, and it needs preceding whitespace.
            boolean hasWhiteSpace = reader.skipWhiteSpace();
            if (!reader.tryRead('>')) {
                if (!hasWhiteSpace)
                    err.error0(190, 0);
                xmlNotation.setSystemId(reader.scanQuotedString());
                reader.skipWhiteSpace();
                if (!reader.tryRead('>'))
                    err.error1(100, 0, ">");
            }
        } else if (reader.tryRead(XMLConstants.cSYSTEM, 0, XMLConstants.cSYSTEM.length)) {
            reader.requireWhiteSpace();
            xmlNotation.setSystemId(reader.scanQuotedString());
            reader.skipWhiteSpace();
            if (!reader.tryRead('>'))
                err.error1(100, 0, ">");
        } else {
            err.error2(101, 0, "PUBLIC", "SYSTEM");
            if (!reader.tryRead('>'))
                err.error1(100, 0, ">");
            return;
        }
        try
        {
            URL url;
            // The system id is resolved against baseURL if it is set, otherwise against the
            // reader's own system id; a MalformedURLException leaves it unchanged.
            if (baseURL != null)
                url =  new URL(baseURL, xmlNotation.getSystemId());
            else
                url = new URL(new URL(reader.getSystemId()), xmlNotation.getSystemId());
            xmlNotation.setSystemId(url.toString());
        }
        catch (MalformedURLException malformedurlexception) { }
        dtdHandler.notationDecl(name, xmlNotation.getPublicId(), xmlNotation.getSystemId());


    }

    public abstract void  parseAttlistDecl() throws SAXException, IOException;

    /**
     * Prepends to the chain, so the newest check is at the head.
     */
    private void addNameCheck(String name, XMLReader reader, int v) {
        this.nameCheck = new NameCheck(this.nameCheck, name, reader, v);
    }


    /**
     * Per-document state is cleared after the superclass has initialised.
     */
    public void init() throws SAXException, IOException {
        super.init();
        this.nameCheck = null;
        this.internalEntities = null;
    }

    public void reset() throws SAXException, IOException{
        super.reset();
        this.nameCheck = null;
        this.internalEntities = null;
    }



    /**
     * spcComment is passed through to scanComment; empty comments are not reported.
     */
    protected void parseComment(boolean spcComment)
            throws SAXException, IOException {
        char[] comment = reader.scanComment(bounds, spcComment);
        if (bounds[1] != 0)
            lexHandler.comment(comment, bounds[0], bounds[1]);
    }
    /**
     * Returns the scanned comment text instead of reporting it, or "" when the comment is empty.
     */
    protected String getParsedComment(boolean spcComment)
            throws SAXException, IOException {
            String outcomment = new String();
            char[] comment = reader.scanComment(bounds, spcComment);
            if (bounds[1] != 0)
                outcomment =  new String(comment, bounds[0], bounds[1]);
        	else
                outcomment = "";
            return outcomment;
    }



    private void addNotation(XMLNotation xmlNotation) {
        this.dtdNamespaceLoader.addNotation(xmlNotation.getName(), xmlNotation);
    }

    /**
     * Parameter entities go into the local map and general entities into the shared loader.
     */
    private void addEntity(XMLEntity xmlEntity, boolean parameterEntity) {
        if(parameterEntity)
            addInternalEntity(xmlEntity);
        else {
            this.dtdNamespaceLoader.addEntity(xmlEntity.getName(), xmlEntity);
        }
    }

    /**
     * Only general entity values are indexed in the loader.
     */
    private void setEntityValue(XMLEntity xmlEntity, boolean parameterEntity) {
        if(!parameterEntity) {
            this.dtdNamespaceLoader.addEntityValue(xmlEntity.getValue(), xmlEntity);
        }
    }

    /**
     * The map is created on first use; a later entity with the same name replaces the earlier one.
     */
    private void addInternalEntity(XMLEntity entity) {
        if(internalEntities == null) {
            internalEntities = new HashMap();
        }
        internalEntities.put(entity.getName(), entity);
    }

    /**
     * Returns null until a parameter entity has been added.
     */
    private XMLEntity getInternalEntity(String name) {
        if(internalEntities == null) {
            return null;
        }
        return (XMLEntity)internalEntities.get(name);
    }

    private XMLEntity getGeneralEntity(String name) {
        return (XMLEntity)dtdNamespaceLoader.findEntity(name);
    }

    // Resolves the external DTD and pushes its content onto the parser's reader
    static boolean pushExternalDTD(AbstractParser abstractParser, String systemId, String publicId)
            throws SAXException, IOException {
        // Tries the resolver's result in order: character stream, then byte stream, then a URL
        // built from its system id. Only a null result from the resolver returns false; a
        // malformed URL or a result with no source raises an error but still returns true.
        InputSource inputSource = abstractParser.entResolver.resolveEntity(publicId, systemId);
        if(inputSource != null) {
            Reader resourceReader;
            if((resourceReader = inputSource.getCharacterStream()) != null)
                abstractParser.reader.pushXMLReader(resourceReader, inputSource.getSystemId(), inputSource.getPublicId());
            else {
                InputStream resourceStream;
                if((resourceStream = inputSource.getByteStream()) != null)
                    abstractParser.reader.pushXMLReader(resourceStream, inputSource.getSystemId(), inputSource.getPublicId());
                else
                if((systemId = inputSource.getSystemId()) != null) {
                    try {
                        abstractParser.reader.pushXMLReader(new URL(systemId), systemId, inputSource.getPublicId());
                    }
                    catch (MalformedURLException malformedURLException) {
                        abstractParser.err.setException(malformedURLException);
                        abstractParser.err.error1(112, 1, systemId);
                    }
                } else
                    abstractParser.err.error1(113, 1, systemId);
            }
        } else {
            abstractParser.err.error1(112, 1, systemId);
            return false;
        }
        return true;
    }

}
