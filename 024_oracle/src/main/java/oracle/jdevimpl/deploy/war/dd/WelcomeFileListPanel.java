/*
 * Parent page for the welcome file lists. It shows a wrapped prompt followed by fill, binds the
 * element list to the web app's welcome file lists on each entry, and leaves node creation to
 * WelcomeFileListNavigable so that labels match the tree.
 */
package oracle.jdevimpl.deploy.war.dd;

import javax.swing.tree.DefaultMutableTreeNode;

import oracle.ide.panels.NavigableContext;
import oracle.ide.panels.TraversableContext;
import oracle.jdeveloper.xml.j2ee.war.WelcomeFileList;
import oracle.jdevimpl.deploy.res.WarArb;
import oracle.jdevimpl.xml.CreateSupport;
import oracle.jdevimpl.xml.DetailPanel;
import oracle.jdevimpl.xml.NDRPanel;

public class WelcomeFileListPanel
  extends NDRPanel
  implements CreateSupport
{
  public WelcomeFileListPanel()
  {
    addWrappedLabel(WarArb.getString(WarArb.WELCOME_FILE_LIST_PANEL_PROMPT));
    addFill();
    setHelpID("f1_ddwebwelcomefilelists_html");
  }

  public void onEntry(TraversableContext tc)
  {
    super.onEntry(tc);
    setElementList(WebAppEditor.getWebApp(tc).getWelcomeFileLists());
  }

  protected DetailPanel newCreatePanel()
  {
    return null;
  }

  protected String getElementListItemKey()
  {
    // This key matches the one WelcomeFileListNavigable gives its tree nodes, so both refer to the
    // same element kind.
    return "webapp-welcome-file-list";
  }

  protected DefaultMutableTreeNode createTreeNode(NavigableContext nc,
                                                   Object data)
  {
    return WelcomeFileListNavigable.createTreeNodeImpl(nc, (WelcomeFileList)data);
  }
}
