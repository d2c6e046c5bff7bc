package oracle.jdevimpl.java.editing;

import java.awt.Rectangle;
import java.beans.PropertyChangeEvent;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;
import javax.swing.text.BadLocationException;

import oracle.ide.Context;
import oracle.ide.ceditor.CodeEditor;
import oracle.javatools.buffer.LineMap;
import oracle.javatools.buffer.OffsetMark;
import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.editor.ActionHookInvoker;
import oracle.javatools.editor.ActionPostInvoker;
import oracle.javatools.editor.BasicAction;
import oracle.javatools.editor.BasicDocument;
import oracle.javatools.editor.BasicEditorPane;
import oracle.javatools.editor.CharacterTypedListener;
import oracle.javatools.editor.EditDescriptor;
import oracle.javatools.editor.Utilities;
import oracle.javatools.editor.language.BraceProvider;
import oracle.javatools.editor.language.LanguageSupport;
import oracle.javatools.editor.language.LexerDocumentRenderer;
import oracle.javatools.editor.language.NumberRange;
import oracle.javatools.editor.plugins.EditorPlugin;
import oracle.javatools.parser.LexerToken;
import oracle.javatools.parser.java.v2.scanner.JavaLexer;
import oracle.jdevimpl.java.JavaArb;
import oracle.jdevimpl.javadoc.audit.DocCommenter;

/**
 * One instance serves one pane at a time: install stores the pane in the editor field, and every
 * handler reads through that field. The pane calls the ActionHookInvoker method before an action
 * runs and the ActionPostInvoker method after it, so pre and post handlers can share state across
 * a single keystroke.
 */
