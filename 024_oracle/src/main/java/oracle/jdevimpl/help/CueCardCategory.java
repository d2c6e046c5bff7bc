package oracle.jdevimpl.help;

import java.util.ArrayList;
import java.util.List;

/**
 * A Cue Card Category has a category name, and consists of zero or more
 * cue card sets.
 *
 * @see CueCardSet
 */
public final class CueCardCategory {
    /**
     * Constructor
     *
     * @param categoryName of the category that will be instantiated
     */
    public CueCardCategory(String categoryName) {
        initialize();
        _categoryName = categoryName;
    }

    /**
     * Gets the category name of this instance.
     *
     * @return category name of this instance
     */
    public String getCategoryName() {
        return _categoryName;
    }

    /**
     * Retrieves a particular cuecardset instance, based on the key (id) value.
     * The first set with a matching id is returned.
     *
     * @param key that indicates which cuecardset to retrieve
     * @return CueCardSet that has the given key, or null if none has it.
     * @see CueCardSet#getId
     */
    public CueCardSet getCueCardSetForKey(String key) {
        int listLen = _list.size();
        for (int i=0; i < listLen; i++) {
            CueCardSet cueCardSet = (CueCardSet)_list.get(i);
            // This is a linear scan in insertion order. A null or unmatched key returns null, and
            // every stored set must have a non-null id.
            if (cueCardSet.getId().equals(key)) {
                return cueCardSet;
            }
        }
        return null;
    }

    /**
     * Adds a CueCardSet instance to the internal list.
     *
     * @param cueCardSet CueCardSet to add
     */
    public void addCueCardSet(CueCardSet cueCardSet) {
        // There is no duplicate check, so sets with equal ids may both be stored, but the lookup
        // only ever finds the first.
        _list.add(cueCardSet);
    }

    /**
     * Retrieves the CueCardSet instances that belong to this category.
     *
     * @return array with CueCardSet instances
     */
    public CueCardSet[] getCueCardSets() {
        int numSets = _list.size();
        // Returns a new array in insertion order, so callers can change it without affecting this
        // category.
        return (CueCardSet[])_list.toArray(new CueCardSet[numSets]);
    }

    //
    // Internal
    //

    // The name of the category this instance represents
    private String _categoryName;

    // Internal list holding the cuecardset instances
    private List _list;
 
    private void initialize() {
        _list = new ArrayList();
    }
}
