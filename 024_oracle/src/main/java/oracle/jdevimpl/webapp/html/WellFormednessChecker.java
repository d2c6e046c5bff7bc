/*
 * Checks HTML or XHTML text for well-formedness by running a SAX parser over it and turning the
 * parser's collected messages into problem objects. The static doWFCheck works on any input
 * source. An instance reads its text buffer through check, which calls _check, which hands the
 * parser's errors to _processErrors. Each WFError is an inner object, so it maps its one-based
 * line and column back to a buffer offset through the enclosing checker's text buffer and line
 * map.
 */
package oracle.jdevimpl.webapp.html;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.bali.xml.dom.DomParseProblem;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.javatools.buffer.LineMap;
import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.buffer.TextBufferFactory;
import oracle.jdeveloper.model.JspSourceNode;
import oracle.jdevimpl.webapp.parser.SAXParser;
import oracle.jdevimpl.webapp.parser.util.ParserError;
import oracle.xml.parser.v2.XMLParseException;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class WellFormednessChecker {

    /**
     * Parses the source with a fresh SAX parser and returns the parser's error object. IO and
     * parse exceptions are caught and dropped, because the messages they report are already
     * collected in that object, which is returned either way.
     */
    public static ParserError doWFCheck(JDevXmlContext xmlContext, Locale locale, InputSource source) {
        // set up SAX parser to do check
        int parserMode = 2;
        if (xmlContext.getIdeDocument() instanceof JspSourceNode) {
            // JSP sources are parsed in a separate parser mode
            parserMode = 6;
        }

        SAXParser parser = new SAXParser(parserMode, -1);
        try {
            // A failure to set the locale is only logged, and the parse still runs.
            parser.setLocale(locale);
        }
        catch (SAXException sae) {
            _LOGGER.log(Level.WARNING, "SAXException encountered in SAXParser.setLocale", sae);
        }
        
        parser.showWarnings(true);
        parser.setErrorHandler(null); // unset the error handler, we'll do the subsetting inline when we use the result    
        parser.setIdeContext(xmlContext.createContext());
    
        try {
            parser.parse(source);
        }
        catch (IOException e) {
            // Ignore.
        }
        catch (XMLParseException e) {
            // Ignore. The errors are collected by the parser.
        }
        catch (SAXException e) {
            // Ignore. The errors are collected by the parser.
        }
        return parser.getError();
    }


    /**
     * Creates a checker for the content in the specified text buffer.
     *  
     * @param xmlContext the xml context for resolving entities
     * @param textBuffer the {@link TextBuffer} containing the html/xhtml document.
     * @param locale the locale used for the parser messages
     */
    public WellFormednessChecker(JDevXmlContext xmlContext, TextBuffer textBuffer, Locale locale) {
        _xmlContext = xmlContext;
        _textBuffer = textBuffer;
        _locale = locale;
    }


    /**
     * Returns the list of WFError objects. The clock is read and the duration logged only when
     * FINE logging is enabled, so the usual path makes no timing calls.
     */
    public List check() {
        Logger log = _LOGGER;
        if (log.isLoggable(Level.FINE)) {
            long before = System.currentTimeMillis();
            List ret = _check();
            long after = System.currentTimeMillis();
            long delta = after - before;
            log.log(Level.FINE, "WFCheck completed in {0}ms", new Long(delta));
            return ret;
        }
        else {
            return _check();
        }
    }


    private List _check() {
        Reader reader = null; 
        try {            
            // The finally block closes the reader even when parsing or error processing throws. A
            // failure to close is logged and does not replace the returned list.
            reader = TextBufferFactory.createReader(_textBuffer);
            final InputSource source = new InputSource(reader);

            ParserError errors = doWFCheck(_xmlContext, _locale, source);

            return _processErrors(errors);
        }
        finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException ioExc) {
                    _LOGGER.log(Level.SEVERE, "IOException closing text buffer reader", ioExc);
                    
                }
            }
        }
    }

    private List _processErrors(ParserError errors) {
        // Builds one WFError per parser message, in the parser's order. The list is presized to
        // the message count, so zero messages yields an empty list.
        List list = new ArrayList(errors.getNumMessages());
        int severity;
        for (int i = 0; i < errors.getNumMessages(); i++) {

            String errCode = null; // No errCode -- should try to get error code!
            String message = errors.getMessage(i);
            
            // map the parser message type to a problem severity
            switch(errors.getMessageType(i)) {
            // For example, message type 0 becomes severity 3, type 2 becomes severity 1, and any
            // other type, such as 1, becomes severity 2.
            case 0: 
                severity = 3; break;
            case 2: 
                severity = 1; break;
            default: 
                severity = 2; 
            }
            
            WFError wferr = new WFError(severity, message, errCode, 
                    errors.getLineNumber(i), errors.getColumnNumber(i));
            list.add(wferr);
        }
        return list;
    }        

    private int _getOffset(int line, int col) {
        if (line >= 0) {
            LineMap lineMap = _textBuffer.getLineMap();
            int offset = lineMap.getLineStartOffset(line);
            if (offset < 0) {
                return -1;
            }
            if (col > 0) offset += col;    
            return offset;
        }
        else {
            return -1;
        }
    }

    static Class class$(String className) {
        Class cls;
        try {
            cls = Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
        return cls;
    }
    
    /**
     * A non-static inner class, so each error reaches the enclosing checker's text buffer through
     * _getOffset and can only be created from a checker instance.
     */
    public class WFError extends DomParseProblem {

        public WFError(int severity, String message, String errCode, 
                int lineno, int colno) {
            super();
            _severity = severity;
            _message = message;
            _errCode = errCode;
            _lineno = lineno;
            _colno = colno;
        }

        public int getProblemTextEndOffset() {
            return _getOffset(_lineno-1, _colno-1);
        }

        public int getProblemTextStartOffset() {
            return _getOffset(_lineno-1, _colno-1);
        }

        public int getLineNumber() {
            return _lineno;
        }

        public int getColumnNumber() {
            return _colno;
        }        
        
        public String getMessage() {
            return _message;
        }        

        public String getErrCode() {
            return _errCode;
        }
        
        public int getSeverity() {
            return _severity;
        }

        public void dispose() {
            super.dispose();
        }
        
        public String toString() {
            StringBuffer sb = new StringBuffer();
            // The offsets shown are resolved on each call, so printing an error reads the text
            // buffer's line map.
            sb.append("["); sb.append(getProblemTextStartOffset());
            sb.append(" - "); sb.append(getProblemTextEndOffset());
            sb.append("] "); sb.append(getMessage());
            sb.append(" (severity "); sb.append(getSeverity());
            sb.append(")");
            
            return sb.toString();
        }
        
        private final int _severity;
        private final String _message, _errCode;
        private final int _lineno, _colno;
    }

    private final JDevXmlContext _xmlContext;
    private final TextBuffer _textBuffer;
    private final Locale _locale;
    private static final Logger _LOGGER =
        Logger.getLogger((WellFormednessChecker.class).getName());
}
