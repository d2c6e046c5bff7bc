package oracle.jdevimpl.audit.swing;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.GraphicsEnvironment;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;

import oracle.ide.Ide;

/**
 * Builds and shows a modal dialog: a title, a content component and a row of buttons; show()
 * returns the button that closed it (null when the dialog was closed otherwise). Where there is
 * no display the dialog is not shown and counts as cancelled.
 */
public class DialogFactory
{
  private String title;
  private Component content;
  private String description;
  private String helpTopic;
  private boolean resizable = true;
  private final JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
  private JButton defaultButton;
  private JButton pressed;
  private Window owner;

  public void setTitle(String title)
  {
    this.title = title;
  }

  public void setContent(Component content)
  {
    this.content = content;
  }

  /** A line shown above the content. */
  public void setDescription(String description)
  {
    this.description = description;
  }

  public void setHelpTopic(String helpTopic)
  {
    this.helpTopic = helpTopic;
  }

  public String getHelpTopic()
  {
    return helpTopic;
  }

  public void setResizable(boolean resizable)
  {
    this.resizable = resizable;
  }

  /** The window the dialog is shown over (the IDE's main window by default). */
  public void setOwner(Window owner)
  {
    this.owner = owner;
  }

  /** Adds the OK button (the given one, or a plain "OK"). */
  public JButton addOkButton(JButton button)
  {
    return addButton(button != null ? button : new JButton("OK"));
  }

  /** Adds the Cancel button (the given one, or a plain "Cancel"). */
  public JButton addCancelButton(JButton button)
  {
    return addButton(button != null ? button : new JButton("Cancel"));
  }

  public void setDefaultButton(JButton button)
  {
    defaultButton = button;
  }

  /** Shows the dialog until a button closes it; that button, or null. */
  public JButton show()
  {
    pressed = null;
    if (GraphicsEnvironment.isHeadless())
    {
      System.out.println("[dialog] " + title);
      return null;
    }
    Window parent = owner != null ? owner : Ide.getMainWindow();
    final JDialog dialog = new JDialog(parent, title, JDialog.DEFAULT_MODALITY_TYPE);
    JPanel panel = new JPanel(new BorderLayout(0, 12));
    panel.setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));
    if (content != null)
      panel.add(content, BorderLayout.CENTER);
    if (description != null)
      panel.add(new javax.swing.JLabel(description), BorderLayout.NORTH);
    panel.add(buttons, BorderLayout.SOUTH);
    dialog.setContentPane(panel);
    Component[] all = buttons.getComponents();
    final ActionListener[] listeners = new ActionListener[all.length];
    for (int i = 0; i < all.length; i++)
    {
      final JButton button = (JButton)all[i];
      listeners[i] = new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          pressed = button;
          dialog.dispose();
        }
      };
      button.addActionListener(listeners[i]);
    }
    if (defaultButton != null)
      dialog.getRootPane().setDefaultButton(defaultButton);
    dialog.setResizable(resizable);
    dialog.pack();
    dialog.setLocationRelativeTo(parent);
    dialog.setVisible(true);
    for (int i = 0; i < all.length; i++)
      ((JButton)all[i]).removeActionListener(listeners[i]);
    return pressed;
  }

  private JButton addButton(JButton button)
  {
    buttons.add(button);
    return button;
  }
}
