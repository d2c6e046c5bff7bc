package oracle.jdevimpl.webapp.parser;

import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.bali.xml.grammar.ElementDef;
import oracle.bali.xml.grammar.SimpleType;
import oracle.bali.xml.grammar.resolver.GrammarResolver;
import oracle.jdeveloper.xml.dtd.grammar.Entity;
import oracle.jdevimpl.webapp.grammar.GrammarUtils;

import org.xml.sax.SAXException;
import org.xml.sax.helpers.AttributesImpl;

/**
 * The document parser of the XML, HTML and JSP modes: reads the document's markup from the
 * reader (elements with their attributes and namespaces, text, comments, CDATA sections,
 * processing instructions, JSP comments) and reports it to the content and lexical handlers.
 * Open elements are kept on a stack of states. In the HTML and JSP 1.x modes a tag fixer closes
 * an element whose end tag the grammar makes optional when the next element may not stand in
 * it, inserts the container elements the grammar puts between an element and a new child, and
 * lets an end tag close the elements opened after its own.
 */
class NonValidatingParser extends AbstractParser
{
    ParserState currentState;
    /**
     * Index of the current state on the stack; -1 while no element is open.
     */
    int stateIndex = -1;
    private ParserState[] states = new ParserState[16];
    TagFixer _mFixer = new TagFixer();
    /**
     * The name of an element an end tag of one of its ancestors closed: its own end tag, when it
     * comes later, closes nothing.
     */
    String swapTagName;
    Set metadataAvailableList = new HashSet();
    Set metadataNotAvailableList = new HashSet();
    Set invalidTags = new HashSet();
    /**
     * Namespace declarations of the document read before its first element opens.
     */
    private Map rootNamespaces = new HashMap();

    public NonValidatingParser()
    {
        MarkupDefaultHandler markupdefaulthandler = new MarkupDefaultHandler();
        setEntityResolver(markupdefaulthandler);
        setExtraInfoHandler(markupdefaulthandler);
        setDeclHandler(markupdefaulthandler);
        setDTDHandler(markupdefaulthandler);
        setLexicalHandler(markupdefaulthandler);
        setContentHandler(markupdefaulthandler);
        setError(new ParserError());
    }

    public NonValidatingParser(NonValidatingParser np)
    {
        super(np);
    }

    public void init() throws SAXException, IOException
    {
        super.init();
        clearStates();
    }

    public void reset() throws SAXException, IOException
    {
        super.reset();
        clearStates();
    }

    private void clearStates()
    {
        currentState = null;
        stateIndex = -1;
        swapTagName = null;
        _mFixer.voidSourceMismatchedTag();
        _mFixer.closedEarly = null;
        invalidTags.clear();
    }

    private boolean isHtmlMode()
    {
        int mode = getParserMode();
        return mode == HTML_PARSER_MODE || mode == STRICT_HTML_PARSER_MODE
            || mode == JSP_11_PARSER_MODE || mode == JSP_12_PARSER_MODE;
    }

    private boolean isJspMode()
    {
        int mode = getParserMode();
        return mode == JSP_11_PARSER_MODE || mode == JSP_12_PARSER_MODE || mode == JSP_20_PARSER_MODE;
    }

    private boolean sameName(String a, String b)
    {
        return isHtmlMode() ? a.equalsIgnoreCase(b) : a.equals(b);
    }

    public void parseDocument() throws SAXException, IOException
    {
        parsing = true;
        previousOffset = 0;
        err.setLocator(reader);
        if (cntHandler != null)
            cntHandler.startDocument();
        while (!reader.isEOF())
        {
            if (reader.peek() != '<')
                parseText();
            else if (reader.tryRead(ParserConstants.cENTITYDATASTART, 0, ParserConstants.cENTITYDATASTART.length))
                parseSection();
            else if (reader.tryRead(ParserConstants.cDOCTYPE, 0, ParserConstants.cDOCTYPE.length))
                parseDoctype();
            else if (reader.tryRead(cCOMMENTSTART, 0, cCOMMENTSTART.length))
                parseComment();
            else if (reader.tryRead(cPISTART, 0, cPISTART.length))
                parsePI();
            else if (isJspMode() && reader.tryRead(ParserConstants.cJSPCOMMENTSTART, 0, ParserConstants.cJSPCOMMENTSTART.length))
                parseJSPComment();
            else if (isJspMode() && reader.tryRead(ParserConstants.cJSPSCRIPTLETSTART, 0, ParserConstants.cJSPSCRIPTLETSTART.length))
                parseJSPBlock();
            else
                parseRootElement();
        }
        // Elements still open at the end are closed; only XML requires their end tags.
        while (currentState != null)
        {
            if (!currentState.inserted)
            {
                if (!isHtmlMode())
                    err.error1(122, 1, currentState.qname);
                endElement();
            }
            popState();
        }
        checkNames(err);
        if (cntHandler != null)
            cntHandler.endDocument();
        parsing = false;
    }

