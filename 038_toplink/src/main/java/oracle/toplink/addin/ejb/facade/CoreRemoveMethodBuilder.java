/*
 * Generates a remove method body into the session bean's source. The emitted code acquires a unit
 * of work and reads the registered copy of the entity, throwing if none is found. It deletes that
 * copy and commits. The block becomes the body of the method described by getEjbMethodInfo and is
 * appended to the bean class.
 */
package oracle.toplink.addin.ejb.facade;

import oracle.ide.util.Namespace;
import oracle.javatools.parser.java.v2.SourceFactory;
import oracle.javatools.parser.java.v2.model.SourceBlock;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.jdeveloper.ejb.EjbMethodInfo;
import oracle.jdeveloper.ejb.SessionEngine;
import oracle.jdeveloper.engine.ClassEngine;
import oracle.jdeveloper.engine.EngineUtils;
import oracle.jdevimpl.ejb.facade.AbstractRemoveMethodBuilder;
import oracle.jdevimpl.ejb.facade.SessionFacadeBuilder;

/** 
 * Generate a remove(entity) method. 
 */
public class CoreRemoveMethodBuilder extends AbstractRemoveMethodBuilder {
    /**
     * Static lazy caches of the UnitOfWork and Object classes, shared across instances; only
     * Class.getName() is used.
     */
    private static Class unitOfWorkClass;
    private static Class objectClass;
    
    public CoreRemoveMethodBuilder(SessionEngine existingSessionEngine) {
        super(existingSessionEngine);
    }

    /**
     * The cast requires a TopLinkSessionFacadeBuilder, whose lookup text starts the emitted unit
     * of work line.
     */
    protected void generateImpl(SessionFacadeBuilder sessionFacadeBuilder, SessionEngine sessionEngine, Namespace localnamespace) {
        TopLinkSessionFacadeBuilder fBuilder = (TopLinkSessionFacadeBuilder) sessionFacadeBuilder;

        ClassEngine beanEngine = sessionEngine.getBeanEngine();
        // Opens the edit transaction on the bean source before the generated method is added.
        EngineUtils.openTransaction(beanEngine.getSourceFile());

        SourceFile srcFile = beanEngine.getSourceFile();
        SourceFactory factory = srcFile.getFactory();
        SourceBlock methodBlock = factory.createBlock();
        
        // UnitOfWork uow = <session factory lookup>.acquireUnitOfWork();
        Class unitOfWorkType = unitOfWorkClass;
        // Filled on the first call only; later calls use the cached class.
        if(unitOfWorkType == null) {
            unitOfWorkType = loadClass("oracle.toplink.sessions.UnitOfWork");
            unitOfWorkClass = unitOfWorkType;            
        }
        // For a lookup text X, this emits UnitOfWork uow = X.acquireUnitOfWork().
        factory.createLocalVariableDeclaration(factory.createLocalVariable(factory.createType(unitOfWorkType.getName()), "uow", factory.createExpression(fBuilder.getSessionFactoryLookupStmt()+".acquireUnitOfWork()"))).addSelf(methodBlock);
        
        // Object workingCopy = uow.readObject(entity);
        Class objectType = objectClass;
        if(objectType == null) {
            objectType = loadClass("java.lang.Object");
            objectClass = objectType;
        }
        // The following guard makes the generated method throw RuntimeException when readObject
        // finds no stored copy, so a missing entity fails before any delete.
        factory.createLocalVariableDeclaration(factory.createLocalVariable(factory.createType(objectType.getName()), "workingCopy", factory.createExpression("uow.readObject(entity)"))).addSelf(methodBlock);

        // if (workingCopy == null) { throw new RuntimeException("Could not find entity to update"); }
        factory.createIfStatement(factory.createExpression("workingCopy == null"), factory.createStatement(" throw new RuntimeException(\"Could not find entity to update\");")).addSelf(methodBlock);

        // Delete using unit of work.
        factory.createStatement("uow.deleteObject(workingCopy);").addSelf(methodBlock);

        // deleteObject is emitted on workingCopy, the copy read by the unit of work, not on the
        // passed entity, and commit then writes the delete. Unlike merge and persist, no blank
        // line or return statement follows.
        factory.createStatement("uow.commit();").addSelf(methodBlock);

        //Create the source method, add it to the class
        EjbMethodInfo method = getEjbMethodInfo();
        // The method shape comes from getEjbMethodInfo; the block built above becomes its body.
        beanEngine.getSourceClass().getSourceMethods().add(method.createSourceMethod(beanEngine.getSourceFile(), methodBlock));
    }
        
    /**
     * Rethrows ClassNotFoundException as NoClassDefFoundError, unchecked, with the exception's
     * message.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
