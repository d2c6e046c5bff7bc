/*
 * A wizard page that collects gallery settings: technology, category, page, description and icon
 * location. initFields creates the components, and jbInit labels them and lays them out. Choosing
 * a category rebuilds the page list through _updateCombo. onEntry skips the step when the model
 * was not opened from the gallery, fills the description from the class name and attaches the
 * browse listener. onExit checks the description and icon, copies the selections into the model
 * and removes that listener, so the two calls are meant to run as a pair.
 */
package oracle.jdevimpl.wizard.extension.ui.code;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.net.URL;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import oracle.ide.Context;
import oracle.ide.controls.JMultiLineLabel;
import oracle.ide.dialogs.MessageDialog;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.ModelUtil;
import oracle.ide.util.ResourceUtils;
import oracle.javatools.controls.FileField;
import oracle.jdevimpl.wizard.extension.ExtensionArb;
import oracle.jdevimpl.wizard.extension.ExtensionUtil;
import oracle.jdevimpl.wizard.extension.ExtensionValidation;
import oracle.jdevimpl.wizard.extension.model.Model;

public final class GalleryPanel extends DefaultTraversablePanel
{
  private JLabel _lblTechnology;
  private JLabel _lblGalleryCategory;
  private JLabel _lblGalleryPage;
  private JComboBox _cmbTechnology;
  private JComboBox _cmbGalleryCategory;
  private JComboBox _cmbGalleryPage;
  private JLabel _lblDesc;
  private JTextField _fldDesc;
  private JLabel _lblIcon;
  private JTextField _fldIcon;
  private ActionListener _browseListener;
  private ActionListener _defaultListener;
  private JButton _btnBrowse;
  private JButton _btnDefault;
  private GridBagLayout _layout;
  private JMultiLineLabel _hintText;
  
  /**
   * Every component must exist before jbInit runs. The icon field is a FileField held as a plain
   * JTextField. The browse listener stays null until onEntry assigns it.
   */
  void initFields()
  {
    _lblTechnology = new JLabel();
    _lblGalleryCategory = new JLabel();
    _lblGalleryPage = new JLabel();
    _cmbTechnology = new JComboBox();
    _cmbGalleryCategory = new JComboBox();
    _cmbGalleryPage = new JComboBox();
    _lblDesc = new JLabel();
    _fldDesc = new JTextField();
    _lblIcon = new JLabel();
    _fldIcon = new FileField();
    _browseListener = null;
    _defaultListener = null;
    _btnBrowse = new JButton();
    _btnDefault = new JButton();
    _layout = new GridBagLayout();
    _hintText = new JMultiLineLabel();
  }

  public GalleryPanel()
  {
    initFields();
    
    try
    { 
      // Any exception from jbInit is discarded here, so the panel keeps whatever components were
      // added before the failure.
      jbInit();
    }
    catch(Exception ignore) { }
  }
  
  /**
   * The page combo always gets a fresh model. If no category is selected, or the lookup returns
   * null, the model is empty. Otherwise it holds that category's page names, and
   * DefaultComboBoxModel selects the first name.
   */
  private void _updateCombo()
  {
    String[] names;
    Object   cat = _cmbGalleryCategory.getSelectedItem();
    
    if(cat != null)
    {
      names = ExtensionWizardUtils.getGalleryPageNames(cat.toString());
    }
    else
    {
      names = null;
    }
    
    _cmbGalleryPage.setModel(names != null ? new DefaultComboBoxModel(names) : new DefaultComboBoxModel());
  }
  