    /**
     * Markup after its '<': an end tag or an element; text when no '<' comes next.
     */
    protected void parseRootElement() throws SAXException, IOException
    {
        if (!reader.tryRead('<'))
        {
            parseText();
            return;
        }
        if (reader.peek() != '/')
        {
            parseElement();
            return;
        }
        reader.push('<');
        if (!reader.tryRead(ParserConstants.cENDTAGSTART, 0, ParserConstants.cENDTAGSTART.length) || !parseEndTag()
            || currentState == null)
            return;
        if (currentState.markupDepth != 0)
            err.error0(120, 1);
        if (!currentState.inserted)
            endElement();
        popState();
        if (!_mFixer.anyMisMatchedTags() && _mFixer.getSourceMismatchedTag() != null && currentState != null
            && currentState.qname.equalsIgnoreCase(_mFixer.getSourceMismatchedTag()))
        {
            _mFixer.voidSourceMismatchedTag();
            if (!currentState.inserted)
                endElement();
            popState();
        }
        swapTagName = _mFixer.checkSwappedTags(swapTagName);
    }

    /**
     * A start tag after its '<': the element is opened (and closed at once when its tag ends in
     * "/>" or the grammar gives it neither content nor an end tag). Returns the element's name when
     * it is the root element of a document that declares its type, else null.
     */
    protected String parseElement() throws SAXException, IOException
    {
        String qname = reader.scanQName();
        if (qname == null)
        {
            reader.push('<');
            parseText();
            return null;
        }
        boolean root = stateIndex == -1;
        int colon = namespaceFeature ? qname.indexOf(':') : -1;
        String prefix = colon > 0 ? qname.substring(0, colon) : "";
        String localname = colon > 0 ? qname.substring(colon + 1) : qname;
        validateStartElement(prefix, localname, qname);
        pushState(prefix, localname, qname, false);
        ParserState state = currentState;
        boolean empty = false;
        while (true)
        {
            reader.skipWhiteSpace();
            if (reader.isEOF())
            {
                err.error1(205, 1, ">");
                break;
            }
            if (reader.tryRead('>'))
                break;
            if (reader.tryRead(cEMPTYEND, 0, cEMPTYEND.length))
            {
                empty = true;
                break;
            }
            String attrQName = reader.scanQName();
            if (attrQName == null)
            {
                reader.read();
                continue;
            }
            int c = attrQName.indexOf(':');
            String attrPrefix = c > 0 ? attrQName.substring(0, c) : "";
            String attrLocalName = c > 0 ? attrQName.substring(c + 1) : attrQName;
            reader.skipWhiteSpace();
            String value;
            if (reader.tryRead('='))
            {
                reader.skipWhiteSpace();
                value = getAttrValue(state.namespace, prefix, localname, qname, attrPrefix, attrLocalName, attrQName);
            }
            else
            {
                // A minimized HTML attribute (<option selected>) stands for its own name.
                if (!isHtmlMode())
                    err.error1(205, 1, "=");
                value = attrQName;
            }
            if (state.attrlist.indexOf(attrQName) != -1)
                err.error1(123, 1, attrQName);
            SimpleType type = getAttrType(state.namespace, prefix, localname, qname, attrPrefix, attrLocalName, attrQName);
            addNamespaceDef(attrPrefix, attrLocalName, value == null ? "" : value);
            state.attrlist.attrType[state.attrlist.getLength() - 1] = type;
        }
        checkDefaultAttributes();
        assertElementIsValid(prefix, localname, qname);
        startElement();
        if (empty || isHtmlMode() && hasNoContent(state))
        {
            endElement();
            popState();
        }
        return root && doctypePresent ? qname : null;
    }

