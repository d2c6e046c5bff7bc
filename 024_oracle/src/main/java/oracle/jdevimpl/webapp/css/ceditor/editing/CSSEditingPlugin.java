package oracle.jdevimpl.webapp.css.ceditor.editing;

import java.beans.PropertyChangeEvent;

import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;
import javax.swing.text.BadLocationException;

import oracle.javatools.buffer.LineMap;
import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.editor.ActionHookInvoker;
import oracle.javatools.editor.ActionPostInvoker;
import oracle.javatools.editor.BasicAction;
import oracle.javatools.editor.BasicDocument;
import oracle.javatools.editor.BasicEditorPane;
import oracle.javatools.editor.CharacterTypedListener;
import oracle.javatools.editor.EditDescriptor;
import oracle.javatools.editor.EditorProperties;
import oracle.javatools.editor.Utilities;
import oracle.javatools.editor.language.BraceProvider;
import oracle.javatools.editor.language.LanguageSupport;
import oracle.javatools.editor.language.LexerDocumentRenderer;
import oracle.javatools.editor.language.NumberRange;
import oracle.javatools.editor.plugins.EditorPlugin;
import oracle.javatools.parser.LexerToken;
import oracle.javatools.parser.css.CSSLexer;

/**
 * Editor plugin for CSS. It records the caret state just before an Enter ("insert-break") runs and
 * then adjusts the new line afterwards. It also re-aligns a closing brace as it is typed. Each
 * automatic change is one undoable edit.
 */
