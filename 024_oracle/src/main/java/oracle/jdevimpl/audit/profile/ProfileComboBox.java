package oracle.jdevimpl.audit.profile;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JList;

import oracle.jdeveloper.audit.service.Profile;

/**
 * Chooses a profile of a profile list (a ProfileModel or a view of one), shown by its label (its name when it has none).
 */
public class ProfileComboBox extends JComboBox
{
  public ProfileComboBox(javax.swing.ComboBoxModel model)
  {
    super(model);
    setRenderer(new DefaultListCellRenderer()
    {
      public Component getListCellRendererComponent(JList list, Object value, int index, boolean selected,
                                                    boolean focus)
      {
        Object shown = value;
        if (value instanceof Profile)
        {
          Profile profile = (Profile)value;
          shown = profile.getLabel() != null ? profile.getLabel() : profile.getName();
        }
        return super.getListCellRendererComponent(list, shown, index, selected, focus);
      }
    });
  }
}
