/*
 * Preferences page for the WSI analyzer options: a WSI home directory, an advanced-mode checkbox
 * and a test assertions document path. onEntry looks up the options object under
 * "wsi-analyzer-options" in the traversal context and copies its values into the widgets through
 * load. onExit checks them and writes them back through commit. The home directory is checked by
 * validateWSIHome both when it is picked in a chooser and when its text field loses focus. An
 * accepted home also records the tools version in m_version, which commit stores. Listeners keep
 * enabled states in step: the checkbox enables the assertions widgets, and an empty home disables
 * the checkbox.
 */
package oracle.jdevimpl.webservices.analyzer.preferences;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.net.URL;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import oracle.ide.Ide;
import oracle.ide.dialogs.DialogUtil;
import oracle.ide.net.DefaultURLFilter;
import oracle.ide.net.URLChooser;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.ResourceUtils;
import oracle.jdevimpl.webservices.WebServicesArb;
import oracle.jdevimpl.webservices.analyzer.WSIAnalyzerUtils;
import oracle.jdevimpl.webservices.util.MessageDialog;

/**
 * Driven by the preferences framework: onEntry fills the widgets from the shared options object,
 * and onExit either throws to keep the user on the page or commits the widget values back.
 */
public final class AnalyzerPanel extends DefaultTraversablePanel
{

   private JTextField m_wsiHomeLocation;
   private JTextField m_testAssertionsDocLocation;

   private JCheckBox m_useAdvanced;

   private JButton m_chooseDirectory;
   private JButton m_chooseTAD;

   JLabel m_testAssertionsLabel;

   /**
    * Set by load from the stored options and replaced only when validateWSIHome accepts a
    * directory; otherwise commit writes the loaded value back unchanged.
    */
   private String m_version;

   /**
    * Must run before initComponents, because the checkbox listener and load both call
    * setUseAdvancedUIState, which dereferences this label.
    */
   void initFields()
   {
      m_testAssertionsLabel = new JLabel();
   }

   public AnalyzerPanel ()
   {
      // Widgets must exist before onEntry calls load, which writes into every field without null
      // checks.
      initFields();
      initComponents();
      // Update the helpID to reflect the current page.
      setHelpID("f1_wsianalyzerpreferences_html");
   }
   
   /**
    * The cast assumes the context holds an AnalyzerOptions under this key; load then fills the
    * widgets and recomputes the enabled states.
    */
   public void onEntry (TraversableContext tc)
   {
      AnalyzerOptions options = 
        (AnalyzerOptions)tc.find("wsi-analyzer-options");
      load(options);
   }
   
   public void onExit (TraversableContext tc) throws TraversalException
   {
	  // Refuse to leave the page when advanced options are selected
	  // without providing a Test Assertions Document Location	   
      if (   m_useAdvanced.isSelected() 
          && (m_testAssertionsDocLocation == null || 
              m_testAssertionsDocLocation.getText().length() == 0))
      {
         // Throwing here keeps the user on the page and skips commit below, so the stored options
         // stay as they were.
         throw new TraversalException(WebServicesArb.
            getString(115), 
             WebServicesArb.getString(WebServicesArb.VALIDATION_FAILED_SHORT));
      }
      
      AnalyzerOptions options = 
        (AnalyzerOptions)tc.find("wsi-analyzer-options");

      // Copies the widget values into the same options object that onEntry loaded from, so the
      // framework sees the edits through the shared context.
      commit(options);
   }

   /**
    * Builds the three sub-panels in a single GridBagLayout column, separated by 15-pixel struts,
    * and then wires the listeners that keep validation and enabled states in step.
    */
   private void initComponents ()
   {
      setBorder(BorderFactory.createEmptyBorder(3, 3, 3, 3));
      setLayout(new GridBagLayout());

      JLabel wsiHomeLabel = new JLabel();

      m_useAdvanced          = new JCheckBox();
      m_wsiHomeLocation      = new JTextField();
      m_testAssertionsDocLocation    = new JTextField();
         
      
      m_chooseDirectory      = new JButton();
      m_chooseTAD    		 = new JButton();

      JPanel wsiAnalyzerPanel = new JPanel();
      wsiAnalyzerPanel.setLayout(new GridBagLayout());
         
      JPanel wsiAdvancedPanel = new JPanel();
      wsiAdvancedPanel.setLayout(new GridBagLayout());

      ResourceUtils.resButton(m_useAdvanced,
                              WebServicesArb.
                              getString(108));
      
      ResourceUtils.resLabel(wsiHomeLabel, m_wsiHomeLocation,
                             WebServicesArb.
                             getString(239));
      
      ResourceUtils.resButton(m_chooseDirectory,
                              WebServicesArb.
                              getString(284));
      
      ResourceUtils.resButton(m_chooseTAD,
                              WebServicesArb.
                              getString(285));

      Insets zeroInsets = new Insets(0, 0, 0, 0);
      Insets insets     = new Insets(2, 5, 2, 5);
      GridBagConstraints c;
            
      c = new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0,
                                 GridBagConstraints.WEST,
                                 GridBagConstraints.NONE,
                                 insets, 0, 0);
      wsiAnalyzerPanel.add(wsiHomeLabel, c);
      