    /**
     * Whether the grammar leaves the element neither element content nor an end tag (as HTML's br).
     */
    private boolean hasNoContent(ParserState state)
    {
        GrammarResolver resolver = grammarResolver();
        if (resolver == null)
            return false;
        ElementDef def = GrammarUtils.getElementDef(resolver, state.namespace, state.localname);
        return def != null && def.getElementDefs().isEmpty()
            && !GrammarUtils.isEndTagRequired(resolver, state.namespace, state.localname);
    }

    /**
     * The grammar resolver of the context, null when the parser runs without one.
     */
    private GrammarResolver grammarResolver()
    {
        return getIdeContext() == null ? null : getGrammarResolver();
    }

    /**
     * An end tag after its "</": whether it closes the current element. An end tag of an
     * ancestor closes the elements opened after the ancestor's child first (the child is closed
     * by the caller, the ancestor after it, as the source's mismatched tag); an end tag of no
     * open element closes nothing.
     */
    protected boolean parseEndTag() throws SAXException, IOException
    {
        String name = reader.scanQName();
        reader.skipWhiteSpace();
        if (!reader.tryRead('>'))
            err.error1(205, 1, ">");
        if (name == null)
            return false;
        if (currentState == null)
        {
            err.error1(121, 1, name);
            return false;
        }
        currentState.markupDepth = reader.depth() - currentState.readerDepth;
        if (sameName(name, currentState.qname))
            return true;
        int i = stateIndex - 1;
        while (i >= 0 && !sameName(name, states[i].qname))
            i--;
        if (i < 0)
        {
            if (swapTagName != null && name.equalsIgnoreCase(swapTagName))
                swapTagName = null;
            else
                err.error1(121, 1, name);
            return false;
        }
        if (!isHtmlMode())
            err.error2(124, 1, name, currentState.qname);
        while (stateIndex > i + 1)
        {
            if (!currentState.inserted)
                endElement();
            popState();
        }
        _mFixer.sourceMismatchedTag = name;
        if (!currentState.inserted)
            _mFixer.closedEarly = currentState.qname;
        return true;
    }

    /**
     * Text up to the next '<', with its character and entity references replaced.
     */
    protected void parseText() throws SAXException, IOException
    {
        StringBuilder text = new StringBuilder();
        if (reader.peek() == '<')
            text.append((char) reader.read());
        while (!reader.isEOF() && reader.peek() != '<')
        {
            text.append(reader.scanAttrString(65535));
            if (reader.peek() == '>')
                text.append((char) reader.read());
            else if (reader.tryRead('&'))
            {
                if (!XMLReader.isNameStart(reader.peek()))
                    text.append('&');
                else
                {
                    Entity entity = parseEntity(false);
                    if (entity != null && entity.getValue() != null)
                        text.append(entity.getValue());
                }
            }
        }
        char[] chars = text.toString().toCharArray();
        reportCharacters(chars, 0, chars.length);
    }

    protected void reportCharacters(char[] ch, int start, int length) throws SAXException, IOException
    {
        if (length == 0 || cntHandler == null)
            return;
        boolean blank = new String(ch, start, length).trim().length() == 0;
        if (blank && !preserveWS && currentState == null)
            return;
        if (blank && !preserveWS)
            cntHandler.ignorableWhitespace(ch, start, length);
        else
            cntHandler.characters(ch, start, length);
        locate();
    }

    private void locate() throws SAXException
    {
        if (extraInfoHandler != null)
            extraInfoHandler.setElementStartLocationInfo(previousOffset, getCurrentPosition());
        previousOffset = getCurrentPosition();
    }

    /**
     * A JSP directive, declaration, expression or scriptlet (its "<%" read), reported as a
     * processing instruction whose target is "%".
     */
    private void parseJSPBlock() throws SAXException, IOException
    {
        StringBuilder text = new StringBuilder();
        while (!reader.tryRead(ParserConstants.cJSPSCRIPTLETEND, 0, ParserConstants.cJSPSCRIPTLETEND.length))
        {
            int c = reader.read();
            if (c < 0)
            {
                err.error1(205, 1, "%>");
                break;
            }
            text.append((char) c);
        }
        if (cntHandler != null)
            cntHandler.processingInstruction("%", text.toString());
        locate();
    }

