package oracle.jdevimpl.webapp.css.preview;

import java.awt.BorderLayout;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JEditorPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import oracle.ide.editor.Editor;
import oracle.ide.editor.EditorListener;
import oracle.ide.editor.EditorManager;
import oracle.jdevimpl.webapp.css.addin.CSSSourceNode;
import oracle.jdevimpl.webapp.model.css.sacext.ExtendedParser;
import oracle.jdevimpl.webapp.parser.css.ParserFactory;

import org.w3c.css.sac.CSSException;
import org.w3c.css.sac.DocumentHandler;
import org.w3c.css.sac.InputSource;
import org.w3c.css.sac.LexicalUnit;
import org.w3c.css.sac.SACMediaList;
import org.w3c.css.sac.SelectorList;

/**
 * Shows a style sheet: for each selector of its rules a sample element (nested in the elements
 * its ancestors name) labelled with the selector, in an HTML page carrying the sheet. The panel
 * of the Style Preview window follows the style sheet of the editor opened or activated last.
 */
public class StylePreviewPanel extends JPanel
{
  private final JEditorPane pane = new JEditorPane();

  public StylePreviewPanel()
  {
    this(true);
  }

  StylePreviewPanel(boolean followEditors)
  {
    super(new BorderLayout());
    pane.setEditable(false);
    pane.setContentType("text/html");
    add(new JScrollPane(pane), BorderLayout.CENTER);
    if (followEditors)
    {
      EditorManager manager = EditorManager.getEditorManager();
      showEditor(manager.getCurrentEditor());
      manager.addEditorListener(new EditorListener()
        {
          public void editorOpened(Editor editor)
          {
            showEditor(editor);
          }

          public void editorActivated(Editor editor)
          {
            showEditor(editor);
          }

          public void editorDeactivated(Editor editor)
          {
          }

          public void editorClosed(Editor editor)
          {
          }
        });
    }
  }

  private void showEditor(Editor editor)
  {
    if (editor != null && editor.getContext() != null &&
        editor.getContext().getNode() instanceof CSSSourceNode)
    {
      setStyleSheet(((CSSSourceNode)editor.getContext().getNode()).getText());
    }
  }

  /**
   * Shows the samples of the rules of css.
   */
  public void setStyleSheet(String css)
  {
    String head = "<html><head><style type=\"text/css\">";
    StringBuilder page = new StringBuilder(head);
    page.append(css).append("</style></head><body>");
    for (String selector : getSelectors(css))
    {
      page.append(sample(selector));
    }
    page.append("</body></html>");
    try
    {
      pane.setText(page.toString());
    }
    catch (RuntimeException e)
    {
      // Swing's style parser stops at a block left open: the samples show with the rules it read before
      pane.setText(page.delete(head.length(), head.length() + css.length()).toString());
    }
    pane.setCaretPosition(0);
  }

  /**
   * The pane showing the samples.
   */
  public JEditorPane getPreviewPane()
  {
    return pane;
  }

  /**
   * The selectors of the rules of css, in their order; those of a sheet that does not parse are
   * the ones read before the error.
   */
  private static List<String> getSelectors(String css)
  {
    final List<String> selectors = new ArrayList<String>();
    try
    {
      ExtendedParser parser = ParserFactory.getFactory().makeExtendedParser();
      parser.setDocumentHandler(new DocumentHandler()
        {
          public void startSelector(SelectorList list)
          {
            for (int i = 0; i < list.getLength(); i++)
            {
              selectors.add(list.item(i).toString());
            }
          }

          public void startDocument(InputSource source) { }
          public void endDocument(InputSource source) { }
          public void comment(String text) { }
          public void ignorableAtRule(String atRule) { }
          public void namespaceDeclaration(String prefix, String uri) { }
          public void importStyle(String uri, SACMediaList media, String defaultNamespaceURI) { }
          public void startMedia(SACMediaList media) { }
          public void endMedia(SACMediaList media) { }
          public void startPage(String name, String pseudoPage) { }
          public void endPage(String name, String pseudoPage) { }
          public void startFontFace() { }
          public void endFontFace() { }
          public void endSelector(SelectorList list) { }
          public void property(String name, LexicalUnit value, boolean important) { }
        });
      parser.parseStyleSheet(new InputSource(new StringReader(css)));
    }
    catch (Exception e)
    {
      // the rules read so far are shown
    }
    return selectors;
  }

  /**
   * The sample of a selector: an element for each of its simple selectors (tag name, id and
   * classes; "div" where it names no tag), each inside the one before, the last holding the
   * selector's text.
   */
  private static String sample(String selector)
  {
    String[] parts = selector.replace('>', ' ').replace('+', ' ').trim().split("\\s+");
    StringBuilder open = new StringBuilder();
    StringBuilder close = new StringBuilder();
    for (String part : parts)
    {
      String simple = part.replaceAll("[:\\[].*$", "");
      String tag = simple.replaceAll("[#.].*$", "");
      if (tag.length() == 0 || tag.equals("*"))
      {
        tag = "div";
      }
      open.append('<').append(tag);
      Matcher id = Pattern.compile("#([\\w-]+)").matcher(simple);
      if (id.find())
      {
        open.append(" id=\"").append(id.group(1)).append('"');
      }
      Matcher cls = Pattern.compile("\\.([\\w-]+)").matcher(simple);
      StringBuilder classes = new StringBuilder();
      while (cls.find())
      {
        classes.append(classes.length() == 0 ? "" : " ").append(cls.group(1));
      }
      if (classes.length() > 0)
      {
        open.append(" class=\"").append(classes).append('"');
      }
      open.append('>');
      close.insert(0, "</" + tag + ">");
    }
    String text = selector.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    return "<div>" + open + text + close + "</div>";
  }
}
