package oracle.jdeveloper.deploy.res;

import java.text.DateFormat;
import java.util.Calendar;

//--------------------------------------------------------------------------------
public class DeployMessages
{
  /**
   ** Composes a standard "Deployment started" message.
   * <P>
   * @return the localized message 
   */
  public static String deploymentStarted()
  {
    return (DeployArb.format(DeployArb.MSG_DEPLOYMENT_STARTED_TIMESTAMP, currentDateTime()));
  }

  //--------------------------------------------------------------------------------
  /**
   ** Composes a standard "Deployment finished" message.
   * <P>
   * @return the localized message 
   */
  public static String deploymentFinished()
  {
    return (DeployArb.format(DeployArb.MSG_DEPLOYMENT_FINISHED_TIMESTAMP, currentDateTime()));
  }

  //--------------------------------------------------------------------------------
  /**
   ** Composes a standard "Deployment incomplete" message.
   * <P>
   * @return the localized message 
   */
  public static String deploymentIncomplete()
  {
    return (DeployArb.format(DeployArb.MSG_DEPLOYMENT_INCOMPLETE_TIMESTAMP, currentDateTime()));
  }

  //--------------------------------------------------------------------------------
  /**
   ** Composes a standard "Deployment elapsed" message.
   * <P>
   * @return the localized message 
   */
  public static String deploymentElapsed(final long elapsedTimeMillis)
  {
    // Adding 500 before integer division rounds to the nearest second: 1499 ms gives 1 s, and 1500
    // ms gives 2 s.
    long totalSecs = (elapsedTimeMillis + 500L) / 1000L; // add 500 ms bias for rounding.
    
    // Only times under 500 ms reach this branch, and the fast wording replaces a "0 seconds"
    // reading.
    if (totalSecs == 0)
    {
      return (DeployArb.format(DeployArb.MSG_DEPLOYMENT_ELAPSED_TIME, DeployArb.getString(DeployArb.MSG_ELAPSED_FAST)));
    }
    
    long totalMins = totalSecs / 60;
    long totalHours = totalMins / 60;
    
    // For example, 3725 s gives totalMins 62 and totalHours 1, which leaves 5 seconds, 2 minutes
    // and 1 hour.
    long seconds = totalSecs - (totalMins * 60);
    long minutes = totalMins - (totalHours * 60);
    long hours = totalHours;
    
    // Seconds always appear, including 0 once minutes or hours exist, and the singular key is used
    // only for exactly 1.
    String secondsText = DeployArb.format(((seconds == 1) ? DeployArb.MSG_ELAPSED_SECOND : DeployArb.MSG_ELAPSED_SECONDS), Long.toString(seconds));
    String minutesText = "";
    
    if (minutes > 0)
    {
      minutesText = DeployArb.format(((minutes == 1) ? DeployArb.MSG_ELAPSED_MINUTE : DeployArb.MSG_ELAPSED_MINUTES), Long.toString(minutes));
    }
    
    String hoursText = "";
    
    if (hours > 0)
    {
      hoursText = DeployArb.format(((hours == 1) ? DeployArb.MSG_ELAPSED_HOUR : DeployArb.MSG_ELAPSED_HOURS), Long.toString(hours));
    }
    
    String elapsedTimeText = secondsText;
    
    // Any hour count selects the three-part pattern, which is fed hours, minutes and seconds in
    // that order.
    if (hoursText.length() > 0)
    {
      elapsedTimeText = DeployArb.format(DeployArb.MSG_ELAPSED_TIME3,
        hoursText, minutesText, secondsText);
    }
    else if (minutesText.length() > 0)
    {
      elapsedTimeText = DeployArb.format(DeployArb.MSG_ELAPSED_TIME2,
        minutesText, secondsText);
    }
    
    return (DeployArb.format(DeployArb.MSG_DEPLOYMENT_ELAPSED_TIME, elapsedTimeText));
  }

  //--------------------------------------------------------------------------------
  /**
   ** Returns  the current date and time as a formatted string.
   * <P>
   * @return a formatted string containing the current date and time.
   */
  public static String currentDateTime()
  {
    // This uses the default locale and default date and time styles, evaluated at the moment of
    // the call.
    return (DateFormat.getDateTimeInstance().format(Calendar.getInstance().getTime()));
  }
}
