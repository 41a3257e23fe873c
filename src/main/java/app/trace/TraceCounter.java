package app.trace;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Stores and retrieves the counter corresponding to a custom metric.
 */
public class TraceCounter implements Parcelable {
    /**
     * Identifies the counter; it is written to and read back from the parcel first, before the
     * count.
     */
    public final String name;
    public AtomicLong count;

    /**
     * Rebuilds instances from a parcel by reading the fields in the same order writeToParcel
     * writes them.
     */
    public static final Parcelable.Creator<TraceCounter> CREATOR =
            new Parcelable.Creator<TraceCounter>() {
                @Override
                public TraceCounter createFromParcel(Parcel source) {
                    return new TraceCounter(source);
                }

                @Override
                public TraceCounter[] newArray(int size) {
                    return new TraceCounter[size];
                }
            };

    /** Creates a new TraceCounter class with the specified metric name and a count of zero. */
    public TraceCounter(String name) {
        this.name = name;
        count = new AtomicLong(0);
    }

    /**
     * Reads the name first and the count second, matching writeToParcel; swapping either side
     * breaks the round trip.
     */
    private TraceCounter(Parcel in) {
        name = in.readString();
        count = new AtomicLong(in.readLong());
    }

    /**
     * Gets the current value of the counter.
     *
     * @return The current value of the counter.
     */
    public long getCount() {
        return count.get();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, final int flags) {
        dest.writeString(name);
        dest.writeLong(count.get());
    }
}
