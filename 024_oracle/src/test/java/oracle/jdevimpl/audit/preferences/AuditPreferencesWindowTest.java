/*
 * Drives the real Preferences dialog through menus and presses, then reads the shared audit
 * settings object to see the change saved. The Profiles page is opened and its rule tree waited
 * for before going back to the Audit page, flipping one check box and confirming with OK. The
 * value read before the change is both the expected opposite and what is written back afterwards.
 */
package oracle.jdevimpl.audit.preferences;

import static oracle.ide.WindowUser.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;

import oracle.ide.Ide;
import oracle.jdevimpl.audit.profile.ProfileTree;

import org.junit.jupiter.api.Test;

/** Tools > Preferences shows the audit's page and its Profiles page; a setting changed on the first is kept with OK. */
class AuditPreferencesWindowTest
{
  @Test
  void auditPagesShowAndKeepTheirSettings() throws Exception
  {
    start();
    // This is the live settings object the dialog saves into, so a change made through the dialog
    // shows here without reloading.
    AuditPreferences settings = (AuditPreferences) Ide.getSettings().getData("audit-preferences");
    // Kept so the assert can expect its opposite and so the last line can restore it.
    boolean before = settings.isAuditWhileEditing();
    menu("Tools", "Preferences...");
    Window prefs = dialog("Preferences");
    select(prefs, "Audit", "Profiles");
    // Waiting until a profile tree is showing makes sure the Profiles page was really built before
    // the test leaves it.
    waitFor(() -> all(prefs, ProfileTree.class).stream().anyMatch(t -> t.isShowing()), "the profiles' rule tree");
    select(prefs, "Audit");
    // Pressing the check box flips it; its label does not match the setter's name, but it is the
    // box wired to the audit-while-editing setting.
    press(prefs, "Enable Code Assist");
    press(prefs, "OK");
    closed(prefs);
    assertEquals(!before, settings.isAuditWhileEditing());
    // The settings object outlives this test within the IDE run, so the original value is put back
    // for later tests.
    settings.setAuditWhileEditing(before);
  }
}
