// Stand-in for the IDE host's utilities: the IDE's file encoding (setting "ide.encoding", else the platform's), package-name checks, tree expansion, deferred runs.
package oracle.ide.util;

import java.nio.charset.Charset;

import javax.swing.JTree;
import javax.swing.SwingUtilities;

public final class IdeUtil
{
  private IdeUtil()
  {
  }

  public static String getIdeEncoding()
  {
    return System.getProperty("ide.encoding", Charset.defaultCharset().name());
  }

  /** True for a dotted name of Java identifiers ("com.acme"); false for "" and null. */
  public static boolean isPackageIdentifier(String name)
  {
    if (name == null || name.length() == 0)
      return false;
    for (String part : name.split("\\.", -1))
    {
      if (part.length() == 0 || !Character.isJavaIdentifierStart(part.charAt(0)))
        return false;
      for (int i = 1; i < part.length(); i++)
        if (!Character.isJavaIdentifierPart(part.charAt(i)))
          return false;
    }
    return true;
  }

  public static void expandAllTreeRows(JTree tree)
  {
    for (int i = 0; i < tree.getRowCount(); i++)
      tree.expandRow(i);
  }

  /** Runs r on the event thread once pending paints are done. */
  public static void invokeAfterRepaint(Runnable r)
  {
    SwingUtilities.invokeLater(r);
  }

  /** Runs r on the event thread and waits for it (at once when already there, or with no display). */
  public static void runNow(Runnable r)
  {
    if (SwingUtilities.isEventDispatchThread() || java.awt.GraphicsEnvironment.isHeadless())
      r.run();
    else
    {
      try
      {
        SwingUtilities.invokeAndWait(r);
      }
      catch (Exception e)
      {
        throw new IllegalStateException(e);
      }
    }
  }

  public static boolean isJavaKeyword(String word)
  {
    return word != null && javax.lang.model.SourceVersion.isKeyword(word);
  }

  public static boolean isJavaIdentifier(String id)
  {
    return id != null && javax.lang.model.SourceVersion.isIdentifier(id) && !javax.lang.model.SourceVersion.isKeyword(id);
  }

  /** The IANA name of the encoding the IDE writes files in: the setting "ide.encoding", else the VM's default. */
  public static String getIdeIanaEncoding()
  {
    String enc = oracle.ide.Ide.getProperty("ide.encoding");
    return enc != null ? enc : java.nio.charset.Charset.defaultCharset().name();
  }

  /** The program's name for dialog titles. */
  public static String getProgramName()
  {
    return oracle.ide.Ide.getProgramName();
  }

  /** Whether the word is reserved in Java: a keyword (class, int, ...; the refactorings' name suggestions count on these) or a literal (true, false, null). */
  public static boolean isJavaReservedWord(String word)
  {
    return "true".equals(word) || "false".equals(word) || "null".equals(word) || isJavaKeyword(word);
  }

  /** The IDE's main window, or null while none is open. */
  public static oracle.ide.IdeMainWindow getMainWindow()
  {
    return oracle.ide.Ide.getMainWindow();
  }

  /** Adds the entries of a list kept as text (separated by ';') to list; empty entries are left out. */
  public static void string2List(String s, java.util.List list)
  {
    if (s == null)
      return;
    for (String entry : s.split(";"))
      if (entry.trim().length() > 0)
        list.add(entry.trim());
  }

  /** The entries of list as one text, separated by ';' (string2List reads it back). */
  public static String list2String(java.util.List list)
  {
    StringBuilder sb = new StringBuilder();
    for (Object o : list)
    {
      if (sb.length() > 0)
        sb.append(';');
      sb.append(o);
    }
    return sb.toString();
  }

  /** The words of a command line: split at white space, a double-quoted part kept as one word (without its quotes). */
  public static String[] convertStringToStringArray(String s)
  {
    java.util.List<String> words = new java.util.ArrayList<String>();
    StringBuilder word = null;
    boolean quoted = false;
    for (int i = 0; i < s.length(); i++)
    {
      char c = s.charAt(i);
      if (c == '"')
      {
        quoted = !quoted;
        if (word == null)
          word = new StringBuilder();
      }
      else if (Character.isWhitespace(c) && !quoted)
      {
        if (word != null)
          words.add(word.toString());
        word = null;
      }
      else
      {
        if (word == null)
          word = new StringBuilder();
        word.append(c);
      }
    }
    if (word != null)
      words.add(word.toString());
    return words.toArray(new String[words.size()]);
  }

