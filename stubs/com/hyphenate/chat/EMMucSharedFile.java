// Stand-in for the chat SDK's native core (io.hyphenate:hyphenate-chat 3.9.2, com.hyphenate.chat.EMMucSharedFile):
// a file shared in a group (named by EMGroupChangeListener; groups here share no files).
package com.hyphenate.chat;

public class EMMucSharedFile {
    private final String fileId;
    private final String fileName;

    public EMMucSharedFile(String fileId, String fileName) {
        this.fileId = fileId;
        this.fileName = fileName;
    }

    public String getFileId() {
        return fileId;
    }

    public String getFileName() {
        return fileName;
    }
}
