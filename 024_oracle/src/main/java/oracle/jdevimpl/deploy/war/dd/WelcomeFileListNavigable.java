/*
 * Gives the navigation tree one child node per welcome file list of the web app in scope. Labels
 * are built by createTreeNodeImpl, which WelcomeFileListPanel also calls, so the tree and the
 * panel show the same text.
 */
package oracle.jdevimpl.deploy.war.dd;

import java.util.Iterator;

import javax.swing.tree.DefaultMutableTreeNode;

import oracle.ide.panels.NavigableContext;
import oracle.ide.util.Namespace;
import oracle.javatools.xml.bind.ElementList;
import oracle.jdeveloper.xml.j2ee.war.WelcomeFileList;
import oracle.jdevimpl.deploy.res.WarArb;
import oracle.jdevimpl.xml.ParentNavigable;

public class WelcomeFileListNavigable
  extends ParentNavigable
{
  public WelcomeFileListNavigable()
  {
    super(WarArb.getString(WarArb.WEBAPP_NAV_WELCOME_FILE_LISTS),
          WelcomeFileListPanel.class);
  }

  protected Iterator getChildIterator(Namespace dataScope)
  {
    return WebAppEditor.getWebApp(dataScope).getWelcomeFileLists().iterator();
  }

  protected DefaultMutableTreeNode createTreeNode(NavigableContext nc,
                                                   Object data)
  {
    return createTreeNodeImpl(nc, (WelcomeFileList)data);
  }

  // Code shared by WelcomeFileListNavigable and WelcomeFileListPanel
  // so that they come up with the same labels.
  static DefaultMutableTreeNode createTreeNodeImpl(NavigableContext nc,
                                                   WelcomeFileList welcomeFileList)
  {
    // The label stays "unknown" when no list in the scope equals the given one.
    String treeNodeLabel = "unknown";
    ElementList welcomeFileLists =
      WebAppEditor.getWebApp(nc.getScope()).getWelcomeFileLists();
    // The label uses the zero-based position found with equals, and the first equal entry wins.
    // With three lists, the third one gives "WelcomeFileList2".
    for (int i = 0, size = welcomeFileLists.size(); i < size; i++)
    {
      if (welcomeFileLists.get(i).equals(welcomeFileList))
      {
        treeNodeLabel = "WelcomeFileList" + Integer.toString(i);
        break;
      }
    }

    // Each node opens a WelcomeFileListNDRPanel and carries the same item key that
    // WelcomeFileListPanel returns.
    return createTreeNode(
      nc, welcomeFileList, "webapp-welcome-file-list",
      treeNodeLabel, WelcomeFileListNDRPanel.class, null,
      "f1_ddwebwelcomefilelist0_html");
  }
}
