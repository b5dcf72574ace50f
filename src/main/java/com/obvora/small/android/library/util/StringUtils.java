/*
 * Reads a whole InputStream as text line by line, dropping line breaks so that "a\nb" yields "ab",
 * and decodes with the platform default charset. It returns null when a read fails. The finally
 * block hands both stream and reader to IOUtils.closeQuietly, even after a normal return.
 */
package com.obvora.small.android.library.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class StringUtils {
    public static String getStringFromIns(InputStream is) {
        BufferedReader in = new BufferedReader(new InputStreamReader(is));
        StringBuilder buffer = new StringBuilder();
        String line = "";
        try {
            while ((line = in.readLine()) != null) {
                buffer.append(line);
            }
            return buffer.toString();
        } catch (IOException e) {
            try {
                in.close();
                is.close();
            } catch (IOException ex) {
            }
        } finally {
            IOUtils.closeQuietly(is);
            IOUtils.closeQuietly(in);
        }
        return null;
    }
}
