/*
 * Serializes file access by path string: each public method claims the path in a set held by the
 * FileOpeator singleton, hands off to the matching static FileOpeator method that does the I/O,
 * and releases the path in a finally block even when the I/O throws. Calls on one path therefore
 * run one at a time, while different paths proceed in parallel. Object files hold an int count
 * followed by that many serialized objects, and a missing or empty file reads back as null.
 */
package com.obvora.small.android.util;

import com.obvora.small.android.exception.AppErrorException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * File Util
 * @deprecated
 */
@Deprecated
public final class FileUtil {

    /**
     * Polls every 2 ms until no other FileUtil call holds this exact path string, then claims it
     * for the caller. Interrupts are caught and the loop continues; the interrupt flag is set
     * again before returning. Paths are compared as raw strings, so two spellings of one
     * file are tracked separately.
     */
    private static void waite(String key) {
        boolean interrupted = false;
        // add returns false while another caller's entry is present; once it returns true this
        // caller owns the key and must remove it, which the public methods do in their finally
        // blocks.
        while (!FileOpeator.instance().currentFile.add(key)) {
            try {
                Thread.sleep(2);
            } catch (InterruptedException e) {
                interrupted = true;
            }
        }
        if (interrupted) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * read file
     */
    public static byte[] readFile(String filePath) throws AppErrorException {
        waite(filePath);
        FileOpeator.instance().currentFile.add(filePath);

        // The try starts only after the claim, so an exception from the read still frees the path
        // for threads polling in waite.
        try {
            return FileOpeator.readFile(filePath);
        } finally {
            FileOpeator.instance().currentFile.remove(filePath);
        }
    }

    /**
     * write file
     */
    public static void writeFile(String filePath, byte[] data) throws AppErrorException {
        waite(filePath);
        FileOpeator.instance().currentFile.add(filePath);
        try {
            FileOpeator.writeFile(filePath, data);
        } finally {
            FileOpeator.instance().currentFile.remove(filePath);
        }
    }
    /**
     * read object
     */
    public static Serializable[] readObject(String filePath) throws AppErrorException {
        waite(filePath);
        FileOpeator.instance().currentFile.add(filePath);
        try {
            return FileOpeator.readObject(filePath);
        } finally {
            FileOpeator.instance().currentFile.remove(filePath);
        }
    }

    /**
     * write object
     */
    public static void writeObject(String filePath, Serializable[] objs) throws AppErrorException {
        waite(filePath);
        FileOpeator.instance().currentFile.add(filePath);
        try {
            FileOpeator.writeObject(filePath, objs);
        } finally {
            FileOpeator.instance().currentFile.remove(filePath);
        }
    }

    /**
     * create file
     */
    public static void createFile(String filePath) throws AppErrorException {
        createFile(new File(filePath));
    }

    /**
     * create file
     */
    public static void createFile(File file) throws AppErrorException {
        String filePath = file.getPath();
        waite(filePath);
        try {
            // This is FileOpeator's own createFile, which never calls waite, so the path held here
            // is not claimed a second time; a second claim would poll forever.
            FileOpeator.createFile(file);
        } finally {
            FileOpeator.instance().currentFile.remove(filePath);
        }
    }

    /**
     * delete file
     */
    public static void deleteFile(String filePath) throws AppErrorException {
        deleteFile(new File(filePath));
    }

    /**
     * delete file
     */
    public static void deleteFile(File file) throws AppErrorException {
        String filePath = file.getPath();
        waite(filePath);
        try {
            FileOpeator.deleteFile(file);
        } finally {
            FileOpeator.instance().currentFile.remove(filePath);
        }
    }

    /**
     * Singleton holding the claimed-path set; its static methods do the file work without locking,
     * so only calls routed through FileUtil are serialized.
     */
    static class FileOpeator {
        private static FileOpeator opeator;

        Set<String> currentFile = Collections.synchronizedSet(new HashSet<String>());

        private FileOpeator() {
        }

        /**
         * synchronized so concurrent first calls create a single instance and every caller shares
         * one claim set.
         */
        public static synchronized FileOpeator instance() {

            if (opeator == null) {
                opeator = new FileOpeator();
            }
            return opeator;
        }

        public static byte[] readFile(String filePath) throws AppErrorException {
            File file = new File(filePath);
            byte[] buffer = null;
            // File.length() is 0 for a missing file, so a missing file and an empty file both
            // return null, never an empty array.
            int len = (int) file.length();
            if (!file.exists() || len <= 0) {
                return null;
            }
            buffer = new byte[len];

            FileInputStream stream = null;
            try {
                stream = new FileInputStream(file);
                stream.read(buffer, 0, len);
            } catch (Exception e) {
                throw new AppErrorException(FileUtil.class, e);
            } finally {
                // Close errors are ignored; if the constructor threw, stream is still null, the
                // close throws and that is swallowed, so the AppErrorException from the catch is
                // what propagates.
                try {
                    stream.close();
                } catch (Exception e) {
                    // Ignore
                }
            }

            return buffer;
        }

        public static void writeFile(String filePath, byte[] data) throws AppErrorException {

            File file = new File(filePath);
            // Creates parent directories and the file if absent; like the call in
            // createFile(File), it goes to FileOpeator directly and does not re-claim the path the
            // caller holds.
            createFile(file);

            FileOutputStream stream = null;
            try {
                stream = new FileOutputStream(file);
                stream.write(data);
                stream.flush();
            } catch (Exception e) {
                throw new AppErrorException(FileUtil.class, e);
            } finally {
                try {
                    stream.close();
                } catch (Exception e) {
                    // Ignore
                }
            }
        }

        public static Serializable[] readObject(String filePath) throws AppErrorException {
            File file = new File(filePath);

            int len = (int) file.length();

            if (!file.exists() || len <= 0) {
                return null;
            }

            FileInputStream stream = null;
            ObjectInputStream objectStream = null;
            try {
                stream = new FileInputStream(file);
                objectStream = new ObjectInputStream(stream);

                // The count written by writeObject comes first, then exactly that many objects.
                // Example: a file written from a null array holds count 0 and reads back as an
                // empty array, not null, because the stream header already makes the file
                // non-empty.
                Serializable[] objs = new Serializable[objectStream.readInt()];

                for (int i = 0; i < objs.length; i++) {
                    objs[i] = (Serializable) objectStream.readObject();
                }
                return objs;
            } catch (Exception e) {
                throw new AppErrorException(FileUtil.class, e);
            } finally {
                try {
                    stream.close();
                } catch (Exception e) {
                    // Ignore
                }
                try {
                    objectStream.close();
                } catch (Exception e) {
                    // Ignore
                }
            }
        }

        public static void writeObject(String filePath, Serializable[] objs) throws AppErrorException {
            File file = new File(filePath);
            createFile(file);
            // Removing the file after createFile leaves the parent directories in place;
            // FileOutputStream below then creates a fresh file there.
            deleteFile(file);

            FileOutputStream stream = null;
            ObjectOutputStream objectStream = null;
            try {
                stream = new FileOutputStream(file);
                objectStream = new ObjectOutputStream(stream);
                // A null array is written as count 0 with no objects, the form readObject reads
                // back as an empty array.
                int len = objs == null ? 0 : objs.length;
                objectStream.writeInt(len);
                for (int i = 0; i < len; i++) {
                    objectStream.writeObject(objs[i]);
                }
                // Flushing here is needed because the finally closes the underlying stream before
                // objectStream, so buffered object data would otherwise never reach the file.
                objectStream.flush();
            } catch (Exception e) {
                throw new AppErrorException(FileUtil.class, e);
            } finally {
                try {
                    stream.close();
                } catch (Exception e) {
                    // Ignore
                }
                try {
                    objectStream.close();
                } catch (Exception e) {
                    // Ignore
                }
            }

        }

        public static void createFile(File file) throws AppErrorException {

            if (file.exists()) {
                return;
            }

            try {
                // Parent directories are made first because createNewFile throws IOException when
                // the parent directory is missing.
                file.getParentFile().mkdirs();
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
                // The IOException is printed but not chained, so callers see only the fixed
                // message.
                throw new AppErrorException(FileUtil.class, "can not create file", null);
            }
        }


        public static void deleteFile(File file) throws AppErrorException {
            LOG.Verbose("FileUtil.deleteFile: Clear local info file");
            // Deleting a file that does not exist is a no-op; only a failed delete of an existing
            // file throws.
            if (file.exists()) {
                if (!file.delete()) {
                    throw new AppErrorException(FileUtil.class, "can not delete file", null);
                }
            }
        }

    }

}
