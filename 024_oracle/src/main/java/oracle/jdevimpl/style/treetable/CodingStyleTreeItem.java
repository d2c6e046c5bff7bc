package oracle.jdevimpl.style.treetable;

/**
 * A row of the coding style tree table: a category or one setting of a profile. Column 0 shows
 * the name, column 1 the value.
 */
public interface CodingStyleTreeItem {

    /** The setting's key in the profile; null for a category. */
    String getPropertyName();

    String getName();

    /** A code sample showing the setting, or null. */
    String getSample();

    Object getValue(int column);

    Object getValue();

    void setValue(Object value);

    boolean isValueEditable();

    CodingStyleTreeItem getParent();

    void setParent(CodingStyleTreeItem item);
}
