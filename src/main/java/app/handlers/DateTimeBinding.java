/*
 * Holds date, time and day strings for data binding and refreshes them from the clock.
 * refreshDates formats the current instant with three Joda-Time patterns taken from the owner's
 * userId, displayName and memberRank fields. It notifies each binding id only when that text has
 * changed since the last call.
 */
package app.handlers;

import android.text.TextUtils;

import org.joda.time.DateTime;

public final class DateTimeBinding extends androidx.databinding.BaseObservable {
	public final MembersCardController owner;
	public String lastDate;
	public String lastDay;
	public String lastTime;
	public int count;
	public String displayDate;
	public String displayTime;
	public String datePattern;
	public boolean visible;

	public DateTimeBinding(MembersCardController owner) {
		this.owner = owner;
	}

	public final void refreshDates() {
		DateTime now = new DateTime();
		String date = now.toString(this.owner.userId);
		String time = now.toString(this.owner.displayName);
		String day = now.toString(this.owner.memberRank);
		// The last values start as null and a formatted DateTime is never null, so the first call
		// notifies all three ids.
		if(!TextUtils.equals(date, this.lastDate)) {
			this.lastDate = date;
			this.notifyPropertyChanged(0x10);
		}

		if(!TextUtils.equals(time, this.lastTime)) {
			this.lastTime = time;
			this.notifyPropertyChanged(0x4A);
		}

		if(!TextUtils.equals(day, this.lastDay)) {
			this.lastDay = day;
			this.notifyPropertyChanged(0x44);
		}
	}
}
