/*
 * Supplies the model for creating an XQuery file: it passes the context and ".xq" to the base file
 * model, and supplies localized type labels and a fixed base name.
 */
package oracle.jdevimpl.xml.xquery.wizard;

import oracle.ide.Context;
import oracle.jdeveloper.builder.file.FileBuilderModel;
import oracle.jdevimpl.xml.xquery.resource.XQueryArb;

public class XQueryFileBuilderModel extends FileBuilderModel {
    
    public XQueryFileBuilderModel(final Context context) {
          super(context, ".xq");
    }
    
    public String getFileType() {
        return XQueryArb.getString(XQueryArb.XQUERY_WIZARD_FILE_TYPE);
    }
        
    @Override
    protected String getBaseName() {
        // NOI18N keeps this literal out of localization, unlike the labels above.
        return "untitled"; // NOI18N
    }
    
    public String getBuilderType() {
        return XQueryArb.getString(XQueryArb.XQUERY_WIZARD_BUILDER_TYPE);
    }
}
