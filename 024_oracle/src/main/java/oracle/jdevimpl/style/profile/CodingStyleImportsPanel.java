package oracle.jdevimpl.style.profile;

import java.awt.BorderLayout;
import java.util.Map;

import javax.swing.JScrollPane;

import oracle.bali.share.nls.StringUtils;
import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.jdevimpl.style.resource.CodingStyleArb;
import oracle.jdevimpl.style.treetable.CodingStyleTreeBoolean;
import oracle.jdevimpl.style.treetable.CodingStyleTreeCategory;
import oracle.jdevimpl.style.treetable.CodingStyleTreeNumber;
import oracle.jdevimpl.style.treetable.CodingStyleTreeTable;
import oracle.jdevimpl.style.treetable.CodingStyleTreeTableModel;

/**
 * The Imports tab of the profile panel: grouping of imports, wide (on demand) imports past a
 * threshold and imports of inner classes, for the profile in the context ("CodingStyleProfile").
 */
public class CodingStyleImportsPanel extends DefaultTraversablePanel
{
  CodingStyleTreeTable table;

  public CodingStyleImportsPanel()
  {
    setLayout(new BorderLayout());
  }

  public void onEntry(TraversableContext context)
  {
    Map s = ((CodingStyleProfile) context.find("CodingStyleProfile")).getSettings();
    CodingStyleTreeCategory root = new CodingStyleTreeCategory(null, "", null);
    CodingStyleTreeTableModel model = new CodingStyleTreeTableModel(root);
    root.addChild(new CodingStyleTreeBoolean(s, "imports.group", str(CodingStyleArb.IMPORTS_GROUP_IMPORTS), null, true));
    root.addChild(new CodingStyleTreeNumber(s, "imports.groupDepth", str(CodingStyleArb.IMPORTS_GROUP_DEPTH), null, 1, 1, 10));
    root.addChild(new CodingStyleTreeBoolean(s, "imports.wide", str(CodingStyleArb.IMPORTS_USE_WIDE_IMPORTS), null, false));
    root.addChild(new CodingStyleTreeNumber(s, "imports.wideThreshold", str(CodingStyleArb.IMPORTS_WIDE_IMPORT_THRESHOLD), null, 5, 1, 99));
    root.addChild(new CodingStyleTreeBoolean(s, "imports.innerClasses", str(CodingStyleArb.IMPORTS_IMPORT_INNER_CLASSES), null, false));
    table = new CodingStyleTreeTable(model);
    model.setTree(table.getTree());
    removeAll();
    add(new JScrollPane(table), BorderLayout.CENTER);
  }

  /** A row's text: the resource's label without its mnemonic marker (a row takes no mnemonic). */
  private static String str(int key)
  {
    return StringUtils.stripMnemonic(CodingStyleArb.getString(key));
  }
}
