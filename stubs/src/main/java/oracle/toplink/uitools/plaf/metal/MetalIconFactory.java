// Stand-in for the toolkit's Metal icon factory (oracle.toplink.uitools.plaf.metal), handing on to Swing's Metal icons.
package oracle.toplink.uitools.plaf.metal;

import javax.swing.Icon;

public final class MetalIconFactory
{
    private MetalIconFactory()
    {
    }

    /** The check box icon of the Metal look and feel. */
    public static Icon getCheckBoxIcon()
    {
        return javax.swing.plaf.metal.MetalIconFactory.getCheckBoxIcon();
    }
}
