/*
 * Stand-in for the motion state of the HUAWEI location SDK's sensor-fusion support (not served by
 * any registry; the app's DispatchingCallback names it motion.MotionState): the type of the most
 * probable detected activity.
 */
package motion;

public class MotionState {
    public int activityType;
}
