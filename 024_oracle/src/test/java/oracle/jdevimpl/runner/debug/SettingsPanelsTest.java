package oracle.jdevimpl.runner.debug;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.JCheckBox;
import javax.swing.JPanel;

import org.junit.jupiter.api.Test;

public class SettingsPanelsTest
{
  /**
   * The threads columns page shows the settings' columns, keeps the name column shown (checked and
   * disabled) even where the settings hid it, and writes the user's choice back into them.
   */
  @Test
  public void threadsColumnsPageKeepsNameColumn() throws Exception
  {
    ThreadsPanelSettings settings = new ThreadsPanelSettings();
    settings.setColumnVisible(new boolean[] { false, true, false, true, false });
    ThreadsPanelSettingsPanel page = new ThreadsPanelSettingsPanel();
    JPanel columns = page.makeChooseColumnsPanel(null);
    page.onEntry(settings);

    JCheckBox name = (JCheckBox) columns.getComponent(0);
    assertTrue(name.isSelected());
    assertFalse(name.isEnabled());
    assertTrue(((JCheckBox) columns.getComponent(1)).isSelected());
    assertFalse(((JCheckBox) columns.getComponent(2)).isSelected());

    ((JCheckBox) columns.getComponent(1)).setSelected(false);
    ((JCheckBox) columns.getComponent(4)).setSelected(true);
    page.onExit(settings);
    assertArrayEquals(new boolean[] { true, false, false, true, true }, settings.getColumnVisible());
  }

  /** The data page's options (sort, packages, hide) go from the settings to the boxes and back. */
  @Test
  public void dataPageOptionsRoundTrip() throws Exception
  {
    DataPanelSettings settings = new DataPanelSettings();
    settings.setSortFieldsByName(true);
    settings.setHideStaticFields(false);
    DataPanelSettingsPanel page = new DataPanelSettingsPanel();
    JPanel sort = page.makeSortPanel(null);
    JPanel hide = page.makeHidePanel(null);
    page.onEntry(settings);

    JCheckBox sortByName = (JCheckBox) sort.getComponent(0);
    JCheckBox hideStatic = (JCheckBox) hide.getComponent(0);
    assertTrue(sortByName.isSelected());
    assertFalse(hideStatic.isSelected());
    sortByName.setSelected(false);
    hideStatic.setSelected(true);
    page.onExit(settings);
    assertFalse(settings.isSortFieldsByName());
    assertTrue(settings.isHideStaticFields());
    assertTrue(settings.getColumnVisible()[0]);
  }
}
