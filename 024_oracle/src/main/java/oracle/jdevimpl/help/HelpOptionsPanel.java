package oracle.jdevimpl.help;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.Border;

import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.ResourceUtils;

/**
 * This panel is used by the preferences dialog.  It handles the selection of
 * the navigation options of the help window.
 *
 */  
public final class HelpOptionsPanel extends DefaultTraversablePanel 
{                           
  /**
   * HelpOptionsPanel() is called to instantiate a new HelpOptionsPanel that
   * will be displayed in the options dialog.
   */
  public HelpOptionsPanel()
  {
    // The components must exist before jbInit configures and lays them out.
    initComponents();
    
    try
    {
      // A layout failure is only printed. The panel is still constructed and may be partly laid
      // out.
      jbInit();
    }
    catch(Exception exception)
    {
      exception.printStackTrace();
    }
  }

  /**
   * initComponents() is called to instantiate all the UI components.
   */
  void initComponents()
  {
    _spacer = new JLabel();
    _openInWindowCB = new JCheckBox();
    _showTOCCB = new JCheckBox();
    _showKeywordIndexCB = new JCheckBox();
    _showFullTextSearchCB = new JCheckBox();
    _showFavoritesCB = new JCheckBox();
    _showDynamicLinksCB = new JCheckBox();
    _showCueCardsCB = new JCheckBox();
  }

  /**
   * onEntry() is called when the panel is first dipslayed.  This method loads 
   * the user settings from the help options passed in via the
   * TraversableContext and loads them into the panel for display.  This method
   * is called by the Traversable chain before the panel is displayed.
   */
  public void onEntry(TraversableContext tc)
  {
    HelpOptions options = (HelpOptions)tc.find("HelpOptions");
    _options = options;
    // The options must be present in the context under "HelpOptions", because load dereferences
    // them right away.
    load(_options);       
  }  
  
  /**
   * onExit() is called by the traversable chain before the panel is removed
   * from view.  This method handles the applying of the changes made to the
   * navigation options.
   */
  public void onExit(TraversableContext tc) throws TraversalException
  {
    HelpOptions options = (HelpOptions)tc.find("HelpOptions");

    // At least one navigation tab must stay visible. If all six tab boxes are clear, the exception
    // (message 109) keeps the user on the panel and nothing is committed. Open-in-window is not
    // part of this check, so a new tab option must be added here as well as to load and commit.
    if (!_showTOCCB.isSelected() && !_showKeywordIndexCB.isSelected() &&
        !_showFullTextSearchCB.isSelected() && !_showFavoritesCB.isSelected() && 
        !_showDynamicLinksCB.isSelected() && !_showCueCardsCB.isSelected())
      throw new TraversalException(HelpArb.getString(HelpArb.NO_TABS_SELECTED_ERROR));
    // Changes are written to the options found in the context at exit, not to the _options
    // instance saved on entry.
    commit(options);
  }
  
