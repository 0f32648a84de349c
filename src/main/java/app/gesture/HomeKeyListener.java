/*
 * Callback pair that HomeKeyWatcher invokes for Home and recent-apps presses.
 */
package app.gesture;

public interface HomeKeyListener
{
  public abstract void onHomeKey();

  public abstract void onRecentApps();
}
