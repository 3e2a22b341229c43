/*
 * Keeps attachments in insertion order and looks them up through AttachmentInfo.equals, so
 * matching uses file name, position and checksum.
 */
package ru.pelraro.otvet.tools;

import java.util.ArrayList;
import java.util.List;

public class AttachmentList {
    public List<AttachmentInfo> items = new ArrayList<AttachmentInfo>();

    public boolean contains(AttachmentInfo info) {
        return items.contains(info);
    }

    /**
     * Returns the first stored item equal to info, which may be a different object, or null when
     * none matches.
     */
    public AttachmentInfo find(AttachmentInfo info) {
        return items.contains(info) ? items.get(items.indexOf(info)) : null;
    }

    public void add(AttachmentInfo info) {
        items.add(info);
    }
}
