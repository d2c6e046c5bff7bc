/*
 * Puts a profile whose indent size is 2 into a TraversableContext under "CodingStyleProfile",
 * enters the panel and edits each of the four tabs through their tables, fields and list, then
 * checks the profile's settings map. Edits in the Format and Imports tables are expected in the
 * settings straight away, before onExit. The naming field and member order are checked only after
 * onExit.
 */
package oracle.jdevimpl.style.profile;

import static oracle.jdevimpl.Components.find;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JTabbedPane;

import oracle.ide.panels.TraversableContext;
import oracle.ide.util.TriStateBoolean;
import oracle.jdevimpl.style.resource.CodingStyleArb;

import org.junit.jupiter.api.Test;

/** The profile panel's four tabs show a profile's settings and write the edits back into it. */
class CodingStyleProfilePanelTest
{

  @Test
  void theTabsEditTheProfilesSettings() throws Exception
  {
    CodingStyleProfile profile = new CodingStyleProfile();
    profile.getSettings().put("indent.size", Integer.valueOf(2));
    TraversableContext context = new TraversableContext();
    context.put("CodingStyleProfile", profile);

    CodingStyleProfilePanel panel = new CodingStyleProfilePanel();
    panel.onEntry(context);
    JTabbedPane tabs = find(panel, JTabbedPane.class);
    assertEquals(4, tabs.getTabCount());
    CodingStyleFormatPanel format = (CodingStyleFormatPanel) tabs.getComponentAt(0);
    CodingStyleImportsPanel imports = (CodingStyleImportsPanel) tabs.getComponentAt(1);
    CodingStyleNamingPanel naming = (CodingStyleNamingPanel) tabs.getComponentAt(2);
    CodingStyleOrderPanel order = (CodingStyleOrderPanel) tabs.getComponentAt(3);

    // Format: rows Brace Position, Indentation (expanded: its size is the profile's 2), ...
    format.table.getTree().expandRow(1);
    // Expanding row 1, the Indentation category, makes row 2 its size setting.
    assertEquals(CodingStyleArb.getString(CodingStyleArb.INDENTATION_SIZE), format.table.getValueAt(2, 0));
    assertEquals(Integer.valueOf(2), format.table.getValueAt(2, 1));
    format.table.setValueAt("99", 2, 1);     // past the maximum: the maximum
    // 32 is the value the indentation size is held to when 99 is typed.
    assertEquals(Integer.valueOf(32), profile.getSettings().get("indent.size"));
    // the Spaces category checks all its spaces at once
    int spaces = format.table.getRowCount() - 1;
    // The category's check shows TRI_STATE while its spaces are mixed, before setting it checks
    // them all.
    assertEquals(TriStateBoolean.TRI_STATE, format.table.getValueAt(spaces, 1));
    format.table.setValueAt(Boolean.TRUE, spaces, 1);
    assertEquals(Boolean.TRUE, profile.getSettings().get("space." + CodingStyleArb.SPACE_WITHIN_BRACKETS));

    // Row 2 of the Imports table is the wide-imports switch, written to "imports.wide".
    imports.table.setValueAt(Boolean.TRUE, 2, 1);
    assertEquals(Boolean.TRUE, profile.getSettings().get("imports.wide"));

    naming.fields[0].setText("m_");
    order.list.setSelectedIndex(9);          // Methods before Constructors
    order.up.doClick();
    panel.onExit(context);
    assertEquals("m_", profile.getSettings().get("naming." + CodingStyleArb.NAMING_FIELD_PREFIX));
    // The default member order is taken to be the keys from MEMBER_ORDER_PUBLIC_STATIC_FIELDS to
    // MEMBER_ORDER_INNER_CLASSES in order.
    List expected = new ArrayList();
    for (int key = CodingStyleArb.MEMBER_ORDER_PUBLIC_STATIC_FIELDS; key <= CodingStyleArb.MEMBER_ORDER_INNER_CLASSES; key++)
      expected.add(Integer.valueOf(key));
    // One press of Up moves index 9 to index 8: remove(9) takes out the tenth key, and add(8, ...)
    // puts it ahead of the old ninth.
    expected.add(8, expected.remove(9));
    assertEquals(expected, profile.getSettings().get("member.order"));
  }
}
