/*
 * Exercises the profile value objects directly, building each with setters and no add-ins loaded.
 * It covers client settings that convert string defaults by their declared type, and the type
 * checks that container methods apply to what they receive. It also covers the order and read-only
 * view of menu sections, and the filter ids kept by an affects element. The last test links status
 * to statuses to file system to profile through preInitialize, each child being given its parent,
 * before reading lookups that need a bundle.
 */
package oracle.jdevimpl.vcs.generic.profile;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * The rules the profile objects apply while a profile is read: typed defaults of client settings,
 * and the element types each container takes.
 */
public class ProfileObjectsTest
{
  /**
   * Sets the type before the default value; the tests read back converted defaults, for example
   * Integer 90 from "90".
   */
  private static PropertyInfo property(String id, String type, String value)
  {
    PropertyInfo p = new PropertyInfo();
    p.setId(id);
    p.setType(type);
    p.setDefaultValue(value);
    return p;
  }

  @Test
  public void clientSettingKeepsTypedDefaultsByIdLastOneWins()
  {
    ClientSettingInfo setting = new ClientSettingInfo();
    setting.addProperty(property("git.executable", "java.lang.String", "git"));
    setting.addProperty(property("git.timeout", "java.lang.Integer", "60"));
    setting.addProperty(property("git.verbose", "java.lang.Boolean", "TRUE"));
    // The repeated id git.timeout replaces the earlier entry: the map keeps three entries and
    // timeout reads 90, not 60.
    setting.addProperty(property("git.timeout", "java.lang.Integer", "90"));

    Map props = setting.getProperties();
    assertEquals(3, props.size());
    assertEquals("git", props.get("git.executable"));
    // The string defaults come back typed: "90" as an Integer and "TRUE" as Boolean.TRUE.
    assertEquals(Integer.valueOf(90), props.get("git.timeout"));
    assertEquals(Boolean.TRUE, props.get("git.verbose"));
  }

  @Test
  public void propertyRefusesUnsupportedTypesAndGivesNullForBadNumbers()
  {
    // A Long is refused even when fully qualified, and the unqualified "Integer" is refused too.
    assertThrows(IllegalArgumentException.class, () -> new PropertyInfo().setType("java.lang.Long"));
    assertThrows(IllegalArgumentException.class, () -> new PropertyInfo().setType("Integer"));
    // An unparseable number gives a null default rather than an exception.
    assertNull(property("p", "java.lang.Integer", "sixty").getDefaultValue());
  }

  @Test
  public void containersRefuseObjectsOfOtherTypes()
  {
    // Each container takes one element type: a String, a wrong info class, a plain Object or null
    // each raise IllegalArgumentException.
    assertThrows(IllegalArgumentException.class, () -> new ClientSettingInfo().addProperty("x"));
    assertThrows(IllegalArgumentException.class, () -> new MenusInfo().addVcsMenu(new MenuSectionInfo()));
    assertThrows(IllegalArgumentException.class, () -> new MenuInfo().addSection(new MenuItemInfo()));
    assertThrows(IllegalArgumentException.class, () -> new MenuSectionInfo().addMenuItem(null));
    assertThrows(IllegalArgumentException.class, () -> new PreferencesInfo().addChildPanel(new PreferencesInfo()));
    assertThrows(IllegalArgumentException.class, () -> new EventBusInfo().addComponent(new Object()));
    assertThrows(IllegalArgumentException.class, () -> new EventBusInfo().setNodeObserver(null));
    // Unlike the others, this wrong argument raises IllegalStateException.
    assertThrows(IllegalStateException.class, () -> new ActionAffectsInfo().addUrlFilterRef("id"));
  }

  @Test
  public void menusKeepSectionsAndItemsInOrderAndTheLastMenuOfAnId()
  {
    MenuInfo first = new MenuInfo();
    first.setId("m");
    MenuInfo second = new MenuInfo();
    second.setId("m");
    MenuSectionInfo section = new MenuSectionInfo();
    for (String id : new String[] { "git.DIFF", "git.REVERT" })
    {
      MenuItemInfo item = new MenuItemInfo();
      item.setActionId(id);
      section.addMenuItem(item);
    }
    second.addSection(section);
    MenusInfo menus = new MenusInfo();
    menus.addVcsMenu(first);
    menus.addVcsMenu(second);

    // Both menus have the id "m"; getMenu returns the later one, which is the only one with a
    // section, so exactly one section is expected.
    MenuInfo menu = menus.getMenu("m");
    assertEquals(1, menu.getMenuSections().size());
    List items = ((MenuSectionInfo) menu.getMenuSections().get(0)).getMenuItems();
    assertEquals("git.DIFF", ((MenuItemInfo) items.get(0)).getActionId());
    assertEquals("git.REVERT", ((MenuItemInfo) items.get(1)).getActionId());
    // The sections list handed out is read-only.
    assertThrows(UnsupportedOperationException.class, () -> menu.getMenuSections().add(section));
  }

  @Test
  public void affectsKeepsFilterIdsOfItsReferences()
  {
    ActionAffectsInfo affects = new ActionAffectsInfo();
    ActionAffectsInfo.StatusFilterRef status = new ActionAffectsInfo.StatusFilterRef();
    status.setStatusFilterRef("git.filter.status.CHANGED");
    ActionAffectsInfo.UrlFilterRef url = new ActionAffectsInfo.UrlFilterRef();
    url.setUrlFilterId("git.filter.url.DIRECTORIES");
    affects.addStatusFilterRef(status);
    affects.addUrlFilterRef(url);

    // List.copyOf makes the comparison independent of the collection type returned; each reference
    // reduces to its id string.
    assertEquals(List.of("git.filter.status.CHANGED"), List.copyOf(affects.getStatusFilterRefs()));
    assertEquals(List.of("git.filter.url.DIRECTORIES"), List.copyOf(affects.getURLFilterRefs()));
  }

  @Test
  public void aStatusOfAProfileWithoutBundleHasNoOverlay()
  {
    ProfileInfo profile = new ProfileInfo();
    FileSystemInfo fs = new FileSystemInfo();
    fs.preInitialize(profile);
    StatusesInfo statuses = new StatusesInfo();
    statuses.preInitialize(fs);
    StatusInfo status = new StatusInfo();
    status.preInitialize(statuses);
    status.setShortLabelKey("MODIFIED");
    // With no bundle reachable from the profile, the label key MODIFIED resolves to no overlay and
    // no change-list label.
    assertNull(status.getOverlay());
    assertNull(status.getChangeListLabel());
  }
}
