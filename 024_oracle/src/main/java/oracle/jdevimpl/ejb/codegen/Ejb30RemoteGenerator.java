package oracle.jdevimpl.ejb.codegen;

import oracle.jdeveloper.ejb.EjbGenerator;

/**
 * Java source code generator for an EJB remote interface class.
 */
public class Ejb30RemoteGenerator extends JavaClassGenerator {

  public Ejb30RemoteGenerator(EjbGenerator _ejbGenerator) {
    super(_ejbGenerator.getContext());
    setName(_ejbGenerator.getRemote());
    // Generated as an interface, so no default constructor is emitted.
    _isInterface = true;
    setGenDefaultConstructor(false);
  }
}
