/*
 * Generates one facade business method for one query by pairing a signature from getMethodInfoImpl
 * with a body from generateImpl. The signature takes the query's name and one parameter per query
 * parameter, in iteration order. generateImpl reads the same parameters in the same order to fill
 * a Vector passed to executeQuery, so the two walks must stay in step. Read-all queries use the
 * list type from getCollectionTypeName both as the return type and as the results variable type.
 * The Session, List and Vector lookups are cached in static fields shared across instances.
 */
package oracle.toplink.addin.ejb.facade;

import java.util.Iterator;

import oracle.ide.util.Namespace;
import oracle.javatools.parser.java.v2.SourceFactory;
import oracle.javatools.parser.java.v2.model.SourceBlock;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.jdeveloper.ejb.EjbMethodInfo;
import oracle.jdeveloper.ejb.SessionEngine;
import oracle.jdeveloper.engine.ClassEngine;
import oracle.jdevimpl.ejb.facade.AbstractMethodBuilder;
import oracle.jdevimpl.ejb.facade.SessionFacadeBuilder;
import oracle.toplink.workbench.model.desc.MWDescriptor;
import oracle.toplink.workbench.model.meta.MWClassRepository;
import oracle.toplink.workbench.model.query.MWQuery;
import oracle.toplink.workbench.model.query.MWQueryParameter;

/**
 *  Builds a session facade business method for a TopLink query of the owning
 *  descriptor.  The generated method executes the named query through a session
 *  acquired from the session factory and returns either a List of results
 *  (read-all queries) or a single detached result.
 */
public class QueryMethodBuilder extends AbstractMethodBuilder
{
  /**
   * Source of the method name, the parameters and the read-all flag, and, through its query
   * manager, of the owning descriptor.
   */
  private MWQuery query;
  /**
   * Passed to getCollectionTypeName for the list type; generateImpl uses this field, not its
   * ideNamespace argument.
   */
  private Namespace namespace;

  // Cached class lookups
  private static Class sessionClass;
  private static Class listClass;
  private static Class vectorClass;

  public QueryMethodBuilder(SessionEngine sessionBean, MWQuery query, Namespace namespace) {
    super(sessionBean);
    this.query = query;
    this.namespace = namespace;
  }

  private MWClassRepository getClassRepository() {
    return query.getRepository();
  }
  
  private MWDescriptor getOwningDescriptor() {
    // Walks from the query to its query manager to the descriptor that owns it; the return type
    // and the class literal given to executeQuery both come from this descriptor's class.
    return query.getQueryManager().getOwningDescriptor();
  }
  
  protected EjbMethodInfo getMethodInfoImpl() {
    EjbMethodInfo emi = new EjbMethodInfo();
    emi.name = query.getName();
    
    if (query.isReadAllType()) {
      Class listType = listClass;
      if (listType == null) {
        listType = loadClass("java.util.List");
        listClass = listType;
      }
      // Same call and arguments generateImpl uses for the results variable, so the declared return
      // type and the local variable type match.
      emi.type = getCollectionTypeName(listType.getName(), getOwningDescriptor().getMWClass().getName(), namespace);
    } else {
      emi.type = getOwningDescriptor().getMWClass().getName();
    }
    emi.modifiers = 1;
    emi.setClassMask(11);
    emi.setEjbMethodType(1);
    
    //Query parameters
    Iterator queryParams = query.parameters();
    while(queryParams.hasNext()){
      MWQueryParameter param = (MWQueryParameter)queryParams.next();
      // The type is taken as the name string held by the query parameter and used as it is.
      String typeName = param.getType();
      String paramName = param.getName();
      // Parameters are added in the order query.parameters() yields them, which is also the order
      // generateImpl adds them to params.
      emi.addParameter(typeName, paramName);
    }
    
    return emi;
  }
  