  /**
   * jbInit() lays out all UI components on the panel.
   */
  private void jbInit() throws Exception
  {
    GridBagLayout layout = new GridBagLayout();
    
    // Setup checkboxes
    _openInWindowCB.setText(HelpArb.getString(HelpArb.CONFIG_PANEL_OPEN_IN_WINDOW));
    ResourceUtils.resButton(_openInWindowCB, HelpArb.getString(HelpArb.CONFIG_PANEL_OPEN_IN_WINDOW));
    ResourceUtils.resButton(_showTOCCB, HelpArb.getString(HelpArb.CONTENTS_CHECKBOX));
    ResourceUtils.resButton(_showKeywordIndexCB, HelpArb.getString(HelpArb.INDEX_CHECKBOX));
    ResourceUtils.resButton(_showFullTextSearchCB, HelpArb.getString(HelpArb.FULL_TEXT_SEARCH_CHECKBOX));
    ResourceUtils.resButton(_showFavoritesCB, HelpArb.getString(HelpArb.FAVORITES_CHECKBOX));
    ResourceUtils.resButton(_showDynamicLinksCB, HelpArb.getString(HelpArb.DYNAMIC_LINKS_CHECKBOX));
    ResourceUtils.resButton(_showCueCardsCB, HelpArb.getString(HelpArb.CUE_CARDS_CHECKBOX));
    
    setLayout(layout);
    // Row 0 holds the open-in-window box. The titled tabs panel starts at row 1. The spacer is the
    // only component with a vertical weight of 1.0, so it takes all extra height and keeps the
    // options pinned to the top.
    add(_openInWindowCB, new GridBagConstraints(0,0,3,1,1.0,0.0,GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL,new Insets(10,0,0,0),0,0));
    JPanel tabsPanel = new JPanel(new GridBagLayout());
    Border tabsBorder = 
      BorderFactory.createCompoundBorder(BorderFactory.createTitledBorder(HelpArb.getString(HelpArb.SHOW_TABS_GROUPBOX_TITLE)),
                                         BorderFactory.createEmptyBorder(0,8,8,8));
    tabsPanel.setBorder(tabsBorder);
    // Inside the titled border, each tab box sits on its own row (0 to 5) with 5 pixels above it.
    // The 8-pixel empty border pads the left, right and bottom.
    tabsPanel.add(_showTOCCB, new GridBagConstraints(0,0,3,1,1.0,0.0,GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL,new Insets(5,0,0,0),0,0));
    tabsPanel.add(_showKeywordIndexCB, new GridBagConstraints(0,1,3,1,1.0,0.0,GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL,new Insets(5,0,0,0),0,0));
    tabsPanel.add(_showFullTextSearchCB, new GridBagConstraints(0,2,3,1,1.0,0.0,GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL,new Insets(5,0,0,0),0,0));
    tabsPanel.add(_showFavoritesCB, new GridBagConstraints(0,3,3,1,1.0,0.0,GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL,new Insets(5,0,0,0),0,0));  
    tabsPanel.add(_showDynamicLinksCB, new GridBagConstraints(0,4,3,1,1.0,0.0,GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL,new Insets(5,0,0,0),0,0));
    tabsPanel.add(_showCueCardsCB, new GridBagConstraints(0,5,3,1,1.0,0.0,GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL,new Insets(5,0,0,0),0,0));
    add(tabsPanel, new GridBagConstraints(0,1,3,6,1.0,0.0,GridBagConstraints.NORTHWEST,GridBagConstraints.HORIZONTAL,new Insets(20,0,20,0),0,0));
    add(_spacer, new GridBagConstraints(0,6,3,1,1.0,1.0,GridBagConstraints.WEST,GridBagConstraints.VERTICAL,new Insets(0,0,20,0),0,0));
    setHelpID("f1_dochosted_html");
  }
 
  //=======================================================================
  //          HELPER METHODS FOR TRANSFERING INFO TO/FROM UI
  //=======================================================================  
  private void load(HelpOptions options)
  {    
      // The fields are copied in the same order as in commit. Every option read here must also be
      // written there, or edits to it are lost.
      _openInWindowCB.setSelected(options.getOpenInWindow());
      _showTOCCB.setSelected(options.getShowTOC());
      _showKeywordIndexCB.setSelected(options.getShowKeywordIndex());
      _showFullTextSearchCB.setSelected(options.getShowFullTextSearch());
      _showFavoritesCB.setSelected(options.getShowFavorites()); 
      _showDynamicLinksCB.setSelected(options.getShowDynamicLinks());
      _showCueCardsCB.setSelected(options.getShowCueCards());
  }
  
  /**
   * This copies the checkbox states back into the options. It is called only after the
   * at-least-one-tab check passes.
   */
  private void commit(HelpOptions options)
  {
      options.setOpenInWindow(_openInWindowCB.isSelected());
      options.setShowTOC(_showTOCCB.isSelected());
      options.setShowKeywordIndex(_showKeywordIndexCB.isSelected());
      options.setShowFullTextSearch(_showFullTextSearchCB.isSelected());
      options.setShowFavorites(_showFavoritesCB.isSelected());
      options.setShowDynamicLinks(_showDynamicLinksCB.isSelected());
      options.setShowCueCards(_showCueCardsCB.isSelected());
  }

    //=======================================================================
    //                              INSTANCE DATA
    //=======================================================================
    // Summary: Active settings instance
    private HelpOptions _options;
    
    // Filler below the options
    private JLabel _spacer;
    
    private JCheckBox _openInWindowCB;
    private JCheckBox _showTOCCB;
    private JCheckBox _showKeywordIndexCB;
    private JCheckBox _showFullTextSearchCB;
    private JCheckBox _showFavoritesCB;
    private JCheckBox _showDynamicLinksCB;
    private JCheckBox _showCueCardsCB;
}
