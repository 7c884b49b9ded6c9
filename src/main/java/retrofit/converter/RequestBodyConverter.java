/*
 * Turns one value into a request body by passing it, with the stored saver and content type, to
 * the BodyFormat.
 */
package retrofit.converter;

import og.q_2;
import og.w_2;

public final class RequestBodyConverter<T> implements xh.f_2<T, w_2> {
    public final q_2 contentType;
    public final gg.f_2<T> serializer;
    public final BodyFormat format;

    public RequestBodyConverter(q_2 contentType, gg.b_2 saver, BodyFormat serializer) {
        rf.f_2.f("contentType", contentType);
        rf.f_2.f("serializer", serializer);
        this.contentType = contentType;
        // This saver was built for one Java type and is passed to serialize for each value.
        this.serializer = saver;
        this.format = serializer;
    }

    @Override
    public w_2 a(T value) {
        return this.format.serialize(this.contentType, this.serializer, value);
    }
}
