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

  /** Shows the dialog over parent (or the main window) until the user closes it. */
  public void show(Component parent)
  {
    JOptionPane.showMessageDialog(parent, content, title, kind);
  }

  private final int kind;
  private String title;
  private Object[] content;
}