      // The 300x20 preferred size gives the field a usable width, since an empty JTextField would
      // otherwise lay out very narrow.
      m_wsiHomeLocation.setPreferredSize(new Dimension(300,20));
      c = new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0,
                                 GridBagConstraints.WEST,
                                 GridBagConstraints.HORIZONTAL,
                                 insets, 0, 0);
      wsiAnalyzerPanel.add(m_wsiHomeLocation, c);

      c = new GridBagConstraints(1,1,1,1, 0.0, 0.0, 
    		  					 GridBagConstraints.WEST, 
                                 GridBagConstraints.NONE,
                                 insets, 0, 0);
      wsiAnalyzerPanel.add(m_chooseDirectory, c);

      // The checkbox spans both columns so that it sits above the field-and-button row below it.
      c = new GridBagConstraints(0, 0, 2, 1, 1.0, 0.0,
    		  					 GridBagConstraints.WEST,
                                 GridBagConstraints.NONE,
                                 insets, 0, 0);
      wsiAdvancedPanel.add(m_useAdvanced, c);

      m_testAssertionsDocLocation.setPreferredSize(new Dimension(300,20));
      
      c = new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
                                 GridBagConstraints.WEST,
                                 GridBagConstraints.HORIZONTAL,
                                 insets, 0, 0);
      wsiAdvancedPanel.add(m_testAssertionsDocLocation, c);


      c = new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0,
                                 GridBagConstraints.WEST,
                                 GridBagConstraints.NONE,
                                 insets, 0, 0);
      wsiAdvancedPanel.add(m_chooseTAD, c); 
      
      JPanel wsiLoggerPanel = new JPanel(new GridBagLayout());
      
      c = new GridBagConstraints(0, 0, 1, 1, 1,0,
                                 GridBagConstraints.WEST,
                                 GridBagConstraints.NONE,
                                 zeroInsets, 0, 0);
      add(wsiAnalyzerPanel, c);
      c = new GridBagConstraints(0, 1, 1, 1, 1, 0,
                                 GridBagConstraints.WEST,
                                 GridBagConstraints.NONE,
                                 zeroInsets, 0, 0);
      add(Box.createVerticalStrut(15), c);
      c = new GridBagConstraints(0, 2, 1, 1, 1.0, 0.0,
                                 GridBagConstraints.WEST,
                                 GridBagConstraints.HORIZONTAL,
                                 zeroInsets, 0, 0);
      add(wsiAdvancedPanel, c);
      c = new GridBagConstraints(0, 3, 1, 1, 1.0, 0.0,
                                 GridBagConstraints.WEST,
                                 GridBagConstraints.NONE,
                                 zeroInsets, 0, 0);
      add(Box.createVerticalStrut(15), c);
      c = new GridBagConstraints(0, 4, 1, 1, 1.0, 0.0,
                                 GridBagConstraints.WEST,
                                 GridBagConstraints.HORIZONTAL,
                                 zeroInsets, 0, 0);
      add(wsiLoggerPanel, c);
      // Only this glue has vertical weight, so all extra height goes below the content and the
      // rows stay packed at the top.
      c = new GridBagConstraints(0, 5, 1, 1, 1.0,1.0,
                                 GridBagConstraints.WEST,
                                 GridBagConstraints.NONE,
                                 zeroInsets, 0, 0);
      add(Box.createGlue(), c);

      m_useAdvanced.addItemListener(new ItemListener()
      {
         public void itemStateChanged (ItemEvent e)
         {
            // Fires only on an actual selection change, so load also calls setUseAdvancedUIState
            // directly.
            setUseAdvancedUIState(e.getStateChange() == ItemEvent.SELECTED);
         }
      });

      m_chooseDirectory.addActionListener(new ActionListener()
      {
        public void actionPerformed (ActionEvent e)
        {
    	  URLChooser chooser = DialogUtil.newURLChooser();
          chooser.setSelectionScope(1);
          chooser.setSelectionMode(0);
          chooser.setShowJarsAsDirs(false);
          int ok = chooser.showOpenDialog(m_chooseDirectory, WebServicesArb.getString(WebServicesArb.CHOOSE_DIRECTORY));
          if (ok == JFileChooser.APPROVE_OPTION) 
          {
            URL url = chooser.getSelectedURL();
            // The chosen directory is not put into the field directly; only a location that
            // validateWSIHome accepts replaces the text.
            validateWSIHome(url);
          }
        }
      });

      m_chooseTAD.addActionListener(new ActionListener()
      {
        public void actionPerformed (ActionEvent e)
        {
          URLChooser chooser = DialogUtil.newURLChooser();
          // Limits the listing to .xml files; the selection goes into the field without any
          // content check.
          chooser.addChooseableURLFilter(new DefaultURLFilter("*.xml"));
          chooser.setSelectionScope(0);
          chooser.setSelectionMode(0);
          chooser.setShowJarsAsDirs(false);
          int ok = chooser.showOpenDialog(m_chooseDirectory, WebServicesArb.getString(WebServicesArb.WSI_CHOOSE_TEST_ASSERTION_DOC));
          if (ok == JFileChooser.APPROVE_OPTION) 
          {
             URL url = chooser.getSelectedURL();
             if (url != null)
              m_testAssertionsDocLocation.setText(URLFileSystem.getPlatformPathName(url));
          }
        }
      });


      // Every edit, including the setText calls made by load and validateWSIHome, recomputes
      // whether the advanced checkbox is enabled, so clearing the field disables it at once.
      m_wsiHomeLocation.getDocument().addDocumentListener(new DocumentListener()
      {
         public void changedUpdate (DocumentEvent e)
         {
            setUIForWSIHomeState();
         }
         public void insertUpdate  (DocumentEvent e)
         {
            setUIForWSIHomeState();
         }
         public void removeUpdate  (DocumentEvent e)
         {
            setUIForWSIHomeState();
         }
      });

      // Typed paths are validated when the user leaves the field; an empty field is skipped, so it
      // raises no dialog.
      m_wsiHomeLocation.addFocusListener(new FocusAdapter()
      {
    	  public void focusLost(FocusEvent e) {
    		  String path = m_wsiHomeLocation.getText();
    		  if (path != null && path.length() > 0) {
    			  URL url = URLFactory.newFileURL(path);
    			  validateWSIHome(url);
    		  }
    	  }
      });
   }
   
   /**
    * A null URL is ignored. On success the field is rewritten with the platform path form of the
    * URL and the tools version is read. On failure a dialog is shown and both the field text and
    * m_version stay as they were.
    */
   private void validateWSIHome(URL url) {
	      if (url != null) {
	    	  String wsiRootDir = URLFileSystem.getPlatformPathName(url);
	    	  if (WSIAnalyzerUtils.validateWSIToolsLocation(url)) {
	    		  m_wsiHomeLocation.setText(wsiRootDir);
	    		  m_version = WSIAnalyzerUtils.getWSIVersion(url);
	    	  } else {
	    		  MessageDialog.showMessageDialog(
	                      Ide.getMainWindow(),
	                      WebServicesArb.getString(WebServicesArb.WSI_HOME_DIR_INVALID_TITLE),
	                      WebServicesArb.getString(WebServicesArb.WSI_HOME_DIR_INVALID));
	    	  }
	      }

   }

   private void setUILogState (boolean value)
   {
   }
   
   /**
    * Only changes whether the checkbox is enabled, not whether it is selected, so a checked box
    * stays selected and the onExit check still applies to it.
    */
   private void setUIForWSIHomeState()
   {
      if (m_wsiHomeLocation.getText().equals("") || 
    		  m_wsiHomeLocation.getText().length() == 0) {
         m_useAdvanced.setEnabled(false);
         setUILogState(false);
      } else {
         m_useAdvanced.setEnabled(true);
      }
   }
   
   /**
    * setUseAdvancedUIState is called explicitly because setSelected notifies the item listener
    * only on a change. For example, loading false into an already unchecked box would otherwise
    * leave the assertions widgets in their previous state.
    */
   private void load (AnalyzerOptions options)
   {
	  m_version = options.getVersion();
	  m_wsiHomeLocation.setText(options.getWSIHome());
      m_useAdvanced.setSelected(options.getUseAdvanced());
      m_testAssertionsDocLocation.setText(options.getTestAssertionsDocLocation());

      setUseAdvancedUIState(options.getUseAdvanced());
      
      options.getLogWSIData().booleanValue();
      
      setUIForWSIHomeState();
   }

   /**
    * Text fields are stored exactly as they stand, without validation. m_version comes from the
    * last accepted home or from load.
    */
   private void commit (AnalyzerOptions options)
   {
      options.setWSIHome(m_wsiHomeLocation.getText());
      options.setUseAdvanced(m_useAdvanced.isSelected());
      options.setTestAssertionsDocLocation(m_testAssertionsDocLocation.getText());
      options.setVersion(m_version);
   }
  
   /**
    * Enables or disables the assertions field, its label and its chooser button together, so they
    * never differ.
    */
   private void setUseAdvancedUIState(boolean enable) {
      m_testAssertionsDocLocation.setEnabled(enable);
      m_testAssertionsLabel.setEnabled(enable);
      m_chooseTAD.setEnabled(enable);
   }

}
