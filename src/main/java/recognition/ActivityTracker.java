package recognition;

import java.util.ArrayList;
import java.util.List;

/**
 * State of the activity-recognition provider: the last detected activities, the current and the
 * candidate activity type and the counters MultiTypeDelegate.onActivityRecognition keeps. Types
 * are -2 before the first result and -1 while none applies. Each reported change is kept in
 * transitions as {type, transition}, transition 1 entering and 2 leaving the type.
 */
public final class ActivityTracker {
	public List detectedActivities;
	public int currentStatus = -2;
	public int candidateType = -2;
	public int latestType = -1;
	public int transitioning;
	public int changeCount;
	public int candidateCount;
	public int stableCount;
	public final List<int[]> transitions = new ArrayList<>();

	public void notifyTransition(int type, int transition) {
		transitions.add(new int[]{type, transition});
	}
}
