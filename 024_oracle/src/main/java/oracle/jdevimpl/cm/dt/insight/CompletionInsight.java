/*
 * Offers completion in a PL/SQL editor from database object metadata. The constructor checks
 * whether the editor's connection node already caches a tree of insightable objects; if it
 * doesn't, a background thread builds that tree and stores it as a client property on the node.
 * `getBaseInsightableItem` joins that thread before reading the property, so its callers see the
 * finished tree. Typing '.' triggers completion, which `isValidContext` checks against lexer
 * tokens at the caret. The word before the caret then becomes the prefix held by
 * `DatabaseListInsightData`, and later updates reuse that data while the word's start offset stays
 * the same.
 */
package oracle.jdevimpl.cm.dt.insight;

import java.net.URL;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controls.WaitCursor;
import oracle.ide.model.Node;
import oracle.ide.view.View;
import oracle.javatools.buffer.ReadTextBuffer;
import oracle.javatools.db.DBException;
import oracle.javatools.db.Database;
import oracle.javatools.editor.BasicEditorPane;
import oracle.javatools.editor.insight.AbstractInsight;
import oracle.javatools.editor.insight.InsightData;
import oracle.javatools.editor.insight.InsightProvider;
import oracle.javatools.editor.insight.InsightView;
import oracle.javatools.editor.insight.ListInsightView;
import oracle.javatools.parser.Lexer;
import oracle.javatools.parser.LexerToken;
import oracle.javatools.parser.plsql.PlsqlParser;
import oracle.jdeveloper.cm.ds.db.DatabaseFactory;
import oracle.jdeveloper.cm.ds.db.insight.BaseInsightableItem;
import oracle.jdeveloper.cm.ds.db.insight.InsightableDatabase;
import oracle.jdeveloper.cm.dt.CmUtil;
import oracle.jdeveloper.cm.dt.DatabaseEditorNode;
import oracle.jdeveloper.cm.dt.ConnectionNode;
import oracle.jdeveloper.cm.dt.ConnectionsProvider;
import oracle.jdeveloper.cm.dt.browser.jdbc.PlSqlBaseNode;
import oracle.jdevimpl.cm.dt.editor.sqlview.SqlEditor;

/**
 * This class implements the auto completion for the PL/SQL editor
 * using the database.
 */
