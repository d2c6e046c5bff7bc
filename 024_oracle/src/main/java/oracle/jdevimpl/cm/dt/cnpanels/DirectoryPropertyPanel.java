/*
 * The base for pages that edit one directory kept in a descriptor property. A subclass passes the
 * label key and the property name; onEntry shows the property's value in the single field, and
 * onExit stores the trimmed text after getAbsolutePath, or removes the property when the field is
 * blank.
 */
package oracle.jdevimpl.cm.dt.cnpanels;

import java.awt.GridBagLayout;

import javax.swing.JLabel;
import javax.swing.JTextField;

import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.jdeveloper.cm.ConnectionDescriptor;
import oracle.jdeveloper.cm.dt.ConnectionArb;

/**
 * The base of the connection editor's pages that keep one directory of a local server in a
 * descriptor property (where the copy deployers put archives).
 */
abstract class DirectoryPropertyPanel extends ConnectionPanel
{
    private final JTextField _dir = new JTextField(30);
    private final String _property;

    DirectoryPropertyPanel(int titleKey, String property)
    {
        _property = property;
        setLayout(new GridBagLayout());
        JLabel label = new JLabel(ConnectionArb.getString(titleKey));
        label.setLabelFor(_dir);
        add(label, cell(0, 0, 1, 0.0));
        add(_dir, cell(1, 0, 1, 1.0));
    }

    public void onEntry(TraversableContext tc)
    {
        _dir.setText(getConnectionDescriptor(tc).getProperty(_property));
        entryInit(tc, Boolean.TRUE, _dir);
    }

    public void onExit(TraversableContext tc) throws TraversalException
    {
        exitInit(tc);
        ConnectionDescriptor desc = getConnectionDescriptor(tc);
        String dir = _dir.getText().trim();
        // A blank field removes the property, so no empty path is stored; any other entry is
        // stored only in the form getAbsolutePath returns.
        if (dir.length() > 0)
            desc.setProperty(_property, getAbsolutePath(dir));
        else
            desc.remove(_property);
    }
}