    /**
     * A CDATA section (its "<![" read), or a conditional section's text as text.
     */
    private void parseSection() throws SAXException, IOException
    {
        if (reader.tryRead(cCDATA, 0, cCDATA.length))
        {
            char[] chars = reader.scanCDATA(bounds);
            if (lexHandler != null)
                lexHandler.startCDATA();
            if (cntHandler != null)
                cntHandler.characters(chars, bounds[0], bounds[1]);
            if (lexHandler != null)
                lexHandler.endCDATA();
            locate();
        }
        else
            reader.skipIgnoreSection();
    }

    /**
     * A document type declaration (its "<!DOCTYPE" read): the name and ids go to the lexical
     * handler; an internal subset is skipped.
     */
    private void parseDoctype() throws SAXException, IOException
    {
        doctypePresent = true;
        reader.skipWhiteSpace();
        String name = reader.scanQName();
        reader.skipWhiteSpace();
        String publicId = null;
        String systemId = null;
        if (reader.tryRead(cPUBLIC, 0, cPUBLIC.length))
        {
            reader.skipWhiteSpace();
            publicId = reader.scanPubIdLiteral();
            reader.skipWhiteSpace();
            if (isQuote())
                systemId = reader.scanQuotedString();
        }
        else if (reader.tryRead(cSYSTEM, 0, cSYSTEM.length))
        {
            reader.skipWhiteSpace();
            systemId = reader.scanQuotedString();
        }
        reader.skipWhiteSpace();
        if (reader.tryRead('['))
            while (!reader.isEOF() && reader.read() != ']')
                ;
        reader.skipWhiteSpace();
        if (!reader.tryRead('>'))
            err.error1(205, 1, ">");
        if (lexHandler != null && name != null)
        {
            lexHandler.startDTD(name, publicId, systemId);
            lexHandler.endDTD();
        }
        locate();
    }

    void pushState(String prefix, String localname, String qname, boolean inserted) throws SAXException, IOException
    {
        if (++stateIndex == states.length)
        {
            ParserState[] grown = new ParserState[states.length * 2];
            System.arraycopy(states, 0, grown, 0, states.length);
            states = grown;
        }
        ParserState state = new ParserState();
        state.prefix = prefix;
        state.localname = localname;
        state.qname = qname;
        state.inserted = inserted;
        state.readerDepth = reader.depth();
        states[stateIndex] = state;
        currentState = state;
        state.namespace = resolveNS(prefix);
    }

    ParserState popState() throws SAXException, IOException
    {
        ParserState popped = currentState;
        if (stateIndex >= 0)
            states[stateIndex--] = null;
        currentState = stateIndex >= 0 ? states[stateIndex] : null;
        return popped;
    }

    private void startElement() throws SAXException
    {
        if (cntHandler != null)
            cntHandler.startElement(currentState.namespace == null ? "" : currentState.namespace,
                                    currentState.localname, currentState.qname, currentState.attrlist);
        locate();
    }

    void endElement() throws SAXException
    {
        endElementWithoutLocations();
        locate();
    }

    void endElementWithoutLocations() throws SAXException
    {
        if (cntHandler != null)
            cntHandler.endElement(currentState.namespace == null ? "" : currentState.namespace,
                                  currentState.localname, currentState.qname);
    }

    /**
     * The namespace a prefix names in the open elements (the default namespace for none).
     */
    String resolveNS(String prefix)
    {
        String key = prefix == null ? "" : prefix;
        if (key.equals("xml"))
            return "http://www.w3.org/XML/1998/namespace";
        for (int i = stateIndex; i >= 0; i--)
            if (states[i].namespaces != null && states[i].namespaces.containsKey(key))
                return (String) states[i].namespaces.get(key);
        if (rootNamespaces.containsKey(key))
            return (String) rootNamespaces.get(key);
        return key.length() == 0 ? getDefaultNamespace() : null;
    }

    /**
     * The namespace of unprefixed names no element declares one for: none.
     */
    String getDefaultNamespace()
    {
        return null;
    }

