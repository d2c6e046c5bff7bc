/*
 * Generates EJB 3.0 entity manager members in a session bean's source, in one of two forms chosen
 * by a namespace option. The first form is an em field injected through @Resource. The second is a
 * plain em field, a @Resource-annotated public setter and a private getEntityManager() accessor.
 * generateSessionFacadeMethods loads the bean's source file, class and factory into fields that
 * the private generators then read, so those generators must run after it has set them.
 * getEntityManagerLookupStmt returns the expression text that generated code should use to reach
 * the entity manager, matching whichever form was generated.
 */
package oracle.jdevimpl.ejb.engine;

import java.lang.reflect.Modifier;

import java.util.List;

import oracle.ide.util.Namespace;
import oracle.javatools.parser.java.v2.SourceFactory;
import oracle.javatools.parser.java.v2.model.SourceBlock;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceFieldDeclaration;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.jdeveloper.ejb.SessionEngine;
import oracle.jdeveloper.engine.ClassEngine;
import oracle.jdeveloper.engine.EngineException;
import oracle.jdeveloper.engine.EngineUtils;
import oracle.jdeveloper.engine.FieldInfo;
import oracle.jdeveloper.engine.MethodInfo;
import oracle.jdevimpl.ejb.codegen.SessionFacade30Options;

public class SessionFacade30
  extends AbstractSessionFacade
{
  private ClassEngine _beanEngine;
  private SourceFile _srcFile;
  private SourceClass _srcClass;
  private SourceFactory _factory;
  /**
   * Read once at construction; it selects both the generated members and the lookup expression.
   */
  private boolean _fieldInjectEntityManager;

  public SessionFacade30(SessionEngine sessionEngine, Namespace namespace)
  {
      super( sessionEngine, namespace );
      _fieldInjectEntityManager = SessionFacade30Options.getFieldInjectEntityManager(_namespace);
  }

  public void generateSessionFacadeMethods()
    throws IllegalAccessException, InstantiationException, EngineException
  {
    _beanEngine = _sessionEngine.getBeanEngine();
    _srcFile = _beanEngine.getSourceFile();
    // A bean without source has nothing to edit, so generation stops here with only _beanEngine
    // and _srcFile set.
    if ( _srcFile == null )
    {
      return;
    }
    _srcClass = _beanEngine.getSourceClass();
    _factory = _beanEngine.getFactory();
    // Fixed to List here, so the inherited helpers yield List and ArrayList.
    _collectionType = "java.util.List";

    // The transaction is opened on the source file before any member is added to it.
    EngineUtils.openTransaction(_srcFile);
    if (_fieldInjectEntityManager)
    {
      gen30InjectEntityManager();
    }
    else
    {
      gen30GetEntityManager();
      gen30InjectSetEntityManager();
    }
  }

  public String getEntityManagerLookupStmt()
  {
    if (_fieldInjectEntityManager)
    {
      // Field-injection mode generates no accessor, so callers must reference the field directly.
      return "em";
    }
    else
    {
      return "getEntityManager()";
    }
  }

  private void gen30InjectEntityManager()
  {
    // field declaration:
    //   @Resource
    //   private javax.persistence.EntityManager em;
    FieldInfo fi = new FieldInfo("javax.persistence.EntityManager",
                                 "em",
                                 Modifier.PRIVATE);
    SourceFieldDeclaration srcFieldDecl = fi.createSourceFieldDecl(_srcFile);
    EngineUtils.addAnnotation(srcFieldDecl, "javax.annotation.Resource", null);
    _srcClass.getSourceFieldDeclarations().add(srcFieldDecl);
  }

  private void gen30GetEntityManager()
  {
    MethodInfo mi = new MethodInfo("javax.persistence.EntityManager",
                                   "getEntityManager",
                                   Modifier.PRIVATE);
    SourceBlock srcBlock = _factory.createBlock();
    List elems= srcBlock.getCodeElements();
    // The accessor only returns the em field, which gen30InjectSetEntityManager declares in the
    // same branch.
    elems.add(_factory.createStatement("return em;"));
    _srcClass.getSourceMethods().add(mi.createSourceMethod(_srcFile, srcBlock));
  }

  private void gen30InjectSetEntityManager()
  {
    // field declaration:
    //   private javax.persistence.EntityManager em;
    FieldInfo fi = new FieldInfo("javax.persistence.EntityManager",
                                 "em",
                                 Modifier.PRIVATE);
    SourceFieldDeclaration srcFieldDecl = fi.createSourceFieldDecl(_srcFile);
    _srcClass.getSourceFieldDeclarations().add(srcFieldDecl);

    List srcMethods = _srcClass.getSourceMethods();

    // public void setEntityManager(javax.persistence.EntityManager em)
    // {
    //   this.em = em;
    // }
    MethodInfo mi = new MethodInfo("void",
                                   "setEntityManager",
                                   Modifier.PUBLIC);
    mi.addParameter("javax.persistence.EntityManager", "em");
    SourceBlock srcBlock = _factory.createBlock();
    List elems= srcBlock.getCodeElements();
    elems.add(_factory.createStatement("this.em = em;"));
    SourceMethod srcMethod = mi.createSourceMethod(_srcFile, srcBlock);
    // The annotation goes on the setter rather than the field, so injection goes through
    // setEntityManager.
    EngineUtils.addAnnotation(srcMethod, "javax.annotation.Resource", null);
    srcMethods.add(srcMethod);
  }

}
