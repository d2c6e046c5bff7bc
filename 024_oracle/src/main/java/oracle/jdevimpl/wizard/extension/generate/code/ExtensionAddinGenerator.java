/*
 * Fills the bodies of an extension add-in class's lifecycle methods, one method at a time, as
 * generateMethod is called for each. canInitialize and canDeInitialize get a resource comment and
 * return true. deInitialize gets only a comment. Any other name is left untouched and reported
 * with false.
 */
package oracle.jdevimpl.wizard.extension.generate.code;

import oracle.javatools.parser.java.v2.model.SourceBlock;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.javatools.parser.java.v2.model.SourceTypeReference;
import oracle.jdeveloper.java.JavaManager;
import oracle.jdevimpl.wizard.extension.ExtensionArb;
import oracle.jdevimpl.wizard.extension.model.Model;

public class ExtensionAddinGenerator extends GeneratorUtils implements Generator
{
  public ExtensionAddinGenerator()
  {
  }

  /**
   * Adds nothing to the class itself and always reports success.
   */
  public boolean generateClassHeader( JavaManager javaMgr, SourceFile file,
                                      SourceClass cls, Model model )
  {
    return true;
  }

  public boolean generateMethod( JavaManager javaMgr, SourceFile file,
                                 SourceClass cls, SourceMethod mthd,
                                 SourceTypeReference retType, String methodName,
                                 Model model )
  {
    SourceBlock block = mthd.getBlock();

    /**
     * Add the following code to "canDeInitialize"
     */
        if( methodName.equals( "canDeInitialize" ) )
        {
          // Resource strings 4, 5 and 6 are the line comments placed in these three bodies.
          String comment = ExtensionArb.getString( 4 );

          addLineComment( file, block, comment );
          addReturn( file, block, "true" );
        }

    else if( methodName.equals( "canInitialize" ) )
    {
      String comment = ExtensionArb.getString( 5 );

      addLineComment( file, block, comment );
      addReturn( file, block, "true" );
    }
    else if( methodName.equals( "deInitialize" ) )
    {
      String comment = ExtensionArb.getString( 6 );

      addLineComment( file, block, comment );
    }

    else
    {
      // add more method text (if any).
      return false;
    }
    // Reached only for the three handled method names.
    return true;

  }
}
