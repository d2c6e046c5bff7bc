/*
 * Adapts the Java browse context to JSP editors by running the JSP text through JspQuickCompiler
 * and presenting the generated Java as the buffer to browse. getTextBuffer lazily calls
 * translateBuffer, which translates the editor's JSP, maps the caret into the Java text, builds a
 * RangeMap against the JSP buffer and keeps the Java buffer. getSelectionStart and getSelectionEnd
 * lazily derive a Java selection around that caret, which works only after translateBuffer has set
 * javaCaretPosition. setSelection converts indexes back through the RangeMap before passing them
 * to the superclass. The getJsp methods return the untranslated superclass values, and -1 marks
 * offsets not yet computed.
 */
package oracle.jdevimpl.webapp.jsp;

import oracle.ide.Context;
import oracle.ide.ceditor.CodeEditor;
import oracle.ide.model.Node;
import oracle.ide.model.TextNode;
import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.editor.language.java.JavaBraceProvider;
import oracle.jdevimpl.java.browse.JavaBrowseContextImpl;

final class JspBrowseContextImpl extends JavaBrowseContextImpl
{
    /**
     * Returns null when the editor's node is not a TextNode, so callers must allow for no context.
     */
    public static JavaBrowseContextImpl createContext(CodeEditor ed)
    {
        Context ctx = ed.getContext();
        Node node = ctx.getNode();
        if(!(node instanceof TextNode))
            return null;
        TextNode textNode = (TextNode)node;
        return new JspBrowseContextImpl(ed, ctx, textNode);
    }

    public static JavaBrowseContextImpl createContext(Context ctx, int offset)
    {
        Node node = ctx.getNode();
        if(!(node instanceof TextNode))
            return null;
        TextNode textNode = (TextNode)node;
        return new JspBrowseContextImpl(ctx, textNode, offset);
    }

    /**
     * Both constructors run this after the superclass constructor, leaving every cached value
     * empty so the first getter call triggers translation.
     */
    void init()
    {
        jqc = new JspQuickCompiler();
        clearSavedOffsets();
        javaCaretPosition = -1;
        rangeMap = null;
    }

    protected JspBrowseContextImpl(CodeEditor ed, Context ctx, TextNode node)
    {
        super(ed, ctx, node);
        init();
    }


    protected JspBrowseContextImpl(Context ctx, TextNode node, int offset)
    {
        super(ctx, node, offset);
        init();
    }


    // assumes translateBuffer has been called first
    public JspQuickCompiler.RangeMap getRangeMap()
    {
        // Stays null until translateBuffer succeeds and the JSP buffer is available.
        return rangeMap;
    }


    public TextBuffer getTextBuffer()
    {
        // Translation runs once; if it fails, the field stays null, so each later call retries and
        // may return null.
        if(translatedTextBuffer == null)
            translateBuffer();

        return translatedTextBuffer;
    }

    // return offset into translatedTextBuffer
    public int getSelectionStart()
    {
        // If translation never produced a caret position, translateOffsets does nothing and -1 is
        // returned.
        if(translatedStartOffset == -1)
            translateOffsets();

        return translatedStartOffset;
    }

    // return offset into translatedTextBuffer
    public int getSelectionEnd()
    {
        if(translatedEndOffset == -1)
            translateOffsets();

        return translatedEndOffset;
    }

    // return the JSP TextBuffer
    public TextBuffer getJspTextBuffer()
    {
        return super.getTextBuffer();
    }

    public int getJspSelectionStart()
    {
        return super.getSelectionStart();
    }

    public int getJspSelectionEnd()
    {
        return super.getSelectionEnd();
    }

