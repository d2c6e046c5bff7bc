/*
 * Defines the wizard for new XQuery files on top of the generic file builder: it sets a large
 * icon, supplies localized labels, title and a help topic, and builds the XQuery file model from
 * the context.
 */
package oracle.jdevimpl.xml.xquery.wizard;

import oracle.ide.Context;
import oracle.javatools.resource.CommonIconsUtils;
import oracle.jdeveloper.builder.AbstractBuilderModel;
import oracle.jdeveloper.builder.file.FileBuilder;
import oracle.jdevimpl.xml.xquery.resource.XQueryArb;

/**
 * Generates a new XQuery file.
 */
public class XQueryWizard extends FileBuilder {
    
    public XQueryWizard() {
        this.largeIcon =  CommonIconsUtils.getXMLQueryIcon();
    }        
    
    @Override
    public String getShortLabel() {
        return XQueryArb.getString(XQueryArb.XQUERY_WIZARD_NAME);
    }
    
    @Override
    public String getLongLabel() {
        return XQueryArb.getString(XQueryArb.XQUERY_WIZARD_DESC);
    }

    @Override
    protected String getHelpID() {
        return "f1_newfilegeneric_html"; // NOI18N        
    }
    
    @Override
    protected String _getTitleString() {
        return XQueryArb.getString(XQueryArb.XQUERY_WIZARD_TITLE);
    }

    @Override
    protected AbstractBuilderModel _buildModel(final Context context) {
        // A new model is made on each call, so this class shares no model state between builds.
        return new XQueryFileBuilderModel(context);
    }
}