public final class CSSEditingPlugin implements EditorPlugin,
                                         CharacterTypedListener, CaretListener,
                                         ActionPostInvoker, ActionHookInvoker {
  // NLS STRINGS
  private static final EditDescriptor asteriskDescriptor;

  private static final EditDescriptor commentEndDescriptor;

  private static final EditDescriptor moveOpenBraceDescriptor;

  private static final EditDescriptor braceEndDescriptor;

  private static final EditDescriptor alignBraceDescriptor;

  static {
    String EDIT_STRING = "UNDO_AUTO_ASTERISK";
    asteriskDescriptor = new EditDescriptor(EDIT_STRING);
    EDIT_STRING = "UNDO_AUTO_COMMENT_END";
    commentEndDescriptor = new EditDescriptor(EDIT_STRING);
    EDIT_STRING = "UNDO_MOVE_OPEN_BRACE";
    moveOpenBraceDescriptor = new EditDescriptor(EDIT_STRING);
    EDIT_STRING = "UNDO_AUTO_BRACE_END";
    braceEndDescriptor = new EditDescriptor(EDIT_STRING);
    EDIT_STRING = "UNDO_ALIGN_CLOSE_BRACE";
    alignBraceDescriptor = new EditDescriptor(EDIT_STRING);
  }
  // ----------------------------------------------------------------------
  // PROPERTY NAMES
  // ----------------------------------------------------------------------
  protected static final String PROPERTY_AUTO_ASTERISK = "css-auto-asterisk";

  protected static final String PROPERTY_AUTO_COMMENT_END = "css-auto-comment-end";

  protected static final String PROPERTY_AUTO_BRACE_END = "css-auto-brace-end";

  protected static final String PROPERTY_OPEN_BRACE_SAME_LINE = "css-open-brace-same-line";

  protected static final String PROPERTY_MOVE_OPEN_BRACE = "css-move-open-brace";

  protected static final String PROPERTY_ALIGN_CLOSE_BRACE = "css-align-close-brace";
  // ----------------------------------------------------------------------
  // FIELDS
  // ----------------------------------------------------------------------
  private boolean autoAsteriskEnabled = false;

  private boolean autoCommentEndEnabled = false;

  private boolean moveOpenBraceEnabled = false;

  private boolean autoBraceEndEnabled = false;

  private boolean alignCloseBraceEnabled = false;

  private int lastInvokedOffset;

  private int lastInvokedLine;

  private int lastInvokedToken;
  // ----------------------------------------------------------------------
  // ASSOCIATED OBJECTS
  // ----------------------------------------------------------------------
  private BasicEditorPane editor; // underlying text component

  // ----------------------------------------------------------------------
  // LOCAL CONSTANTS
  // ----------------------------------------------------------------------
  private static final int IN_PLAIN = 0;

  private static final int IN_ML_COMMENT_BODY = 1;

  private static final int IN_ML_COMMENT_HEADER = 2;

  private static final int IN_SL_COMMENT = 3;

  private static final int IN_STRING = 4;

  private static final int IN_CHARS = 5;
  // ----------------------------------------------------------------------
  // STATUS VARIABLES
  // ----------------------------------------------------------------------
  private int caretToken;

  private int caretTokenStart;
  // ----------------------------------------------------------------------
  // LEXER OBJECTS
  // ----------------------------------------------------------------------
  private CSSLexer lexer;

  private LexerToken lexerToken;
  // ----------------------------------------------------------------------
  // TYPED CHARACTERS HISTORY
  // ----------------------------------------------------------------------
  private static final int LAST_TYPED_CHARS_SIZE = 4;

  private char[] lastTypedChars;

  private int numLastChars;
  // ----------------------------------------------------------------------
  // LIFECYCLE
  // ----------------------------------------------------------------------

  /**
   * Creates a CSSEditingPlugin object.
   */
  public CSSEditingPlugin() {
    initFields();
  }
  // ----------------------------------------------------------------------
  // EDITORPLUGIN INTERFACE
  // ----------------------------------------------------------------------
  @Override
  /**
   * Installs editor plugin.
   *
   * @param bEdit the editor pane
   */
  public void install(BasicEditorPane bEdit) {
    // Order matters here. The editor and the lexer must both exist before updatePropertyStatus
    // runs, because it reads the caret position and lexes the buffer at it.
    this.editor = bEdit;
    bEdit.addActionHookInvoker(this);
    bEdit.addActionPostInvoker(this);
    bEdit.addCaretListener(this);
    bEdit.addCharacterTypedListener(this);
    lexer = new CSSLexer();
    lexerToken = lexer.createLexerToken();
    numLastChars = 0;
    updatePropertyStatus();
  }

  @Override
  /**
   * Deinstalls editor plugin.
   *
   * @param bEdit the editor pane
   */
  public void deinstall(BasicEditorPane bEdit) {
    // Removes the same four listeners that install added.
    bEdit.removeActionHookInvoker(this);
    bEdit.removeActionPostInvoker(this);
    bEdit.removeCaretListener(this);
    bEdit.removeCharacterTypedListener(this);
    bEdit = null;
    lexer = null;
    lexerToken = null;
  }

  @Override
  /**
   * Called to notify that a property has changed.
   *
   */
  public void propertyChange(PropertyChangeEvent event) {
    String propertyName = event.getPropertyName();
    EditorProperties.getProperties();
    if (propertyName.equals(PROPERTY_AUTO_ASTERISK) ||
        propertyName.equals(PROPERTY_AUTO_COMMENT_END) ||
        propertyName.equals(PROPERTY_MOVE_OPEN_BRACE) ||
        propertyName.equals(PROPERTY_AUTO_BRACE_END) ||
        propertyName.equals(PROPERTY_ALIGN_CLOSE_BRACE))
      updatePropertyStatus();
  }

  /**
   * The stored properties are not read. Asterisk, comment-end and brace-move are forced off, and
   * brace-end and alignment are forced on. The token status is refreshed because
   * shouldUpdateTokenStatus depends on these flags.
   */
  private void updatePropertyStatus() {
    autoAsteriskEnabled = false;
    autoCommentEndEnabled = false;
    moveOpenBraceEnabled = false;
    // closing brace insertion and alignment are always enabled
    autoBraceEndEnabled = true;
    alignCloseBraceEnabled = true;
    updateTokenStatus();
  }

  private boolean isAutoAsteriskEnabled() {
    return autoAsteriskEnabled;
  }

  private boolean isAutoCommentEndEnabled() {
    return autoCommentEndEnabled;
  }

  private boolean isMoveOpenBraceEnabled() {
    return moveOpenBraceEnabled;
  }

  private boolean isAutoBraceEndEnabled() {
    return autoBraceEndEnabled;
  }

  private boolean isAlignCloseBraceEnabled() {
    return alignCloseBraceEnabled;
  }

  /**
   * Alignment is left out because it works from the typed offset, not from the offset recorded
   * before Enter.
   */
  private boolean shouldRecordInvokedOffset() {
    return isAutoAsteriskEnabled() || isAutoCommentEndEnabled() ||
           isMoveOpenBraceEnabled() || isAutoBraceEndEnabled();
  }

  private boolean shouldUpdateTokenStatus() {
    return isAutoAsteriskEnabled() || isAutoCommentEndEnabled() ||
           isMoveOpenBraceEnabled() || isAutoBraceEndEnabled() ||
           isAlignCloseBraceEnabled();
  }

  private boolean shouldUpdateLastTypedChars() {
    return isAutoCommentEndEnabled() || isMoveOpenBraceEnabled() ||
           isAutoBraceEndEnabled();
  }

  @Override
  /**
   * Called when action is about to be invoked.
   */
  public boolean invokeAction(String actionKey) {
    // Recording happens here, before the newline is inserted, so the offset, line and token
    // describe where Enter was pressed. False is returned for every key.
    if (actionKey.equals("insert-break"))
      recordInvokedOffset();
    return false;
  }

  private void recordInvokedOffset() {
    if (!shouldRecordInvokedOffset())
      return;
    // The Enter handlers later require the caret to be on exactly lastInvokedLine + 1.
    lastInvokedOffset = editor.getCaretPosition();
    lastInvokedLine = editor.getLineFromOffset(lastInvokedOffset);
    lastInvokedToken = getCaretToken();
  }

  private int getLastInvokedOffset() {
    return lastInvokedOffset;
  }

  private int getLastInvokedLine() {
    return lastInvokedLine;
  }

  private int getLastInvokedToken() {
    return lastInvokedToken;
  }

  @Override
  /**
   * Called when action has been invoked.
   */
  public void invokedAction(String actionKey) {
    // This runs after the newline is in the buffer, and each handler re-reads the caret, so edits
    // made by an earlier handler are seen by the later ones. The history is cleared only after
    // these handlers, so they still see the characters typed before the Enter.
    if (actionKey.equals("insert-break")) {
      enterKey_doAutoAsterisk();
      enterKey_doAutoEndComment();
      enterKey_doOpenBraceTasks();
    }
    // any action clears the typed chars history
    clearLastTypedChars();
  }
  // ----------------------------------------------------------------------
  // CARETLISTENER INTERFACE
  // ----------------------------------------------------------------------
  @Override
  /**
   * Called when the caret position is updated within the caret model.
   *
   * @param e the caret event
   */
  public void caretUpdate(CaretEvent e) {
    // keep token info up-to-date
    updateTokenStatus();
  }
  // ----------------------------------------------------------------------
  // CHARACTERTYPEDLISTENER INTERFACE
  // ----------------------------------------------------------------------
  @Override
  /**
   * Invoked when a character has been typed to the text component.
   *
   * @param editorPane the editor
   * @param offset the offset at which the character was typed
   * @param ch the character that was typed
   */
  public void characterTyped(BasicEditorPane editorPane, int offset, char ch) {
    // maintain a history of last few typed chars.
    updateLastTypedChars(ch);
    charTyped_doAlignCloseBrace(offset, ch);
  }
  // ----------------------------------------------------------------------
  // PRIVATE IMPLEMENTATION FUNCTIONS
  // ----------------------------------------------------------------------
  void initFields() {
    // general stuff
    editor = null;
    // tokenizing stuff
    caretToken = IN_PLAIN;
    lexer = null;
    lexerToken = null;
    lastTypedChars = new char[LAST_TYPED_CHARS_SIZE];
    numLastChars = 0;
  }

  private TextBuffer getTextBuffer() {
    BasicDocument document = getDocument();
    return document.getTextBuffer();
  }

  private BasicDocument getDocument() {
    BasicDocument document = (BasicDocument)editor.getDocument();
    return document;
  }

  private void updateTokenStatus() {
    if (!shouldUpdateTokenStatus())
      return;
    int caretOffset = editor.getCaretPosition();
    caretToken = getTokenForOffset(caretOffset);
  }

  /**
   * Lexing starts from the closest offset in the renderer's cache rather than from the buffer
   * start. It stops at the first token that starts at, contains, ends at, or lies after the
   * offset. For tokens [0,5) and [5,9): offset 7 stops on the second token and leaves
   * caretTokenStart at 5; offset 5 stops on the first token, because it ends there, and leaves
   * caretTokenStart at 0. The state returned is that of a comment or string holding the offset (at
   * its end, only one left open); elsewhere it is plain.
   */
  private int getTokenForOffset(int offset) {
    int currentToken = IN_PLAIN;
    //
    BasicDocument document = getDocument();
    TextBuffer textBuffer = getTextBuffer();
    // The read lock keeps the buffer from changing while the lexer walks it.
    textBuffer.readLock();
    try {
      LexerDocumentRenderer renderer =
        (LexerDocumentRenderer)document.getDocumentRenderer();
      LexerDocumentRenderer.LexerOffsetsCache cache =
        renderer.getOffsetsCache();
      int searchOffset = cache.findClosestOffset(lexer, lexerToken, offset);
      //
      lexer.setTextBuffer(textBuffer);
      lexer.setPosition(searchOffset);
      // lex through the tokens until we reach the one at the given offset
      int currentOffset = searchOffset;
      int bufferEnd = textBuffer.getLength();
      while (currentOffset < bufferEnd) {
        int token = lexer.lex(lexerToken);
        // A lex result of 0 marks the end of input.
        if (token == 0)
          break; // end of input, not found

        final int tokenStart = lexerToken.getStartOffset();
        final int tokenEnd = lexerToken.getEndOffset();
        // This is a side effect: every call overwrites caretTokenStart, including the call at 764
        // for an offset that is not the caret.
        caretTokenStart = tokenStart;
        if (tokenStart == offset ||
            (tokenStart < offset && offset < tokenEnd)) {
          // inside a comment (2) or string (3); at a token's start the offset is still plain
          if (tokenStart < offset && token == 2)
            currentToken = offset < tokenStart + 2 ? IN_ML_COMMENT_HEADER : IN_ML_COMMENT_BODY;
          else if (tokenStart < offset && token == 3)
            currentToken = textBuffer.getChar(tokenStart) == '\'' ? IN_CHARS : IN_STRING;
          break;
        }
        else if (tokenEnd == offset) {
          // at its end only a comment or string left open still holds the offset
          if (token == 2 && !(tokenEnd - tokenStart >= 4 &&
                              textBuffer.getChar(tokenEnd - 2) == '*' &&
                              textBuffer.getChar(tokenEnd - 1) == '/'))
            currentToken = IN_ML_COMMENT_BODY;
          else if (token == 3 && textBuffer.getChar(tokenStart) == '\'' &&
                   !isCharLiteralTerminated(textBuffer, tokenStart, tokenEnd))
            currentToken = IN_CHARS;
          else if (token == 3 && textBuffer.getChar(tokenStart) == '"' &&
                   !isStringLiteralTerminated(textBuffer, tokenStart, tokenEnd))
            currentToken = IN_STRING;
          break;
        }
        else if (offset < tokenStart)
          break;
      }
    } finally {
      textBuffer.readUnlock();
    }
    return currentToken;
  }

  /**
   * A literal counts as terminated when exactly two unescaped quotes appear in the range. A
   * backslash skips the next character, so an escaped quote is not counted. 'a' gives 0 and true;
   * 'a gives 1 and false; four quotes drive pending to -2 and give false.
   */
  private boolean isCharLiteralTerminated(TextBuffer textBuffer,
                                          int startOffset, int endOffset) {
    int pending = 2;
    for (int i = startOffset; i < endOffset; i++) {
      char c = textBuffer.getChar(i);
      switch (c) {
      case '\'':
        pending--;
        break;
      case '\\':
        ++i; // skip the escaped character
        break;
      }
    }
    return pending == 0;
  }

  private boolean isStringLiteralTerminated(TextBuffer textBuffer,
                                            int startOffset, int endOffset) {
    int pending = 2;
    for (int i = startOffset; i < endOffset; i++) {
      char c = textBuffer.getChar(i);
      switch (c) {
      case '\"':
        pending--;
        break;
      case '\\':
        ++i; // skip the escaped character
        break;
      }
    }
    return pending == 0;
  }

  private int getCaretToken() {
    return caretToken;
  }

  private int getCaretTokenStart() {
    return caretTokenStart;
  }
  // ----------------------------------------------------------------------
  // AUTOASTERISK FUNCTIONALITY
  // ----------------------------------------------------------------------
  private void enterKey_doAutoAsterisk() {
    if (!isAutoAsteriskEnabled())
      return;
    //
    if (getCaretToken() == IN_ML_COMMENT_BODY) {
      BasicDocument document = getDocument();
      document.readLock();
      try {
        int invokedOffset = getLastInvokedOffset();
        int invokedLine, commentStart;
        invokedLine = getLastInvokedLine();
        commentStart = getCaretTokenStart();
        //
        TextBuffer textBuffer = getTextBuffer();
        LineMap lineMap = textBuffer.getLineMap();
        // now, get the new caret position and determine where it's at
        int currentOffset = editor.getCaretPosition();
        int currentLine = editor.getLineFromOffset(currentOffset);
        if (invokedLine + 1 == currentLine) {
          // by definition, if the two lines aren't adjacent, some sort of
          // deletion occurred and we shouldn't generate a '*'.
          // make sure the caret is sitting alone on the line
          int currentStart = editor.getLineStartOffset(currentLine);
          int whitespaceEnd = firstNonWhitespaceOffset(textBuffer, currentStart,
                                                       currentOffset);
          // make sure text up to the caret is only whitespace
          if (whitespaceEnd == currentOffset) {
            int asteriskStartColumn, asteriskCount, minSpacesFollowing;
            //
            int tabSize = BasicAction.getTabSizeProperty(editor);
            boolean useTabs = BasicAction.getUseTabsProperty(editor);
            //
            int commentStartLine = editor.getLineFromOffset(commentStart);
            //
            asteriskStartColumn = asteriskCount = minSpacesFollowing = 0;
            if (commentStartLine == invokedLine) {
              // opening line: put a single '*' under the '*' of the comment
              // start
              int asteriskOffset = commentStart + 1;
              asteriskStartColumn =
                Utilities.getColumnFromOffset(textBuffer, commentStartLine,
                                              asteriskOffset, tabSize);
              asteriskCount = 1;
              minSpacesFollowing = 1;
            } else {
              // body line: copy the asterisks and following spaces of the
              // line the break was invoked on
              int invokedStart = lineMap.getLineStartOffset(invokedLine);
              int invokedEnd = lineMap.getLineEndOffset(invokedLine);
              int asteriskOffset =
                BasicAction.skipLeadingIndent(textBuffer, invokedStart,
                                              invokedEnd);
              // A result of -1 means the invoked line holds only whitespace. asteriskCount then
              // stays 0 and nothing is inserted.
              if (asteriskOffset != -1) {
                asteriskStartColumn =
                  Utilities.getColumnFromOffset(textBuffer, invokedLine,
                                                asteriskOffset, tabSize);
                asteriskCount =
                  countAsterisks(textBuffer, asteriskOffset, invokedEnd);
                int whitespaceStart = asteriskOffset + asteriskCount;
                whitespaceEnd =
                  firstNonWhitespaceOffset(textBuffer, whitespaceStart,
                                           invokedEnd);
                minSpacesFollowing = 1;
                if (whitespaceEnd > whitespaceStart) {
                  int nonWhitespaceColumn =
                    Utilities.getColumnFromOffset(textBuffer, invokedLine,
                                                  whitespaceEnd, tabSize);
                  // This is the column gap between the last asterisk and the text. Asterisks at
                  // column 4, two of them, text at column 9: 9 - (4 + 2) = 3 spaces. If only
                  // whitespace follows the asterisks, the gap is measured to the line end.
                  minSpacesFollowing =
                    nonWhitespaceColumn - (asteriskStartColumn + asteriskCount);
                }
              }
            }
            // A previous line with no leading '*' leaves the count at 0, so the new line is left
            // alone.
            if (asteriskCount > 0) {
              // found the asterisk, set up string to insert
              String leadingIndent =
                buildAsterisks(useTabs, tabSize, asteriskStartColumn,
                               asteriskCount, minSpacesFollowing);
              // Only whitespace precedes the caret (checked at 448), so this whole prefix is
              // replaced.
              int currentIndentSize = currentOffset - currentStart;
              // The remove and the insert form one undo step. endEdit sits in finally so the group
              // closes even when BadLocationException is swallowed.
              editor.beginEdit(asteriskDescriptor);
              try {
                // remove whitespace on new comment row
                document.remove(currentStart, currentIndentSize);
                // add leading '*' sequence
                document.insertString(currentStart, leadingIndent, null);
              } catch (BadLocationException e) {
                // do nothing
              } finally {
                editor.endEdit();
              }
            }
          }
        }
      } finally {
        document.readUnlock();
      }
    }
  }

  private String buildAsterisks(boolean useTabs, int tabSize,
                                int asteriskStartColumn, int asteriskCount,
                                int minSpacesFollowing) {
    // The result is the indent to asteriskStartColumn, then asteriskCount '*', then
    // minSpacesFollowing spaces. For example, column 4 with 1 and 1 gives the indent to column 4,
    // then "* ".
    String leadingIndent =
      BasicAction.buildIndent(useTabs, tabSize, asteriskStartColumn);
    while (asteriskCount-- > 0)
      leadingIndent = leadingIndent + "*";
    while (minSpacesFollowing-- > 0)
      leadingIndent = leadingIndent + " ";
    return leadingIndent;
  }

  /**
   * Returns the length of the run of '*' from startOffset, or the whole range if every character
   * is '*'.
   */
  private int countAsterisks(TextBuffer textBuffer, int startOffset,
                             int endOffset) {
    for (int i = startOffset; i < endOffset; i++) {
      char c = textBuffer.getChar(i);
      if (c != '*')
        return (i - startOffset);
    }
    return endOffset - startOffset;
  }

  /**
   * Returns endOffset for an empty range or one that holds only whitespace.
   */
  private int firstNonWhitespaceOffset(TextBuffer textBuffer, int startOffset,
                                       int endOffset) {
    for (int i = startOffset; i < endOffset; i++) {
      char c = textBuffer.getChar(i);
      if (!Character.isWhitespace(c))
        return i;
    }
    return endOffset;
  }
  // ----------------------------------------------------------------------
  // TYPED CHARS HISTORY
  // ----------------------------------------------------------------------
  private void clearLastTypedChars() {
    numLastChars = 0;
  }

  private void updateLastTypedChars(char c) {
    if (!shouldUpdateLastTypedChars())
      ;
    // Sliding window: when full, the oldest character is dropped by shifting left. For example
    // "abcd" plus 'e' becomes "bcde".
    if (numLastChars == LAST_TYPED_CHARS_SIZE) {
      --numLastChars;
      System.arraycopy(lastTypedChars, 1, lastTypedChars, 0, numLastChars);
    }
    lastTypedChars[numLastChars++] = c;
  }

  private boolean matchLastTypedChars(String matchString) {
    if (numLastChars < matchString.length())
      return false;
    int numToMatch = matchString.length();
    // compare against the most recent chars, earliest first
    int checkPos = numLastChars - numToMatch;
    for (int i = 0; i < numToMatch; i++, checkPos++)
      if (lastTypedChars[checkPos] != matchString.charAt(i))
        return false;
    return true;
  }
  // ----------------------------------------------------------------------
  // AUTOENDCOMMENT FUNCTIONALITY
  // ----------------------------------------------------------------------
  private void enterKey_doAutoEndComment() {
    if (!isAutoCommentEndEnabled())
      return;
    //
    if (getCaretToken() == IN_ML_COMMENT_BODY) {
      BasicDocument document = getDocument();
      document.readLock();
      try {
        int invokedOffset = getLastInvokedOffset();
        int invokedLine, commentStart;
        invokedLine = getLastInvokedLine();
        commentStart = getCaretTokenStart();
        //
        TextBuffer textBuffer = getTextBuffer();
        LineMap lineMap = textBuffer.getLineMap();
        // now, get the new caret position and determine where it's at
        int currentOffset = editor.getCaretPosition();
        int currentLine = editor.getLineFromOffset(currentOffset);
        // one THING we don't want to do is muck up the caret state when
        // the caret hasn't moved.  we therefore check to see that the caret
        // has indeed moved to the adjacent row.
        // we want to see one of two sequences of last typed chars:
        if (matchLastTypedChars("/**") ||
            matchLastTypedChars("/*")) {
          if (invokedLine + 1 == currentLine) {
            // by definition, if the two lines aren't adjacent, some sort of
            // deletion occurred and we shouldn't generate a '*/'.
            if (invokedOffset - 3 <= commentStart) {
              int currentLineEnd = editor.getLineEndOffset(currentLine);
              // make sure there isn't anything after the caret before the
              // end of line.
              int whitespaceEnd =
                firstNonWhitespaceOffset(textBuffer, currentOffset,
                                         currentLineEnd);
              if (whitespaceEnd == currentLineEnd) {
                int tabSize = BasicAction.getTabSizeProperty(editor);
                boolean useTabs = BasicAction.getUseTabsProperty(editor);
                int commentLine = editor.getLineFromOffset(commentStart);
                int asteriskStartOffset = commentStart + 1;
                int asteriskStartColumn =
                  Utilities.getColumnFromOffset(textBuffer, commentLine,
                                                asteriskStartOffset, tabSize);
                String leadingIndent =
                  BasicAction.buildIndent(useTabs, tabSize,
                                          asteriskStartColumn);
                // insert the '*/' on a new row after the caret as an
                // undoable edit
                editor.beginEdit(commentEndDescriptor);
                try {
                  String commentEnd = "\n" + leadingIndent + "*/";
                  document.insertString(currentOffset, commentEnd, null);
                  // keep the caret before the inserted '*/'
                  editor.setCaretPosition(currentOffset);
                } catch (BadLocationException e) {
                  // do nothing
                } finally {
                  editor.endEdit();
                }
              }
            }
          }
        }
      } finally {
        document.readUnlock();
      }
    }
  }
  // ----------------------------------------------------------------------
  // MOVEOPENBRACE/AUTOBRACEEND FUNCTIONALITY
  // ----------------------------------------------------------------------
  private boolean isOpenBraceAlone() {
    // Returns false in every case. So at 715 a move is needed only when the brace is alone on its
    // line, and 743 always takes the branch that joins the brace to the previous line.
    return false;
  }

  private void enterKey_doOpenBraceTasks() {
    boolean braceEndEnabled = isAutoBraceEndEnabled();
    boolean moveBraceEnabled = isMoveOpenBraceEnabled();
    if (!braceEndEnabled && !moveBraceEnabled)
      return;
    //
    if (getCaretToken() == IN_PLAIN) {
      BasicDocument document = getDocument();
      document.readLock();
      try {
        int invokedOffset = getLastInvokedOffset();
        int invokedLine = getLastInvokedLine();
        int invokedToken = getLastInvokedToken();
        //
        TextBuffer textBuffer = getTextBuffer();
        LineMap lineMap = textBuffer.getLineMap();
        // now, get the new caret position and determine where it's at
        int currentOffset = editor.getCaretPosition();
        int currentLine = editor.getLineFromOffset(currentOffset);
        // one THING we don't want to do is muck up the caret state when
        // the caret hasn't moved or when manual edits not at the caret
        // are done while the <enter> action is active.
        if (matchLastTypedChars("{")) {
          // Both conditions are required: the token at the invoked offset was plain, and the caret
          // moved exactly one line down. The character just before the invoked offset must then be
          // '{', or nothing happens. invokedOffset 0 is excluded so getChar is never called at -1.
          if (invokedToken == IN_PLAIN &&
              invokedLine + 1 == currentLine) {
            // by definition, if the two lines aren't adjacent, some sort of
            // deletion occurred and we shouldn't generate anything.
            // invokedOffset is just after the typed brace
            if (invokedOffset != 0 &&
                textBuffer.getChar(invokedOffset - 1) == '{')
              ;
            else
              return;
            int currentLineEnd = editor.getLineEndOffset(currentLine);
            // make sure there isn't anything after the caret before the
            // end of line.
            int whitespaceEnd =
              firstNonWhitespaceOffset(textBuffer, currentOffset,
                                       currentLineEnd);
            if (whitespaceEnd == currentLineEnd) {
              int indentSize = BasicAction.getIndentSizeProperty(editor);
              int tabSize = BasicAction.getTabSizeProperty(editor);
              boolean useTabs = BasicAction.getUseTabsProperty(editor);
              int openBraceOffset = invokedOffset - 1;
              // the line holding the opening brace
              int openBraceLine = invokedLine;
              int openBraceStart = lineMap.getLineStartOffset(openBraceLine);
              int openBraceEnd = lineMap.getLineEndOffset(openBraceLine);
              // find the first non-whitespace character so we can derive
              // the indentation of following lines in the block
              int firstOffset =
                BasicAction.skipLeadingIndent(textBuffer, openBraceStart,
                                              openBraceEnd);
              // The '{' checked above lies on this line, so a whitespace-only result is not
              // expected here.
              if (firstOffset == -1)
                throw new IllegalStateException("unexpected empty line");
              int firstColumn =
                Utilities.getColumnFromOffset(textBuffer, openBraceLine,
                                              firstOffset, tabSize);
              // The brace is alone when it is the first non-whitespace character on its line.
              boolean openBraceAlone = firstOffset == invokedOffset - 1;
              boolean needMoveBrace =
                moveBraceEnabled && openBraceAlone != isOpenBraceAlone();
              // With the opening line at column 4 and indent size 2, the new line is indented to 6
              // and the closing brace goes to column 4.
              int indentedColumn = firstColumn + indentSize;
              int currentLineStart = lineMap.getLineStartOffset(currentLine);
              //
              EditDescriptor descriptorToUse =
                braceEndEnabled ? braceEndDescriptor : moveOpenBraceDescriptor;
              // Everything below is one undo step. The brace-end descriptor names it whenever
              // brace-end is on.
              editor.beginEdit(descriptorToUse);
              try {
                // the new line gets the indented position and the closing
                // brace gets the column of the opening line
                String indentedIndent =
                  BasicAction.buildIndent(useTabs, tabSize, indentedColumn);
                // Whatever indentation Enter produced before the caret is replaced with the
                // computed one.
                int oldIndentSize = currentOffset - currentLineStart;
                document.remove(currentLineStart, oldIndentSize);
                document.insertString(currentLineStart, indentedIndent, null);
                //
                int newCaretOffset = editor.getCaretPosition();
                String braceIndent =
                  BasicAction.buildIndent(useTabs, tabSize, firstColumn);
                String braceEnd = "\n" + braceIndent + "}";
                // the order in which things happen matters if both
                // braceEndEnabled and needMoveBrace are both on
                if (braceEndEnabled) {
                  // The '}' is inserted after the caret, and then the caret is put back, so it
                  // stays on the indented line between the braces. These edits lie after the brace
                  // line, so the offsets taken at 702-703 and 754-755 still hold for the move that
                  // follows.
                  document.insertString(newCaretOffset, braceEnd, null);
                  editor.setCaretPosition(newCaretOffset);
                }
                if (needMoveBrace) {
                  if (isOpenBraceAlone()) {
                    // put the opening brace on its own line
                    String openBraceIndent = "\n" + braceIndent;
                    document.insertString(invokedOffset - 1, openBraceIndent,
                                          null);
                  } else {
                    // the opening brace is alone on its line: remove that
                    // line and append the brace to the end of the previous
                    // line
                    int previousLine = openBraceLine - 1;
                    if (previousLine >= 0) {
                      int previousEnd = lineMap.getLineEndOffset(previousLine);
                      int previousStart =
                              lineMap.getLineStartOffset(previousLine);
                      int realStart =
                        BasicAction.skipLeadingIndent(textBuffer,
                                                      previousStart,
                                                      previousEnd);
                      if (realStart != -1) {
                        // only move it if the previous line ends in the
                        // plain state
                        if (getTokenForOffset(previousEnd - 1) == IN_PLAIN) {
                          // The whole opening-brace line is removed. Because it lies after the
                          // previous line, previousEnd stays valid for the insert below.
                          document.remove(openBraceStart,
                                          openBraceEnd - openBraceStart);
                          char charBeforeBrace =
                            textBuffer.getChar(previousEnd - 2);
                          String braceToAdd =
                            charBeforeBrace != ' ' ? " {" : "{";
                          // previousEnd - 1 is taken as the newline that ends the previous line,
                          // so the brace goes just before it. previousEnd - 2 is that line's last
                          // character. For "body\n" at 0..4, previousEnd is 5 and 'y' is not a
                          // space, so " {" is inserted at 4, giving "body {\n".
                          document.insertString(previousEnd - 1, braceToAdd,
                                                null);
                        }
                      }
                    }
                  }
                }
              } catch (BadLocationException e) {
                // do nothing
              } finally {
                editor.endEdit();
              }
            }
          }
        }
      } finally {
        document.readUnlock();
      }
    }
  }
  // ----------------------------------------------------------------------
  // ALIGNCLOSINGBRACE FUNCTIONALITY
  // ----------------------------------------------------------------------
  private void charTyped_doAlignCloseBrace(int typedOffset, char typedChar) {
    if (!isAlignCloseBraceEnabled())
      return;
    //
    if (typedChar == '}' && getCaretToken() == IN_PLAIN) {
      BasicDocument document = getDocument();
      document.readLock();
      try {
        TextBuffer textBuffer = getTextBuffer();
        LineMap lineMap = textBuffer.getLineMap();
        // now, get the new caret position and determine where it's at
        int currentOffset = editor.getCaretPosition();
        int currentLine = editor.getLineFromOffset(currentOffset);
        // This confirms the typed '}' sits at typedOffset with the caret right after it before
        // anything is re-indented.
        if (currentOffset == typedOffset + 1 &&
            typedOffset < textBuffer.getLength() &&
            textBuffer.getChar(typedOffset) == '}') {
          // the closing brace was just typed before the caret
          int currentLineStart = lineMap.getLineStartOffset(currentLine);
          int whitespaceEnd =
            firstNonWhitespaceOffset(textBuffer, currentLineStart, typedOffset);
          // Re-aligning happens only when nothing but whitespace precedes the brace on its line.
          if (whitespaceEnd == typedOffset) {
            // there is nothing but whitespace ahead of the brace on the line.
            // we want to match this brace and try and align that line with
            // the line on which the opening brace appears
            LanguageSupport languageSupport = document.getLanguageSupport();
            BraceProvider braceProvider = languageSupport.getBraceProvider();
            if (braceProvider != null) {
              NumberRange braceLocation = new NumberRange(0, 0);
              NumberRange matchingLocation = new NumberRange(0, 0);
              // braceLocation is filled in here. -1 would mean no brace at an offset just checked
              // to hold '}'.
              int braceType =
                braceProvider.isPartOfBrace(typedOffset, braceLocation);
              if (braceType == -1)
                throw new IllegalStateException("could not get brace");
              int matchResult =
                braceProvider.findMatchingBrace(braceType, braceLocation,
                                                matchingLocation);
              // A match result of 3 skips the alignment.
              if (matchResult != 3) {
                int matchingOffset = matchingLocation.start;
                int matchingLine = lineMap.getLineFromOffset(matchingOffset);
                int matchingLineStart =
                  lineMap.getLineStartOffset(matchingLine);
                int matchingLineEnd = lineMap.getLineEndOffset(matchingLine);
                int tabSize = BasicAction.getTabSizeProperty(editor);
                boolean useTabs = BasicAction.getUseTabsProperty(editor);
                int firstOffset =
                  BasicAction.skipLeadingIndent(textBuffer, matchingLineStart,
                                                matchingLineEnd);
                if (firstOffset == -1)
                  throw new IllegalStateException("unexpected empty line");
                int firstColumn =
                  Utilities.getColumnFromOffset(textBuffer, matchingLine,
                                                firstOffset, tabSize);
                int currentColumn =
                  Utilities.getColumnFromOffset(textBuffer, currentLine,
                                                typedOffset, tabSize);
                // No edit is made when the columns already agree, which avoids an empty undo step.
                if (firstColumn != currentColumn) {
                  // re-indent the closing brace line to the column of the
                  // opening brace line as an undoable edit
                  String newIndent =
                    BasicAction.buildIndent(useTabs, tabSize, firstColumn);
                  editor.beginEdit(alignBraceDescriptor);
                  try {
                    // Everything before the brace is whitespace (checked at 814), so all of it is
                    // replaced.
                    int oldIndentSize = typedOffset - currentLineStart;
                    document.remove(currentLineStart, oldIndentSize);
                    document.insertString(currentLineStart, newIndent, null);
                  } catch (BadLocationException e) {
                    // do nothing
                  } finally {
                    editor.endEdit();
                  }
                }
              }
            }
          }
        }
      } finally {
        document.readUnlock();
      }
    }
  }
}