  protected void generateImpl(SessionFacadeBuilder sessionFacadeBuilder, SessionEngine sessionEngine, Namespace ideNamespace)
  {
    TopLinkSessionFacadeBuilder fBuilder = (TopLinkSessionFacadeBuilder)sessionFacadeBuilder;
    ClassEngine beanEngine = sessionEngine.getBeanEngine();
    
    SourceFile srcFile = beanEngine.getSourceFile();
    final SourceFactory factory = srcFile.getFactory();
    SourceBlock methodBlock = factory.createBlock();
    
    // Class name used as the single-result type, as the cast target and as the class literal
    // passed to executeQuery.
    String returnTypeName = getOwningDescriptor().getMWClass().getName();

    Class sessionType = sessionClass;
    if (sessionType == null) {
      sessionType = loadClass("oracle.toplink.sessions.Session");
      sessionClass = sessionType;
    }
    // Both branches start from a session acquired through the facade builder's session factory
    // lookup expression and release it after the query.
    factory.createLocalVariableDeclaration(
        factory.createLocalVariable(
            factory.createType(sessionType.getName()), "session",
            factory.createExpression(fBuilder.getSessionFactoryLookupStmt()+".acquireSession()"))).addSelf(methodBlock);
    
    // Read-all branch: results is typed as the list type and returned as is, with the detach call
    // only emitted as commented-out code.
    if (query.isReadAllType()) {
      
      Class listType = listClass;
      if (listType == null) {
        listType = loadClass("java.util.List");
        listClass = listType;
      }
      String listTypeName = getCollectionTypeName(listType.getName(), returnTypeName, namespace);
      

      //Take care of the query parameters
      if(query.parametersSize() != 0){                   
        // Only queries with parameters declare params; with none, executeQuery is emitted with
        // just the query name and the class literal.
        Class vectorType = vectorClass;
        if (vectorType == null) {
          vectorType = loadClass("java.util.Vector");
          vectorClass = vectorType;
        }
        // The Vector capacity is the parameter count, so two parameters emit new Vector(2).
        factory.createLocalVariableDeclaration(
            factory.createLocalVariable(
                factory.createType(vectorType.getName()), "params",
                factory.createExpression("new Vector(" + query.parametersSize() + ")"))).addSelf(methodBlock);

        Iterator queryParams = query.parameters();
        while(queryParams.hasNext()){
          MWQueryParameter param = (MWQueryParameter)queryParams.next();
          // Each emitted call passes the generated method's own parameter of that name, since
          // getMethodInfoImpl named the parameters after the query parameters.
          factory.createStatement("params.add(" + param.getName() + ");").addSelf(methodBlock);
        }
        // For a query named findByName on Employee, this emits (<list
        // type>)session.executeQuery("findByName", Employee.class, params).
        factory.createLocalVariableDeclaration(
            factory.createLocalVariable(
                factory.createType(listTypeName), "results",
                factory.createExpression("(" + listTypeName + ")session.executeQuery(\"" + query.getName() + "\", "
                                                                                                + returnTypeName + ".class, params)"))).addSelf(methodBlock);
      }else{
        factory.createLocalVariableDeclaration(
            factory.createLocalVariable(
                factory.createType(listTypeName), "results",
                factory.createExpression("(" + listTypeName + ")session.executeQuery(\"" + query.getName() + "\", "
                                                                                                  + returnTypeName + ".class)"))).addSelf(methodBlock);
      }
        
      // Release is emitted after executeQuery, so the query has run before the session is given
      // back.
      factory.createStatement("session.release();").addSelf(methodBlock);

      // Emitted as comments, not code, so the generated method returns the results undetached
      // unless the developer enables the detach line.
      factory.createComment("// Uncomment the following lines of code if the results from this query will be mutated.").addSelf(methodBlock);
      factory.createComment("// See SessionFactory.detach() for more information.").addSelf(methodBlock);
      factory.createComment("// results = (" + listTypeName + ")" + fBuilder.getSessionFactoryLookupStmt() + ".detach(results);").addSelf(methodBlock);

      factory.createBlankline().addSelf(methodBlock);

      factory.createStatement("return results;").addSelf(methodBlock);
      
    } else {
      
      //Take care of the query parameters
      if(query.parametersSize() != 0){                   
        // Single-result branch builds params the same way but declares result with the
        // descriptor's class instead of the list type.
        Class vectorType = vectorClass;
        if (vectorType == null) {
          vectorType = loadClass("java.util.Vector");
          vectorClass = vectorType;
        }
        factory.createLocalVariableDeclaration(
            factory.createLocalVariable(
                factory.createType(vectorType.getName()), "params",
                factory.createExpression("new Vector(" + query.parametersSize() + ")"))).addSelf(methodBlock);

        Iterator queryParams = query.parameters();
        while(queryParams.hasNext()){
          MWQueryParameter param = (MWQueryParameter)queryParams.next();
          factory.createStatement("params.add(" + param.getName() + ");").addSelf(methodBlock);
        }
        factory.createLocalVariableDeclaration(
            factory.createLocalVariable(
                factory.createType(returnTypeName), "result",
                factory.createExpression("(" + returnTypeName + ")session.executeQuery(\"" + query.getName() + "\"," 
                                                                                                + " " + returnTypeName + ".class, params)"))).addSelf(methodBlock);
      }else{
        factory.createLocalVariableDeclaration(
            factory.createLocalVariable(
                factory.createType(returnTypeName), "result",
                factory.createExpression("(" + returnTypeName + ")session.executeQuery(\"" + query.getName() + "\"," + " " + returnTypeName + ".class)"))).addSelf(methodBlock);
      }
      // Release comes before the detach call, which the emitted code makes through the session
      // factory lookup, not through the released session.
      factory.createStatement("session.release();").addSelf(methodBlock);

      // Detach the single result from the session
      factory.createStatement(" result = (" + returnTypeName + ")" + fBuilder.getSessionFactoryLookupStmt() 
                                                                    + ".detach(result);").addSelf(methodBlock);
      factory.createBlankline().addSelf(methodBlock);

      factory.createStatement("return result;").addSelf(methodBlock);

    }
      
    EjbMethodInfo method = getEjbMethodInfo();
    // The block becomes the body of the signature from getEjbMethodInfo and is added to the bean
    // class's source methods.
    beanEngine.getSourceClass().getSourceMethods().add(method.createSourceMethod(beanEngine.getSourceFile(), methodBlock));
  }
  
  
  /**
   * Wraps ClassNotFoundException in an unchecked NoClassDefFoundError so the caching code that
   * calls it needs no throws clause.
   */
  static Class loadClass(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
