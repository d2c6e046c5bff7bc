// Stand-in for the IDE's dialog header: a title band with a description line above a dialog's content.
package oracle.jdeveloper.dialogs;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class JDevDialogHeader extends JPanel
{
  private final JLabel description = new JLabel();

  public JDevDialogHeader()
  {
    super(new BorderLayout());
    setBorder(BorderFactory.createEmptyBorder(6, 6, 6, 6));
    add(description, BorderLayout.CENTER);
  }

  public void setHeaderDescription(String text)
  {
    description.setText(text);
  }

  public String getHeaderDescription()
  {
    return description.getText();
  }

  private final JLabel title = new JLabel();

  public void setHeaderTitle(String text)
  {
    title.setText(text);
    if (title.getParent() == null)
      add(title, BorderLayout.NORTH);
  }
}
