/*
 * Drives the close paths of the student form against an application module. pendingChange makes
 * the transaction dirty by adding a new row and setting its name. Then a window listener's
 * windowClosing, a WINDOW_CLOSING event or the File/Exit menu item runs while Dialogs answers the
 * save question from a helper thread. Each test checks afterwards whether the binding's data
 * control and the status bar's panel binding were released, whether the transaction is still
 * dirty, and whether the row kept its value. The last two tests check that navigation menu items
 * follow their toolbar buttons' enabled state.
 */
package oracle.system.view.alap;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeFalse;

import java.awt.GraphicsEnvironment;
import java.awt.event.WindowEvent;
import java.util.Arrays;

import javax.swing.JOptionPane;

import oracle.jbo.uicli.binding.JUIteratorBinding;
import oracle.jbo.uicli.jui.JUPanelBinding;
import oracle.system.model.base.AppModuleBaseImpl;
import oracle.system.model.base.DiakokImpl;
import oracle.system.view.Adminisztrator;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Closing a form asks about pending changes and, unless cancelled, releases its binding and status bar. Needs a display. */
class FormCloseTest {
  /**
   * The module, binding and form are built fresh before each test, so no test sees another's
   * pending change.
   */
  AppModuleBaseImpl am;
  JUPanelBinding binding;
  FormDiakokViewAlap form;

  @BeforeEach
  void form() {
    // On a headless JVM every test is skipped rather than failed, since the forms create Swing
    // windows.
    assumeFalse(GraphicsEnvironment.isHeadless(), "needs a display");
    am = new AppModuleBaseImpl();
    binding = new JUPanelBinding("FormDiakokViewAlapUIModel", am);
    form = new FormDiakokViewAlap(binding);
  }

  private DiakokImpl pendingChange() {
    DiakokImpl diak = new DiakokImpl();
    // The row joins the transaction before its name is set; the later tests rely on this making
    // isDirty true.
    am.getDBTransaction().add(diak);
    diak.setNev("Nagy Péter");
    return diak;
  }

  @Test
  void closeWithNothingPendingReleasesBindingAndStatusBar() {
    assertSame(binding, FormDiakokViewAlap.getStatusBar(form).getPanelBinding());
    // A listener class of the form, built directly on it; with nothing pending no dialog opens, so
    // no answering thread is needed.
    new FormDiakokViewAlap$9(form).windowClosing(null);
    assertNull(binding.getDataControl());
    assertNull(FormDiakokViewAlap.getStatusBar(form).getPanelBinding());
  }

  @Test
  void cancellingTheQuestionKeepsEverything() throws Exception {
    DiakokImpl diak = pendingChange();
    String[] asked = new String[1];
    // The answering thread starts before windowClosing because the confirm dialog is modal and
    // blocks this thread until answered; join then guarantees asked[0] has been filled.
    Thread answer = Dialogs.answer(JOptionPane.CANCEL_OPTION, asked);
    new FormDiakokViewAlap$12(form).windowClosing(null);
    answer.join();
    assertEquals("Menti a módosításokat?", asked[0]);
    // Cancel leaves the data control, the status bar binding, the dirty flag and the row's value
    // all as they were.
    assertSame(am, binding.getDataControl());
    assertSame(binding, FormDiakokViewAlap.getStatusBar(form).getPanelBinding());
    assertTrue(am.getTransaction().isDirty());
    assertEquals("Nagy Péter", diak.getNev());
  }

  @Test
  void cancellingKeepsTheAdminisztratorFrameOpenAndNoClosesIt() throws Exception {
    Adminisztrator admin = new Adminisztrator(binding);
    admin.setVisible(true);
    pendingChange();
    Thread answer = Dialogs.answer(JOptionPane.CANCEL_OPTION, new String[1]);
    // The event goes through the frame's own listeners, so the same question is asked: cancel
    // keeps the frame visible, and NO in the second round hides it.
    admin.dispatchEvent(new WindowEvent(admin, WindowEvent.WINDOW_CLOSING));
    answer.join();
    assertTrue(admin.isVisible());
    answer = Dialogs.answer(JOptionPane.NO_OPTION, new String[1]);
    admin.dispatchEvent(new WindowEvent(admin, WindowEvent.WINDOW_CLOSING));
    answer.join();
    assertFalse(admin.isVisible());
    // dispose frees the frame's native resources, which hiding alone leaves held.
    admin.dispose();
  }

  @Test
  void answeringNoRollsBackThenReleases() throws Exception {
    DiakokImpl diak = pendingChange();
    Thread answer = Dialogs.answer(JOptionPane.NO_OPTION, new String[1]);
    new FormDiakokViewAlap$16(form).windowClosing(null);
    answer.join();
    // Answering NO rolls back first, so the new row's name reads null, and only then releases.
    assertNull(diak.getNev());
    assertNull(binding.getDataControl());
    assertNull(FormDiakokViewAlap.getStatusBar(form).getPanelBinding());
  }

  @Test
  void fileExitClosesTheFormLikeItsWindow() throws Exception {
    DiakokImpl diak = pendingChange();
    Thread answer = Dialogs.answer(JOptionPane.YES_OPTION, new String[1]);
    // doClick fires the menu action as a user click would; YES commits, so the transaction is
    // clean but the value stays.
    form.menuFileExit.doClick();
    answer.join();
    assertFalse(am.getTransaction().isDirty());
    assertEquals("Nagy Péter", diak.getNev());
    assertNull(binding.getDataControl());
  }

  @Test
  void navigationBarUpdatesItsButtonsAndTheMenu() {
    // Three plain rows, moved to the last one before the form is built, so the First item starts
    // enabled.
    JUIteratorBinding rows = new JUIteratorBinding(binding, Arrays.asList("a", "b", "c"));
    rows.last();
    binding.setIteratorBinding(rows);
    // A second form built after the iterator is set, so its navigation bar starts from the current
    // row.
    FormDiakokViewAlap form = new FormDiakokViewAlap(binding);
    assertTrue(form.menuFirst.isEnabled());
    form.menuFirst.doClick();
    assertEquals(0, rows.getCurrentRowIndex());
    // At row 0 there is no earlier row, so the menu item follows the button to disabled.
    assertFalse(form.menuFirst.isEnabled());
  }

  @Test
  void previousMenuItemFollowsThePreviousButton() {
    JUIteratorBinding rows = new JUIteratorBinding(binding, Arrays.asList("a", "b", "c"));
    // next from the start moves to index 1, so Previous starts enabled and one click reaches index
    // 0.
    rows.next();
    binding.setIteratorBinding(rows);
    FormVizsgaViewAlap form = new FormVizsgaViewAlap(binding);
    assertTrue(form.menuPrevious.isEnabled());
    form.menuPrevious.doClick();
    assertEquals(0, rows.getCurrentRowIndex());
    assertFalse(form.menuPrevious.isEnabled());
  }
}
