package oracle.toplink.uitools.plaf;

import java.awt.Color;

import javax.swing.UIManager;
import javax.swing.plaf.UIResource;

import oracle.toplink.uitools.border.BevelBorder;

/**
 * An implementation of the a bevel border that also implements
 * UIResource. Used to specify the border on a UI delegate.
 */
public class BevelBorderUIResource extends BevelBorder implements UIResource {

    /**
     * Creates a bevel border whose highlight and shadow colors are taken
     * from the current look-and-feel defaults.
     */
    public BevelBorderUIResource() {

        // By the four-color order, "control" becomes the outer highlight, "controlLtHighlight" the
        // inner highlight, "controlDkShadow" the outer shadow and "controlShadow" the inner
        // shadow. Colors are read once, at construction, so a later look-and-feel switch does not
        // update them. Implementing UIResource marks this border as replaceable by look-and-feel
        // code such as ExtendedLookAndFeel.installBorder.
        super(
            UIManager.getColor( "control" ),
            UIManager.getColor( "controlLtHighlight" ),
            UIManager.getColor( "controlDkShadow" ),
            UIManager.getColor( "controlShadow" )
        );
    }

    /**
     * Creates a bevel border whose highlight and shadow colors are taken
     * from the current look-and-feel defaults.
     * @param  onePixelBorder whether the border is one pixel wide
     * @see BevelBorder
     */
    public BevelBorderUIResource( boolean onePixelBorder ) {
        // Only two defaults are read here, so the inside and outside edges share one highlight and
        // one shadow color.
        this(
            UIManager.getColor( "controlLtHighlight" ),
            UIManager.getColor( "controlShadow" ),
            onePixelBorder
        );
    }

    /**
     * Creates a bevel border with the specified highlight
     * and shadow colors. The shadow and highlight values for inside and outside
     * will be the same.
     * @param  highlight the highlight color of the bevel
     * @param  shadow the shadow color of the bevel
     * @see BevelBorder
     */
    public BevelBorderUIResource( Color highlight, Color shadow ) {
        super( highlight, shadow );
    }

    /**
     * Creates a bevel border with the specified highlight
     * and shadow colors. The shadow and highlight values for inside and outside
     * will be the same.
     * @param  highlight the highlight color of the bevel
     * @param  shadow the shadow color of the bevel
     * @param  onePixelBorder whether the border is one pixel wide
     * @see BevelBorder
     */
    public BevelBorderUIResource( Color highlight, Color shadow, boolean onePixelBorder ) {
        super( highlight, shadow, onePixelBorder );
    }

    /**
     * Creates a bevel border with the specified
     * highlight and shadow colors.
     * @param  highlightOuter the highlight color of the outer bevel
     * @param  highlightInner the highlight color of the inner bevel
     * @param  shadowOuter the shadow color of the outer bevel
     * @param  shadowInner the shadow color of the inner bevel
     * @see BevelBorder
     */
    public BevelBorderUIResource(
        Color highlightOuter,
        Color highlightInner,
        Color shadowOuter,
        Color shadowInner )
    {
        super( highlightOuter, highlightInner, shadowOuter, shadowInner );
    }
}
