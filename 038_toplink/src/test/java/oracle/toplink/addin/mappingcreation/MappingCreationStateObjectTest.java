/*
 * Checks that removing a table's class-name association drops the table from the table names, the
 * class-name lookup and the schema object descriptors, and that removing it again reports false.
 */
package oracle.toplink.addin.mappingcreation;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * The tables chosen for descriptor creation, with their class names.
 */
class MappingCreationStateObjectTest {

    @Test
    void aTableWhoseClassNameIsRemovedIsNoLongerProcessed() throws Exception {
        MappingCreationStateObject state = new MappingCreationStateObject();
        state.addTableAndClassNameAssociation("scott.dept", "com.acme.Dept");
        state.addTableAndClassNameAssociation("scott.emp", "com.acme.Emp");

        // The removal reports true because the table had an association; once it is gone, the same
        // call answers false.
        assertTrue(state.removeTableAndClassNameAssociation("scott.emp"));

        assertEquals(List.of("scott.dept"), state.getTableNames());
        assertNull(state.getClassNameForTableNamed("scott.emp"));
        assertFalse(state.removeTableAndClassNameAssociation("scott.emp"));
        // Removing the second association as well leaves the state with no tables at all.
        state.removeTableAndClassNameAssociation("scott.dept");
        // no table left to look up in the database
        assertTrue(state.getSchemaObjectDescriptors().isEmpty());
    }
}
