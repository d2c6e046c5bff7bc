package oracle.jdevimpl.style.treetable;

import java.util.Map;

/**
 * A yes/no setting of the profile, read from and written to its settings under the property
 * name (its default while the profile holds none); edited with a check box.
 */
public class CodingStyleTreeBoolean extends AbstractCodingStyleTreeItem {

    private final Map settings;
    private final Object defaultValue;


    public CodingStyleTreeBoolean(Map settings, String propertyName, String name, String sample,
                                  boolean defaultValue) {
        super(propertyName, name, sample);
        this.settings = settings;
        this.defaultValue = Boolean.valueOf(defaultValue);
    }

    public Object getValue(int column) {
        return column == 0 ? this.name : getValue();
    }

    public Object getValue() {
        Object value = settings.get(this.propertyName);
        return value != null ? value : defaultValue;
    }

    public void setValue(Object value) {
        settings.put(this.propertyName, Boolean.valueOf(String.valueOf(value)));
    }
}
