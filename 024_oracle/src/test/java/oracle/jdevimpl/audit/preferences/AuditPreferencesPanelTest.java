/*
 * Checks that the audit preferences panel, entered and exited with the same context and nothing
 * changed in between, leaves all four fields of the settings object it was handed as they were.
 * The settings are put in a traversable context under a key, the panel is built on a fresh profile
 * model, and only its entry and exit calls run before the asserts.
 */
package oracle.jdevimpl.audit.preferences;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import oracle.ide.panels.TraversableContext;
import oracle.jdevimpl.IdeTestStart;
import oracle.jdevimpl.audit.profile.ProfileModel;

import org.junit.jupiter.api.Test;

/** The audit preferences page keeps the settings it is given when the user leaves it unchanged. */
class AuditPreferencesPanelTest
{
  @Test
  void leavingThePageKeepsTheSettings() throws Exception
  {
    // The start call comes first so the panel is built inside a running IDE.
    IdeTestStart.start();
    AuditPreferences settings = new AuditPreferences();
    // Each field gets a value of its own so that an overwrite of any single field on exit would
    // fail its own assert below.
    settings.setAuditDuringCompile(true);
    settings.setCompileProfile("auditrules");
    settings.setEditorDelay(250);
    settings.setAuditWhileEditing(false);
    TraversableContext context = new TraversableContext();
    // The panel finds the settings through the context under this key, so the key must match the
    // one the panel reads.
    context.put("audit-preferences", settings);

    AuditPreferencesPanel panel = new AuditPreferencesPanel(new ProfileModel());
    // Entry then exit with no change in between stands for a user who opens the page and leaves
    // it.
    panel.onEntry(context);
    panel.onExit(context);

    assertTrue(settings.isAuditDuringCompile());
    assertEquals("auditrules", settings.getCompileProfile());
    assertEquals(250, settings.getEditorDelay());
    assertEquals(false, settings.isAuditWhileEditing());
  }
}
