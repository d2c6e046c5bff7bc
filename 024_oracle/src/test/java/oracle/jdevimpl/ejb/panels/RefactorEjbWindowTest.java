/*
 * Drives the Refactor EJB dialog from a session bean's context menu and checks what it does to the
 * descriptors. A descriptor is created and a bean named Purser is added to it. The test then
 * checks the dialog's title and its labels. It renames the bean to Steward and saves ejb-jar.xml.
 * Both ejb-jar.xml and orion-ejb-jar.xml are then read from disk: only the EJB name may change,
 * and the bean class has to remain wharf.PurserBean.
 */
package oracle.jdevimpl.ejb.panels;

import static oracle.ide.WindowUser.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Dialog;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.io.File;

import javax.swing.JCheckBox;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.text.JTextComponent;

import oracle.jdeveloper.ejb.EjbController;
import oracle.jdevimpl.UserProject;
import oracle.jdevimpl.ejb.ejbwiz.SessionBeanWindowTest;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.junit.jupiter.api.io.TempDir;

/**
 * A session bean made by File > New in a project of the user's: its row's Refactor EJB... shows the dialog's title,
 * text, fields and check box; a new EJB name typed (the classes kept), OK and File > Save rename the bean in
 * ejb-jar.xml and orion-ejb-jar.xml.
 */
@ExtendWith(UserProject.class)
class RefactorEjbWindowTest
{
  @Test
  void refactorEjbRenamesTheBean(@TempDir File dir) throws Exception
  {
    UserProject project = UserProject.open(dir, "Wharf");
    // The descriptor is made first, so the session bean wizard has an ejb-jar.xml to add Purser
    // to.
    menu("File", "New", "ejb-jar.xml");
    SessionBeanWindowTest.newSessionBean("Purser");

    JPopupMenu popup = rightClick(project.row("Application Source", "wharf", "Purser"));
    JMenuItem refactor = SessionBeanWindowTest.item(popup, EjbController.REFACTOR_EJB_CMD_ID);
    assertNotNull(refactor, labels(popup).toString());
    assertEquals("Refactor EJB...", refactor.getText());
    click(refactor);
    Window dialog = windowShowing("EJB Name:");
    assertEquals("Refactor EJB", onEdt(() -> ((Dialog) dialog).getTitle()));
    // texts gathers the dialog's visible text on the event thread. The loop then requires each
    // expected label, and no label may read null.
    String texts = onEdt(() -> texts(dialog));
    for (String label : new String[] { "Enter the bean's new EJB name.", "EJB Name:", "Rename Classes", "Bean Class:",
                                       "Remote Interface:", "Home Interface:" })
      assertTrue(texts.contains(label), label + " in " + texts);
    assertTrue(!texts.contains("null"), texts);

    // The first check box is toggled. The later check that wharf.PurserBean remains in ejb-jar.xml
    // shows the classes were not renamed.
    clickOn(onEdt(() -> all(dialog, JCheckBox.class).get(0)));
    JTextComponent name = field(dialog, "EJB Name:");
    // The field gets focus and Ctrl+A selects the current name, so typing Steward replaces Purser
    // instead of being added to it.
    onEdt(name::requestFocusInWindow);
    onEdt(() -> {
      key(name, KeyEvent.VK_A, InputEvent.CTRL_DOWN_MASK);
      return null;
    });
    type(name, "Steward");
    press(dialog, "OK");
    closed(dialog);

    // With the descriptor row selected, File > Save writes the change to disk before the files are
    // read.
    select(project.row("ejb-jar.xml"));
    menu("File", "Save");
    String ejbJar = project.read("src/META-INF/ejb-jar.xml");
    assertTrue(ejbJar.contains("<ejb-name>Steward</ejb-name>") && ejbJar.contains("wharf.PurserBean"), ejbJar);
    // The old name must not survive as element text, although the class name PurserBean may.
    assertTrue(!ejbJar.contains(">Purser<"), ejbJar);
    String orion = project.read("src/META-INF/orion-ejb-jar.xml");
    assertTrue(orion.contains("name=\"Steward\"") && !orion.contains("Purser"), orion);
  }
}
