package oracle.jdevimpl.help;

import static oracle.ide.WindowUser.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Window;
import java.util.List;

import javax.swing.JEditorPane;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;

import org.junit.jupiter.api.Test;

/** Help > Tip of the Day in the IDE start's main window: a tip titled, Next Tip another. */
class TipOfTheDayWindowTest
{
  private static final List<String> TITLES = List.of("Bookmarks", "Breakpoints", "Tasks", "New Items");

  @Test
  void tipOfTheDayShowsATipAndNextTipAnother() throws Exception
  {
    start();
    menu("Help", "Tip of the Day");
    Window dialog = dialog("Tip of the Day");
    waitFor(() -> TITLES.contains(title(dialog)), "a tip titled " + TITLES);
    String first = onEdt(() -> title(dialog));
    press(dialog, "Next Tip");
    waitFor(() -> TITLES.contains(title(dialog)) && !title(dialog).equals(first), "another tip than " + first);
    press(dialog, "Close");
    closed(dialog);
  }

  /** The first line the tip shown reads: its heading. */
  private static String title(Window dialog)
  {
    Document shown = all(dialog, JEditorPane.class).get(0).getDocument();
    try
    {
      return shown.getText(0, shown.getLength()).trim().split("\n")[0];
    }
    catch (BadLocationException e)
    {
      throw new AssertionError(e);
    }
  }
}
