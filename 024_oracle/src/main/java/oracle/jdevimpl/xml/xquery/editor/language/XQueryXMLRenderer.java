package oracle.jdevimpl.xml.xquery.editor.language;

import oracle.bali.xml.editor.renderer.XMLBlockRenderer;
import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.editor.language.StyledFragmentsList;
import oracle.javatools.parser.Lexer;
import oracle.jdevimpl.xml.xquery.lexer.XQueryTokens;
import oracle.jdevimpl.xml.xquery.lexer.XQueryXMLLexer;

/**
 * Syntax highlighting renderer for XML embedded in XQuery
 *
 */
public class XQueryXMLRenderer
       extends XMLBlockRenderer
       implements XQueryTokens {

    /**
     * Constructs a XQueryXMLRenderer object.
     *
     * @param textBuffer the text buffer to render
     */
    public XQueryXMLRenderer(TextBuffer textBuffer) {
        super(textBuffer);
    }

    /**
     * Creates a lexer
     *
     * @return a lexer for the XML sub parts of the XQuery
     */
    protected Lexer createLexer() {
        return new XQueryXMLLexer();
    }

    /**
     * Handles recursive XQuery rendering.
     *
     * @param fragmentsList
     * @param token
     * @param tokenStart
     * @param tokenEnd
     * @param clipStart
     * @param clipEnd
     */
    protected void renderToken(StyledFragmentsList fragmentsList,
                               int token,
                               int tokenStart, int tokenEnd,
                               int clipStart, int clipEnd) {
        switch (token) {
        // Token 29 is handed back to an XQuery renderer, so XQuery and XML can nest to any depth.
        // Each level builds a new renderer, which in turn creates its own XML renderer.
        case 29:
            // embedded XQuery block
            int newClipStart = Math.max(tokenStart, clipStart);
            int newClipEnd = Math.min(tokenEnd, clipEnd);
            XQueryBlockRenderer renderer = new XQueryBlockRenderer(textBuffer);
            renderer.renderBlock(fragmentsList, tokenStart, tokenEnd,
                                 newClipStart, newClipEnd);
            break;
        default:
            super.renderToken(fragmentsList, token, tokenStart, tokenEnd,
                              clipStart, clipEnd);
        }
    }
}
