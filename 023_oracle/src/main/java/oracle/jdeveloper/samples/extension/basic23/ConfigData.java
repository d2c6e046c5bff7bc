package oracle.jdeveloper.samples.extension.basic23;

/**
 * The sample's settings, kept in the IDE settings under "IdeSettings4DATASample": one string, edited
 * in the ConfigPanelData page and shown by the "Display Data" command.
 */
public class ConfigData {
    private String data = "";

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
