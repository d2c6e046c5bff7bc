/*
 * Records one generated artifact as a name plus a type code; both are set by the package-private
 * constructor and read back through the two getters.
 */
package oracle.jdeveloper.webservices;

public final class StubSkelArtifact {
    // Type values
    static public final int STUB = 1;
    static public final int SKELETON = 2;
    static public final int BEAN = 3;
    
    // Data members
    private String m_artifactName;
    private int m_type;
    
    void init() {
        m_artifactName = null;
    }
    
    /**
     * The type is stored as given and is not checked against STUB, SKELETON or BEAN; init() clears
     * the name first, then it is overwritten.
     */
    StubSkelArtifact(final String artifactName, final int type) {
        init();
        m_artifactName = artifactName;
        m_type = type;
    }
    
    public String getArtifactName() {
        return m_artifactName;
    }
    
    public int getType() {
        return m_type;
    }
}
