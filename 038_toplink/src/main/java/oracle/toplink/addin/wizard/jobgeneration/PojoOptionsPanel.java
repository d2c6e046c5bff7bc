/*
 * Lets the user choose the base package for generated classes, either by typing into an editable
 * combo or by picking one in a package browser. The choice is carried through the wizard context
 * under "_basePackage". onEntry saves the project, which the browser needs, and preselects the
 * stored package. onExit writes the trimmed editor text back, and JobGenerator later reads it as
 * each job's package. The combo's model holds each package name at most once.
 */
package oracle.toplink.addin.wizard.jobgeneration;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ComboBoxEditor;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;

import oracle.ide.model.Project;
import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.jdeveloper.dialogs.ClassPackageBrowserV2;
import oracle.jdeveloper.java.JavaManager;
import oracle.toplink.uitools.Spacer;

/**
 * This is the Options panel for the POJO generation wizard.
 */
public class PojoOptionsPanel extends DefaultTraversablePanel
//--------------------------------------------------------------------------
{
  private DefaultComboBoxModel basePackageModel;
  private JComboBox basePackageCombo;
  private JButton    basePackageButton;

  /**
   * Set in onEntry and read by the browse action, so the browser gets the project only after this
   * page has been entered.
   */
  private Project project;

  //--------------------------------------------------------------------------
  public PojoOptionsPanel()
  //--------------------------------------------------------------------------
  {
    initializeLayout();
  }

  //--------------------------------------------------------------------------
  private void initializeLayout()
  //--------------------------------------------------------------------------
  {
    setLayout(new GridBagLayout());

    GridBagConstraints gbc = new GridBagConstraints();

    JLabel defPkgLabel = new JLabel( Resources.getResourceBundle().getString("pojoWizard.options.defaultPackage" ) );
    defPkgLabel.setDisplayedMnemonic( Resources.getResourceBundle().getMnemonic("pojoWizard.options.defaultPackage" ) );
    
    gbc.gridx = 0;
    gbc.gridy = 0;
    gbc.anchor = GridBagConstraints.LINE_START;
    gbc.gridheight = 1;
    gbc.gridwidth = 1;
    gbc.fill = GridBagConstraints.NONE;
    gbc.insets = new Insets(5, 5, 0, 0);
    gbc.ipadx = 0;
    gbc.ipady = 0;
    gbc.weightx = 0.0;
    gbc.weighty = 0.0;
    // Row 0 holds the label, the combo and the Browse button; only the combo has a weightx, so it
    // alone widens with the panel.
    add(defPkgLabel, gbc);

    basePackageModel = new DefaultComboBoxModel();
    basePackageCombo = new JComboBox( basePackageModel );
    basePackageCombo.setEditable(true);
    gbc.gridx = 1;
    gbc.gridy = 0;
    gbc.anchor = GridBagConstraints.LINE_START;
    gbc.gridheight = 1;
    gbc.gridwidth = 1;
    gbc.fill   = gbc.HORIZONTAL;
    gbc.insets = new Insets(5, 5, 0, 0);
    gbc.ipadx = 0;
    gbc.ipady = 0;
    gbc.weightx = 1.0;
    gbc.weighty = 0.0;
    add(basePackageCombo, gbc);
    defPkgLabel.setLabelFor( basePackageCombo );

    basePackageButton = new JButton( Resources.getResourceBundle().getString("pojoWizard.options.browse" ) );
    basePackageButton.setMnemonic( Resources.getResourceBundle().getMnemonic("pojoWizard.options.browse" ) );
    basePackageButton.addActionListener( buildBrowseListener(this) );
    gbc.gridx = 2;
    gbc.gridy = 0;
    gbc.anchor = GridBagConstraints.LINE_START;
    gbc.gridheight = 1;
    gbc.gridwidth = 1;
    gbc.fill   = gbc.NONE;
    gbc.insets = new Insets(5, 5, 0, 0);
    gbc.ipadx = 0;
    gbc.ipady = 0;
    gbc.weightx = 0.0;
    gbc.weighty = 0.0;
    add(basePackageButton, gbc);

    Spacer spacer = new Spacer();
    gbc.gridx = 0;
    gbc.gridy = 1;
    gbc.anchor = GridBagConstraints.LINE_START;
    gbc.gridheight = 1;
    gbc.gridwidth = 3;
    gbc.fill   = gbc.BOTH;
    gbc.insets = new Insets(5, 5, 0, 0);
    gbc.ipadx = 0;
    gbc.ipady = 0;
    gbc.weightx = 1.0;
    gbc.weighty = 1.0;
    // The spacer in row 1 spans all three columns with weighty 1, which keeps row 0 at the top of
    // the page.
    add(spacer, gbc);

  }

  //--------------------------------------------------------------------------
  private void addBasePackage( String pkg )
  //--------------------------------------------------------------------------
  {
    // getIndexOf compares with equals, so adding "a.b" twice leaves one entry.
    if( basePackageModel.getIndexOf( pkg ) == -1 )
    { basePackageModel.addElement( pkg ); }
  }

  //--------------------------------------------------------------------------
  private void setBasePackage( String pkg )
  //--------------------------------------------------------------------------
  {
    // A null package is ignored, so the current selection stays; otherwise the package is added if
    // new and then selected.
    if( pkg != null )
    {
      addBasePackage( pkg );
      basePackageCombo.setSelectedItem( pkg );
    }
  }

  //--------------------------------------------------------------------------
  private String getBasePackage()
  //--------------------------------------------------------------------------
  {
    String ret = "";
    ComboBoxEditor ce = basePackageCombo.getEditor();
    // In the editable combo the editor's text is used and trimmed, so "  a.b " becomes "a.b". The
    // selected item is used, untrimmed, only when there is no editor.
    if( ce != null )
    { ret = ((String)ce.getItem()).trim(); }
    else
    { ret = (String)basePackageCombo.getSelectedItem(); }

    return ret;
  }


  //--------------------------------------------------------------------------
  private ActionListener buildBrowseListener( final Component parent )
  //--------------------------------------------------------------------------
  {
    return new ActionListener()
    {
      public void actionPerformed(ActionEvent evt)
      {
        Object source = evt.getSource();

        // The listener acts only on events from the Browse button.
        if( source.equals( basePackageButton ) )
        {
          JavaManager jm = JavaManager.getJavaManager( getProject() );
          ClassPackageBrowserV2 panel = new ClassPackageBrowserV2();
          panel.setHostParent( parent );
          String[] classNames = panel.browseClassOrPackage( jm,
                                      1,
                                      false, null );

          // Only the first returned name is used, and only when it is non-null and non-empty;
          // cancelling or getting no result changes nothing.
          if( (classNames != null) &&
              (classNames.length > 0) &&
              (classNames[0] != null) &&
              (classNames[0].length() > 0) )
          {
            setBasePackage( classNames[0] );
          }
        }
      }
    };
  }

  //--------------------------------------------------------------------------
  private Project getProject()
  //--------------------------------------------------------------------------
  {
    return project;
  }

  //--------------------------------------------------------------------------
  private void setProject( Project aProject )
  //--------------------------------------------------------------------------
  {
    project = aProject;
  }
  /* 
   * @see oracle.ide.panels.Traversable#onEntry(TraversableContext)
   */
  public void onEntry(TraversableContext dataContext) {
        setProject( (Project)dataContext.get( "jProject" ) );
        // A missing "_basePackage" is null, which setBasePackage ignores.
        setBasePackage( (String)dataContext.get( "_basePackage" ) );
        }

  /**
   * 
   * @see oracle.ide.panels.Traversable#onExit(TraversableContext)
   */
  public void onExit(TraversableContext dataContext) throws TraversalException {
        // The value is stored on every exit, even when it is an empty string.
        dataContext.put( "_basePackage", getBasePackage() );
  }

}