  private void jbInit() throws Exception
  {   
    setLayout(_layout);

    // initialize labels
    ResourceUtils.resLabel(_lblTechnology
                          ,_cmbTechnology
                          ,ExtensionArb.getString(63));
    
    ResourceUtils.resLabel(_lblGalleryCategory
                          ,_cmbGalleryCategory
                          ,ExtensionArb.getString(64));
    
    ResourceUtils.resLabel(_lblGalleryPage
                          ,_cmbGalleryPage
                          ,ExtensionArb.getString(65));
    
    ResourceUtils.resLabel(_lblDesc
                          ,_fldDesc 
                          ,ExtensionArb.getString(66));
    
    // This default text is usually replaced, because onEntry overwrites the description with the
    // model's class name.
    _fldDesc.setText(ExtensionArb.getString(67));
    
    ResourceUtils.resLabel(_lblIcon
                          ,_fldIcon
                          ,ExtensionArb.getString(68));

    _hintText.setText(ExtensionArb.getString(62));
    
    // initialize combos
    _cmbTechnology.setModel(new DefaultComboBoxModel(ExtensionWizardUtils.getGalleryTechnologies()));
    // The category model is set before the item listener is added, so this does not trigger
    // _updateCombo; the explicit call below fills the pages for the first category.
    _cmbGalleryCategory.setModel(new DefaultComboBoxModel(ExtensionWizardUtils.getGalleryCategoryNames()));
    setDefaultTitle(ExtensionArb.getString(70));

    // JComboBox sends both a deselect and a select event on each change, so _updateCombo runs
    // twice per change; each run simply rebuilds the model.
    _cmbGalleryCategory.addItemListener(
      new ItemListener(){
        public void itemStateChanged(ItemEvent e)
        {
          _updateCombo();
        }
      });
    
    _updateCombo();

    // add listener for default icon
    _defaultListener = 
      new ActionListener()
      {         
        public void actionPerformed(ActionEvent e)
        {
          setDefaultIcon();
        }        
      }; 
    
    // The Default button and this first direct call share setDefaultIcon, so the icon field starts
    // with the default icon location.
    _btnDefault.addActionListener(_defaultListener); 
    setDefaultIcon();

    // Only the Browse button's label is set here; its action listener is added in onEntry, because
    // it needs the wizard's Context.
    ResourceUtils.resButton(_btnBrowse, ExtensionArb.getString(72));
    ResourceUtils.resButton(_btnDefault, ExtensionArb.getString(73));

    //
    // add components
    //
    add(_hintText
       ,new GridBagConstraints(0, 0, 3, 1, 0.0, 0.0
                              ,GridBagConstraints.WEST
                              ,GridBagConstraints.HORIZONTAL
                              ,new Insets(5, 5, 15, 5)
                              ,0, 0));

    // There are three columns: labels in column 0, and combos and text fields spanning columns 1
    // and 2 with horizontal weight. Row 6 places Browse in column 1, anchored NORTHEAST so it sits
    // just left of Default in column 2.
    add(_lblTechnology
       ,new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                              ,GridBagConstraints.WEST
                              ,GridBagConstraints.NONE
                              ,new Insets(5, 5, 5, 5)
                              ,0, 0));
    
    add(_cmbTechnology
       ,new GridBagConstraints(1, 1, 2, 1, 1.0, 0.0
                              ,GridBagConstraints.CENTER
                              ,GridBagConstraints.BOTH
                              ,new Insets(5, 5, 5, 5)
                              ,0, 0));
    
