/*
 * Generates the EJB local interface: an interface named by the EjbGenerator's getLocal(),
 * extending javax.ejb.EJBLocalObject, with no default constructor.
 */
package oracle.jdevimpl.ejb.codegen;

import oracle.jdeveloper.ejb.EjbGenerator;

/**
 * <code>JavaTypeGenerator</code> implementation for <code>EjbLocal</code>
 */
public class EjbLocalGenerator extends JavaClassGenerator
{
  public EjbLocalGenerator(EjbGenerator _ejbGenerator)
  {
    super(_ejbGenerator.getContext());
    setName(_ejbGenerator.getLocal());
    setExtendedName("javax.ejb.EJBLocalObject");
    _isInterface = true;
    setGenDefaultConstructor(false);
  }

}
