// Stand-in for the IDE host's wizard finish page: the last step, saying what the wizard will do when Finish is pressed.
package oracle.ide.wizard;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.JTextArea;

import oracle.ide.panels.DefaultTraversablePanel;

public class FinishPanel extends DefaultTraversablePanel
{
  public FinishPanel()
  {
    this(null, null);
  }

  public FinishPanel(String title, String description)
  {
    setLayout(new BorderLayout(0, 8));
    add(new JLabel(title), BorderLayout.NORTH);
    JTextArea area = new JTextArea(description);
    area.setEditable(false);
    area.setLineWrap(true);
    area.setWrapStyleWord(true);
    area.setOpaque(false);
    add(area, BorderLayout.CENTER);
  }

  /** The finish step of a wizard: its page shows title and description. */
  public static Step newStep(String title, final String description, String helpID)
  {
    final String pageTitle = title;
    return new Step(title, FinishPanel.class, helpID)
    {
      protected oracle.ide.panels.Traversable newTraversable()
      {
        return new FinishPanel(pageTitle, description);
      }
    };
  }
}
