/*
 * Exercises the add-in's device model: category names, the user agents and CSS of reference
 * devices, emulator beans through XML encoding, category icons, the emulator cell editor, and two
 * message lookups. The categories are registered once in the designer's device registry, because
 * the icon checks read from it.
 */
package oracle.wireless.dt;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.beans.XMLDecoder;
import java.beans.XMLEncoder;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;
import javax.swing.JComboBox;

import oracle.jdeveloper.webapp.designer.DeviceRegistry;
import oracle.wireless.dt.resources.MobileADFResourceBundle;
import oracle.wireless.dt.resources.MobileArb;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The mobile add-in's device categories, reference devices and emulators. */
class DevicesTest
{
  /**
   * Runs once before all tests. Each category gets its name, the bundle, and the bundle's key for
   * its icon file.
   */
  @BeforeAll
  static void registerCategories()
  {
    // as MobileADFManager registers each category with the designer's device registry
    MobileADFResourceBundle bundle = new MobileADFResourceBundle();
    for (String name : new String[] { "pda", "telnet" })
    {
      java.util.HashMap props = new java.util.HashMap();
      props.put(DeviceRegistry.KEY_DEVICE_CLASS_NAME, name);
      props.put(DeviceRegistry.KEY_DEVICE_CLASS_RESOURCE_BUNDLE, bundle);
      props.put(DeviceRegistry.KEY_DEVICE_CLASS_ICON_KEY, bundle.getKey(name + "-icon.png"));
      DeviceRegistry.getRegistry().addDeviceClass(name, props);
    }
  }

  @Test
  void onlyThePdaAndTelnetCategoryNamesAreAccepted() throws Exception
  {
    assertSame(DeviceCategoryName.TELNET, DeviceCategoryName.instance("telnet"));
    assertSame(DeviceCategoryName.PDA_BROWSER, DeviceCategoryName.instance("pda"));
    // Only exact lowercase names pass: the empty name, an unknown one and the capitalized "Telnet"
    // all throw.
    assertThrows(DeviceCategoryException.class, () -> DeviceCategoryName.instance(""));
    assertThrows(DeviceCategoryException.class, () -> DeviceCategoryName.instance("phone"));
    assertThrows(DeviceCategoryException.class, () -> new DeviceCategoryName().setName("Telnet"));
    // Equality with a String holds one way only. The category accepts its own name, but
    // String.equals rejects anything that is not a String.
    assertTrue(DeviceCategoryName.TELNET.equals("telnet"));
    assertFalse("telnet".equals(DeviceCategoryName.TELNET));
  }

  @Test
  void aReferenceDeviceReportsItsSizeInTheUserAgentOfItsCategory()
  {
    ReferenceDevice telnet = new ReferenceDevice(DeviceCategoryName.TELNET);
    telnet.setMake("Acme");
    telnet.setModel("X1");
    telnet.setWidth(160);
    telnet.setHeight(192);
    // A telnet device reports its character grid, 20 by 16, not its 160 by 192 pixels, and adds
    // the tables flag. A PDA reports pixels and has no tables part.
    telnet.setCharacterWidth(20);
    telnet.setCharacterHeight(16);
    telnet.setTables("false");
    assertEquals("OracleJDevMobile_ITS/10.1.3(DeviceName:Acme-X1;width:20;height:16;hardwareMakeModel:Acme-X1;tables:false)",
                 telnet.getUserAgent());

    ReferenceDevice pda = new ReferenceDevice(DeviceCategoryName.PDA_BROWSER);
    pda.setMake("Acme");
    pda.setModel("P2");
    pda.setWidth(240);
    pda.setHeight(320);
    assertEquals("OracleJDevMobile_PDA/10.1.3(DeviceName:Acme-P2;width:240;height:320;hardwareMakeModel:Acme-P2)",
                 pda.getUserAgent());
    assertNull(pda.getCss());
    // Each placeholder becomes a pixel size: !width! gives 240px, !height! 320px and !formwidth!
    // 228px, here 12 below the width. With no template the CSS is null.
    pda.setCssTemplate("body{width:!width!;height:!height!} form{width:!formwidth!}");
    assertEquals("body{width:240px;height:320px} form{width:228px}", pda.getCss());

    // A category name that was never set gives an empty user agent.
    assertEquals("", new ReferenceDevice(new DeviceCategoryName()).getUserAgent());
  }