public final class CompletionInsight
  extends AbstractInsight
  implements InsightProvider {

  private Context _ctx;
  /**
   * Set only while a load is pending; `getBaseInsightableItem` clears it after joining.
   */
  private Thread _loadingThread;

  public CompletionInsight( Context ctx ) {
    _ctx = ctx;
    // If we do not have a base insightable item yet, create it on a separate thread.
    // getBaseInsightableItem will return null if the base has not been created yet.
    BaseInsightableItem bi = getBaseInsightableItem();
    if ( bi == null ) {
      _loadingThread = new Thread( new InsightLoader(), "DB Insight Thread" );
      _loadingThread.start();
    }
  }

  private final class InsightLoader implements Runnable {

    public void run() {
      // Runs off the editor thread; if no database can be obtained, nothing is stored and later
      // reads return null.
      InsightableDatabase db = getDatabase();
      if (db != null) {
        BaseInsightableItem bi = db.buildInsightableObjectTree();
        ConnectionNode cNode = _getConnNode( getURL() );
        // Caching the tree on the connection node under a fixed key lets other instances for
        // editors on the same connection find it and skip loading.
        cNode.putClientProperty( "database-insight-data",
          bi );
      }
    }
  }

  protected oracle.javatools.editor.insight.InsightProvider createInsightProvider() {
    return this;
  }

  public boolean isInsightTriggerChar( final char typedChar ) {
    return typedChar == '.';
  }

  protected boolean isAutomaticPartialComplete( final InsightData data ) {
    return true;
  }

  private int lastContextStart;

  public InsightData getInsightData( final BasicEditorPane editorPane ) {
    if (!isValidContext()) {
      return null;
    }
    // Recorded so that `updateInsightData` can tell when the caret has left the word the data was
    // built for.
    lastContextStart = getContextStartOffset();
    // Since we may have to load some stuff, display a wait cursor
    final WaitCursor waitCursor = Ide.getWaitCursor();
    // The wait cursor is hidden in the finally block even if building the data throws.
    waitCursor.show();
    InsightData returnData = null;
    try {
      String defaultContext = getDefaultInsightContext();
      returnData = new DatabaseListInsightData( this, defaultContext );
    } finally {
      waitCursor.hide();
    }

    return returnData;
  }

  /**
   * If the word start has moved, null is returned; otherwise the same data object gets the new
   * prefix. For example, typing "EMP" from offset 10 and then "L" keeps the start at 10, so the
   * context becomes "EMPL", while typing a space moves the start and ends the session. Data of
   * other kinds is returned unchanged.
   */
  public InsightData updateInsightData( final BasicEditorPane editorPane, final InsightData lastData ) {
    ReadTextBuffer tb = getTextBuffer();
    int caret = getCaretPosition();
    if (lastData instanceof DatabaseListInsightData) {
      if (getContextStartOffset() != lastContextStart) {
        return null;
      }
      DatabaseListInsightData data = (DatabaseListInsightData) lastData;
      String updatedContext = getDefaultInsightContext();
      data.updateContext( updatedContext );
      return data;
    }
    return lastData;
  }

  public InsightView getInsightView() {
    return new ListInsightView();
  }


  public URL getURL() {
    // A null context or a null node gives a null URL.
    Node node = (_ctx != null) ? _ctx.getNode() : null;

    return (node != null) ? node.getURL() : null;
  }

  public InsightableDatabase getDatabase() {
    // A `PlSqlBaseNode` supplies its own database; otherwise the active view must be a
    // `SqlEditor`. If neither applies, null is handed to the factory, and a `DBException` is
    // printed and turned into a null result.
    Node node = (_ctx != null) ? _ctx.getNode() : null;
    Database db = null;
    if (node instanceof PlSqlBaseNode) {
      PlSqlBaseNode plSqlNode = (PlSqlBaseNode) node;
      db = plSqlNode.getDatabase();
    } else {
      View activeView = _ctx.getView();
      if (activeView instanceof SqlEditor) {
        SqlEditor sqlEditor = (SqlEditor) activeView;
        db = sqlEditor.getDatabase();
      }
    }
    try {
      return DatabaseFactory.createInsightableDatabase( db );
    } catch (DBException dbe) {
      dbe.printStackTrace();
      return null;
    }
  }

  private static ConnectionNode _getConnNode( URL url ) {
    // CM URLs carry the connection name themselves, and other URLs are resolved through
    // `DatabaseEditorNode`.
    if ( url == null ) return null;
    // a worksheet's node names its connection in its own URL
    String cName = CmUtil.isCMUrl( url ) ? CmUtil.getConnName( url ) :
      DatabaseEditorNode.getConnectionName( url );
    ConnectionsProvider cns = ConnectionsProvider.getInstance();
    return cns.getConnectionNode( cName );
  }

  /**
   * Synchronized so that only one caller joins and clears the loader thread. Later calls go
   * straight to the property, and an interrupted join still clears the field, so the property may
   * still be missing.
   */
  synchronized BaseInsightableItem getBaseInsightableItem() {
    if (_loadingThread != null) {
      try {
        _loadingThread.join();
      } catch (InterruptedException ie) {
        // Ignore interruptions
      } finally {
        _loadingThread = null;
      }
    }
    ConnectionNode cNode = _getConnNode( getURL() );
    return (BaseInsightableItem) cNode.getClientProperty( "database-insight-data" );
  }

  /**
   * '.' is not a delimiter, so a qualified name such as "scott.emp" stays one completion context.
   */
  static boolean isPlSqlDelimiter(char c) {
    switch (c) {
      case ' ':
      case '\r':
      case '\n':
      case '\t':
      case '(':
      case ')':
      case ',':
      case '[':
      case ']':
      case '\'':
      case ';':
        return true;
      default:
        return false;
    }
  }

  int getContextStartOffset() {
    ReadTextBuffer textBuffer = getTextBuffer();
    int caretOffset = getCaretPosition();
    int prefixStart = getContextStartOffset( textBuffer, caretOffset );

    return prefixStart;
  }

  /**
   * Scans back from the character before the caret to the nearest delimiter and returns the offset
   * just after it, or 0 if there is none. For "select a.b" with the caret at 10, the space at 6
   * stops the scan, so 7 is returned and the context is "a.b".
   */
  static int getContextStartOffset( ReadTextBuffer textBuffer,
                                    int caretOffset ) {
    int pos = caretOffset - 1;
    char c;
    for (pos = caretOffset - 1; pos >= 0; pos--) {
      c = textBuffer.getChar( pos );
      if (isPlSqlDelimiter( c )) {
        break;
      }
    }
    return pos + 1;
  }

  String getDefaultInsightContext() {
    ReadTextBuffer textBuffer = getTextBuffer();
    int caretOffset = getCaretPosition();
    int prefixStart = getContextStartOffset( textBuffer, caretOffset );
    // A caret directly after a delimiter gives length 0 and an empty prefix.
    int prefixLength = caretOffset - prefixStart;
    String defaultPrefix = textBuffer.getString( prefixStart, prefixLength );

    return defaultPrefix;
  }

  /**
   * Lexes from the start of the buffer on each call and looks at the first token that ends at or
   * after the caret. A caret at or before that token's start, or no such token at all, counts as
   * valid. A caret strictly inside the token is rejected for kind 48, allowed only at the end for
   * kinds 33 and 49, and allowed for any other kind.
   */
  private boolean isValidContext() {

    ReadTextBuffer textBuffer = getTextBuffer();
    int caretOffset = getCaretPosition();

    Lexer lexer = PlsqlParser.createSqlLexer();
    LexerToken lexerToken = lexer.createLexerToken();
    lexer.setTextBuffer( textBuffer );
    lexer.setPosition( 0 );

    int token;
    int start;
    int end;

    while ( true ) {
      token = lexer.lex( lexerToken );
      // 0 marks the end of the buffer
      if ( token == 0 ) break;
      start = lexerToken.getStartOffset();
      end = lexerToken.getEndOffset();
      if ( end < caretOffset ) continue;
      // Now we're at the first token that ends at or after the caret offset
      if ( caretOffset < start || caretOffset == start ) break;
      switch ( token ) {
        case 33:
        case 49:
          // Completion inside these tokens is only allowed at their end
          if ( caretOffset != end ) return false;
          break;
        case 48:
          return false;
      }
      break;
    }
    return true;
  }
}
