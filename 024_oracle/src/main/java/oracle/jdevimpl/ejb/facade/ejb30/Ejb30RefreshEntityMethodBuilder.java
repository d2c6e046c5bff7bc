package oracle.jdevimpl.ejb.facade.ejb30;

import oracle.ide.util.Namespace;
import oracle.javatools.parser.java.v2.SourceFactory;
import oracle.javatools.parser.java.v2.model.SourceBlock;
import oracle.jdeveloper.ejb.EjbMethodInfo;
import oracle.jdeveloper.ejb.SessionEngine;
import oracle.jdevimpl.ejb.facade.AbstractRefreshMethodBuilder;
import oracle.jdevimpl.ejb.facade.SessionFacadeBuilder;

/**
 * A specialization of {@link AbstractRefreshMethodBuilder} for generating
 * the <code>refresh(Object)</code> operation for an EJB 3.0 rich client
 * session facade.
 */
class Ejb30RefreshEntityMethodBuilder
    extends AbstractRefreshMethodBuilder {
    Ejb30RefreshEntityMethodBuilder(SessionEngine existingSessionEngine) {
        super(existingSessionEngine);
    }

    protected void generateImpl(SessionFacadeBuilder sessionFacadeBuilder,
                                SessionEngine sessionEngine, Namespace namespace) {
        Ejb30SessionFacadeBuilder esfb =
            (Ejb30SessionFacadeBuilder)sessionFacadeBuilder;
        // This builder uses the source file's own factory for the block and statements.
        SourceFactory factory = esfb.srcFile.getFactory();
        SourceBlock methodBlock = factory.createBlock();

        /*
         * The refresh() method basically looks like this:
         * public java.lang.Object refresh(java.lang.Object entity) {
         *     <entity manager lookup>.refresh(entity);
         *     return entity;
         * }
         */
        factory.createStatement(esfb.getEntityManagerLookupStmt() +
                                ".refresh(entity);").addSelf(methodBlock);

        // addSelf appends in call order, so refresh runs before the return.
        factory.createStatement("return entity;").addSelf(methodBlock);

        // The signature from the base class must name its parameter entity, as both statements use
        // it.
        EjbMethodInfo emi = getEjbMethodInfo();

        esfb.srcClass.getSourceMethods().
            add(emi.createSourceMethod(esfb.srcFile, methodBlock));
    }
}
