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
    assertFalse(VCSComparePreferencesPanel.ra$m_clientPanel(panel).isEnabled());
    VCSComparePreferencesPanel.ra$m_rbClientCompare(panel).doClick();
    assertTrue(VCSComparePreferencesPanel.ra$m_clientPanel(panel).isEnabled());
    VCSComparePreferencesPanel.ra$m_rbIntegratedCompare(panel).doClick();
    assertFalse(VCSComparePreferencesPanel.ra$m_clientPanel(panel).isEnabled());
  }
}
