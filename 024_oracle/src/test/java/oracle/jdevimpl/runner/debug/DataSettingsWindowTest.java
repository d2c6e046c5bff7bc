/*
 * Checks the Debugger > Data preference page: the names and order of its showing check boxes, and
 * that a toggled box kept with OK shows toggled on reopening. The box is then toggled back and
 * kept, so the setting ends as it began.
 */
package oracle.jdevimpl.runner.debug;

import static oracle.ide.WindowUser.*;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Window;
import java.util.List;

import javax.swing.JCheckBox;

import org.junit.jupiter.api.Test;

/**
 * Tools > Preferences > Debugger > Data names its check boxes; a box clicked and kept with OK is shown so when the page
 * opens again.
 */
class DataSettingsWindowTest
{
  @Test
  void dataPageNamesItsBoxesAndKeepsAChange() throws Exception
  {
    start();
    Window prefs = dataPage();
    assertEquals(List.of("Name", "Value", "Hex Value", "Actual Type", "Declared Type", "Address", "ID", "Fields by Name",
                         "Variables by Name", "Packages", "Static Fields Folder", "Static Fields", "Final Fields",
                         "Null Array Elements", "Variables out of Scope"),
                 onEdt(() -> boxes(prefs).stream().map(JCheckBox::getText).toList()));
    boolean sorted = checked(prefs, "Fields by Name");
    press(prefs, "Fields by Name");
    press(prefs, "OK");
    closed(prefs);

    Window again = dataPage();
    // The box must show the opposite of the state read before the click.
    assertEquals(!sorted, checked(again, "Fields by Name"));
    // Clicked again and kept, restoring the earlier setting.
    press(again, "Fields by Name");
    press(again, "OK");
    closed(again);
  }

  private static Window dataPage() throws Exception
  {
    menu("Tools", "Preferences...");
    Window prefs = dialog("Preferences");
    select(prefs, "Debugger", "Data");
    return prefs;
  }

  private static List<JCheckBox> boxes(Window prefs)
  {
    // Only showing boxes count, since other pages' boxes may also be in the dialog.
    return all(prefs, JCheckBox.class).stream().filter(JCheckBox::isShowing).toList();
  }

  private static boolean checked(Window prefs, String text) throws Exception
  {
    // findFirst().get() throws NoSuchElementException when no showing box has that text.
    return onEdt(() -> boxes(prefs).stream().filter(b -> text.equals(b.getText())).findFirst().get().isSelected());
  }
}