    add(_lblGalleryCategory
       ,new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
                              ,GridBagConstraints.WEST
                              ,GridBagConstraints.NONE
                              ,new Insets(5, 5, 5, 5)
                              ,0, 0));
    
    add(_cmbGalleryCategory
       ,new GridBagConstraints(1, 2, 2, 1, 1.0, 0.0
                              ,GridBagConstraints.CENTER
                              ,GridBagConstraints.BOTH
                              ,new Insets(5, 5, 5, 5)
                              ,0, 0));

    add(_lblGalleryPage
       ,new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
                              ,GridBagConstraints.WEST
                              ,GridBagConstraints.NONE
                              ,new Insets(5, 5, 5, 5)
                              ,0, 0));
    
    add(_cmbGalleryPage
       ,new GridBagConstraints(1, 3, 2, 1, 1.0, 0.0
                              ,GridBagConstraints.CENTER
                              ,GridBagConstraints.BOTH
                              ,new Insets(5, 5, 5, 5)
                              ,0, 0));

    add(_lblDesc
       ,new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0
                              ,GridBagConstraints.WEST
                              ,GridBagConstraints.NONE
                              ,new Insets(5, 5, 5, 5)
                              ,0, 0));

    add(_fldDesc
       ,new GridBagConstraints(1, 4, 2, 1, 1.0, 0.0
                              ,GridBagConstraints.WEST
                              ,GridBagConstraints.HORIZONTAL
                              ,new Insets(5, 5, 5, 5)
                              ,0, 0));

    add(_lblIcon
       ,new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0
                              ,GridBagConstraints.WEST
                              ,GridBagConstraints.NONE
                              ,new Insets(5, 5, 5, 5)
                              ,0, 0));

    add(_fldIcon
       ,new GridBagConstraints(1, 5, 2, 1, 1.0, 0.0
                              ,GridBagConstraints.NORTHWEST
                              ,GridBagConstraints.HORIZONTAL
                              ,new Insets(5, 5, 5, 5)
                              ,0, 0));
    
    add(_btnBrowse
       ,new GridBagConstraints(1, 6, 1, 1, 1.0, 0.0
                              ,GridBagConstraints.NORTHEAST
                              ,GridBagConstraints.NONE
                              ,new Insets(0, 5, 5, 5)
                              ,0, 0));
    
    add(_btnDefault
       ,new GridBagConstraints(2, 6, 1, 1, 0.0, 0.0
                              ,GridBagConstraints.NORTHEAST
                              ,GridBagConstraints.NONE
                              ,new Insets(0, 5, 5, 5)
                              ,0, 0));
    
    // This empty panel in the last row has weighty 1.0, so it takes all spare height and keeps the
    // rows above packed at the top.
    add(new JPanel()
       ,new GridBagConstraints(0, 7, 3, 1, 1.0, 1.0
                              ,GridBagConstraints.NORTHWEST
                              ,GridBagConstraints.BOTH
                              ,new Insets(5, 5, 5, 5)
                              ,0, 0));
  }
  
  /**
   * A file URL is shown as a local platform path, and any other protocol is shown as its URL text.
   * Either way, onExit later parses the field back through URLFactory.newURL.
   */
  private void setDefaultIcon()
  {
    URL url = ExtensionUtil.getDefaultGalleryIcon();
    
    if(url.getProtocol().equals("file")) //$NON-NLS-1$
    {
      _fldIcon.setText(URLFileSystem.getPlatformPathName(url));
    }
    else
    {
      _fldIcon.setText(url.toString());
    }
  }

  /**
   * The technology model is built from getGalleryTechnologies, so the selected item is cast to
   * GalleryTechnology; it is null when nothing is selected.
   */
  private GalleryTechnology getGalleryTechnology()
  {
    ComboBoxModel model = _cmbTechnology.getModel();
    
    return (GalleryTechnology) model.getSelectedItem();
  }
  
  /**
   * JComboBox returns -1 when no item is selected, and this value is stored in the model
   * unchanged.
   */
  private int getGalleryWizardCategoryIndex()
  {
    return _cmbGalleryCategory.getSelectedIndex();
  }
  
  private int getGalleryWizardFolderIndex()
  {
    return _cmbGalleryPage.getSelectedIndex();
  }
  
  private String getGalleryWizardCategoryName()
  {
    return _cmbGalleryCategory.getSelectedItem().toString();
  }

  /**
   * Gets the entered description (trimmed of spaces)
   * 
   * @return the description
   */
  private String getGalleryWizardDescription()
  {
    return _fldDesc.getText().trim();
  }
  
  /**
   * Gets the entered icon name (trimmed of spaces)
   *
   * @return the icon
   */
  private String getGalleryWizardIconName()
  {
    return _fldIcon.getText().trim();
  }
  
  /**
   * Verifies the gallery description.
   *
   * @param desc the file desc
   *
   * @return true if the file desc is valid.
   */
  private final boolean isValidGalleryDesc(String desc)
  {
    // An empty description shows an error dialog before false is returned, so the caller does not
    // need to report the problem itself.
    if(!ModelUtil.hasLength(desc))
    {
      MessageDialog.error(this
                         ,ExtensionArb.getString(166)
                         ,ExtensionArb.getString(165)
                         ,null);
      return false;
    }
    
    return true;
  }
  
  /**
   * Verifies the gallery icon.
   *
   * @param iconName the file icon
   *
   * @return true if the file icon is valid.
   */
  private final boolean isValidGalleryIcon(URL iconName)
  {
    // Null or empty URL text is rejected with its own dialog. Anything else passes only if
    // ExtensionValidation.fileExist, given this panel as the parent, accepts it.
    if(iconName == null || !ModelUtil.hasLength(iconName.toString()))
    {
      MessageDialog.error(this
                         ,ExtensionArb.getString(168)
                         ,ExtensionArb.getString(167)
                         ,null);
      return false;
    }
    
    return ExtensionValidation.fileExist(this, iconName);
  }
  
  public void onEntry(final TraversableContext dataContext)
  {
    final Model   model   = (Model) dataContext.find("ExtensionWizardDataModel");
    final Context context = (Context) dataContext.find("Context");
    final JComponent parent = this;
    
    // Skipping does not return early, so the fields and the browse listener below are still set
    // up.
    if(!model.isInvokeFromGallery())
    {
      dataContext.getWizardCallbacks().wizardSkipCurrentStep();
    }

    _fldDesc.setText(model.getClassName());

    // The listener starts browsing from the current trimmed icon text. A null result leaves the
    // field unchanged.
    _browseListener = 
      new ActionListener()
      {         
        public void actionPerformed(ActionEvent e)
        {
          String  iconName = ExtensionWizardUtils.browseForIconName(context
                                                                  ,parent
                                                                  ,getGalleryWizardIconName());
          
          if(iconName != null)
          {
            _fldIcon.setText(iconName);
          }
        }        
      };

    // A listener is added on every entry and removed in onExit, so repeated visits do not stack
    // duplicates on the button.
    _btnBrowse.addActionListener(_browseListener);
      
    // set focus on first field
    dataContext.getWizardCallbacks().wizardSetInitialFocus(getInitialFocus());
  }
  
  public void onExit(TraversableContext dataContext) throws TraversalException
  {
    // Direction value 2 is treated as moving back; on that path invalid input is tolerated.
    boolean isBack    = dataContext.getDirection() == 2;
    Model   model     = (Model) dataContext.find("ExtensionWizardDataModel");
    URL     iconURL   = URLFactory.newURL(getGalleryWizardIconName());

    // The && short-circuits, so when the description fails, the icon is not checked and only one
    // error dialog appears.
    if(isValidGalleryDesc(getGalleryWizardDescription())
    && isValidGalleryIcon(iconURL))
    {
      // The model is updated only when both checks pass. A back move with invalid input leaves the
      // model unchanged.
      model.setGalleryTechnology(getGalleryTechnology());
      model.setGalleryCategoryIndex(getGalleryWizardCategoryIndex());
      model.setGalleryDescription(getGalleryWizardDescription());
      model.setGalleryFolderIndex(getGalleryWizardFolderIndex());
      model.setWizardIcon(iconURL);
    }
    else if(!isBack)
    {
      // A forward move with invalid input throws, which keeps the user on this page.
      throw new TraversalException(null);
    }
    
    // This runs only when no exception was thrown, so a failed forward move leaves the browse
    // listener attached while the page stays open.
    _btnBrowse.removeActionListener(_browseListener);
    _browseListener  = null;
  }

  private Component getInitialFocus()
  {
    return _cmbTechnology;
  }
}
