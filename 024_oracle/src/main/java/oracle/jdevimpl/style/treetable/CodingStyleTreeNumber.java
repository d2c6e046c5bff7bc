package oracle.jdevimpl.style.treetable;

import java.util.Map;

/**
 * A whole-number setting of the profile (kept as the list and boolean settings are) between a minimum and a maximum; a value typed outside the range is
 * brought to its nearest end, and text that is no number leaves the setting unchanged.
 */
public class CodingStyleTreeNumber extends AbstractCodingStyleTreeItem {

    private final Map settings;
    private final Object defaultValue;


    private final int min;
    private final int max;

    public CodingStyleTreeNumber(Map settings, String propertyName, String name, String sample,
                                 int defaultValue, int min, int max) {
        super(propertyName, name, sample);
        this.settings = settings;
        this.defaultValue = Integer.valueOf(defaultValue);
        this.min = min;
        this.max = max;
    }

    public Object getValue(int column) {
        return column == 0 ? this.name : getValue();
    }

    public Object getValue() {
        Object value = settings.get(this.propertyName);
        return value != null ? value : defaultValue;
    }

    public int getMin() {
        return min;
    }

    public int getMax() {
        return max;
    }

    public void setValue(Object value) {
        try {
            int n = Integer.parseInt(String.valueOf(value).trim());
            settings.put(this.propertyName, Integer.valueOf(Math.max(min, Math.min(max, n))));
        } catch (NumberFormatException e) {
            // not a number: the setting keeps its value
        }
    }
}
