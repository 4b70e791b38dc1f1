/*
 * Opens the given File through RandomAccessFile in the given mode and keeps that File, so toString
 * prints its path instead of the default object text.
 */
package app.io;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.RandomAccessFile;
import java.util.Objects;

public final class FileHandle extends RandomAccessFile {
    public final File file;

    public FileHandle(File file, String mode) throws FileNotFoundException {
        super(file, mode);
        this.file = file;
    }

    @Override
    public final String toString() {
        return Objects.toString(this.file);
    }
}
