/*
 * Holds a message value and its serialized ByteString. Each is filled in on demand with
 * double-checked locking on the instance. Both fields are volatile, so a value written inside the
 * lock is seen by threads that read it without the lock.
 */
package protobuf;

public class LazyFieldBase {
    static {
        ProtoBootstrap.initialize();
    }

    public volatile MessageLite value;
    public volatile ByteString byteString;

    /**
     * If no value is set, the given default becomes the value and byteString becomes EMPTY. Once a
     * value is set, later calls return it and ignore their argument.
     */
    public MessageLite getValueOrDefault(MessageLite defaultInstance) {
        if(this.value == null) {
            synchronized (this) {
                if(this.value == null) {
                    try {
                        // Never throws; keeps the fallback handler valid.
                        if (false) {
                            throw (InvalidProtocolException) null;
                        }
                        this.value = defaultInstance;
                        this.byteString = ByteString.EMPTY;
                    } catch (InvalidProtocolException e) {
                        this.value = defaultInstance;
                        this.byteString = ByteString.EMPTY;
                    }
                }
            }
        }
        return this.value;
    }

    public ByteString getByteString() {
        if(byteString != null) {
            return byteString;
        }

        synchronized (this) {
            if(byteString != null) {
                return byteString;
            }
            // Without a value the bytes are EMPTY. Otherwise toByteString runs once and its result
            // is cached until LazyEntry.setValue clears it.
            byteString = value == null ? ByteString.EMPTY : value.toByteString();
            return byteString;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if(this == obj) {
            return true;
        }
        if(!(obj instanceof LazyFieldBase)) {
            return false;
        }
        LazyFieldBase other = (LazyFieldBase) obj;

        // Two unset fields compare by bytes, and two set fields compare by message. If only one
        // side is set, the unset side is filled with the set side's default instance first, so an
        // unset field equals one holding that default.
        MessageLiteOrBuilder value1 = value;
        MessageLiteOrBuilder value2 = other.value;
        if(value1 == null && value2 == null) {
            return getByteString().equals(other.getByteString());

        } else if(value1 != null && value2 != null) {
            return value1.equals(value2);
        } else if(value1 != null) {
            return value1.equals(other.getValueOrDefault(value1.getDefaultInstanceForType()));

        } else {
            return getValueOrDefault(value2.getDefaultInstanceForType()).equals(value2);
        }
    }

    @Override
    public int hashCode() {
        return 1;
    }
}
