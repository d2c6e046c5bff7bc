/*
 * Checks three iterator helpers. The first is a filtering iterator whose subclass decides
 * acceptance through accept. The second is a composite iterator that walks several iterators in
 * turn. The third is a null iterator with no elements. The tests cover exhaustion, remove on a
 * filter, and remove through a composite.
 */
package oracle.toplink.workbench.tools;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import oracle.toplink.workbench.tools.iterators.CompositeIterator;
import oracle.toplink.workbench.tools.iterators.FilteringIterator;
import oracle.toplink.workbench.tools.iterators.NullIterator;

import org.junit.jupiter.api.Test;

/**
 * The filtering, composite and null iterators iterate as their names say.
 */
class IteratorsTest {

    @Test
    void filteringCompositeAndNullIteratorsIterateAsNamed() {
        Iterator evens = new FilteringIterator(List.of(1, 2, 3, 4, 5, 6).iterator()) {
            protected boolean accept(Object next) {
                return ((Integer) next) % 2 == 0;
            }
        };
        // The composite walks the evens 2, 4 and 6, skips the empty null iterator, and then gives
        // 7 and 8.
        Iterator all = new CompositeIterator(List.of(
                evens, NullIterator.instance(), List.of(7, 8).iterator()).iterator());

        assertEquals(List.of(2, 4, 6, 7, 8), CollectionTools.list(all));
        assertFalse(NullIterator.instance().hasNext());
        assertThrows(NoSuchElementException.class, () -> NullIterator.instance().next());
        // CollectionTools.list has already drained the composite, so next throws.
        assertThrows(NoSuchElementException.class, all::next);
    }

    @Test
    void filteringIteratorWithNothingAcceptedIsEmpty() {
        Iterator none = new FilteringIterator(List.of("a", "b").iterator()) {
            protected boolean accept(Object next) {
                return false;
            }
        };
        assertFalse(none.hasNext());
        // remove throws UnsupportedOperationException even though no element was ever returned.
        assertThrows(UnsupportedOperationException.class, none::remove);
    }

    @Test
    void compositeIteratorRemovesFromTheIteratorThatGaveTheElement() {
        List first = new ArrayList(List.of("a", "b"));
        List second = new ArrayList(List.of("c"));
        Iterator both = new CompositeIterator(first.iterator(), second.iterator());
        both.next();
        both.next();
        both.next();
        // The third next came from second's iterator, so remove takes c out of second and leaves
        // first unchanged.
        both.remove();

        assertEquals(List.of("a", "b"), first);
        assertEquals(List.of(), second);
    }
}