    // start end are offsets into the translated buffer
    public void setSelection(int startIdx, int endIdx)
    {
        // Any new selection invalidates the cached translated offsets.
        clearSavedOffsets();

        // Without a range map the selection is cleared to (-1, -1).
        if(rangeMap == null) {
            super.setSelection(-1, -1);
            return;
        }

        int conStartIdx = rangeMap.convertJspIndexToSourceIndex(startIdx, true);
        int conEndIdx;

        // Equal indexes reuse the start conversion, so an empty selection stays empty.
        if(startIdx == endIdx)
            conEndIdx = conStartIdx;
        else
            conEndIdx = rangeMap.convertJspIndexToSourceIndex(endIdx, true);

        // A reversed range clears the selection instead of passing swapped offsets.
        if(startIdx > endIdx)
            super.setSelection(-1, -1);
        else
            super.setSelection(conStartIdx, conEndIdx);
    }


    protected JavaBraceProvider getBraceProviderImpl()
    {
        // Brace matching runs over the translated Java buffer, which may trigger translation.
        TextBuffer rawTB = getTextBuffer();
        if(rawTB != null)
            return new JavaBraceProvider(rawTB);
        else
            return null;
    }


    private void translateBuffer()
    {
        // The map is reset first so a failed translation leaves no stale map behind.
        rangeMap = null;
        try {
            CodeEditor ed = getCodeEditor();
            if(ed != null) {

                // translate the entire JSP buffer
                jqc.translate(ed);

                // the generated Java buffer
                TextNode tn = (TextNode) jqc.getDestinationNode();
                TextBuffer rawTB = tn.acquireTextBuffer();
                try {
                    // map the JSP caret position into the generated Java buffer
                    javaCaretPosition = jqc.mapJsp2JavaCaretPosition(rawTB);
                    // Returning here leaves translatedTextBuffer null, so the finally block
                    // releases the acquired buffer.
                    if(javaCaretPosition == -1)
                        return;

                    // get the JSP text buffer and create a RangeMap relative to it
                    TextBuffer inputTB = super.getTextBuffer();
                    if(inputTB != null)
                        rangeMap = jqc.getRangeMap(inputTB);

                    // save the translated buffer
                    translatedTextBuffer = rawTB;
                } finally {
                    // The acquired buffer is kept only when it was saved as the translated buffer;
                    // every other exit releases it.
                    if(translatedTextBuffer == null)
                        tn.releaseTextBuffer();
                }
            }
        } catch(Exception ex) {
        }
    }


    private void translateOffsets()
    {
        // javaCaretPosition is -1 until translateBuffer maps the caret, so the offsets then stay
        // -1.
        if(javaCaretPosition == -1)
            //must call translateBuffer() first
            return;

        CodeEditor ed = getCodeEditor();
        if(ed != null) {
            // The translated selection keeps the length of the JSP selection.
            int len = super.getSelectionEnd() - super.getSelectionStart();

            // Determine whether the non-translated selection is forward or backward
            boolean forward = super.getSelectionStart() == ed.getCaretPosition();

            // Create the translated selection
            int start, end;
            // Example: caret mapped to 200 with length 5 gives 200..205 forward and 195..200
            // backward; caret 3 with length 5 backward falls to 0..0.
            if(forward) {
                start = javaCaretPosition;
                end = javaCaretPosition + len;
            } else {
                if(javaCaretPosition >= len) {
                    start = javaCaretPosition - len;
                    end = javaCaretPosition;
                } else {
                    // edge case that can not be handled...
                    // use an empty selection
                    start = 0;
                    end = 0;
                }
            }

            // save the translated selection
            translatedStartOffset = start;
            translatedEndOffset = end;
        }
    }


    /**
     * -1 is the marker that getSelectionStart and getSelectionEnd test to recompute.
     */
    private void clearSavedOffsets()
    {
        translatedStartOffset = -1;
        translatedEndOffset = -1;
    }


    private JspQuickCompiler jqc;
    private TextBuffer translatedTextBuffer;
    /**
     * -1 means the caret could not be, or has not yet been, mapped into the Java buffer.
     */
    private int javaCaretPosition;
    /**
     * Package-visible; both are -1 until translateOffsets runs with a mapped caret.
     */
    int translatedStartOffset, translatedEndOffset;
    private JspQuickCompiler.RangeMap rangeMap;
}
