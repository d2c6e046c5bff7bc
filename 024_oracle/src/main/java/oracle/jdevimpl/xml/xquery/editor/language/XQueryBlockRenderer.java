package oracle.jdevimpl.xml.xquery.editor.language;

import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.editor.language.LexerBlockRenderer;
import oracle.javatools.editor.language.StyledFragmentsList;
import oracle.javatools.parser.Lexer;
import oracle.jdevimpl.xml.xquery.lexer.XQueryLexer;
import oracle.jdevimpl.xml.xquery.lexer.XQueryTokens;

/**
 * Syntax highlighting renderer for XQuery
 *
 */
public class XQueryBlockRenderer
            extends LexerBlockRenderer
            implements XQueryTokens {

    private XQueryXMLRenderer xmlRenderer;

    /**
     * Constructs a XQueryBlockRenderer object.
     *
     * @param textBuffer the text buffer to render
     */
    public XQueryBlockRenderer(TextBuffer textBuffer) {
        super(textBuffer);
        // One XML renderer is kept per block renderer and reused for every token 28 in the block.
        xmlRenderer = new XQueryXMLRenderer(textBuffer);
    }

    /**
     * Creates an instance of the XQuery lexer.
     *
     * @return XQueryLexer instance
     */
    protected Lexer createLexer() {
        return new XQueryLexer();
    }

    /**
     * Handles recursive XML rendering.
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
        // Token 28 is handed to the XML renderer with the clip narrowed to the token. For example,
        // token 10–50 with clip 0–30 renders 10–30.
        case 28:
            // embedded XML block
            int newClipStart = Math.max(tokenStart, clipStart);
            int newClipEnd = Math.min(tokenEnd, clipEnd);
            xmlRenderer.renderBlock(fragmentsList, tokenStart, tokenEnd,
                                    newClipStart, newClipEnd);
            break;
        default:
            super.renderToken(fragmentsList, token, tokenStart, tokenEnd,
                              clipStart, clipEnd);
        }
    }

    /**
     * Returns the style name for the token.
     *
     * @param token
     * @return style name
     */
    protected String mapTokenToStyleName(int token) {
        String styleName;
        switch (token) {
        case 40:
            styleName = "xquery-comment-style";
            break;
        case 30:
            styleName = "xquery-string-style";
            break;
        case 31:
        case 32:
        case 33:
            styleName = "xquery-number-style";
            break;
        case 53:
        case 54:
        case 57:
        case 63:
        case 64:
        case 66:
            styleName = "xquery-brace-style";
            break;
        case 41:
            styleName = "xquery-variable-style";
            break;
        // Explicit cases above take precedence over these ranges: 53 gets the brace style although
        // it lies within 45–68. Token 69 and anything above 152 get the default style.
        default:
            // operator and keyword tokens occupy contiguous ranges
            if (45 <= token && token < 69) {
                styleName = "xquery-operator-style";
            } else if (70 <= token && token < 153) {
                styleName = "xquery-keyword-style";
            } else {
                styleName = getDefaultStyleName();
            }
        }
        return styleName;
    }
}
