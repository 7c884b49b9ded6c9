/*
 * Connects BodyFormat to Retrofit. For each requested type, it derives a loader or saver from the
 * format and wraps it in a converter. b builds converters for response bodies. a builds converters
 * for request bodies, which also carry the fixed content type given at construction.
 */
package retrofit.converter;

import androidx.fragment.app.p0_2;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import og.q_2;
import og.w_2;
import og.y_2;

import xh.v;

public final class ConverterFactory extends xh.f_2.a_2 {
    /**
     * Stored once and given to every request converter. Response converters do not use it.
     */
    public final q_2 contentType;
    public final BodyFormat format;

    public ConverterFactory(q_2 contentType, BodyFormat.StringBodyFormat format) {
        rf.f_2.f("contentType", contentType);
        this.contentType = contentType;
        this.format = format;
    }

    @Override
    public xh.f_2<y_2, ?> b(Type type, Annotation[] annotations, v retrofit) {
        rf.f_2.f("type", type);
        rf.f_2.f("annotations", annotations);
        rf.f_2.f("retrofit", retrofit);
        BodyFormat serializer = this.format;
        serializer.getClass();
        return new ResponseBodyConverter(p0_2.d0(serializer.getFormat().a(), type), serializer);
    }

    @Override
    public xh.f_2<?, w_2> a(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, v retrofit) {
        rf.f_2.f("type", type);
        rf.f_2.f("methodAnnotations", methodAnnotations);
        rf.f_2.f("retrofit", retrofit);
        BodyFormat serializer = this.format;
        serializer.getClass();
        // Each request body gets this same content type whatever Java type is being sent.
        return new RequestBodyConverter(this.contentType, p0_2.d0(serializer.getFormat().a(), type), serializer);
    }
}
