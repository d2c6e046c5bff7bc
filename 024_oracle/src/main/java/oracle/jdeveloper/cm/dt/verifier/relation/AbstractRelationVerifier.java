/*
 * Base verifier for relations that sends the original and modified relation to the database
 * provider for validation and turns any ValidationException into a TraversalException the wizard
 * can show.
 */
package oracle.jdeveloper.cm.dt.verifier.relation;

import oracle.ide.panels.TraversalException;
import oracle.javatools.db.Relation;
import oracle.javatools.db.ValidationException;
import oracle.jdeveloper.cm.dt.verifier.AbstractSchemaObjectVerifier;

public abstract class AbstractRelationVerifier extends AbstractSchemaObjectVerifier {
    protected AbstractRelationVerifier() { }

    protected Relation getOriginalRelation() {
        return (Relation)getOriginalObject();
    }

    protected Relation getModifiedRelation() {
        return (Relation)getModifiedObject();
    }

    /**
     * Returning non-null makes verifyRelation pass this type to the provider's three-argument
     * validateObject; null keeps the two-argument call.
     */
    protected String getChildType() {
        return null;
    }

    public void verifyRelation() throws TraversalException {
        try {
            String type = getChildType();
            if (type != null)
                getProvider().validateObject(getOriginalRelation(), getModifiedRelation(), type);
            else
                getProvider().validateObject(getOriginalRelation(), getModifiedRelation());
        } catch (ValidationException ve) {
            // Prefers the exception's own title and falls back to this verifier's error title when
            // it has none.
            String title = ve.getTitle();
            if (title == null) title = getErrorTitle();
            throw new TraversalException(ve.getMessage(), title);
        }
    }
}
