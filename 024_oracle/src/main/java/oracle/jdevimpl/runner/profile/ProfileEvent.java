package oracle.jdevimpl.runner.profile;

/**
 * One recorded event of the profiled program: which event, when it started and ended (agent
 * time), where it was raised (method and line) and its comment. The ...S getters give the
 * table's and report's texts.
 */
class ProfileEvent
{
  private final BasicEvent event;
  private final int start;
  private final int end;
  private final VMMethod method;
  private final int line;
  private final String comment;

  ProfileEvent(BasicEvent event, int start, int end, VMMethod method, int line, String comment)
  {
    this.event = event;
    this.start = start;
    this.end = end;
    this.method = method;
    this.line = line;
    this.comment = comment == null ? "" : comment;
  }

  BasicEvent getEvent()
  {
    return event;
  }

  String getIdS()
  {
    return event == null ? "" : event.getName();
  }

  /** Where the event was raised, e.g. "p.C.m():12"; empty when the method is unknown. */
  String getPosS()
  {
    return method == null ? "" : method.toString() + ":" + line;
  }

  String getStartS()
  {
    return Integer.toString(start);
  }

  String getEndS()
  {
    return Integer.toString(end);
  }

  String getDurationS()
  {
    return Integer.toString(end - start);
  }

  String getCommentS()
  {
    return comment;
  }

  /** The comment's first line. */
  String getShortCommentS()
  {
    int nl = comment.indexOf('\n');
    return nl < 0 ? comment : comment.substring(0, nl);
  }

  int getStart()
  {
    return start;
  }

  int getEnd()
  {
    return end;
  }
}
