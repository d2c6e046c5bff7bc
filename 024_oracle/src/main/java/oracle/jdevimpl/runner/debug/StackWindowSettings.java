package oracle.jdevimpl.runner.debug;

import java.util.Arrays;

import oracle.ide.config.ChangeEventSource;
import oracle.ide.config.ClientSetting;
import oracle.ide.util.ModelUtil;
import oracle.javatools.util.Copyable;

/**
 * This class stores the user defined settings for the Stack Window view.  Right
 * now it is fairly simple, handling the column toggles and some other tweaks.
 */
public final class StackWindowSettings extends ChangeEventSource implements Copyable
{
    /**
     * Shared instance stored in the extension's client settings under KEY_SETTINGS.
     */
    static StackWindowSettings getInstance()
    {
        return (StackWindowSettings)ClientSetting.findOrCreate(JDebugger.getExtensionID()).
                getData(KEY_SETTINGS);
    }

    /**
     * Fixed at 4 columns. The setters copy the input's length, so longer arrays throw
     * ArrayIndexOutOfBoundsException and shorter ones leave the remaining entries unchanged.
     */
    void initArrays()
    {
        _columnVisible = new boolean[4];
        _columnWidth = new int[4];
    }

    public StackWindowSettings()
    {
        initArrays();
        defaultInit();
    }

    /**
     * A null source gives default settings.
     */
    public StackWindowSettings(StackWindowSettings that)
    {
        initArrays();
        if (that == null) {
            defaultInit();
        } else {
            that.copyToImpl(this);
        }
    }

    /**
     * Defaults: only the first two columns are visible, all widths are 0, and there is no saved
     * column order.
     */
    private void defaultInit()
    {
        _showPackages = false;
        Arrays.fill(_columnVisible, false);
        _columnVisible[0] = true;
        _columnVisible[1] = true;
        Arrays.fill(_columnWidth, 0);
        _columnOrder = null;
    }

    /**
     * Copies this StackWindowSettings into the object passed as parameter.
     * If the object is null, a new StackWindowSettings object is returned.
     * @param object the object to copy to, or null
     * @return the copied object
     */
    public Object copyTo(Object object)
    {
        // A non-null argument of another type throws ClassCastException.
        StackWindowSettings copy =
            object != null ? (StackWindowSettings)object : new StackWindowSettings();
        copyToImpl(copy);
        return copy;
    }

    /**
     * Copies this StackWindowSettings into the object passed as parameter.
     */
    protected final void copyToImpl(StackWindowSettings copy)
    {
        copy._showPackages = _showPackages;
        // Copies the arrays element by element, so the copy never shares them with this object.
        System.arraycopy(_columnVisible, 0, copy._columnVisible, 0, _columnVisible.length);
        System.arraycopy(_columnWidth, 0, copy._columnWidth, 0, _columnWidth.length);
        copy._columnOrder = _columnOrder;
        // Only the target fires a change event. The plain setters fire none.
        copy.fireChangeEvent();
    }

    public boolean isShowPackages()
    {
        return _showPackages;
    }

    public void setShowPackages(boolean showPackages)
    {
        _showPackages = showPackages;
    }

    /**
     * Returns the live array, so writes through it change these settings without an event.
     */
    public boolean[] getColumnVisible()
    {
        return _columnVisible;
    }

    public void setColumnVisible(boolean[] columnVisible)
    {
        System.arraycopy(columnVisible, 0, _columnVisible, 0, columnVisible.length);
    }

    public int[] getColumnWidth()
    {
        return _columnWidth;
    }

    public void setColumnWidth(int[] columnWidth)
    {
        System.arraycopy(columnWidth, 0, _columnWidth, 0, columnWidth.length);
    }

    public String getColumnOrder()
    {
        return _columnOrder;
    }

    public void setColumnOrder(String columnOrder)
    {
        _columnOrder = columnOrder;
    }

    public boolean equals(Object o)
    {
        // Requires the exact same class, not a subclass.
        return o != null && o.getClass() == getClass()
            ? equalsImpl((StackWindowSettings)o) : false;
    }

    protected final boolean equalsImpl(StackWindowSettings that)
    {
        return _showPackages == that._showPackages
            && Arrays.equals(_columnVisible, that._columnVisible)
            && Arrays.equals(_columnWidth, that._columnWidth)
            && ModelUtil.areEqual(_columnOrder, that._columnOrder);
    }

    public static final String KEY_SETTINGS = "StackWindowOptions";

    // <editor-fold defaultstate="collapsed" desc="Saved properties">
    private boolean _showPackages;
    private boolean[] _columnVisible;
    private int[] _columnWidth;
    private String _columnOrder;
    // </editor-fold>
}
