package oracle.jdevimpl.refactoring.oprs.rename.member;

import java.lang.reflect.Modifier;
import java.text.MessageFormat;
import java.util.Collection;
import java.util.Iterator;

import oracle.ide.Context;
import oracle.ide.util.BitField;
import oracle.ide.util.IdeUtil;
import oracle.javatools.parser.java.v2.model.JavaField;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.SourceMemberVariable;
import oracle.jdeveloper.resource.RefactoringArb;
import oracle.jdevimpl.refactoring.oprs.rename.RenameDialog;
import oracle.jdevimpl.refactoring.util.NameValidation;

//-----------------------------------------------------------------------------------------
/**
 * Modeless dialog that is used for renaming fields
 */
public class RenameFieldDialog
  extends RenameDialog
{

  //========================================================================================
  // Constants
  //========================================================================================

  /** Preference constant for rename field dialog */
  public final static String PREFERENCE_KEY = "RENAME_FIELD_DEFAULTS";
  
  //========================================================================================
  // private Variables
  //========================================================================================
  
  /** field being renamed **/
  private SourceMemberVariable _sourceMemberVariable;

  //========================================================================================
  // Constructor
  //========================================================================================
  
  /**
   * RenameFieldDialog Constructor
   *
   * @param context current context
   * @param sourceMemberVariable field being renamed
   */
  public RenameFieldDialog( Context context, SourceMemberVariable sourceMemberVariable  )
  {
    super( context, PREFERENCE_KEY );
    _sourceMemberVariable = sourceMemberVariable;
    String oldName = _sourceMemberVariable.getName();
    setOldName( oldName );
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
    String oldFieldName = _sourceMemberVariable.getName();
    return MessageFormat.format( RefactoringArb.getString( 49 ),
                                         oldFieldName );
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
    // Checks run in order and the first failing one decides. An empty or unchanged name disables
    // OK silently. An invalid identifier, reserved word or visible field clash disables OK with a
    // message. Naming-style problems only warn.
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
        if ( _sourceMemberVariable.getName().equals( text ) )
        {
          isValid = false;
        } 
        else 
        {
          if ( !IdeUtil.isJavaIdentifier( text ) )
          {
            message = RefactoringArb.getString( 69 );
            isValid = false;
          } 
          else
          {
            if ( IdeUtil.isJavaReservedWord( text ) )
            {
              message = RefactoringArb.getString( 69 );
              isValid = false;
            } 
            else
            {
              // The clash check covers the enclosing class and its hierarchy, counting only fields
              // visible from the enclosing class.
              JavaType enclosingType = _sourceMemberVariable.getEnclosingClass();              
              if ( isFieldAlreadyPresent( enclosingType, text ) )
              {
                message = MessageFormat.format( RefactoringArb.getString( 36 ), text );
                isValid = false;
              } 
              else
              {
                // Static final fields are judged by the constant naming rule, other fields by a
                // lowercase first letter. Either way OK stays enabled.
                boolean isConstant = _sourceMemberVariable.isStatic() && _sourceMemberVariable.isFinal(); 
                if ( isConstant )
                {
                  if (!NameValidation.isGoodConstantName( text ) )
                  {
                    message = RefactoringArb.getString( 64 );
                  }                  
                }
                else
                {
                  // charAt(0) is safe because empty text was rejected earlier.
                  boolean isUppercase = Character.isUpperCase( text.charAt( 0 ) ); 
                  if ( isUppercase )
                  {
                    message = RefactoringArb.getString( 70 );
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
   * Is implemented by respecting also the hiding field problem.
   *<p>
   * @param fromClass target class
   * @param fieldName field name
   * @return true if the new field name has a problem
   */
  private static boolean isFieldAlreadyPresent( JavaType fromClass, String fieldName )
  {
    // The class's own fields are checked first, the only level where private fields count.
    if ( isFieldAlreadyPresent( fromClass, fromClass, fieldName ) )
    {
      return true;
    }

    Collection hierarchy = fromClass.getHierarchy();
    for ( Iterator iterator = hierarchy.iterator(); iterator.hasNext();)
    {
      JavaType javaType = (JavaType) iterator.next();
      if ( isFieldAlreadyPresent( fromClass, javaType, fieldName ) )
      {
        return true;
      }
    }
    
    return false;
  }
  
  /**
   * Does a field name <code>fieldName</code> exists in class <code>inClass</code>.
   * <br>Takes the access modifiers in consideration and the
   * <code>fromClass</code>.
   *
   * <br>All fields from a class must have unique names(even in the hierarchy).
   *
   * @param fromClass target class
   * @param inClass access affected hierarchy level class
   * @param fieldName proposed field name
   * @return true if a visible field with the proposed name is present
   */
  private static boolean  isFieldAlreadyPresent( JavaType fromClass, JavaType inClass, String fieldName )
  {
    Collection fields = inClass.getDeclaredFields();
    for ( Iterator iter = fields.iterator(); iter.hasNext(); )
    {
      JavaField field = (JavaField) iter.next();
      // Only the first field with a matching name in inClass is examined. If that field is not
      // visible from fromClass, this level reports false without scanning further.
      if ( field.getName().equals( fieldName ) )
      {
        int modifiers = field.getModifiers();
        // Public and protected fields clash regardless of package.
        if ( (BitField.isSet( modifiers, Modifier.PUBLIC ) ||
             (BitField.isSet( modifiers, Modifier.PROTECTED )) ) )
        {
          return true;
        }
        else if ( BitField.isSet( modifiers, Modifier.PRIVATE ) )
        {
          // A private field clashes only in the class being edited, compared by identity.
          if ( fromClass == inClass )
          {
            return true;
          }
        }
        else
        {
          // package protected
          String fromPackage = fromClass.getPackageName();
          String inPackage = inClass.getPackageName();
          if ( fromPackage.equals( inPackage ) )
            return true;
        }
        return false;
      }
    }
    return false;
  }  
  
}
//-----------------------------------------------------------------------------------------
