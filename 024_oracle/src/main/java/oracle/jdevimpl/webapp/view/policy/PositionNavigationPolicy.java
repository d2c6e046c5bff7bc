package oracle.jdevimpl.webapp.view.policy;

import oracle.jdevimpl.webapp.view.IllegalPositionException;
import oracle.jdevimpl.webapp.view.PositionInfo;

/**
 * Represents an abstract notion of editor navigation policy that
 * decides where the caret moves.
 *
 */
public abstract class PositionNavigationPolicy
{

    /**
     * The caret move is evoked with an up-key
     */
    public static final int MOVE_UP     = 0x01; // 0001

    /**
     * The caret move is evoked with a down-key
     */
    public static final int MOVE_DOWN   = 0x02; // 0010

    /**
     * The caret move is evoked with a left-key
     */
    public static final int MOVE_LEFT   = 0x03; // 0011

    /**
     * The caret move is evoked with a right-key
     */
    public static final int MOVE_RIGHT  = 0x04; // 0100

    /**
     * The caret moves in
     */
    public static final int MOVE_IN     = 0x05; // 0101

    /**
     * The caret moves out
     */
    public static final int MOVE_OUT    = 0x06;  // 0110

    /**
     * The caret is moved directly to a position
     */
    public static final int DIRECTLY    = 0x07; // 0111

    /**
     * The caret move is a request based on current internal processing
     */
    public static final int PROGRAMMATIC = 0x08; // 1000

	/////////////////////////
	// public methods      //
	/////////////////////////

   /**
    * For a direction and the current position on a content
    * (which is a DOM leaf), return the new position where the caret
    * should move.
    *
	* @param position the current position as PositionInfo
	* @param prev4Text the PositionInfo to be used for the previous position
	* @param direction the direction of the move:
	*                  MOVE_UP, MOVE_DOWN, MOVE_LEFT, MOVE_RIGHT
	*                  MOVE_IN, MOVE_OUT, DIRECTLY, PROGRAMMATIC.
	*
	* @return PositionInfo based on the subclasses
	*/
    public abstract PositionInfo getPrefferablePosition
        (PositionInfo position, PositionInfo prev4Text, int direction)
        throws IllegalPositionException;

	/**
	 * Returns the numerical priority attached with this policy.
	 * This priority is used in comparison of multiple navigation policies.
	 *
	 * @return priority of this policy.
	 */
	public float getPriority()
	{
		// Every policy that does not override this returns the same 0.9, so two such policies tie
		// when compared.
		return STANDARD_POLICY_PRIORITY;
	}

	/////////////////////////////
	// static helper methods   //
	/////////////////////////////

	/**
	 * Given a base priority value, return a lower value, determined
	 * internally. This is for helping a navigation policy set a priority
	 * value when creating a policy.
	 *
	 * @param priority initial priority level
	 * @return lowered (downgraded) priority level
	 */
	public static float lowerPriority(float priority)
	{
		// The result is 1% lower, e.g. 0.9 becomes 0.891, and repeated calls compound. Zero stays
		// zero, and a negative value moves toward zero, which raises it.
		return (priority * (float)0.99);
	}
	/**
	 * Given a base priority value, return a higher value, determined
	 * internally. This is for helping a navigation policy set a priority
	 * value when creating a policy.
	 *
	 * @param priority initial priority level
	 * @return raised (upgraded) priority level
	 */
	public static float higherPriority(float priority)
	{
		// This is the inverse of lowerPriority, e.g. 0.9 becomes about 0.909.
		// higherPriority(lowerPriority(p)) gives back p up to float rounding. Zero stays zero.
		return (priority / (float)0.99);
	}

	/////////////////////////////
	// constants    			   //
	/////////////////////////////

	/**
	 * Default (flat in priority) value for a simple document policy
	 */
	public static final float STANDARD_POLICY_PRIORITY = (float)0.9;
}
