/*
 * Reads the device categories from the dc.xml resource once, when the singleton is built, and
 * answers lookups over them in file order. Each device-category element becomes a DeviceCategory
 * with a name, a repository name, a displayable name, an optional conversion factor and optional
 * CSS text. Elements whose name DeviceCategoryName does not accept are dropped. The list is only
 * filled during construction, so every query sees the same categories.
 */
package oracle.wireless.dt;

import java.awt.Dimension;
import java.util.ArrayList;

import oracle.wireless.dt.utils.XmlUtils;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;

public class DeviceCategoryManager {

    /**
     * Created eagerly when the class initializes, so the XML is parsed on first use of the class.
     */
    private static DeviceCategoryManager ourInstance = new DeviceCategoryManager();

    private ArrayList deviceCategories_ = new ArrayList();

    private static final String DC_XML = "/dc.xml";

    private static final String XML_DEVICE_CATEGORY   = "device-category";
    private static final String XML_CONVERSION_FACTOR = "conversion-factor";
    private static final String XML_CSS               = "css";


    public static DeviceCategoryManager getInstance() {
        return ourInstance;
    }

    /**
     * Returns a new array, so changing it leaves the manager's list intact, but the DeviceCategory
     * objects inside are shared.
     */
    public DeviceCategory[] deviceCategories() {
        return (DeviceCategory[]) deviceCategories_.toArray(new DeviceCategory[0]);
    }

    private DeviceCategoryManager() {
        loadDeviceCategoriesFromXml();
    }

    /**
     * Linear scan that returns the first category whose displayable name equals the argument, or
     * null if none matches. A null argument throws NullPointerException.
     */
    public DeviceCategory findByDisplayableName(String displayableName) {
        for (int i = 0; i < deviceCategories_.size(); ++i) {
            DeviceCategory deviceCategory = (DeviceCategory) deviceCategories_.get(i);
            if (displayableName.equals(deviceCategory.getDisplayableName())) {
                return deviceCategory;
            }
        }
        return null;
    }

    public String[] deviceCategoryDisplayableNames() {
        String[] res = new String[deviceCategories_.size()];
        for (int i = 0; i < deviceCategories_.size(); ++i) {
            res[i] = ((DeviceCategory) deviceCategories_.get(i)).getDisplayableName();
        }
        return res;
    }

    /**
     * Entries line up index by index with deviceCategoryDisplayableNames, because both walk the
     * same list in order.
     */
    public String[] deviceCategoryNames() {
        String[] res = new String[deviceCategories_.size()];
        for (int i = 0; i < deviceCategories_.size(); ++i) {
            res[i] = ((DeviceCategory) deviceCategories_.get(i)).getName().toString();
        }
        return res;
    }

    private void loadDeviceCategoriesFromXml() {

        // getElementsByTagName finds device-category elements at any depth, in document order.
        NodeList dcNodes =
            XmlUtils.parseXmlFile(DC_XML, false).getElementsByTagName(XML_DEVICE_CATEGORY);
        for (int i = 0; i < dcNodes.getLength(); ++i) {
            Element deviceCategoryElement = (Element) dcNodes.item(i);
            String dcName = deviceCategoryElement.getAttribute("name");
            String drName = deviceCategoryElement.getAttribute("device-repository-name");
            String dispName = deviceCategoryElement.getAttribute("displayable-name");

            // setName runs first, so an element with an unknown name is skipped before any other
            // field is set.
            DeviceCategory deviceCategory = new DeviceCategory();
            try {
                deviceCategory.setName(DeviceCategoryName.instance(dcName)); // we'll get exception for unknown device categories
                deviceCategory.setDeviceRepositoryName(drName);
                deviceCategory.setDisplayableName(dispName);
            } catch(DeviceCategoryException dce) {
                continue; // just ignore this category
            }
            // set conversion factor
            Element cfElement = (Element) deviceCategoryElement.getElementsByTagName(XML_CONVERSION_FACTOR).item(0);
            if (cfElement != null) {
                // getAttribute returns an empty string for a missing attribute. Integer.parseInt
                // then throws NumberFormatException, which is not caught here and ends
                // construction of the manager.
                int width  = Integer.parseInt(cfElement.getAttribute("width"));
                int height = Integer.parseInt(cfElement.getAttribute("height"));
                deviceCategory.setConversion(new Dimension(width, height));
            }
            // set css
            Element cssElement = (Element) deviceCategoryElement.getElementsByTagName(XML_CSS).item(0);
            if (cssElement != null) {
                // Only the first child node is taken as the CSS text. An empty css element has no
                // child and leaves the CSS unset.
                Text txt = (Text) cssElement.getFirstChild();
                if (txt != null) {
                    deviceCategory.setCss(txt.getData());
                }
            }

            deviceCategories_.add(deviceCategory);
        }
    }
}
