/*
 * Operations a schema performs on messages of type T: merge, make immutable, check initialization,
 * compare, hash, size and write.
 */
package protobuf;

public interface MessageSchema<T> {
    void mergeFrom(T message, T other);

    void makeImmutable(T message);

    boolean isInitialized(T message);

    boolean isEqualMessage(T message, T other);

    int computeHashCode(T message);

    int getSerializedSize(T message);

    void writeTo(T message, ProtoWriter writer) throws CodedOutput.WriteException;
}
