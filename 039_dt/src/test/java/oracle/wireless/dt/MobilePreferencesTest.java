/*
 * Drives the Mobile preferences page and the run callback against a temporary system directory.
 * Two tests apply and cancel default reference devices, one of them cancelling over an empty saved
 * file. Two others register a throwaway emulator for a device, make that device current, and check
 * that the callback's process exits with 0 and creates the expected file. The emulators are
 * removed at the end, since the managers outlive each test.
 */
package oracle.wireless.dt;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;

import oracle.ide.panels.ApplyEvent;

import org.junit.jupiter.api.Test;

/** Jobs: the Mobile preferences page keeps the default devices; a mobile run starts the device's emulator. */
class MobilePreferencesTest
{
  private static void systemDirectory() throws Exception
  {
    // Set only when absent, so every test in the JVM sees the directory the managers were made
    // with.
    if (System.getProperty("ide.system.dir") == null)
      System.setProperty("ide.system.dir", Files.createTempDirectory("ide-system").toString());
  }

  /** A script in a folder whose name holds a space; it touches the file its first argument names. */
  static File scriptInAFolderWithASpace() throws Exception
  {
    // The space is in the folder name, not the file name, so only the executable path carries it.
    File dir = new File(Files.createTempDirectory("emulator").toFile(), "my emulator");
    dir.mkdir();
    File script = new File(dir, "start.sh");
    Files.writeString(script.toPath(), "#!/bin/sh\ntouch \"$1\"\n");
    script.setExecutable(true);
    return script;
  }

  @Test
  void applySavesTheDefaultDevicesAndCancelReloadsThem() throws Exception
  {
    systemDirectory();
    MobilePanel page = new MobilePanel();
    DeviceCategory pda = MobileADFManager.getInstance().getDeviceCategory("pda");
    pda.setDefaultReferenceDevice("Acme-X1");
    // apply writes the default devices to default-rds.xml, and cancel then reads them back,
    // undoing the unsaved switch to Acme-X2.
    page.apply(new ApplyEvent(page));
    assertTrue(new File(System.getProperty("ide.system.dir"), "oracle.wireless.dt/default-rds.xml").exists());

    pda.setDefaultReferenceDevice("Acme-X2");
    page.cancel(new ApplyEvent(page));
    assertEquals("Acme-X1", pda.getDefaultReferenceDevice());
  }

  @Test
  void cancelWithAnEmptySavedFileKeepsTheDefaultDevices() throws Exception
  {
    systemDirectory();
    MobilePanel page = new MobilePanel();
    DeviceCategory pda = MobileADFManager.getInstance().getDeviceCategory("pda");
    pda.setDefaultReferenceDevice("Acme-Pocket");
    File saved = new File(System.getProperty("ide.system.dir"), "oracle.wireless.dt/default-rds.xml");
    saved.getParentFile().mkdirs();
    // An empty saved file must leave the current default as it is, not clear it.
    Files.writeString(saved.toPath(), "");
    try
    {
      page.cancel(new ApplyEvent(page));
      assertEquals("Acme-Pocket", pda.getDefaultReferenceDevice());
    }
    finally
    {
      // Deleted so that later tests do not read the empty file.
      saved.delete();
    }
  }

  @Test
  void theRunHookStartsTheEmulatorOfTheCurrentDevice() throws Exception
  {
    systemDirectory();
    // Created and then deleted at once to get a path that does not exist, so that its existing
    // afterwards shows the emulator ran.
    File started = File.createTempFile("emulator", ".started");
    started.delete();
    DeviceEmulator emulator = new DeviceEmulator();
    emulator.setName(EmulatorManager.getInstance().generateFreeName());
    emulator.setExecutable("touch");
    emulator.setParameters(started.getPath());
    emulator.addReferenceDevice("Acme-P9");
    EmulatorManager.getInstance().addEmulator(emulator);
    // rehash follows the change, as the preferences tab does after moving a device, before the
    // callback looks the device up.
    EmulatorManager.getInstance().rehash();
    MobileADFManager.getInstance().setCurrentReferenceDevice("Acme-P9");

    // No server admin is passed; the start uses only the current device and the emulator list.
    MobileRunnerCallback run = new MobileRunnerCallback(null, DeviceCategoryName.PDA_BROWSER);
    assertTrue(run.preventBrowser());
    run.postInitEmbeddedServer(true);
    assertEquals(0, run.getProcess().waitFor());
    assertTrue(started.exists());
    started.delete();
    EmulatorManager.getInstance().removeEmulator(emulator);
  }

  @Test
  void theRunHookStartsAnEmulatorFromAPathWithASpace() throws Exception
  {
    systemDirectory();
    File script = scriptInAFolderWithASpace();
    // The touched file sits beside the spaced folder, so its own path has no space and stays a
    // single parameter token.
    File started = new File(script.getParentFile().getParentFile(), "started");
    DeviceEmulator emulator = new DeviceEmulator();
    emulator.setName(EmulatorManager.getInstance().generateFreeName());
    emulator.setExecutable(script.getPath());
    emulator.setParameters(started.getPath());
    emulator.addReferenceDevice("Acme-P8");
    EmulatorManager.getInstance().addEmulator(emulator);
    EmulatorManager.getInstance().rehash();
    MobileADFManager.getInstance().setCurrentReferenceDevice("Acme-P8");
    try
    {
      MobileRunnerCallback run = new MobileRunnerCallback(null, DeviceCategoryName.PDA_BROWSER);
      run.postInitEmbeddedServer(true);
      assertNotNull(run.getProcess(), "the emulator did not start");
      assertEquals(0, run.getProcess().waitFor());
      assertTrue(started.exists());
    }
    finally
    {
      EmulatorManager.getInstance().removeEmulator(emulator);
      EmulatorManager.getInstance().rehash();
    }
  }
}
