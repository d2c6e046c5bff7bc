package oracle.jdevimpl.ejb.editor;

import static oracle.ide.WindowUser.*;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.io.File;

import javax.swing.JTextField;

import oracle.ide.Ide;
import oracle.jdeveloper.ejb.EjbController;
import oracle.jdevimpl.UserProject;
import oracle.jdevimpl.ejb.ejbwiz.SessionBeanWindowTest;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.junit.jupiter.api.io.TempDir;

/**
 * An entity bean made from ejb-jar.xml's New EJB submenu: Edit EJB Properties > its Fields page > Add... shows a
 * blank field page; the field named there, OK, OK and File > Save: ejb-jar.xml holds it as a CMP field.
 */
@ExtendWith(UserProject.class)
class FieldAddWindowTest
{
  @Test
  void addOnTheFieldsPageAddsACmpField(@TempDir File dir) throws Exception
  {
    UserProject project = UserProject.open(dir, "Depot");
    menu("File", "New", "ejb-jar.xml");
    click(SessionBeanWindowTest.item(rightClick(project.row("ejb-jar.xml")), EjbController.NEW_ENTITY_CMD_ID));
    try
    {
      Window wizard = windowShowing("Next >");
      type(onEdt(() -> all(wizard, JTextField.class).get(0)), "Crate");
      press(wizard, "Finish");
      closed(wizard);

      click(SessionBeanWindowTest.item(rightClick(project.row("ejb-jar.xml", "Crate")), EjbController.EDIT_EJB_PROPERTIES_CMD_ID));
      Window editor = windowShowing("Display Name:");
      select(editor, "Enterprise JavaBeans", "Crate", "Fields");
      press(editor, "Add...");
      Window field = dialog("Field");
      assertTrue(onEdt(() -> field(field, "Name:").getText()).isEmpty());
      type(field(field, "Name:"), "cargo");
      press(field, "OK");
      closed(field);
      press(editor, "OK");
      closed(editor);
    }
    finally
    {
      // the dialogs left open when a step fails
      onEdt(() -> {
        for (Window w : Window.getWindows())
          if (w.isShowing() && w != Ide.getMainWindow())
            w.dispose();
        return null;
      });
    }
    select(project.row("ejb-jar.xml"));
    menu("File", "Save");
    String ejbJar = project.read("src/META-INF/ejb-jar.xml");
    assertTrue(ejbJar.matches("(?s).*<cmp-field>\\s*<field-name>cargo</field-name>.*"), ejbJar);
  }
}
