package oracle.jdevimpl.model;

import oracle.ide.util.PatternFilters;
import oracle.javatools.xml.bind.ElementListEvent;
import oracle.javatools.xml.bind.ElementListListener;

/**
 * Every change to the element list, whether added, removed or changed, makes the panel rerun
 * updateFilters on the same PatternFilters. This keeps the two from drifting apart.
 */
public final class PatternFiltersPanel$1 implements ElementListListener {
    private final PatternFilters patternFilters;
    final PatternFiltersPanel panel;
    
    public void elementsAdded(ElementListEvent e) {
        PatternFiltersPanel.updateFilters(this.panel, this.patternFilters);
    }
    
    public void elementsRemoved(ElementListEvent e) {
        PatternFiltersPanel.updateFilters(this.panel, this.patternFilters);
    }
    
    public void elementsChanged(ElementListEvent e) {
        PatternFiltersPanel.updateFilters(this.panel, this.patternFilters);
    }
    
    public PatternFiltersPanel$1(PatternFiltersPanel panel, PatternFilters patternFilters) {
        this.patternFilters = patternFilters;
        this.panel = panel;
    }
}
