/*
 * Generates the EJB remote interface: an interface named by the EjbGenerator's getRemote(),
 * extending javax.ejb.EJBObject, with no default constructor.
 */
package oracle.jdevimpl.ejb.codegen;

import oracle.jdeveloper.ejb.EjbGenerator;

/**
 * <code>JavaTypeGenerator</code> implementation for <code>EjbRemote</code>
 */
public class EjbRemoteGenerator extends JavaClassGenerator
{
  public EjbRemoteGenerator(EjbGenerator _ejbGenerator)
  {
    super(_ejbGenerator.getContext());
    setName(_ejbGenerator.getRemote());
    setExtendedName("javax.ejb.EJBObject");
    _isInterface = true;
    setGenDefaultConstructor(false);
  }

}
