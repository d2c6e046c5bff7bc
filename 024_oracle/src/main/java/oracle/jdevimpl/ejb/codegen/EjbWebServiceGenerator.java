/*
 * Generates the EJB web service interface: an interface named by the EjbGenerator's
 * getWebService(), extending java.rmi.Remote, with no default constructor.
 */
package oracle.jdevimpl.ejb.codegen;

import oracle.jdeveloper.ejb.EjbGenerator;

/**
 * <code>JavaTypeGenerator</code> implementation for the EJB web service interface
 */
public class EjbWebServiceGenerator extends JavaClassGenerator
{
  public EjbWebServiceGenerator(EjbGenerator _ejbGenerator)
  {
    super(_ejbGenerator.getContext());
    setName(_ejbGenerator.getWebService());
    setExtendedName("java.rmi.Remote");
    _isInterface = true;
    setGenDefaultConstructor(false);
  }

}
