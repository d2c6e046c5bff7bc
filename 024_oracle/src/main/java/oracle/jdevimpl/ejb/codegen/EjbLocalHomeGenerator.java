/*
 * Generates the EJB local home interface: an interface named by getLocalHome(), extending
 * javax.ejb.EJBLocalHome. code() appends create, returning the local type, and when getEjbType()
 * is 2 adds finders by reusing one MethodInfo, with no RemoteException anywhere.
 */
package oracle.jdevimpl.ejb.codegen;

import java.util.List;

import oracle.jdeveloper.ejb.EjbGenerator;
import oracle.jdeveloper.engine.EngineException;
import oracle.jdeveloper.engine.MethodInfo;

/**
 * JavaTypeGenerator for EJB local home.
 */
public class EjbLocalHomeGenerator extends JavaClassGenerator
{
   /**
    * Supplies the local and primary key type names and the persistence type read in code().
    */
   private final EjbGenerator _ejbGenerator;


  public EjbLocalHomeGenerator(EjbGenerator ejbGenerator)
  {
    super(ejbGenerator.getContext());
    setName(ejbGenerator.getLocalHome());
    setExtendedName("javax.ejb.EJBLocalHome");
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
    // New methods go directly into the source class's method list after the superclass's code()
    // has run.
    List srcMethods = getSourceClass().getSourceMethods();

    // Add the create method
    MethodInfo mi = new MethodInfo();
    mi.name = "create";
    mi.type = _ejbGenerator.getLocalGenerator().getName();
    mi.addException("javax.ejb.CreateException");
    srcMethods.add(mi.createSourceMethod(getSourceFile(), true));

    if (_ejbGenerator.getEjbType() == 2)
    {
      // Add the findByPrimaryKey method
      mi.name = "findByPrimaryKey";
      // Resets exceptions so findByPrimaryKey throws only FinderException; the return type stays
      // the local type set for create.
      mi.thrown = null;
      mi.addException("javax.ejb.FinderException");
      mi.addParameter(_ejbGenerator.getPKGenerator().getName(), "primaryKey");
      srcMethods.add(mi.createSourceMethod(getSourceFile(), true));

      // Add the findAll method
      if (_ejbGenerator.getEntity().getPersistenceType().equals("Container"))
      {
        mi.name = "findAll";
        mi.type = EntityCodegenOptions.getCmrCollectionType(_ejbGenerator.getNewEjbState().getNamespace());
        // Removes the primaryKey parameter so findAll takes none; FinderException carries over
        // from the previous finder.
        mi.parameters = null;
        srcMethods.add(mi.createSourceMethod(getSourceFile(), true));
      }

    }
  }

}
