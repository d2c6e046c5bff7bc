package oracle.toplink.uitools.plaf;

import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.plaf.UIResource;

/**
 * An implementation of the a compound border that also implements
 * UIResource. Used to specify the border on a UI delegate.
 */
public class CompoundBorderUIResource extends CompoundBorder implements UIResource {

    /**
     * Creates a <code>CompoundBorder</code>with a <code>null</code>inside and outside edge.
     */
    public CompoundBorderUIResource() {
        // With both edges null, the border has zero insets and paints nothing.
        super();
    }

    /**
     * Creates a <code>CompoundBorder</code>with the specified outside and inside <code>Border</code>s
     * @param outsideBorder The <code>Border</code> object to draw on the outside edge,
     * or <code>null</code> to not draw anything
     * @param insideBorder The <code>Border</code> object to draw on the inside edge,
     * or <code>null</code> to not draw anything
     * @exception IllegalArgumentException if <code>outsideBorder</code>
     * or <code>insideBorder</code> is <code>this</code>CompoundBorder
     */
    public CompoundBorderUIResource( Border outsideBorder, Border insideBorder ) {
        // Unlike a plain CompoundBorder, the UIResource marker lets look-and-feel code replace
        // this border.
        super( outsideBorder, insideBorder );
    }

}
