/*
 * Generates the merge method for an EJB 3.0 session facade. Its body is a single statement that
 * returns the result of merge(entity) on the facade's entity manager lookup expression. The
 * signature comes from the inherited method info, and it must name its parameter entity for the
 * body to compile.
 */
package oracle.jdevimpl.ejb.facade.ejb30;

import oracle.ide.util.Namespace;
import oracle.jdeveloper.ejb.EjbMethodInfo;
import oracle.jdeveloper.ejb.SessionEngine;
import oracle.jdevimpl.ejb.facade.AbstractMergeMethodBuilder;
import oracle.jdevimpl.ejb.facade.SessionFacadeBuilder;

/**
 * A specialization of {@link AbstractMergeMethodBuilder} for generating
 * the <code>merge(Object)</code> operation for an EJB 3.0 rich client
 * session facade.
 */
class Ejb30MergeEntityMethodBuilder
    extends AbstractMergeMethodBuilder {
    Ejb30MergeEntityMethodBuilder(SessionEngine existingSessionEngine) {
        super(existingSessionEngine);
    }

    protected void generateImpl(SessionFacadeBuilder sessionFacadeBuilder,
                                SessionEngine sessionEngine, Namespace namespace) {
        Ejb30SessionFacadeBuilder esfb =
            (Ejb30SessionFacadeBuilder)sessionFacadeBuilder;
        // The text is passed as a raw string and not built as a block.
        String text =
            "return " + esfb.getEntityManagerLookupStmt() + ".merge(entity);";

        EjbMethodInfo emi = getEjbMethodInfo();

        esfb.srcClass.getSourceMethods().
            add(emi.createSourceMethod(esfb.srcFile, text));
    }
}