    String getCurrentNamespace()
    {
        return currentState == null ? getDefaultNamespace() : currentState.namespace;
    }

    /**
     * An attribute of the current element; an xmlns attribute also declares its namespace there
     * (and the element's own namespace follows it).
     */
    void addNamespaceDef(String prefix, String localname, String value)
    {
        ParserState state = currentState;
        boolean hasPrefix = prefix != null && prefix.length() > 0;
        String qname = hasPrefix ? prefix + ":" + localname : localname;
        if (hasPrefix ? prefix.equals("xmlns") : localname.equals("xmlns"))
        {
            if (state.namespaces == null)
                state.namespaces = new HashMap();
            state.namespaces.put(hasPrefix ? localname : "", value);
            state.namespace = resolveNS(state.prefix);
        }
        state.attrlist.add(hasPrefix ? resolveNS(prefix) : "", localname, qname, value);
    }

    /**
     * An attribute's value after its '=': quoted, or (HTML) up to white space or the tag's end.
     */
    protected String getAttrValue(String elemNamespace, String elemPrefix, String elemLocalName, String elemQName, String attrPrefix, String attrLocalName, String attrQName) throws SAXException, IOException
    {
        if (isQuote())
            return parseAttrValue();
        if (isHtmlMode())
            return reader.scanAttrStringWithoutQuotes('>');
        return getNoQuotesAttrValue();
    }

    /**
     * The type of an attribute the grammar does not declare: text.
     */
    protected SimpleType getAttrType(String elemNamespace, String elemPrefix, String elemLocalName, String elemQName, String attrPrefix, String attrLocalName, String attrQName) throws SAXException, IOException
    {
        return GrammarUtils.getTextType();
    }

    /**
     * Runs once the current element's attributes are read; the validating parser adds the
     * grammar's default attributes here.
     */
    protected void checkDefaultAttributes() throws SAXException
    {
    }

    /**
     * Checks a new element may stand where it opens; in the HTML modes the tag fixer first
     * closes the open elements whose end tags the grammar makes optional and that may not hold
     * it. Returns true when that emptied the stack.
     */
    protected boolean validateStartElement(String prefix, String localName, String qName) throws SAXException, IOException
    {
        if (currentState == null || !isHtmlMode())
            return false;
        while (_mFixer.forceEndTag(currentState.namespace, currentState.prefix, currentState.localname,
                                   currentState.qname, prefix, localName))
        {
            if (!currentState.inserted)
                endElementWithoutLocations();
            popState();
            if (stateIndex == -1)
                return true;
        }
        return false;
    }

    protected boolean validEndRootTag(String docRootTag, String dtdRootTag)
    {
        return docRootTag != null && docRootTag.equals(dtdRootTag);
    }

    /**
     * Called once an element's attributes are read; the validating parser checks the element
     * against its grammar here.
     */
    protected void assertElementIsValid(String prefix, String localname, String qName)
    {
    }

    /**
     * Resolves the name checks left at the end of the document; the validating parser keeps them.
     */
    protected void checkNames(ParserError parserError) throws SAXException
    {
    }

    /**
     * The XML's own entities first, then the grammar's.
     */
    protected Entity findEntity(String name, boolean parameterEntity)
    {
        if (!parameterEntity && PREDEFINED.containsKey(name))
            return (Entity) PREDEFINED.get(name);
        return grammarResolver() == null ? null : findEntity(getCurrentNamespace(), name);
    }

    private static final Map PREDEFINED = new HashMap();
    static
    {
        String names[] = { "amp", "lt", "gt", "quot", "apos" };
        String chars = "&<>\"'";
        for (int i = 0; i < names.length; i++)
            PREDEFINED.put(names[i], new XMLEntity(names[i], false, chars.charAt(i)));
    }

    private static final char[] cCOMMENTSTART = { '<', '!', '-', '-' };
    private static final char[] cPISTART = { '<', '?' };
    private static final char[] cEMPTYEND = { '/', '>' };
    private static final char[] cCDATA = { 'C', 'D', 'A', 'T', 'A', '[' };
    private static final char[] cPUBLIC = { 'P', 'U', 'B', 'L', 'I', 'C' };
    private static final char[] cSYSTEM = { 'S', 'Y', 'S', 'T', 'E', 'M' };

