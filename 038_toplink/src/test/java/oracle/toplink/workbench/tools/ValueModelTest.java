/*
 * Tests value models that fire property change events. SimplePropertyValueModel holds one value.
 * BasicPropertyAdapter reads one property of a subject that another value model holds. The list
 * adapter is read-only. Person is the subject, and it fires a name change on each setName. The
 * tests follow which changes reach the adapter's listeners when the subject or its holder changes.
 * They also check when the adapter listens to its subject, which equal or null values are
 * reported, and that list edits are refused.
 */
package oracle.toplink.workbench.tools;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;

import oracle.toplink.workbench.tools.app.BasicPropertyAdapter;
import oracle.toplink.workbench.tools.app.ListPropertyAdapter;
import oracle.toplink.workbench.tools.app.ListValueModel;
import oracle.toplink.workbench.tools.app.PropertyValueModel;
import oracle.toplink.workbench.tools.app.SimplePropertyValueModel;
import oracle.toplink.workbench.tools.app.ValueModel;
import oracle.toplink.workbench.tools.iterators.NullIterator;

import org.junit.jupiter.api.Test;

/**
 * Value models and property adapters tell their listeners of the changes of
 * the values they hold or adapt.
 */
class ValueModelTest {

    /** A model with one property. */
    static class Person extends AbstractModel {
        private String name;

        Person(String name) {
            this.name = name;
        }

        String getName() {
            return name;
        }

        void setName(String name) {
            String old = this.name;
            this.name = name;
            // The field is assigned before the event fires, so a listener that reads getName sees
            // the new name. The old name is saved first for the event.
            firePropertyChange("name", old, name);
        }
    }

    static BasicPropertyAdapter nameAdapter(PropertyValueModel personHolder) {
        return new BasicPropertyAdapter(personHolder, "name") {
            public Object getValueInternal() {
                // Reads the name from the Person the holder currently holds, so replacing the
                // holder's value changes what the adapter reports.
                return ((Person) subject).getName();
            }
        };
    }

    @Test
    void propertyAdapterFollowsItsSubjectAndTheHolderOfItsSubject() {
        Person ann = new Person("Ann");
        Person bob = new Person("Bob");
        SimplePropertyValueModel holder = new SimplePropertyValueModel(ann);
        BasicPropertyAdapter adapter = nameAdapter(holder);
        List events = new ArrayList();
        PropertyChangeListener listener = e -> events.add(e.getOldValue() + "->" + e.getNewValue());
        adapter.addPropertyChangeListener(ValueModel.VALUE, listener);

        ann.setName("Anna");
        // Replacing the subject reports Anna->Bob. The adapter then listens to bob instead of ann,
        // which is why the later change to ann is not heard.
        holder.setValue(bob);
        bob.setName("Robert");
        ann.setName("Annie");   // no longer the subject

        assertEquals(List.of("Ann->Anna", "Anna->Bob", "Bob->Robert"), events);
        assertEquals("Robert", adapter.getValue());
    }

    @Test
    void adapterListensToItsSubjectOnlyWhileItHasListeners() {
        Person ann = new Person("Ann");
        BasicPropertyAdapter adapter = nameAdapter(new SimplePropertyValueModel(ann));
        PropertyChangeListener listener = e -> { };
        assertFalse(ann.hasAnyPropertyChangeListeners("name"));

        // The adapter hooks the subject's name property only when it gains its first listener, and
        // it unhooks when that listener is removed.
        adapter.addPropertyChangeListener(ValueModel.VALUE, listener);
        assertTrue(ann.hasAnyPropertyChangeListeners("name"));

        adapter.removePropertyChangeListener(ValueModel.VALUE, listener);
        assertFalse(ann.hasAnyPropertyChangeListeners("name"));
    }

    @Test
    void equalValuesAreNotReportedButNullsAre() {
        SimplePropertyValueModel holder = new SimplePropertyValueModel("a");
        List events = new ArrayList();
        holder.addPropertyChangeListener((PropertyChangeEvent e) -> events.add(String.valueOf(e.getNewValue())));

        // new String gives an equal but distinct object. It is not reported, so the holder
        // compares values with equals.
        holder.setValue(new String("a"));
        holder.setValue(null);
        // This second null is still reported, so the equal-value check that hid the equal string
        // does not hide null to null. The result is two "null" events.
        holder.setValue(null);

        assertEquals(List.of("null", "null"), events);
    }

    @Test
    void listAdapterRejectsMovesLikeItsOtherEdits() {
        ListValueModel list = new ListPropertyAdapter(new Person("Ann"), "friends") {
            public Object getValueInternal() {
                return NullIterator.instance();
            }
        };

        assertThrows(UnsupportedOperationException.class, () -> list.removeItem(0));
        // Moving an item is refused with the same exception as removing one.
        assertThrows(UnsupportedOperationException.class, () -> list.moveItem(0, 1));
    }
}
