package unnamed;

import java.io.IOException;

/**
 * Checks whether data looks like a supported mp4 stream, fragmented or not.
 */
public final class AtomSniffer {

    public static final int SEARCH_LENGTH = 4 * 1024;

    public static final int[] extraAtoms = new int[]{};

    public static boolean sniff(StreamInput input) throws IOException,
            InterruptedException {
        return sniffWithMode(input, false);
    }

    public static boolean sniffFragmented(StreamInput input) throws IOException,
            InterruptedException {
        return sniffWithMode(input, true);
    }

    public static boolean sniffWithMode(StreamInput input,
                                         boolean requireExtraAtoms) throws IOException, InterruptedException {
        long inputLength = input.getLength();
        int bytesToSearch = (int) (inputLength == -1 || inputLength > SEARCH_LENGTH ? SEARCH_LENGTH
                : inputLength);

        ByteParser buffer = new ByteParser(64);
        int bytesSearched = 0;
        boolean foundGoodFileType = false;
        boolean isFragmented = false;
        while (bytesSearched < bytesToSearch) {
            // Read an atom header.
            int headerSize = 8;
            buffer.reset(headerSize);
            input.readFully(buffer.data, 0, headerSize);
            long atomSize = buffer.readUnsignedInt();
            int atomType = buffer.readInt();
            if (atomSize == 1) {
                // The extended atom size is contained in the next 8 bytes, so try to read it now.
                headerSize += 8;
                input.readFully(buffer.data, 8, 8);
                buffer.setLimit(16);
                atomSize = buffer.readUnsignedLong();
            } else if (atomSize == 0) {
                // The atom extends to the end of the input, if its length is known.
                long endPosition = input.getLength();
                if (endPosition != -1) {
                    atomSize = endPosition - input.getPosition() + headerSize;
                }
            }

            // Check the atom is long enough to contain a header.
            if (atomSize < headerSize) {
                return false;
            }

            bytesSearched += headerSize;

            if (atomType == AtomTypes.TYPE_CONTAINER) {
                // Continue with the atoms nested inside this one.
                continue;
            }

            if (atomType == AtomTypes.TYPE_FRAGMENT || atomType == AtomTypes.TYPE_FRAGMENT_INFO) {
                isFragmented = true;
                break;
            }

            if ((bytesSearched + atomSize - headerSize) >= bytesToSearch) {
                // The atom ends outside the search region, which is good enough.
                break;
            }

            // The atom header is contained within the search region and the atom ends within the search
            // region.

            int atomDataSize = (int) (atomSize - headerSize);
            bytesSearched += atomDataSize;
            if (atomType == AtomTypes.TYPE_FILE_TYPE) {
                if (atomDataSize < 8) {
                    // The file type atom is too small.
                    return false;
                }
                buffer.reset(atomDataSize);
                input.readFully(buffer.data, 0, atomDataSize);
                int compatibleBrandCount = atomDataSize / 4;
                for (int j = 0; j < compatibleBrandCount; j++) {
                    if (j == 1) {
                        // This index refers to the minorVersion, not a brand, so skip it.
                        buffer.skipBytes(4);
                    } else if (isSupportedAtom(buffer.readInt())) {
                        foundGoodFileType = true;
                        break;
                    }
                }
                if (!foundGoodFileType) {
                    // The file type is not suitable.
                    return false;
                }
            } else if (atomDataSize != 0) {
                input.skipFully(atomDataSize);
            }

        }

        return foundGoodFileType && requireExtraAtoms == isFragmented;
    }

    public static boolean isSupportedAtom(int atomType) {
        if (atomType >>> 8 == CodeUtils.toIntCode("")) {
            return true;
        }

        for (int extraAtom : extraAtoms) {
            if (extraAtom == atomType) {
                return true;
            }
        }

        return false;
    }
}
