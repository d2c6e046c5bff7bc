package oracle.jdevimpl.webapp.css.ceditor;

import java.beans.PropertyChangeEvent;
import java.io.StringReader;
import java.util.Map;
import java.util.WeakHashMap;

import oracle.ide.model.Node;
import oracle.javatools.editor.BasicEditorPane;
import oracle.javatools.editor.plugins.EditorPlugin;
import oracle.jdevimpl.webapp.css.addin.CSSSourceNode;
import oracle.jdevimpl.webapp.model.css.sacext.ExtendedParser;
import oracle.jdevimpl.webapp.parser.css.ParserFactory;

import org.w3c.css.sac.CSSParseException;
import org.w3c.css.sac.ErrorHandler;
import org.w3c.css.sac.InputSource;

/**
 * The CSS errors of a style sheet's code editor: each editor pane showing a style sheet has one,
 * which tells the message of the parse error on a given line of the pane's text.
 */
public final class CSSUnderlinesPlugin implements EditorPlugin {

  private static final Map plugins = new WeakHashMap();

  private BasicEditorPane editor;

  /** Whether the node is a style sheet, the only kind of node this plugin checks. */
  public static boolean isSupportedNode(Node node) {
    return node instanceof CSSSourceNode;
  }

  /** The plugin installed in the pane, or null. */
  public static CSSUnderlinesPlugin lookupPlugin(BasicEditorPane pane) {
    synchronized (plugins) {
      return (CSSUnderlinesPlugin)plugins.get(pane);
    }
  }

  public void install(BasicEditorPane pane) {
    editor = pane;
    synchronized (plugins) {
      plugins.put(pane, this);
    }
  }

  public void deinstall(BasicEditorPane pane) {
    synchronized (plugins) {
      plugins.remove(pane);
    }
    editor = null;
  }

  public void propertyChange(PropertyChangeEvent evt) {
  }

  /**
   * The message of the first CSS error on the line holding offset in the pane's text, or null
   * when that line has none.
   */
  public String lookupTooltip(int offset) {
    if (editor == null) {
      return null;
    }
    String text = editor.getText();
    int line = 1;
    for (int i = 0; i < offset && i < text.length(); i++) {
      if (text.charAt(i) == '\n') {
        line++;
      }
    }
    final int wanted = line;
    final String[] message = new String[1];
    ErrorHandler handler = new ErrorHandler() {
      public void warning(CSSParseException e) {
      }

      public void error(CSSParseException e) {
        if (message[0] == null && e.getLineNumber() == wanted) {
          message[0] = e.getMessage();
        }
      }

      public void fatalError(CSSParseException e) {
        error(e);
      }
    };
    try {
      ExtendedParser parser = ParserFactory.getFactory().makeExtendedParser();
      parser.setErrorHandler(handler);
      parser.parseStyleSheet(new InputSource(new StringReader(text)));
    } catch (Exception e) {
      if (message[0] == null && e instanceof CSSParseException
          && ((CSSParseException)e).getLineNumber() == wanted) {
        message[0] = String.valueOf(e.getMessage());
      }
    }
    return message[0];
  }
}
