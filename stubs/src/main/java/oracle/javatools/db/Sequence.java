// Stand-in for the IDE's database-model sequence (oracle.javatools.db): a sequence's start, increment, bounds, cycling, cache size and last value.
package oracle.javatools.db;

public class Sequence extends SchemaObject
{
    private Long _startWith;
    private Long _incrementBy;
    private java.math.BigInteger _minValue;
    private java.math.BigInteger _maxValue;
    private boolean _cycleFlag;
    private Long _cacheSize;
    private Long _lastValue;

    public Sequence(Schema schema, String name)
    {
        super("SEQUENCE", schema, name);
    }

    public Long getStartWith() { return _startWith; }
    public void setStartWith(Long v) { _startWith = v; }
    public Long getIncrementBy() { return _incrementBy; }
    public void setIncrementBy(Long v) { _incrementBy = v; }
    public java.math.BigInteger getMinValue() { return _minValue; }
    public void setMinValue(Long v) { _minValue = v == null ? null : java.math.BigInteger.valueOf(v.longValue()); }
    public java.math.BigInteger getMaxValue() { return _maxValue; }
    public void setMaxValue(Long v) { _maxValue = v == null ? null : java.math.BigInteger.valueOf(v.longValue()); }
    public boolean getCycleFlag() { return _cycleFlag; }
    public void setCycleFlag(boolean v) { _cycleFlag = v; }
    public Long getCacheSize() { return _cacheSize; }
    public void setCacheSize(Long v) { _cacheSize = v; }
    /** The value the sequence gave last; null when it has given none yet. */
    public Long getLastValue() { return _lastValue; }
    public void setLastValue(Long v) { _lastValue = v; }

    public Sequence(String name, Schema schema)
    {
        this(schema, name);
    }

    public Sequence()
    {
        this((Schema) null, (String) null);
    }
}
