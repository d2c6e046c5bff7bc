// Stand-in for the IDE host's traversal exception: a page refuses to be left, with the message shown to the user.
package oracle.ide.panels;

public class TraversalException extends Exception
{
  public TraversalException(String message)
  {
    super(message);
  }

  /** Shows the message to the user (printed when there is no display), under its title, else under the title of parent's dialog or frame. */
  public void showMessageDialog(java.awt.Component parent)
  {
    String shown = title;
    java.awt.Window w = parent instanceof java.awt.Window ? (java.awt.Window) parent
      : parent == null ? null : javax.swing.SwingUtilities.getWindowAncestor(parent);
    if (shown == null && w instanceof java.awt.Dialog)
      shown = ((java.awt.Dialog) w).getTitle();
    else if (shown == null && w instanceof java.awt.Frame)
      shown = ((java.awt.Frame) w).getTitle();
    oracle.ide.dialogs.MessageDialog.error(parent, getMessage(), shown, null);
  }

  /** The title of the message shown (null for none). */
  private String title;

  /** A refusal with the title of the message shown. */
  public TraversalException(String message, String title)
  {
    super(message);
    this.title = title;
  }

  /** A refusal with the title of the message shown and the help topic behind it (none when null). */
  public TraversalException(String message, String title, String helpTopic)
  {
    this(message, title);
  }
}
