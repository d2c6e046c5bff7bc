package oracle.jdevimpl.webapp.applet;

import java.awt.BorderLayout;

import javax.swing.JTextArea;

import oracle.ide.panels.DefaultTraversablePanel;

/**
 * Applet HTML wizard's last page: what Finish does. (The optional deployment profile its text
 * offers is not made here: no page of the code base describes one for an applet.)
 */
public class DeploymentProfilePanel extends DefaultTraversablePanel
{
  public DeploymentProfilePanel()
  {
    setLayout(new BorderLayout());
    JTextArea top = new JTextArea(AppletArb.getString(AppletArb.LABEL_FINISH_TOP));
    top.setEditable(false);
    top.setLineWrap(true);
    top.setWrapStyleWord(true);
    top.setOpaque(false);
    add(top, BorderLayout.NORTH);
  }
}
