package oracle.jdeveloper.builder.ui.frame;

import oracle.ide.Context;
import oracle.ide.resource.GalleryArb;
import oracle.jdeveloper.builder.cls.ClassBuilder;
import oracle.jdeveloper.builder.cls.ClassBuilderModel;
import oracle.jdeveloper.builder.resource.BuilderArb;

/**
 * The FrameBuilder represents a GUI frame builder.
 * <p>
 * It provides basic support for creating a new GUI frame.
 * </p>
 */
public class FrameBuilder extends ClassBuilder {

    /**
     * Constructs a new FrameBuilder.
     */
    public FrameBuilder() {
        super();
        // largeIcon is assigned from resource 96 once super() has returned.
        largeIcon = BuilderArb.getIcon(96);
    }

    /**
     * Returns the short (1-word) description of the builder.
     * @return the short label.
     */
    public String getShortLabel() {
        // The short and long gallery labels come from GalleryArb resources 154 and 155.
        return GalleryArb.getString(154);
    }

    /**
     * Returns the detailed description of the builder.
     * @return the long label.
     */
    public String getLongLabel() {
        return GalleryArb.getString(155);
    }

    /**
     * Creates a FrameBuilderModel.
     * @param ctx registered Context.
     */
    protected ClassBuilderModel _createModel(Context ctx) {
        // Each call builds a new FrameBuilderModel for the given context.
        return new FrameBuilderModel(ctx);
    }

    /**
     * Returns the little title string for the Class Attribute Panel.
     * @return the little title string for the Class Attribute Panel.
     */
    protected String _getTitleString() {
        return BuilderArb.getString(56);
    }

    /**
     * Returns the ID used to retrieve the relevant help.
     * @return the help ID.
     */
    protected String _getHelpID() {
        // This is a help topic ID, not display text, so it is not translated.
        return "f1_guidnewframe_html";
    }
}
