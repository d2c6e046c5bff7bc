/*
 * Generates a persist method body into the session bean's source. The emitted code acquires a unit
 * of work and checks with readObject that the entity is not stored yet. It registers the entity
 * through deepMergeClone, commits, and returns the registered instance. The result is attached to
 * the bean class using the signature from getEjbMethodInfo.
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
import oracle.jdevimpl.ejb.facade.AbstractPersistMethodBuilder;
import oracle.jdevimpl.ejb.facade.SessionFacadeBuilder;

/** 
 * Generate a persist(entity) method. 
 */
public class CorePersistMethodBuilder extends AbstractPersistMethodBuilder {
    /**
     * Static lazy caches shared by all instances; only Class.getName() of each is used in the
     * emitted declarations.
     */
    private static Class unitOfWorkClass;
    private static Class objectClass;

    public CorePersistMethodBuilder(SessionEngine existingSessionEngine) {
        super(existingSessionEngine);
    }

    /**
     * Requires a TopLinkSessionFacadeBuilder for the session factory lookup text; any other
     * SessionFacadeBuilder fails at the cast.
     */
    protected void generateImpl(SessionFacadeBuilder sessionFacadeBuilder, SessionEngine sessionEngine, Namespace localnamespace) {
        TopLinkSessionFacadeBuilder fBuilder = (TopLinkSessionFacadeBuilder)sessionFacadeBuilder;

        ClassEngine beanEngine = sessionEngine.getBeanEngine();
        // The edit transaction is opened on the bean source file before the block is built and
        // added.
        EngineUtils.openTransaction(beanEngine.getSourceFile());
        
        SourceFile srcFile = beanEngine.getSourceFile();
        SourceFactory factory = srcFile.getFactory();
        SourceBlock methodBlock = factory.createBlock();
        
        // UnitOfWork uow = <session factory lookup>.acquireUnitOfWork();
        Class unitOfWorkType = unitOfWorkClass;
        // First use loads and caches the UnitOfWork class; later calls skip the load.
        if (unitOfWorkType == null) {
            unitOfWorkType = loadClass("oracle.toplink.sessions.UnitOfWork");
            unitOfWorkClass = unitOfWorkType;
        }
        // For a lookup text X, this emits UnitOfWork uow = X.acquireUnitOfWork() with the fully
        // qualified type.
        factory.createLocalVariableDeclaration(factory.createLocalVariable(factory.createType(unitOfWorkType.getName()), "uow", factory.createExpression(fBuilder.getSessionFactoryLookupStmt()+".acquireUnitOfWork()"))).addSelf(methodBlock);
        
        // Object existingObject = uow.readObject(entity);
        Class objectType = objectClass;
        if(objectType == null) {
            objectType = loadClass("java.lang.Object");
            objectClass = objectType;
        }
        // The check that follows inverts the merge builder's test. The generated method throws
        // "Entity already exists" when readObject returns a non-null object, so a persist never
        // overwrites a stored entity.
        factory.createLocalVariableDeclaration(factory.createLocalVariable(factory.createType(objectType.getName()), "existingObject", factory.createExpression("uow.readObject(entity)"))).addSelf(methodBlock);

        // if (existingObject != null) { throw new RuntimeException("Entity already exists"); }
        factory.createIfStatement(factory.createExpression("existingObject != null"), factory.createStatement(" throw new RuntimeException(\"Entity already exists\");")).addSelf(methodBlock);

        // Object newInstance = uow.deepMergeClone(entity);
        objectType = objectClass;
        // objectClass was already filled a few lines above, so here the cached value is only read
        // back.
        if(objectType == null) {
            objectType = loadClass("java.lang.Object");
            objectClass = objectType;
        }
        // deepMergeClone returns the registered clone. That clone, not the passed entity, is what
        // the generated method returns after commit.
        factory.createLocalVariableDeclaration(factory.createLocalVariable(factory.createType(objectType.getName()), "newInstance", factory.createExpression("uow.deepMergeClone(entity)"))).addSelf(methodBlock);
        
        // Commit the unit of work.
        factory.createStatement("uow.commit();").addSelf(methodBlock);

        // Will return the object that was acted upon
        factory.createBlankline().addSelf(methodBlock);
        // A blank line separates the commit from the return in the emitted source.
        factory.createStatement("return newInstance;").addSelf(methodBlock);

        //Create the source method, add it to the class
        EjbMethodInfo method = getEjbMethodInfo();
        // Uses beanEngine.getSourceFile() again, the same file held in srcFile, when building the
        // method from getEjbMethodInfo and the block.
        beanEngine.getSourceClass().getSourceMethods().add(method.createSourceMethod(beanEngine.getSourceFile(), methodBlock));
    }

    /**
     * Wraps ClassNotFoundException in NoClassDefFoundError so the failure is unchecked and keeps
     * the exception's message.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
