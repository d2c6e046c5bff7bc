package oracle.jdevimpl.webapp.editor.html.toolbar;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractAction;

import org.junit.jupiter.api.Test;

/** The toolbar's color button runs its action when the user picks a color or the default, not when it shows one. */
class CustomColorChoiceToolButtonTest
{
  @Test
  void aPickedColorOrDefaultRunsTheActionAShownOneDoesNot()
  {
    List<String> run = new ArrayList<>();
    CustomColorChoiceToolButton button = new CustomColorChoiceToolButton(new AbstractAction("Fore Color")
    {
      public void actionPerformed(ActionEvent e)
      {
        run.add(e.getActionCommand());
      }
    });

    button.setSelectedColor(Color.RED);
    assertEquals(List.of("Fore Color"), run);
    button.showColor(Color.BLUE, false);        // the editor's selection shown: no action
    assertEquals(1, run.size());
    button.setDefaultSelected(true);
    assertEquals(2, run.size());
    button.setSelectedColor(Color.GREEN);       // the default stays chosen: a color alone runs nothing
    assertEquals(2, run.size());
  }
}
