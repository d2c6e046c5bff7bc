/*
 * Drives the IDE's Preferences dialog through WindowUser calls (menu, dialog, tree page, field,
 * button) and then checks effects outside the dialog. The first test checks each picked device in
 * the saved file under ide.system.dir and in the device registry's answer for the "pda" category.
 * The second adds an emulator whose script lies in a folder with a space, and waits for Test to
 * make a marker file appear.
 */
package oracle.wireless.dt;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.awt.event.KeyEvent;
import java.io.File;
import java.nio.file.Files;

import javax.swing.text.JTextComponent;

import oracle.ide.WindowUser;
import oracle.jdeveloper.webapp.designer.DeviceRegistry;

import org.junit.jupiter.api.Test;

/** The 039 IDE start's Tools > Preferences: a default device chosen on the Mobile page is saved and is the run hook's device. */
class MobilePreferencesWindowTest
{
  @Test
  void defaultDeviceChosenInPreferencesIsSavedAndIsTheDeviceRunsUse() throws Exception
  {
    WindowUser.start();
    // Two different devices are chosen in turn, so the second round shows that a new choice
    // replaces the saved one rather than an earlier or default value passing the check.
    for (String device : new String[] { "Acme-Pocket", "Acme-Tablet" })
    {
      WindowUser.menu("Tools", "Preferences...");
      Window prefs = WindowUser.dialog("Preferences");
      WindowUser.select(prefs, "Mobile");
      WindowUser.pick(prefs, "Default Device:", device);
      WindowUser.press(prefs, "OK");
      WindowUser.closed(prefs);

      // Files.readString throws when the file is missing, which fails the test; the whole text is
      // the assertion message, so a failure shows what was saved.
      String saved = Files.readString(new File(System.getProperty("ide.system.dir"), "oracle.wireless.dt/default-rds.xml").toPath());
      assertTrue(saved.contains("<string>" + device + "</string>"), saved);
      // the device the run hook looks up for a page of the category
      assertEquals(device, DeviceRegistry.getRegistry().getReferenceDeviceName(null, "pda"));
    }
  }

  @Test
  void anEmulatorAddedInPreferencesIsShownAndStartsFromAPathWithASpace() throws Exception
  {
    WindowUser.start();
    File script = MobilePreferencesTest.scriptInAFolderWithASpace();
    // The marker lies two folders above the script, and its path becomes the emulator's
    // parameters; after Test the test waits for it to exist.
    File started = new File(script.getParentFile().getParentFile(), "started");

    WindowUser.menu("Tools", "Preferences...");
    Window prefs = WindowUser.dialog("Preferences");
    WindowUser.select(prefs, "Mobile", "Emulators");
    WindowUser.press(prefs, "Add...");
    // the added emulator is selected: its details are open for editing
    JTextComponent executable = WindowUser.field(prefs, "Executable:");
    WindowUser.waitFor(executable::isEnabled, "the added emulator's details");
    for (String[] entry : new String[][] { { "Executable:", script.getPath() }, { "Parameters:", started.getPath() } })
    {
      JTextComponent field = WindowUser.field(prefs, entry[0]);
      // Selecting all before typing makes the typed text replace whatever the field already holds
      // instead of being added to it.
      WindowUser.onEdt(() -> { field.requestFocusInWindow(); field.selectAll(); return null; });
      WindowUser.type(field, entry[1]);
      WindowUser.onEdt(() -> { WindowUser.key(field, KeyEvent.VK_END, 0); return null; });
    }
    WindowUser.idle();
    WindowUser.press(prefs, "Test");
    WindowUser.waitFor(started::exists, "the emulator to start");
    WindowUser.press(prefs, "Cancel");
    WindowUser.closed(prefs);
  }
}
