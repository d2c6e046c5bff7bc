/*
 * Decides which sequence properties a wizard may change and checks edits against the sequence
 * being altered. When there is no original object the sequence is being created, so name, schema
 * and start value are editable; increment, bounds, cycle, order and cache settings instead follow
 * isEditable. verifySequence delegates to the shared schema-object check, while verifyMinValue and
 * verifyMaxValue compare the modified sequence's bounds with the original's and throw a
 * TraversalException titled with the sequence name.
 */
package oracle.jdeveloper.cm.dt.verifier;

import java.math.BigInteger;

import oracle.ide.panels.TraversalException;
import oracle.ide.util.ModelUtil;
import oracle.javatools.db.DBArb;
import oracle.javatools.db.Sequence;
import oracle.jdevimpl.cm.dt.wizards.CmWizardsArb;

public class SequenceInfoVerifier extends AbstractSchemaObjectVerifier {

    public SequenceInfoVerifier() {
        super();
    }


    public void verifySequence() throws TraversalException {
        verifySchemaObject();
    }

    protected String getErrorTitle() {
        return CmWizardsArb.format(CmWizardsArb.SEQUENCE_ERROR_TITLE, getModifiedObject().getName());
    }

    /**
     * Chooses one message key when the rejected name has text and another when it is empty or
     * null, formatting the name into either.
     */
    protected String getInvalidNameMessage(String name) {
        return CmWizardsArb.format(ModelUtil.hasLength(name) ?
                                   204 : 203,
                                   name);
    }


    public boolean canChangeSchema() {
        return getOriginalObject() == null;
    }


    public boolean canCreateSchema() {
        return getOriginalObject() == null;
    }


    public boolean canChangeName() {
        return getOriginalObject() == null;
    }

    public boolean canChangeIncrement() {
        return isEditable();
    }


    public boolean canChangeMinValue() {
        return isEditable();
    }


    public boolean canChangeMaxValue() {
        return isEditable();
    }


    public boolean canChangeCycle() {
        return isEditable();
    }


    public boolean canChangeOrder() {
        return isEditable();
    }


    public boolean canChangeCache() {
        return isEditable();
    }


    public boolean canChangeCacheSize() {
        return isEditable();
    }


    public boolean canEditStartWith() {
        return getOriginalObject() == null;
    }

    /**
     * Applies only when altering: an edited minimum may not rise above the original, nor may one
     * be added where the original had none. For example, original 1 and new 5 gives 5.compareTo(1)
     * > 0, so it throws; a null new minimum never throws.
     */
    public void verifyMinValue() throws TraversalException {
        Sequence orig = (Sequence)getOriginalObject();
        if (orig != null) {
            Sequence seq = (Sequence)getModifiedObject();
            BigInteger minValue = seq.getMinValue();
            BigInteger omin = orig.getMinValue();
            if ((omin == null && minValue != null) ||
                (omin != null && minValue != null && minValue.compareTo(omin) > 0)) {
                throw new TraversalException(DBArb.format(66, minValue.toString(),
                                                          omin == null ? "NOMINVALUE" : omin.toString()),
                                             CmWizardsArb.format(CmWizardsArb.SEQUENCE_ERROR_TITLE,
                                                                 seq.getName()));
            }
        }
    }

    /**
     * Mirror of verifyMinValue for the upper bound: original 100 and new 50 throws because
     * 50.compareTo(100) < 0, and setting a maximum where the original had none also throws.
     */
    public void verifyMaxValue() throws TraversalException {
        Sequence orig = (Sequence)getOriginalObject();
        if (orig != null) {
            Sequence seq = (Sequence)getModifiedObject();
            BigInteger maxValue = seq.getMaxValue();
            BigInteger omax = orig.getMaxValue();
            if ((omax == null && maxValue != null) ||
                (omax != null && maxValue != null && maxValue.compareTo(omax) < 0)) {
                throw new TraversalException(DBArb.format(67, maxValue.toString(),
                                                          omax == null ? "NOMAXVALUE" : omax.toString()),
                                             CmWizardsArb.format(CmWizardsArb.SEQUENCE_ERROR_TITLE, seq.getName()));
            }
        }

    }

    public static String KEY = "SequenceInfoVerifier";


}
