package oracle.jdevimpl.style.treetable;

import java.util.Map;

/**
 * A setting of the profile chosen from a list, edited with a combo box; the profile keeps the position of the
 * choice, the row shows its label.
 */
public class CodingStyleTreeList extends AbstractCodingStyleTreeItem {

    private final Map settings;
    private final Object defaultValue;


    private final Object[] values;

    public CodingStyleTreeList(Map settings, String propertyName, String name, String sample,
                               Object[] values, int defaultIndex) {
        super(propertyName, name, sample);
        this.settings = settings;
        this.defaultValue = Integer.valueOf(defaultIndex);
        this.values = values;
    }

    public Object getValue(int column) {
        return column == 0 ? this.name : getValue();
    }

    public Object[] getValues() {
        return values;
    }

    public Object getValue() {
        Object index = settings.get(this.propertyName);
        if (index == null)
            index = defaultValue;
        return values[((Integer) index).intValue()];
    }

    public void setValue(Object value) {
        for (int i = 0; i < values.length; i++)
            if (values[i].equals(value))
                settings.put(this.propertyName, Integer.valueOf(i));
    }
}
