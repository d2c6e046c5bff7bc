/*
 * Pairs a chooser of TopLink mappings with a New button that opens a map-creation wizard, then
 * refreshes the chooser when the wizard reports a created map. Selection, listener and focus calls
 * are all forwarded to the chooser panel. The stored project is shared by populate, the New button
 * listener and the creation monitor. Call populate or setProject before New is pressed, or the
 * wizard context is built with a null project.
 */
package oracle.toplink.addin.wizard.ui.utility;

import java.awt.Component;
import java.awt.EventQueue;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;

import oracle.ide.Context;
import oracle.ide.model.Project;
import oracle.toplink.addin.application.TopLinkProjectContext;
import oracle.toplink.addin.ui.utility.TopLinkMapChooserPanel;
import oracle.toplink.addin.wizard.mapcreation.TopLinkMapCreationMonitor;
import oracle.toplink.addin.wizard.mapcreation.TopLinkMapWizard;
import oracle.toplink.uitools.AccessibleTitledPanel2;

public class TopLinkMapCreationPanel extends AccessibleTitledPanel2
{
  // Panel containing a drop down list the TopLink mappings in the selected
  // project
  private TopLinkMapChooserPanel chooserPanel;

  // Button to create a new TopLink mappings file
  private JButton newButton;

  /**
   * Written only by populate and setProject; read when the wizard context is built and again when
   * the chooser is refreshed after creation.
   */
  private Project project;

  /**
   * Default constructor
   */
  public TopLinkMapCreationPanel()
  {
    super(new GridBagLayout());
    // This call creates chooserPanel, so the forwarding methods rely on the constructor having run
    // it.
    initializeLayout();
  }

  public void addActionListener(ActionListener actionListener)
  {
    chooserPanel.addActionListener(actionListener);
  }

  public Component getDefaultFocusComponent()
  {
    return chooserPanel.getDefaultFocusComponent();
  }

  /**
   * @return Returns the newButton.
   */
  public JButton getNewButton()
  {
    return newButton;
  }

  /**
   * @return Returns the project.
   */
  public Project getProject()
  {
    return project;
  }

  public int getSelectedIndex()
  {
    return chooserPanel.getSelectedIndex();
  }

  public TopLinkProjectContext getSelectedItem()
  {
    return chooserPanel.getSelectedItem();
  }

  public JLabel getToplinkMappingsNameLabel()
  {
    return chooserPanel.getToplinkMappingsNameLabel();
  }

  /**
   * Lays out the chooser panel and the New button side by side.
   */
  private void initializeLayout()
  {
    GridBagConstraints gridBagConstraints;

    chooserPanel = new TopLinkMapChooserPanel();

    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 0;
    gridBagConstraints.gridwidth = 1;
    gridBagConstraints.gridheight = 1;
    // With weightx 1.0 here and 0.0 for the button, all extra width goes to the chooser, and the
    // button keeps its preferred size on the right.
    gridBagConstraints.weightx = 1.0;
    gridBagConstraints.weighty = 0.0;
    gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
    gridBagConstraints.anchor = GridBagConstraints.CENTER;
    gridBagConstraints.insets = new Insets(0, 0, 0, 5);
    add(chooserPanel, gridBagConstraints);

    newButton = new JButton();
    newButton.addActionListener(new NewButtonListener());
    // The label and mnemonic come from the package bundle, which Resources loads the first time it
    // is asked for.
    Resources.getResourceBundle().updateTextAndMnemonic(newButton, "topLinkMapCreationPanel.newButton");  //$NON-NLS-1$
    // GridBagLayout copies the constraints on add, so the object can be reused, but every field is
    // set again so none of the chooser's values carry over.
    gridBagConstraints.gridx = 1;
    gridBagConstraints.gridy = 0;
    gridBagConstraints.gridwidth = 1;
    gridBagConstraints.gridheight = 1;
    gridBagConstraints.weightx = 0.0;
    gridBagConstraints.weighty = 0.0;
    gridBagConstraints.fill = GridBagConstraints.NONE;
    gridBagConstraints.anchor = GridBagConstraints.CENTER;
    gridBagConstraints.insets = new Insets(5, 5, 0, 5);
    add(newButton, gridBagConstraints);
  }

  public void populate(Project project)
  {
    // The project is stored before the chooser is refilled so that a later New press and the
    // refresh both use it.
    setProject(project);
    chooserPanel.populate(project);
  }

  public void removeActionListener(ActionListener actionListener)
  {
    chooserPanel.removeActionListener(actionListener);
  }

  /**
   * @param project
   *          The project to set.
   */
  public void setProject(Project project)
  {
    this.project = project;
  }

  public void setSelectedIndex(int index)
  {
    chooserPanel.setSelectedIndex(index);
  }

  public void setSelectedItem(TopLinkProjectContext projectContext)
  {
    chooserPanel.setSelectedItem(projectContext);
  }

  private class NewButtonListener implements ActionListener
  {
    public void actionPerformed(ActionEvent e)
    {
      Context context = new Context();
      context.setProject(getProject());

      TopLinkMapWizard wizard = new TopLinkMapWizard();

      // The monitor keeps the wizard so that it can unregister itself after its first
      // notification.
      TlMapCreationMonitor tlMapCreationMonitor = new TlMapCreationMonitor(wizard);

      wizard.addTopLinkMapCreationMonitor(tlMapCreationMonitor);
      wizard.invoke(context);
    }
  }

  private class TlMapCreationMonitor implements TopLinkMapCreationMonitor
  {
    private TopLinkMapWizard wizard;

    public TlMapCreationMonitor(TopLinkMapWizard wizard)
    {
      this.wizard = wizard;
    }

    public void topLinkMapCreated(TopLinkProjectContext tlProjectContext)
    {
      // invokeLater runs the refresh on the event dispatch thread, as Swing updates require,
      // whatever thread the wizard reports from.
      EventQueue.invokeLater(new Runnable()
      {
        public void run()
        {
          // The list is refilled first so that the new map is present when it is selected.
          populate(getProject());
          setSelectedItem(tlProjectContext);

          // Removing the monitor means each wizard run refreshes the panel at most once.
          wizard.removeTopLinkMapCreationMonitor(TlMapCreationMonitor.this);
        }
      });
    }
  }
}
