package oracle.jdevimpl.refactoring.oprs.rename;

import java.net.URL;
import java.text.MessageFormat;
import java.util.Iterator;

import oracle.ide.Context;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.net.URLPath;
import oracle.ide.util.IdeUtil;
import oracle.jdeveloper.controls.classpick.ClassPickerFactory;
import oracle.jdeveloper.model.PathsConfiguration;
import oracle.jdeveloper.resource.RefactoringArb;

//-----------------------------------------------------------------------------------------
/**
 * Modeless dialog that is used for renaming packages
 */
public class RenamePackageDialog
  extends RenameDialog
{

  //========================================================================================
  // Constants
  //========================================================================================

  /** Preference constant for rename package dialog */
  public final static String PREFERENCE_KEY = "RENAME_PACKAGE_DEFAULTS";

  //========================================================================================
  // private Variables
  //========================================================================================
  
  /** old package name */
  private String _oldPkgName;

  //========================================================================================
  // Constructor
  //========================================================================================
  
  /**
   * RenamePackageDialog Constructor
   *
   * @param context current context
   * @param pkgName package being renamed
   */
  public RenamePackageDialog( Context context, String pkgName )
  {
    super( context, PREFERENCE_KEY );
    _oldPkgName = pkgName;
    // The text field was already built by the base constructor, so the old name can be filled in
    // here.
    setOldName( _oldPkgName );
     
    // Set auto-completion, if possible, on the "new-name" text field.
    ClassPickerFactory.attach( _textField, context, 2 );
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
                                 _oldPkgName );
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
    // Checks run in order and the first failing one decides the outcome. Only "not a package
    // identifier" and "reserved word" both disable OK and show a message. Empty, unchanged or
    // trailing-dot names disable OK silently.
    if ( isInitialized() )
    {
      String message = "";
      boolean isValid = true;
      String text = getNewName();
      
      if ( text.length() == 0 )
      {
        isValid = false;
      } 
      else
      {
        if ( _oldPkgName.equals( text ) )
        {
          isValid = false;
        } 
        else 
        {
          // Tested before the identifier check, so a name being typed, such as "com.", disables OK
          // without showing an error.
          if ( text.endsWith( "." ) )
          {
            isValid = false;
          }
          else
          {
            if ( !IdeUtil.isPackageIdentifier( text ) )
            {
              message = RefactoringArb.getString( 74 );
              isValid = false;
            } 
            else
            {
              if ( IdeUtil.isJavaReservedWord( text ) )
              {
                message = RefactoringArb.getString( 74 );
                isValid = false;
              } 
              else
              {
                // An existing package and an uppercase letter only produce warnings; isValid stays
                // true and OK remains enabled.
                if ( isPackageAlreadyPresent( text ) )
                {
                  message = MessageFormat.format( RefactoringArb.getString( 75 ),
                                                  text );
                } 
                else
                {
                  if ( hasUpperCase( text ) )
                  {
                    message = RefactoringArb.getString( 76 );
                  }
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
    return "f1_jrf_drename_html";
  }
  
  /**
   *
   * @param text proposed new package name
   * @return true if a package with the new name exists
   */
  private boolean isPackageAlreadyPresent( String text )
  {
    Context context = getContext();
    return isPackageAlreadyPresent( context, text );
  }

  /**
   * Does the specified context already contains a package by
   * the name specified by the proposed new name.
   * 
   * @param context proposed context
   * @param text    proposed new package name
   * @return true if a package with the new name exists
   */
  public static boolean isPackageAlreadyPresent( Context context, String text )
  {
    // Returns true at the first source path root where the new name resolves to an existing URL. A
    // project with no source roots gives false.
    final Project project = context.getProject();
    URLPath sourcePath = PathsConfiguration.getInstance( project ).getSourcePath();
    Iterator itPaths = sourcePath.iterator();

    while ( itPaths.hasNext() )
    {
      URL url = (URL) itPaths.next();

      // New name has to be a sub-URL
      URL subURL = URLFactory.newURL( url, text.replace( '.', '/' ) );

      // URLPath will return paths like "" and "c:/" so
      // we check for existing sub-URLs
      if ( URLFileSystem.exists( subURL ) )
        return true;
    }

    return false;
  }
  
  /**
   * Does the supplied string contain an uppercase letter
   * 
   * @param text text to scan
   * @return return true if the supplied string contains an uppercase letter
   */
  public static boolean hasUpperCase( String text )
  {
    // Scans every character; an empty string gives false.
    for ( int i=0; i < text.length(); i++ )
    {
      char c = text.charAt( i );
      if ( Character.isUpperCase( c ) )
      {
        return true;
      }
    }
    
    return false;
  }
  
}
//-----------------------------------------------------------------------------------------
