/*
 * Registers a gallery entry that creates new JavaScript source files. The builder supplies the
 * labels, icons, help ID and dialog title. Its _buildModel hands back a private model that names
 * new files "untitled" with the .js extension, uses a J2eeSourceModel for that extension and
 * writes no initial content.
 */
package oracle.jdevimpl.webapp.javascript;

import javax.swing.Icon;

import oracle.ide.Context;
import oracle.ide.model.TextNode;
import oracle.ide.resource.GalleryArb;
import oracle.ide.resource.IdeIcons;
import oracle.jdeveloper.builder.AbstractBuilderModel;
import oracle.jdeveloper.builder.SourceModel;
import oracle.jdeveloper.builder.file.FileBuilder;
import oracle.jdevimpl.webapp.J2eeSourceModel;
import oracle.jdevimpl.webapp.wizards.AbstractWebAppFileBuilderModel;

public class JavaScriptFileBuilder extends FileBuilder {

    public JavaScriptFileBuilder() {
        // largeIcon is set once here, while the small icon comes from getIcon on each call.
        largeIcon = IdeIcons.getIcon(2);
    }

    public String getShortLabel() {
        return GalleryArb.getString(190);
    }

    public String getLongLabel() {
        return GalleryArb.getString(191);
    }

    public Icon getIcon() {
        return JavaScriptArb.getIcon(JavaScriptArb.JAVASCRIPT_NODE_ICON);
    }

    protected String getHelpID() {
        return "f1_newfilegeneric_javaScript_html";
    }

    /**
     * A fresh model is built on each call and bound to the given context.
     */
    protected AbstractBuilderModel _buildModel(Context context) {
        return new JavaScriptFileBuilderModel(context);
    }

    protected String _getTitleString() {
        return JavaScriptArb.getString(JavaScriptArb.JAVASCRIPT_TITLE);
    }

    private static final class JavaScriptFileBuilderModel
        extends AbstractWebAppFileBuilderModel
    {
        private JavaScriptFileBuilderModel(Context context) {
            super(context,JavaScriptSourceNode.EXT,null);
        }

        @Override
        public String getFileType() {
            return JavaScriptArb.getString(JavaScriptArb.JAVASCRIPT_FILE_TYPE);
        }

        @Override
        public String getBuilderType() { return "JavaScript"; }

        @Override
        protected String getBaseName() { return "untitled"; }

        @Override
        protected SourceModel createSourceModel() {
            // The source model is keyed by the same .js extension passed to the super constructor,
            // so file naming and source handling agree.
            return new J2eeSourceModel(JavaScriptSourceNode.EXT);
        }

        @Override
        protected String getDefaultTags(TextNode node, String encoding) {
            // The empty string means a new .js file starts with no generated content.
            return "";
        }
    }
}
