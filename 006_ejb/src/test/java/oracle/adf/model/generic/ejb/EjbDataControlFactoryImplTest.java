/*
 * Checks that the EJB data control factory produces an EjbDataControl that answers false for
 * operation code 3 and true for code 5. The second test checks that for codes 0, 1, 2, 4 and 6 it
 * gives the same answer as a plain DCGenericDataControl.
 */
package oracle.adf.model.generic.ejb;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import oracle.adf.model.binding.DCIteratorBinding;
import oracle.adf.model.generic.DCGenericDataControl;

import org.junit.jupiter.api.Test;

class EjbDataControlFactoryImplTest {

    @Test
    void factoryBuildsEjbControlThatRefusesThreeAndAllowsFive() {
        DCGenericDataControl dc = new EjbDataControlFactoryImpl()
            .createDataControl("ejb", "model.Beans", new Object(), true);
        assertInstanceOf(EjbDataControl.class, dc);
        DCIteratorBinding iter = new DCIteratorBinding();
        assertFalse(dc.isOperationSupported(iter, (byte) 3));
        assertTrue(dc.isOperationSupported(iter, (byte) 5));
    }

    @Test
    void otherOperationsKeepTheBaseAnswer() {
        DCGenericDataControl base = new DCGenericDataControl("ejb", "model.Beans", new Object(), false);
        EjbDataControl dc = new EjbDataControl("ejb", "model.Beans", new Object());
        // Both controls get a null iterator binding, and each code must give matching answers.
        for (byte op : new byte[] { 0, 1, 2, 4, 6 })
            assertEquals(base.isOperationSupported(null, op), dc.isOperationSupported(null, op));
    }
}