  @Test
  void emulatorsKeepTheirCommandCategoriesAndDevicesThroughXmlEncoding()
  {
    DeviceEmulator telnet = new DeviceEmulator();
    telnet.setName("Telnet");
    telnet.setExecutable("telnet");
    telnet.setParameters("127.0.0.1 2323");
    // A mutable copy, because List.of is immutable and the add of PDA below would throw
    // UnsupportedOperationException.
    telnet.setSupportedDeviceCategories(new ArrayList(List.of(DeviceCategoryName.TELNET)));
    // Adding TELNET again leaves a single entry, and PDA is added and then deleted, so the list
    // must end as just TELNET.
    telnet.addSupportedDeviceCategory(DeviceCategoryName.TELNET);
    telnet.addSupportedDeviceCategory(DeviceCategoryName.PDA_BROWSER);
    telnet.deleteSupportedDeviceCategory(DeviceCategoryName.PDA_BROWSER);
    telnet.addReferenceDevice("Acme-X1");
    telnet.addReferenceDevice("Acme-X2");

    ByteArrayOutputStream out = new ByteArrayOutputStream();
    XMLEncoder encoder = new XMLEncoder(out);
    // The list is encoded as a whole, the way the emulator file holds it, and then decoded back.
    encoder.writeObject(new ArrayList(List.of(telnet)));
    encoder.close();
    XMLDecoder decoder = new XMLDecoder(new ByteArrayInputStream(out.toByteArray()));
    List read = (List) decoder.readObject();
    decoder.close();

    DeviceEmulator back = (DeviceEmulator) read.get(0);
    assertEquals(telnet, back);
    assertEquals("telnet", back.getExecutable());
    assertEquals("127.0.0.1 2323", back.getParameters());
    assertEquals(List.of(DeviceCategoryName.TELNET), back.getSupportedDeviceCategories());
    assertEquals(Arrays.asList("Acme-X1", "Acme-X2"), Arrays.asList(back.getReferenceDevices()));

    // An emulator that has only the same name is found in the list, since equals compares names
    // alone.
    DeviceEmulator sameName = new DeviceEmulator();
    sameName.setName("Telnet");
    assertTrue(read.contains(sameName));
  }

  @Test
  void categoryIconsComeFromTheRegistryScaledAndTheRendererSkipsUnknownNames()
  {
    DeviceCategory pda = new DeviceCategory();
    pda.setName(DeviceCategoryName.PDA_BROWSER);
    pda.setDisplayableName("PDA Browser");
    DeviceCategoryCheckBox box = new DeviceCategoryCheckBox(pda);
    // The check box takes the category name as its name, and the label shows the displayable name.
    assertEquals("pda", box.getCbox().getName());
    assertEquals("PDA Browser", box.getLabel().getText());
    assertEquals(12, box.getLabel().getIcon().getIconWidth()); // the 16-pixel placeholder at 0.75

    DeviceCategoryCellRenderer renderer = new DeviceCategoryCellRenderer();
    renderer.getTableCellRendererComponent(new JTable(), "telnet, phone, pda", false, false, 0, 3);
    // The unknown "phone" gets no component, so three names give two icons. 16 pixels at 0.6 is
    // 9.6, cut to 9.
    assertEquals(2, renderer.getComponentCount());
    assertEquals(9, ((JLabel) renderer.getComponent(0)).getIcon().getIconWidth()); // 16 at 0.6
  }

  @Test
  void pickingAnEmulatorInTheCellEditorEndsTheEdit()
  {
    MobileTableCellEditor editor = new MobileTableCellEditor(new String[] { "Telnet", "Emulator1" });
    // An array, so that the anonymous listener can count into a variable it cannot reassign.
    int[] stopped = { 0 };
    editor.addCellEditorListener(new CellEditorListener()
    {
      public void editingStopped(ChangeEvent e)
      {
        stopped[0]++;
      }

      public void editingCanceled(ChangeEvent e)
      {
      }
    });
    // Showing "Telnet" as the cell's value must not count. Only the later pick ends the edit, so
    // the count is exactly one.
    JComboBox combo = (JComboBox) editor.getTableCellEditorComponent(new JTable(), "Telnet", true, 0, 1);
    combo.setSelectedItem("Emulator1");
    assertEquals(1, stopped[0]);
    assertEquals("Emulator1", editor.getCellEditorValue());
  }

  @Test
  void messagesLoadAndFormat()
  {
    // Both strings come from the add-in's message bundle, and format puts its argument into the
    // message.
    assertEquals("Emulators", MobileArb.getString(MobileArb.ADDIN_NAVIGABLE_EMULATORS));
    assertEquals("Executing Emulator Telnet", MobileArb.format(MobileArb.CALLBACK_EXECUTING_EMULATOR, "Telnet"));
  }
}