    /**
     * An open element: its names, namespace, attributes and the namespaces it declares.
     */
    static class ParserState
    {
        String namespace;
        String prefix;
        String localname;
        String qname;
        /**
         * Readers (entities) opened since the element's start tag, set at its end tag.
         */
        int markupDepth;
        int readerDepth;
        /**
         * Put in by the tag fixer, not read from the source.
         */
        boolean inserted;
        AttrList attrlist = new AttrList();
        Map namespaces;
    }

    /**
     * An element's attributes with the grammar's type of each.
     */
    static class AttrList extends AttributesImpl
    {
        SimpleType[] attrType = new SimpleType[4];

        public void addAttribute(String uri, String localName, String qName, String type, String value)
        {
            super.addAttribute(uri, localName, qName, type, value);
            if (getLength() > attrType.length)
            {
                SimpleType[] grown = new SimpleType[attrType.length * 2];
                System.arraycopy(attrType, 0, grown, 0, attrType.length);
                attrType = grown;
            }
        }

        void add(String uri, String localName, String qName, String value)
        {
            addAttribute(uri, localName, qName, "CDATA", value);
        }

        int indexOf(String qName)
        {
            return getIndex(qName);
        }

        int indexOfIgnoreCase(String qName)
        {
            for (int i = 0; i < getLength(); i++)
                if (getQName(i).equalsIgnoreCase(qName))
                    return i;
            return -1;
        }
    }

    /**
     * Mends the HTML a page holds as its grammar has it: missing containers, end tags left out,
     * end tags in swapped order.
     */
    class TagFixer
    {
        /**
         * An ancestor's end tag read while an element inside it was open: the ancestor is closed
         * after that element.
         */
        String sourceMismatchedTag;
        /**
         * The element the last mismatched end tag closed before its own end tag.
         */
        String closedEarly;

        boolean anyMisMatchedTags()
        {
            return sourceMismatchedTag != null && stateIndex >= 0
                && !states[stateIndex].qname.equalsIgnoreCase(sourceMismatchedTag);
        }

        String getSourceMismatchedTag()
        {
            return sourceMismatchedTag;
        }

        void voidSourceMismatchedTag()
        {
            sourceMismatchedTag = null;
        }

        /**
         * The name of the element whose end tag is to come after its parent's (the one the last
         * mismatched end tag closed early), else swapTag.
         */
        String checkSwappedTags(String swapTag)
        {
            if (closedEarly == null)
                return swapTag;
            String swapped = closedEarly;
            closedEarly = null;
            return swapped;
        }

        /**
         * Opens (as inserted states) the elements the grammar puts between the current element
         * and a new child of it, as a tr between a table and its td.
         */
        void insertMissingContainerElements(String prefix, String namespace, String localName, String qName) throws SAXException, IOException
        {
            GrammarResolver resolver = grammarResolver();
            if (currentState == null || resolver == null || !isHtmlMode())
                return;
            ElementDef target = GrammarUtils.getElementDef(resolver, currentState.namespace, currentState.localname);
            ElementDef child = GrammarUtils.getElementDef(resolver, namespace, localName);
            if (target == null || child == null)
                return;
            List path = GrammarUtils.findMissingElements(resolver, target, child);
            for (int i = 0; i < path.size(); i++)
            {
                String name = ((ElementDef) path.get(i)).getName();
                pushState(prefix, name, prefix != null && prefix.length() > 0 ? prefix + ":" + name : name, true);
            }
        }

        /**
         * Whether the current element ends before a new one: its end tag is optional and the
         * grammar does not let it hold the new element (a p before a div, an li before an li).
         */
        boolean forceEndTag(String namespace, String prefix, String localName, String qName, String newPrefix, String newLocalName)
        {
            GrammarResolver resolver = grammarResolver();
            if (resolver == null || GrammarUtils.isEndTagRequired(resolver, namespace, localName))
                return false;
            ElementDef current = GrammarUtils.getElementDef(resolver, namespace, localName);
            if (current == null)
                return false;
            return current.getElementDefByName(newLocalName) == null
                && current.getElementDefByName(newLocalName.toLowerCase()) == null;
        }
    }
}
