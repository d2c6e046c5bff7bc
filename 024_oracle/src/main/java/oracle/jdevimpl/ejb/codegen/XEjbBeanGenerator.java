package oracle.jdevimpl.ejb.codegen;

import oracle.jdeveloper.ejb.NewEjbState;
import oracle.jdeveloper.engine.EngineException;

/**
 * The XEjbBeanGenerator generates "pure-Java" EJB implementation class code.
 * The generated class implements no interfaces and is declared abstract.
 */
public
 class XEjbBeanGenerator
  extends EjbBeanGenerator

{
  /**
   * Constructs this instance.
   * @param ejbState the new EJB construction state
   */
  public
   XEjbBeanGenerator( NewEjbState ejbState)
  {
    super( ejbState);
  }


  /**
   * Returns <code>false</code>.
   * Do not implement any interface for this implementation class - pure Java.
   * @return <code>false</code>
   */
  protected
   boolean implementInterfaces()
  {
    // With no interfaces, the class has no implements clause; code() adds the abstract modifier
    // after the superclass has built the class.
    return false;
  }


  /**
   * @exception EngineException on any code generation error
   */
  protected
   void code()
    throws EngineException
  {
    // Careful: call super.code() first here!
    super.code();

    // At this point, we can safely manipulate the class model flags (1024: abstract):
    _srcClass.addModifiers( 1024);
  }

}
