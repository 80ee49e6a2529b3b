// Matches the CPU core entries
// (/sys/devices/system/cpu/cpuN).
package com.g.bratanix.crypto.http;

import java.io.File;
import java.io.FileFilter;

public final class SdkFileFilter implements FileFilter {

    @Override
    public boolean accept(File file) {
        return file.getName().matches("cpu\\d+");
    }
}
