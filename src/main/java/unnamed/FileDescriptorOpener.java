/*
 * Opens files as read-only ParcelFileDescriptors for the file data loader, closes them after use,
 * and reports ParcelFileDescriptor as the data type it produces.
 */
package unnamed;

import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public class FileDescriptorOpener implements FileDataLoader.DescriptorOpener<ParcelFileDescriptor> {
    @Override
    public ParcelFileDescriptor openDescriptor(File file) throws FileNotFoundException {
        // Throws FileNotFoundException when the file cannot be opened, and the descriptor cannot
        // be written through.
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public void closeDescriptor(ParcelFileDescriptor fileDescriptor) throws IOException {
        fileDescriptor.close();
    }

    @Override
    public Class<ParcelFileDescriptor> getDataClass() {
        return ParcelFileDescriptor.class;
    }
}
