/*
 * Decodes a response body into a T by passing the body and the stored loader to the BodyFormat.
 */
package retrofit.converter;

import java.io.IOException;

import og.y_2;

public final class ResponseBodyConverter<T> implements xh.f_2<y_2, T> {
    public final gg.a_2<T> loader;
    public final BodyFormat format;

    public ResponseBodyConverter(gg.b_2 loader, BodyFormat serializer) {
        rf.f_2.f("serializer", serializer);
        this.loader = loader;
        this.format = serializer;
    }

    @Override
    public T a(y_2 value) throws IOException {
        rf.f_2.f("value", value);
        // Any IOException thrown while reading the body passes straight up to the caller.
        return (T) this.format.deserialize((gg.a_2) this.loader, value);
    }
}
