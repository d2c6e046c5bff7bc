/*
 * A connection editor page for the connection's name and type. onEntry fills the combo box from
 * the context's allowed types, or else from the ConnectionManager's type names for the app-server
 * or database class, then restores the descriptor's name and type. validatePanel rejects a blank
 * name, onExit stores the trimmed name and the selected type, and getExitTransition returns that
 * selection.
 */
package oracle.jdevimpl.cm.dt.cnpanels;

import java.awt.GridBagLayout;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTextField;

import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.ResourceUtils;
import oracle.jdeveloper.cm.ConnectionDescriptor;
import oracle.jdeveloper.cm.ConnectionManager;
import oracle.jdeveloper.cm.dt.ConnectionArb;

/**
 * The connection editor's Type page: the connection's name and its connection type (one of the
 * allowed types, else every type of the connection's category).
 */
public final class ConnectionTypePanel extends ConnectionPanel
{
    private final JTextField _name = new JTextField(20);
    private final JComboBox _type = new JComboBox();

    public ConnectionTypePanel()
    {
        setLayout(new GridBagLayout());
        JLabel hint = new JLabel(ConnectionArb.getString(ConnectionArb.CTP_HINT_TEXT));
        JLabel nameLabel = new JLabel();
        ResourceUtils.resLabel(nameLabel, _name, ConnectionArb.getString(ConnectionArb.CTP_CONN_NAME));
        JLabel typeLabel = new JLabel();
        ResourceUtils.resLabel(typeLabel, _type, ConnectionArb.getString(ConnectionArb.CTP_CONN_TYPE));
        add(hint, cell(0, 0, 2, 1.0));
        add(nameLabel, cell(0, 1, 1, 0.0));
        add(_name, cell(1, 1, 1, 1.0));
        add(typeLabel, cell(0, 2, 1, 0.0));
        add(_type, cell(1, 2, 1, 1.0));
    }

    public void onEntry(TraversableContext tc)
    {
        ConnectionDescriptor desc = getConnectionDescriptor(tc);
        String[] types = getAllowedTypes(tc);
        if (types == null)
        {
            try
            {
                // "CLASS_DATABASE" is the same key DatabaseConnections returns as its connection
                // class name.
                types = ConnectionManager.getInstance().getConnectionTypeNamesForClass(
                    isAppServerCategory(tc) ? "CLASS_APPSERVER" : "CLASS_DATABASE");
            }
            catch (java.io.IOException e)
            {
                // If the type names cannot be read, the combo stays empty; the selection is then
                // null, so onExit leaves ConnectionType as it was.
                types = new String[0];
            }
        }
        // Clears earlier items so that entering the page again does not add the types a second
        // time.
        _type.removeAllItems();
        for (int i = 0; i < types.length; i++)
            _type.addItem(types[i]);
        _name.setText(desc.getConnectionName());
        if (desc.getConnectionType() != null)
            _type.setSelectedItem(desc.getConnectionType());
        entryInit(tc, Boolean.FALSE, _name);
    }

    public void onExit(TraversableContext tc) throws TraversalException
    {
        exitInit(tc);
        ConnectionDescriptor desc = getConnectionDescriptor(tc);
        desc.setProperty("ConnectionName", _name.getText().trim());
        if (_type.getSelectedItem() != null)
            desc.setProperty("ConnectionType", (String) _type.getSelectedItem());
    }

    /** The chosen connection type: the wizard goes on to that type's pages. */
    public Object getExitTransition()
    {
        // The selection is null when no types were loaded.
        return _type.getSelectedItem();
    }

    protected void validatePanel(TraversableContext tc) throws TraversalException
    {
        // Trimming makes an all-space name such as "   " fail the same way as an empty one.
        if (_name.getText().trim().length() == 0)
            throw new TraversalException(ConnectionArb.getString(ConnectionArb.CTP_NULLNAME));
    }

    /** The name field (the user types the connection's name into it). */
    JTextField getNameField()
    {
        return _name;
    }

    /** The connection type list. */
    JComboBox getTypeList()
    {
        return _type;
    }
}
