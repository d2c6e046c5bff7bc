package oracle.wireless.dt;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import org.junit.jupiter.api.Test;

/** Job: the emulator list: the default telnet emulator, add one, keep it, take changes back, remove it. */
class EmulatorManagerTest
{
  @Test
  void emulatorsAreAddedKeptAndRemoved() throws Exception
  {
    // the managers are made once a JVM: every test of the part shares one system directory
    if (System.getProperty("ide.system.dir") == null)
      System.setProperty("ide.system.dir", Files.createTempDirectory("ide-system").toString());
    Path system = Path.of(System.getProperty("ide.system.dir"));
    EmulatorManager manager = EmulatorManager.getInstance();
    // the first start writes the default emulator: telnet to the setting's address on this machine
    DeviceEmulator telnet = manager.getEmulatorByName("Telnet");
    assertEquals("localhost 2323", telnet.getParameters().replace("/c start cmd /c telnet ", ""));
    assertTrue(Files.exists(system.resolve("oracle.wireless.dt/emulators.xml")));

    DeviceEmulator mine = new DeviceEmulator();
    mine.setName(manager.generateFreeName());
    mine.setExecutable("/bin/true");
    manager.addEmulator(mine);
    manager.commit();
    assertTrue(Arrays.asList(manager.getEmulatorNames()).contains(mine.getName()));

    // an unsaved removal is taken back by rollback, a saved one stays
    manager.removeEmulator(mine);
    manager.rollback();
    assertTrue(Arrays.asList(manager.getEmulatorNames()).contains(mine.getName()));
    manager.removeEmulator(manager.getEmulatorByName(mine.getName()));
    manager.commit();
    manager.rollback();
    assertFalse(Arrays.asList(manager.getEmulatorNames()).contains(mine.getName()));
  }

  @Test
  void anEmptyEmulatorFileIsReadAsNoEmulators() throws Exception
  {
    if (System.getProperty("ide.system.dir") == null)
      System.setProperty("ide.system.dir", Files.createTempDirectory("ide-system").toString());
    EmulatorManager manager = EmulatorManager.getInstance();
    Path file = Path.of(System.getProperty("ide.system.dir"), "oracle.wireless.dt/emulators.xml");
    byte[] saved = Files.readAllBytes(file);
    // as a write cut short leaves it; a start reads it the same way
    Files.write(file, new byte[0]);
    try
    {
      manager.rollback();
      assertEquals(0, manager.getEmulatorNames().length);
    }
    finally
    {
      Files.write(file, saved);
      manager.rollback();
    }
  }
}
