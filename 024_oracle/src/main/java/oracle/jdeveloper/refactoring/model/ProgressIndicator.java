package oracle.jdeveloper.refactoring.model;

/**
 * Passed to the URL handlers while an operation chooses projects and files and finds usages, so
 * that they can report progress.
 */
public interface ProgressIndicator
{
}
