package oracle.jdevimpl.audit.swing;

import java.awt.Component;

import javax.swing.JOptionPane;

/**
 * A message dialog of a kind (warning, error, information) whose content is a list of lines:
 * texts and components, shown one under another.
 */
public class MessageDialog
{
  public static final int ERROR = JOptionPane.ERROR_MESSAGE;
  public static final int WARNING = JOptionPane.WARNING_MESSAGE;
  public static final int INFORMATION = JOptionPane.INFORMATION_MESSAGE;

  public MessageDialog(int kind)
  {
    this.kind = kind;
  }

  public void setTitle(String title)
  {
    this.title = title;
  }

  public void setContent(Object[] content)
  {
    this.content = content;
  }

  /** A content of one line. */
  public void setContent(Object content)
  {
    setContent(new Object[] { content });
  }

  /** The labels of the buttons that close the dialog (the first is the default). */
  public void setCommands(String... commands)
  {
    this.commands = commands;
  }

  /** Shows the dialog over parent (or the main window) until the user closes it. */
  public void show(Component parent)
  {
    if (commands == null)
      JOptionPane.showMessageDialog(parent, content, title, kind);
    else
      JOptionPane.showOptionDialog(parent, content, title, JOptionPane.DEFAULT_OPTION, kind, null, commands, commands[0]);
  }

  /** Shows the dialog over the main window. */
  public void show()
  {
    show(null);
  }

  private final int kind;
  private String title;
  private Object[] content;
  private String[] commands;
}
