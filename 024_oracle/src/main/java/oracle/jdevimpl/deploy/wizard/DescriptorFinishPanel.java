/*
 * Shows, on entry, the file name of the descriptor chosen earlier in the wizard and its grammar
 * version's display name, both read from the shared context.
 */
package oracle.jdevimpl.deploy.wizard;

import java.awt.BorderLayout;

import javax.swing.JLabel;

import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.jdevimpl.xml.XmlDocumentInfo;
import oracle.jdevimpl.xml.XmlVersionInfo;

/**
 * The descriptor wizard's last page: the descriptor and grammar version Finish creates.
 */
public final class DescriptorFinishPanel extends DefaultTraversablePanel
{
  private final JLabel summary = new JLabel();

  public DescriptorFinishPanel()
  {
    setLayout(new BorderLayout());
    add(summary, BorderLayout.NORTH);
  }

  public void onEntry(TraversableContext tc)
  {
    XmlDocumentInfo xdi = (XmlDocumentInfo) tc.find(DescriptorWizardLauncher.DESCRIPTOR_KEY);
    XmlVersionInfo xvi = (XmlVersionInfo) tc.find(DescriptorWizardLauncher.VERSION_KEY);
    // No descriptor gives an empty label; a descriptor without a chosen version shows its file
    // name alone, for example "web.xml".
    summary.setText(xdi == null ? "" : xdi.getFileName() + (xvi == null ? "" : " (" + xvi.getGrammarDisplayName() + ")"));
  }
}
