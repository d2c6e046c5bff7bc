/*
 * Builds the Versioning preferences page from its navigable and enters it with a fresh traversable
 * context. It then inspects the first combo box found in the page's component tree. Finally it
 * selects the first listed system and leaves the page, so the saved choice can be read back from
 * the same context. The add-ins are loaded once beforehand, so the registry has systems to list.
 */
package oracle.jdeveloper.vcs.spi;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;

import javax.swing.JComboBox;

import oracle.ide.panels.Navigable;
import oracle.ide.panels.TraversableContext;
import oracle.ide.vcs.VCSRegistry;
import oracle.ideimpl.AddinLoader;
import oracle.jdeveloper.vcs.util.VCSNavigableUtils;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The Versioning preferences page the VCS navigable names lists the registered version control
 * systems (git's profile among them) and "none" last; leaving it saves the system chosen.
 */
public class VersioningPreferencesTest
{
  @BeforeAll
  static void startAddins() throws Exception
  {
    // Class.forName initialises IdeMain, running its static setup before the add-ins load.
    Class.forName("oracle.ide.IdeMain");
    new AddinLoader().loadAddins(VersioningPreferencesTest.class.getClassLoader());
  }

  @Test
  void theVersioningPageListsTheSystemsAndSavesTheChoice() throws Exception
  {
    Navigable navigable = VCSNavigableUtils.createVersioningNavigable();
    VCSVersioningTraversable page = (VCSVersioningTraversable) navigable.createTraversable();
    TraversableContext tc = new TraversableContext();
    page.onEntry(tc);

    JComboBox systems = find(page);
    int n = systems.getModel().getSize();
    assertTrue(n >= 2, "git and none");
    // The "none" entry is represented by null in the model and must come last.
    assertNull(systems.getModel().getElementAt(n - 1));
    String first = (String) systems.getModel().getElementAt(0);
    assertTrue(VCSRegistry.lookup(first) instanceof VCSExtension);

    systems.setSelectedItem(first);
    page.onExit(tc);
    // onExit stores a map in the context under DATA_KEY, and the chosen system's id is read from
    // it under KEY_PROPERTY_VCS.
    assertEquals(first, ((Map) tc.find(VCSVersioningTraversable.DATA_KEY)).get(VCSVersioningTraversable.KEY_PROPERTY_VCS));
  }

  /**
   * Searches depth first and returns the first JComboBox in component order, descending into a
   * child container before its later siblings; it returns null when the tree holds none.
   */
  private static JComboBox find(java.awt.Container c)
  {
    for (java.awt.Component child : c.getComponents())
    {
      if (child instanceof JComboBox)
        return (JComboBox) child;
      if (child instanceof java.awt.Container)
      {
        JComboBox found = find((java.awt.Container) child);
        if (found != null)
          return found;
      }
    }
    return null;
  }
}
