// Stand-in for the IDE host's message page: a page of the log window that messages are written to.
package oracle.ide.log;

public class MessagePage implements LogPage
{

  private oracle.ide.layout.ViewId viewId;
  private final java.util.List<Object> messages = new java.util.ArrayList<Object>();

  public MessagePage()
  {
  }

  /** A page under viewId (icon, closing and styled-text flags unused by this stand-in). */
  public MessagePage(oracle.ide.layout.ViewId viewId, javax.swing.Icon icon, boolean closeable, boolean styledText)
  {
    this.viewId = viewId;
  }

  /** Shows the page: its tab in the log window, brought to the front. */
  public void show()
  {
    shown = true;
    LogManager.getLogManager().showPage(this);
  }

  /** Writes message (text, or an Href link shown by its text) to the page. */
  public synchronized void log(Object message)
  {
    messages.add(message);
    String text = message instanceof Href ? ((Href) message).getText() : String.valueOf(message);
    System.out.print(text);
    LogManager.getLogManager().written(this);
    LogManager.later(() -> textArea.append(text));
  }

  private final javax.swing.JTextArea textArea = new javax.swing.JTextArea();
  private final javax.swing.JScrollPane gui = new javax.swing.JScrollPane(textArea);
  {
    textArea.setEditable(false);
  }

  /** The page's text, as its tab shows it. */
  public java.awt.Component getGUI()
  {
    return gui;
  }

  /** What was written to the page, in order. */
  public synchronized java.util.List<Object> getMessages()
  {
    return new java.util.ArrayList<Object>(messages);
  }

  /** A page under viewId. */
  public MessagePage(oracle.ide.layout.ViewId viewId)
  {
    this.viewId = viewId;
  }

  /** Empties the page. */
  public synchronized void clearAll()
  {
    messages.clear();
    LogManager.later(() -> textArea.setText(""));
  }

  public String getTitleName()
  {
    return viewId != null ? viewId.getName() : null;
  }

  public String getTabName()
  {
    return getTitleName();
  }

  public javax.swing.Icon getTabIcon()
  {
    return null;
  }

  public String getToolTip()
  {
    return getTitleName();
  }

  public void setOwner(LogOwner owner)
  {
  }

  public void addMouseListener(java.awt.event.MouseListener listener)
  {
  }

  public void removeMouseListener(java.awt.event.MouseListener listener)
  {
  }

  public oracle.ide.view.View getLogPageView()
  {
    return null;
  }

  private boolean shown;

  /** A page under viewId with its icon (unused by this stand-in). */
  public MessagePage(oracle.ide.layout.ViewId viewId, javax.swing.Icon icon, boolean closeable)
  {
    this(viewId, icon, closeable, false);
  }

  /** Whether the page was shown. */
  public boolean isVisible()
  {
    return shown;
  }
}
