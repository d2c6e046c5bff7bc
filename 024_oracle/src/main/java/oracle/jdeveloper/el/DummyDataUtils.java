package oracle.jdeveloper.el;

import java.util.HashMap;

/**
 * @hidden
 *
 * This class is <b>NOT</b> part of any supported API. If you write code that
 * depends on this, you do so at your own risk. This code and its internal
 * interfaces are subject to change or deletion without notice.
 *
 * Provides a mapping from Java types to fake values that can be used to
 * represent sample instances of those types.
 */
public final class DummyDataUtils {
    /**
     * @hidden
     *
     * Returns a sample value for an instance of the specified Java type.
     *
     * @param aJavaType a class, such as Boolean, Integer, etc.
     * @return an object to be used as the sample value of this type,
     * or <code>null</code> if there is no mapping set up for it.
     */
    public static Object getDummyData(Object aJavaType)
    {
        // Keys are Class objects, except for two extra Boolean entries, which are keyed by the
        // values TRUE and FALSE themselves. A type with no entry, or a null argument, gives null.
        return m_ClassToDataMap.get(aJavaType);
    }

    /**
     * Filled only by the static initializer below; after that it is only read.
     */
    private static HashMap m_ClassToDataMap = new HashMap();

    private static Class cachedByteClass;

    private static Class cachedCharacterClass;

    private static Class cachedDoubleClass;

    private static Class cachedFloatClass;

    private static Class cachedIntegerClass;

    private static Class cachedLongClass;

    private static Class cachedShortClass;

    private static Class cachedStringClass;

    static {
        m_ClassToDataMap.put(boolean.class, Boolean.TRUE);
        m_ClassToDataMap.put(Boolean.class, Boolean.TRUE);
        m_ClassToDataMap.put(Boolean.TRUE, Boolean.TRUE);
        m_ClassToDataMap.put(Boolean.FALSE, Boolean.FALSE);

        // not quite the right coverage for numbers, but not bad...
        final Byte dummyByte = new Byte( (byte)123 );
        m_ClassToDataMap.put(byte.class, dummyByte);
        // The cache field is still null here, so classForName always runs. The primitive key and
        // the wrapper key share one sample instance.
        m_ClassToDataMap.put(cachedByteClass != null?cachedByteClass:(cachedByteClass = classForName("java.lang.Byte")), dummyByte);

        final Character dummyCharacter = new Character('A');
        m_ClassToDataMap.put(char.class, dummyCharacter);
        m_ClassToDataMap.put(cachedCharacterClass != null?cachedCharacterClass:(cachedCharacterClass = classForName("java.lang.Character")), dummyCharacter);

        // The literal is a float widened to double, so the sample is about 12.3400001526 rather
        // than exactly 12.34.
        final Double dummyDouble = new Double( 12.34f );
        m_ClassToDataMap.put(double.class, dummyDouble);
        m_ClassToDataMap.put(cachedDoubleClass != null?cachedDoubleClass:(cachedDoubleClass = classForName("java.lang.Double")), dummyDouble);

        final Float dummyFloat = new Float( 12.34f );
        m_ClassToDataMap.put(float.class, dummyFloat);
        m_ClassToDataMap.put(cachedFloatClass != null?cachedFloatClass:(cachedFloatClass = classForName("java.lang.Float")), dummyFloat);

        final Integer dummyInteger = new Integer(1234);
        m_ClassToDataMap.put(int.class, dummyInteger);
        m_ClassToDataMap.put(cachedIntegerClass != null?cachedIntegerClass:(cachedIntegerClass = classForName("java.lang.Integer")), dummyInteger);

        final Long dummyLong = new Long(1234);
        m_ClassToDataMap.put(long.class, dummyLong);
        m_ClassToDataMap.put(cachedLongClass != null?cachedLongClass:(cachedLongClass = classForName("java.lang.Long")), dummyLong);

        final Short dummyShort = new Short( (short)1234 );
        m_ClassToDataMap.put(short.class, dummyShort);
        m_ClassToDataMap.put(cachedShortClass != null?cachedShortClass:(cachedShortClass = classForName("java.lang.Short")), dummyShort);

        final String dummyString = "Abcd";
        // String has no primitive form, so it gets only the one entry.
        m_ClassToDataMap.put(cachedStringClass != null?cachedStringClass:(cachedStringClass = classForName("java.lang.String")), dummyString);
    }

    private DummyDataUtils() {
        super();
    }

    /**
     * Turns the checked exception into an Error so that static initializers can call this without
     * a catch. A missing class then fails initialization of the calling class.
     */
    static Class classForName(String className) {
      try {
        return Class.forName(className);
      } catch (ClassNotFoundException e) {
        throw new NoClassDefFoundError(e.getMessage());
      }
    }
}
