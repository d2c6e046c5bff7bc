package oracle.jdevimpl.ejb.codegen;

import oracle.jdeveloper.ejb.EjbGenerator;

/**
 * Java source code generator for an EJB local interface class.
 */
public class Ejb30LocalGenerator extends JavaClassGenerator {

  public Ejb30LocalGenerator(EjbGenerator _ejbGenerator) {
    super(_ejbGenerator.getContext());
    setName(_ejbGenerator.getLocal());
    // Generated as an interface, so no default constructor is emitted.
    _isInterface = true;
    setGenDefaultConstructor(false);
  }
}
