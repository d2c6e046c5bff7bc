/*
 * Generates a refresh method body into the session bean's source. Unlike the merge, persist and
 * remove builders, it uses a plain Session from acquireSession() rather than a unit of work. The
 * emitted code calls refreshObject on the entity, releases the session and returns the refreshed
 * object. The block is then attached to the bean class with the signature from getEjbMethodInfo.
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
import oracle.jdevimpl.ejb.facade.AbstractRefreshMethodBuilder;
import oracle.jdevimpl.ejb.facade.SessionFacadeBuilder;

/** 
 * Generate a refresh(entity) method. 
 */
public class CoreRefreshMethodBuilder extends AbstractRefreshMethodBuilder {
    /**
     * Lazy static caches of the Session and Object classes, shared by every instance; only their
     * names reach the generated code.
     */
    private static Class sessionClass;
    private static Class objectClass;

    public CoreRefreshMethodBuilder(SessionEngine existingSessionEngine) {
        super(existingSessionEngine);
    }

    /**
     * The facade builder is cast to TopLinkSessionFacadeBuilder to obtain the lookup text, and
     * fails for other builder types.
     */
    protected void generateImpl(SessionFacadeBuilder sessionFacadeBuilder, SessionEngine sessionEngine, Namespace localnamespace) {
        TopLinkSessionFacadeBuilder fBuilder = (TopLinkSessionFacadeBuilder) sessionFacadeBuilder;

        ClassEngine beanEngine = sessionEngine.getBeanEngine();
        // The edit transaction on the bean source is opened before any block is built or added.
        EngineUtils.openTransaction(beanEngine.getSourceFile());
        
        SourceFile srcFile = beanEngine.getSourceFile();
        SourceFactory factory = srcFile.getFactory();
        SourceBlock methodBlock = factory.createBlock();

        // Session session = <session factory lookup>.acquireSession();
        Class sessionType = sessionClass;
        // Loaded once from oracle.toplink.sessions.Session, then reused from the cache.
        if(sessionType == null) {
            sessionType = loadClass("oracle.toplink.sessions.Session");
            sessionClass = sessionType;
        }
        // For a lookup text X, this emits Session session = X.acquireSession().
        factory.createLocalVariableDeclaration(factory.createLocalVariable(factory.createType(sessionType.getName()), "session", factory.createExpression(fBuilder.getSessionFactoryLookupStmt() + ".acquireSession()"))).addSelf(methodBlock);

        // Object refreshedEntity = session.refreshObject(entity);
        Class objectType = objectClass;
        if(objectType == null) {
            objectType = loadClass("java.lang.Object");
            objectClass = objectType;
        }
        // No null check is emitted: whatever refreshObject returns is stored and returned
        // unchanged.
        factory.createLocalVariableDeclaration(factory.createLocalVariable(factory.createType(objectType.getName()), "refreshedEntity", factory.createExpression("session.refreshObject(entity)"))).addSelf(methodBlock);

        // Release the session and return the refreshed entity
        factory.createStatement("session.release();").addSelf(methodBlock);
        // The session.release() call is emitted before this blank line, after the refreshed object
        // has been captured, so the return value stays available once the session is released.
        factory.createBlankline().addSelf(methodBlock);
        factory.createStatement("return refreshedEntity;").addSelf(methodBlock);

        //Create the source method, add it to the class
        EjbMethodInfo method = getEjbMethodInfo();
        // Builds the method from getEjbMethodInfo's signature and the block, then appends it to
        // the bean class.
        beanEngine.getSourceClass().getSourceMethods().add(method.createSourceMethod(beanEngine.getSourceFile(), methodBlock));
    }

    /**
     * ClassNotFoundException becomes NoClassDefFoundError, an unchecked Error keeping the
     * exception's message.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
