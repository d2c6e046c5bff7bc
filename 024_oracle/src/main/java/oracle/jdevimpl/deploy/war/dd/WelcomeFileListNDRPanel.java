/*
 * Hosts a WelcomeFileListTablePanel in the center of a border layout and forwards traversal to it.
 * On entry, the element list is bound to the web app's welcome file lists before the table panel
 * is entered. On exit, the base class runs first.
 */
package oracle.jdevimpl.deploy.war.dd;

import java.awt.BorderLayout;

import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.jdevimpl.xml.DeleteSupport;
import oracle.jdevimpl.xml.NDRPanel;

public class WelcomeFileListNDRPanel
  extends NDRPanel
  implements DeleteSupport
{
  private final WelcomeFileListTablePanel m_WelcomeFileListTablePanel = new WelcomeFileListTablePanel();

  public WelcomeFileListNDRPanel()
  {
    setLayout(new BorderLayout());
    add(m_WelcomeFileListTablePanel, BorderLayout.CENTER);
  }

  public void onEntry(TraversableContext tc)
  {
    super.onEntry(tc);
    setElementList(WebAppEditor.getWebApp(tc).getWelcomeFileLists());
    m_WelcomeFileListTablePanel.onEntry(tc);
  }

  public void onExit(TraversableContext tc)
    throws TraversalException
  {
    super.onExit(tc);
    m_WelcomeFileListTablePanel.onExit(tc);
  }
}
