package com.privora;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One scheduled notice for zjhNotificationService: when it is due, its text, its key (the
 * notification's tag) and how it repeats (0 once, 1 each minute, 2 hour, 3 day, 4 week, 5 cancel).
 */
public class notificationData implements Parcelable {

	public long m_lTrapTime;
	public String m_strNotification;
	public String m_strKey;
	public int m_nRepeatFlag;

	public notificationData()
	{
	}

	private notificationData(Parcel in)
	{
		m_lTrapTime = in.readLong();
		m_strNotification = in.readString();
		m_strKey = in.readString();
		m_nRepeatFlag = in.readInt();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(m_lTrapTime);
		dest.writeString(m_strNotification);
		dest.writeString(m_strKey);
		dest.writeInt(m_nRepeatFlag);
	}

	public static final Parcelable.Creator<notificationData> CREATOR = new Parcelable.Creator<notificationData>() {
		public notificationData createFromParcel(Parcel in) {
			return new notificationData(in);
		}

		public notificationData[] newArray(int size) {
			return new notificationData[size];
		}
	};
}
