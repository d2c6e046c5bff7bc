// Stand-in for the IDE host's wizard welcome page: a header and an introduction text shown as the first step.
package oracle.ide.wizard;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;

import oracle.ide.panels.Traversable;
import oracle.ide.panels.TraversableContext;

public class WelcomePanel extends JPanel implements Traversable
{
  public WelcomePanel(String header, String text)
  {
    super(new BorderLayout(0, 8));
    add(new JLabel(header), BorderLayout.NORTH);
    JTextArea area = new JTextArea(text);
    area.setEditable(false);
    area.setLineWrap(true);
    area.setWrapStyleWord(true);
    area.setOpaque(false);
    add(area, BorderLayout.CENTER);
  }

  public void onEntry(TraversableContext tc)
  {
  }

  public void onExit(TraversableContext tc)
  {
  }

  /** A welcome step; skipKey names the setting that would skip it (the stand-in always shows it). */
  public static Step newStep(String title, final String header, final String text, String skipKey, String helpID)
  {
    return new Step(title, WelcomePanel.class, helpID)
    {
      protected Traversable newTraversable()
      {
        return new WelcomePanel(header, text);
      }
    };
  }
}
