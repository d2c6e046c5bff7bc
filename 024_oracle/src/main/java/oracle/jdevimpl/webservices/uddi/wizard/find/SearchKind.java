/*
 * A wizard page on which the user chooses, with two radio buttons in one ButtonGroup, whether to
 * search by service name or by category. The name button is preselected, so a choice always exists
 * and isComplete returns true. On save, the page enables wizard page 3 only for a name search and
 * page 2 only for a category search. It also records ST_NAME or ST_CATEGORIES in the
 * FindWizardModel.
 */
package oracle.jdevimpl.webservices.uddi.wizard.find;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JRadioButton;

import oracle.ide.controls.JWrappedLabel;
import oracle.jdevimpl.webservices.uddi.res.UDDIArb;

public final class SearchKind extends FWSWPanel
{
    private GridBagLayout gridBagLayout1;
    private JWrappedLabel m_hint;
    private JLabel m_radioLabel;
    private JRadioButton m_nameRadio;
    private JRadioButton m_categoryRadio;

    void initFields()
    {
        gridBagLayout1 = new GridBagLayout();
        m_hint        = new JWrappedLabel();
        m_radioLabel  = new JLabel();
        m_nameRadio   = new JRadioButton();    
        m_categoryRadio = new JRadioButton();
    }
    
    public SearchKind()
    {
        initFields();
        jbInit();
    }

    private void jbInit()
    {
        setLayout(gridBagLayout1);
        m_hint.setText(UDDIArb.getString(UDDIArb.FIND_WIZ_KIND_HINT));
        m_radioLabel.setText(UDDIArb.getString(UDDIArb.FIND_WIZ_KIND_KIND));
        m_radioLabel.setDisplayedMnemonic(UDDIArb.getMnemonic(114));
        // Triggering the label's mnemonic moves focus to the name radio button, the first button
        // in the group.
        m_radioLabel.setLabelFor(m_nameRadio);
        m_nameRadio.setText(UDDIArb.getString(UDDIArb.FIND_WIZ_KIND_SERVICE_NAME));
        // Preselecting one button means the group always has a selection, which is what lets
        // isComplete return true without checking.
        m_nameRadio.setSelected(true);
        m_nameRadio.setMnemonic(UDDIArb.getMnemonic(116));
        m_categoryRadio.setText(UDDIArb.getString(UDDIArb.FIND_WIZ_KIND_SERVICE_CATEGORY));
        m_categoryRadio.setMnemonic(UDDIArb.getMnemonic(120));
        add(m_hint, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 15, 0), 0, 0));
        add(m_radioLabel, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 0, 3, 12), 0, 0));
        add(m_nameRadio, 
            new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 30, 0, 0), 0, 0));
        // Row 3 is left empty and GridBagLayout gives it no height. The 1.0 weighty on this last
        // row absorbs the vertical slack, keeping the controls packed at the top.
        add(m_categoryRadio, 
            new GridBagConstraints(0, 4, 1, 1, 0.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(1, 30, 0, 0), 0, 0));
        // The group makes the two buttons mutually exclusive, so clicking one deselects the other.
        ButtonGroup bg = new ButtonGroup();
        bg.add(m_nameRadio);
        bg.add(m_categoryRadio);
    }

    public boolean isComplete()
    {
        return true;
    }

    public String    getHelpTopic()
    {
        return "f1_wsfindwebserviceswizstep2_html";
    }
    public Component getInitialFocus()
    {
        return m_nameRadio;
    }
    public boolean doValidation()
    {
        return true;
    }
    public void save(FindWizardModel sc)
    {
        // enable only the wizard page that belongs to the chosen kind of search
        getWizard().getPage(3)
                   .setEnabled(m_nameRadio.isSelected());
        getWizard().getPage(2)
                   .setEnabled(m_categoryRadio.isSelected());
        // If neither button were selected, the model's search type would stay at its previous
        // value.
        if ( m_nameRadio.isSelected() )
            sc.setSearchType(FindWizardModel.ST_NAME);
        else
         if ( m_categoryRadio.isSelected() )
            sc.setSearchType(FindWizardModel.ST_CATEGORIES);
    }
}
