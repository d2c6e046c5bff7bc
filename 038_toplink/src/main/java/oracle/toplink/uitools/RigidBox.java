package oracle.toplink.uitools;

import java.awt.Dimension;

import javax.swing.Box;

/**
 * <p>This box class is used as spacing between components. A default size of
 * 5 is considered.</p>
 */
public class RigidBox extends Box.Filler
{
    /**
     * Creates a rigid box class with a default size of 5.
     */
    public RigidBox()
    {
        this(5);
    }

    /**
     * Creates a rigid box class with its size set.
     *
     * @param size The box size
     */
    public RigidBox(int size)
    {
        // A single size gives a square, e.g. 5 becomes 5 x 5.
        this(new Dimension(size, size));
    }

    /**
     * Creates a rigid box class with its size set.
     *
     * @param size The box size
     */
    public RigidBox(Dimension size)
    {
        // Minimum, preferred and maximum are all the same size, so a box layout can neither
        // stretch nor shrink the box.
        this(size, size, size);
    }

    /**
     * A copy constructor.
     *
     * @param source The object from which to copy the data from
     */
    public RigidBox(RigidBox source)
    {
        // The copy takes the minimum, preferred and maximum sizes the source reports.
        this(source.getMinimumSize(), source.getPreferredSize(), source.getMaximumSize());
    }

    /**
     * Creates a filler with the specified minimum, preferred, and maximum
     * sizes.
     *
     * @param minimum   The box minimum size
     * @param preferred The box preferred size
     * @param maximum   The box maximum size
     */
    public RigidBox(Dimension minimum, Dimension preferred, Dimension maximum)
    {
        super(minimum, preferred, maximum);
    }


    // FACTORY METHODS
    /**
     * Creates a rigid box with the default size.
     *
     * @return A new rigid box
     */
    public static RigidBox box()
    {
        return new RigidBox();
    }

    /**
     * Creates a rigid box with the given size.
     *
     * @return A new rigid box
     */
    public static RigidBox box(int size)
    {
        return new RigidBox(size);
    }

    /**
     * Creates a rigid box with the given size.
     *
     * @return A new rigid box
     */
    public static RigidBox box(Dimension size)
    {
        return new RigidBox(size);
    }
}
