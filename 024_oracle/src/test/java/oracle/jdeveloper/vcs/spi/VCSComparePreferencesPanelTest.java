/*
 * Builds the compare preferences panel and clicks its two radio buttons in turn, reading the
 * client panel's enabled state after each click through the class's static accessors.
 */
package oracle.jdeveloper.vcs.spi;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** The client compare's settings are enabled only while the client compare is chosen. */
class VCSComparePreferencesPanelTest
{
  @Test
  void choosingTheClientCompareEnablesItsSettings()
  {
    VCSComparePreferencesPanel panel = new VCSComparePreferencesPanel();
    assertFalse(VCSComparePreferencesPanel.getClientPanel(panel).isEnabled());
    // doClick acts like a user's click, so the button's listeners run.
    VCSComparePreferencesPanel.getRbClientCompare(panel).doClick();
    assertTrue(VCSComparePreferencesPanel.getClientPanel(panel).isEnabled());
    VCSComparePreferencesPanel.getRbIntegratedCompare(panel).doClick();
    assertFalse(VCSComparePreferencesPanel.getClientPanel(panel).isEnabled());
  }
}
