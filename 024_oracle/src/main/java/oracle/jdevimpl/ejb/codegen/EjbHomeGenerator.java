/*
 * Generates the EJB home interface: an interface named by the EjbGenerator's getHome(), extending
 * javax.ejb.EJBHome, with no default constructor. code() appends a create method returning the
 * remote type and, when getEjbType() is 2, finder methods, reusing one MethodInfo for all of them.
 */
package oracle.jdevimpl.ejb.codegen;

import java.util.List;

import oracle.jdeveloper.ejb.EjbGenerator;
import oracle.jdeveloper.engine.EngineException;
import oracle.jdeveloper.engine.MethodInfo;

/**
 * JavaTypeGenerator for EJB home.
 */
public class EjbHomeGenerator extends JavaClassGenerator
{
  /**
   * Supplies the remote and primary key type names and the persistence type read in code().
   */
  private final EjbGenerator _ejbGenerator;

  public EjbHomeGenerator(EjbGenerator ejbGenerator)
  {
    super(ejbGenerator.getContext());
    setName(ejbGenerator.getHome());
    setExtendedName("javax.ejb.EJBHome");
    _ejbGenerator = ejbGenerator;
    _isInterface = true;
    setGenDefaultConstructor(false);
  }
  
  @SuppressWarnings("unchecked")
  @Override
  protected void code()
    throws EngineException
  {
    super.code();
    // Methods are appended straight into the source class's method list once the superclass's
    // code() has run.
    List srcMethods = getSourceClass().getSourceMethods();


    // Add the create method
    MethodInfo mi = new MethodInfo();
    mi.name = "create";
    mi.type = _ejbGenerator.getRemoteGenerator().getName();
    mi.addException("java.rmi.RemoteException");
    mi.addException("javax.ejb.CreateException");
    srcMethods.add(mi.createSourceMethod(getSourceFile(), true));

    if (_ejbGenerator.getEjbType() == 2)
    {
      // Add the findByPrimaryKey method
      mi.name = "findByPrimaryKey";
      // Clears create's exceptions so the finder declares only RemoteException and
      // FinderException; mi.type is left as is, so it still returns the remote type.
      mi.thrown = null;
      mi.addException("java.rmi.RemoteException");
      mi.addException("javax.ejb.FinderException");
      mi.addParameter(_ejbGenerator.getPKGenerator().getName(), "primaryKey");
      srcMethods.add(mi.createSourceMethod(getSourceFile(), true));

      // Add the findAll method
      if (_ejbGenerator.getEntity().getPersistenceType().equals("Container"))
      {
        mi.name = "findAll";
        mi.type = EntityCodegenOptions.getCmrCollectionType(_ejbGenerator.getNewEjbState().getNamespace());
        // Drops the primaryKey parameter so findAll takes none, while it keeps findByPrimaryKey's
        // exceptions.
        mi.parameters = null;
        srcMethods.add(mi.createSourceMethod(getSourceFile(), true));
      }
    }
  }

}
