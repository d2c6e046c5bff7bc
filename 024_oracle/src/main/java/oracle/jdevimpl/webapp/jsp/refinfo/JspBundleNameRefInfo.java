/*
 * Configures the inherited bundle-name reference info with the fixed arguments 0 and "${".
 */
package oracle.jdevimpl.webapp.jsp.refinfo;

import oracle.jdevimpl.webapp.refinfo.BundleNameRefInfo;

public class JspBundleNameRefInfo extends BundleNameRefInfo {
    public JspBundleNameRefInfo() {
        super(0, "${");
    }
}
