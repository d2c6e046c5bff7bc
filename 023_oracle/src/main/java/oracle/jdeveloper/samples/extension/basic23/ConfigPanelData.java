/*
 * Preferences panel with one text field bound to the ConfigData stored under the key
 * "IdeSettings4DATASample": onEntry copies the stored value into the field, and onExit writes the
 * field text back. The key must match the one DisplayData registers.
 */
package oracle.jdeveloper.samples.extension.basic23;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JTextField;

import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;

public final class ConfigPanelData extends DefaultTraversablePanel {
    public static final String TITLE = "Data Config";
    private JLabel DataLabel;
    private JTextField DataTextField;
    private GridBagLayout gridBagLayout;
    private ButtonGroup group;
    /**
     * Must run before jbInit, which installs gridBagLayout as the panel layout.
     */
    void initFields() {
        this.gridBagLayout =  new GridBagLayout();
        this.group = new ButtonGroup();
    }
    public ConfigPanelData(){
        initFields();
        // An exception thrown while building is only printed, which can leave the panel partly
        // built.
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private void jbInit() throws Exception {
        setBorder(BorderFactory.createEmptyBorder(3, 3, 3, 3));
        DataLabel = new JLabel();
        setLayout(gridBagLayout);
        DataTextField = new JTextField();
        DataLabel.setText("Config Data :");
        // The label sits in row 0 without fill; the field in row 1 takes all extra width (weightx
        // 1.0, horizontal fill), is padded 200 pixels wider than its minimum, and has insets of 8
        // top, 8 left, 10 bottom and 10 right.
        add(DataLabel,
            new GridBagConstraints(0, 0, 1, 1, 0.0,
                                   0.0, GridBagConstraints.WEST,
                                   GridBagConstraints.NONE,
                                   new Insets(0, 0, 0, 0), 0, 0));
        add(DataTextField,
            new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0, 
                                   GridBagConstraints.WEST,
                                   GridBagConstraints.HORIZONTAL,
                                   new Insets(8, 8, 10, 10), 200, 1));
    }

    public void onEntry(TraversableContext tc) {
        // The context must map this key to a ConfigData; any other type fails the cast.
        ConfigData options =
            (ConfigData)tc.find("IdeSettings4DATASample");
        load(options);
    }
    
    public void onExit(TraversableContext tc) {
        ConfigData options =
            (ConfigData)tc.find("IdeSettings4DATASample");
        // The text is stored as typed, so an empty field stores an empty string.
        commit(options);
}
    private void load(ConfigData options) {
        DataTextField.setText(options.getData());
    }
    private void commit(ConfigData options) {
        options.setData(DataTextField.getText());
    }
}
