/*
 * Dialog that asks for a new name for one SourceVariable and checks each edit before the rename
 * can go ahead. The constructor hands the preference key to RenameDialog, which builds the widgets
 * and restores saved options, then stores the variable and fills the text field with its current
 * name. Each later check in updateOKButton compares the typed text with that stored name, posts a
 * message and enables or disables OK. The non-Java file search option is switched off for this
 * dialog.
 */
package oracle.jdevimpl.refactoring.oprs.rename;

import java.text.MessageFormat;

import oracle.ide.Context;
import oracle.ide.util.IdeUtil;
import oracle.javatools.parser.java.v2.model.SourceVariable;
import oracle.jdeveloper.resource.RefactoringArb;
import oracle.jdevimpl.refactoring.util.JotNaming;

//-----------------------------------------------------------------------------------------
/**
 * Modeless dialog that is used for renaming variables.
 */
public class RenameVariableDialog
  extends RenameDialog
{

  //========================================================================================
  // Constants
  //========================================================================================

  /** Preference constant for rename variable dialog */
  public final static String PREFERENCE_KEY = "RENAME_VARIABLE_DEFAULTS";
  
  //========================================================================================
  // private Variables
  //========================================================================================
  
  /** selected source variable to rename */
  private SourceVariable _sourceVariable;
  
  //========================================================================================
  // Constructor
  //========================================================================================
  
  /**
   * RenameVariableDialog Constructor
   *
   * @param context current context
   * @param sourceVariable variable being renamed
   */
  public RenameVariableDialog( Context context, SourceVariable sourceVariable )
  {
    // RenameDialog's init runs inside this call, before _sourceVariable is assigned, so overrides
    // it calls (such as useSearchNonJavaFiles) must not read that field.
    super( context, PREFERENCE_KEY );
    _sourceVariable = sourceVariable;    
    String nameBefore = getNameBefore();
    // setOldName puts the current name in the field and selects all of it, so the first keystroke
    // replaces it.
    setOldName( nameBefore );
  }
  
  //========================================================================================
  // private functions
  //========================================================================================

  /**
   * 
   * @return the name before refactoring
   */
  private String getNameBefore()
  {
    return _sourceVariable.getName();
  }
  
  //========================================================================================
  // NLS functions
  //========================================================================================
  
  /**
   *
   * @return dynamic title
   */
  @Override
  protected String getTitle()
  {
    return MessageFormat.format( RefactoringArb.getString( 49 ),
                                 getNameBefore() );
  }
  
  //========================================================================================
  // Message and OK functions
  //========================================================================================

  /**
   * update the ok button
   */
  @Override
  protected void updateOKButton()
  {
    // Until isInitialized returns true, the check does nothing and the OK button and message stay
    // as they are.
    if ( isInitialized() )
    {
      String message = "";
      boolean isValid = true;
      String text = getNewName();
      
      // The checks run in order and stop at the first hit. Empty or unchanged text disables OK
      // with no message. An invalid identifier or a reserved word shows message 77. A name that
      // JotNaming rejects for this variable shows message 78. For example, "Count" passes every
      // check but shows message 79 as a warning while OK stays enabled.
      if ( text.length() == 0 )
      {
        isValid = false;
      } 
      else
      {
        if ( getNameBefore().equals( text ) )
        {
          isValid = false;
        } 
        else 
        {
          if ( !IdeUtil.isJavaIdentifier( text ) )
          {
            message = RefactoringArb.getString( 77 );
            isValid = false;
          } 
          else
          {
            if ( IdeUtil.isJavaReservedWord( text ) )
            {
              message = RefactoringArb.getString( 77 );
              isValid = false;
            } 
            else
            {
              if ( !JotNaming.canIntroduceVariable( _sourceVariable, text ) )
              {
                message = MessageFormat.format( RefactoringArb.getString( 78 ), 
                                                text );
                isValid = false;
              } 
              else
              {
                // charAt(0) is safe here because the empty case was handled first.
                if ( Character.isUpperCase( text.charAt( 0 ) ) )
                {
                  message = RefactoringArb.getString( 79 );
                }
              }
            }                          
          }                
        } 
      }
      
      setMessage( message, isValid );
      setOKButtonEnabled( isValid );
    } 
  }

  /**
   *
   * @return dialog help ID
   */
  @Override
  protected String getHelpTopicID()
  {
    return "f1_jrf_drenamevar_html";
  }

  @Override
  protected boolean useSearchNonJavaFiles()
  {
    // Returning false means no checkbox is created, so isSearchInNonJavaFiles is always false and
    // updateSettings always saves that bit as cleared.
    return false;
  }    
  
}
//-----------------------------------------------------------------------------------------
