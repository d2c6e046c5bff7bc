/*
 * Decorates a base parser configuration for XHTML source. It supplies an XHTML document scanner
 * bound to the IDE XML context, runs the buffer-DOM well-formedness checker on the parsed model,
 * and reports a simulated root element named html that carries the XHTML namespace declaration.
 * The base configuration is handed to ParserConfigurationDecorator.
 */
package oracle.jdevimpl.webapp.html;

import java.util.List;

import oracle.bali.xml.dom.buffer.BufferDomModel;
import oracle.bali.xml.dom.buffer.ParserConfiguration;
import oracle.bali.xml.dom.buffer.ParserConfigurationDecorator;
import oracle.bali.xml.dom.buffer.parser.DocumentScanner;
import oracle.bali.xml.dom.buffer.parser.NamespaceDeclarations;
import oracle.bali.xml.dom.buffer.parser.ResolvedName;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.javatools.buffer.TextBuffer;

/**
 * The <tt>ParserConfiguration</tt> for xhtml source.
 */
public class XHtmlParserConfiguration extends ParserConfigurationDecorator {
    

    public XHtmlParserConfiguration(JDevXmlContext xmlContext, ParserConfiguration base) {
        super(base);
        _xmlContext = xmlContext;
    }


    /**
     * Create a document scanner for scanning a html document.
     */
    @SuppressWarnings("oracle.jdeveloper.java.semantic-warning")
    public DocumentScanner createDocumentScanner() {
        // Creates a new scanner on each call, and every scanner shares the same XML context.
        return new XHtmlDocumentScanner(_xmlContext);
    }
    
    @SuppressWarnings("oracle.jdeveloper.java.unused-warning")
    protected JDevXmlContext getXmlContext() {
        return _xmlContext;
    }
    
    
    /**
     * Runs the buffer DOM well-formedness check on the model.
     */
    @SuppressWarnings("oracle.jdeveloper.java.semantic-warning")
    public List doWellFormednessCheck(BufferDomModel model, TextBuffer buffer) {
        // The checker is built from the model alone, so the buffer argument is not used here.
        oracle.bali.xml.dom.buffer.WellFormednessChecker ckr =
            new oracle.bali.xml.dom.buffer.WellFormednessChecker(model);
        
        return ckr.check();
    }

    public ResolvedName getSimulatedRootName() {
        return _ROOT_NAME;
    }

    // -- Properties 
    
    private static final NamespaceDeclarations _NS_DECLS = new NamespaceDeclarations();
    static {
        // Static initializers run in textual order, so this declaration is already in the set when
        // the root name below is built from it.
        _NS_DECLS.addNamespaceDeclaration(XHtmlDocumentScanner.XHTML_NAMESPACE_DECL);
    }
    
    private static final ResolvedName _ROOT_NAME = new ResolvedName("html", _NS_DECLS);
    
    private final JDevXmlContext _xmlContext;
}
