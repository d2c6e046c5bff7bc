package oracle.toplink.workbench.ui.labels;

import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.FilteredImageSource;

import javax.swing.GrayFilter;
import javax.swing.Icon;
import javax.swing.ImageIcon;

import oracle.toplink.uitools.ArrayIcon;
import oracle.toplink.uitools.IconLibrary;
import oracle.toplink.uitools.cell.CellRendererAdapter;
import oracle.toplink.workbench.model.mappings.MWMapping;
import oracle.toplink.workbench.model.mappings.MWMappingEditableObject;

/**
 *  MappingCellRendererAdapter
 *
 *  Specialized cell renderer adapter that formats cells that
 *  contain <code>MWMappingEditableObject</code> objects, using the
 *  mapping's display string and an icon that reflects whether the
 *  mapping is inactive, inherited or has an ejb-jar.xml entry.
 */
public class MappingCellRendererAdapter implements CellRendererAdapter {

    /**
     * These two composite icons are shared. format() replaces slot 0 on each call, so a returned
     * icon stays correct only until the next format() call.
     */
    private ArrayIcon ejbMappingIcon;
    private ArrayIcon mappingIcon;


    public MappingCellRendererAdapter() {
        super();
        initialize();
    }

    /**
     * This method looks up the specified icon and creates it's inactive and 
     * inherited counterparts if necessary.  The new icons are then pushed to 
     * the icon library.
     */
    private void createMappingIcon(String iconKey, boolean inactive, boolean inherited) {
        // Brightened gray at a 50 percent gray level, used for mappings of inactive descriptors.
        GrayFilter inactiveFilter = new GrayFilter(true, 50);
        Toolkit toolKit = Toolkit.getDefaultToolkit();
        Icon normalIcon = IconLibrary.getIconLibrary().getIcon(iconKey);
        Icon inheritedIcon = IconLibrary.getIconLibrary().getIcon("inherited");
        ImageIcon inactiveIcon = null;
        // If the mapping is in a deactive descriptor, replace the standard icon with an inactive one
        if (inactive) {
            // Assumes the library icon is an ImageIcon; any other Icon type fails the cast.
            Image image = ((ImageIcon)normalIcon).getImage();
            Image grayImage = toolKit.createImage(new FilteredImageSource(image.getSource(), inactiveFilter));
            inactiveIcon = new ImageIcon(grayImage);
            IconLibrary.getIconLibrary().put(iconKey + ".inactive", inactiveIcon);
        }

        // If the mapping is from an inactive descriptor AND inherited
        if (inactive && inherited) {
            // The inherited overlay is grayed as well, so the whole composite looks inactive.
            Image image = toolKit.createImage(new FilteredImageSource(((ImageIcon)inheritedIcon).getImage().getSource(), inactiveFilter));
            ImageIcon inheritedInactiveIcon = new ImageIcon(image);
            // The grayed mapping image is first and the grayed overlay second. The key suffix
            // order must match the one format() builds.
            ArrayIcon inheritedAndInactiveIcon = new ArrayIcon(new Icon[] { inactiveIcon, inheritedInactiveIcon });
            inheritedAndInactiveIcon.setPaintOrder(0);
            inheritedAndInactiveIcon.setAlignment(3);
            IconLibrary.getIconLibrary().put(iconKey + ".inactive.inherited", inheritedAndInactiveIcon);
        }
        else if (inherited) {// Otherwise, if just inherited
            ArrayIcon inheritedIconArray = new ArrayIcon(new Icon[] { normalIcon, inheritedIcon });
            inheritedIconArray.setPaintOrder(0);
            inheritedIconArray.setAlignment(3);
            IconLibrary.getIconLibrary().put(iconKey + ".inherited", inheritedIconArray);
        }
    }

    /**
     * Each cell object must be an MWMappingEditableObject. Suffixes are added in a fixed order, so
     * base key k becomes "k.inactive", "k.inherited" or "k.inactive.inherited".
     */
    public void format(Object cellObject) {
        MWMapping mapping = ((MWMappingEditableObject)cellObject).getMapping();
        boolean inactive = !mapping.getDescriptor().isActive();
        boolean inherited = mapping.isInherited();
        format.text = mapping.displayString();
        String iconKey = mapping.iconKey();

        if (inactive) {
            iconKey = iconKey + ".inactive";
        }

        if (inherited) {
            iconKey = iconKey + ".inherited";
        }

        // If the icon has not been created for this mapping yet, create it.
        format.icon = IconLibrary.getIconLibrary().getIcon(iconKey);
        if (format.icon == null) {
            // Passes the base key because createMappingIcon adds the suffixes itself. With neither
            // flag set nothing new is stored, so a missing base icon stays null.
            createMappingIcon(mapping.iconKey(), inactive, inherited);
            format.icon = IconLibrary.getIconLibrary().getIcon(iconKey);
        }

        // Both wrappers reserve a second slot of the bean icon's size, so the cell width is the
        // same with or without the overlay.
        if (mapping.hasEntryInEjbJarXML()) {
            ejbMappingIcon.setIcon(0, format.icon);
            format.icon = ejbMappingIcon;
        }
        else {
            mappingIcon.setIcon(0, format.icon);
            format.icon = mappingIcon;
        }
    }

    /**
     * Build a generic icon so the cell does not change sizes when switching between
     * those with a bean overlay and those without
     */
    protected void initialize() {
        Icon beansIcon = IconLibrary.getIconLibrary().getIcon("bean.small");
        // Slot 0 stays null until format() fills it for each cell.
        ejbMappingIcon = new ArrayIcon(new Icon[]{ null, beansIcon });
        ejbMappingIcon.setGap(-4);
        ejbMappingIcon.setAlignment(1);
        
        // Same gap as the bean wrapper, so both composites have equal size.
        mappingIcon = new ArrayIcon(new Icon[]{ null, IconLibrary.getIconLibrary().emptyIcon(beansIcon.getIconWidth(), beansIcon.getIconHeight()) });
        mappingIcon.setGap(-4);        
    }


}