  /** The text with the HTML character references (&amp;lt; &amp;#169; ...) decoded. */
  public static String decodeHTMLReservedCharacters(String text)
  {
    if (text == null || text.indexOf('&') < 0)
      return text;
    javax.swing.text.html.HTMLDocument doc = new javax.swing.text.html.HTMLDocument();
    try
    {
      new javax.swing.text.html.HTMLEditorKit().read(new java.io.StringReader("<p>" + text + "</p>"), doc, 0);
      return doc.getText(0, doc.getLength()).replace("\n", " ").trim();
    }
    catch (Exception e)
    {
      return text;
    }
  }

  /** The modal dialog now showing, or null. */
  public static java.awt.Component findActiveModalWindow()
  {
    for (java.awt.Window w : java.awt.Window.getWindows())
      if (w instanceof java.awt.Dialog && ((java.awt.Dialog) w).isModal() && w.isShowing())
        return w;
    return null;
  }

  /** Shows text in the combo box: selects the entry equal to it, else puts it in the editor. */
  public static void comboBoxSelectItem(javax.swing.JComboBox comboBox, String text)
  {
    comboBox.setSelectedItem(text);
    if (comboBox.isEditable())
      comboBox.getEditor().setItem(text);
  }

  /** Listens to the text of an editable combo box's editor. */
  public static void addComboBoxDocumentListener(javax.swing.JComboBox comboBox,
                                                 javax.swing.event.DocumentListener listener)
  {
    java.awt.Component editor = comboBox.getEditor().getEditorComponent();
    if (editor instanceof javax.swing.text.JTextComponent)
      ((javax.swing.text.JTextComponent) editor).getDocument().addDocumentListener(listener);
  }

  /** text with &, <, > and " written as HTML entities. */
  public static String replaceHTMLReservedCharacters(String text)
  {
    StringBuilder sb = new StringBuilder(text.length());
    for (int i = 0; i < text.length(); i++)
    {
      char c = text.charAt(i);
      switch (c)
      {
        case '&': sb.append("&amp;"); break;
        case '<': sb.append("&lt;"); break;
        case '>': sb.append("&gt;"); break;
        case '"': sb.append("&quot;"); break;
        default: sb.append(c);
      }
    }
    return sb.toString();
  }

  /** The disabled (grayed) look of icon. */
  public static javax.swing.Icon grayIcon(javax.swing.Icon icon)
  {
    if (icon == null)
      return null;
    return javax.swing.UIManager.getLookAndFeel().getDisabledIcon(null, icon);
  }

  /** Puts text on the system clipboard (nothing happens without one). */
  public static void copyToClipboard(String text)
  {
    try
    {
      java.awt.datatransfer.StringSelection s = new java.awt.datatransfer.StringSelection(text);
      java.awt.Toolkit.getDefaultToolkit().getSystemClipboard().setContents(s, s);
    }
    catch (java.awt.HeadlessException | IllegalStateException e)
    {
    }
  }

  /** s padded on the left with c to length (s as it is when it is longer). */
  public static String prepad(String s, char c, int length)
  {
    StringBuilder sb = new StringBuilder();
    for (int i = s.length(); i < length; i++)
      sb.append(c);
    return sb.append(s).toString();
  }

  /** Expands the tree's rows down to depth levels below its root. */
  public static void expandTreeToDepth(javax.swing.JTree tree, int depth)
  {
    for (int row = 0; row < tree.getRowCount(); row++)
    {
      javax.swing.tree.TreePath path = tree.getPathForRow(row);
      if (path.getPathCount() <= depth)
        tree.expandRow(row);
    }
  }

  /** Adds each of items (none when null) to list. */
  public static void addAll(java.util.List list, Object[] items)
  {
    if (items != null)
      list.addAll(java.util.Arrays.asList(items));
  }

  /** The frame holding the component (the component itself when it is one); null when none. */
  public static java.awt.Frame findFrame(java.awt.Component c)
  {
    if (c instanceof java.awt.Frame)
      return (java.awt.Frame) c;
    return c == null ? null : (java.awt.Frame) javax.swing.SwingUtilities.getAncestorOfClass(java.awt.Frame.class, c);
  }
}