public final class JavaEditingPlugin implements EditorPlugin, CharacterTypedListener,
        CaretListener, ActionPostInvoker, ActionHookInvoker
{
    /**
     * Undo descriptors, one for each kind of automatic edit. Each beginEdit/endEdit pair below
     * passes one of them, so the automatic change is grouped and named separately from the user's
     * own typing. Both paren-removal paths and the close-paren overtype path pass
     * quoteEndDescriptor; parenEndDescriptor is used only when a close character is inserted.
     */
    private static final EditDescriptor asteriskDescriptor;
    private static final EditDescriptor commentEndDescriptor;
    private static final EditDescriptor moveOpenBraceDescriptor;
    private static final EditDescriptor braceEndDescriptor;
    private static final EditDescriptor autoIndentBlockDescriptor;
    private static final EditDescriptor alignBraceDescriptor;
    private static final EditDescriptor quoteEndDescriptor;
    private static final EditDescriptor quoteExtendDescriptor;
    private static final EditDescriptor parenEndDescriptor;


    /**
     * Keys of editor boolean properties. propertyChange refreshes the cached flags for all of them
     * except PROPERTY_OPEN_BRACE_SAME_LINE, which isOpenBraceAlone reads from the editor on every
     * call instead of caching.
     */
    protected static final String PROPERTY_AUTO_ASTERISK = "java-auto-asterisk";
    protected static final String PROPERTY_AUTO_COMMENT_END = "java-auto-comment-end";
    protected static final String PROPERTY_AUTO_GEN_DOC_COMMENTS = "java-auto-gen-doc-comments";
    protected static final String PROPERTY_AUTO_BRACE_END = "java-auto-brace-end";
    public static final String PROPERTY_OPEN_BRACE_SAME_LINE = "java-open-brace-same-line";
    protected static final String PROPERTY_MOVE_OPEN_BRACE = "java-move-open-brace";
    protected static final String PROPERTY_ALIGN_CLOSE_BRACE = "java-align-close-brace";
    protected static final String PROPERTY_AUTO_QUOTE_END = "java-auto-quote-end";
    protected static final String PROPERTY_AUTO_QUOTE_EXTEND = "java-auto-quote-extend";
    protected static final String PROPERTY_AUTO_PAREN_END = "java-auto-paren-end";

    /**
     * Cached copies of the boolean properties, refreshed only by updatePropertyStatus; each
     * feature method tests its flag first and returns at once when the feature is off.
     */
    private boolean autoAsteriskEnabled;
    private boolean autoCommentEndEnabled;
    private boolean autoGenDocCommentsEnabled;
    private boolean moveOpenBraceEnabled;
    private boolean autoBraceEndEnabled;
    private boolean alignCloseBraceEnabled;
    private boolean autoQuoteEndEnabled;
    private boolean autoQuoteExtendEnabled;
    private boolean autoParenEndEnabled;

    /**
     * Set in invokeAction when backspace runs with no selection; invokedAction runs the backspace
     * follow-up only while it is true and clears it at once, so one pre-hook pairs with exactly
     * one post-hook.
     */
    private boolean lastBackspace;

    /**
     * Snapshot taken just before an Enter or backspace runs: the caret offset, the line holding
     * it, and the lexical state from caretToken. Post-action handlers compare it with the caret
     * afterwards, for example requiring the new line to be exactly lastInvokedLine + 1. It is
     * refreshed only when shouldRecordInvokedOffset is true, otherwise the older values remain.
     */
    private int lastInvokedOffset;
    private int lastInvokedLine;
    private int lastInvokedToken;

    /**
     * Null before install and after deinstall. Nearly every method dereferences it without a null
     * test, so handlers must run only while the plugin is installed.
     */
    private BasicEditorPane editor;

    /**
     * Lexical states that getTokenForOffset returns for an offset. IN_ML_COMMENT_HEADER covers an
     * offset between the two opening characters of a block comment; IN_ML_COMMENT_BODY covers the
     * rest of that comment.
     */
    private static final int IN_PLAIN = 0;
    private static final int IN_ML_COMMENT_BODY = 1;
    private static final int IN_ML_COMMENT_HEADER = 2;
    private static final int IN_SL_COMMENT = 3;
    private static final int IN_STRING = 4;
    private static final int IN_CHARS = 5;

    /**
     * caretToken holds the state most recently computed for the caret position. caretTokenStart is
     * overwritten with the start of every token that getTokenForOffset lexes, so after a return it
     * is the start of the token that begins at, contains or ends at the offset.
     */
    private int caretToken;
    private int caretTokenStart;
    /**
     * Created in install and reused for every scan; lexerToken is overwritten on each lex call, so
     * its offsets are valid only until the next call.
     */
    private JavaLexer lexer;
    private LexerToken lexerToken;

    private static final int LAST_TYPED_CHARS_SIZE = 8;
    private char[] lastTypedChars;
    private int lastTypedOffset;
    private int numLastChars;

    /**
     * One-shot flags: a pre-action hook sets them from the text around the caret, and the matching
     * post-action handler reads them and clears them.
     */
    private boolean isEmptyQuotes;

    private boolean shouldExtendQuotes;

    private boolean isEmptyParens;

    /**
     * Raw list of EndTracker objects, one for each automatically inserted ")" or "]". Every access
     * is made while synchronized on the list itself.
     */
    private List _trackerList;

    static {

        // Each descriptor takes its display name from JavaArb by a number, and the numbers follow
        // the order in which the fields are declared.
        String editName;

        editName = JavaArb.getString(105);
        asteriskDescriptor = new EditDescriptor(editName);
        editName = JavaArb.getString(106);
        commentEndDescriptor = new EditDescriptor(editName);
        editName = JavaArb.getString(107);
        moveOpenBraceDescriptor = new EditDescriptor(editName);
        editName = JavaArb.getString(108);
        braceEndDescriptor = new EditDescriptor(editName);
        editName = JavaArb.getString(109);
        autoIndentBlockDescriptor = new EditDescriptor(editName);
        editName = JavaArb.getString(110);
        alignBraceDescriptor = new EditDescriptor(editName);
        editName = JavaArb.getString(111);
        quoteEndDescriptor = new EditDescriptor(editName);
        editName = JavaArb.getString(112);
        quoteExtendDescriptor = new EditDescriptor(editName);
        editName = JavaArb.getString(113);
        parenEndDescriptor = new EditDescriptor(editName);

    }

    /**
     * Only resets fields; editor and lexer stay null until install supplies a pane.
     */
    public JavaEditingPlugin()
    {
        initialize();
    }

    /**
     * Registers the plugin in all four listener roles on the pane, then builds the scanner and
     * reads the current settings.
     */
    public void install(BasicEditorPane editor)
    {
        // properties
        this.editor = editor;

        editor.addActionHookInvoker(this);
        editor.addActionPostInvoker(this);
        editor.addCaretListener(this);
        editor.addCharacterTypedListener(this);

        // editing support
        this.lexer = new JavaLexer();
        // Comments must come back as tokens, because getTokenForOffset decides the comment states
        // from their token kinds.
        this.lexer.setSkipComments(false);
        this.lexer.setRecognizeSQLJ(true);
        this.lexerToken = this.lexer.createLexerToken();
        this.numLastChars = 0;

        // Must come after editor and lexer are assigned: it reads the pane's properties and then
        // lexes the document at the caret.
        updatePropertyStatus();
    }

    /**
     * Trackers are freed first because removeAllTrackers reaches the text buffer through
     * this.editor, which is set to null a few lines later. Listener removal uses the parameter
     * pane.
     */
    public void deinstall(BasicEditorPane editor)
    {
        removeAllTrackers();

        editor.removeActionHookInvoker(this);
        editor.removeActionPostInvoker(this);
        editor.removeCaretListener(this);
        editor.removeCharacterTypedListener(this);

        this.editor = null;

        this.lexer = null;
        this.lexerToken = null;
    }

    /**
     * Only the listed keys trigger a refresh. The comparison is made on the event's name, so an
     * event for any other property leaves the cached flags untouched.
     */
    public void propertyChange(PropertyChangeEvent event)
    {
        final String propertyName = event.getPropertyName();

        if (propertyName.equals(PROPERTY_AUTO_ASTERISK) ||
            propertyName.equals(PROPERTY_AUTO_COMMENT_END) ||
            propertyName.equals(PROPERTY_AUTO_GEN_DOC_COMMENTS) ||
            propertyName.equals(PROPERTY_MOVE_OPEN_BRACE) ||
            propertyName.equals(PROPERTY_AUTO_BRACE_END) ||
            propertyName.equals(PROPERTY_ALIGN_CLOSE_BRACE) ||
            propertyName.equals(PROPERTY_AUTO_QUOTE_END) ||
            propertyName.equals(PROPERTY_AUTO_QUOTE_EXTEND) ||
            propertyName.equals(PROPERTY_AUTO_PAREN_END)
            )
            updatePropertyStatus();
    }

    /**
     * After reading all nine flags it recomputes the caret state, because caretToken is not
     * tracked while every token-dependent feature is off and could be stale when one is turned on.
     */
    private void updatePropertyStatus()
    {
        this.autoAsteriskEnabled = editor.getBooleanProperty(PROPERTY_AUTO_ASTERISK);
        this.autoCommentEndEnabled = editor.getBooleanProperty(PROPERTY_AUTO_COMMENT_END);
        this.autoGenDocCommentsEnabled = editor.getBooleanProperty(PROPERTY_AUTO_GEN_DOC_COMMENTS);
        this.autoQuoteEndEnabled = editor.getBooleanProperty(PROPERTY_AUTO_QUOTE_END);
        this.autoQuoteExtendEnabled = editor.getBooleanProperty(PROPERTY_AUTO_QUOTE_EXTEND);
        this.autoParenEndEnabled = editor.getBooleanProperty(PROPERTY_AUTO_PAREN_END);
        this.moveOpenBraceEnabled = editor.getBooleanProperty(PROPERTY_MOVE_OPEN_BRACE);
        this.autoBraceEndEnabled = editor.getBooleanProperty(PROPERTY_AUTO_BRACE_END);
        this.alignCloseBraceEnabled = editor.getBooleanProperty(PROPERTY_ALIGN_CLOSE_BRACE);
        updateTokenStatus();
    }

    private boolean isAutoAsteriskEnabled()
    {
        return autoAsteriskEnabled;
    }

    private boolean isAutoCommentEndEnabled()
    {
        return autoCommentEndEnabled;
    }

    private boolean isAutoGenDocCommentsEnabled()
    {
        return autoGenDocCommentsEnabled;
    }

    private boolean isMoveOpenBraceEnabled()
    {
        return moveOpenBraceEnabled;
    }

    private boolean isAutoBraceEndEnabled()
    {
        return autoBraceEndEnabled;
    }

    private boolean isAlignCloseBraceEnabled()
    {
        return alignCloseBraceEnabled;
    }

    private boolean isAutoQuoteEndEnabled()
    {
        return autoQuoteEndEnabled;
    }

    private boolean isAutoQuoteExtendEnabled()
    {
        return autoQuoteExtendEnabled;
    }

    private boolean isAutoParenEndEnabled()
    {
        return autoParenEndEnabled;
    }

    /**
     * Lists the features whose post-Enter or post-backspace work reads the lastInvoked snapshot.
     * Align-close-brace, doc-comment generation and paren end are not in the list.
     */
    private boolean shouldRecordInvokedOffset()
    {
        return isAutoAsteriskEnabled() ||
               isAutoCommentEndEnabled() ||
               isMoveOpenBraceEnabled() ||
               isAutoBraceEndEnabled() ||
               isAutoQuoteEndEnabled() ||
               isAutoQuoteExtendEnabled();
    }

    /**
     * Caret lexing runs only when at least one of these features is on. Paren end and doc-comment
     * generation are not in the list.
     */
    private boolean shouldUpdateTokenStatus()
    {
        return isAutoAsteriskEnabled() ||
               isAutoCommentEndEnabled() ||
               isMoveOpenBraceEnabled() ||
               isAutoBraceEndEnabled() ||
               isAlignCloseBraceEnabled() ||
               isAutoQuoteEndEnabled() ||
               isAutoQuoteExtendEnabled();
    }

    private boolean shouldUpdateLastTypedChars()
    {
        return isAutoCommentEndEnabled() ||
               isMoveOpenBraceEnabled() ||
               isAutoBraceEndEnabled() ||
               isAutoQuoteEndEnabled();
    }

    // ActionHookInvoker interface implementation

    public boolean invokeAction(String actionKey)
    {
        // The caret has not moved yet, so the snapshot taken here describes where Enter was
        // pressed.
        if (actionKey.equals("insert-break"))
        {
            recordInvokedOffset();
            // Must run before the break, while caretToken still describes the position inside the
            // literal that Enter is about to split.
            enterKey_preAutoQuoteExtend();
        }
        else if (actionKey.equals("delete-previous"))
        {
            // With a selection, backspace deletes the selection rather than the character before
            // the caret, so the pair-removal checks do not apply and lastBackspace stays false.
            lastBackspace = !editor.hasSelection();
            if (lastBackspace)
            {
                recordInvokedOffset();
                // Both checks read the characters on each side of the caret, and the opening
                // character is still present only before the deletion runs.
                delete_preAutoRemoveQuoteEnd();
                delete_preAutoRemoveParenEnd();
            }
        }
        else if (actionKey.equals("cut-to-clipboard") ||
                 actionKey.equals("copy-to-clipboard") ||
                 actionKey.equals("extended-paste-from-clipboard") ||
                 actionKey.equals("paste-from-clipboard"))
        {
            // The smart clipboard decides for itself; whatever JavaSmartClipboard.invokeAction
            // returns is passed back as this hook's result.
            return JavaSmartClipboard.invokeAction(editor, actionKey);
        }

        // don't consume any keys
        return false;
    }

    /**
     * Package-private reset of all per-pane state, called from the constructor. It allocates a
     * fresh typed-character buffer and an empty tracker list.
     */
    void initialize()
    {
        // properties
        this.lastBackspace = false;
        this.editor = null;

        // editing support
        this.caretToken = IN_PLAIN;
        this.lexer = null;
        this.lexerToken = null;
        this.lastTypedChars = new char[LAST_TYPED_CHARS_SIZE];
        this.lastTypedOffset = 0;
        this.numLastChars = 0;

        this.isEmptyQuotes = false;

        this.shouldExtendQuotes = false;

        this.isEmptyParens = false;

        this._trackerList = new ArrayList();
    }

    /**
     * When no feature needs the snapshot it is skipped, and the earlier values stay in place.
     */
    private void recordInvokedOffset()
    {
        if (!shouldRecordInvokedOffset())
            return;

        this.lastInvokedOffset = editor.getCaretPosition();
        this.lastInvokedLine = editor.getLineFromOffset(this.lastInvokedOffset);
        // Reads the cached state from the last caret update instead of lexing again.
        this.lastInvokedToken = getCaretToken();
    }

    private int getLastInvokedOffset()
    {
        return this.lastInvokedOffset;
    }

    private int getLastInvokedLine()
    {
        return this.lastInvokedLine;
    }

    private int getLastInvokedToken()
    {
        return this.lastInvokedToken;
    }

    // ActionPostInvoker interface implementation

    // This function is invoked *after* an action is executed
    public void invokedAction(String actionKey)
    {
        // Runs after the line break is in the document. The four Enter handlers run in this order,
        // and each tests its own preconditions. The asterisk and comment-end handlers both need
        // IN_ML_COMMENT_BODY; comment-end also needs the rest of the new line to be blank.
        if (actionKey.equals("insert-break"))
        {
            enterKey_doAutoAsterisk();
            enterKey_doAutoEndComment();
            enterKey_doOpenBraceTasks();
            enterKey_doAutoQuoteExtend();
        }
        else if (actionKey.equals("delete-previous") && this.lastBackspace)
        {
            // Steps the typed-character window back by one and, if the pre-hook found an empty
            // pair, removes its closing half. The return skips clearLastTypedChars, so characters
            // typed before the backspace still count.
            this.lastBackspace = false;
            deleteLastTypedChar(getLastInvokedOffset());
            delete_doAutoRemoveQuoteEnd();
            delete_doAutoRemoveParenEnd();
            return;
        }

        clearLastTypedChars();
    }

    // CaretListener interface implementation
    public void caretUpdate(CaretEvent event)
    {
        // Keeps caretToken current on every caret move; updateTokenStatus returns early when no
        // feature uses it.
        updateTokenStatus();
    }

    // CharacterTypedListener interface implementation

    public void characterTyped(
            BasicEditorPane editorPane, int offset, char typedChar)
    {
        // The window is updated first so it includes this character. The three handlers then run
        // in sequence, and each reads the caret position as left by any edit an earlier one made.
        updateLastTypedChars(offset, typedChar);
        charTyped_doAlignCloseBrace(offset, typedChar);
        charTyped_doAutoQuoteEnd(offset, typedChar);
        charTyped_doAutoParenEnd(offset, typedChar);
    }

    // Private utility stuff

    private TextBuffer getTextBuffer()
    {
        // Throws ClassCastException if the pane's document is not a BasicDocument.
        BasicDocument document = getDocument();
        return document.getTextBuffer();
    }

    private BasicDocument getDocument()
    {
        BasicDocument document = (BasicDocument) this.editor.getDocument();
        return document;
    }

    /**
     * Caches the state for the current caret offset; the offset-based handlers below call
     * getTokenForOffset directly when they need another position.
     */
    private void updateTokenStatus()
    {
        if (!shouldUpdateTokenStatus())
            return;

        final int caretOffset = this.editor.getCaretPosition();
        this.caretToken = getTokenForOffset(caretOffset);
    }

    private int getTokenForOffset(int offset)
    {
        int token = IN_PLAIN;

        BasicDocument document = getDocument();
        TextBuffer textBuffer = getTextBuffer();
        // The text buffer's read lock is held for the whole scan, and the finally block releases
        // it on every return.
        textBuffer.readLock();
        try
        {
            LexerDocumentRenderer renderer =
                    (LexerDocumentRenderer) document.getDocumentRenderer();
            LexerDocumentRenderer.LexerOffsetsCache cache =
                    renderer.getOffsetsCache();
            // The renderer's offsets cache gives a starting point near the target, so the scan
            // does not have to begin at the top of the document.
            int lexOffset = cache.findClosestOffset(
                    this.lexer, this.lexerToken, offset);
            this.lexer.setTextBuffer(textBuffer);
            this.lexer.setPosition(lexOffset);
            final int docLen = textBuffer.getLength();
            // The body never changes lexOffset; the loop actually ends through the kind-0 break,
            // the offset-before-start break, or one of the returns.
            while (lexOffset < docLen)
            {
                final int kind = lexer.lex(this.lexerToken);
                // Kind 0 ends the scan with the default plain state.
                if (kind == 0)
                    break;
                final int start = this.lexerToken.getStartOffset();
                final int end = this.lexerToken.getEndOffset();
                this.caretTokenStart = start;
                if (start == offset)
                {
                    // between tokens
                    return token;
                }
                if (start < offset && offset < end)
                {
                    // inside token
                    switch (kind)
                    {
                        // Kinds 25 and 26 both count as block comments. The header state applies
                        // only when the offset is start + 1; for a comment at 10, offset 11 gives
                        // header and offset 12 gives body.
                        case 25:
                        case 26:
                            token = IN_ML_COMMENT_BODY;
                            if (offset < start + 2)
                                token = IN_ML_COMMENT_HEADER;
                            break;
                        case 24:
                            token = IN_SL_COMMENT;
                            break;
                        case 14:
                            token = IN_STRING;
                            break;
                        case 13:
                            token = IN_CHARS;
                            break;
                    }
                    return token;
                }
                // An offset right after a token's last character still counts as inside that token
                // when the token is an unterminated literal or an unclosed comment.
                if (end == offset)
                {
                    switch (kind)
                    {
                        case 25:
                        case 26:
                            if (textBuffer.getChar(end - 2) == '*'
                                    && textBuffer.getChar(end - 1) == '/')
                                // terminated java doc
                                token = IN_PLAIN;
                            else
                                token = IN_ML_COMMENT_BODY;
                            break;
                        // A line comment runs to the end of its line, so an offset just past its
                        // last character is still inside it.
                        case 24:
                            token = IN_SL_COMMENT;
                            break;
                        case 13:
                            // An unterminated char literal ending at the offset, such as a quote
                            // followed by one letter, leaves the offset inside the literal.
                            if (!isCharLiteralTerminated(textBuffer, start, end))
                                token = IN_CHARS;
                            break;
                        case 14:
                            if (!isStringLiteralTerminated(
                                    textBuffer, start, end))
                                token = IN_STRING;
                            break;
                    }
                    return token;
                }
                // Tokens arrive in document order, so once one starts after the offset no later
                // token can contain it, and the offset lay in whitespace.
                if (offset < start)
                {
                    // offset lies before this token
                    break;
                }
            }
        }
        finally
        {
            textBuffer.readUnlock();
        }

        return token;
    }

    /**
     * Counts unescaped single quotes in the token, starting from 2 and subtracting one for each. A
     * backslash skips the next character. Example: quote, backslash, quote, quote gives one
     * skipped character and two counted quotes, so 0 and terminated. Quote, backslash, quote gives
     * only one counted quote, so not terminated.
     */
    private boolean isCharLiteralTerminated(TextBuffer textBuffer,
                                            final int start, final int end)
    {
        int numQuotes = 2;
        for (int offset = start; offset < end; offset++)
        {
            final char ch = textBuffer.getChar(offset);
            switch (ch)
            {
                case '\'':
                    numQuotes--;
                    break;
                case '\\':
                    offset++;
                    break;
            }
        }
        return numQuotes == 0;
    }


    /**
     * Same counting for double quotes. For a string holding a\"b, the escaped quote is skipped and
     * the outer two bring the count to 0. A string with no closing quote stops at 1 and is
     * reported unterminated.
     */
    private boolean isStringLiteralTerminated(TextBuffer textBuffer,
                                              final int start, final int end)
    {
        int numQuotes = 2;
        for (int offset = start; offset < end; offset++)
        {
            final char ch = textBuffer.getChar(offset);
            switch (ch)
            {
                case '"':
                    numQuotes--;
                    break;
                case '\\':
                    offset++;
                    break;
            }
        }
        return numQuotes == 0;
    }

    private int getCaretToken()
    {
        return this.caretToken;
    }

    private int getCaretTokenStart()
    {
        return this.caretTokenStart;
    }

    /**
     * After Enter inside a block comment, replaces the new line's indentation with the previous
     * line's indent, asterisks and spacing. Nothing happens unless the caret moved exactly one
     * line down and only whitespace lies between the new line's start and the caret. If the
     * previous line's first non-blank character is not "*", the asterisk count is 0 and the line
     * is left alone.
     */
    private void enterKey_doAutoAsterisk()
    {
        if (!isAutoAsteriskEnabled())
            return;

        if (getCaretToken() != IN_ML_COMMENT_BODY)
            return;

        BasicDocument document = getDocument();
        document.readLock();
        try
        {
            final int lastInvokedOffset = getLastInvokedOffset();
            final int lastInvokedLine = getLastInvokedLine();
            final int suspectStarOffset = getCaretTokenStart();

            TextBuffer textBuffer = getTextBuffer();
            LineMap lineMap = textBuffer.getLineMap();

            final int currentOffset = this.editor.getCaretPosition();
            final int currentLine =
                    this.editor.getLineFromOffset(currentOffset);

            // Enter must have produced exactly the next line; any other caret move means a
            // different action is in play.
            if (lastInvokedLine + 1 != currentLine)
                return;

            final int currentLineStart = this.editor.getLineStartOffset(currentLine);

            int currentTextOffset = firstNonWhitespaceOffset(
                    textBuffer, currentLineStart, currentOffset);
            // Only whitespace may precede the caret on the new line. Text after the caret is
            // allowed, for example when Enter split a comment line.
            if (currentTextOffset != currentOffset)
                return;

            // the formatter settings
            final int tabSize = BasicAction.getTabSizeProperty(this.editor);
            final boolean useTabs = BasicAction.getUseTabsProperty(this.editor);

            final int astLine = this.editor.getLineFromOffset(suspectStarOffset);

            int astColumn= 0;
            int astCount = 0;
            int spaceCount = 0;
            // The comment opens on the line where Enter was pressed, so there is no earlier
            // asterisk line to copy from.
            if (astLine == lastInvokedLine)
            {
                // simple case. all on one line
                final int starOffset = suspectStarOffset + 1;
                astColumn = Utilities.getColumnFromOffset(
                        textBuffer, astLine, starOffset, tabSize);
                astCount = 1;
                spaceCount = 1;
            }
            else
            {
                // Copies the previous line's layout. Example: "   ** foo" with spaces gives
                // astColumn 3, astCount 2, starEnd at column 5 and text at column 6, so spaceCount
                // is 1 and the new line starts "   ** ". With "   *   foo", spaceCount is 3.
                final int lastInvokedLineStart = lineMap.getLineStartOffset(lastInvokedLine);
                final int lastInvokedLineEnd = lineMap.getLineEndOffset(lastInvokedLine);
                final int starOffset = BasicAction.skipLeadingIndent(
                    textBuffer, lastInvokedLineStart, lastInvokedLineEnd);

                // skipLeadingIndent returns -1 for a line of only indentation; astCount then stays
                // 0 and nothing is inserted.
                if(starOffset != -1)
                {
                    // take formatting from last line
                    astColumn = Utilities.getColumnFromOffset(
                        textBuffer, lastInvokedLine, starOffset, tabSize);

                    // count asterisks
                    astCount = countAsterisks(textBuffer, starOffset, lastInvokedLineEnd);

                    // count spaces
                    int starEnd = starOffset + astCount;
                    currentTextOffset = firstNonWhitespaceOffset(
                        textBuffer, starEnd, lastInvokedLineEnd);
                    // one space unless the last line has more after its asterisks
                    spaceCount = 1;
                    if (currentTextOffset > starEnd)
                    {
                        final int tokensToLineStart = Utilities.getColumnFromOffset(
                            textBuffer, lastInvokedLine, currentTextOffset, tabSize);
                        final int tokensLineStart = astColumn + astCount;
                        spaceCount = tokensToLineStart - tokensLineStart;
                    }
                }
            }

            if (astCount > 0)
            {
                final String indent = buildAsterisks(
                    useTabs, tabSize, astColumn, astCount, spaceCount);

                // Everything from the line start to the caret, which the check above proved is
                // whitespace, is replaced by the built prefix.
                final int oldIndentSize = currentOffset - currentLineStart;

                // Removal and insertion share one edit, so a single undo restores the editor's own
                // indentation.
                this.editor.beginEdit(asteriskDescriptor);
                try
                {
                    document.remove(currentLineStart, oldIndentSize);
                    document.insertString(currentLineStart, indent, null);
                }
                catch (BadLocationException e)
                {
                    // ignore
                }
                finally
                {
                    this.editor.endEdit(true);
                }
            }
        }
        finally
        {
            document.readUnlock();
        }
    }

    /**
     * Builds the indent for the column with BasicAction.buildIndent, which follows the tab
     * settings, then appends the asterisks and spaces. Example: spaces only, column 3, one
     * asterisk and one space gives "   * ".
     */
    private String buildAsterisks(boolean useTabs, int tabSize, int astColumn, int astCount, int spaceCount)
    {
        String indent = BasicAction.buildIndent(useTabs, tabSize, astColumn);
        while(astCount-->0)
        {
            indent = indent + "*";
        }
        while(spaceCount-->0)
        {
            indent = indent + " ";
        }
        return indent;
    }

    /**
     * Returns the length of the run of "*" beginning at start, and 0 when the first character is
     * not "*".
     */
    private int countAsterisks(TextBuffer textBuffer, int start, int end)
    {
        for (int offset=start; offset<end; offset++)
        {
            final char ch = textBuffer.getChar(offset);
            if (ch != '*')
                return offset-start;
        }
        return end-start;
    }

    /**
     * Returns end when the range is empty or all whitespace, so callers test the result against
     * end to mean "the rest is blank". Character.isWhitespace also accepts line terminators.
     */
    private int firstNonWhitespaceOffset(
            TextBuffer textBuffer, int start, int end)
    {
        for(int i = start; i<end; i++)
        {
            final char ch = textBuffer.getChar(i);
            if (!Character.isWhitespace(ch))
            {
                return i;
            }
        }
        return end;
    }

    /**
     * With numLastChars at 0, matchLastTypedChars fails for any non-empty pattern until new
     * characters are typed.
     */
    private void clearLastTypedChars()
    {
        this.numLastChars = 0;
        this.lastTypedOffset = 0;
    }

    private void deleteLastTypedChar(int offset)
    {
        if (!shouldUpdateLastTypedChars());

        if (this.numLastChars == 0)
            // nothing to do
            return;

        // A backspace anywhere other than just after the newest typed character breaks the run, so
        // the whole window is dropped.
        if (offset != this.lastTypedOffset + 1)
        {
            // offset not adjacent to last offset
            clearLastTypedChars();
            return;
        }

        // valid use of this function
        this.numLastChars--;
        // Stops the offset from going negative when the window began at offset 0.
        this.lastTypedOffset = Math.max(0, this.lastTypedOffset - 1);
    }

    /**
     * Appends the character, starting a new run when it is not directly after the previous one.
     * Example: characters at 19 and then 20 extend the window; a character at 25 restarts it with
     * one entry.
     */
    private void updateLastTypedChars(int offset, char ch)
    {
        if (!shouldUpdateLastTypedChars());

        if (offset != this.lastTypedOffset + 1)
            // offset is not adjacent to last offset
            this.numLastChars = 0;

        // When all eight slots are full, the oldest character is dropped by shifting slots 1..7
        // down to 0..6, which frees the last slot.
        if(this.numLastChars == LAST_TYPED_CHARS_SIZE)
        {
            this.numLastChars--;
            System.arraycopy(this.lastTypedChars, 1, this.lastTypedChars, 0, this.numLastChars);
        }

        this.lastTypedChars[this.numLastChars++] = ch;
        this.lastTypedOffset = offset;
    }

    private boolean matchLastTypedChars(String s, int offset)
    {
        if (this.numLastChars < s.length())
            return false;
        if (this.lastTypedOffset + 1 != offset)
            return false;

        final int N = s.length();
        for(int i = 0, j = this.numLastChars - N; i < N; i++, j++)
        {
            if(this.lastTypedChars[j] != s.charAt(i))
                return false;
        }

        return true;
    }

    private void enterKey_doAutoEndComment()
    {
        if (!isAutoCommentEndEnabled())
            return;

        boolean inJavadoc = false;

        if (getCaretToken() != IN_ML_COMMENT_BODY)
            return;

        BasicDocument document = getDocument();
        document.readLock();
        try
        {
            final int lastInvokedOffset = getLastInvokedOffset();
            final int lastInvokedLine = getLastInvokedLine();
            final int suspectStarOffset = getCaretTokenStart();

            TextBuffer textBuffer = getTextBuffer();

            final int currentOffset = this.editor.getCaretPosition();
            final int currentLine =
                    this.editor.getLineFromOffset(currentOffset);

            if(matchLastTypedChars("/**", lastInvokedOffset))
                inJavadoc = true;
            else if (!matchLastTypedChars("/*", lastInvokedOffset))
                return;

            // The break must have produced the next line; a different caret move means this Enter
            // did not simply open the comment.
            if (lastInvokedLine + 1 != currentLine)
                return;
            if (lastInvokedOffset - 3 > suspectStarOffset)
                return;

            // scan rest of the current line
            final int currentLineEnd = this.editor.getLineEndOffset(currentLine);
            // check if rest of line is blank
            final int currentTextOffset = firstNonWhitespaceOffset(
                    textBuffer, currentOffset, currentLineEnd);
            if (currentTextOffset != currentLineEnd)
                // don't do anything!
                // leave this responsibility to doAutoAsterisk function
                return;

            // the formatter settings
            final int tabSize = BasicAction.getTabSizeProperty(this.editor);
            final boolean useTabs = BasicAction.getUseTabsProperty(this.editor);

            final int astLine = this.editor.getLineFromOffset(suspectStarOffset);
            final int astLineOffset = suspectStarOffset + 1;
            final int astColumn= Utilities.getColumnFromOffset(
                    textBuffer, astLine, astLineOffset, tabSize);

            final String indent = BasicAction.buildIndent(useTabs, tabSize, astColumn);

            this.editor.beginEdit(commentEndDescriptor);
            try
            {
                final String commentEnd = "\n" + indent + "*/";
                document.insertString(currentOffset, commentEnd, null);
                // keep caret before comment end
                this.editor.setCaretPosition(currentOffset);
            }
            catch (BadLocationException e)
            {
                // ignore
            }
            finally
            {
                this.editor.endEdit(true);
            }
        }
        finally
        {
            if (isAutoGenDocCommentsEnabled() && inJavadoc)
            {
                addJavadocCommentsAtOffset();
            }
	        document.readUnlock();
        }
    }

    /**
     * Takes the IDE Context for the pane, has DocCommenter add comments there, then moves to the
     * start of the comment of the member at that context.
     */
    private void addJavadocCommentsAtOffset()
    {
        final Context context = CodeEditor.getContext(this.editor);

        DocCommenter.addJavadocComments(null, context);

        DocCommenter.gotoCommentStart(DocCommenter.getMemberAt(context), context);
    }

    /**
     * True when the brace-on-same-line property is false; read on every call because
     * propertyChange does not cache it.
     */
    private boolean isOpenBraceAlone()
    {
        return !this.editor.getBooleanProperty(PROPERTY_OPEN_BRACE_SAME_LINE);
    }

    /**
     * After Enter directly following a typed "{" in plain code, re-indents the new line one indent
     * level deeper than the brace's line. When the features are on, it also adds a matching "}" on
     * the line below and moves the "{" to match the brace-placement setting. The indent step
     * happens even when both features are off, using autoIndentBlockDescriptor.
     */
    private void enterKey_doOpenBraceTasks()
    {
        final boolean braceEndEnabled = isAutoBraceEndEnabled();
        final boolean moveBraceEnabled = isMoveOpenBraceEnabled();

        if (getCaretToken() != IN_PLAIN)
            return;

        BasicDocument document = getDocument();

        document.readLock();
        try
        {
            final int lastInvokedOffset = getLastInvokedOffset();
            final int lastInvokedLine = getLastInvokedLine();
            final int lastInvokedToken = getLastInvokedToken();

            final TextBuffer textBuffer = getTextBuffer();
            final LineMap lineMap = textBuffer.getLineMap();

            final int currentOffset = this.editor.getCaretPosition();
            final int currentLine =
                    this.editor.getLineFromOffset(currentOffset);

            // is last typed char open brace?
            if (!matchLastTypedChars("{", lastInvokedOffset))
                return;

            // The "{" must have been typed in plain code, not inside a string or comment.
            if (lastInvokedToken != IN_PLAIN)
                return;

            // are new line and old line adjacent
            if (lastInvokedLine + 1 != currentLine)
                return;

            // is previous char also open brace => if(...) {
            if (lastInvokedOffset == 0
                    || textBuffer.getChar(lastInvokedOffset - 1) != '{')
            {
                return;
            }

            // scan rest of the current line
            final int currentLineEnd = this.editor.getLineEndOffset(currentLine);
            // check if rest of line is blank
            final int currentTextOffset = firstNonWhitespaceOffset(
                    textBuffer, currentOffset, currentLineEnd);
            // When text follows the caret, Enter split an existing line, so no block is set up.
            if (currentTextOffset != currentLineEnd)
                // don't do anything!
                return;

            // the formatter settings
            final int indentSize = BasicAction.getIndentSizeProperty(this.editor);
            final int tabSize = BasicAction.getTabSizeProperty(this.editor);
            final boolean useTabs = BasicAction.getUseTabsProperty(this.editor);

            // get indent of prev line
            final int openBraceOffset = lastInvokedOffset - 1;
            final int openBraceLine = lastInvokedLine;

            final int openBraceLineStart = lineMap.getLineStartOffset(openBraceLine);
            final int openBraceLineEnd = lineMap.getLineEndOffset(openBraceLine);

            final int firstNonBlankOffset = BasicAction.skipLeadingIndent(
                textBuffer, openBraceLineStart, openBraceLineEnd);

            // The brace line holds the "{", so it cannot be blank; -1 here means the line map and
            // text disagree.
            if (firstNonBlankOffset == -1)
                // assertion
                throw new IllegalStateException("unexpected empty line"); // NOI18N

            final int firstNonBlankColumn = Utilities.getColumnFromOffset(
                textBuffer, openBraceLine, firstNonBlankOffset, tabSize);

            // openBraceAlone is true when "{" is the first non-blank character of its line. A move
            // is needed only when the actual placement differs from the setting. Example: "if (x)
            // {" with the own-line setting gives false != true, so the brace is moved.
            final boolean openBraceAlone = firstNonBlankOffset == lastInvokedOffset-1;
            final boolean needMoveBrace = moveBraceEnabled && openBraceAlone != isOpenBraceAlone();

	        // indent one level deeper than the brace line
            final int indentedColumn = firstNonBlankColumn + indentSize;

            final int currentLineStart = lineMap.getLineStartOffset(currentLine);

            EditDescriptor descriptorToUse;

            // Only one undo descriptor names the whole compound edit: brace end takes priority,
            // then brace moving, then plain indenting.
            if(braceEndEnabled)
                descriptorToUse = braceEndDescriptor;
            else if (moveBraceEnabled)
                descriptorToUse = moveOpenBraceDescriptor;
            else
                descriptorToUse = autoIndentBlockDescriptor;

            // do indent magic
            this.editor.beginEdit(descriptorToUse);
            try
            {
                final String indent = BasicAction.buildIndent(useTabs, tabSize, indentedColumn);

                final int oldIndentSize = currentOffset - currentLineStart;
                document.remove(currentLineStart, oldIndentSize);

                document.insertString(currentLineStart, indent, null);

                // The caret now sits at the end of the new indentation, and the closing brace line
                // is inserted there.
                final int newCaretOffset = this.editor.getCaretPosition();

                if (braceEndEnabled)
                {
                    final String commentIndent = BasicAction.buildIndent(useTabs, tabSize, firstNonBlankColumn);
                    // Despite its name, commentIndent is the brace line's own indentation, so the
                    // "}" lines up with the start of that line. Example: a brace line at column 4
                    // gives a line break, four columns of indent and "}".
                    final String commentEnd = "\n" + commentIndent + "}";

                    document.insertString(newCaretOffset, commentEnd, null);

                    this.editor.setCaretPosition(newCaretOffset);

                    // We want to make sure that the line we just added is visible.
                    // For many configurations the next line is already visible, but not
                    // for all.  So do this here rather than up above where we positioned
                    // the cursor.

                    final Rectangle visibleRect = new Rectangle();
                    this.editor.computeVisibleRect(visibleRect);

                    try
                    {
                        // Two past the caret lies on the line just inserted, so its rectangle
                        // shows whether that line is on screen.
                        final int nextLineOffset = newCaretOffset+2;
                        final Rectangle nextLineRect =
                                this.editor.modelToView(nextLineOffset);
                        if (!visibleRect.contains(nextLineRect))
                        {
                            if (visibleRect.y <= nextLineRect.y)
                            {
                                // scroll down past the next line, but not beyond the editor's end
                                int ps = nextLineRect.y - (visibleRect.y + visibleRect.height);
                                ps += nextLineRect.height * 2;
                                visibleRect.y += ps;
                                visibleRect.y = Math.min(visibleRect.y, this.editor.getHeight()-visibleRect.height);
                                this.editor.scrollRectToVisible(visibleRect);
                            }
                        }
                    }
                    catch (BadLocationException e)
                    {
                        // ignore
                    }
                }
                if (needMoveBrace)
                {
                    // move brace to match the brace placement setting
                    if (isOpenBraceAlone())
                    {
                        // put the open brace on its own line
                        final String commentIndent = BasicAction.buildIndent(useTabs, tabSize, firstNonBlankColumn);
                        // Inserting a line break and the brace line's indent just before "{" puts
                        // the brace on its own line at the statement's indent column.
                        // openBraceOffset lies before the earlier insertions, so those insertions
                        // did not shift it.
                        final String insertText = "\n" + commentIndent;
                        // the offset of the open brace character
                        document.insertString(openBraceOffset, insertText, null);
                    }
                    else
                    {
                        // remove the brace line and append
                        // the open brace to the previous line
                        final int prevLine = openBraceLine-1;
                        if (prevLine >= 0)
                        {
                            final int prevLineEnd = lineMap.getLineEndOffset(prevLine);
                            final int prevLineStart = lineMap.getLineStartOffset(prevLine);
                            final int prevFirstNonBlankOffset = BasicAction.skipLeadingIndent(
                                textBuffer, prevLineStart, prevLineEnd);
                            // This return, like the one below, still runs the endEdit and
                            // readUnlock finally blocks.
                            if (prevFirstNonBlankOffset == -1)
                                // leave it
                                return;

                            // can't move when prev line is a string or comment
                            final int prevToken = getTokenForOffset(prevLineEnd-1);
                            if (prevToken != IN_PLAIN)
                                return;

                            // remove line
                            document.remove(openBraceLineStart, openBraceLineEnd-openBraceLineStart);

                            // char before brace delim
                            final char previousSpaceChar = textBuffer.getChar(prevLineEnd-2);

                            // maybe insert space
                            final String insertSpan = previousSpaceChar != ' ' ? " {" : "{";
                            document.insertString(prevLineEnd-1, insertSpan, null);
                        }
                    }
                }
            }
            catch (BadLocationException e)
            {
                // ignore
            }
            finally
            {
                this.editor.endEdit(true);
            }
        }
        finally
        {
            document.readUnlock();
        }
    }

    /**
     * When "}" is typed as the first non-blank character of a line in plain code, re-indents that
     * line so the brace starts at the same column as the first non-blank character of the line
     * holding the matching "{". Example: "    if (x) {" at column 4 and a "}" typed at column 8
     * gives "    }".
     */
    private void charTyped_doAlignCloseBrace(int typedOffset, char typedChar)
    {
        if (!isAlignCloseBraceEnabled())
            return;

        if (typedChar != '}' || getCaretToken() != IN_PLAIN)
            return;

        BasicDocument document = getDocument();
        document.readLock();
        try
        {
            TextBuffer textBuffer = getTextBuffer();
            LineMap lineMap = textBuffer.getLineMap();

            final int currentOffset = this.editor.getCaretPosition();
            final int currentLine =
                    this.editor.getLineFromOffset(currentOffset);

            // The caret must sit just after the typed character; if an earlier step moved it, the
            // handler does nothing.
            if(currentOffset != typedOffset+1)
                // offset is not adjacent to last offset
                return;

            // Confirms that the typed "}" is actually in the buffer at typedOffset before asking
            // for its match.
            if (typedOffset >= textBuffer.getLength()
                    || textBuffer.getChar(typedOffset) != '}')
                return;

            final int currentLineStart = lineMap.getLineStartOffset(currentLine);
            final int currentTextOffset = firstNonWhitespaceOffset(
                    textBuffer, currentLineStart, typedOffset);
            if (currentTextOffset != typedOffset)
                // don't do anything!
                // only a close brace that starts its line is aligned
                return;

            LanguageSupport languageSupport = document.getLanguageSupport();
            BraceProvider braceProvider = languageSupport.getBraceProvider();

            if (braceProvider == null)
                return;

            NumberRange braceLocation = new NumberRange(0, 0);
            NumberRange matchingBraceLocation = new NumberRange(0, 0);

            // The provider fills braceLocation for the typed brace; -1 would mean the "}" just
            // confirmed is not recognized, so the code throws.
            int location = braceProvider.isPartOfBrace(typedOffset, braceLocation);
            if (location == -1)
                // assertion
                throw new IllegalStateException("could not get brace"); // NOI18N

            int braceStatus = braceProvider.findMatchingBrace(
                    location, braceLocation, matchingBraceLocation);

            if (braceStatus == 3)
                // no matching brace
                return;

            final int braceStart = matchingBraceLocation.start;
            // The target indentation comes from the line holding the matching brace, not from the
            // previous line.
            final int braceLine = lineMap.getLineFromOffset(braceStart);

            final int braceLineStart = lineMap.getLineStartOffset(braceLine);
            final int braceLineEnd = lineMap.getLineEndOffset(braceLine);

            final int tabSize = BasicAction.getTabSizeProperty(this.editor);
            final boolean useTabs = BasicAction.getUseTabsProperty(this.editor);

            final int firstNonBlankOffset = BasicAction.skipLeadingIndent(
                textBuffer, braceLineStart, braceLineEnd);

            if (firstNonBlankOffset == -1)
                // assertion
                throw new IllegalStateException("unexpected empty line"); // NOI18N

            // alignment may not start at column zero
            final int firstNonBlankColumn = Utilities.getColumnFromOffset(
                textBuffer, braceLine, firstNonBlankOffset, tabSize);

            final int currentColumn = Utilities.getColumnFromOffset(
                textBuffer, currentLine, typedOffset, tabSize);

            if (firstNonBlankColumn == currentColumn)
                // has alignment so leave it
                return;

            // need to realign brace
            final String indent = BasicAction.
                    buildIndent(useTabs, tabSize, firstNonBlankColumn);

            // do indent magic
            this.editor.beginEdit(alignBraceDescriptor);
            try
            {
                // Only the whitespace before the "}" is replaced; the brace and anything after it
                // stay where they are.
                final int oldIndentSize = typedOffset - currentLineStart;
                document.remove(currentLineStart, oldIndentSize);
                document.insertString(currentLineStart, indent, null);
            }
            catch (BadLocationException e)
            {
                // ignore
            }
            finally
            {
                this.editor.endEdit(true);
            }
        }
        finally
        {
            document.readUnlock();
        }
    }

    /**
     * Before a backspace, records whether the caret sits right after a literal's opening quote
     * with the same quote right after the caret. Example: an empty string token at 20 with the
     * caret at 21 and a quote at 21 sets the flag. The flag is reset first, so a value left from
     * an earlier keystroke cannot trigger a removal.
     */
    private void delete_preAutoRemoveQuoteEnd()
    {
        this.isEmptyQuotes = false;

        if (!isAutoQuoteEndEnabled())
            return;

        // Is the cursor right after the open quote (and
        // not at the end of an escape sequence)?
        // Does the close quote immediately follow the cursor?
        BasicDocument document = getDocument();
        TextBuffer textBuffer = getTextBuffer();

        document.readLock();
        try
        {
            final int caretToken = getCaretToken();
            if (caretToken == IN_CHARS || caretToken == IN_STRING)
            {
                final int tokenStart = getCaretTokenStart();
                final int caretOffset = this.editor.getCaretPosition();

                // caret - 1 must be the token start, so this applies only right after the opening
                // quote and not after an escape inside the literal.
                if(caretOffset-1 != tokenStart)
                    return;

                // At the very end of the text there is no closing character to inspect.
                if (caretOffset < textBuffer.getLength())
                {
                    final char startChar = textBuffer.getChar(tokenStart);
                    final char endChar = textBuffer.getChar(caretOffset);
                    if (startChar == endChar)
                    {
                        // yes, it's empty
                        this.isEmptyQuotes = true;
                    }
                }
            }
        }
        finally
        {
            document.readUnlock();
        }
    }

    /**
     * The backspace has removed the opening quote, so the caret now sits on the closing one, which
     * is removed too. Example: quotes at 20 and 21 with the caret at 21 leave the caret at 20, and
     * the character at 20 is removed.
     */
    private void delete_doAutoRemoveQuoteEnd()
    {
        if (!isAutoQuoteEndEnabled())
            return;

        if (this.isEmptyQuotes)
        {
            this.isEmptyQuotes = false;

            BasicDocument document = getDocument();
            TextBuffer textBuffer = getTextBuffer();

            this.editor.beginEdit(quoteEndDescriptor);
            try
            {
                final int caretOffset = this.editor.getCaretPosition();
                if (caretOffset < textBuffer.getLength())
                    document.remove(caretOffset, 1);
            }
            catch (BadLocationException e)
            {
            }
            finally
            {
                this.editor.endEdit(true);
            }
        }
    }

    /**
     * Typing an opening quote inserts the matching closing quote after the caret, with the caret
     * kept between them. In plain code, typing a quote when the same quote directly follows the
     * caret removes the following one, so typing over a closing quote does not double it. No
     * tracker is consulted for quotes.
     */
    private void charTyped_doAutoQuoteEnd(int typedOffset, char typedChar)
    {
        if (!isAutoQuoteEndEnabled())
            return;

        BasicDocument document = getDocument();
        TextBuffer textBuffer = getTextBuffer();

        document.readLock();
        try
        {
            final int caretToken = getCaretToken();
            if ((typedChar == '\'' && caretToken == IN_CHARS) ||
                    (typedChar == '\"' && caretToken == IN_STRING))
            {
                // only for the quote that opens the literal
                final int tokenStart = getCaretTokenStart();
                // The typed quote must be the literal's first character; a quote typed inside or
                // at the end of a literal is not doubled.
                if (tokenStart != typedOffset)
                    return;

                final int caretOffset = this.editor.getCaretPosition();
                // currently I won't do anything if the cursor is followed by a
                // java identifier part character.  For instance, if I am inserting
                // a regular expression and the cursor is between [ and ].

                boolean abuttingCharIsIdenPart = false;
                // At the end of the text there is no following character, so the closing quote is
                // always inserted.
                if (caretOffset < textBuffer.getLength())
                {
                    final char ch = textBuffer.getChar(caretOffset);
                    if (Character.isJavaIdentifierPart(ch))
                    {
                        abuttingCharIsIdenPart = true;
                    }
                }

                if (!abuttingCharIsIdenPart)
                {
                    this.editor.beginEdit(quoteEndDescriptor);
                    try
                    {
                        document.insertString(
                            caretOffset, Character.toString(typedChar), null);
                        // keep caret before quote end
                        this.editor.setCaretPosition(caretOffset);
                    }
                    catch (BadLocationException e)
                    {
                        // ignore
                    }
                    finally
                    {
                        this.editor.endEdit(true);
                    }
                }
            }
            else if (caretToken == IN_PLAIN &&
                (typedChar == '\'' || typedChar == '\"'))
            {
                // After the typed quote, the caret sits just past it; a duplicate at that offset
                // is removed.
                final int caretOffset = this.editor.getCaretPosition();
                // typed over an existing closing quote: drop the duplicate
                if (caretOffset < textBuffer.getLength()
                    && textBuffer.getChar(caretOffset) == typedChar)
                {
                    this.editor.beginEdit(quoteEndDescriptor);
                    try
                    {
                        document.remove(caretOffset, 1);
                    }
                    catch (BadLocationException e)
                    {
                        // ignore
                    }
                    finally
                    {
                        this.editor.endEdit(true);
                    }
                }
            }
        }
        finally
        {
            document.readUnlock();
        }
    }

    /**
     * Before Enter, notes whether the caret is inside a string literal; the flag is reset first so
     * an earlier value cannot leak into this break.
     */
    private void enterKey_preAutoQuoteExtend()
    {
        this.shouldExtendQuotes = false;

        if (!isAutoQuoteExtendEnabled())
            return;

        BasicDocument document = getDocument();
        TextBuffer textBuffer = getTextBuffer();

        document.readLock();
        try
        {
            final int caretToken = getCaretToken();
            if (caretToken == IN_STRING)
            {
                this.shouldExtendQuotes = true;
            }
        }
        finally
        {
            document.readUnlock();
        }
    }

    /**
     * After Enter inside a string, closes the first part and reopens the second. Example: Enter
     * between "hello " and "world" in a string gives "hello " + at the end of the first line and a
     * quote before world on the next. The later offset, the caret, is written first so the earlier
     * insertion at lastInvokedOffset does not shift it.
     */
    private void enterKey_doAutoQuoteExtend()
    {
        if (!isAutoQuoteExtendEnabled())
            return;

        if (this.shouldExtendQuotes)
        {
            this.shouldExtendQuotes = false;

            BasicDocument document = getDocument();
            TextBuffer textBuffer = getTextBuffer();
            LineMap lineMap = textBuffer.getLineMap();

            this.editor.beginEdit(quoteExtendDescriptor);
            try
            {
                final int caretOffset = this.editor.getCaretPosition();
                final int extensionOffset = this.lastInvokedOffset;

                document.insertString(caretOffset, "\"", null);
                document.insertString(extensionOffset, "\" +", null);
            }
            catch (BadLocationException e)
            {
            }
            finally
            {
                this.editor.endEdit(true);
            }
        }
    }

    /**
     * Before a backspace in plain code, records whether the caret sits between "(" and ")" or
     * between "[" and "]". The flag is reset first, and offset 0 is excluded because no character
     * precedes it.
     */
    private void delete_preAutoRemoveParenEnd()
    {
        this.isEmptyParens = false;

        if (!isAutoParenEndEnabled())
            return;

        // Is the cursor right after the paren or bracket (and
        // not inside a comment, string, or char constant)?
        // Does the close paren or bracket immediately follow the cursor?
        BasicDocument document = getDocument();
        TextBuffer textBuffer = getTextBuffer();

        document.readLock();
        try
        {
            final int caretToken = getCaretToken();
            if (caretToken == IN_PLAIN)
            {
                final int caretOffset = this.editor.getCaretPosition();
                final int precedingOffset = caretOffset-1;

                if (precedingOffset < 0)
                    return;

                // At the end of the text no closing character can follow, so the flag stays false.
                if (caretOffset < textBuffer.getLength())
                {
                    final char startChar = textBuffer.getChar(precedingOffset);
                    final char endChar = textBuffer.getChar(caretOffset);
                    if ((startChar == '(' && endChar == ')')
                        || (startChar == '[' && endChar == ']'))
                    {
                        // yes, it's empty
                        this.isEmptyParens = true;
                    }
                }
            }
        }
        finally
        {
            document.readUnlock();
        }
    }

    /**
     * The backspace has removed the opener, so the caret now sits on the matching closer, which is
     * also removed. Any tracker for it is then discarded, either as stale during the lookup or by
     * removeTracker itself.
     */
    private void delete_doAutoRemoveParenEnd()
    {
        if (!isAutoParenEndEnabled())
            return;

        if (this.isEmptyParens)
        {
            this.isEmptyParens = false;

            BasicDocument document = getDocument();
            TextBuffer textBuffer = getTextBuffer();

            this.editor.beginEdit(quoteEndDescriptor);
            try
            {
                final int caretOffset = this.editor.getCaretPosition();
                if (caretOffset < textBuffer.getLength())
                {
                    final char closeChar = textBuffer.getChar(caretOffset);
                    document.remove(caretOffset, 1);
                    removeTracker(caretOffset, closeChar);
                }
            }
            catch (BadLocationException e)
            {
            }
            finally
            {
                this.editor.endEdit(true);
            }
        }
    }

    /**
     * Typing "(" or "[" in plain code inserts the matching closer after the caret, keeps the caret
     * between them and tracks the inserted closer. Typing ")" or "]" directly before the same
     * character removes the following one when it was tracked. Otherwise it is removed only when
     * some run of closers after the caret has an unmatched member.
     */
    private void charTyped_doAutoParenEnd(int typedOffset, char typedChar)
    {
        if (!isAutoParenEndEnabled())
            return;

        BasicDocument document = getDocument();
        TextBuffer textBuffer = getTextBuffer();
        LineMap lineMap = textBuffer.getLineMap();

        document.readLock();
        try
        {
            final int caretToken = getCaretToken();
            if (caretToken != IN_PLAIN)
            {
                // in string or comment
                return;
            }

            // paren typed ?
            if (typedChar == '(' || typedChar == '[')
            {
                final int caretOffset = this.editor.getCaretPosition();
                if (typedChar == '(')
                {
                    final int currentLine = lineMap.getLineFromOffset(caretOffset);
                    final int lineEndOffset = lineMap.getLineEndOffset(currentLine);
                    // Only the first token after the caret is examined, and only when it starts
                    // before the end of the line. A token on a later line never stops the closer
                    // from being inserted.
                    this.lexer.setTextBuffer(textBuffer);
                    this.lexer.setPosition(caretOffset);
                    final int nextToken = this.lexer.lex(lexerToken);
                    final int nextStart = lexerToken.getStartOffset();
                    if (nextStart < lineEndOffset)
                    {
                        // no auto-close when one of these tokens follows on the same line
                        switch(nextToken)
                        {
                            case 4:
                            case 8:
                            case 10:
                            case 12:
                            case 13:
                            case 14:
                            case 15:
                            case 35:
                            case 37:
                            case 40:
                            case 48:
                            case 53:
                            case 55:
                            case 59:
                                return;
                        }
                    }
                }
                final char closeChar = (typedChar == '(') ? ')' : ']';
                this.editor.beginEdit(parenEndDescriptor);
                try
                {
                    document.insertString(
                        caretOffset, Character.toString(closeChar), null);
                    // keep caret before paren
                    this.editor.setCaretPosition(caretOffset);
                    // The tracker marks this closer as inserted automatically, so typing the same
                    // closer later overtypes it instead of adding a second one.
                    addTracker(caretOffset, closeChar);
                }
                catch (BadLocationException e)
                {
                    // ignore
                }
                finally
                {
                    this.editor.endEdit(true);
                }
            }
            else if ( typedChar == ')' || typedChar == ']')
            {
                final int caretOffset = this.editor.getCaretPosition();
                // Overtyping applies only when the identical closer directly follows the caret.
                if (caretOffset >= textBuffer.getLength()
                    || textBuffer.getChar(caretOffset) != typedChar)
                {
                    return;
                }

                boolean found = hasTracker(caretOffset, typedChar);
                if (found)
                {
                    this.editor.beginEdit(quoteEndDescriptor);
                    try
                    {
                        document.remove(caretOffset, 1);
                    }
                    catch (BadLocationException e)
                    {
                        // ignore
                    }
                    finally
                    {
                        this.editor.endEdit(true);
                    }
                }
                else
                {
                    // no auto-closed end here: overtype the following
                    // close char only if the close chars after the caret
                    // are not all matched

                    LanguageSupport languageSupport = document.getLanguageSupport();
                    BraceProvider braceProvider = languageSupport.getBraceProvider();

                    if (braceProvider == null)
                    {
                        return;
                    }

                    // Lexes forward from the caret through consecutive tokens of the kind in
                    // expectPeriodToken. If any of them has no matching brace, the typed character
                    // is surplus and the following closer is removed. Example: foo() then a caret
                    // and an untracked ")" gives an unmatched last ")", so it is dropped.
                    this.lexer.setTextBuffer(textBuffer);
                    this.lexer.setPosition(caretOffset);

                    // The lexer kind the code pairs with each typed closer; the scan stops at the
                    // first token of any other kind.
                    final int expectPeriodToken = typedChar == ')' ? 72 : 71;

                    boolean ok = true;
                    while(true)
                    {
                        // check each consecutive close char for a match
                        final int lkind = this.lexer.lex(lexerToken);
                        final int lstart = lexerToken.getStartOffset();
                        final int lend = lexerToken.getEndOffset();

                        if (lkind != expectPeriodToken)
                            break;

                        // Fresh ranges for each token, because the provider writes positions into
                        // them.
                        NumberRange braceLocation = new NumberRange(0, 0);
                        NumberRange matchingBraceLocation = new NumberRange(0, 0);

                        final int location = braceProvider.isPartOfBrace(
                                lstart, braceLocation);
                        if (location == -1)
                            // assertion
                            throw new IllegalStateException("could not get brace"); // NOI18N

                        int braceStatus = braceProvider.findMatchingBrace(
                                location, braceLocation, matchingBraceLocation);

                        if(braceStatus == 3)
                        {
                            ok = false;
                            break;
                        }
                    }

                    if (ok)
                        // all following close chars are matched, keep the typed one
                        return;

                    this.editor.beginEdit(quoteEndDescriptor);
                    try
                    {
                        // remove type paren as it is over a pre-typed end paren
                        document.remove(caretOffset, 1);
                    }
                    catch (BadLocationException e)
                    {
                        // ignore
                    }
                    finally
                    {
                        this.editor.endEdit(true);
                    }
                }
            }
        }
        finally
        {
            document.readUnlock();
        }
    }

    /**
     * Places a front mark on the inserted closer's offset and a back mark one past it, so the pair
     * spans exactly that character. The two marks are created with different boolean flags.
     */
    private void addTracker(int caretOffset, char closeChar)
    {
        TextBuffer textBuffer = getTextBuffer();
        final OffsetMark front = textBuffer.addOffsetMark(caretOffset, true);
        OffsetMark back = textBuffer.addOffsetMark(caretOffset + 1, false);
        EndTracker tracker = new EndTracker(closeChar, front, back);
        synchronized(this._trackerList)
        {
            this._trackerList.add(tracker);
        }
    }

    private boolean hasTracker(int caretOffset, char closeChar)
    {
        EndTracker tracker = findTracker(caretOffset, closeChar);
        return tracker != null;
    }

    /**
     * Looks the tracker up, then removes it from the list and frees its marks while holding the
     * list's monitor.
     */
    private void removeTracker(int caretOffset, char closeChar)
    {
        EndTracker tracker = findTracker(caretOffset, closeChar);
        if (tracker != null)
        {
            synchronized (this._trackerList)
            {
                this._trackerList.remove(tracker);
                freeTracker(tracker);
            }
        }
    }

    /**
     * Removes both marks from the buffer and nulls the fields; a null tracker is ignored. Every
     * caller also drops the tracker from the list, because findTracker reads the marks of each
     * listed tracker.
     */
    private void freeTracker(EndTracker tracker)
    {
        TextBuffer textBuffer = getTextBuffer();
        if (tracker != null)
        {
            textBuffer.removeOffsetMark(tracker.front);
            textBuffer.removeOffsetMark(tracker.back);
            tracker.back = null;
            tracker.front = null;
        }
    }

    /**
     * Walks every tracker and discards those whose two marks have come to the same offset, which
     * happens once the tracked character has been deleted. It returns the first live tracker whose
     * front mark is at caretOffset for the same close character. It takes the buffer read lock
     * before the list monitor, in the same order as removeAllTrackers.
     */
    private EndTracker findTracker(int caretOffset, char closeChar)
    {
        TextBuffer textBuffer = getTextBuffer();
        textBuffer.readLock();
        try
        {
            synchronized(this._trackerList)
            {
                Iterator itr = this._trackerList.iterator();
                while (itr.hasNext())
                {
                    EndTracker tracker = (EndTracker) itr.next();
                    final int front = tracker.front.getOffset();
                    final int back = tracker.back.getOffset();
                    if(front == back)
                    {
                        // stale tracker
                        itr.remove();
                        freeTracker(tracker);
                    }
                    else if (front == caretOffset && tracker.closeChar == closeChar)
                        return tracker;
                }
            }
        }
        finally
        {
            textBuffer.readUnlock();
        }
        return null;
    }

    /**
     * Frees the marks of every tracker and empties the list; deinstall calls it while editor is
     * still set, because getTextBuffer needs it.
     */
    private void removeAllTrackers()
    {
        TextBuffer textBuffer = getTextBuffer();
        textBuffer.readLock();
        try
        {
            synchronized(this._trackerList)
            {
                Iterator itr = this._trackerList.iterator();
                while (itr.hasNext())
                {
                    EndTracker tracker = (EndTracker) itr.next();
                    freeTracker(tracker);
                }
                this._trackerList.clear();
            }
        }
        finally
        {
            textBuffer.readUnlock();
        }
    }



    /**
     * One automatically inserted close character and the two marks around it, front at its offset
     * and back just after. The marks move with edits, so front equals back once the character has
     * been deleted, and freeTracker nulls both.
     */
    private static class EndTracker
    {
        private EndTracker(char closeChar, OffsetMark front, OffsetMark back)
        {
            this.front = front;
            this.back = back;
            this.closeChar = closeChar;
        }

        private OffsetMark front;
        private OffsetMark back;
        private char closeChar;
    }
}
