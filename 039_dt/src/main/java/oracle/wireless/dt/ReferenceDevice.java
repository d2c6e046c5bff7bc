/*
 * Describes one reference device: make, model, pixel and character sizes, table support and a CSS
 * template, tied to a device category. The name is make and model joined by a dash. The stylesheet
 * and user agent are built on each call from the current fields, so later setter calls show up in
 * them.
 */
package oracle.wireless.dt;

public class ReferenceDevice {
    
    /**
     * getUserAgent compares this by identity, so it must be the very DeviceCategoryName.TELNET or
     * PDA_BROWSER object for the agent to be non-empty.
     */
    private DeviceCategoryName dcn;
    
    private String make;
    
    private String model;
    
    private String styleUrl;
    
    private String css;
    
    private int width;
    
    private int height;
    
    /**
     * Character counts as read from the capabilities, while width and height hold pixels after the
     * category's conversion.
     */
    private int characterHeight;
    
    private int characterWidth;
    
    private final static String SEPERATOR = "-";
    
    /**
     * Holds the TablesCapable capability, or "false" when it is absent; it appears only in the
     * TELNET user agent.
     */
    private String tables;    
    
    public ReferenceDevice(DeviceCategoryName theCategoryName) {
        this.dcn = theCategoryName;
    }
    
    public String getName() {
        // An unset make or model appears as the text null, because StringBuffer appends null that
        // way.
        return new StringBuffer().append(make).append(SEPERATOR).append(model).toString();
    }
    
    public String getMake() {
        return make;
    }
    
    public void setMake(String theMake) {
        this.make = theMake;
    }
    
    
    public String getModel() {
        return model;
    }
    
    public void setModel(String theModel) {
        this.model = theModel;
    }
    
    public String getStyleUrl() {
        return styleUrl;
    }
    
    public void setStyleUrl(String theStyleUrl) {
        this.styleUrl = theStyleUrl;
    }
    
    
    /**
     * Replaces each placeholder with a pixel value. For width 240 and height 320 the template gets
     * 240px and 320px, and 228px (width minus 12) for !formwidth!. Returns null when no template
     * is set. replaceAll reads the placeholders as regular expressions, and they contain no
     * special characters.
     */
    private String templateResult() {
        if (css != null) {
            String result = css.replaceAll("!width!",new StringBuffer().append(getWidth()).append("px").toString());
            result = result.replaceAll("!height!", new StringBuffer().append(getHeight()).append("px").toString());
            result = result.replaceAll("!formwidth!", new StringBuffer().append(getWidth()-12).append("px").toString());
            return result;
        } else 
            return null;
    }
    
    public String getCss() {        
        return templateResult();
    }
    
    public void setCssTemplate(String theCss) {
        this.css = theCss;
    }
    
    
    /**
     * TELNET agents report character width and height and the tables flag; PDA_BROWSER agents
     * report pixel width and height; any other category gets an empty string. For make Acme, model
     * X1, 20 by 16 characters and no tables, the TELNET form ends in
     * (DeviceName:Acme-X1;width:20;height:16;hardwareMakeModel:Acme-X1;tables:false).
     */
    public String getUserAgent() {
        if (dcn == DeviceCategoryName.TELNET) {
            return new StringBuffer().append("OracleJDevMobile_ITS/10.1.3")
                    .append("(")
                    .append("DeviceName:")
                    .append(getName())
                    .append(";")
                    .append("width:")
                    .append(characterWidth)
                    .append(";")
                    .append("height:")
                    .append(characterHeight)
                    .append(";")
                    .append("hardwareMakeModel:")
                    .append(make)
                    .append(SEPERATOR)
                    .append(model)
                    .append(";")
                    .append("tables:")
                    .append(tables)
                    .append(")").toString();
        } else if (dcn == DeviceCategoryName.PDA_BROWSER) {
            return new StringBuffer().append("OracleJDevMobile_PDA/10.1.3")
                    .append("(")
                    .append("DeviceName:")
                    .append(getName())
                    .append(";")
                    .append("width:")
                    .append(width)
                    .append(";")
                    .append("height:")
                    .append(height)
                    .append(";")
                    .append("hardwareMakeModel:")
                    .append(make)
                    .append(SEPERATOR)
                    .append(model)
                    .append(")").toString();
        } 
        return "";
    }
    
    public int getWidth() {
        return this.width;
    }
    
    public void setWidth(int theWidth) {
        this.width = theWidth;
    }
    
    public int getHeight() {
        return this.height;
    }
    
    public void setHeight(int theHeight) {
        this.height = theHeight;
    }
    
    public void setDeviceCategoryName(DeviceCategoryName theCategoryName) {
        this.dcn = theCategoryName;
        
    }
    
    public DeviceCategoryName getDeviceCategoryName() {
        return this.dcn;
    }
    
    public void setTables(String theTables) {
        this.tables = theTables;
    }
    
    public String getTables() {
        return this.tables;
    }
    
    public int getCharacterHeight() {
        return characterHeight;
    }
    
    public void setCharacterHeight(int aCharacterHeight) {
        characterHeight = aCharacterHeight;
    }
    
    public int getCharacterWidth() {
        return characterWidth;
    }
    
    public void setCharacterWidth(int aCharacterWidth) {
        characterWidth = aCharacterWidth;
    }
}
