/*
 * Makes a deep copy of a list by serializing it into memory and reading it back.
 */
package com.lib.utils.io;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 深拷贝 through Java serialization; the elements must be Serializable.
 */
public class CopyUtils {

    @SuppressWarnings("unchecked")
    public static <T> List<T> deepCopyList(List<T> src) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            // Wrapping src in an ArrayList makes the outer list serializable whatever list type
            // src is, so the result is an ArrayList.
            out.writeObject(new ArrayList<T>(src));
            out.close();
            return (List<T>) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        } catch (Exception e) {
            // Any element that cannot be serialized surfaces as this unchecked exception, with the
            // cause attached.
            throw new IllegalArgumentException("list is not serializable", e);
        }
    }
}
