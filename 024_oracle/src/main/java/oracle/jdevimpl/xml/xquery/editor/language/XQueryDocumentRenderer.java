package oracle.jdevimpl.xml.xquery.editor.language;

import oracle.bali.xml.dom.buffer.lexer.XMLTokens;
import oracle.javatools.editor.language.BlockRenderer;
import oracle.javatools.editor.language.LanguageSupport;
import oracle.javatools.editor.language.LexerDocumentRenderer;
import oracle.javatools.parser.Lexer;
import oracle.jdevimpl.xml.xquery.lexer.XQueryLexer;
import oracle.jdevimpl.xml.xquery.lexer.XQueryTokens;

/**
 * Document-level renderer
 *
 */
public class XQueryDocumentRenderer extends LexerDocumentRenderer
        implements XMLTokens, XQueryTokens {

    /**
     * Constructs a XQueryDocumentRenderer for a LanguageSupport.
     *
     * @param support The XQueryLanguageSupport parent object
     */
    public XQueryDocumentRenderer(LanguageSupport support) {
        super(support);
    }

    /**
     * Creates an XQueryBlockRenderer for each block of text to render
     *
     * @return an XQueryBlockRenderer instance
     */
    protected BlockRenderer createBlockRenderer() {
        // A new block renderer is created for each block, each with its own XML renderer.
        return new XQueryBlockRenderer(getTextBuffer());
    }

    /**
     * Creates an XQueryLexer to help syntax highlighting the document.
     *
     * @return an XQueryLexer instance
     */
    protected Lexer createLexer() {
        return new XQueryLexer();
    }


    /**
     * Indicates to the document renderer blocks processor which tokens
     * span multiple lines in the document.
     *
     * @param token
     * @return true if the token spans multiple lines in the document
     */
    public boolean isMultiLineToken(int token) {
        switch (token) {
        // tokens that can contain a new line
        case 11:
        case 12:
        case 13:
        case 14:
        case 15:
        case 16:
        case 17:
        case 18:
        case 28:
        case 29:
        case 30:
        case 40:
            return true;
        default:
            return false;
        }
    }
}
