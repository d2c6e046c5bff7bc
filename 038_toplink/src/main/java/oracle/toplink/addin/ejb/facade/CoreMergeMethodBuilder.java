/*
 * Generates a merge method body into the session bean's source. The body acquires a unit of work
 * from the session factory lookup and reads the registered copy of the entity. It throws if that
 * copy is missing, merges the passed entity into it and commits. The finished block is wrapped in
 * the signature from getEjbMethodInfo and added to the bean class.
 */
package oracle.toplink.addin.ejb.facade;

import oracle.ide.util.Namespace;
import oracle.javatools.parser.java.v2.SourceFactory;
import oracle.javatools.parser.java.v2.model.SourceBlock;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.jdeveloper.ejb.EjbMethodInfo;
import oracle.jdeveloper.ejb.SessionEngine;
import oracle.jdeveloper.engine.ClassEngine;
import oracle.jdeveloper.engine.EngineUtils;
import oracle.jdevimpl.ejb.facade.AbstractMergeMethodBuilder;
import oracle.jdevimpl.ejb.facade.SessionFacadeBuilder;

/** 
 * Generate a merge(entity) method
 */
public class CoreMergeMethodBuilder extends AbstractMergeMethodBuilder {
    /**
     * Lazily filled caches, shared by all instances. Each Class is loaded once, and only its name
     * is used when emitting declarations.
     */
    private static Class unitOfWorkClass;
    private static Class objectClass;

    public CoreMergeMethodBuilder(SessionEngine existingSessionEngine) {
        super(existingSessionEngine);
    }

    /**
     * The passed facade builder must be a TopLinkSessionFacadeBuilder, or the cast throws
     * ClassCastException. Its lookup statement prefixes every session access in the generated
     * code.
     */
    protected void generateImpl(SessionFacadeBuilder sessionFacadeBuilder, SessionEngine sessionEngine, Namespace localnamespace) {
        TopLinkSessionFacadeBuilder fBuilder = (TopLinkSessionFacadeBuilder)sessionFacadeBuilder;
    
        ClassEngine beanEngine = sessionEngine.getBeanEngine();
        // Opens an edit transaction on the bean's source file before any source objects are
        // created or added to it.
        EngineUtils.openTransaction(beanEngine.getSourceFile());
        StringBuffer methodBody = new StringBuffer();
        
        SourceFile srcFile = beanEngine.getSourceFile();
        SourceFactory factory = srcFile.getFactory();
        SourceBlock methodBlock = factory.createBlock();
        
        // UnitOfWork uow = <session factory lookup>.acquireUnitOfWork();
        Class unitOfWorkType = unitOfWorkClass;
        // On the first call the class is loaded and stored; later calls reuse the cached Class.
        if (unitOfWorkType == null) {
            unitOfWorkType = loadClass("oracle.toplink.sessions.UnitOfWork");
            unitOfWorkClass = unitOfWorkType;
        }
        
        // The initializer is the lookup text plus ".acquireUnitOfWork()". For a lookup text X, the
        // emitted line is UnitOfWork uow = X.acquireUnitOfWork(), using the fully qualified type
        // name.
        factory.createLocalVariableDeclaration(factory.createLocalVariable(factory.createType(unitOfWorkType.getName()), "uow", factory.createExpression(fBuilder.getSessionFactoryLookupStmt()+".acquireUnitOfWork()"))).addSelf(methodBlock);
        
        // Object workingCopy = uow.readObject(entity);
        Class objectType = objectClass;
        if(objectType == null) {
            objectType = loadClass("java.lang.Object");
            objectClass = objectType;
        }
        // Declares workingCopy as the result of uow.readObject(entity). The next statement makes
        // the generated method throw RuntimeException when no stored copy is found, so a merge
        // never creates a new row.
        factory.createLocalVariableDeclaration(factory.createLocalVariable(factory.createType(objectType.getName()), "workingCopy", factory.createExpression("uow.readObject(entity)"))).addSelf(methodBlock);

        // if (workingCopy == null) { throw new RuntimeException("Could not find entity to update"); }
        factory.createIfStatement(factory.createExpression("workingCopy == null"), factory.createStatement(" throw new RuntimeException(\"Could not find entity to update\");")).addSelf(methodBlock);

        // Update using unit of work.
        factory.createStatement("uow.deepMergeClone(entity);").addSelf(methodBlock);

        // Commit follows deepMergeClone(entity), so the entity's changes are merged into the unit
        // of work before they are written.
        factory.createStatement("uow.commit();").addSelf(methodBlock);

        // Will return the object that was acted upon
        factory.createBlankline().addSelf(methodBlock);
        // The generated method returns workingCopy, the object read before the merge, not the
        // value of deepMergeClone.
        factory.createStatement("return workingCopy;").addSelf(methodBlock);
        
        //Create the source method, add it to the class
        EjbMethodInfo method = getEjbMethodInfo();
        // getEjbMethodInfo, from the superclass, supplies the method signature; the built block
        // becomes its body and is appended to the bean class's method list.
        SourceMethod srcMethod = method.createSourceMethod(srcFile, methodBlock);    
        beanEngine.getSourceClass().getSourceMethods().add(srcMethod);
    }

    /**
     * Turns ClassNotFoundException into NoClassDefFoundError, an unchecked Error that carries the
     * exception's message, so callers need no catch when a TopLink class is absent from the
     * add-in's class path.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
