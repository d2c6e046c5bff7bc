/*
 * Carries a salt and an iteration count as algorithm parameters for password-based encryption; the
 * constructor stores both values as given, and the getters return them.
 */
package oracle.security.encryption;

import java.security.spec.AlgorithmParameterSpec;

public class PBEParameterSpec implements AlgorithmParameterSpec
{
    private byte[] salt;
    private int iterationCount;
    protected final static int DEFAULT_COUNT = 12;

    /**
     * Returns the stored array itself, not a copy, so a caller's changes to it show through here.
     */
    public byte[] getSalt()
    {
        return salt;
    }

    public PBEParameterSpec(byte[] salt, int iterationCount)
    {
        this.iterationCount = iterationCount;
        this.salt = salt;
    }

    public int getIterationCount()
    {
        return iterationCount;
    }
}
