package oracle.jdevimpl.refactoring.oprs.rename;

import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTextField;

import oracle.bali.share.nls.StringUtils;
import oracle.ide.Context;
import oracle.ide.util.ResourceUtils;
import oracle.jdeveloper.refactoring.util.Util;
import oracle.jdeveloper.resource.RefactoringArb;
import oracle.jdevimpl.refactoring.dialogs.BaseDialog;
import oracle.jdevimpl.refactoring.dialogs.CopyableInteger;

//----------------------------------------------------------------------------------------
/**
 * Base dialog for entering the new name of an element to rename
 */
public abstract class RenameDialog
  extends BaseDialog
{
  //========================================================================================
  // Constants
  //========================================================================================
  
  /** Preference constant for search in comments or strings */
  private final static int PREF_COMMENTS        = 1;
  
  /** Preference constant for search in other filess */
  private final static int PREF_NON_JAVA_FILES  = 2;

  /** Preference constant for preview */
  private final static int PREF_PREVIEW         = 4;
  
  //========================================================================================
  // Variables
  //========================================================================================

  /** new name text field */
  protected JTextField _textField;
  
  /** search in comments */
  private JCheckBox _searchInComments;

  /** search for non java files */
  private JCheckBox _searchNonJavaFiles;

  /** preview rename */
  private JCheckBox _preview;
  
  //========================================================================================
  // Constructor
  //========================================================================================
  
  /**
   * RenameDialog Constructor
   */
  public RenameDialog(Context context, String preferenceKey)
  {
    // init() runs inside this constructor, before any subclass constructor body. An override of
    // useSearchNonJavaFiles() therefore runs before subclass fields are assigned, and must not
    // read them.
    super( preferenceKey, context );
    init();
  }

  //========================================================================================
  // Access functions
  //========================================================================================

  /**
   * passes back the value of new name field
   *
   * @return new name
   */
  @Override
  public String getNewName()
  {
    return _textField.getText();
  }
  
  /**
   *
   * @return true if in comments search is selted
   */
  public boolean isSearchInComments()
  {
    return _searchInComments.isSelected();
  }
  
  /**
   *
   * @return true if non-java file search is selected
   */
  public boolean isSearchInNonJavaFiles()
  {
    // The checkbox exists only when useSearchNonJavaFiles() returned true during init. Without it
    // this reports false.
    return _searchNonJavaFiles != null && _searchNonJavaFiles.isSelected(); 
  }

  /**
   *
   * @return true if preview is selected
   */
  public boolean hasPreview()
  {
    return _preview.isSelected();
  }

  @Override
  protected void updateSettings( CopyableInteger settings )
  {
    // The three flags are distinct constants, so each choice is stored on its own. If the non-Java
    // checkbox is absent, its flag is written as false.
    settings.setBit( PREF_COMMENTS, isSearchInComments() );
    settings.setBit( PREF_NON_JAVA_FILES, isSearchInNonJavaFiles() );
    settings.setBit( PREF_PREVIEW, hasPreview() );
  }

  @Override
  protected JComponent getDefaultFocusedComponent()
  {
    return _textField;
  }

  @Override
  protected int getDefaultPreferences()
  {
    // Out of the box only the non-Java-files flag is set, so the comments search and preview start
    // unchecked.
    return PREF_NON_JAVA_FILES;
  }
  
  //========================================================================================
  // private functions
  //========================================================================================
  
  //----------------------------------------------------------------------------------------
  /**
   * create all the widgets of the dialog
   */
  private void init()
  {
    JLabel renameToLbl      = new JLabel();
    _textField              = new JTextField( 30 );
    updateOnChanges( _textField );
    ResourceUtils.resLabel( renameToLbl, _textField, RefactoringArb.getString( 47 ) );
    String commentsLabel    = RefactoringArb.getString( 45 );
    String searchNonJavaFilesLabel = RefactoringArb.getString( 46 );
    String previewLabel     = RefactoringArb.getString( 48 );
    _searchInComments       = new JCheckBox( StringUtils.stripMnemonic( commentsLabel ) );
    Util.setMnemonic( _searchInComments, commentsLabel );

    if ( useSearchNonJavaFiles() )
    {
      _searchNonJavaFiles   = new JCheckBox( StringUtils.stripMnemonic( searchNonJavaFilesLabel ) );
      Util.setMnemonic( _searchNonJavaFiles, searchNonJavaFilesLabel );
    }
    
    _preview                = new JCheckBox( StringUtils.stripMnemonic( previewLabel ) );
    Util.setMnemonic( _preview, previewLabel );
    
    JLabel message          = new JLabel(); 
    // An empty JLabel has almost no height. Borrowing the preview checkbox's size keeps the
    // message row from collapsing before a message is shown.
    message.setPreferredSize( _preview.getPreferredSize() );
    
    setMessageLabel( message );
    
    // Saved settings are applied only after every checkbox has been created. The non-Java flag is
    // restored only when its checkbox exists.
    CopyableInteger data    = getSettings();

    _searchInComments.setSelected( data.isBitSet( PREF_COMMENTS ) );
    
    if ( _searchNonJavaFiles != null )
    {
      _searchNonJavaFiles.setSelected( data.isBitSet( PREF_NON_JAVA_FILES ) );
    }
    
    _preview.setSelected( data.isBitSet( PREF_PREVIEW ) );
    
    Insets insets = new Insets( 2, 2, 2, 2 );

    //.. layout the components
    add( renameToLbl,
         new GridBagConstraints( 0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                                 GridBagConstraints.NONE, insets, 0, 0 ) );

    add( _textField,
         new GridBagConstraints( 1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST,
                                 GridBagConstraints.HORIZONTAL, insets, 0, 0 ) );

    add( _searchInComments,
         new GridBagConstraints( 0, 1, 2, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST,
                                 GridBagConstraints.NONE, insets, 2, 0 ) );

    if ( _searchNonJavaFiles != null )
    {
      add( _searchNonJavaFiles,
           new GridBagConstraints( 0, 2, 2, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST,
                                   GridBagConstraints.NONE, insets, 2, 0 ) );
    }
    
    add( _preview,
         new GridBagConstraints( 0, 3, 2, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST,
                                 GridBagConstraints.NONE, insets, 2, 0 ) );

    // Row 9 leaves room below the option rows. GridBagLayout collapses empty rows, so row 2
    // vanishes when the non-Java checkbox is absent. Weighty 1.0 and the SOUTHWEST anchor push the
    // message to the bottom.
    add( message,
         new GridBagConstraints( 0, 9, 2, 1, 1.0, 1.0, GridBagConstraints.SOUTHWEST,
                                 GridBagConstraints.HORIZONTAL, insets, 0, 0 ) );
    
  }

  //----------------------------------------------------------------------------------------
  /**
   * Set the old and selected name
   *
   * @param oldName old element name
   */
  protected void setOldName( String oldName )
  {
    // Expects a non-null name. Caret at 0 with the selection end at the length selects the whole
    // old name, so typing replaces it.
    _textField.setText( oldName );
    _textField.setCaretPosition( 0 );
    _textField.setSelectionEnd( oldName.length() );
  }
  
  /**
   * Determine whether or not to implement a checkbox to allow the user to 
   * determine if they wish to search for non-java files or not.
   * 
   * @return true if the non-java files checkbox is shown
   */
  protected boolean useSearchNonJavaFiles()
  {
    // Subclasses return false to drop the checkbox. This is called from the base constructor, so
    // the result must not depend on subclass fields.
    return true;
  }
   
}
