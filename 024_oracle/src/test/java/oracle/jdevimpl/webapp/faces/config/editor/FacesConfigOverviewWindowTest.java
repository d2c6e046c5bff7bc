/*
 * Drives the running IDE the way a user would, through WindowUser. Each test writes a
 * faces-config.xml holding three beans into a new project, double-clicks it in the navigator, and
 * waits for the FacesConfigEditor to become the active view. One test enters a bean name that is
 * already listed and expects a refusal that leaves the file unchanged. The other sorts the table,
 * edits the class of one row, and checks that the file changes only for that bean.
 */
package oracle.jdevimpl.webapp.faces.config.editor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Container;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.io.File;
import java.nio.file.Files;

import javax.swing.JTable;
import javax.swing.text.JTextComponent;

import oracle.ide.Ide;
import oracle.ide.WindowUser;
import oracle.jdevimpl.webapp.faces.config.FacesConfigAddin;
import oracle.jdevimpl.xml.DescriptorProject;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The faces-config overview editor opened from a project's faces-config.xml, its Managed Beans table worked as a user does. */
class FacesConfigOverviewWindowTest
{
  /**
   * The three beans are listed in the order mango, apple, pear, so a descending sort by name puts
   * them in a different order.
   */
  private static final String BEANS = "<?xml version=\"1.0\"?>\n<!DOCTYPE faces-config PUBLIC \"" + FacesConfigAddin.PUBLIC_ID_1_1
    + "\"\n  \"http://java.sun.com/dtd/web-facesconfig_1_1.dtd\">\n<faces-config>\n"
    + bean("mangoBean", "view.Mango") + bean("appleBean", "view.Apple") + bean("pearBean", "view.Pear") + "</faces-config>\n";

  /**
   * JUnit gives each test a new directory, which holds the project created by overview and the
   * files read back.
   */
  @TempDir
  File dir;

  /**
   * Returns the XML of one managed-bean element in request scope.
   */
  private static String bean(String name, String className)
  {
    return "  <managed-bean>\n    <managed-bean-name>" + name + "</managed-bean-name>\n    <managed-bean-class>" + className
      + "</managed-bean-class>\n    <managed-bean-scope>request</managed-bean-scope>\n  </managed-bean>\n";
  }

  /** The overview editor of faces-config.xml in a project of that name: its row double-clicked. */
  private Container overview(String project) throws Exception
  {
    // The file lands in dir/<project>/descriptors/faces-config.xml, which is the path the tests
    // read back.
    new DescriptorProject(dir, project).add("faces-config.xml", BEANS);
    WindowUser.doubleClick("Application1.jws", project + ".jpr", "faces-config.xml");
    // The editor may open after the double-click returns, so the test waits until it is the main
    // window's view.
    WindowUser.waitFor(() -> Ide.getMainWindow().getContext().getView() instanceof FacesConfigEditor, "the overview editor");
    return (Container) WindowUser.onEdt(() -> Ide.getMainWindow().getContext().getView().getGUI());
  }

  @Test
  void newManagedBeanOfANameListedIsRefusedAndItsDialogKeptOpen() throws Exception
  {
    Container editor = overview("BeanRefusal");
    WindowUser.press(editor, "New");
    // The New button opens the Create Managed Bean dialog.
    Window create = WindowUser.dialog("Create Managed Bean");
    DescriptorProject.type(create, "Name:", "mangoBean");
    DescriptorProject.type(create, "Class:", "view.Kiwi");
    WindowUser.press(create, "OK");
    // mangoBean is already listed, so OK brings up the Duplicate Element dialog instead of closing
    // Create Managed Bean.
    Window refusal = WindowUser.dialog("Duplicate Element");
    WindowUser.press(refusal, "OK");
    WindowUser.closed(refusal);
    assertTrue(WindowUser.onEdt(create::isShowing));
    WindowUser.press(create, "Cancel");
    WindowUser.closed(create);
    String xml = read(new File(dir, "BeanRefusal/descriptors/faces-config.xml"));
    // Splitting on mangoBean gives one more piece than it has occurrences, so 1 means the name is
    // still in the file only once.
    assertEquals(1, xml.split("mangoBean").length - 1, xml);
  }

  @Test
  void editOfAManagedBeanRowWritesItsNewClassIntoTheFile() throws Exception
  {
    Container editor = overview("BeanEdit");
    // The first showing JTable is the Managed Beans table.
    JTable table = WindowUser.onEdt(() -> WindowUser.all(editor, JTable.class).stream().filter(JTable::isShowing).findFirst().get());
    WindowUser.onEdt(() -> {
      // the Name header clicked twice: sorted descending, mangoBean shown on another row than the file's
      Rectangle header = table.getTableHeader().getHeaderRect(0);
      // In descending order the rows are pearBean, mangoBean, appleBean, so mangoBean is on view
      // row 1 while it is first in the file.
      for (int click = 0; click < 2; click++)
        WindowUser.mouse(table.getTableHeader(), header.x + header.width / 2, header.height / 2, 1, false);
      // Each row is matched by its displayed value, and a click then selects the mangoBean row.
      for (int row = 0; row < table.getRowCount(); row++)
        if ("mangoBean".equals(table.getValueAt(row, 0)))
        {
          Rectangle r = table.getCellRect(row, 0, true);
          WindowUser.mouse(table, r.x + r.width / 2, r.y + r.height / 2, 1, false);
        }
      return null;
    });
    WindowUser.press(editor, "Edit");
    Window edit = WindowUser.dialog("managed-bean");
    JTextComponent field = WindowUser.field(edit, "managed-bean-class");
    assertEquals("view.Mango", field.getText());
    WindowUser.onEdt(() -> {
      // Ctrl+A selects the old class so that the typed text replaces it.
      WindowUser.key(field, KeyEvent.VK_A, InputEvent.CTRL_DOWN_MASK);
      return null;
    });
    WindowUser.type(field, "view.Papaya");
    WindowUser.press(edit, "OK");
    WindowUser.closed(edit);

    File file = new File(dir, "BeanEdit/descriptors/faces-config.xml");
    // The file may be written after the dialog closes, so the test polls it.
    WindowUser.waitFor(() -> read(file).contains("<managed-bean-class>view.Papaya</managed-bean-class>"), "view.Papaya in " + file);
    // Whitespace is stripped so that adjacent elements can be matched. Only mangoBean's class must
    // change, which would fail if the edit had used the file row at the selected view index.
    String xml = read(file).replaceAll("\\s+", "");
    assertTrue(xml.contains("<managed-bean-name>mangoBean</managed-bean-name><managed-bean-class>view.Papaya<")
               && xml.contains("view.Apple<") && xml.contains("view.Pear<") && !xml.contains("view.Mango<"), xml);
    // The edited row must still be selected afterwards.
    WindowUser.waitFor(() -> table.getSelectedRow() != -1 && "mangoBean".equals(table.getValueAt(table.getSelectedRow(), 0)),
                       "the edited row still selected");
  }

  /**
   * An unreadable file reads as an empty string, so waitFor keeps polling instead of failing.
   */
  private static String read(File file)
  {
    try
    {
      return Files.readString(file.toPath());
    }
    catch (Exception e)
    {
      return "";
    }
  }
}
