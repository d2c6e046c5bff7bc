package oracle.jdevimpl.debugger.support;

/** A value that has fields or elements: an object or an array. */
public interface DebugDataCompositeInfo extends DebugDataInfo
{
}
