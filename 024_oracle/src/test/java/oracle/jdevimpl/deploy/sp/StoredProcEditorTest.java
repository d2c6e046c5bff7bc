/*
 * Builds a stored-procedure profile's settings editor without a window, drives its loadjava pages
 * through an MDDPanel and checks the profile's loadjava options. The editor scatters the profile
 * into a Namespace before the panel is entered. The listener records each page as the panel enters
 * it. After the panel's exit, the editor gathers the data back into the profile, and the
 * assertions read it from there. Controls are found by walking the component tree and matching
 * button text against the ToolsArb bundle.
 */
package oracle.jdevimpl.deploy.sp;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JTextField;

import oracle.ide.model.Project;
import oracle.ide.panels.MDDAdapter;
import oracle.ide.panels.MDDEvent;
import oracle.ide.panels.MDDPanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.util.Namespace;
import oracle.jdeveloper.deploy.sp.StoredProcProfile;
import oracle.jdeveloper.deploy.tools.LoadjavaOptions;
import oracle.jdevimpl.IdeTestStart;
import oracle.jdevimpl.deploy.res.ToolsArb;

import org.junit.jupiter.api.Test;

/**
 * Settings... of a stored-procedure profile: the loadjava pages (options, privileges, resolver)
 * write what is ticked and typed into the profile's loadjava options.
 */
class StoredProcEditorTest
{
  @Test
  void loadjavaPagesWriteTheProfilesOptions() throws Exception
  {
    IdeTestStart.start();
    StoredProcProfile profile = StoredProcProfile.newDefaultStoredProcProfile();
    StoredProcEditor editor = new StoredProcEditor(profile, new Project());
    Namespace data = new Namespace();
    data.put(editor.getDataKey(), profile);
    editor.scatterData(data);
    MDDPanel mdd = new MDDPanel(editor.getNavigables());
    List<Component> pages = new ArrayList<Component>();
    // Each tree selection enters a page and the listener appends it, so the list's last element is
    // the page just shown.
    mdd.addMDDListener(new MDDAdapter()
    {
      public void traversableEntered(MDDEvent e)
      {
        pages.add((Component) e.getTraversable());
      }
    });
    TraversableContext tc = new TraversableContext(data);
    mdd.onEntry(tc);

    String options = ToolsArb.getString(ToolsArb.LOADJAVA_OPTIONS_NAVIGABLE_TITLE);
    mdd.setTree1SelectionPath(new String[] { options });
    button(last(pages), ToolsArb.FORCE_CHECKBOX).doClick();
    mdd.setTree1SelectionPath(new String[] { options, ToolsArb.getString(ToolsArb.CATEGORY_PRIVILEGES) });
    Component privileges = last(pages);
    button(privileges, ToolsArb.CREATE_PUBLIC_SYNONYM_CHECKBOX).doClick();
    button(privileges, ToolsArb.GRANT_EXECUTE_CHECKBOX).doClick();
    List<Component> fields = new ArrayList<Component>();
    collect(privileges, JTextField.class, fields);
    ((JTextField) fields.get(1)).setText("SCOTT");
    button(privileges, ToolsArb.LOADJAVA_PRIVS_ADD_BUTTON_LABEL).doClick();
    mdd.setTree1SelectionPath(new String[] { options, ToolsArb.getString(ToolsArb.CATEGORY_RESOLVER) });
    button(last(pages), ToolsArb.RESOLVE_CHECKBOX).doClick();
    mdd.onExit(tc);
    editor.gatherData(data);

    LoadjavaOptions result = profile.getLoadjavaOptions();
    assertTrue(result.getForceFlag());
    assertTrue(result.getSynonymFlag());
    // Only the clicked checkboxes change, so the definer flag stays false; with only the resolve
    // box ticked, no resolver is set.
    assertFalse(result.getDefinerFlag());
    assertEquals(Arrays.asList("SCOTT"), result.getGrants());
    assertTrue(result.getResolveFlag());
    assertNull(result.getResolver());
  }

  private static Component last(List<Component> pages)
  {
    return pages.get(pages.size() - 1);
  }

  /** The button under c labelled with the bundle's text of key (mnemonic marker dropped). */
  private static AbstractButton button(Component c, int key)
  {
    List<Component> buttons = new ArrayList<Component>();
    collect(c, AbstractButton.class, buttons);
    // Bundle labels carry '&' before their mnemonic letter but button text does not, so the '&' is
    // removed before comparing; when no button matches, the test fails with an AssertionError.
    String label = ToolsArb.getString(key).replace("&", "");
    for (Component b : buttons)
      if (label.equals(((AbstractButton) b).getText()))
        return (AbstractButton) b;
    throw new AssertionError("no button " + label);
  }

  /**
   * Walks depth first, each parent before its children, so matches come back in tree order.
   */
  private static void collect(Component c, Class<?> kind, List<Component> found)
  {
    if (kind.isInstance(c))
      found.add(c);
    if (c instanceof Container)
      for (Component child : ((Container) c).getComponents())
        collect(child, kind, found);
  }
}
