package com.google.gson.b.a;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.ReflectiveTypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

/**
 * Adapter that honors either the runtime type or the compile-time type,
 * whichever is more specific.
 */
final class w<T> extends TypeAdapter<T> {
    /**
     * Used only on write, to look up the adapter for a value's runtime class.
     */
    private final Gson gson;
    private final TypeAdapter<T> delegate;
    private final Type type;

    w(Gson context, TypeAdapter<T> delegate,
                                  Type type) {
        this.gson = context;
        this.delegate = delegate;
        this.type = type;
    }

    @Override
    public T read(JsonReader in) throws IOException {
        return delegate.read(in);
    }

    @Override
    public void write(JsonWriter out, T value) throws IOException {
        // Prefer the adapter for the runtime type, unless it is a reflective adapter
        // and the adapter for the declared type is not

        TypeAdapter chosen = delegate;
        // Returns the very same Type object when no more specific type applies, so the identity
        // check below is enough to skip the lookup.
        Type runtimeType = getRuntimeTypeIfMoreSpecific(type, value);
        if (runtimeType != type) {
            TypeAdapter runtimeTypeAdapter = gson.getAdapter(TypeToken.get(runtimeType));
            // A reflective runtime adapter is only kept when the declared-type adapter is also one;
            // otherwise the declared-type delegate wins.
            if (!(runtimeTypeAdapter instanceof ReflectiveTypeAdapterFactory.Adapter)) {
                chosen = runtimeTypeAdapter;
            } else if (!(delegate instanceof ReflectiveTypeAdapterFactory.Adapter)) {
                chosen = delegate;
            } else {
                // Use the type adapter for runtime type
                chosen = runtimeTypeAdapter;
            }
        }
        chosen.write(out, value);
    }

    /**
     * Finds a compatible runtime type if it is more specific
     */
    private Type getRuntimeTypeIfMoreSpecific(Type type, Object value) {
        // A null value keeps the declared type, so nulls always go to the delegate.
        if (value != null
                && (type == Object.class
                || type instanceof TypeVariable
                || type instanceof Class)) {
            // Only Object, type variables and plain classes are widened; parameterized and array
            // types keep their declared form so their type arguments are not lost.
            type = value.getClass();
        }
        return type;
    }
}
