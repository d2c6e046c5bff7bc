/*
 * Builds a preference page with one combo box that lists every registered versioning extension by
 * id, sorted by its short label, followed by a null entry. The page is built on the first call to
 * getPropertyPage and then reused. getProperties reads the chosen id back into a map under
 * KEY_PROPERTY_VCS. The initial selection comes from the IDE data cache entry "Ide.VCS".
 */
package oracle.jdeveloper.vcs.spi;

import java.awt.Component;
import java.awt.Insets;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.plaf.basic.BasicComboBoxRenderer;

import oracle.ide.Ide;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.ResourceUtils;
import oracle.ide.vcs.VCS;
import oracle.ide.vcs.VCSRegistry;
import oracle.javatools.columnlayout.LayoutBuilder;
import oracle.jdeveloper.resource.VCSArb;

/**
 * Preference panel for choosing the versioning system.
 */
public class VCSVersioningTraversable extends VCSPropertyTraversable
{
  public static final String DATA_KEY = "VersioningSettings";

  /**
   * Key under which getProperties stores the selected extension id; it is left out of the map when
   * the null entry is chosen.
   */
  public static final String KEY_PROPERTY_VCS = "VCS";

  /**
   * Null until getPropertyPage first runs, which also creates the label and combo box;
   * getProperties reads the combo box, so it needs that call to have happened first.
   */
  private Component _component;
  private JLabel _versionSystemLabel;
  private JComboBox _versionSystemComboBox;

  public VCSVersioningTraversable()
  {
    setHelpID("f1_scspreferencesversioningmain_html");
  }

  @Override
  protected Component getPropertyPage()
  {
    if (_component == null)
    {
      _versionSystemLabel = new JLabel();
      _versionSystemComboBox = new JComboBox();
      ResourceUtils.resLabel(_versionSystemLabel, _versionSystemComboBox,
                             VCSArb.getString(206));

      JPanel panel = new JPanel();
      LayoutBuilder layoutBuilder = new LayoutBuilder();
      Insets insets = new Insets(2, 2, 2, 2);
      layoutBuilder.add(_versionSystemLabel, insets, 3, false,
                        true);
      layoutBuilder.nl();
      layoutBuilder.addHGap();
      layoutBuilder.add(_versionSystemComboBox, insets, 1,
                        false, false);
      layoutBuilder.addHFiller();
      layoutBuilder.nl();
      layoutBuilder.addVFiller();
      layoutBuilder.nl();
      layoutBuilder.addToPanel(panel);

      // Only registry entries that are VCSExtension instances are kept, and only their ids, not
      // the objects, go into the list.
      ArrayList extensionIds = new ArrayList();
      for(final Iterator itr = VCSRegistry.keySet().iterator(); itr.hasNext();)
      {
        Object vcs = VCSRegistry.lookup((String)itr.next());
        if (vcs instanceof VCSExtension)
        {
          extensionIds.add(((VCS)vcs).getId());
        }
      }
      
      // Sort the name of the extensions (their label)
      Collections.sort(extensionIds, new Comparator()
        {  
          private Collator _stringCollator;

          {
            init();
          }

          void init()
          {
            _stringCollator = (Collator)Collator.getInstance().clone();
            // PRIMARY strength makes the comparison ignore case and accent differences, so labels
            // such as "cvs" and "CVS" sort as equal.
            _stringCollator.setStrength(Collator.PRIMARY);
          }
          
          @Override
          public int compare(Object o1, Object o2)
          {
            return _stringCollator.compare(getDisplayLabel((String)o1),
                                           getDisplayLabel((String)o2));
          }
      });
      
      // The null entry is appended after sorting so it always stays last. The renderer shows it
      // with resource string 207, and getProperties treats it as no selection.
      extensionIds.add(null);
      _versionSystemComboBox.setRenderer(new BasicComboBoxRenderer()
      {
        @Override
        public Component getListCellRendererComponent(final JList list,
                                                      Object value,
                                                      final int index,
                                                      final boolean isSelected,
                                                      final boolean cellHasFocus)
        {
          if(value == null)
          {
            value = VCSArb.getString(207);
          } else 
          {
            // Ids are shown by their extension's short label, looked up again on each render.
            value = getDisplayLabel((String)value);
          }
          return super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
        }
      });

      _versionSystemComboBox.setModel(new DefaultComboBoxModel(
        extensionIds.toArray()));
      _versionSystemComboBox.setSelectedItem(Ide.getDTCache().getData(
        "Ide.VCS"));

      _component = panel;
    }
    return _component;
  }

  @Override
  protected String getDataKey()
  {
    return DATA_KEY;
  }

  @Override
  protected void validateProperties() throws TraversalException
  {
    // no validation
  }

  @Override
  protected Map getProperties()
  {
    Map properties = new HashMap();
    // Null when the trailing entry is selected, so the returned map is then empty rather than
    // holding a null value.
    String vcsId = (String)_versionSystemComboBox.getSelectedItem();
    if (vcsId != null)
    {
      properties.put(KEY_PROPERTY_VCS, vcsId);
    }
    return properties;
  }

  @Override
  protected void setProperties(Map properties)
  {
  }
  
  /**
   * Ids reaching here come from the VCSExtension-filtered list, so the cast holds while the
   * registry is unchanged. The label is fetched anew on every call, including each sort
   * comparison.
   */
  private String getDisplayLabel(String extensionId)
  {
    return ((VCSExtension)VCSRegistry.lookup(extensionId)).getInformation().getShortLabel();
  }
}
