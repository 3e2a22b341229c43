/*
 * Plain value object for one attachment, whose equality depends on file name, position and
 * checksum.
 */
package ru.pelraro.otvet.tools;

public class AttachmentInfo {
    public String fileName;
    public int position;
    public long lastModified;
    public String checksum;

    public AttachmentInfo(String fileName, int position, long lastModified, String checksum) {
        this.fileName = fileName;
        this.position = position;
        this.lastModified = lastModified;
        this.checksum = checksum;
    }

    /**
     * Equality ignores lastModified, and the argument's checksum must be non-null, so an item with
     * a null checksum matches nothing, not even itself.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof AttachmentInfo) {
            AttachmentInfo info2 = (AttachmentInfo) obj;
            return info2.fileName.equals(fileName) && info2.position == position && info2.checksum != null && info2.checksum.equals(checksum);
        }
        return false;
    }
}
