/*
 * Registers one audit analyzer class, which is loaded by name when this class initializes and is
 * returned by getAnalyzers as the shared ANALYZERS array.
 */
package oracle.jdeveloper.samples.simpleaudit.launcher;

import oracle.jdeveloper.audit.AbstractAuditAddin;

/**
 * Skeleton of a typical audit add-in.
 */
public class WrongNameDetectorLauncher extends AbstractAuditAddin
{
  private static final Class[] ANALYZERS =
  {
    wrongNameDetectorClass()
  };

  private static Class wrongNameDetectorClass()
  {
    Class s = wrongNameDetectorClass;
    return s == null ? (wrongNameDetectorClass= classForName("oracle.jdeveloper.samples.simpleaudit.WrongNameDetector")) : s;
  }

  public Class[] getAnalyzers()
  {
    return ANALYZERS;
  }

  static Class classForName( String className ) {
    try {
      return Class.forName( className );
    } catch( ClassNotFoundException ex ) {
      // A missing class surfaces as an Error during this class's static initialization.
      throw new NoClassDefFoundError( ex.getMessage() );
    }
  }

  /**
   * This field has no initializer, so the value assigned while ANALYZERS is built is not reset to
   * null.
   */
  private static Class wrongNameDetectorClass;
}
